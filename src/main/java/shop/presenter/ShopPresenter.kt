package shop.presenter

import app.mvp.BaseModel
import app.mvp.BasePresenter

/** Presenter of the shop's web pages; the page itself does the work. */
abstract class ShopPresenter(v: ShopView) : BasePresenter<ShopView, ShopPresenter.ShopModel>(v, ShopModel()) {
    /**
     * The model is empty, and the presenter makes no requests of its own.
     */
    class ShopModel : BaseModel
}
