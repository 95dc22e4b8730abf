/*
 * Stand-in for the picker library (Android-PickerView, com.bigkoo.pickerview), which no registry here
 * serves: lays out the picker (the app's custom layout or a plain one made in code) and shows it at the
 * bottom of a Dialog over the activity, or inside the decor view when one is set. Only what the app's
 * calls need.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    /** The picker itself: top bar and wheels. */
    protected ViewGroup contentContainer;
    /** The view that submitted, handed to the listener (the default layout's submit button, else null). */
    protected View clickView;
    private Dialog dialog;
    private FrameLayout overlay;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;
    }

    /** Hands the wheels' selection to the listener. */
    public abstract void returnData();

    /**
     * Inflates the custom layout and passes it to the CustomListener, or builds the default layout;
     * returns the wheels named by wheelIds (the ids the custom layouts use), in that order.
     */
    protected WheelView[] initViews(String... wheelIds) {
        WheelView[] wheels = new WheelView[wheelIds.length];
        if (mPickerOptions.customListener != null) {
            contentContainer = (ViewGroup) LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, null, false);
            mPickerOptions.customListener.customLayout(contentContainer);
            for (int i = 0; i < wheelIds.length; i++) {
                int id = context.getResources().getIdentifier(wheelIds[i], "id", context.getPackageName());
                wheels[i] = contentContainer.findViewById(id);
            }
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            LinearLayout topBar = new LinearLayout(context);
            topBar.setBackgroundColor(mPickerOptions.bgColorTitle);
            topBar.addView(topBarButton(mPickerOptions.textContentCancel, android.R.string.cancel,
                    mPickerOptions.textColorCancel, v -> dismiss()));
            topBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
            topBar.addView(topBarButton(mPickerOptions.textContentConfirm, android.R.string.ok,
                    mPickerOptions.textColorConfirm, v -> {
                        clickView = v;
                        returnData();
                        dismiss();
                    }));
            layout.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout wheelRow = new LinearLayout(context);
            for (int i = 0; i < wheels.length; i++) {
                wheels[i] = new WheelView(context);
                wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            layout.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer = layout;
        }
        for (WheelView wheel : wheels) {
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
        }
        return wheels;
    }

    private Button topBarButton(String text, int defaultText, int color, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setBackground(null);
        button.setAllCaps(false);
        if (text != null) {
            button.setText(text);
        } else {
            button.setText(defaultText);
        }
        button.setTextColor(color);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Nothing slides in or out here, unlike the library, which slides the picker up from the
     * bottom.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (mPickerOptions.decorView != null) {
            if (overlay == null) {
                overlay = new FrameLayout(context);
                overlay.setBackgroundColor(0x60000000);
                // A tap outside the picker dismisses it.
                overlay.setOnClickListener(v -> dismiss());
                contentContainer.setClickable(true);
                overlay.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            mPickerOptions.decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // With no decor view this stub uses a Dialog; the library shows the picker in the
            // activity's decor view instead.
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentContainer);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private boolean isShowing() {
        return (dialog != null && dialog.isShowing()) || (overlay != null && overlay.getParent() != null);
    }
}
