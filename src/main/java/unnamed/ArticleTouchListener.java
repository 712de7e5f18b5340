/*
 * On a finger-lift touch, reads the saved lecture orientation from the fragment's user
 * preferences, defaulting to portrait. When that orientation is landscape and the fragment's
 * action bar background is GONE, it asks the fragment to show the landscape lecture title.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.ArticleLectureFragment;

public class ArticleTouchListener implements View.OnTouchListener {

    final ArticleLectureFragment fragment;

    public ArticleTouchListener(ArticleLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SharedPreferences sharedPreferences = fragment.getUserSharedPreferences();
            int orientation = sharedPreferences.getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
                fragment.showLandscapeLectureTitle();
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
