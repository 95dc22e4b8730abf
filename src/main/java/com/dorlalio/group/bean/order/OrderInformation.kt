/*
 * Models one group-buy order as delivered, with its group info, money amounts kept as strings and
 * a list of per-code records. Its helpers derive display values: whether a recommended arrival
 * time was set, and the refunded total summed from those records.
 */
package com.dorlalio.group.bean.order

import app.ui.ext.ensureTwoDecimals
import app.util.NumberUtils
import com.dorlalio.group.bean.funds.CodeStatus

/**
 * 拼团活动订单
 */
data class OrderInformation(
    var name :String,           //商品名称
    var status:String,          //状态
    var status_txt:String,      //状态文本
    var order_no:String,        //订单号
    var groupon_info:GroupInfo, //团活动数据
    var payed_amount:String,    //实付金额
    var used_num:String,        //兑换数量
    var refund_num:String,      //退款数量
    var refund_time:String,     //最后一次退款时间
    var complete_time:String,   //支付时间
    var exp_time:String,        //过期时间
    var created_at:String,
    var order_record:List<CodeStatus>,
    var used_price:String,
    var income:String,          //无形资产
    var current_income:String,  //补差收益
    var refund_price:String,
    var user_expect_time:String, //推荐客户到店时间
    var redpacket_amount:String  //红包额度

    ){

    // "1000-01-01 00:00:00" 表示未设置到店时间
    fun hasExpect()= user_expect_time != "1000-01-01 00:00:00"


    // 已退款记录的金额合计，保留两位小数
    fun getRefundAmount():String{
        // Amounts are summed as a Double and rounded only once at the end; an empty order_record
        // leaves this at 0.0.
        var price=0.0
        for (item in order_record){
            item.let {
                // Only records whose hasRefund() is true are added, so refunded 10.5 plus
                // unrefunded 3.0 sums to 10.5.
                if(it.hasRefund()){
                    price += it.getAmount()
                }
            }
        }
        // Rounding to two places first keeps floating-point sums such as 0.1 + 0.2 from carrying
        // extra digits into the text.
        return NumberUtils.roundTo(price,2).toString().ensureTwoDecimals()
    }

}
