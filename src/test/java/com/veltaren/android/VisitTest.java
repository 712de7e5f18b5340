/*
 * Tests the visit request made on each app start: what it stores, the saved UTM values it sends
 * once, and what stays stored when the server is down.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.helper.Constants;

import java.util.Collections;

import org.junit.Test;

public class VisitTest extends AppHost {

    private static boolean visitStored() {
        return app().getStringFromSharedPref(Constants.VISIT_TOKEN_KEY) != null;
    }

    @Test
    public void startStoresVisitAndSendsSavedUtmValuesOnce() throws Exception {
        assertTrue(runUntil(VisitTest::visitStored));
        String visitor = app().getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY);
        assertEquals("DE", app().getStringFromSharedPref(Constants.USER_COUNTRY_KEY));
        // visitors is a set, so its size stays the same when a visit names a visitor the server
        // already holds.
        int visitors = server.visitors.size();

        app().addToSharedPref(Constants.UTM_SOURCE, "newsletter");
        app().onCreate();
        // A restart drops the stored visit token, as the server-down test shows, so this waits for
        // the new visit.
        assertTrue(runUntil(VisitTest::visitStored));
        assertEquals(Collections.singletonMap(Constants.UTM_SOURCE, "newsletter"), server.visitUtms.get(server.visitUtms.size() - 1));
        assertNull(app().getStringFromSharedPref(Constants.UTM_SOURCE));
        // The returning visitor was sent, and the server kept it.
        assertEquals(visitor, app().getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY));
        assertEquals(visitors, server.visitors.size());

        app().onCreate();
        assertTrue(runUntil(VisitTest::visitStored));
        // The saved value was removed once sent, so this third visit carries no UTM values.
        assertEquals(Collections.emptyMap(), server.visitUtms.get(server.visitUtms.size() - 1));
    }

    @Test
    public void serverDownKeepsStoredVisitorAndCountry() throws Exception {
        assertTrue(runUntil(VisitTest::visitStored));
        String visitor = app().getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY);
        // The finally block starts a fresh server with the default seed so later tests in the
        // class have one.
        server.stop();
        try {
            app().onCreate();
            runFor(1500);
            assertNull(app().getStringFromSharedPref(Constants.VISIT_TOKEN_KEY));
            assertEquals(visitor, app().getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY));
            assertEquals("DE", app().getStringFromSharedPref(Constants.USER_COUNTRY_KEY));
        } finally {
            startServer();
        }
    }
}
