/*
 * Fetches the config version by creating a ConfigApi service through HttpHelper and returning
 * getVersion's raw-body Observable.
 */
package com.dorlalio.group.bean.common

import app.api2.ConfigApi
import app.mvp.BaseModel
import app.network.HttpHelper
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class CommonModel : BaseModel {

    /*检测设备版本信息*/
    fun requestDevConfigVersion(): Observable<ResponseBody> {
        return HttpHelper.createService(ConfigApi::class.java).getVersion()
    }
}
