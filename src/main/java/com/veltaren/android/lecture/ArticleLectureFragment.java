/*
 * Shows an article lecture in a WebView whose touch listener, ArticleTouchListener, is given this
 * fragment, as the base class requires.
 */
package com.veltaren.android.lecture;

import android.view.View;
import android.webkit.WebView;

import unnamed.ArticleTouchListener;

public class ArticleLectureFragment extends LectureFragment {

    @Override
    protected View createLectureView() {
        WebView webView = new WebView(getActivity());
        webView.setOnTouchListener(new ArticleTouchListener(this));
        return webView;
    }
}
