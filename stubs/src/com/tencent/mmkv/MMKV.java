/*
 * Stand-in for com.tencent.mmkv.MMKV (the served AAR is native only): a key-value store kept in
 * SharedPreferences, one preferences file per MMKV id. A value read back with another type than
 * it was written with gives the default.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Must be called once (with any context of the app) before the first store is opened.
     *
     * @return the folder the stores are kept in
     */
    public static String initialize(Context context) {
        synchronized (instances) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // A new application (a new process) opens its stores anew.
            if (app != appContext) instances.clear();
            appContext = app;
        }
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    private static MMKV ofId(String id) {
        synchronized (instances) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(id);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences(id, Context.MODE_PRIVATE));
                instances.put(id, kv);
            }
            return kv;
        }
    }

    public static MMKV defaultMMKV() {
        return ofId(DEFAULT_ID);
    }

    /**
     * The default store; the mode and the crypt key make no difference here.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return ofId(DEFAULT_ID);
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    /** false when absent. */
    public boolean decodeBool(String key) {
        try {
            return prefs.getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    /** 0 when absent. */
    public int decodeInt(String key) {
        try {
            return prefs.getInt(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    /** 0 when absent. */
    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** null when absent. */
    public String decodeString(String key) {
        try {
            return prefs.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void remove(String key) {
        removeValueForKey(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
