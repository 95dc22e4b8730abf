/*
 * Screen callbacks the presenter uses to show order data and counts, and to read back the chosen
 * number as text.
 */
package app.verification

import app.mvp.BaseView
import com.dorlalio.group.bean.scan.OrderDetailsBean

interface VerificationView : BaseView {

    fun setStep(number: Int)

    fun setVerificationType(type: String)

    fun setRemainingCount(count: Int)

    fun showOrderDetails(details: OrderDetailsBean)

    fun getNumber(): String

    fun setOrderNumber(number: String)
}
