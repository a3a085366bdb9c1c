/*
 * Stands in for PickerView's OnTimeSelectListener: receives the picked date when the user
 * confirms the picker (the view argument is null in the stand-in).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
