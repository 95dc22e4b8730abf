/*
 * Displays one group purchase, loaded through the presenter by the id in the intent's group_id
 * extra. Both initData and pull-to-refresh call loadDetail. The presenter answers through
 * showPurchase, which first stops the refresh indicators. On success with a non-null purchase, it
 * then stores the purchase and binds each detail sub-view. A failed or null result leaves the
 * previously shown purchase on screen.
 */
package com.dorlalio.group.module.detail

import android.view.View
import app.ui.binding.DetailActivityBinding
import app.group.purchase.GroupPurchaseBasePresenter
import app.group.purchase.GroupPurchasePresenter
import app.group.purchase.GroupPurchaseView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.manage.GroupPurchase

class DetailActivity : DorlaLioActivity<GroupPurchaseBasePresenter, DetailActivityBinding>(), GroupPurchaseView {

    private var groupPurchase: GroupPurchase? = null

    private var editMode: Boolean = false

    override fun createPresenter(): GroupPurchaseBasePresenter {
        return GroupPurchasePresenter(this)
    }

    override fun createBinding(): DetailActivityBinding {
        return DetailActivityBinding.inflate(layoutInflater)
    }

    private fun resetStatusViews() {

        // Both indicators are finished whatever the outcome, so a failed load does not leave the
        // refresh spinner running.
        binding.refreshLayout.finishRefresh()

        binding.refreshLayout.finishLoadMore()

    }

    private fun bindGroupPurchase() {

        val purchase = groupPurchase

        binding.detailContent.detailItemBanner.bindPurchase(purchase)

        binding.detailContent.detailItemName.bindPurchase(purchase)

        binding.detailContent.detailItemPrice.bindPurchase(purchase)

        binding.detailContent.detailItemDescView.bindPurchase(purchase)

        // The image divider is shown only when the purchase has non-empty detail. A null purchase
        // makes isNullOrEmpty true and hides it.
        if (purchase?.detail.isNullOrEmpty().not()) {
            binding.detailContent.detailItemImageLine.visibility = View.VISIBLE
        } else {
            binding.detailContent.detailItemImageLine.visibility = View.GONE
        }


        binding.detailContent.detailItemImage.bindImages(purchase)

        binding.detailContent.detailItemRemark.bindPurchase(purchase)

    }

    private fun loadDetail() {
        // A missing extra passes null to loadPurchase.
        val id = intent.getStringExtra("group_id")
        presenter.loadPurchase(id)
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadDetail()
        }
        this.editMode = intent.getBooleanExtra("is_edit", false)
    }

    override fun initData() {
        setTitleRes(R.string.团购详情)
        loadDetail()
    }

    override fun showPurchase(success: Boolean, purchase: GroupPurchase?) {
        resetStatusViews()
        if (success.not()) {
            return
        }

        this.groupPurchase = purchase
        purchase?.let {
            bindGroupPurchase()
        }

    }

}
