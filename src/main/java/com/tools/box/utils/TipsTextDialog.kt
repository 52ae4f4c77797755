/*
 * A dialog that shows a message and hands that message to a listener on confirm. init inflates the
 * layout, keeps the text view with id dialog_input_text as tipsView, and binds the agree and
 * cancel views. setTips replaces that view's text. Confirm passes the view's current text to the
 * listener before dismissing, and cancel notifies the listener and dismisses.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tools.box.LayoutIds
import com.tools.box.ViewIds

class TipsTextDialog(private val context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var tipsView: TextView? = null
    private var listener: TipsTextDialogListener? = null
    private var finishActivityOnDismiss = false

    init { setupViews() }

    fun setupViews() {
        setContentView(LayoutInflater.from(context).inflate(LayoutIds.tips_text_dialog_layout, null))
        setOnDismissListener { onDismissed(it) }
        setCanceledOnTouchOutside(false)

        tipsView = findViewById(ViewIds.dialog_input_text)
        findViewById<TextView>(ViewIds.protocol_agree).setOnClickListener { onAgreeClick(it) }
        findViewById<TextView>(ViewIds.protocol_cancel).setOnClickListener { onCancelClick(it) }
    }

    private fun onDismissed(di: DialogInterface?) {
        if (finishActivityOnDismiss) (context as Activity).finish()
    }

    private fun onAgreeClick(view: View) {
        // If tipsView is null, tipsView?.text is null and toString() yields the string "null".
        listener?.onConfirm(tipsView?.text.toString())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    fun setListener(onDialogClickListener: TipsTextDialogListener) {
        listener = onDialogClickListener
    }

    fun setTips(tips: String) {
        // An empty tips leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(tips)) tipsView?.text = tips
    }

    interface TipsTextDialogListener {
        fun onCancel()
        fun onConfirm(text: String)
    }

}
