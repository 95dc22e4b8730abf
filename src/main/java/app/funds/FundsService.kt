/*
 * Declares the Retrofit endpoints behind the funds screens: statements, the summary analysis, the
 * withdrawal account, history, application and detail, and order detail. Each method is a
 * form-encoded POST whose parameters become form fields under the names given here. Retrofit hands
 * back an Observable that emits the server's DorlaLioResult wrapper around the typed data.
 */
package app.funds

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.funds.BalanceRecordBean
import com.dorlalio.group.bean.funds.FundsSummaryBean
import com.dorlalio.group.bean.funds.ReconciliationBean
import com.dorlalio.group.bean.funds.WithdrawAccountInfo
import com.dorlalio.group.bean.order.OrderInformation

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Form-encoded POSTs of the funds screens; shop_id and lang accompany every call.
 */
interface FundsService {

    /** Monthly statement, month = "yyyyMM". */
    @FormUrlEncoded
    @POST("/shop/account/month")
    fun getAccount(@Field("shop_id") shopId: String?, @Field("lang") lang: String,
                   @Field("month") month: String): Observable<DorlaLioResult<ReconciliationBean>>

    /** One day's statement, date = "yyyyMMdd". */
    @FormUrlEncoded
    @POST("/shop/account/daily")
    fun getAccountDaily(@Field("shop_id") shopId: String?, @Field("lang") lang: String,
                        @Field("date") date: String): Observable<DorlaLioResult<ReconciliationBean>>

    /**
     * The shop's funds summary; it takes no parameters beyond shop_id and lang.
     */
    @FormUrlEncoded
    @POST("/shop/account/analysis")
    fun getAnalysis(@Field("shop_id") shopId: String?, @Field("lang") lang: String): Observable<DorlaLioResult<FundsSummaryBean>>

    /**
     * The account that withdrawals are paid to.
     */
    @FormUrlEncoded
    @POST("/shop/withdraw/info")
    fun getWithdrawInfo(@Field("shop_id") shopId: String?, @Field("lang") lang: String): Observable<DorlaLioResult<WithdrawAccountInfo>>

    /**
     * One page of withdrawal records. Unlike the snake_case fields elsewhere, the paging fields
     * here are spelled pageSize and page, and the server reads them under exactly those names.
     */
    @FormUrlEncoded
    @POST("/shop/withdraw/list")
    fun getWithdrawList(@Field("shop_id") shopId: String?, @Field("lang") lang: String, @Field("pageSize") pageSize: Int,
                        @Field("page") page: Int): Observable<DorlaLioResult<MutableList<BalanceRecordBean>>>

    /** The answer's data is the new withdrawal's id. */
    @FormUrlEncoded
    @POST("/shop/withdraw/apply")
    fun doWithdraw(@Field("shop_id") shopId: String?, @Field("lang") lang: String,
                   @Field("money") amount: String): Observable<DorlaLioResult<WithdrawAccountInfo>>

    /**
     * One balance record by id, typed as the same BalanceRecordBean the history rows use.
     */
    @FormUrlEncoded
    @POST("/shop/withdraw/detail")
    fun getWithdrawDetail(@Field("shop_id") shopId: String?, @Field("lang") lang: String,
                          @Field("id") id: String): Observable<DorlaLioResult<BalanceRecordBean>>

    /**
     * An order's detail by its number, sent in the order_no field.
     */
    @FormUrlEncoded
    @POST("/shop/order/detail")
    fun getOrderDetail(@Field("shop_id") shopId: String?, @Field("lang") lang: String,
                       @Field("order_no") orderNo: String): Observable<DorlaLioResult<OrderInformation>>
}
