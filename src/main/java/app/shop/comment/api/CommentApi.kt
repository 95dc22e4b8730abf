package app.shop.comment.api

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.evalute.EvaluateBean
import com.dorlalio.group.bean.evalute.EvaluateOutBean

import e.a.a.b.g_2

import j.w.c_2
import j.w.e_2
import j.w.o

/**
 * Each call posts form fields to a path under /shop/comment. The lang field is required on every
 * call, while the nullable Int fields may be null.
 */
interface CommentApi {

    /**
     * 获取评价列表
     */
    @e_2
    @o("/shop/comment/list")
    fun getCommentList(@c_2(value = "shop_id") shop_id: String,
                       @c_2(value = "type") type: Int?,
                       @c_2(value = "has_comment") hasComment: Int?,
                       @c_2(value = "has_reply") hasReply: Int?,
                       @c_2(value = "page") page_no: Int?,
                       @c_2(value = "page_size") page_size: Int?,
                       @c_2(value = "lang") lang: String): g_2<DorlaLioResult<EvaluateOutBean>>

    /**
     * 获取评价详情
     */
    @e_2
    @o("/shop/comment/info")
    fun getCommentInfo(@c_2(value = "order_no") ordernNo: String,
                          @c_2(value = "lang") lang: String): g_2<DorlaLioResult<EvaluateBean>>

    /**
     * 回复评价
     */
    @e_2
    @o("/shop/comment/reply")
    fun replyComment(@c_2(value = "shop_id") shopId: String,
                     @c_2(value = "id") id: Int?,
                     @c_2(value = "reply") reply: String,
                     @c_2(value = "lang") lang: String): g_2<DorlaLioResult<Any>>
}
