/*
 * Declares a JPush common service subclass with no added behavior.
 */
package com.dorlalio.push.jg

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
