/*
 * Requests a new visit hash from the API and passes along any stored UTM campaign parameters.
 * onAdded runs when the job is queued: it stamps the refresh time and drops the stored visit token
 * and the interceptor's static visitToken. onRun copies the UTM values into fields, deletes them
 * from storage, and then starts an asynchronous call with a VisitCallback. The job never reruns
 * after a throwable, and the static helpers write and read the refresh time.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;

import javax.inject.Inject;

import unnamed.VisitCallback;

public class SetupVisitJob extends UdemyBaseJob {
    /**
     * These fields stay null until loadUtmParams copies them from preferences in onRun.
     */
    String utmId = null;
    String utmSource = null;
    String utmTerm = null;
    String utmMedium = null;
    String utmContent = null;
    String utmName = null;
    String utmMatchType = null;

    @Inject
    public UdemyApplication application;

    @Inject
    UdemyAPI.UdemyAPIClient udemyApiClient;

    public SetupVisitJob() {
        super(true, Priority.USER_FACING);
    }

    @Override
    public void onAdded() {
        // The timer is reset when the job is queued, not when the request completes.
        updateVisitRefreshTimer(application);
        application.removeFromSharedPref(Constants.VISIT_TOKEN_KEY);
        UdemyAPIRequestInterceptor.visitToken = null;
    }

    @Override
    public void onRun() {
        try {
            loadUtmParams();
            // The values are cleared before the request, so each stored UTM value is sent at most
            // once, even if the call fails.
            clearUtmParams();

            // The arguments follow getVisitHash's order, with utmMatchType passed before
            // utmContent.
            udemyApiClient.getVisitHash(utmId, utmSource, utmTerm, utmMedium, utmMatchType, utmContent, utmName, new VisitCallback(this));
        } catch (Throwable t) {
            L.e(t);
        }
    }

    @Override
    protected void onCancel() {
        // No need to do anything.
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Updates visit refresh timer with current time.
     */
    public static void updateVisitRefreshTimer(Context context) {
        // The static field and the preference get the same timestamp, so the in-memory and stored
        // values match.
        UdemyAPIRequestInterceptor.visitLastRefreshTime = System.currentTimeMillis();
        SharedPreferences preferences = context.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(Constants.VISIT_REFRESH_TOKEN_KEY, UdemyAPIRequestInterceptor.visitLastRefreshTime);
        editor.commit();
    }

    public static long getVisitRefreshTimer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
        // Returns 0 when no refresh time has been stored.
        return preferences.getLong(Constants.VISIT_REFRESH_TOKEN_KEY, 0);
    }

    private void clearUtmParams() {
        // This removes every key listed in UTM_CONSTANTS_ARRAY, including any key that
        // loadUtmParams does not read.
        for (int i = 0; i < Constants.UTM_CONSTANTS_ARRAY.length; i++) {
            application.removeFromSharedPref(Constants.UTM_CONSTANTS_ARRAY[i]);
        }
    }

    private void loadUtmParams() {
        this.utmId = application.getStringFromSharedPref(Constants.UTM_ID);
        this.utmSource = application.getStringFromSharedPref(Constants.UTM_SOURCE);
        this.utmTerm = application.getStringFromSharedPref(Constants.UTM_TERM);
        this.utmMedium = application.getStringFromSharedPref(Constants.UTM_MEDIUM);
        this.utmContent = application.getStringFromSharedPref(Constants.UTM_CONTENT);
        this.utmName = application.getStringFromSharedPref(Constants.UTM_NAME);
        this.utmMatchType = application.getStringFromSharedPref(Constants.UTM_MATCH_TYPE);
    }
}
