/*
 * A confirmation dialog with agree and cancel actions that reports the choice to an optional
 * listener. setupViews, called from init, fills in the fixed question text and binds both buttons,
 * and each button notifies the listener and then dismisses. It cannot be cancelled by the back key
 * or an outside touch. It closes only through these buttons or a direct dismiss call.
 */
package com.tools.box.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tools.box.LayoutIds
import com.tools.box.ViewIds

class RunTipsDialog(private val context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var listener: RunTipsDialogListener? = null
    private var finishActivityOnDismiss = false

    init { setupViews() }

    fun setupViews() {
        setContentView(LayoutInflater.from(context).inflate(LayoutIds.runtips_dialog_layout, null))
        setOnDismissListener { onDismissed(it) }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(ViewIds.protocol_content).text = "是否允许开始记步？"
        findViewById<TextView>(ViewIds.protocol_agree).setOnClickListener { onAgreeClick(it) }
        findViewById<TextView>(ViewIds.protocol_cancel).setOnClickListener { onCancelClick(it) }
    }

    private fun onDismissed(di: DialogInterface?) {
        if (finishActivityOnDismiss) (context as Activity).finish()
    }


    private fun onAgreeClick(view: View) {
        // Both click handlers call the listener before dismiss, so the dismiss listener runs after
        // it.
        listener?.onAgree()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    fun setListener(onDialogClickListener: RunTipsDialogListener) {
        listener = onDialogClickListener
    }

    interface RunTipsDialogListener {
        fun onCancel()
        fun onAgree()
    }

}
