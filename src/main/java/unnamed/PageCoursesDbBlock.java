/*
 * Runnable that hands one page of courses to saveMyCourses on the CourseModel taken from the
 * object graph, in a single call with no transaction and no unmarkMyCourses step.
 */
package unnamed;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Stores one later page of the user's courses, as the user's and in their sort order.
 */
public class PageCoursesDbBlock implements Runnable {

    final UpdateMyCourses.CoursePageTask task;
    final List<Course> courses;

    public PageCoursesDbBlock(UpdateMyCourses.CoursePageTask task, List<Course> courses) {
        this.task = task;
        this.courses = courses;
    }

    @Override
    public void run() {
        // The task gives no way to its job, so the model comes from the object graph.
        UdemyApplication.getObjectGraph().get(CourseModel.class).saveMyCourses(courses);
    }
}
