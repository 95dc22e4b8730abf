package app.update

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.update.UpdatePack

import app.network.HttpHelper

import e.a.a.b.g_2

/**
 * Stateless; builds the service per call.
 */
class UpdateModelImpl : UpdateModel {

    override fun requestUpdate(): g_2<DorlaLioResult<UpdatePack>> {
        return HttpHelper.createService(UpdateApi::class.java)
            .checkVersion()
    }

}
