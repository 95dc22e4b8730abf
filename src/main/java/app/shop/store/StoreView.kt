package app.shop.store

import app.mvp.BaseView

/** The store application screens. */
interface StoreView : BaseView
