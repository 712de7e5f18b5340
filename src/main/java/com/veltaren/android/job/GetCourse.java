/*
 * Network-requiring SYNC job that fetches one course synchronously and stores it with
 * CourseModel.save, so the user's mark and order stay as they were. Its transient fields are left
 * out of serialization and filled by JobExecuter's injector when the job is added.
 */
package com.veltaren.android.job;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.CourseModel;

import javax.inject.Inject;

/**
 * Fetches one course from the server and stores it in the app's database.
 */
public class GetCourse extends UdemyBaseJob {

    private Long courseId;

    @Inject
    transient UdemyAPI.UdemyAPIClient udemyApiClient;

    @Inject
    transient CourseModel courseModel;

    public GetCourse(Long courseId) {
        super(true, Priority.SYNC);
        this.courseId = courseId;
    }

    @Override
    public void onAdded() {
        // Do nothing.
    }

    @Override
    public void onRun() {
        courseModel.save(udemyApiClient.getCourse(courseId));
    }

    @Override
    protected void onCancel() {
        // Do nothing.
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every failure except 405 is retried: a network error without a response retries, while a
        // 405 answer drops the job.
        return !isNotAuth405Exception(throwable);
    }
}
