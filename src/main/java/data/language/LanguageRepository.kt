package data.language

import android.content.Context
import com.dorlalio.group.bean.DorlaLioResult
import app.mvp.BaseModel
import io.reactivex.rxjava3.core.Observable

/**
 * Model for switching the app language.
 */
interface LanguageRepository : BaseModel {
    /**
     * Thay đổi ngôn ngữ app và lưu cục bộ.
     * @param language "cn" | "en" | "ca"
     * @param callApi true thì gọi API đổi ngôn ngữ, false thì chỉ lưu cục bộ.
     */
    fun updateLanguage(context: Context, language: String?, callApi: Boolean): Observable<DorlaLioResult<Any>>
}
