/*
 * Model contract for the version check, which returns an UpdatePack inside a DorlaLioResult.
 */
package app.update

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.update.UpdatePack

import app.mvp.BaseModel

import io.reactivex.rxjava3.core.Observable

interface UpdateModel : BaseModel {

    /**
     * 检查版本更新
     */
    fun requestUpdate(): Observable<DorlaLioResult<UpdatePack>>
}
