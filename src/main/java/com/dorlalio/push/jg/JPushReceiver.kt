/*
 * Forwards the JPush registration callback to an overridable hook.
 */
package com.dorlalio.push.jg

import android.content.Context
import cn.jpush.android.service.JPushMessageReceiver

open class JPushReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context?, registrationId: String?) {
        return this.onRegistered(context, registrationId)
    }

    /**
     * Does nothing by default; subclasses override it.
     */
    open fun onRegistered(context: Context?, registrationId: String?) {

    }

}
