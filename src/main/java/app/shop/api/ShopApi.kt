package app.shop.api

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.bean.login.User
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 店铺账号接口
 *
 * The signed-in shop user and the sign-in calls of the login screens. Sign-in sends the bare
 * number with its area code; the code, registration, reset and check calls send the number as the
 * input view gives it, area code first ("855…" / "86…").
 */
interface ShopApi {

    /**
     * 获取店铺用户信息, for the token in the KT-TOKEN header
     *
     * @param time 时间戳, only makes each request distinct
     */
    @GET("/shop/user/info")
    fun getShopUser(@Query("t") time: Long): Observable<DorlaLioResult<User>>

    /**
     * 登录
     *
     * @param mobile 手机号码, without the area code
     * @param password 密码
     * @param areaCode 区号, "855" or "86"
     * @param lang 语言代码
     * @return the user with its token
     */
    @FormUrlEncoded
    @POST("/shop/login/login")
    fun login(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("area_code") areaCode: String,
        @Field("lang") lang: String
    ): Observable<DorlaLioResult<User>>

    /**
     * 发送短信验证码
     *
     * @param mobile 区号 + 手机号码
     * @param lang 语言代码
     */
    @FormUrlEncoded
    @POST("/shop/login/sendCode")
    fun sendCode(
        @Field("mobile") mobile: String,
        @Field("lang") lang: String
    ): Observable<DorlaLioResult<Any>>

    /**
     * 注册
     *
     * @param mobile 区号 + 手机号码
     * @param code 短信验证码
     * @param password 密码
     * @param lang 语言代码
     * @return the new user with its token
     */
    @FormUrlEncoded
    @POST("/shop/login/register")
    fun register(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("lang") lang: String
    ): Observable<DorlaLioResult<User>>

    /**
     * 重置密码
     *
     * @param mobile 区号 + 手机号码
     * @param password 新密码
     * @param code 短信验证码
     */
    @FormUrlEncoded
    @POST("/shop/login/resetPassword")
    fun resetPassword(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("code") code: String
    ): Observable<DorlaLioResult<Any>>

    /**
     * 检查手机号是否已注册
     *
     * @param mobile 区号 + 手机号码
     * @return data true when the number is registered, false when it is not
     */
    @FormUrlEncoded
    @POST("/shop/login/checkMobile")
    fun checkMobile(@Field("mobile") mobile: String): Observable<DorlaLioResult<Boolean>>

    /** The signed-in shop's store application, with its review status ("1" = passed, "2" = rejected). */
    @FormUrlEncoded
    @POST("/shop/store/applyInfo")
    fun getStoreApply(@Field("lang") lang: String): Observable<DorlaLioResult<StoreApply>>
}
