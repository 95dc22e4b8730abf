/*
 * Binds the app.mvp presenter's type arguments to the mvp2 view and model.
 */
package app.mvp2

import app.mvp.BasePresenter as MvpPresenter

abstract class BasePresenter(v: BaseView, m: BaseModel): MvpPresenter<BaseView, BaseModel>(v, m)
