package tech.eldetra.location.app

import tech.eldetra.location.util.AppUtils

/**
 * What a feedback mail tells about the client: its name, package and version, and the signed-in
 * user name (empty when none is saved).
 */
class AppInfo private constructor() {
    fun clientName(): String = AppUtils.appName

    fun packageName(): String = AppUtils.getPackageName()

    fun version(): String = AppUtils.getVersionName()

    fun userName(): String = AppUtils.getUsername() ?: ""

    companion object {
        val instance = AppInfo()
    }
}
