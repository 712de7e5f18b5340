package com.veltaren.android.lecture;

import android.view.View;

import unnamed.VideoMashupClickListener;

/**
 * A video lecture shown beside its slides.
 */
public class VideoMashupLectureFragment extends VideoLectureFragment {

    /**
     * Keeps the parent's video view and controller and swaps in VideoMashupClickListener for the
     * click listener.
     */
    @Override
    protected View.OnClickListener createClickListener() {
        return new VideoMashupClickListener(this);
    }
}
