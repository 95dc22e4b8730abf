/*
 * Stand-in for the toast library (com.hjq.toast.ToastUtils), which no registry here serves: shows a plain
 * android.widget.Toast drawn in the style that was set. Only the members the app calls.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;

/**
 * Builds a TextView from the current style on each call and shows it as a short Toast on the main
 * thread, posting there when called from another thread.
 */
public final class ToastUtils {
    private static Application application;
    private static BlackToastStyle style = new BlackToastStyle();

    private ToastUtils() {}

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(BlackToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) return;
        Runnable showing = () -> {
            TextView view = new TextView(application);
            int padding = (int) (12 * application.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setText(text);
            view.setTextColor(style.getTextColor(application));
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize(application));
            view.setBackground(style.getBackgroundDrawable(application));
            Toast toast = new Toast(application);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) showing.run();
        else new Handler(Looper.getMainLooper()).post(showing);
    }

}
