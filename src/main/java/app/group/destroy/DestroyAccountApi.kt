package app.group.destroy

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.login.DestroyBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 注销账号接口, for the token in the KT-TOKEN header
 */
interface DestroyAccountApi {

    /** May the shop be cancelled: is_order 1 while it still has orders in progress. */
    @POST("/shop/user/cancelCheck")
    fun cancelCheck(): Observable<DorlaLioResult<DestroyBean>>

    /**
     * 提交注销申请
     *
     * @param code 短信验证码, sent to the account's own number
     */
    @FormUrlEncoded
    @POST("/shop/user/cancel")
    fun cancel(@Field("code") code: String): Observable<DorlaLioResult<DestroyBean>>

    /** 撤销注销申请 */
    @POST("/shop/user/cancelRevoke")
    fun cancelRevoke(): Observable<DorlaLioResult<Any>>
}
