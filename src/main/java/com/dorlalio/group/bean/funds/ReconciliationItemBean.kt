/*
 * Represents one statement line for a day and turns its raw strings into display amounts and
 * dates. getDayFormat builds on getDate, which reads daily as yyyyMMdd.
 */
package com.dorlalio.group.bean.funds

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReconciliationItemBean {
    /**
     * 日期
     */
    var daily: String? = null                //date (yyyyMMdd)
    var coupon_no: String? = null                //券码
    var shop_income: String? = null                //核销费
    var order_no: String? = null                //订单号
    var order_id: String? = null                //订单号
    var total_pay_price: String? = null                //价格
    fun getPayAmount(): String {
        return "$$total_pay_price"
    }

    fun getAmount(): String {
        return "$$shop_income"
    }

    /**
     * A null, empty or unparseable daily gives null; the parse exception is caught, so callers
     * only ever see null.
     */
    fun getDate(): Date? {
        val date = daily ?: return null
        if (date.isEmpty()) {
            return null
        }
        return try {
            val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            format.parse(date)
        } catch (e: Exception) {
            null
        }
    }

    fun getDayFormat(format: String = "yyyy-MM-dd") :String{
        // A daily that is not a date gives an empty text.
        val date = getDate() ?: return ""
        // The pattern is applied with the default locale, and callers may pass any
        // SimpleDateFormat pattern in place of the default.
        return SimpleDateFormat(format).format(date)
    }


}
