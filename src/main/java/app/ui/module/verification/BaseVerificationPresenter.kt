package app.ui.module.verification

import app.verification.VerificationApi
import app.verification.VerificationView

/**
 * The verification and result screens' presenter: what they call on it.
 */
abstract class BaseVerificationPresenter(v: VerificationView, m: VerificationApi) :
    app.mvp.BasePresenter<VerificationView, VerificationApi>(v, m) {

    /**
     * Implementations decide what each call does; this class only fixes the calls the screens
     * make.
     */
    abstract fun initFromIntent()

    abstract fun updateFromIntent()

    abstract fun openVerificationActivity()

    abstract fun goHome()

    abstract fun increaseStep()

    abstract fun decreaseStep()

    abstract fun submitVerification()
}
