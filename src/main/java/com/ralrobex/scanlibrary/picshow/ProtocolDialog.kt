/*
 * A consent dialog about camera and storage permissions that cannot be dismissed by touching
 * outside it. Agree and cancel each notify the optional listener and then dismiss. The dismiss
 * listener finishes the host activity only when finish is true. Clicks made before setListener is
 * called only dismiss the dialog.
 */
package com.ralrobex.scanlibrary.picshow

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.ScanIds

class ProtocolDialog(private val mContext: Context, themeId: Int) : Dialog(mContext, themeId) {
    private var finish = false


    interface OnDialogClickListener {

        fun onCancel()

        fun onAgree()

    }

    private var listener: OnDialogClickListener? = null

    init {
        setupViews()
    }

    fun setupViews() {
        val rootView = LayoutInflater.from(mContext).inflate(LayoutIds.camera_dialog_layout, null)
        setContentView(rootView)
        // When finish is true, every dismissal, including agree and cancel, also finishes
        // mContext, which must then be an Activity.
        setOnDismissListener {
            if (finish) {
                (mContext as Activity).finish()
            }
        }
        //点击外部不可取消
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(ScanIds.protocol_content).setText("为了您正常使用该功能，我们将获取您的相机与存储权限")
        findViewById<TextView>(ScanIds.protocol_agree).setOnClickListener {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            listener?.onAgree()
            dismiss()
        }

        findViewById<TextView>(ScanIds.protocol_cancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setListener(listener: OnDialogClickListener) {
        this.listener = listener
    }

}
