/*
 * Holds withdrawal account details, balances and limits, and offers formatted or numeric views of
 * the string amounts. Some getters return "$0" on missing data, while getAllTotal returns a plain
 * "0".
 */
package com.dorlalio.group.bean.funds

import app.ui.ext.formatPrice

class WithdrawAccountInfo {
    var total: String? = null  //总金额
    var withdraw: String? = null  //锁定的可提金额
    var balance: String? = null  //已结算金额
    var data: String? = null
    var currency_code: String? = null
    var withdraw_currency_code: String? = null  //提现币种
    var subbranch: String? = null
    var card_number: String? = null //银行账户
    var account_holder: String? = null  //账户收款人
    var account_bank: String? = null  //账户收款银行
    var frozen_balance = 0.0     //已提现
    var lock_amount = 0.0     //冻结金额
    var withdraw_interval_day = 0    //两个提现申请之间的可用天数
    var withdraw_least_amount = 0.0    //单笔提现申请中所需要提现的最小金额
    var withdraw_period =
        0    //"结算周期 1. 第 2. 7  3. 10 4. 25 5. 按结算时间手动结算(T 天）6. 实时结算(T 天）"
    var withdraw_store_enable = 0
    var is_withdraw_limit=0      //是否超过一天中的限制额度

    fun getFreezeAmount(): String {
        // Only the exact text "0" is caught here; "0.00" still goes through formatPrice.
        if (withdraw.isNullOrEmpty() || withdraw == "0") {
            return "$0"
        }
        return withdraw!!.formatPrice()
    }

    fun getBalanceAble(): String? {
        if (balance.isNullOrEmpty()) return "$0"
        return balance!!.formatPrice()
    }

    fun getAllTotal(): String? {
        // Returns the raw total text without any formatting.
        if (total.isNullOrEmpty()) return "0"
        return total
    }

    fun getBalanceAvailable(): Double {
        // A missing or unparseable balance gives 0.0, e.g. "abc" yields 0.0 and "12.3" yields
        // 12.3.
        return balance?.toDoubleOrNull() ?: 0.0
    }


}
