package com.veltaren.android.lecture;

import android.view.View;
import android.widget.ImageView;

import unnamed.PdfLectureClickListener;

/**
 * Shows a PDF lecture page in an ImageView whose click listener is PdfLectureClickListener, given
 * this fragment.
 */
public class PDFLectureFragment extends LectureFragment {

    @Override
    protected View createLectureView() {
        ImageView pageView = new ImageView(getActivity());
        pageView.setOnClickListener(new PdfLectureClickListener(this));
        return pageView;
    }
}
