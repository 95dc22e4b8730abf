/*
 * Sets JPush debug mode, starts the SDK with the application context, then logs the registration
 * ID under this object's name.
 */
package app.push

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushInterface

/**
 * 极光推送初始化
 */


object PushInitializer {


    fun init(context: Context, debug: Boolean): Unit {
        JPushInterface.setDebugMode(debug)
        JPushInterface.init(context.applicationContext)
        val registrationID = JPushInterface.getRegistrationID(context)
        Log.d(PushInitializer::class.java.simpleName, registrationID)
    }

}
