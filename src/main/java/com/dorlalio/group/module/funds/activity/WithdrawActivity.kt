/*
 * Lets the user withdraw part of an available balance to a bound account. initData asks the
 * presenter for account info, which comes back through requestResult code 3. setAccountInfo then
 * fills the labels, enables the amount field and attaches a listener that keeps amount normalised
 * and capped at the balance. The confirm button posts amount through the presenter. A code 4
 * result shows a toast, returns RESULT_OK to the caller and opens the record detail before
 * finishing.
 */
package com.dorlalio.group.module.funds.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import app.funds.FundsPresenter
import app.funds.FundsView
import app.ui.binding.WithdrawBinding
import app.ui.ext.addAfterTextChangedListener
import app.ui.ext.stringRes
import app.ui.widget.DecimalInputFilter
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.funds.WithdrawAccountInfo
import java.util.regex.Pattern

class WithdrawActivity : DorlaLioActivity<FundsPresenter, WithdrawBinding>(), FundsView {


    private var accountInfo: WithdrawAccountInfo? = null
    /**
     * Parsed value of the amount field, kept in step by the text listener; this is the value
     * submitWithdraw sends.
     */
    private var amount = 0.0
    /**
     * Stays 0.0 until account info arrives, so the confirm button cannot be enabled before then.
     */
    private var balanceAvailable = 0.0


    override fun requestResult(code: Int, data: Any?, extra: Any?) {
        when (code) {
            3 -> {
                (data as? WithdrawAccountInfo)?.let {
                    setAccountInfo(it)
                }
            }

            // Code 4 marks a finished withdrawal; its data field is passed on as the withdrawal id.
            4 -> {
                (data as? WithdrawAccountInfo)?.let {
                    onWithdrawSuccess(it.data)
                }
            }
        }
    }


    override fun createPresenter(): FundsPresenter {
        return FundsPresenter(this)
    }


    override fun createBinding(): WithdrawBinding =
        WithdrawBinding.inflate(layoutInflater)


    override fun initData() {
        presenter.getWithdraw()
    }


    override fun onViewReady() {
        super.onViewReady()

        setTitle(getString(R.string.title_withdraw))

        binding?.run {
            tvConfirm.setOnClickListener {
                submitWithdraw()
            }


            freezeLayout.setOnClickListener {
                BalanceRecordActivity.start(this@WithdrawActivity)
            }


        }
    }


    private fun submitWithdraw() {
        // An empty account label counts as no account; only setAccountInfo fills that label.
        if (binding?.tvAccount?.text.isNullOrBlank()) {
            showToast(stringRes(R.string.toast_no_account))
            return
        }

        // Sends the Double's text form, so 12.5 goes out as "12.5" and 100 as "100.0".
        presenter.postWithdraw(amount.toString())
    }


    @SuppressLint("SetTextI18n")
    private fun setAccountInfo(accountInfo: WithdrawAccountInfo) {
        this.accountInfo = accountInfo
        balanceAvailable = accountInfo.getBalanceAvailable()

        binding?.run {
            etAmount.isEnabled = true
            etAmount.filters = arrayOf(DecimalInputFilter())
            etAmount.addAfterTextChangedListener { editable ->
                var text = editable.trim().toString()

                // Drops one leading zero unless a dot follows, so "05" becomes "5" while "0.5" is
                // kept. The setText call runs this listener again with the new text.
                if (text.startsWith("0") && text.length > 1 && text[1].toString() != ".") {
                    text = text.replaceFirst("0".toRegex(), "")
                    etAmount.setText(text)
                }

                // Text that fails the format check counts as zero, so amount drops to 0.0 and
                // confirm is disabled.
                text = if (isAmountFormatValid(text)) text else ""

                amount = if (text.isEmpty()) 0.0 else text.toDouble()


                // Caps the amount at the balance: typing 150 with 100.0 available rewrites the
                // field as "100.0". The listener then runs again and sees a valid value that no
                // longer exceeds the balance.
                if (amount > balanceAvailable) {
                    etAmount.setText(balanceAvailable.toString())
                    amount = balanceAvailable
                }


                tvConfirm.isEnabled = amount > 0.0 && balanceAvailable > 0.0
                // Keeps the cursor at the end of the text, including after the rewrites above.
                etAmount.apply { setSelection(this.text.toString().trim().length) }
            }


            tvMaxAmount.text = accountInfo.getBalanceAble()
            tvAllAmount.text = accountInfo.getAllTotal()

            tvAccount.text = accountInfo.card_number
            tvFreezeAmount.text = accountInfo.getFreezeAmount()
        }
    }


    private fun onWithdrawSuccess(withdrawalId: String?) {
        showToast(getString(R.string.withdraw_success))
        setResult(Activity.RESULT_OK)
        BalanceRecordDetailActivity.start(this, withdrawalId)
        finish()
    }


    /**
     * The whole part must be a single 0 or start with 1-9, optionally followed by a dot and at
     * most two digits. For example, "0", "12." and "3.45" match, while "012" and "1.234" do not.
     */
    private fun isAmountFormatValid(amount: String): Boolean {
        val pattern =
            Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$") // 两位小数
        val matcher = pattern.matcher(amount)
        return matcher.matches()
    }


    companion object {
        /**
         * Started for a result so the caller receives RESULT_OK after a successful withdrawal.
         */
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, WithdrawActivity::class.java), requestCode)
        }
    }
}
