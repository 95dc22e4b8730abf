/*
 * Describes one balance entry, either a deposit or a withdrawal, with its review steps, and turns
 * type and amount into display text. Type 1 counts as a deposit and type 2 as a withdrawal.
 */
package com.dorlalio.group.bean.funds

import com.dorlalio.group.R

import app.ui.ext.formatPrice
import app.ui.ext.stringRes

class BalanceRecordBean {
    var id = 0
    var source_id: String? = null
    var type = 0               //   1：存入 2：提现
    var status: String? = null  // 0.提现申请中 1.提现已通过 2.提现已拒绝 3.系统失败
    var balance: String? = null
    var money: String? = null
    var card_number: String? = null
    var created_at: String? = null
    var list: List<ProgressInfoBean>? = null
    var textStatus: String? = "1"    //提现或存入的详情


    class ProgressInfoBean {
        var remarks: String? = null

        // 状态返回结果：1-待审核 2-待发放 3-已发放 4-已拒绝 5-已拒绝并天添加银行卡审核提醒
        var ret = ""
        var created_at: String? = null
    }

    fun formatMoney(): String {
        // Type 2 gets a '-' prefix and any other type gets '+', so a type 0 record shows as a
        // credit.
        return "${if (isTypeOut()) '-' else '+'}${money?.formatPrice()}"
    }

    fun fundType(): String {       //获取类型标题
        return if (isTypeIn()) stringRes(R.string.balance_deposit) else stringRes(R.string.withdraw)
    }

    fun getFirstProgress(): ProgressInfoBean? {
        return list?.firstOrNull()
    }

    fun isTypeIn(): Boolean = type == 1

    fun isTypeOut(): Boolean = type == 2

    fun getLastProgressRet(): String? {
        // Starts at "3", so a null or empty list reports that value; otherwise the last step's ret
        // wins, e.g. steps "1" then "2" give "2".
        var lastRet: String = "3"
        list?.forEach {
            lastRet = it.ret
        }
        return lastRet
    }


}
