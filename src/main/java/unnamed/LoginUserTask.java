/*
 * Checks a saved session when the splash starts: doInBackground asks the API client for the
 * logged-in user, and onPostExecute acts on the outcome on the main thread. A user is saved to
 * preferences, identified for analytics and checked with a queued GetFraudUserJob, while a failure
 * other than not-authenticated leaves the saved session untouched. Either way the splash then
 * opens its deeplink when fromDeeplink is set, or else the main screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.job.GetFraudUserJob;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.UdemyBaseJob;

/**
 * Logs in the saved session: asks the server for the bearer token's user, saves it, and opens
 * the next screen.
 */
public class LoginUserTask extends AsyncTask<Void, Void, User> {

    final SplashStartupRunnable runnable;
    final SplashActivity activity;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards.
     */
    private boolean notAuthenticated;

    public LoginUserTask(SplashStartupRunnable runnable, SplashActivity activity) {
        this.runnable = runnable;
        this.activity = activity;
    }

    @Override
    protected User doInBackground(Void... params) {
        try {
            return UdemyApplication.getObjectGraph().get(UdemyAPI.UdemyAPIClient.class).getLoggedInUser();
        } catch (Throwable t) {
            L.e(t);
            // Only a failure that isNotAuth405Exception accepts marks the session as dead; a
            // network or other error returns null with this flag false.
            notAuthenticated = UdemyBaseJob.isNotAuth405Exception(t);
            return null;
        }
    }

    @Override
    protected void onPostExecute(User user) {
        UdemyApplication application = activity.application;
        if (notAuthenticated) {
            // The saved session is no longer valid: drop it as if none was saved.
            application.removeFromSharedPref(Constants.BEARER_TOKEN);
            application.removeFromSharedPref(Constants.UDEMY_LOGGED_USER_EMAIL);
            UdemyAPIConstants.bearerToken = null;
            application.mLoggedUserEmail = null;
            // Returns before the deeplink check, so after a dead session the main screen opens
            // even for a link.
            SplashActivity.navigateToMain(activity);
            return;
        }
        if (user != null) {
            application.addToSharedPref(Constants.LOGGED_IN_USER_ID, user.getId().toString());
            application.addToSharedPref(Constants.UDEMY_LOGGED_USER_EMAIL, user.getEmail());
            application.mLoggedUserEmail = user.getEmail();
            AnalyticsHelper.identifyUser(user.getEmail(), user);
            UdemyApplication.getObjectGraph().get(JobExecuter.class).addJob(new GetFraudUserJob(user.getId()));
        }
        if (activity.fromDeeplink) {
            SplashActivity.navigateToDeeplink(activity);
        } else {
            SplashActivity.navigateToMain(activity);
        }
    }
}
