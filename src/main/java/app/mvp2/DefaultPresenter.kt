/*
 * Presenter for views needing no model; it passes an empty anonymous BaseModel.
 */
package app.mvp2

class DefaultPresenter(v: BaseView)
    : BasePresenter(v, object : BaseModel {})
