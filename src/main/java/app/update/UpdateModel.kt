package app.update

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.update.UpdatePack

import app.mvp.BaseModel

import e.a.a.b.g_2

/**
 * Requests the latest version information.
 */
interface UpdateModel : BaseModel {

    /**
     * 检查版本更新
     */
    fun requestUpdate(): g_2<DorlaLioResult<UpdatePack>>
}
