/*
 * Creates an UpdateApi service through HttpHelper and returns its checkVersion Observable without
 * subscribing to it.
 */
package app.update

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.update.UpdatePack

import app.network.HttpHelper

import io.reactivex.rxjava3.core.Observable

class UpdateModelImpl : UpdateModel {

    override fun requestUpdate(): Observable<DorlaLioResult<UpdatePack>> {
        return HttpHelper.createService(UpdateApi::class.java)
            .checkVersion()
    }

}
