/*
 * Produces the language-change result, either from the remote API or as a local result with status
 * 0. For each emitted result, it saves the language locally, whatever that result's status.
 */
package data.language

import android.content.Context
import app.api.ChangeLanguageApi
import app.network.HttpHelper
import app.ui.ext.LanguageUtils
import com.dorlalio.group.bean.DorlaLioResult
import io.reactivex.rxjava3.core.Observable

class LanguageRepositoryImpl : LanguageRepository {

    override fun updateLanguage(context: Context, language: String?, callApi: Boolean): Observable<DorlaLioResult<Any>> {
        val request = if (callApi) {
            HttpHelper.createService(ChangeLanguageApi::class.java).changeLanguage(language)
        } else {
            val data = DorlaLioResult<Any>().apply { status = 0 }
            Observable.just(data)
        }
        return request.doOnNext {
            // language must be non-null here, since !! throws on null.
            LanguageUtils.setLanguage(context, language!!)
        }
    }
}
