/*
 * Answers yes-or-no questions about the device. Maker checks match a name contained in the
 * lowercased Build.MANUFACTURER or Build.BRAND. System checks count any non-empty value of a named
 * system property as present.
 */
package galbedex.lib.utils

import android.os.Build
import java.util.Locale

/**
 * Tells phone makers and their systems apart, by android.os.Build and the system properties that
 * their systems set.
 */
object RomUtil {
    private fun madeBy(vararg names: String): Boolean {
        // Locale.ROOT keeps lowercasing independent of the user's locale, so "Xiaomi" or "REDMI"
        // match in every locale.
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
        val brand = Build.BRAND.orEmpty().lowercase(Locale.ROOT)
        return names.any { manufacturer.contains(it) || brand.contains(it) }
    }

    private fun hasProperty(name: String): Boolean = try {
        // Reflection reaches android.os.SystemProperties.get; any failure gives false.
        val value = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
        !value.isNullOrEmpty()
    } catch (e: Exception) {
        false
    }

    fun isLenovo() = madeBy("lenovo")

    fun isMotolora() = madeBy("motorola")

    fun isHonor() = madeBy("honor")

    fun isHuawei() = madeBy("huawei")

    fun isEmui() = hasProperty("ro.build.version.emui")

    fun isXiaomi() = madeBy("xiaomi", "redmi")

    fun isMiui() = hasProperty("ro.miui.ui.version.name")

    fun isBlackShark() = madeBy("blackshark")

    fun isVivo() = madeBy("vivo")

    fun isOppo() = madeBy("oppo")

    fun isOnePlus() = madeBy("oneplus")
}
