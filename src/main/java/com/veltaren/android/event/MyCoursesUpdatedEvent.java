package com.veltaren.android.event;

/**
 * Immutable outcome of a course update: success, whether more than one page was loaded, and the
 * course count; MainActivity ignores these fields and reloads from the database.
 */
public class MyCoursesUpdatedEvent {

    public final boolean isSuccess;
    public final boolean loadedMultiplePages;
    public final int coursesLoaded;

    public MyCoursesUpdatedEvent(boolean isSuccess, boolean loadedMultiplePages, int coursesLoaded) {
        this.isSuccess = isSuccess;
        this.loadedMultiplePages = loadedMultiplePages;
        this.coursesLoaded = coursesLoaded;
    }
}
