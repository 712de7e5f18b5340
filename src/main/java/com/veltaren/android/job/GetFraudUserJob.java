/*
 * A background job checks whether a user is flagged and stores the answer as a can-buy-courses
 * boolean in the "UserInfo" preferences. A returned user with the same id sets the flag to false,
 * and an HTTP 404 sets it to true. Every other outcome leaves the stored value unchanged.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.model.User;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class GetFraudUserJob extends UdemyBaseJob {

    /**
     * It is unboxed in onRun, so it must be non-null.
     */
    private Long userId;

    /**
     * The transient injected fields are left out if the job is serialized.
     */
    @Inject
    transient EventBus eventBus;

    @Inject
    transient UdemyAPI.UdemyAPIClient udemyApiClient;

    @Inject
    transient UdemyApplication application;

    public GetFraudUserJob(Long userId) {
        super(true, Priority.USER_FACING);
        this.userId = userId;
    }

    public GetFraudUserJob(Long userId, int delayInMs) {
        super(true, Priority.USER_FACING, delayInMs);
        this.userId = userId;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // The job reruns on any throwable except the case that isNotAuth405Exception detects.
        return !isNotAuth405Exception(throwable);
    }

    @Override
    public void onAdded() {
        // Do nothing.
    }

    @Override
    public void onRun() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        try {
            User fraudUser = udemyApiClient.checkFraudUser(userId);
            // The id check ignores a response that belongs to a different user.
            if (fraudUser != null && fraudUser.getId().longValue() == userId.longValue()) {
                sharedPreferences.edit().putBoolean("com.veltaren.android.sa.quickStartExcelGetti.can_buy_courses", false).commit();
            }
        } catch (Throwable t) {
            if (t instanceof RetrofitError) {
                RetrofitError error = (RetrofitError) t;
                // Only a 404 that carries a response marks the user as not flagged. Network errors
                // have no response and change nothing.
                if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                    sharedPreferences.edit().putBoolean("com.veltaren.android.sa.quickStartExcelGetti.can_buy_courses", true).commit();
                }
            }
        }
    }

    @Override
    protected void onCancel() {
        // Do nothing.
    }
}
