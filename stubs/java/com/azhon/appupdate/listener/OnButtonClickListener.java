/*
 * Stands in for AppUpdate's OnButtonClickListener: told which button of the update dialog was
 * pressed (0 update, 1 cancel).
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    void onButtonClick(int id);
}
