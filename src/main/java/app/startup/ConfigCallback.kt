/*
 * Saves the app configuration from a successful request through AppUtils.saveHuaweiConfig, passing
 * false for both base flags.
 */
package app.startup

import com.dorlalio.group.bean.common.ConfigureBean

import app.network.ResultSubscriber
import app.ui.ext.AppUtils

/**
 * 应用配置请求回调
 */
class ConfigCallback(host: ConfigView) : ResultSubscriber<ConfigureBean>(false, false, host) {
    override fun onSuccess(bean: ConfigureBean?) {
        AppUtils.saveHuaweiConfig(bean)
    }
}
