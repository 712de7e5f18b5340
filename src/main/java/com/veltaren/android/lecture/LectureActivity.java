/*
 * Hosts one lecture fragment chosen by its type string. The whole intent extras become the
 * fragment's arguments, so EXTRA_TITLE reaches LectureFragment.
 */
package com.veltaren.android.lecture;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Shows one lecture: the fragment for the type in the intent's extras, with the given title.
 */
public class LectureActivity extends Activity {

    public static final String EXTRA_TYPE = "lecture_type";
    public static final String EXTRA_TITLE = "lecture_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself; adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getStringExtra(EXTRA_TYPE));
            fragment.setArguments(getIntent().getExtras());
            // commitNow adds the fragment synchronously, before onCreate returns.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    private static Fragment createFragment(String type) {
        // The type must not be null, because a switch on a null String throws
        // NullPointerException; any other value not listed, such as "video", gives the plain video
        // fragment.
        switch (type) {
            case "article":
                return new ArticleLectureFragment();
            case "pdf":
                return new PDFLectureFragment();
            case "mashup":
                return new VideoMashupLectureFragment();
            default:
                return new VideoLectureFragment();
        }
    }
}
