/*
 * Throttles repeated work by storing, under a key in the user preferences, the time a check last
 * passed.
 */
package com.veltaren.android.util;

import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;

public class Utils {

    /**
     * True when the given minutes have passed since this last said true for the key, or it never
     * did; the time is then stored under the key.
     */
    public static synchronized boolean isJobTimeoutReached(String key, int minutes) {
        SharedPreferences sharedPreferences = UdemyApplication.getInstance().getUserSharedPreferences();
        long now = System.currentTimeMillis();
        // With minutes 30 and a last pass at 10:00, a call at 10:20 gives false, and one at 10:31
        // gives true and stores 10:31. The 60000L keeps the product a long, and minutes 0 always
        // passes.
        if (sharedPreferences.contains(key) && now - sharedPreferences.getLong(key, 0) < minutes * 60000L) {
            return false;
        }
        sharedPreferences.edit().putLong(key, now).commit();
        return true;
    }
}
