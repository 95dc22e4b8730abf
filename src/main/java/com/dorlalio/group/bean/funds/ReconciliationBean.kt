/*
 * Summarises a statement from a server month sum and per-day items whose income and paid totals
 * are added up locally. Both totals count text that does not parse as zero.
 */
package com.dorlalio.group.bean.funds

import app.ui.ext.ensureTwoDecimals
import app.util.NumberUtils

class ReconciliationBean {
    /**
     * 汇总金额
     */
    var sum: String? = null

    /**
     * 核销数量
     */
    var verification_num: Double? = null

    /**
     * 核销费合计
     */
    var verification_sum: Double? = null
    var list: List<ReconciliationItemBean>? = null

    val allAmount: String  //获取对账单的总收入
        get() = list?.takeIf { it.isNotEmpty() }?.let {
            var all = 0.0
            it.forEach {
                all += it.shop_income?.toDoubleOrNull() ?: 0.0 //计算每天的入账总和
            }
            "$${NumberUtils.roundTo(all, 2).toString().ensureTwoDecimals()}"
        } ?: "0"


    val verificationAmount: String  //获取对账单的支付总额
        get() = list?.takeIf { it.isNotEmpty() }?.let {
            var all = 0.0
            it.forEach {
                all += it.total_pay_price?.toDoubleOrNull() ?: 0.0 //计算每天的支付总和
            }
            "$${NumberUtils.roundTo(all, 2).toString().ensureTwoDecimals()}"
        } ?: "0"


    val number: String?
        get() = list?.let {
            it.size.toString()
        }


    fun getMonthSum(): String {
        val s = sum
        if (s.isNullOrBlank()) return "0"
        return "$${s.ensureTwoDecimals()}"
    }


}
