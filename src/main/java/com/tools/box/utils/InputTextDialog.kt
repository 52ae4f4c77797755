/*
 * A modal dialog that collects a line of text and reports the user's choice to an optional
 * listener set through setListener. Construction inflates the layout and binds the confirm and
 * cancel views. Confirm passes the EditText's current text to the listener, cancel only notifies
 * it, and both then dismiss. A dismiss finishes the hosting activity only when
 * finishActivityOnDismiss is true.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tools.box.LayoutIds
import com.tools.box.ViewIds

class InputTextDialog(private val context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var listener: InputTextDialogListener? = null
    private var finishActivityOnDismiss = false

    init { setupViews() }

    fun setupViews() {
        setContentView(LayoutInflater.from(context).inflate(LayoutIds.input_text_dialog_layout, null))
        setOnDismissListener { onDismissed(it) }
        setCanceledOnTouchOutside(false)

        val inputText = findViewById<EditText>(ViewIds.dialog_input_text)
        findViewById<TextView>(ViewIds.protocol_agree).setOnClickListener { onAgreeClick(inputText, it) }
        findViewById<TextView>(ViewIds.protocol_cancel).setOnClickListener { onCancelClick(it) }
    }

    private fun onDismissed(di: DialogInterface?) {
        // Finishing requires the constructing context to be an Activity; any other context makes
        // this cast throw.
        if (finishActivityOnDismiss) (context as Activity).finish()
    }


    private fun onAgreeClick(text: EditText, view: View) {
        listener?.onConfirm(text.text.toString())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    fun setListener(onDialogClickListener: InputTextDialogListener) {
        listener = onDialogClickListener
    }

    interface InputTextDialogListener {
        fun onCancel()
        fun onConfirm(text: String)
    }

}
