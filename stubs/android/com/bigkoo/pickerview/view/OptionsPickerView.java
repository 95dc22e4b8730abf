/*
 * Stand-in for the picker library (Android-PickerView, com.bigkoo.pickerview), which no registry here
 * serves: one list of options on the first wheel. Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    /** options1, options2, options3. */
    private final WheelView[] wheels;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheels = initViews("options1", "options2", "options3");
    }

    /** One level of options: the first wheel shows them from the top, the other two are hidden. */
    public void setPicker(List<T> optionsItems) {
        wheels[0].setItems(optionsItems);
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(View.GONE);
        wheels[2].setVisibility(View.GONE);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
