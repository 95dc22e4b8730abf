/*
 * Stand-in for the picker library (Android-PickerView, com.bigkoo.pickerview), which no registry here
 * serves: the settings a builder collects and its picker view reads. Only what the app's calls need.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Custom layout; 0 makes the picker build its plain default layout in code. */
    public int layoutRes;
    public CustomListener customListener;
    /** When set, the picker is shown inside this view group instead of in a Dialog. */
    public ViewGroup decorView;

    // Top bar of the default layout (a custom layout brings its own).
    public String textContentConfirm;
    public String textContentCancel;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;

    // Wheels.
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean isCenterLabel;

    /** Time picker: which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Time picker: label of each wheel, null for none. */
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
