/*
 * Retrofit endpoint for the app configuration: a GET whose result is wrapped in DorlaLioResult.
 */
package app.startup.config

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.ConfigureBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET

interface ConfigApi {

    /**
     * 应用配置
     */
    @GET("/shop/config/app")
    fun getAppConfig(): Observable<DorlaLioResult<ConfigureBean>>
}
