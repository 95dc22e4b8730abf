/*
 * Retrofit GET of the config version, returned as raw body.
 */
package app.api2

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET

interface ConfigApi {

    @GET("/1.0/config/version")
    fun getVersion(): Observable<ResponseBody>
}
