package com.dorlalio.group.ext

import android.content.Context
import com.dorlalio.group.app.DorlaLioApplication

/** The application context. */
fun appContext(): Context = DorlaLioApplication.getInstance()
