// Stand-in for com.gushenge.atools (its maker's library, not served): a property delegate kept in
// SharedPreferences (file "atools_preference" of MyApplication.instance) for String, Int, Long, Boolean and Float.
package com.gushenge.atools.util

import android.content.Context
import android.content.SharedPreferences
import com.tellerel.core.MyApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences
        get() = MyApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> throw IllegalArgumentException("Preference $key: unsupported type")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Preference $key: unsupported type")
        }
        editor.commit()
    }

    companion object {
        private const val FILE_NAME = "atools_preference"
    }
}
