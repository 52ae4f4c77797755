package com.ralrobex.scanlibrary.utils

import android.app.Activity
import com.tools.box.utils.PrefDelegate

/** The scan library's start-up: the host screen hands Preference its Context. */
object ScanUtils {
    @JvmStatic
    fun init(activity: Activity) {
        PrefDelegate.init(activity)
    }
}
