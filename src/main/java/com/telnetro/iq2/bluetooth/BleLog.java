/*
 * Forwards messages to android.util.Log at info, verbose, debug, warning and error levels, always
 * under the one tag BleLog, so a single logcat filter catches every message.
 */
package com.telnetro.iq2.bluetooth;

import android.util.Log;

public class BleLog {

    private static final String TAG = "BleLog";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

}
