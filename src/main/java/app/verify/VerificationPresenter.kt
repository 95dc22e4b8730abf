/*
 * Verification presenter contract: handle a scan result, submit a typed code, and open code entry.
 */
package app.verify

import app.mvp.BasePresenter

abstract class VerificationPresenter(v:VerificationView, m: VerificationModel): BasePresenter<VerificationView, VerificationModel>(v, m){

    abstract fun onScanResult(result: String)
    abstract fun onSubmitCode()
    abstract fun openEnterCode()

}
