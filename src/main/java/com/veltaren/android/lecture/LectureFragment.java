/*
 * Base lecture screen that inflates the title bar and a container, then asks the subclass for the
 * lecture view. Each time the view is built it saves the current orientation under
 * LECTURE_ORIENTATION. In landscape the bar starts hidden, and showLandscapeLectureTitle, meant
 * for the subclasses' tap listeners, shows it again; nothing here hides it afterwards.
 */
package com.veltaren.android.lecture;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltaren.android.R;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.Constants;

/**
 * A lecture with its title bar. In landscape the bar is hidden, and a tap on the lecture shows it.
 */
public abstract class LectureFragment extends Fragment {

    /**
     * Null until onCreateView runs; the layout must make it a TextView, since it receives the
     * title.
     */
    public View mLectureActionBarBg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lecture, container, false);
        // getArguments must have been set, as LectureActivity does, or the title lookup fails.
        mLectureActionBarBg = view.findViewById(R.id.lecture_action_bar_bg);
        ((TextView) mLectureActionBarBg).setText(getArguments().getString(LectureActivity.EXTRA_TITLE));
        ((ViewGroup) view.findViewById(R.id.lecture_view)).addView(createLectureView());
        int orientation = getResources().getConfiguration().orientation;
        // commit writes synchronously, so the value is stored before the view is returned.
        getUserSharedPreferences().edit().putInt(Constants.LECTURE_ORIENTATION, orientation).commit();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLectureActionBarBg.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The view that shows the lecture, with its tap listener set.
     */
    protected abstract View createLectureView();

    public SharedPreferences getUserSharedPreferences() {
        return ((UdemyApplication) getActivity().getApplication()).getUserSharedPreferences();
    }

    public void showLandscapeLectureTitle() {
        // Works only after onCreateView has set the bar.
        mLectureActionBarBg.setVisibility(View.VISIBLE);
    }
}
