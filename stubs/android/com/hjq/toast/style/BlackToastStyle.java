/*
 * Stand-in for the toast library's black style (com.hjq.toast), which no registry here serves.
 * Only the members the app calls or overrides.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class BlackToastStyle {
    public int getTextColor(Context context) {
        return Color.WHITE;
    }

    public Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        return drawable;
    }

    public float getTextSize(Context context) {
        return 14 * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
