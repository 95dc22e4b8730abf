package app.update

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.update.UpdatePack

import e.a.a.b.g_2

import retrofit2.http.GET

/**
 * Version check endpoint.
 */
interface UpdateApi {

    @GET("/shop/appversion/version")
    fun checkVersion(): g_2<DorlaLioResult<UpdatePack>>
}
