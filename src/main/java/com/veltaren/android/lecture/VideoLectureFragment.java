package com.veltaren.android.lecture;

import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.VideoLectureClickListener;

/**
 * Shows a video lecture in a VideoView wired to a MediaController both ways, taking its click
 * listener from an overridable hook so the mash-up subclass can swap it.
 */
public class VideoLectureFragment extends LectureFragment {

    /**
     * Replaced every time createLectureView runs, and null before that.
     */
    public MediaController controller;

    @Override
    protected View createLectureView() {
        VideoView videoView = new VideoView(getActivity());
        controller = new MediaController(getActivity());
        // The controller drives this view and is anchored to it; setMediaController then lets the
        // view show it.
        controller.setMediaPlayer(videoView);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnClickListener(createClickListener());
        return videoView;
    }

    protected View.OnClickListener createClickListener() {
        return new VideoLectureClickListener(this);
    }
}
