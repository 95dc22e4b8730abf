package app.api

import com.dorlalio.group.bean.DorlaLioResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 切换语言接口
 */
interface ChangeLanguageApi {

    /**
     * 保存账号的语言
     *
     * @param lang 语言代码: "cn", "en" or "ca"
     */
    @FormUrlEncoded
    @POST("/shop/user/language")
    fun changeLanguage(@Field("lang") lang: String?): Observable<DorlaLioResult<Any>>
}
