/*
 * Marker view contract for the language screens; it adds nothing to BaseView.
 */
package data.language

import app.mvp.BaseView

interface LanguageView : BaseView
