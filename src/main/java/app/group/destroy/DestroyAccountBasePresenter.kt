package app.group.destroy

import app.mvp.BasePresenter

/** The account cancellation screen's presenter type. */
abstract class DestroyAccountBasePresenter(v: DestroyAccountView, m: DestroyAccountRepository) :
    BasePresenter<DestroyAccountView, DestroyAccountRepository>(v, m)
