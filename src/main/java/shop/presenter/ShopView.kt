package shop.presenter

import app.mvp.BaseView

/** A screen of the shop's web pages. */
interface ShopView : BaseView
