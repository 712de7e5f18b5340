/*
 * Each value goes straight into the job's Params, and the higher value runs first, 10 before 1.
 */
package com.veltaren.android.job;

/**
 * Job priorities: work that a user waits for runs before background sync.
 */
public enum Priority {
    USER_FACING(10),
    SYNC(1);

    final int value;

    Priority(int value) {
        this.value = value;
    }
}
