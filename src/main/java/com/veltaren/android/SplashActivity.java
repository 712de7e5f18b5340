/*
 * Launch screen that, for a launch with intent data, stores whether the link asks for a logged-in
 * user, then posts SplashStartupRunnable on the main looper after a delay. The runnable is given
 * this activity, whose public fields and isVisible it can read. The static navigate methods start
 * MainActivity, with or without the link, and finish the splash.
 */
package com.veltaren.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.veltaren.android.helper.Constants;

import unnamed.SplashStartupRunnable;

/**
 * The launcher, which also takes the app's deeplinks. After a short wait it leads to the next
 * screen through SplashStartupRunnable.
 */
public class SplashActivity extends Activity {

    public UdemyApplication application;
    public boolean fromDeeplink;
    private boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (UdemyApplication) getApplication();
        Uri deeplink = getIntent().getData();
        // Any intent data counts as a deeplink; a plain launcher start carries none.
        fromDeeplink = deeplink != null;
        if (fromDeeplink) {
            // A missing parameter or any value other than "true" (case ignored) stores false.
            // commit writes synchronously, so the flag is saved before the delayed runnable runs.
            application.getUserSharedPreferences().edit()
                    .putBoolean(Constants.DL_NEEDS_LOGGED_IN_USER,
                            Boolean.parseBoolean(deeplink.getQueryParameter(Constants.NOTIFICATION_NEEDS_LOGGED_IN_USER_KEY)))
                    .commit();
        }
        // Deeplink launches wait for their own timeout constant instead of the normal one.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashStartupRunnable(this),
                fromDeeplink ? Constants.SPLASH_SCREEN_TIME_OUT_DEEPLINK : Constants.SPLASH_SCREEN_TIME_OUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // visible is true only between onResume and onPause, and isVisible reports it.
        visible = true;
    }

    @Override
    protected void onPause() {
        visible = false;
        super.onPause();
    }

    public boolean isVisible() {
        return visible;
    }

    public static void navigateToMain(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return to it.
        activity.finish();
    }

    /**
     * Opens the main screen with the link as its data.
     */
    public static void navigateToDeeplink(SplashActivity activity) {
        // The launch intent's data Uri is passed on unchanged.
        activity.startActivity(new Intent(activity, MainActivity.class).setData(activity.getIntent().getData()));
        activity.finish();
    }
}
