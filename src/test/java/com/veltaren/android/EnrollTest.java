/*
 * Tests a paid enrollment against the ApiServer: a purchase token that billing does not hold must
 * fail with 402 and change nothing, and a held one must enroll the course both locally and on the
 * server.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.event.CourseEnrollCompleteEvent;
import com.veltaren.android.helper.EnrollPaidCourseHelper;
import com.veltaren.android.job.GetCourse;
import com.veltaren.android.job.JobExecuter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import standin.BillingService;

public class EnrollTest extends AppHost {

    /**
     * EventBus delivers to its public onEvent method; it keeps every CourseEnrollCompleteEvent in
     * the order received.
     */
    public static class Recorder {
        final List<CourseEnrollCompleteEvent> events = new ArrayList<>();

        public void onEvent(CourseEnrollCompleteEvent event) {
            events.add(event);
        }
    }

    @Test
    public void enrollsOnlyWithPurchaseThatBillingHolds() throws Exception {
        launch("token-ada", "");
        CourseModel courseModel = UdemyApplication.getObjectGraph().get(CourseModel.class);
        UdemyApplication.getObjectGraph().get(JobExecuter.class).addJob(new GetCourse(105L));
        // The course must be stored locally first, because the test reads its isMyCourse flag from
        // the model.
        assertTrue(runUntil(() -> courseModel.load(105) != null));
        Recorder recorder = new Recorder();
        UdemyApplication.getObjectGraph().get(EventBus.class).register(recorder);

        new EnrollPaidCourseHelper().enrollToCourse("course_105", "token-never-bought", 105, 0, null, null, null);
        // Checked right after the call with no wait, so the event is expected before
        // enrollToCourse returns.
        assertEquals(1, recorder.events.size());
        assertFalse(recorder.events.get(0).isSuccess);
        assertEquals("402 Payment Required", recorder.events.get(0).message);
        assertFalse(courseModel.load(105).isMyCourse());
        assertFalse(server.getCourseIds(1).contains(105L));

        BillingService.addPurchase("course_105", "purchase-105");
        new EnrollPaidCourseHelper().enrollToCourse("course_105", "purchase-105", 105, 0, null, null, null);
        assertEquals(2, recorder.events.size());
        assertTrue(recorder.events.get(1).isSuccess);
        assertTrue(courseModel.load(105).isMyCourse());
        assertTrue(server.getCourseIds(1).contains(105L));
        // A successful enrollment is expected to use up the purchase, so billing no longer holds
        // it.
        assertFalse(BillingService.holds("purchase-105"));
    }
}
