/*
 * Manual verification-code entry. CodeEditView reports whether the code is complete, and that
 * toggles the submit label's selected state. Tapping the label asks the presenter to submit, and
 * the presenter reads the code through getInputCode. goBack hides the keyboard and then closes the
 * screen.
 */
package com.dorlalio.group.module.scan

import app.ui.binding.EnterCodeBinding
import app.verify.VerificationPresenter
import app.verify.VerificationPresenterImpl
import app.verify.VerificationView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.module.scan.view.CodeEditView

class EnterCodeActivity : DorlaLioActivity<VerificationPresenter,EnterCodeBinding>() , VerificationView {
    override fun createPresenter() = VerificationPresenterImpl(this)
    override fun createBinding() = EnterCodeBinding.inflate(layoutInflater)
    override fun initData() {
        setTitle(getString(R.string.输码验证))
        binding.nestLabel.setOnClickListener { presenter.onSubmitCode() }
        binding.codeView.setEditCodeListener(object : CodeEditView.OnCodeChangeListener{
            override fun onCodeChanged(isComplete: Boolean, code: String) {
                // Selection only changes how the label looks; the click listener submits whether
                // or not the code is complete.
                binding.nestLabel.isSelected = isComplete
            }
        })
    }

    override fun getInputCode() = binding.codeView.getEnterCode()

    override fun restartScan() {

    }

    override fun clearInput() {

    }
    override fun goBack() {
        KeyboardUtils.hideSoftInput(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden again on destroy in case the screen closes without goBack.
        KeyboardUtils.hideSoftInput(this)
    }
}
