/*
 * Holds daily and total settlement figures as strings, each defaulting to "0".
 */
package com.dorlalio.group.bean.funds

class FundsSummaryBean {
    /**
     * 昨日核销数量
     */
    var yesterday_verification = "0"

    /**
     * 昨日收入金额
     */
    var yesterday_income = "0"

    /**
     * 总核销金额
     */
    var total_verification = "0"

    /**
     * 总入账金额
     */
    var total_income = "0"

    /**
     * 待结算核销金额
     */
    var balance = "0"

    /**
     * 锁定的核销金额
     */
    var withdraw = "0"


    fun formatAmount(price: String?): String {
        // Null or blank gives "$0"; any other text just gets a "$" prefix, e.g. "12.5" becomes
        // "$12.5".
        if (price.isNullOrBlank()) return "$0"
        return "$$price"
    }
}
