/*
 * Stand-in for the status container of the MultipleStatusView library (com.classic.common), which no
 * registry here serves: a RelativeLayout that shows the content it holds; loading, empty and error hide
 * the content behind one status text, as the library shows its status layouts. Only what the app calls.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView statusText;

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show("Loading…");
    }

    public void showEmpty() {
        show("No data");
    }

    public void showError() {
        show("Failed to load");
    }

    private void show(String text) {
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
