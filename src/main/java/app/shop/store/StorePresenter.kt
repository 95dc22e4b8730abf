package app.shop.store

import app.map.MapPresenter
import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.bean.login.Category
import com.dorlalio.group.bean.login.RegionBean
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.bean.login.User

/**
 * Sends the store's base information and reads back its application, the shop user, the category
 * and region lists and the address at a point; a refusal is toasted and the callback not called.
 */
class StorePresenter(view: StoreView) : BaseStorePresenter(view, StoreModel()) {

    /**
     * The answer's data goes to the callback unchecked, so it may be null. This method and
     * saveShopInfo build ResultSubscriber with two extra true flags, which the reads below do not
     * pass.
     */
    override fun applyShop(apply: StoreApply, callback: (Any?) -> Unit) {
        model.applyShop(apply).bindEventOnIo(view).subscribe(object : ResultSubscriber<StoreApply>(true, true, view) {
            override fun onSuccess(data: StoreApply?) {
                callback(data)
            }
        })
    }

    /** The store's pictures (storefront, logo, interior) into its application. */
    override fun saveShopInfo(apply: StoreApply, callback: () -> Unit) {
        model.saveShopInfo(apply).bindEventOnIo(view).subscribe(object : ResultSubscriber<StoreApply>(true, true, view) {
            override fun onSuccess(data: StoreApply?) {
                callback()
            }
        })
    }

    /**
     * A null answer is dropped, and the callback runs only with data. getUser behaves the same
     * way.
     */
    override fun getStoreApply(callback: (StoreApply) -> Unit) {
        model.storeApply().bindEventOnIo(view).subscribe(object : ResultSubscriber<StoreApply>(view) {
            override fun onSuccess(data: StoreApply?) {
                data?.let(callback)
            }
        })
    }

    override fun getUser(callback: (User) -> Unit) {
        model.user().bindEventOnIo(view).subscribe(object : ResultSubscriber<User>(view) {
            override fun onSuccess(data: User?) {
                data?.let(callback)
            }
        })
    }

    override fun getCategories(callback: (List<Category>) -> Unit) {
        // A missing list reaches the callback as an empty one.
        model.categories().bindEventOnIo(view).subscribe(ListSubscriber(callback))
    }

    /** The address at a point, as the map's reverse geocoding gives it, or the failure text. */
    override fun geocode(lat: Double, lng: Double, callback: (String?) -> Unit) {
        // This reuses MapPresenter's subscriber, so any change to its address handling changes
        // this screen too.
        model.geocode(lat, lng).bindEventOnIo(view).subscribe(MapPresenter.GeocodeCallback(callback, view))
    }

    /**
     * This method and loadAreas are not in BaseStorePresenter, so only code holding a
     * StorePresenter can load regions.
     */
    fun loadCities(callback: (List<RegionBean>) -> Unit) {
        model.cities().bindEventOnIo(view).subscribe(ListSubscriber(callback))
    }

    /**
     * parentId is sent as given. Nothing here checks it for empty.
     */
    fun loadAreas(parentId: String, callback: (List<RegionBean>) -> Unit) {
        model.areas(parentId).bindEventOnIo(view).subscribe(ListSubscriber(callback))
    }

    /** A list answer; none is an empty list. */
    private inner class ListSubscriber<T>(private val callback: (List<T>) -> Unit) : ResultSubscriber<List<T>>(view) {
        /**
         * The class is inner so it can pass the presenter's view to ResultSubscriber.
         */
        override fun onSuccess(data: List<T>?) {
            callback(data.orEmpty())
        }
    }
}
