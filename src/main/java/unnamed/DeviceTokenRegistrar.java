/*
 * Registers a device token in one background-runnable step. It builds the device parameter JSON,
 * passing the current user's id as a string when both user and id exist and null otherwise, then
 * adds the token. It saves the token in the user info preferences and sends the body to the given
 * registration target. Any Throwable is logged and swallowed, so a failing step silently skips
 * everything after it.
 */
package unnamed;

import android.content.Context;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;

import org.json.JSONObject;

public class DeviceTokenRegistrar implements Runnable {

    final UdemyApplication application;
    final String deviceToken;
    final String registrationTarget;

    public DeviceTokenRegistrar(UdemyApplication application, String deviceToken, String registrationTarget) {
        this.application = application;
        this.deviceToken = deviceToken;
        this.registrationTarget = registrationTarget;
    }

    @Override
    public void run() {
        try {
            JSONObject bodyJson = AnalyticsHelper.getDeviceParameters(UdemyApplication.getCurrentUser(application) != null
                    && UdemyApplication.getCurrentUser(application).getId() != null
                    ? UdemyApplication.getCurrentUser(application).getId().toString() : null);
            bodyJson.put("deviceToken", deviceToken);
            // commit() writes synchronously, so the token is stored before the registration call
            // is made.
            application.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE)
                    .edit().putString(Constants.DEVICE_TOKEN_KEY, deviceToken).commit();
            UdemyApplication.registerDeviceToken(application, registrationTarget, bodyJson);
        } catch (Throwable e) {
            L.e(e);
        }
    }
}
