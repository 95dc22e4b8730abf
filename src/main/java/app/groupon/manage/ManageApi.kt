/*
 * Declares the Retrofit endpoints for the shop's group purchases: a paged list by status, one
 * item's info, and changes of status, stock and sort order. Every method is a form-encoded POST
 * that takes shop_id. Each change is typed to answer a GroupPurchase wrapped in DorlaLioResult.
 */
package app.groupon.manage

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.manage.GroupPurchase
import com.dorlalio.group.bean.manage.ManageResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 团购管理接口: the shop's group purchases under /shop/groupon.
 */
interface ManageApi {

    /** One status ("1" pending, "2" on sale, "3" paused, "4" ended), paged. */
    @FormUrlEncoded
    @POST("/shop/groupon/list")
    fun getList(@Field("shop_id") shopId: String,
                @Field("status") status: String,
                @Field("page") page: Int,
                @Field("page_size") pageSize: Int): Observable<DorlaLioResult<ManageResult>>

    /**
     * One purchase by id, as ManageModel.fetchInfo requests it for the detail screen.
     */
    @FormUrlEncoded
    @POST("/shop/groupon/info")
    fun getInfo(@Field("shop_id") shopId: String,
                @Field("id") id: String): Observable<DorlaLioResult<GroupPurchase>>

    /** Pauses ("3") or resumes ("2") the sale. */
    @FormUrlEncoded
    @POST("/shop/groupon/status")
    fun updateStatus(@Field("shop_id") shopId: String,
                     @Field("id") id: String,
                     @Field("status") status: String): Observable<DorlaLioResult<GroupPurchase>>

    /**
     * The new stock goes as an integer in the stock field.
     */
    @FormUrlEncoded
    @POST("/shop/groupon/stock")
    fun updateStock(@Field("shop_id") shopId: String,
                    @Field("id") id: String,
                    @Field("stock") stock: Int): Observable<DorlaLioResult<GroupPurchase>>

    /**
     * The sort value goes as a string in the order_by field.
     */
    @FormUrlEncoded
    @POST("/shop/groupon/sort")
    fun updateSort(@Field("shop_id") shopId: String,
                   @Field("id") id: String,
                   @Field("order_by") orderBy: String): Observable<DorlaLioResult<GroupPurchase>>
}
