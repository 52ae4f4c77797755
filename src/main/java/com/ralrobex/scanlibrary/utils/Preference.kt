package com.ralrobex.scanlibrary.utils

import com.tools.box.utils.PrefDelegate
import kotlin.properties.ReadWriteProperty

/** The scan library's name for the app's SharedPreferences delegate; ScanUtils.init gives it its Context. */
class Preference<T>(name: String, default: T) : ReadWriteProperty<Any?, T> by PrefDelegate(name, default)
