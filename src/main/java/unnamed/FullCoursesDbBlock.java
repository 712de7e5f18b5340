/*
 * Runnable that calls unmarkMyCourses and then saveMyCourses with the given list on the job's
 * course model, both between beginTransaction and endTransaction on the model's writable database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Stores all of the user's courses in one transaction, and unmarks stored courses that are no
 * longer among them.
 */
public class FullCoursesDbBlock implements Runnable {

    final UpdateMyCourses job;
    final List<Course> courses;

    public FullCoursesDbBlock(UpdateMyCourses job, List<Course> courses) {
        this.job = job;
        this.courses = courses;
    }

    @Override
    public void run() {
        SQLiteDatabase db = job.courseModel.getWritableDatabase();
        // If either call throws, endTransaction runs without setTransactionSuccessful, so the
        // transaction is rolled back.
        db.beginTransaction();
        try {
            job.courseModel.unmarkMyCourses();
            job.courseModel.saveMyCourses(courses);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
