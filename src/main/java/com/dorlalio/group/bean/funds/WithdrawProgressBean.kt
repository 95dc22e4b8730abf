package com.dorlalio.group.bean.funds

/**
 * 提现进度
 */
data class WithdrawProgressBean(
    var status: Int = 0,         //状态返回结果：1-待审核 2-待发放 3-已发放 4-已拒绝 5-已拒绝并天添加银行卡审核提醒
    var nextStatus: Int = 0,         //是否最后的进度
    var title: String,           //进度标题的文字
    var time: String?,           //更新进度的时间
    var reason: String? = null       //拒绝提现的原因


) {
}
