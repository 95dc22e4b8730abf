/*
 * Declares the store application actions over StoreModel; StorePresenter fills them in.
 */
package app.shop.store

import app.mvp.BasePresenter
import com.dorlalio.group.bean.login.Category
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.bean.login.User

/** What the store application screens ask of their presenter. */
abstract class BaseStorePresenter(v: StoreView, m: StoreModel) : BasePresenter<StoreView, StoreModel>(v, m) {
    /**
     * Each callback gets the server's reply and runs only on success; in StorePresenter, a refusal
     * is toasted instead.
     */
    abstract fun applyShop(apply: StoreApply, callback: (Any?) -> Unit)
    abstract fun saveShopInfo(apply: StoreApply, callback: () -> Unit)
    abstract fun getStoreApply(callback: (StoreApply) -> Unit)
    abstract fun getUser(callback: (User) -> Unit)
    abstract fun getCategories(callback: (List<Category>) -> Unit)
    abstract fun geocode(lat: Double, lng: Double, callback: (String?) -> Unit)
}
