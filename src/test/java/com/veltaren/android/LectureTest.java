/*
 * Tests, for every lecture type, how a tap on the lecture changes the title bar. In landscape the
 * bar starts hidden and a tap shows it, along with the controls for video; in portrait a tap
 * leaves the bar as it was.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veltaren.android.lecture.LectureActivity;
import com.veltaren.android.lecture.LectureFragment;
import com.veltaren.android.lecture.VideoLectureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class LectureTest extends AppHost {

    private static final String[] TYPES = {"article", "pdf", "video", "mashup"};

    private static LectureFragment open(String type) {
        Intent intent = new Intent(app(), LectureActivity.class)
                .putExtra(LectureActivity.EXTRA_TYPE, type).putExtra(LectureActivity.EXTRA_TITLE, "Lesson 1");
        LectureActivity activity = Robolectric.buildActivity(LectureActivity.class, intent).setup().get();
        // The cast expects LectureActivity to place a LectureFragment at the content view; any
        // other fragment there fails with ClassCastException.
        return (LectureFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void tap(LectureFragment fragment) {
        View lecture = ((ViewGroup) fragment.getView().findViewById(R.id.lecture_view)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        lecture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // DOWN and UP 50 ms apart at the same point make a short tap rather than a long press or
        // drag.
        lecture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs what the tap posted to the main looper before the caller checks visibility.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeTapShowsTitleAndControls() {
        for (String type : TYPES) {
            LectureFragment fragment = open(type);
            // Passing the type as the message names the lecture type in a failure.
            assertEquals(type, View.GONE, fragment.mLectureActionBarBg.getVisibility());
            tap(fragment);
            assertEquals(type, View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
            if (fragment instanceof VideoLectureFragment) {
                assertTrue(type, ((VideoLectureFragment) fragment).controller.isShowing());
            }
        }
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitTapLeavesTitleBarAsItWas() {
        for (String type : TYPES) {
            LectureFragment fragment = open(type);
            assertEquals(type, View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
            // The bar is hidden by hand first, so a tap that shows or toggles it would fail the
            // check.
            fragment.mLectureActionBarBg.setVisibility(View.GONE);
            tap(fragment);
            assertEquals(type, View.GONE, fragment.mLectureActionBarBg.getVisibility());
        }
    }
}
