package com.belrozo.adn.base.util;

import android.util.Log;

/**
 * Logs under one tag, only while the toggle is on.
 */
public class ADLog {

    public static final String TAG = "ADN";
    private static boolean sLogToggle;

    public static void setLogToggle(boolean logToggle) {
        sLogToggle = logToggle;
    }

    public static void d(String msg) {
        if (sLogToggle) {
            Log.d(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (sLogToggle) {
            Log.v(TAG, msg);
        }
    }
}
