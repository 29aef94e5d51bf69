package galbedex.lib.entity

/**
 * The newest APK on offer; every field is nullable when absent.
 */
class UpgradeInfo {
    var packageName: String? = null
    var versionCode: Int? = null
    var apkUrl: String? = null
    var apkMd5: String? = null
}
