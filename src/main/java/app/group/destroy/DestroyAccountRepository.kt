package app.group.destroy

import app.mvp.BaseModel
import app.network.HttpHelper
import app.shop.api.ShopApi
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.login.DestroyBean
import io.reactivex.rxjava3.core.Observable

/** Account cancellation of the signed-in shop; the about screen shares its check. */
class DestroyAccountRepository : BaseModel {

    companion object {
        /** The check's answer: no orders in progress. */
        fun isDestroyable(bean: DestroyBean?): Boolean = bean?.is_order == 0
    }

    /**
     * A getter, so every access asks HttpHelper for the service again.
     */
    private val api get() = HttpHelper.createService(DestroyAccountApi::class.java)

    fun checkDestroyable(): Observable<DorlaLioResult<DestroyBean>> = api.cancelCheck()

    /** Sends the code to the saved user's number, area code first. */
    fun sendCode(): Observable<DorlaLioResult<Any>> {
        // With no saved user, an empty number is sent. For example, code "86" and mobile "1234"
        // give "861234".
        val user = AppUtils.getUser()
        return HttpHelper.createService(ShopApi::class.java)
            .sendCode("${user?.code.orEmpty()}${user?.mobile.orEmpty()}", LanguageUtils.getCurrentLanguage())
    }

    fun confirmDestroy(code: String): Observable<DorlaLioResult<DestroyBean>> = api.cancel(code)

    fun revokeDestroy(): Observable<DorlaLioResult<Any>> = api.cancelRevoke()
}
