package com.veltaren.android.event;

/**
 * Immutable result of enrolling in one course: a success flag and a message, carried over the
 * shared EventBus.
 */
public class CourseEnrollCompleteEvent {

    public final long courseId;
    public final boolean isSuccess;
    public final String message;

    public CourseEnrollCompleteEvent(long courseId, boolean isSuccess, String message) {
        this.courseId = courseId;
        this.isSuccess = isSuccess;
        this.message = message;
    }
}
