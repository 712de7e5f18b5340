/*
 * Sets up the process and gives shared helpers. onCreate publishes the instance and builds the
 * Dagger object graph first, because JobExecuter's injector and MainActivity find the graph
 * through the static getter. It then restores the visitor token into the request interceptor,
 * queues SetupVisitJob and starts DeviceTokenRegistrar on its own thread. The other methods read
 * and write one private SharedPreferences file, rebuild the saved user from it, post device
 * descriptions through the REST client and report the current Wi-Fi addresses.
 */
package com.veltaren.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.SetupVisitJob;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import dagger.ObjectGraph;
import retrofit.mime.TypedByteArray;
import standin.PushMessaging;
import unnamed.DeviceTokenRegistrar;

public class UdemyApplication extends Application {

    /**
     * Where the server keeps this app's device registrations.
     */
    static final String DEVICE_REGISTRATION_TARGET = "android";

    /**
     * Set in onCreate; Android creates the Application before any activity of the process starts.
     */
    private static UdemyApplication instance;
    private static ObjectGraph objectGraph;

    public String mLoggedUserEmail;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        objectGraph = ObjectGraph.create(new UdemyModule(this));
        // A returning visitor is sent again.
        UdemyAPIRequestInterceptor.visitorToken = getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY);
        objectGraph.get(JobExecuter.class).addJob(new SetupVisitJob());
        // PushMessaging.getToken runs here on the main thread; only the registrar runs on the new
        // thread.
        new Thread(new DeviceTokenRegistrar(this, PushMessaging.getToken(this), DEVICE_REGISTRATION_TARGET)).start();
    }

    public static UdemyApplication getInstance() {
        return instance;
    }

    public static ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public boolean isMainApp() {
        // Needs an exact package-name match, while isUfbApp accepts any package name containing
        // "ufb".
        return "com.veltaren.android".equals(getPackageName());
    }

    public boolean isUfbApp() {
        return getPackageName().contains("ufb");
    }

    /**
     * The user that login saved, or null when none is saved.
     */
    public static User getCurrentUser(UdemyApplication application) {
        // The id is stored as a decimal string: blank or missing gives null, and text that is not
        // a number makes Long.valueOf throw NumberFormatException. The email is null when it was
        // never stored.
        String id = application.getStringFromSharedPref(Constants.LOGGED_IN_USER_ID);
        if (StringUtils.isBlank(id)) {
            return null;
        }
        return new User(Long.valueOf(id), application.getStringFromSharedPref(Constants.UDEMY_LOGGED_USER_EMAIL));
    }

    /**
     * Sends the device's description to the server's device registration for the target.
     */
    public static void registerDeviceToken(UdemyApplication application, String registrationTarget, JSONObject body) {
        // A synchronous Retrofit call: it blocks the calling thread, throws RetrofitError on
        // failure, and its response is discarded. The JSON text is sent as UTF-8 bytes, so {"a":1}
        // goes out as 7 bytes.
        getObjectGraph().get(UdemyAPI.UdemyAPIClient.class).registerDevice(registrationTarget,
                new TypedByteArray("application/json", body.toString().getBytes(StandardCharsets.UTF_8)));
    }

    public NetworkInfo getNetworkInfo() {
        // The NetworkInfo keeps the WifiInfo returned by this one call.
        return new NetworkInfo(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo());
    }

    public String getStringFromSharedPref(String key) {
        return getUserSharedPreferences().getString(key, null);
    }

    public void addToSharedPref(String key, String value) {
        // commit blocks until the value is written; a null value removes the key, as remove does.
        getUserSharedPreferences().edit().putString(key, value).commit();
    }

    public void removeFromSharedPref(String key) {
        getUserSharedPreferences().edit().remove(key).commit();
    }

    public SharedPreferences getUserSharedPreferences() {
        // Every helper here and every direct caller uses this one private file, so they share one
        // set of keys.
        return getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
    }

    /**
     * The addresses of the current Wi-Fi connection.
     */
    public static class NetworkInfo {
        private final WifiInfo wifiInfo;

        NetworkInfo(WifiInfo wifiInfo) {
            this.wifiInfo = wifiInfo;
        }

        public String getMacAddress() {
            return wifiInfo.getMacAddress();
        }

        public String getIpAddress() {
            return Formatter.formatIpAddress(wifiInfo.getIpAddress());
        }
    }
}
