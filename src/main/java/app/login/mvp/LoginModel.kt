/*
 * Builds the sign-in, registration, code, password reset and store application requests on
 * ShopApi. It passes the current app language as the lang field wherever the API takes one.
 */
package app.login.mvp

import app.mvp.BaseModel
import app.network.HttpHelper
import app.shop.api.ShopApi
import app.ui.ext.LanguageUtils
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.bean.login.User
import io.reactivex.rxjava3.core.Observable

/**
 * The shop user's sign-in calls.
 */
class LoginModel : BaseModel {
    /**
     * Asks HttpHelper for the service anew on each call, so every call uses whatever HttpManager
     * has configured at that moment.
     */
    private val api get() = HttpHelper.createService(ShopApi::class.java)

    fun login(mobile: String, password: String, areaCode: String): Observable<DorlaLioResult<User>> =
        api.login(mobile, password, areaCode, LanguageUtils.getCurrentLanguage())

    fun storeApply(): Observable<DorlaLioResult<StoreApply>> = api.getStoreApply(LanguageUtils.getCurrentLanguage())

    fun sendCode(mobile: String): Observable<DorlaLioResult<Any>> = api.sendCode(mobile, LanguageUtils.getCurrentLanguage())

    /**
     * Reset and the number check send no lang field; the KT-LANG header set in HttpHelper still
     * carries the language.
     */
    fun resetPassword(mobile: String, password: String, code: String): Observable<DorlaLioResult<Any>> =
        api.resetPassword(mobile, password, code)

    fun register(mobile: String, code: String, password: String): Observable<DorlaLioResult<User>> =
        api.register(mobile, code, password, LanguageUtils.getCurrentLanguage())

    fun checkMobile(mobile: String): Observable<DorlaLioResult<Boolean>> = api.checkMobile(mobile)
}
