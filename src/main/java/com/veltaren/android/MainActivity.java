/*
 * Lists the titles of the courses marked as the user's in the local database, and shows the
 * zero-state view when there are none. onCreate injects the shared EventBus, CourseModel and
 * JobExecuter, subscribes this activity, then queues UpdateMyCourses. EventBus calls the two
 * onEventMainThread handlers on the main thread when the matching events are posted, and both
 * rebuild the screen from the database rather than from the event's fields.
 */
package com.veltaren.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.UpdateMyCourses;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: the titles of the user's courses, or the zero state when there are none.
 */
public class MainActivity extends Activity {

    @Inject
    EventBus eventBus;

    @Inject
    CourseModel courseModel;

    @Inject
    JobExecuter jobExecuter;

    private TextView myCoursesView;
    private TextView zeroStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myCoursesView = (TextView) findViewById(R.id.my_courses);
        zeroStateView = (TextView) findViewById(R.id.zero_state);
        // Injection has to come before register, which needs eventBus set, and before the job is
        // queued through jobExecuter.
        UdemyApplication.getObjectGraph().inject(this);
        // Subscribing before the job is queued means nothing the job posts can arrive before this
        // screen listens.
        eventBus.register(this);
        jobExecuter.addJob(new UpdateMyCourses());
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MyCoursesUpdatedEvent event) {
        List<String> titles = new ArrayList<>();
        for (Course course : courseModel.loadMyCourses()) {
            titles.add(course.getTitle());
        }
        // Titles are joined one per line, so "A" and "B" become "A\nB"; no courses give an empty
        // text, and the next line shows the zero state.
        myCoursesView.setText(TextUtils.join("\n", titles));
        zeroStateView.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(MyCoursesZeroStateEvent event) {
        myCoursesView.setText("");
        zeroStateView.setVisibility(View.VISIBLE);
    }
}
