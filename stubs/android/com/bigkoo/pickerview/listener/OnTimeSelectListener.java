/*
 * Stand-in for the picker library (Android-PickerView, com.bigkoo.pickerview), which no registry here
 * serves. Only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
