package app.about

import app.group.destroy.DestroyAccountRepository
import app.mvp.BasePresenter

/** The about screen's version text and its account-cancellation check. */
abstract class AboutPresenter(v: AboutView, m: DestroyAccountRepository) :
    BasePresenter<AboutView, DestroyAccountRepository>(v, m) {

    /** The version name; [detailed] adds the version code. */
    abstract fun formatVersion(detailed: Boolean): String

    /** Asks the server whether the signed-in shop may be cancelled now. */
    abstract fun checkDestroyable(callback: (Boolean) -> Unit)
}
