/*
 * Screen for redeeming a group-buy order with a quantity stepper, driven by the presenter through
 * the VerificationView callbacks. initData wires the confirm, minus and plus buttons to presenter
 * calls and then starts the presenter's setup from the intent. The remaining count shown in
 * tvAvailableNumber is also the stepper's upper limit: setStep reads it back from the text view
 * and skips the plus button while that text is empty. The chosen quantity lives only in
 * currentNumber, which getNumber returns as text.
 */
package com.dorlalio.group.module.verification

import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.scan.OrderDetailsBean

import app.ui.binding.VerificationBinding
import app.ui.ext.setVisible

import app.ui.module.verification.BaseVerificationPresenter
import app.verification.VerificationPresenter
import app.verification.VerificationView

class VerificationActivity : DorlaLioActivity<BaseVerificationPresenter, VerificationBinding>(),
    VerificationView {

    override fun createPresenter(): VerificationPresenter {
        return VerificationPresenter(this)
    }

    override fun createBinding(): VerificationBinding {
        return VerificationBinding.inflate(layoutInflater)
    }

    /**
     * Minus is turned off at step 1 and plus at the remaining count; e.g. with a count of 3, step
     * 3 leaves minus active and plus inactive.
     */
    override fun setStep(step: Int) {
        binding.ivLess.isClickable = step != 1
        binding.ivLess.isSelected = step != 1
        if (binding.tvAvailableNumber.text.isNotEmpty()) {
            binding.ivAdd.isSelected = step != binding.tvAvailableNumber.text.toString().toInt()
            binding.ivAdd.isClickable = step != binding.tvAvailableNumber.text.toString().toInt()
        }
        binding.currentNumber.text = step.toString()
    }

    /**
     * Unrecognised type strings change nothing; the enter path hides the quantity row and turns
     * off both buttons.
     */
    override fun setVerificationType(type: String) {
        when (type) {
            "enterToVerification" -> {
                binding.ivLess.isClickable = false
                binding.ivAdd.isClickable = false
                binding.ivAdd.isSelected = false
                binding.numberLayout.setVisible(false)
            }
            "scanToVerification" -> {
                binding.numberLayout.setVisible(true)
            }
        }
    }

    override fun setOrderNumber(number: String) {

    }

    /**
     * A count of 1 turns off both stepper buttons, fixing the quantity; minus's selected state is
     * left as it was.
     */
    override fun setRemainingCount(count: Int) {
        binding.ivAdd.isClickable = count != 1
        binding.ivAdd.isSelected = count != 1
        binding.ivLess.isClickable = count != 1

        binding.tvAvailableNumber.text = count.toString()
    }

    override fun showOrderDetails(details: OrderDetailsBean) {
        binding.groupView.setData(details)
    }

    /**
     * The presenter reads the chosen quantity back from the displayed text.
     */
    override fun getNumber(): String {
        return binding.currentNumber.text.toString()
    }

    override fun initData() {
        setTitle(getString(R.string.团购核销))
        binding.tvSure.setOnClickListener { presenter.submitVerification() }
        binding.ivLess.setOnClickListener { presenter.decreaseStep() }
        binding.ivAdd.setOnClickListener { presenter.increaseStep() }
        presenter.initFromIntent()
    }


}
