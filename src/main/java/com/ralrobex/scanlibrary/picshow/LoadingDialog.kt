package com.ralrobex.scanlibrary.picshow

import android.app.Dialog
import android.content.Context
import com.tools.box.R

/** The spinner shown while a photo is being processed. */
class LoadingDialog(context: Context, themeId: Int) : Dialog(context, themeId) {
    init {
        setContentView(R.layout.loading_dialog_layout)
        setCanceledOnTouchOutside(false)
    }
}
