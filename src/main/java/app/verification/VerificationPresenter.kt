/*
 * Drives the coupon verification screen. It reads the order details and verification type from the
 * host activity's intent, shows them with the remaining use count, and lets the user step the
 * count to redeem. The type string, "enterToVerification" or "scanToVerification", chooses the
 * navigation and the submit path. The entered-code flow calls checkCoupon and the scanned flow
 * calls useCoupon with the chosen count, and on success both open the result screen with the
 * details, number and type. details and verificationType are lateinit, so initFromIntent or
 * updateFromIntent must set them before any step or submit call.
 */
package app.verification

import android.content.Intent
import app.network.ResultSubscriber
import app.ui.module.verification.BaseVerificationPresenter
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.bean.scan.OrderDetailsBean
import com.dorlalio.group.module.main.MainActivity
import com.dorlalio.group.module.scan.EnterCodeActivity
import com.dorlalio.group.module.scan.ScanCodeActivity
import com.dorlalio.group.module.verification.VerificationResultActivity

class VerificationPresenter(v: VerificationView) : BaseVerificationPresenter(v, VerificationRepository()) {

    /**
     * Set only when the intent carries "Extra_data"; the submit paths read it, so reaching them
     * without it throws.
     */
    lateinit var details: OrderDetailsBean

    lateinit var verificationType: String

    /**
     * 从Intent中初始化数据
     */
    override fun initFromIntent() {
        // 获取订单详情
        val detailsBean = view.requireHostActivity().intent.getParcelableExtra<OrderDetailsBean>("Extra_data")
        if (detailsBean != null) {
            details = detailsBean
            view.showOrderDetails(detailsBean)

            // 计算剩余次数
            val num = detailsBean.num?.toInt() ?: 2
            val usedNum = detailsBean.used_num?.toInt() ?: 1
            val remainingCount = num - usedNum
            view.setRemainingCount(remainingCount)
            // Step 1 is set once the available number shows, so setStep locks minus (and plus
            // when one is left) after setRemainingCount has set both buttons.
            view.setStep(1)
        }

        // 获取验证类型
        val type = view.requireHostActivity().intent.getStringExtra("Extra_type")
        if (type != null) {
            verificationType = type
            view.setVerificationType(type)
        }
    }

    /**
     * 从Intent更新数据
     */
    override fun updateFromIntent() {
        // Unlike initFromIntent, this refresh does not recompute the remaining count or reset the
        // step, and it also shows the number passed in as "Extra_number".
        val detailsBean = view.requireHostActivity().intent.getParcelableExtra<OrderDetailsBean>("Extra_data")
        if (detailsBean != null) {
            details = detailsBean
            view.showOrderDetails(detailsBean)
        }

        val number = view.requireHostActivity().intent.getStringExtra("Extra_number")
        if (number != null) {
            view.setOrderNumber(number)
        }

        val type = view.requireHostActivity().intent.getStringExtra("Extra_type")
        if (type != null) {
            verificationType = type
        }
    }

    /**
     * 打开验证页面
     */
    override fun openVerificationActivity() {
        // Throws if "Extra_type" never set verificationType, since it is lateinit.
        when (verificationType) {
            "enterToVerification" -> {
                // 跳转到输入码验证页面
                view.requireHostActivity().startActivity(Intent(view.requireHostActivity(), EnterCodeActivity::class.java))
                view.refreshView()
            }
            "scanToVerification" -> {
                // 跳转到扫码验证页面
                view.requireHostActivity().startActivity(Intent(view.requireHostActivity(), ScanCodeActivity::class.java))
                view.refreshView()
            }
        }
    }

    /**
     * 返回主页
     */
    override fun goHome() {
        view.requireHostActivity().startActivity(Intent(view.requireHostActivity(), MainActivity::class.java))
    }

    /**
     * 增加步骤
     */
    override fun increaseStep() {
        if (verificationType == "enterToVerification") {
            // 输入码验证不允许增加步骤
            return
        }

        // Reads the current number from the view and writes back one more, so "2" becomes 3; no
        // upper bound is checked here.
        val step = view.getNumber().toInt() + 1
        view.setStep(step)
    }

    /**
     * 减少步骤
     */
    override fun decreaseStep() {
        if (verificationType == "enterToVerification") {
            // 输入码验证不允许减少步骤
            return
        }

        // No lower bound is checked here, so "1" becomes 0.
        val step = view.getNumber().toInt() - 1
        view.setStep(step)
    }

    /**
     * 提交验证
     */
    override fun submitVerification() {
        // A type string that matches neither branch submits nothing.
        when (verificationType) {
            "enterToVerification" -> {
                // 输入码验证逻辑
                verifyEnteredCode()
            }
            "scanToVerification" -> {
                // 扫码验证逻辑
                verifyScannedCode()
            }
        }
    }

    /**
     * 验证输入的代码
     */
    fun verifyEnteredCode() {
        val usedNum = details.used_num?.toInt()!!
        val usedNumString = (usedNum + view.getNumber().toInt()).toString()

        // Sends the shop, coupon number, order id and user id, each replaced by "0" when missing;
        // the chosen count is not part of this request.
        model.checkCoupon(
            details.shop_id ?: "0",
            details.coupon_no ?: "0",
            details.id ?: "0",
            details.user_id ?: "0"
        ).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Any>(view) {
                override fun onSuccess(data: Any) {

                    // 验证成功，跳转到结果页面
                    val intent = Intent(view.requireHostActivity(), VerificationResultActivity::class.java)
                    intent.putExtra("Extra_data", details)
                    // The number is read from the view again when the response arrives, so it
                    // reflects the field at that moment.
                    intent.putExtra("Extra_number", view.getNumber())
                    intent.putExtra("Extra_type", verificationType)
                    view.requireHostActivity().startActivity(intent)
                    view.refreshView()
                }
            })
    }

    /**
     * 验证扫描的代码
     */
    fun verifyScannedCode() {
        // Converting to Int and back normalises the field text, so "03" becomes "3" before it is
        // sent as the used count.
        val number = view.getNumber().toInt().toString()

        model.useCoupon(
            details.shop_id ?: "0",
            details.id ?: "0",
            details.user_id ?: "0",
            number
        ).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Any>(view) {
                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
                override fun onSuccess(data: Any) {

                    // 验证成功，跳转到结果页面
                    val intent = Intent(view.requireHostActivity(), VerificationResultActivity::class.java)
                    intent.putExtra("Extra_data", details)
                    intent.putExtra("Extra_number", view.getNumber())
                    intent.putExtra("Extra_type", verificationType)
                    view.requireHostActivity().startActivity(intent)
                    view.refreshView()
                }
            })
    }
}
