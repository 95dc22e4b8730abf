/*
 * Declares the Retrofit endpoints for shop comments. Each is a form-encoded POST that returns an
 * Observable of DorlaLioResult and sends lang as a form field.
 */
package app.shop.comment.api

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.evalute.EvaluateBean
import com.dorlalio.group.bean.evalute.EvaluateOutBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The nullable Int fields type, has_comment, has_reply, page, page_size and id are left out of the
 * form body when null, because Retrofit skips null field values. shop_id, order_no, reply and lang
 * are non-null and are always sent.
 */
interface CommentApi {

    /**
     * 获取评价列表
     */
    @FormUrlEncoded
    @POST("/shop/comment/list")
    fun getCommentList(@Field(value = "shop_id") shopId: String,
                       @Field(value = "type") type: Int?,
                       @Field(value = "has_comment") hasComment: Int?,
                       @Field(value = "has_reply") hasReply: Int?,
                       @Field(value = "page") page: Int?,
                       @Field(value = "page_size") pageSize: Int?,
                       @Field(value = "lang") lang: String): Observable<DorlaLioResult<EvaluateOutBean>>

    /**
     * 获取评价详情
     */
    @FormUrlEncoded
    @POST("/shop/comment/info")
    fun getCommentInfo(@Field(value = "order_no") orderNo: String,
                          @Field(value = "lang") lang: String): Observable<DorlaLioResult<EvaluateBean>>

    /**
     * 回复评价
     */
    @FormUrlEncoded
    @POST("/shop/comment/reply")
    fun replyComment(@Field(value = "shop_id") shopId: String,
                     @Field(value = "id") id: Int?,
                     @Field(value = "reply") reply: String,
                     @Field(value = "lang") lang: String): Observable<DorlaLioResult<Any>>
}
