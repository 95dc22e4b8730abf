package app.group.evaluate

import app.mvp.BaseView

/** The evaluation screens; results come back through callbacks. */
interface EvaluateView : BaseView
