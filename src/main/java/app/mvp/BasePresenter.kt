/*
 * Base for presenters that hold a view and a model, both reassignable, with empty attach and
 * detach hooks for subclasses.
 */
package app.mvp

import java.util.Objects

abstract class BasePresenter<V : BaseView, M : BaseModel>(v: V, m: M) {

    var view: V = v
    var model: M = m

    init {
        Objects.requireNonNull(v, "BaseView is null")
        view = v
        model = m
    }

    open fun onAttach() {}
    open fun onDetach() {}
}
