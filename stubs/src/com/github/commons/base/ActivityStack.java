/*
 * Stand-in for com.github.commons (not served): the live activities, as tracked since
 * CommonsBase.init (handed on to cn.wandersnail.commons' AppHolder, which registers
 * ActivityLifecycleCallbacks).
 */
package com.github.commons.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wandersnail.commons.base.AppHolder;

public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The most recently resumed live activity, or null when none is alive.
     */
    @Nullable
    public Activity getTopActivity() {
        return AppHolder.getInstance().getTopActivity();
    }

    /**
     * Finishes every live activity whose class has the given name.
     */
    public void finishActivity(@NonNull String className) {
        Activity activity;
        while ((activity = AppHolder.getInstance().getActivity(className)) != null) {
            activity.finish();
        }
    }
}
