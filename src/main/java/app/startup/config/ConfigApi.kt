package app.startup.config

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.ConfigureBean

import e.a.a.b.g_2

import retrofit2.http.GET

/**
 * Application configuration endpoint.
 */
interface ConfigApi {

    /**
     * 应用配置
     */
    @GET("/shop/config/app")
    fun getAppConfig(): g_2<DorlaLioResult<ConfigureBean>>
}
