/*
 * Runnable that hands the first page of courses to saveMyCourses on the job's course model, with
 * no transaction and no unmarkMyCourses step, unlike FullCoursesDbBlock.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Stores the first page of the user's courses, as the user's and in their sort order. Courses
 * on later pages are left as they are.
 */
public class PartialCoursesDbBlock implements Runnable {

    final UpdateMyCourses job;
    final List<Course> courses;

    public PartialCoursesDbBlock(UpdateMyCourses job, List<Course> courses) {
        this.job = job;
        this.courses = courses;
    }

    @Override
    public void run() {
        job.courseModel.saveMyCourses(courses);
    }
}
