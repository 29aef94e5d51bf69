/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): checks runtime permissions
 * and requests the missing ones through the activity or fragment it was made for. The host hands
 * its onRequestPermissionsResult (and onActivityResult) on to this object, which then calls the
 * callback with the permissions that are still refused (an empty list: all granted).
 */
package cn.wandersnail.commons.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionsRequester {
    /** Each requester gets its own request code, so two of them in one host tell their results apart. */
    private static int nextRequestCode = 0x3A00;

    private final Activity activity;
    private final Fragment fragment;
    private final int requestCode;
    private final List<String> pending = new ArrayList<>();
    private Callback callback;

    public PermissionsRequester(@NonNull Activity activity) {
        this(activity, null);
    }

    public PermissionsRequester(@NonNull Fragment fragment) {
        this(null, fragment);
    }

    private PermissionsRequester(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        synchronized (PermissionsRequester.class) {
            requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode >= 0xFFFF ? 0x3A00 : nextRequestCode + 1;
        }
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    private Context getContext() {
        return activity != null ? activity : fragment.requireContext();
    }

    private List<String> refusedOf(List<String> permissions) {
        List<String> refused = new ArrayList<>();
        Context context = getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused;
    }

    /**
     * True when every given permission is granted.
     */
    public boolean hasPermissions(@NonNull List<String> permissions) {
        return refusedOf(permissions).isEmpty();
    }

    /**
     * Requests the given permissions that are not granted yet. When all are granted already, the
     * callback is called at once with an empty list.
     */
    public void checkAndRequest(@NonNull List<String> permissions) {
        List<String> refused = refusedOf(permissions);
        pending.clear();
        if (refused.isEmpty()) {
            notifyResult(refused);
            return;
        }
        pending.addAll(refused);
        String[] array = refused.toArray(new String[0]);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, array, requestCode);
        } else {
            fragment.requestPermissions(array, requestCode);
        }
    }

    /**
     * Results of other request codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != this.requestCode || pending.isEmpty()) {
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        // An interrupted request (empty arrays) is checked again instead.
        if (permissions.length == 0) {
            refused = refusedOf(pending);
        }
        pending.clear();
        notifyResult(refused);
    }

    /**
     * On returning from a screen opened with this requester's code, the pending permissions are
     * checked again and the result reported.
     */
    public void onActivityResult(int requestCode) {
        if (requestCode != this.requestCode || pending.isEmpty()) {
            return;
        }
        List<String> refused = refusedOf(pending);
        pending.clear();
        notifyResult(refused);
    }

    private void notifyResult(List<String> refused) {
        if (callback != null) {
            callback.onRequestResult(refused);
        }
    }

    public interface Callback {
        /**
         * @param refusedPermissions the permissions not granted; empty when all were granted
         */
        void onRequestResult(@NonNull List<String> refusedPermissions);
    }
}
