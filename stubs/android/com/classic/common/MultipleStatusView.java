/*
 * Stand-in for the status view library's MultipleStatusView (com.classic.common), which no registry
 * here serves. A FrameLayout whose children declared in XML are the content; the other states hide
 * the content and show one status text instead, as the library shows its own status layouts.
 * Only the members the app calls.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;

    private TextView statusText;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    public void showLoading() {
        show(STATUS_LOADING, "Loading…");
    }

    public void showEmpty() {
        show(STATUS_EMPTY, "No data");
    }

    public void showError() {
        show(STATUS_ERROR, "Failed to load");
    }

    private void show(int status, String text) {
        viewStatus = status;
        if (statusText == null && text != null) {
            statusText = new TextView(getContext());
            statusText.setGravity(Gravity.CENTER);
            addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == statusText) == (text != null) ? View.VISIBLE : View.GONE);
        }
        if (text != null) statusText.setText(text);
    }
}
