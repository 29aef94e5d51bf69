/*
 * Stand-in for com.github.commons (not served): the APK installer helper (obfuscated name kept).
 * b(file) starts the system package installer for the APK; where the app may not yet install
 * packages (Android 8+), it first opens the "install unknown apps" settings page for result, and
 * c(requestCode), handed the host's onActivityResult, installs the kept APK once allowed.
 * From Android 7 the APK is handed over as a content URI of androidx FileProvider with authority
 * "<package>.fileprovider", which the app that installs must declare (paths covering the APK).
 */
package com.github.commons.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;

public class b_2 {
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 0x3B01;

    private final Activity activity;
    private File pendingApk;

    public b_2(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Installs the APK, asking for the install permission first when the app lacks it.
     */
    public void b(@NonNull File apk) {
        pendingApk = apk;
        if (canInstall(activity)) {
            install(activity, apk);
        } else {
            activity.startActivityForResult(permissionSettings(activity), REQUEST_CODE_INSTALL_PERMISSION);
        }
    }

    /**
     * On returning from the settings page opened by b: installs the kept APK if now allowed.
     */
    public void c(int requestCode) {
        if (requestCode == REQUEST_CODE_INSTALL_PERMISSION && pendingApk != null && canInstall(activity)) {
            install(activity, pendingApk);
        }
    }

    static boolean canInstall(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    static Intent permissionSettings(Context context) {
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
    }

    /**
     * Starts the system installer for the APK.
     */
    static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
