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

/**
 * Requests a new visit hash from the server, passing the UTM values stored in shared preferences.
 * The result arrives through VisitCallback.
 */
public class SetupVisitJob extends UdemyBaseJob {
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

    /**
     * Restarts the refresh timer and drops the stored and in-memory visit token when queued, so
     * later requests no longer carry the old visit.
     */
    @Override
    public void onAdded() {
        updateVisitRefreshTimer(application);
        application.removeFromSharedPref("com.veltaren.android.sa.quickStartExcelGetti.visit");
        UdemyAPIRequestInterceptor.visitToken = null;
    }

    @Override
    public void onRun() {
        try {
            // Load must come before clear, or every UTM value sent would be null. Each stored UTM
            // set is sent only once.
            loadUtmParams();
            clearUtmParams();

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
        // Never retried. onRun catches and logs its own errors.
        return false;
    }

    /**
     * Updates visit refresh timer with current time.
     */
    public static void updateVisitRefreshTimer(Context context) {
        // The static field and the stored preference get the same timestamp, so both stay in
        // agreement.
        UdemyAPIRequestInterceptor.visitLastRefreshTime = System.currentTimeMillis();
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("com.veltaren.android.sa.quickStartExcelGetti.visit_refresh_timer", UdemyAPIRequestInterceptor.visitLastRefreshTime);
        editor.commit();
    }

    public static long getVisitRefreshTimer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Returns 0 when the timer was never stored.
        return preferences.getLong("com.veltaren.android.sa.quickStartExcelGetti.visit_refresh_timer", 0);
    }

    private void clearUtmParams() {
        // Removes every key listed in Constants.UTM_CONSTANTS_ARRAY.
        for (int i = 0; i < Constants.UTM_CONSTANTS_ARRAY.length; i++) {
            application.removeFromSharedPref(Constants.UTM_CONSTANTS_ARRAY[i]);
        }
    }

    private void loadUtmParams() {
        this.utmId = application.getStringFromSharedPref("utm_id");
        this.utmSource = application.getStringFromSharedPref("utm_source");
        this.utmTerm = application.getStringFromSharedPref("utm_term");
        this.utmMedium = application.getStringFromSharedPref("utm_medium");
        this.utmContent = application.getStringFromSharedPref("utm_content");
        this.utmName = application.getStringFromSharedPref("utm_name");
        this.utmMatchType = application.getStringFromSharedPref("utm_matchtype");
    }
}
