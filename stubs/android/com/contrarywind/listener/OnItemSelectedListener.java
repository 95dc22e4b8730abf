/*
 * Stand-in for the wheel view of the picker library (Android-PickerView, com.contrarywind), which no
 * registry here serves. Only what the stand-in picker needs.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
