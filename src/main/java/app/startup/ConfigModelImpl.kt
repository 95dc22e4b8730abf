package app.startup

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.ConfigureBean

import app.network.HttpHelper
import app.startup.config.ConfigApi

import e.a.a.b.g_2

/**
 * Stateless; each call builds a fresh service.
 */
class ConfigModelImpl : ConfigModel {
    /**
     * 请求应用配置接口
     */
    override fun getConfig(): g_2<DorlaLioResult<ConfigureBean>> {
        return HttpHelper.createService(ConfigApi::class.java)
            .getAppConfig()
    }
}
