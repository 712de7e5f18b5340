/*
 * Tests the user's course list after a login. The main screen lists the courses or shows the zero
 * state, a full sync unmarks a stored course the user no longer has, and a course id saved for
 * offline use is fetched.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.helper.Constants;

import java.util.Collections;

import org.junit.Test;

public class MyCoursesTest extends AppHost {

    private static CourseModel courseModel() {
        return UdemyApplication.getObjectGraph().get(CourseModel.class);
    }

    @Test
    public void mainScreenShowsCoursesInOrder() throws Exception {
        Activity main = launch("token-ada", "");
        TextView myCourses = main.findViewById(R.id.my_courses);
        // Waits for any text and then expects the whole list, so all four titles must appear in
        // one update.
        assertTrue(runUntil(() -> myCourses.getText().length() > 0));
        assertEquals("Spreadsheets from scratch\nPivot tables in practice\nCharts that tell a story\nMacros for beginners",
                myCourses.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.zero_state).getVisibility());
    }

    @Test
    public void userWithoutCoursesSeesZeroState() throws Exception {
        Activity main = launch("token-newbie", "");
        assertTrue(runUntil(() -> main.findViewById(R.id.zero_state).getVisibility() == View.VISIBLE));
    }

    @Test
    public void fullSyncUnmarksCoursesNoLongerOwned() throws Exception {
        Course old = new Course(105L, "Data cleaning workshop", "EUR", 29990000L);
        // Marked as the user's course before the launch, so only the sync can clear the mark.
        old.setIsMyCourse(true);
        courseModel().saveMyCourse(old);
        launch("token-ada", "");
        // 105 is not among the four courses the sync brings, so it must stay stored but unmarked;
        // if load returned null, this line would fail.
        assertTrue(runUntil(() -> courseModel().loadMyCourses().size() == 4));
        assertFalse(courseModel().load(105).isMyCourse());
    }

    @Test
    public void offlineReadyCourseIsFetched() throws Exception {
        SharedPreferences preferences = app().getUserSharedPreferences();
        // commit() writes at once, so the key is in place before the launch.
        preferences.edit().putStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, Collections.singleton("105")).commit();
        launch("token-ada", "");
        assertTrue(runUntil(() -> courseModel().load(105) != null));
        assertEquals("Data cleaning workshop", courseModel().load(105).getTitle());
        assertFalse(preferences.contains(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS));
    }
}
