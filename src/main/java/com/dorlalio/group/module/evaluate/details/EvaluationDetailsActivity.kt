/*
 * Shows one evaluation for the order number passed to start and lets the user send a reply.
 * initData loads the evaluation through the presenter, fills the details view and wires up the
 * reply box. onReplyClick submits through the presenter, and its callback locks the view and posts
 * an EvaluateEvent on EventBus.
 */
package com.dorlalio.group.module.evaluate.details

import android.content.Context
import android.content.Intent
import android.view.View
import app.group.evaluate.EvaluatePresenter
import app.group.evaluate.EvaluatePresenterImpl
import app.group.evaluate.EvaluateView
import app.ui.binding.EvaluateDetailsBinding
import app.ui.ext.addAfterTextChangedListener
import app.ui.ext.setVisible
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.evalute.EvaluateBean
import com.dorlalio.group.bean.evalute.EvaluateEvent
import org.greenrobot.eventbus.EventBus

class EvaluationDetailsActivity: DorlaLioActivity<EvaluatePresenter, EvaluateDetailsBinding>(), EvaluateView {
    companion object {
        /**
         * The order number travels under the "data" extra, which initData reads back. A null order
         * number means nothing gets loaded.
         */
        fun start(context: Context, orderNo: String?) {
            val intent = Intent(context, EvaluationDetailsActivity::class.java)
            intent.putExtra("data", orderNo)
            context.startActivity(intent)
        }
    }

    var evaluateBean: EvaluateBean? = null


    override fun createPresenter(): EvaluatePresenter {
        return EvaluatePresenterImpl(this)
    }

    override fun createBinding(): EvaluateDetailsBinding {
        return EvaluateDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitle(getString(R.string.title_group_evaluation))
        //data
        intent.getStringExtra("data")?.let {
            LogUtils.i(it)
            presenter.loadEvaluate(it) {
                evaluateBean = it
                binding?.details?.setData(evaluateBean)
                // The submit bar shows only when the loaded evaluation has no reply. A null bean
                // counts as replied, so the bar stays hidden.
                binding?.submitLayout?.setVisible(!(evaluateBean?.haveReply() ?: true))
            }
        }
        //click
        binding?.submitText?.setOnClickListener { onReplyClick(it) }
        binding?.details?.run {
            addAfterTextChangedListener(getEditView()) {
                // The selected state also serves as the send flag that onReplyClick checks, so an
                // empty reply box cannot be sent.
                binding?.submitText?.isSelected = it.isNotEmpty()
            }
        }
    }

    private fun onReplyClick(sender: View) {
        if (!sender.isSelected) return
        val content = binding?.details?.getReply()
        // With no loaded evaluation there is no id to submit against, so the click does nothing.
        evaluateBean?.run {
            presenter.submitEvaluate(id, content) {
                binding?.details?.setEditEnabled(false)
                binding?.submitLayout?.setVisible(false)
                EventBus.getDefault().post(EvaluateEvent())
            }
        }
    }
}
