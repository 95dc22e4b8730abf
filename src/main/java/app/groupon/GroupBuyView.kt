package app.groupon

import app.mvp.BaseView

/** The goods management screen: its tabs load their own lists. */
interface GroupBuyView : BaseView
