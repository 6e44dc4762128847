/*
 * Writes info lines under the fixed tag or a caller-supplied tag, and debug lines under the fixed
 * tag only.
 */
package cn.com.evteria.basetool.log;

import android.util.Log;

/**
 * Debug output through android.util.Log.
 */
public final class Logger {
    private static final String TAG = "WaGameSDK";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
