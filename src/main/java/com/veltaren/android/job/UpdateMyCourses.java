/*
 * Syncs the user's active and archived course lists from the 2.0 API into the local course store.
 * onSafeRun runs only with a bearer token and either an expired timeout for KEY_PREFIX or
 * forceRefresh. It fetches the first 50 of each list, caps the counts, and numbers the courses.
 * Then it either posts a zero-state event, or writes the first pages and queues the remaining
 * pages on a pool of four threads. Each CoursePageTask adds its page to the shared syncedCourses
 * under that list's lock, writes the page and posts progress. A separate thread then turns stored
 * offline-ready course ids into GetCourse jobs.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.MyCoursesRequest20;
import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import unnamed.PartialCoursesDbBlock;
import unnamed.FullCoursesDbBlock;
import unnamed.PageCoursesDbBlock;

public class UpdateMyCourses extends LifecycleBoundJob {

    /**
     * This is the key passed to Utils.isJobTimeoutReached to decide whether a sync is due.
     */
    public static final String KEY_PREFIX = "timeout_mycourses";
    /**
     * Only the two-boolean constructor sets this; every other constructor leaves it false.
     */
    private transient boolean forceRefresh = false;

    private final Priority priority;

    @Inject
    transient EventBus eventBus;

    @Inject
    transient UdemyApplication application;

    @Inject
    transient UdemyAPI.UdemyAPIClient udemyApiClient;

    @Inject
    transient UdemyAPI20.UdemyAPI20Client udemyApi20Client;

    @Inject
    public transient CourseModel courseModel;

    @Inject
    transient JobExecuter jobExecuter;

    /**
     * The list is shared by onSafeRun and the page tasks, which lock on the list itself before
     * changing it.
     */
    private transient List<Course> syncedCourses = new ArrayList<>();

    public UpdateMyCourses() {
        this(false);
    }

    public UpdateMyCourses(boolean isSync) {
        // isSync picks the SYNC or USER_FACING priority, both for the base job and for the field.
        super(isSync, "c", isSync ? Priority.SYNC : Priority.USER_FACING);
        this.priority = isSync ? Priority.SYNC : Priority.USER_FACING;
    }

    public UpdateMyCourses(int delay) {
        this(false, delay);
    }

    public UpdateMyCourses(boolean forceRefresh, boolean isSync) {
        this(isSync);
        this.forceRefresh = forceRefresh;
    }

    public UpdateMyCourses(boolean isSync, int delay) {
        super(isSync, "c", isSync ? Priority.SYNC : Priority.USER_FACING, delay);
        this.priority = isSync ? Priority.SYNC : Priority.USER_FACING;
    }

    @Override
    protected void onSafeRun() {
        boolean loadedMultiplePages = false;
        int coursesLoaded = -1;

        try {
            long startTime = System.nanoTime();
            if (!StringUtils.isBlank(UdemyAPIConstants.bearerToken)) {
                if (Utils.isJobTimeoutReached(KEY_PREFIX, 1) || forceRefresh) {
                    MyCoursesRequest20 response = udemyApi20Client.getMyCourses(1, 50);
                    MyCoursesRequest20 archivedCoursesResponse = udemyApi20Client.getMyArchivedCourses(1, 50);

                    // Cap the counts at 300 courses and 100 archived courses
                    int size = response.getCount() > 300 ? 300 : response.getCount();
                    int archivedSize = archivedCoursesResponse.getCount() > 100 ? 100 : archivedCoursesResponse.getCount();

                    int totalSize = size + archivedSize;
                    L.d("totalSize: " + totalSize);
                    List<Course> syncCoursesNow = response.getResults();
                    // Active courses come first and archived ones follow. addAll changes the list
                    // that getResults returned.
                    syncCoursesNow.addAll(archivedCoursesResponse.getResults());

                    // The first pages are numbered without a break: 50 active courses get 0 to 49,
                    // and archived ones start at 50.
                    int sortOrder = 0;
                    for (Course course : syncCoursesNow) {
                        course.setSortOrder(sortOrder++);
                    }

                    // This counts only the first pages, at most 100 courses.
                    coursesLoaded = syncCoursesNow.size();

                    // Zero state needs both capped counts to be zero; nothing is written to the
                    // store in that case.
                    if ((size == 0) && (archivedSize == 0)) {
                        eventBus.post(new MyCoursesZeroStateEvent());
                    } else {
                        long networkTime = System.nanoTime();
                        L.d("PERF api call took %.4f ms", (networkTime - startTime) / 1000000.0);

                        // In the example, a totalSize of 330 with 80 loaded takes the partial
                        // path. When the counts match, the full path runs.
                        if (totalSize > syncCoursesNow.size()) {
                            // not everything was sync now
                            runSyncDbBlock(new PartialCoursesDbBlock(this, syncCoursesNow));
                            syncedCourses.addAll(syncCoursesNow);
                            loadedMultiplePages = true;
                            // loopMyCourses returns once the pages are queued, so the update event
                            // below is posted before those pages finish.
                            loopMyCourses(size, archivedSize, totalSize);
                        } else {
                            // all loaded, none left
                            runSyncDbBlock(new FullCoursesDbBlock(this, syncCoursesNow));
                        }
                        L.d("PERF writing to disk took %.4f ms", (System.nanoTime() - networkTime) / 1000000.0);

                        eventBus.post(new MyCoursesUpdatedEvent(true, loadedMultiplePages, coursesLoaded));
                        Thread thread = new Thread(new OfflineCoursesSyncTask());
                        thread.start();
                    }
                }
            }
        } catch (Throwable t) {
            L.e(t);
            // Errors detected as not-auth 405 post no failure event. Other errors report the
            // values known so far, with coursesLoaded at -1 if the first pages never arrived.
            if (!isNotAuth405Exception(t)) {
                eventBus.post(new MyCoursesUpdatedEvent(false, loadedMultiplePages, coursesLoaded));
            }
        }
    }

    public void loopMyCourses(long size, long archivedSize, int totalSize) {
        // Fixed pool of 4 workers, shut down once the pages are queued so they end when done.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        int page = 2;
        // Page 2 starts at offset 50. A size of 300 queues pages 2 through 6, unless
        // MY_COURSES_PAGE_LIMIT stops the loop sooner.
        for (int offset = 50; offset < size; offset += 50) {
            if (page > Constants.MY_COURSES_PAGE_LIMIT)
                break;

            Runnable worker = new CoursePageTask(page, false, totalSize);
            executor.submit(worker);
            page++;
        }
        // Page numbering restarts for the archived list, so an archivedSize of 100 queues only
        // page 2.
        page = 2;
        for (int offset = 50; offset < archivedSize; offset += 50) {
            if (page > Constants.MY_ARCHIVED_COURSES_PAGE_LIMIT)
                break;

            Runnable worker = new CoursePageTask(page, true, totalSize);
            executor.submit(worker);
            page++;
        }
        // shutdown does not wait: queued pages still run, and then the workers end.
        executor.shutdown();
    }

    /**
     * This is an inner class, so each task uses the enclosing job's API client, event bus and
     * syncedCourses.
     */
    public class CoursePageTask implements Runnable {
        boolean archived = false;
        int page;
        int totalSize = 0;

        private CoursePageTask(int page, boolean archived, int totalSize) {
            this.page = page;
            this.archived = archived;
            this.totalSize = totalSize;
        }

        @Override
        public void run() {
            try {
                MyCoursesRequest20 response;
                if (archived) {
                    response = udemyApi20Client.getMyArchivedCourses(page, 50);
                } else {
                    response = udemyApi20Client.getMyCourses(page, 50);
                }

                List<Course> syncCoursesNow = response.getResults();

                // The sort order continues from the page position: page 3 starts at 100.
                int sortOrder = (page - 1) * 50;
                for (Course course : syncCoursesNow) {
                    course.setSortOrder(sortOrder++);
                }

                if (syncCoursesNow != null) {
                    // The lock runs each page's append, store write and event one at a time, so
                    // the totals posted rise in step.
                    synchronized (syncedCourses) {
                        syncedCourses.addAll(syncCoursesNow);
                        runSyncDbBlock(new PageCoursesDbBlock(this, syncCoursesNow));
                        eventBus.post(new MyCoursesUpdatedEvent(true, false, syncedCourses.size()));
                    }
                }
            } catch (Throwable t) {
                // A failed page is caught here, and the other queued pages carry on.
                L.e(t);
            }
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return !isNotAuth405Exception(throwable);
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    protected void onCancel() {
        // nothing to do?
    }

    /**
     * <p>This should be run on a background thread.</p>
     */
    class OfflineCoursesSyncTask implements Runnable {
        private OfflineCoursesSyncTask() {
        }

        @Override
        public void run() {
            SharedPreferences sp = application.getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
            try {
                // The task does nothing unless the key exists.
                if (sp.contains(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS)) {

                    Set<String> set = sp.getStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, null);
                    // A null or empty set just removes the key.
                    if (set == null || set.size() <= 0) {
                        sp.edit().remove(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS).commit();
                        return;
                    }

                    for (Iterator<String> i = set.iterator(); i.hasNext(); ) {
                        String courseId = i.next();
                        // Each id is queued as a GetCourse job and removed from the set. A
                        // non-numeric id throws NumberFormatException, which the catch below
                        // handles.
                        jobExecuter.addJob(new GetCourse(Long.valueOf(courseId)));
                        i.remove();
                    }

                    if (set.size() > 0) {
                        sp.edit().putStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, set).commit();
                    } else {
                        sp.edit().remove(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS).commit();
                    }
                }
            } catch (Throwable t) {
                L.e(t);
                // Any failure drops the whole key, so the ids that were not yet queued are not
                // retried later.
                sp.edit().remove(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS).commit();
            }
        }
    }
}
