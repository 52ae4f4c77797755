/*
 * Stand-in for Android-PickerView's BasePickerView (not served here): show() opens the picker as a
 * dialog listing the options; a tap on one picks it and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

public abstract class BasePickerView {
    protected final Context context;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** The labels shown, one a row. */
    protected abstract CharSequence[] labels();

    /** Row [index] was tapped. */
    protected abstract void onPicked(AlertDialog dialog, int index);

    public void show() {
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(context)
                .setItems(labels(), (d, which) -> onPicked(dialog[0], which))
                .create();
        dialog[0].show();
    }
}
