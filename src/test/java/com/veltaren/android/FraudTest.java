/*
 * Tests that each login stores LOGGED_IN_USER_CAN_BUY_COURSES, false for the first user and true
 * again for the second.
 */
package com.veltaren.android;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.veltaren.android.helper.Constants;

import org.junit.Test;

public class FraudTest extends AppHost {

    @Test
    public void loginStoresWhetherUserMayBuy() throws Exception {
        SharedPreferences preferences = app().getUserSharedPreferences();
        launch("token-mallory", "");
        // Each default is the opposite of the expected value, so a missing key fails the wait.
        assertTrue(runUntil(() -> !preferences.getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, true)));
        launch("token-ada", "");
        assertTrue(runUntil(() -> preferences.getBoolean(Constants.LOGGED_IN_USER_CAN_BUY_COURSES, false)));
    }
}
