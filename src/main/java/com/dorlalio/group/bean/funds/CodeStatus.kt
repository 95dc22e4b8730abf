package com.dorlalio.group.bean.funds

/**
 * 团购券状态
 *
 */
class CodeStatus {
    var coupon_no: String? = null
    var status: Int? = null //0-已核销 1-进行中 2-补寄中 3-邮寄中 4-退款中 5-已退款 6-退货退款中 7-已退货退款 8-锁定中 9-投诉中
    var price: String? = null

    /**
     * True only for status 4; the other refund-related statuses do not match.
     */
    fun hasOff(): Boolean {
        return status == 4
    }

    fun hasRefund(): Boolean {
        return status == 6
    }

    fun getAmount(): Double {
        // A null or non-numeric price counts as 0.0.
        return price?.toDoubleOrNull() ?: 0.0
    }


}
