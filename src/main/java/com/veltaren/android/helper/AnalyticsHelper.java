/*
 * Builds a JSON object of device, app, locale, network and user fields for analytics, and sends a
 * user-identify event through the Apsalar SDK. getDeviceParameters reads everything from the
 * application singleton: the Android ID, a device token saved in preferences, package and label
 * info, and network info. Any throwable during the build makes it return null instead of a partly
 * filled object. identifyUser sends its event only for a non-null user in the main app, and it
 * swallows failures.
 */
package com.veltaren.android.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.apsalar.sdk.Apsalar;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.User;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class AnalyticsHelper {

    public static JSONObject getDeviceParameters(String userId) {
        JSONObject json = new JSONObject();
        try {
            // A null id is stored as an empty string, so the user_id key is present whenever a
            // result is returned.
            if (userId == null) {
                json.put("user_id", "");
            } else {
                json.put("user_id", userId);
            }
            json.put("udid", Settings.Secure.getString(UdemyApplication.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));

            // Defaults to null, so the deviceToken key is added at the end only when a non-blank
            // token was saved.
            String appDeviceToken = UdemyApplication.getInstance().getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE).getString(Constants.DEVICE_TOKEN_KEY, null);

            String applicationName;
            PackageManager pm = UdemyApplication.getInstance().getPackageManager();
            ApplicationInfo app = null;
            // A failed lookup is tolerated here: app stays null and the name falls back to
            // "(unknown)".
            try {
                app = pm.getApplicationInfo(UdemyApplication.getInstance().getPackageName(), 0);
            } catch (Exception e) {
                // oh well, its possible to not get the application info
            }
            applicationName = (String) (app != null ? pm.getApplicationLabel(app) : "(unknown)");

            json.put("app_name", applicationName);
            json.put("appid", UdemyApplication.getInstance().getPackageName());
            String macAddress = UdemyApplication.getInstance().getNetworkInfo().getMacAddress();
            String ipAddress = UdemyApplication.getInstance().getNetworkInfo().getIpAddress();
            json.put("mac", macAddress);
            json.put("ip_address", ipAddress);
            json.put("device", android.os.Build.MODEL);
            json.put("system_version", android.os.Build.VERSION.RELEASE);
            // getPackageInfo can throw NameNotFoundException, which reaches the outer catch and
            // makes the whole result null.
            json.put("app_version", UdemyApplication.getInstance().getPackageManager().getPackageInfo(UdemyApplication.getInstance().getPackageName(), 0).versionName);
            json.put("system_name", "Android OS");
            json.put("country", Locale.getDefault().getCountry());
            json.put("lang", Locale.getDefault().getLanguage());
            json.put("timezone", TimeZone.getDefault().getDisplayName());
            // Raw offset from UTC in milliseconds, ignoring daylight saving; for example UTC+1
            // gives 3600000.
            json.put("gmtoffset", TimeZone.getDefault().getRawOffset());
            // These three keys are sent with constant values on every call.
            json.put("a_id", "");
            json.put("v_id", "");
            json.put("ate", "0");
            if (StringUtils.isNotBlank(appDeviceToken)) {
                json.put("deviceToken", appDeviceToken);
            }
        } catch (Throwable t) {
            L.e(t);
            // Callers must handle null, since any failure discards the partial object.
            json = null;
        }

        return json;
    }

    public static void identifyUser(String email, User user) {
        // Nothing is sent for a null user or when isMainApp() is false.
        if (user != null && UdemyApplication.getInstance().isMainApp()) {
            try {
                JSONObject userIdentification = new JSONObject();
                userIdentification.put("email", email);
                // getId() is unboxed, so a null id throws here and the catch below absorbs it,
                // sending no event.
                userIdentification.put("userId", user.getId().longValue());
                Apsalar.event("user_identify", userIdentification);
            } catch (Throwable t) {
                L.e(t);
            }
        }
    }
}
