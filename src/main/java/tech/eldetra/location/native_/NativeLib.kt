package tech.eldetra.location.native_

import android.content.Context

/**
 * The library is loaded in the object's init, so the first access to any member loads it before a
 * native call runs.
 */
object NativeLib {

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    external fun getServerBaseUrl(): String
    external fun getEmailPassword(): String
    external fun initialize(context: Context): Boolean
    external fun checkAppLegality()

    init {
        System.loadLibrary("native-lib")
    }
}
