/*
 * View contract for verification: restart the scanner, clear input, and supply the typed code.
 */
package app.verify

import app.mvp.BaseView

interface VerificationView:BaseView{
    fun restartScan()
    fun clearInput()
    fun getInputCode(): String
}
