/*
 * Declares how the startup flow fetches the app configuration: as an Observable of a wrapped
 * ConfigureBean.
 */
package app.startup

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.ConfigureBean

import app.mvp.BaseModel

import io.reactivex.rxjava3.core.Observable

interface ConfigModel : BaseModel {
    fun getConfig(): Observable<DorlaLioResult<ConfigureBean>>
}
