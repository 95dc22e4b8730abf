/*
 * Builds the configuration request by creating a ConfigApi service through HttpHelper and calling
 * getAppConfig on it.
 */
package app.startup

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.ConfigureBean

import app.network.HttpHelper
import app.startup.config.ConfigApi

import io.reactivex.rxjava3.core.Observable

class ConfigModelImpl : ConfigModel {
    /**
     * 请求应用配置接口
     */
    override fun getConfig(): Observable<DorlaLioResult<ConfigureBean>> {
        // The Observable is returned unsubscribed; StartupPresenterImpl.loadConfig is what
        // subscribes to it.
        return HttpHelper.createService(ConfigApi::class.java)
            .getAppConfig()
    }
}
