/*
 * On click, reads the saved lecture orientation from the fragment's user preferences, defaulting
 * to portrait. It shows the landscape lecture title only when that orientation is landscape and
 * the action bar background is GONE.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.PDFLectureFragment;

public class PdfLectureClickListener implements View.OnClickListener {

    final PDFLectureFragment fragment;

    public PdfLectureClickListener(PDFLectureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = fragment.getUserSharedPreferences();
        int orientation = sharedPreferences.getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT);
        // Only GONE counts here; a VISIBLE or INVISIBLE background leaves the title as it is.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
        }
    }
}
