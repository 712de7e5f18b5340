/*
 * Wraps one JobManager whose injector fills each job from the application's object graph. The
 * graph is read only when a job is injected, so UdemyApplication has to create it before the first
 * addJob, which its onCreate does.
 */
package com.veltaren.android.job;

import android.content.Context;

import com.path.android.jobqueue.BaseJob;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.di.DependencyInjector;
import com.veltaren.android.UdemyApplication;

/**
 * The app's one job queue. Each job gets its @Inject fields from the application's object graph
 * when it is added.
 */
public class JobExecuter {

    private final JobManager jobManager;

    public JobExecuter(Context context) {
        jobManager = new JobManager(context, new Configuration.Builder(context).injector(new DependencyInjector() {
            @Override
            public void inject(BaseJob job) {
                UdemyApplication.getObjectGraph().inject(job);
            }
        }).build());
    }

    public void addJob(Job job) {
        // Returns at once; the JobManager runs the job in the background.
        jobManager.addJob(job);
    }
}
