/*
 * A concrete ShopPresenter that adds nothing, using the empty ShopModel as its model.
 */
package shop.presenter

class ShopPresenterImpl(view: ShopView) : ShopPresenter(view)
