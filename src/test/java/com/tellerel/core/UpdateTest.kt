/*
 * Tests UpdateChecker, UpdateAppActivity and the update dialog against the local server, which
 * offers versionCode 2. installedVersion edits the shadow package manager, so the app sees itself
 * as outdated (1) or current (2). Dialogs and toasts are read through Robolectric shadows, and
 * replies are awaited with waitFor. settle adds a fixed 300 ms wait, so replies to earlier calls
 * can land before counts are checked.
 */
package com.tellerel.core

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tellerel.core.activities.UpdateAppActivity
import com.tellerel.core.api.AppSettings
import com.tellerel.core.beans.Game
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.helper.UpdateChecker
import com.tellerel.core.ui.show
import com.tellerel.core.uis.AnimDownloadProgressButton
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // The server offers versionCode 2 (stubs/data/api.json); the app is 1 (manifest) unless raised here.
    private fun installedVersion(code: Long) {
        val app = RuntimeEnvironment.getApplication()
        // Changes the mutable package info the shadow package manager hands out, so later version
        // lookups in this test see the new code.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = code
    }

    // Lets calls made before the awaited one come back too
    private fun settle() {
        val end = System.currentTimeMillis() + 300
        waitFor { System.currentTimeMillis() > end }
    }

    private fun <T : View> latest(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun checkShowsTheOfferedUpdateInADialog() {
        TestServer.use()
        val activity = activity()
        // The installed version is 1 and the offered one is 2, so this check shows the update
        // dialog.
        UpdateChecker().checkUpdate(activity)
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("1. 新增视频评论\n\n2. 修复已知问题", latest<TextView>(R.id.tvDesc).text.toString().trim())
        // the server's constraint is false: cancel shows and closes
        latest<View>(R.id.tvCancel).performClick()
        waitFor { !dialog.isShowing }

        // A silent check still shows the dialog when an update exists, which makes two shown
        // dialogs.
        UpdateChecker().checkUpdateSilently(activity)
        waitFor { ShadowDialog.getShownDialogs().size == 2 }

        // A constraint of true hides the cancel button.
        activity.show(UpdateAppBean(update_log = "x", constraint = true))
        assertEquals(View.GONE, latest<View>(R.id.tvCancel).visibility)
    }

    @Test
    fun errorsToastUnlessSilentAndNamedProcessesMakeNoCall() {
        TestServer.use()
        installedVersion(2)
        val activity = activity()
        // Replaces the running-process list with a single entry named as given, with this
        // process's pid.
        fun process(name: String) = shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setProcesses(listOf(ActivityManager.RunningAppProcessInfo(name, Process.myPid(), null)))
        // Under the two other process names, checkUpdate makes no call, so neither adds a toast.
        process("com.example.first")
        UpdateChecker().checkUpdate(activity)
        process("com.example.second")
        UpdateChecker().checkUpdate(activity)
        process(activity.packageName)
        // Both version codes are now 2. The silent check reports nothing, and the plain check
        // gives the only toast.
        UpdateChecker().checkUpdateSilently(activity)
        UpdateChecker().checkUpdate(activity)
        waitFor { ShadowToast.shownToastCount() > 0 }
        settle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun updateScreenErrorToastsAndRefreshRechecks() {
        TestServer.use()
        installedVersion(2)
        // The screen checks on creation. The wait also needs the refresh to return to None before
        // the test continues.
        val activity = Robolectric.buildActivity(UpdateAppActivity::class.java).setup().get()
        val root = activity.findViewById<SmartRefreshLayout>(R.id.root)
        val version = activity.findViewById<TextView>(R.id.version)
        waitFor { ShadowToast.shownToastCount() > 0 && root.state == RefreshState.None }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        // When the app is up to date, the start button stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.start).visibility)

        installedVersion(1)
        // After the version is lowered, a refresh checks again and shows the installed and offered
        // version names.
        root.autoRefresh()
        waitFor { version.text.isNotEmpty() && root.state == RefreshState.None }
        assertEquals("1.0.0 -> 1.1.0", version.text.toString())
    }

    @Test
    fun updateButtonDownloadsTheApkAndAsksToInstallIt() {
        TestServer.use()
        val activity = activity()
        // the user allows this app to install packages (else AndPermission asks through its bridge service)
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        UpdateChecker().checkUpdate(activity)
        waitFor { ShadowDialog.getLatestDialog() != null }
        val button = latest<AnimDownloadProgressButton>(R.id.tvUpdate)
        button.performClick()
        // The button's text changes when the download completes, with progress at 100.
        waitFor { button.currentText == "安装" }
        assertEquals(100f, button.progress)
        // The file saved in AppSettings.downloadDir must match the served APK byte for byte.
        assertArrayEquals(File("stubs/data/app.apk").readBytes(), File(AppSettings.downloadDir, "app.apk").readBytes())
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("app.apk", install.data!!.lastPathSegment)
        // A finished download also stores a Game record for the package in LitePal.
        val games = { LitePal.where("packageName = ?", "com.tellerel.demo").find(Game::class.java) }
        assertEquals(1, games().size)

        // a finished download asks again and replaces the record
        button.performClick()
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(activity).nextStartedActivity.action)
        assertEquals(1, games().size)
    }
}
