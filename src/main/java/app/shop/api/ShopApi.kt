package app.shop.api

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.login.Category
import com.dorlalio.group.bean.login.RegionBean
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

    /**
     * 提交店铺基本信息 (a new application, or a rejected one again); the review starts over
     *
     * @param name 店铺名称, JSON of the three languages (zh_cn, en_us, km_kh)
     * @param address 店铺详细地址, JSON of the three languages
     * @param mobile 区号 + 手机号码
     */
    @FormUrlEncoded
    @POST("/shop/store/apply")
    fun applyShop(
        @Field("name") name: String,
        @Field("address") address: String,
        @Field("contact") contact: String,
        @Field("area_code") areaCode: String,
        @Field("mobile") mobile: String,
        @Field("cate_id") cateId: String,
        @Field("city_id") cityId: String,
        @Field("area_id") areaId: String,
        @Field("lat") lat: Float,
        @Field("lng") lng: Float
    ): Observable<DorlaLioResult<StoreApply>>

    /**
     * 提交店铺图片 into the application
     *
     * @param head 门头照, JSON list of the uploaded pictures' addresses
     * @param logo 商家LOGO, the uploaded picture's address
     * @param environment 实店照, JSON list of the uploaded pictures' addresses
     */
    @FormUrlEncoded
    @POST("/shop/store/saveImages")
    fun saveShopInfo(
        @Field("head") head: String,
        @Field("logo") logo: String,
        @Field("environment") environment: String
    ): Observable<DorlaLioResult<StoreApply>>

    /** 店铺分类 */
    @FormUrlEncoded
    @POST("/shop/store/category")
    fun getCategories(@Field("lang") lang: String): Observable<DorlaLioResult<List<Category>>>

    /** 城市列表 */
    @FormUrlEncoded
    @POST("/shop/region/city")
    fun getCities(@Field("lang") lang: String): Observable<DorlaLioResult<List<RegionBean>>>

    /** 城市下的地区 */
    @FormUrlEncoded
    @POST("/shop/region/area")
    fun getAreas(@Field("parent_id") parentId: String, @Field("lang") lang: String): Observable<DorlaLioResult<List<RegionBean>>>
}
