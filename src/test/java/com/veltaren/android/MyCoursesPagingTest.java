/*
 * Tests that the courses sync stops at its caps for a user with more courses than it takes, and
 * that its page workers end afterwards.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.dao.CourseModel;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

public class MyCoursesPagingTest extends AppHost {

    /**
     * A user with 320 courses and 120 archived ones, more than the sync takes of each.
     */
    @BeforeClass
    public static void startServerWithManyCourses() throws IOException {
        StringBuilder courses = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (int id = 1; id <= 440; id++) {
            courses.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"title\":\"Course ").append(id).append("\"}");
            // At id 321 the active list closes and the archived one opens, so ids 1 to 320 are
            // active and 321 to 440 archived.
            ids.append(id == 321 ? "],\"archived\":[" : id > 1 ? "," : "").append(id);
        }
        startServer("{\"country\":\"DE\",\"users\":[{\"id\":7,\"email\":\"many@example.com\",\"token\":\"token-many\",\"courses\":["
                + ids + "]}],\"courses\":[" + courses + "]}");
    }

    @Test
    public void everyPageUpToTheCapsIsStored() throws Exception {
        // Threads alive before the launch are left out, so only threads started since are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        launch("token-many", "");
        CourseModel courseModel = UdemyApplication.getObjectGraph().get(CourseModel.class);
        assertTrue(runUntil(() -> courseModel.loadMyCourses().size() == 400));
        runFor(500);
        assertEquals(400, courseModel.loadMyCourses().size());
        // 301 is the first active course past 300 and 421 the 101st archived one, so their absence
        // shows caps of 300 and 100, which add up to the 400 stored.
        assertEquals(null, courseModel.load(301));
        assertEquals(null, courseModel.load(421));
        // The page workers end once their pages are in; none waits on for more work.
        assertTrue(runUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> !before.contains(e.getKey())
                && Arrays.stream(e.getValue()).anyMatch(f -> f.toString().contains("LinkedBlockingQueue.take")))));
    }
}
