/*
 * Startup presenter contract, bound to ConfigView and ConfigModel: a launch countdown and a
 * configuration preload.
 */
package app.startup

import app.mvp.BasePresenter

abstract class StartupPresenter(v: ConfigView, m: ConfigModel) : BasePresenter<ConfigView, ConfigModel>(v, m){
    abstract fun startCountdown()
    abstract fun loadConfig()

}
