/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): keeps the Application and
 * tracks the live activities (created, not yet destroyed) through ActivityLifecycleCallbacks, with
 * the most recently resumed one as the top activity.
 */
package cn.wandersnail.commons.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    private Application application;
    /** Live activities, oldest first; the top activity is moved to the end when it resumes. */
    private final List<Activity> activities = new ArrayList<>();

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application and starts tracking its activities. Later calls with it do nothing.
     */
    public static void initialize(@NonNull Application application) {
        synchronized (INSTANCE) {
            if (INSTANCE.application == application) {
                return;
            }
            // Another application object (an earlier run in this JVM): its activities are not this one's.
            INSTANCE.activities.clear();
            INSTANCE.application = application;
        }
        application.registerActivityLifecycleCallbacks(INSTANCE.lifecycleCallbacks);
    }

    public Application getContext() {
        return application;
    }

    /**
     * The most recently resumed live activity, or the newest created one; null if none is alive.
     */
    @Nullable
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * A live, not finishing activity whose class has the given name, or null.
     */
    @Nullable
    public synchronized Activity getActivity(String className) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every live activity whose class name is not among the given ones.
     */
    public void finishAllWithout(String... classNames) {
        List<String> keep = Arrays.asList(classNames);
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (Activity activity : activities) {
                if (!keep.contains(activity.getClass().getName())) {
                    toFinish.add(activity);
                }
            }
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            synchronized (AppHolder.this) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            synchronized (AppHolder.this) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (AppHolder.this) {
                activities.remove(activity);
            }
        }
    };
}
