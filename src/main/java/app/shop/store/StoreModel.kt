/*
 * Turns a StoreApply into the form fields of the store application. It also reads back the
 * application, the shop user, the categories, cities and areas, and the address at a point. Most
 * requests go through ShopApi with the current language; the user comes from UserInfoRepository
 * and the address from MapModel.
 */
package app.shop.store

import app.mvp.BaseModel
import app.network.HttpHelper
import app.shop.api.ShopApi
import app.ui.ext.LanguageUtils
import app.user.UserInfoRepository
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.GeocodingInfoBean
import com.dorlalio.group.bean.login.Category
import com.dorlalio.group.bean.login.RegionBean
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.bean.login.User
import com.dorlalio.group.module.map.MapModel
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable

/** The signed-in shop's store application and the lists it is filled from. */
class StoreModel : BaseModel {
    private val api get() = HttpHelper.createService(ShopApi::class.java)

    /**
     * Null fields are sent as empty strings and a missing point as 0f, 0f; name and address are
     * sent as their toString() text.
     */
    fun applyShop(apply: StoreApply): Observable<DorlaLioResult<StoreApply>> = api.applyShop(
        apply.name?.toString().orEmpty(), apply.address?.toString().orEmpty(), apply.contact.orEmpty(),
        apply.area_code.orEmpty(), apply.mobile.orEmpty(), apply.cate_id.orEmpty(), apply.city_id.orEmpty(),
        apply.area_id.orEmpty(), apply.lat ?: 0f, apply.lng ?: 0f
    )

    /**
     * head and environment are serialised with Gson after a null is replaced by its empty value;
     * logo is sent as it is, or as an empty string when null.
     */
    fun saveShopInfo(apply: StoreApply): Observable<DorlaLioResult<StoreApply>> = api.saveShopInfo(
        Gson().toJson(apply.head.orEmpty()), apply.logo.orEmpty(), Gson().toJson(apply.environment.orEmpty())
    )

    fun storeApply(): Observable<DorlaLioResult<StoreApply>> = api.getStoreApply(LanguageUtils.getCurrentLanguage())

    fun user(): Observable<DorlaLioResult<User>> = UserInfoRepository().fetchUserInfo()

    fun categories(): Observable<DorlaLioResult<List<Category>>> = api.getCategories(LanguageUtils.getCurrentLanguage())

    fun cities(): Observable<DorlaLioResult<List<RegionBean>>> = api.getCities(LanguageUtils.getCurrentLanguage())

    /** The map's reverse geocoding, as the location screen does it. */
    fun geocode(lat: Double, lng: Double): Observable<DorlaLioResult<GeocodingInfoBean>> = MapModel().geocode(lat, lng)

    /**
     * parentId is the city the areas belong to, passed on as getAreas sends it.
     */
    fun areas(parentId: String): Observable<DorlaLioResult<List<RegionBean>>> =
        api.getAreas(parentId, LanguageUtils.getCurrentLanguage())
}
