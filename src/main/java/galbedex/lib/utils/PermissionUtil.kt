/*
 * Reports whether runtime permissions are granted, and every named check delegates to
 * hasPermission. hasPermission tries to get an Activity, either the context itself or the top of
 * ActivityStack, so that it can also read the rationale flag.
 */
package galbedex.lib.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.github.commons.base.ActivityStack

object PermissionUtil {

    /**
     * True when either the coarse or the fine location grant is present.
     */
    fun hasLocationPermission(context: Context) = hasCoarseLocationPermission(context) || hasFineLocationPermission(context)

    fun hasCoarseLocationPermission(context: Context) = hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasFineLocationPermission(context: Context) = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun hasStoragePermission(context: Context) = hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun hasReadPhoneStatePermission(context: Context) = hasPermission(context, Manifest.permission.READ_PHONE_STATE)

    fun hasCameraPermission(context: Context) = hasPermission(context, Manifest.permission.CAMERA)

    fun hasPermission(context: Context, permission: String): Boolean {
        // The given context is used directly when it is an Activity; otherwise the top activity is
        // used, and it can be null.
        val activity: Activity? = if (context is Activity) {
            context
        } else {
            ActivityStack.getInstance().getTopActivity()
        }
        // With an Activity, a granted permission still returns false while
        // shouldShowRequestPermissionRationale is true.
        return if (activity != null) {
            //有Activity的情况下，判断是否拥有权限并且不被禁止
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        } else {
            //其他情况下，仅判断是否拥有权限
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
