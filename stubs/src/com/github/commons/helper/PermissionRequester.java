/*
 * Stand-in for com.github.commons (not served): checks runtime permissions and requests the missing
 * ones through the activity's ActivityResultRegistry (so the host forwards no results and may make
 * it at any point of its life), then hands the permissions still refused to the result listener
 * (an empty list: all granted).
 */
package com.github.commons.helper;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionRequester {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final ComponentActivity activity;
    private final String key = "com.github.commons.PermissionRequester#" + nextKey.incrementAndGet();
    private ResultListener resultListener;
    private ActivityResultLauncher<String[]> launcher;

    public PermissionRequester(@NonNull ComponentActivity activity) {
        this.activity = activity;
    }

    public void setResultListener(@Nullable ResultListener listener) {
        resultListener = listener;
    }

    private List<String> refusedOf(List<String> permissions) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused;
    }

    /**
     * True when every given permission is granted.
     */
    public boolean isGranted(@NonNull List<String> permissions) {
        return refusedOf(permissions).isEmpty();
    }

    /**
     * Requests the given permissions that are not granted yet; when all are granted already, the
     * listener hears an empty list at once.
     */
    public void request(@NonNull List<String> permissions) {
        List<String> refused = refusedOf(permissions);
        if (refused.isEmpty()) {
            notifyResult(refused);
            return;
        }
        if (launcher != null) {
            launcher.unregister();
        }
        launcher = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        launcher.launch(refused.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> results) {
        if (launcher != null) {
            launcher.unregister();
            launcher = null;
        }
        List<String> refused = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) {
                refused.add(entry.getKey());
            }
        }
        notifyResult(refused);
    }

    private void notifyResult(List<String> refused) {
        if (resultListener != null) {
            resultListener.onRequestResult(refused);
        }
    }

    public interface ResultListener {
        /**
         * @param refusedPermissions the permissions not granted; empty when all were granted
         */
        void onRequestResult(@NonNull List<String> refusedPermissions);
    }
}
