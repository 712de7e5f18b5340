package com.veltaren.android.helper;

import android.util.Log;

/**
 * Logging over android.util.Log, under one tag.
 */
public class L {

    /**
     * One fixed tag groups all of the app's log lines.
     */
    private static final String TAG = "Veltaren";

    public static void e(Throwable t) {
        // String.valueOf makes a null throwable log as "null" instead of throwing.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /**
     * String.format uses the default locale, whereas the one-argument d logs its text as it is, so
     * a '%' there is never read as a format.
     */
    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
