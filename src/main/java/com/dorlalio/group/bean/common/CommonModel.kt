package com.dorlalio.group.bean.common

import app.api2.ConfigApi
import app.mvp.BaseModel
import app.network.HttpHelper
import e.a.a.b.g_2
import g.d0

class CommonModel : BaseModel {

    /*检测设备版本信息*/
    fun requestDevConfigVersion(): g_2<d0> {
        // This returns the request without running it, so the caller decides when to subscribe.
        return HttpHelper.instance.createService(ConfigApi::class.java).version
    }
}
