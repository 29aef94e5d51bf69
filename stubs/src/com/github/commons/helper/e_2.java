/*
 * Stand-in for com.github.commons (not served): the APK installer helper for one APK
 * (obfuscated name kept). d() starts the system installer as b_2 does; the "install unknown apps"
 * settings round trip goes through the activity's ActivityResultRegistry, so the host forwards no
 * results.
 */
package com.github.commons.helper;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import java.io.File;

public class e_2 {
    private final ComponentActivity activity;
    private final File apk;
    private ActivityResultLauncher<Intent> launcher;

    public e_2(@NonNull ComponentActivity activity, @NonNull File apk) {
        this.activity = activity;
        this.apk = apk;
    }

    /**
     * Installs the APK, asking for the install permission first when the app lacks it.
     */
    public void d() {
        if (b_2.canInstall(activity)) {
            b_2.install(activity, apk);
            return;
        }
        if (launcher != null) {
            launcher.unregister();
        }
        launcher = activity.getActivityResultRegistry().register("com.github.commons.e_2#" + apk.getAbsolutePath(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.unregister();
                    launcher = null;
                    if (b_2.canInstall(activity)) {
                        b_2.install(activity, apk);
                    }
                });
        launcher.launch(b_2.permissionSettings(activity));
    }
}
