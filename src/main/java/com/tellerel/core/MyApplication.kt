/*
 * onCreate sets instance first, so getContext works from anywhere afterward, then initializes
 * LitePal. Reading instance before that throws, since the lateinit is still unset.
 */
package com.tellerel.core

import android.app.Application
import android.content.Context
import org.litepal.LitePal

class MyApplication : Application() {
    companion object {
        lateinit var instance: MyApplication

        fun getContext(): Context = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
    }
}
