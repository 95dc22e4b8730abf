package app.push.api

import com.dorlalio.group.bean.DorlaLioResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 推送设备注册接口
 *
 * 提供推送设备注册的网络请求接口
 *
 */
interface PushDeviceApi {

    /**
     * 注册推送设备
     *
     * @param lang 语言代码
     * @param os 操作系统类型
     * @param regId 推送注册ID
     * @param shopId 店铺ID
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("/shop/jpush/device")
    fun registerPushDevice(
        @Field("lang") lang: String,
        @Field("os") os: String,
        @Field("reg_id") regId: String,
        @Field("shop_id") shopId: String
    ): Observable<DorlaLioResult<Any>>
}
