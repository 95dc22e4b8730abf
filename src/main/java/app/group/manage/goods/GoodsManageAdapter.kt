/*
 * Shows GroupPurchase rows for one list type and hands each row's display to ManageGoodsItemView
 * together with the shared presenter. attachPresenter registers the adapter on the default
 * EventBus and destroy unregisters it. Between those calls, stock and sale-status events arrive on
 * the main thread. They either refresh a row's stock or drop rows that no longer belong in this
 * list, and RemoveListener is notified after a removal.
 */
package app.group.manage.goods

import android.text.TextUtils
import app.groupon.manage.ManagePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.manage.GroupPurchase
import com.dorlalio.group.bean.manage.ManageEventBus
import com.dorlalio.group.module.manage.item.ManageGoodsItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsManageAdapter(list: MutableList<GroupPurchase>?, val listType: String) :
        BaseQuickAdapter<GroupPurchase, BaseViewHolder>(R.layout.adapter_manage_goods, list) {
    private var removeListener: RemoveListener? = null
    /**
     * Lateinit: attachPresenter must run before any row binds, or convert throws when it reads
     * this property.
     */
    lateinit var manageCommonPresenter: ManagePresenter

    interface RemoveListener {
        fun onItemRemoved()
    }

    override fun convert(holder: BaseViewHolder, item: GroupPurchase) {

        val infoView = holder.getView<ManageGoodsItemView>(R.id.manage_goods_item_info)
        infoView.setup(listType, manageCommonPresenter)

        infoView.bind(item)
    }

    fun attachPresenter(manageCommonPresenter: ManagePresenter) {
        EventBus.getDefault().register(this)
        this.manageCommonPresenter = manageCommonPresenter
    }

    fun setRemoveListener(listener: RemoveListener?) {
        removeListener = listener
    }

    /**
     * Walks from the end, so removing an index leaves the lower indices not yet visited in place.
     * Every row with the matching id is removed: ids [a, b, a] drop index 2, then index 0, yet
     * onItemRemoved fires only once.
     */
    fun removeItem(item: GroupPurchase) {
        if (data.isEmpty()) return
        var isRemove = false
        val size = data.size
        for (index in size - 1 downTo 0) {

            val purchase = data[index]

            if (purchase != null && TextUtils.equals(item.id, purchase.id)) {
                data.removeAt(index)
                // Notifies the one removed row; the rows after it move up and show nothing of
                // their position, so they need no rebind.
                notifyItemRemoved(index)
                isRemove = true
            }
        }
        if (isRemove) removeListener?.onItemRemoved()
    }

    fun removeIfOnSale(item: GroupPurchase) {
        if (listType != "2") return

        removeItem(item)
    }

    fun removeIfPaused(item: GroupPurchase) {
        if (listType != "3") return

        removeItem(item)
    }

    /**
     * Only list type "2" reacts. Each row with the same id takes the event item's stock and is
     * rebound.
     */
    fun updateStock(item: GroupPurchase) {

        if (listType != "2") return

        if (data.isEmpty()) return
        val size = data.size
        for (index in 0 until size) {

            val purchase = data[index]

            if (purchase != null && TextUtils.equals(item.id, purchase.id)) {
                purchase.stock = item.stock
                notifyItemChanged(index)
            }
        }
    }

    fun destroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMessage(manageEventBus: ManageEventBus) {
        // Events without an item are ignored, and statuses not listed fall through the when with
        // no effect.
        val item = manageEventBus.item ?: return
        when (manageEventBus.status) {
            ManageEventBus.OPTION_UPDATE_STOCK -> updateStock(item)
            ManageEventBus.OPTION_STOP_SALE -> removeIfOnSale(item)
            ManageEventBus.OPTION_AGAIN_SALE -> removeIfPaused(item)
        }
    }
}
