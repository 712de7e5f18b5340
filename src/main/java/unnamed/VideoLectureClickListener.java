/*
 * On click, shows the landscape lecture title when the saved orientation, defaulting to portrait,
 * is landscape and the action bar background is GONE. It then shows the playback controller if the
 * fragment has one.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.VideoLectureFragment;

public class VideoLectureClickListener implements View.OnClickListener {

    final VideoLectureFragment fragment;

    public VideoLectureClickListener(VideoLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = fragment.getUserSharedPreferences();
        int orientation = sharedPreferences.getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }
        // Show the playback controller
        if (fragment.controller != null) {
            fragment.controller.show();
        }
    }
}
