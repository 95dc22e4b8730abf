/*
 * Turns a scanned result or a typed code into an order lookup, then opens VerificationActivity.
 * The bean goes under "Extra_data", and "Extra_type" records the source. A scan checks the length
 * of the result before asking the model by order id. A typed code needs at least 9 characters
 * before asking by coupon number. Both subscribers call refreshView after starting the activity.
 */
package app.verify

import android.content.Intent

import com.dorlalio.group.R
import com.dorlalio.group.bean.scan.OrderDetailsBean
import com.dorlalio.group.module.scan.EnterCodeActivity
import com.dorlalio.group.module.verification.VerificationActivity

import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import app.ui.ext.showToastText

class VerificationPresenterImpl(v : VerificationView) : VerificationPresenter(v, VerificationModelImpl()){

    override fun onScanResult(result: String) {
        // The input is cleared before every scan result, whether it matches or not.
        view.clearInput()
        // Only lengths 26 to 32 inclusive are looked up. For example, a 28-character result is
        // queried, while a 20-character one shows a toast and restarts scanning.
        when(result.length){
            in 26..32 -> {
                bindEventOnIo(model.queryOrderByOrderId(result), view)
                    .subscribe(
                        object : ResultSubscriber<OrderDetailsBean>(true, true, view){
                            override fun onFail(code: Int, msg: String?) {
                                // super.onFail runs first so the base handling still happens, and
                                // then the input is cleared and the view refreshed.
                                super.onFail(code, msg)
                                view.clearInput()
                                view.refreshView()
                            }

                            override fun onSuccess(bean: OrderDetailsBean?) {
                                // A null bean returns without navigating or refreshing.
                                bean?:return

                                val intent = Intent(view.requireHostActivity(), VerificationActivity::class.java)
                                intent.putExtra("Extra_data", bean)
                                intent.putExtra("Extra_type", "scanToVerification")
                                view.requireHostActivity().startActivity(intent)
                                view.refreshView()
                            }
                        }
                    )
            }
            else -> {
                showToastText(this, view.requireHostActivity().getString(R.string.二维码不匹配请重新扫码))
                view.restartScan()
            }
        }
    }

    override fun onSubmitCode() {
        val code: String = view.getInputCode()
        // Codes shorter than 9 characters are rejected with a toast and no request. For example,
        // an 8-character code never reaches the model.
        if (code.length < 9) {
            showToastText(this, view.requireHostActivity().getString(R.string.请输入正确的团购劵码))
            return
        }
        bindEventOnIo(model.queryOrderByCouponNo(code), view)
            .subscribe(
                object : ResultSubscriber<OrderDetailsBean>(view){
                    override fun onSuccess(bean: OrderDetailsBean?) {
                        bean?:return

                        val intent = Intent(view.requireHostActivity(), VerificationActivity::class.java)
                        intent.putExtra("Extra_data", bean)
                        intent.putExtra("Extra_type", "enterToVerification")
                        view.requireHostActivity().startActivity(intent)
                        view.refreshView()
                    }
                }
            )
    }

    /**
     * Opens EnterCodeActivity from the host activity, with no extras.
     */
    override fun openEnterCode() {
        view.requireHostActivity().startActivity(Intent(view.requireHostActivity(), EnterCodeActivity::class.java))
    }


}
