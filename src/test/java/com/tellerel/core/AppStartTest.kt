package com.tellerel.core

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tellerel.core.activities.UpdateAppActivity
import com.tellerel.core.api.AppSettings
import com.tellerel.core.config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndSettingsLiveInSharedPreferences() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MyApplication.instance)
        assertSame(app, MyApplication.getContext())

        AppSettings.uid = "1001"
        AppSettings.selectNetwork = true
        ApiConfig.BASEURL = "http://127.0.0.1:1"
        val prefs = app.getSharedPreferences("atools_preference", Context.MODE_PRIVATE)
        assertEquals("1001", prefs.getString("5", null))
        assertEquals(true, prefs.getBoolean("11", false))
        assertEquals("http://127.0.0.1:1", prefs.getString("BASEURL", null))
        // what another process wrote reads back through the settings
        prefs.edit().putString("6", "88").putInt("18", 3).commit()
        assertEquals("88", AppSettings.sub)
        assertEquals(3, AppSettings.Sort)
    }

    @Test
    fun updateScreenStartsAndShowsTheOffer() {
        TestServer.use()
        val activity = Robolectric.buildActivity(UpdateAppActivity::class.java).setup().get()
        val version = activity.findViewById<TextView>(R.id.version)
        waitFor { version.text.isNotEmpty() }
        assertEquals("App更新", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("1.0.0 -> 1.1.0", version.text.toString())
        assertEquals("1 -> 2", activity.findViewById<TextView>(R.id.versionCode).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.start).visibility)
        activity.findViewById<View>(R.id.close).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
