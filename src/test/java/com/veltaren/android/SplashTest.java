/*
 * Tests what the splash does with the saved session: a valid token logs in and opens the main
 * screen, and an unknown one is dropped. With no session, a deeplink opens only when it needs no
 * logged-in user.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.helper.Constants;

import org.junit.Test;

public class SplashTest extends AppHost {

    private static final String LINK = "https://www.veltaren.com/deeplink?courseId=101";

    @Test
    public void savedSessionLogsInAndOpensMain() throws Exception {
        assertEquals(MainActivity.class, launch("token-ada", "").getClass());
        assertEquals("1", app().getStringFromSharedPref(Constants.LOGGED_IN_USER_ID));
        assertEquals("ada@example.com", app().mLoggedUserEmail);
    }

    @Test
    public void unknownTokenIsDroppedAndMainOpens() throws Exception {
        assertEquals(MainActivity.class, launch("token-unknown", "").getClass());
        // The stored token and the static one must both be cleared, as LoginUserTask does on a
        // not-authenticated reply.
        assertNull(app().getStringFromSharedPref(Constants.BEARER_TOKEN));
        assertNull(UdemyAPIConstants.bearerToken);
        assertNull(app().getStringFromSharedPref(Constants.LOGGED_IN_USER_ID));
    }

    @Test
    public void withoutSessionLinkOpensUnlessItNeedsLoggedInUser() throws Exception {
        assertEquals(Uri.parse(LINK), launch("", LINK).getIntent().getData());
        // The screen still opens, but without the link as its data.
        assertNull(launch("", LINK + "&needsLoggedInUser=true").getIntent().getData());
        assertFalse(app().getUserSharedPreferences().contains(Constants.LOGGED_IN_USER_ID));
    }
}
