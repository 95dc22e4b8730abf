/*
 * Declares the presenter contract for reading the system language key and switching the app
 * language.
 */
package data.language

import app.mvp.BasePresenter

abstract class LanguagePresenter(v: LanguageView, m: LanguageRepository) : 
    BasePresenter<LanguageView, LanguageRepository>(v, m) {
    
    abstract fun getLanguageKey(): String?
    abstract fun changeLanguage(language: String, startMain: Boolean = true, callApi: Boolean = true)
}
