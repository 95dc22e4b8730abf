/*
 * Pairs an operation code from the companion constants with the GroupPurchase it applies to.
 */
package com.dorlalio.group.bean.manage

class ManageEventBus {

    companion object {
        const val OPTION_UPDATE_STOCK = 1;
        const val OPTION_STOP_SALE = 2;
        const val OPTION_AGAIN_SALE = 3;
        const val GOODS_SORT = 4;
        const val PUSH_NOTIFY = 5
    }

    /**
     * Defaults to OPTION_UPDATE_STOCK when not set.
     */
    var status: Int = OPTION_UPDATE_STOCK
    var item: GroupPurchase? = null

}
