/*
 * Stand-in for com.github.commons (not served): the library's start. init keeps the application and
 * starts tracking its activities, handed on to cn.wandersnail.commons' AppHolder, which ToastUtil,
 * ActivityStack and the screen utilities read.
 */
package com.github.commons.base;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.wandersnail.commons.base.AppHolder;

public final class CommonsBase {
    private CommonsBase() {
    }

    public static void init(@NonNull Application application) {
        AppHolder.initialize(application);
    }
}
