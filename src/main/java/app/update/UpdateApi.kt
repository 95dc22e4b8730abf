/*
 * Retrofit endpoint that checks the app version with a GET and returns an UpdatePack.
 */
package app.update

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.update.UpdatePack

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET

interface UpdateApi {

    @GET("/shop/appversion/version")
    fun checkVersion(): Observable<DorlaLioResult<UpdatePack>>
}
