/*
 * Stand-in for the picker library (Android-PickerView, com.bigkoo.pickerview), which no registry here
 * serves. Only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Handed the picker's custom layout right after it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
