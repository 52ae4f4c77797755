/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served here): one column of options set
 * by setPicker; the tapped one goes to the listener as options1.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        options = optionsItems;
    }

    @Override
    protected CharSequence[] labels() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        return labels;
    }

    @Override
    protected void onPicked(AlertDialog dialog, int index) {
        if (listener != null) {
            listener.onOptionsSelect(index, 0, 0, dialog.getListView());
        }
    }
}
