package app.startup

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.ConfigureBean

import app.mvp.BaseModel

import e.a.a.b.g_2

/**
 * Fetches the remote app configuration.
 */
interface ConfigModel : BaseModel {
    fun getConfig(): g_2<DorlaLioResult<ConfigureBean>>
}
