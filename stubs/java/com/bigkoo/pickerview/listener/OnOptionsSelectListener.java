/*
 * Stand-in for Android-PickerView's listener (com.contrarywind:Android-PickerView, not served here):
 * the indices chosen in the option columns (only the first is used here) and the view clicked.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
