/*
 * Base job that turns its constructor arguments into job-queue Params: the priority's value, the
 * network need, an optional group and a delay. The short constructors pass no group, and the first
 * also passes no delay.
 */
package com.veltaren.android.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import retrofit.RetrofitError;

public abstract class UdemyBaseJob extends Job {

    protected UdemyBaseJob(boolean requiresNetwork, Priority priority) {
        this(requiresNetwork, null, priority, 0);
    }

    protected UdemyBaseJob(boolean requiresNetwork, Priority priority, int delayInMs) {
        this(requiresNetwork, null, priority, delayInMs);
    }

    protected UdemyBaseJob(boolean requiresNetwork, String groupId, Priority priority, int delayInMs) {
        super(new Params(priority.value).setRequiresNetwork(requiresNetwork).setGroupId(groupId).setDelayMs(delayInMs));
    }

    /**
     * True when the server answered 405, its answer to a request without a valid bearer token.
     */
    public static boolean isNotAuth405Exception(Throwable throwable) {
        // A RetrofitError without a response, such as a network failure, gives false, and so does
        // any status other than 405.
        return throwable instanceof RetrofitError && ((RetrofitError) throwable).getResponse() != null
                && ((RetrofitError) throwable).getResponse().getStatus() == 405;
    }
}
