/*
 * Tests the device registration that each app start sends and the analytics identify call that a
 * login makes, by reading what the ApiServer and the Apsalar class recorded.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.apsalar.sdk.Apsalar;
import com.google.gson.JsonObject;
import com.veltaren.android.helper.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DeviceTokenTest extends AppHost {

    /**
     * The bodies of the registrations that the server holds for the stored device token.
     */
    private static List<JsonObject> registrations() {
        List<JsonObject> bodies = new ArrayList<>();
        // Locks the server because its synchronized handler adds to registrations on its own
        // threads.
        synchronized (server) {
            for (JsonObject registration : server.registrations) {
                JsonObject body = registration.getAsJsonObject("body");
                // The stored token is read on every pass, so after a restart only the new token's
                // registrations count.
                if (body.get("deviceToken").getAsString().equals(app().getStringFromSharedPref(Constants.DEVICE_TOKEN_KEY))) {
                    bodies.add(body);
                }
            }
        }
        return bodies;
    }

    @Test
    public void startRegistersDeviceToken() {
        assertTrue(runUntil(() -> registrations().size() == 1));
        JsonObject body = registrations().get(0);
        String firstToken = app().getStringFromSharedPref(Constants.DEVICE_TOKEN_KEY);
        // No user is stored on the first start, so user_id is empty.
        assertEquals("", body.get("user_id").getAsString());
        assertEquals("Veltaren", body.get("app_name").getAsString());
        assertEquals("com.veltaren.android", body.get("appid").getAsString());
        assertEquals("1.0", body.get("app_version").getAsString());

        // On the next start, on a device with its id, after a login saved the user.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        app().addToSharedPref(Constants.LOGGED_IN_USER_ID, "1");
        app().onCreate();
        // The changed token shows a fresh registration from the second start, and a count of one
        // shows it was sent once.
        assertTrue(runUntil(() -> !app().getStringFromSharedPref(Constants.DEVICE_TOKEN_KEY).equals(firstToken)
                && registrations().size() == 1));
        assertEquals("1", registrations().get(0).get("user_id").getAsString());
        assertEquals("device-1", registrations().get(0).get("udid").getAsString());
    }

    @Test
    public void loginIdentifiesUser() throws Exception {
        Apsalar.events.clear();
        launch("token-ada", "");
        // No wait is needed: onPostExecute identifies the user before starting the next screen,
        // and launch returns only after a screen was started.
        assertTrue(Apsalar.events.contains("user_identify {\"email\":\"ada@example.com\",\"userId\":1}"));
    }
}
