package galbedex.lib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.telephony.TelephonyManager
import com.github.commons.util.i_2
import galbedex.lib.MKMP

/**
 * Device identifiers read from the system; the last ones read are kept in SharedPreferences, which
 * answer when the system gives none.
 */
object SysInfoUtil {
    private const val KEY_CLIENT_ID = "client_id"
    private const val KEY_OAID = "oaid"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("galbedex_sys_info", Context.MODE_PRIVATE)

    private fun saved(key: String, value: String?): String? {
        if (!value.isNullOrEmpty()) {
            prefs(MKMP.getInstance().context()).edit().putString(key, value).apply()
        }
        return value
    }

    /**
     * The client id: 32 hex digits derived from the device's ANDROID_ID; null when it has none.
     */
    @JvmStatic
    fun getClientId(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return saved(KEY_CLIENT_ID, if (androidId.isNullOrEmpty()) null else i_2.l(androidId))
    }

    @JvmStatic
    fun getClientIdFromSharedPreferences(): String? =
        prefs(MKMP.getInstance().context()).getString(KEY_CLIENT_ID, null)

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImei(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.imei
    } catch (e: Exception) {
        null
    }

    /**
     * The OAID comes from the phone maker's identifier service, which this device lacks: null.
     */
    @JvmStatic
    fun getOaid(context: Context): String? = null

    @JvmStatic
    fun getOaidFromSharedPreferences(): String? =
        prefs(MKMP.getInstance().context()).getString(KEY_OAID, null)
}
