/*
 * Chooses where the splash screen goes, and does nothing if the activity is no longer visible.
 * With a stored bearer token, it copies the token into the API's static state and the logged-in
 * email into the application, then starts a LoginUserTask. Without one, it clears both and
 * navigates either to the deep link or to the main screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.helper.Constants;

public class SplashStartupRunnable implements Runnable {

    final SplashActivity activity;

    public SplashStartupRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isVisible()) {
            SharedPreferences userSharedPref = UdemyApplication.getInstance().getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
            // Retrieve bearer token
            if (userSharedPref.contains(Constants.BEARER_TOKEN)) {
                // Set bearer token
                UdemyAPIConstants.bearerToken = userSharedPref.getString(Constants.BEARER_TOKEN,
                        null);
                activity.application.mLoggedUserEmail = userSharedPref.getString(Constants.UDEMY_LOGGED_USER_EMAIL,
                        null);
                new LoginUserTask(this, activity).execute();
            } else {
                // Clearing both values keeps a token or email held in memory from an earlier
                // session from carrying into the logged-out path.
                UdemyAPIConstants.bearerToken = null;
                activity.application.mLoggedUserEmail = null;
                // The deep link is followed only when the launch came from one, the stored flag
                // (default false) doesn't require a logged-in user, and isUfbApp() is false; any
                // other case opens main.
                if (activity.fromDeeplink && !userSharedPref.getBoolean(Constants.DL_NEEDS_LOGGED_IN_USER, false) && !activity.application.isUfbApp()) {
                    SplashActivity.navigateToDeeplink(activity);
                } else {
                    SplashActivity.navigateToMain(activity);
                }
            }

        }
    }
}
