// Stand-in for the JPush client API: there is no push server, so init and the debug switch are
// only kept in memory, and the alias lives in memory too. Each alias operation answers the way
// JPush does: an ACTION_RECEIVE_MESSAGE broadcast to the app's own package, which the app's
// JPushMessageReceiver (declared in the manifest with that action) turns into
// onAliasOperatorResult(context, JPushMessage) with the caller's sequence and error code 0.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public final class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extras of the result broadcast, read back by JPushMessageReceiver. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String OPERATION_ALIAS = "alias";

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        sendAliasResult(context, sequence, null);
    }

    public static void getAlias(Context context, int sequence) {
        sendAliasResult(context, sequence, alias);
    }

    private static void sendAliasResult(Context context, int sequence, String value) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_OPERATION, OPERATION_ALIAS)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, value)
                .putExtra(EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }
}
