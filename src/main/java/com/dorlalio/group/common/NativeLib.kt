package com.dorlalio.group.common

import android.content.Context

object NativeLib {
    /**
     * The library loads on first access to this object, before any native call; a missing library
     * fails there.
     */
    init {
        System.loadLibrary("native-lib")
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    external fun getEncryptOrDecryptSaleKey(context: Context): String
}
