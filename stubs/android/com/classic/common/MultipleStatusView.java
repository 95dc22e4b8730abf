/*
 * Stand-in for the status container of the MultipleStatusView library (com.classic.common), which no
 * registry here serves: a RelativeLayout that shows the content it holds. Only what the app calls.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MultipleStatusView extends RelativeLayout {

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
