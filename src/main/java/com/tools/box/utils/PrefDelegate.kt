/*
 * Backs a Kotlin delegated property with one key in a private preferences file. The typed getter
 * or putter is chosen from the runtime type of the default or of the assigned value. Every
 * delegate shares the SharedPreferences held by the companion, so init has to run before any read
 * or write, or the lateinit access throws.
 */
package com.tools.box.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences under [name], [default] until first written.
 * AppConfig hands it the Context at start-up through `PrefDelegate.companion.init(context)`.
 */
class PrefDelegate<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        @JvmField
        val companion = this

        private lateinit var prefs: SharedPreferences

        fun init(context: Context) {
            prefs = context.applicationContext.getSharedPreferences("tools_box", Context.MODE_PRIVATE)
        }
    }

    /**
     * Int, Long, Float and Boolean defaults use their own getters. Anything else, a null default
     * included, is read as a String, so a default of 0 reads through getInt and a default of "x"
     * through getString.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> prefs.getInt(name, default)
        is Long -> prefs.getLong(name, default)
        is Float -> prefs.getFloat(name, default)
        is Boolean -> prefs.getBoolean(name, default)
        else -> prefs.getString(name, default as String?)
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The type comes from the value, so a null value goes through putString. The closing
        // apply() writes in the background.
        prefs.edit().apply {
            when (value) {
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                is Boolean -> putBoolean(name, value)
                else -> putString(name, value as String?)
            }
        }.apply()
    }
}
