/*
 * Base for jobs written against onSafeRun, which declares no checked exceptions; onRun only
 * delegates to it. The queue runs jobs that share a groupId one at a time.
 */
package com.veltaren.android.job;

public abstract class LifecycleBoundJob extends UdemyBaseJob {

    protected LifecycleBoundJob(boolean requiresNetwork, String groupId, Priority priority) {
        this(requiresNetwork, groupId, priority, 0);
    }

    protected LifecycleBoundJob(boolean requiresNetwork, String groupId, Priority priority, int delayInMs) {
        super(requiresNetwork, groupId, priority, delayInMs);
    }

    @Override
    public void onRun() throws Throwable {
        onSafeRun();
    }

    protected abstract void onSafeRun();

    /**
     * Runs a database block on the calling thread.
     */
    protected void runSyncDbBlock(Runnable block) {
        // Runs inline, with no thread switch and no transaction.
        block.run();
    }
}
