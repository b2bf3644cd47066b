package com.tellerel.core

import android.app.ActivityManager
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Process
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.CouponActivity
import com.tellerel.core.activities.GameDetailActivity
import com.tellerel.core.activities.LoginActivity
import com.tellerel.core.activities.PointsMallActivity
import com.tellerel.core.activities.TaskCenterActivity
import com.tellerel.core.api.AppSettings
import com.tellerel.core.beans.Nav
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.*
import com.tellerel.core.helper.ViewHelper.navClick
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun started(): Intent? = shadowOf(activity).nextStartedActivity

    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else listOf()

    private fun Dialog.texts() = window!!.decorView.all().filterIsInstance<TextView>().filter { it.text.isNotEmpty() }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun loginGateOpensLoginAndLoginSetsTheUser() {
        TestServer.use()
        var clicks = 0
        val button = View(activity).apply { setSafeClickListener(activity) { clicks++ } }
        button.performClick()
        assertEquals(0, clicks)
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        AppSettings.sub = "0"
        assertFalse(isUserLoggedIn())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fun submit(name: String, passwd: String) {
            login.findViewById<EditText>(R.id.etUserName).setText(name)
            login.findViewById<EditText>(R.id.etPassword).setText(passwd)
            login.findViewById<View>(R.id.btLogin).performClick()
        }
        submit("alice", "")
        assertEquals("请输入用户名和密码", toast())
        submit("alice", "bob456")
        waitFor { toast() == "用户名或密码错误" }
        submit("alice", "alice123")
        waitFor { login.isFinishing }
        assertEquals("1001", AppSettings.uid)
        assertTrue(isUserLoggedIn() && activity.checkLoginOrRedirect())
        button.performClick()
        assertEquals(1, clicks)
        assertNull(started())
    }

    @Test
    fun navClickGoesWhereItsTypeOrUrlSays() {
        TestServer.use()
        fun click(nav: Nav) = View(activity).apply { navClick(nav) }.performClick()
        click(Nav(login = 1, type = 314))
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        AppSettings.uid = "1001"
        click(Nav(1, "http://example.com/a", "页", 314))
        started()!!.let { assertEquals("http://example.com/a", it.getStringExtra("url")); assertEquals("页", it.getStringExtra("title")) }
        val web = mapOf(320 to "${ApiConfig.BASEURLV1}/?ct=app&ac=renwu&uid=1001&t=", 326 to "${ApiConfig.BASEURL}/?ct=h5apppay&uid=1001",
            327 to "${ApiConfig.BASEURL}/?ct=app&ac=shenqing&uid=1001&t=")
        web.forEach { (type, url) ->
            click(Nav(name = "任务", type = type))
            val intent = started()!!
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertTrue(intent.getStringExtra("url")!!.startsWith(url))
            assertEquals(mapOf(320 to "任务", 326 to "平台币充值", 327 to "返利申请")[type], intent.getStringExtra("title"))
        }
        val screens = mapOf(311 to BaseFragmentActivity::class.java, 325 to BaseFragmentActivity::class.java,
            314 to CouponActivity::class.java, 323 to PointsMallActivity::class.java, 324 to TaskCenterActivity::class.java)
        val firstRow = mapOf(314 to "满30减5 5", 323 to "10元代金券", 324 to "每日签到", 325 to "星河远征开服实录")
        screens.forEach { (type, screen) ->
            click(Nav(type = type))
            val intent = started()!!
            assertEquals(screen.name, intent.component!!.className)
            if (screen == BaseFragmentActivity::class.java) assertEquals(if (type == 311) 2 else 3, intent.getIntExtra("type", 0))
            val list = Robolectric.buildActivity(screen, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
            firstRow[type]?.let { row -> waitFor { list.all().any { it is TextView && it.text.toString() == row } } }
        }
        click(Nav(type = 999))
        assertNull(started())
    }

    @Test
    fun openGameDetailShowsTheGameOrToasts() {
        TestServer.use()
        activity.openGameDetailFromActivity("2")
        assertEquals("2", AppSettings.gid)
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, started()).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tvName).text.toString() == "剑影江湖" }
        activity.openGameDetailFromContext(null)
        assertEquals("打开失败,游戏不存在", toast())
        assertNull(started())
    }

    @Test
    fun dialogsShowTheirPartsAndButtonsClose() {
        var yes = 0
        val options = activity.showOptionsDialogFromActivity("标题", "正文", "同意", "取消") { yesButton { yes++ } }
        assertEquals(listOf("标题", "正文", "取消", "同意"), options.texts().map { it.text.toString() })
        options.texts().first { it.text == "同意" }.performClick()
        assertEquals(1, yes)
        assertFalse(options.isShowing)
        val web = activity.showWebDialogFromActivity("公告", null, "同意", "取消") {}
        val page = web.window!!.decorView.all().filterIsInstance<WebView>().single()
        assertEquals(ApiConfig.BASEURL + "/?ct=trade&ac=Notice&app=1", shadowOf(page).lastLoadedUrl)
        web.texts().first { it is Button && it.text == "取消" }.performClick()
        assertFalse(web.isShowing)
        val loading = activity.showLoadingDialog()
        assertTrue(loading.isShowing && !shadowOf(loading).isCancelable)
        assertEquals(1, loading.window!!.decorView.all().filterIsInstance<ProgressBar>().size)
    }

    @Test
    fun bannersOpenAtTheIndexAndATapCloses() {
        fun check(count: Int, index: Int) {
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            val banner = dialog.window!!.decorView.all().filterIsInstance<BannerViewPager<*, *>>().single()
            assertEquals(index, banner.getCurrentItem())
            val pages = banner.all().filterIsInstance<RecyclerView>().single()
            assertEquals(count, pages.adapter!!.itemCount)
            waitFor { pages.findViewHolderForAdapterPosition(index) != null }
            pages.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            assertFalse(dialog.isShowing)
        }
        activity.showImageBanner(arrayListOf("http://img.example/1.png", "http://img.example/2.png", "http://img.example/3.png"), 2)
        check(3, 2)
        activity.showUriBanner(arrayListOf(Uri.parse("file:///a.png"), Uri.parse("file:///b.png")), 1)
        check(2, 1)
    }

    @Test
    fun qrCodeDecodesBackToTheUrl() {
        val url = "http://example.com/invite?code=t6"
        val bitmap = createQrCode(url)!!
        assertEquals(300, bitmap.width)
        assertEquals(300, bitmap.height)
        val pixels = IntArray(300 * 300).also { bitmap.getPixels(it, 0, 300, 0, 0, 300, 300) }
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels)))).text)
        assertNull(createQrCode(""))
        assertNull(createQrCode(null))
    }

    @Test
    fun shareAndOneKeyLoginGoThroughTheirLibraries() {
        activity.shareWebLinkFromActivity("标题", "内容", "http://img.example/i.png", "http://example.com/s")
        val share = ShareAction.getLastOpened()
        assertEquals("http://example.com/s", share.media.toUrl())
        assertEquals("标题 内容", share.media.title + " " + share.media.description)
        assertEquals(listOf(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE), share.displayList)
        assertEquals("分享", share.boardConfig.titleText)
        val config: JVerifyUIConfig = activity.getJVerifyUIConfig()
        assertEquals("手机号一键登录", config.navText)
        assertEquals(activity.getColor(R.color.colorPrimary), config.numberColor)
    }

    @Test
    fun apkChannelEntrySetsSubAndCoidTakesTheInviteCode() {
        TestServer.use()
        val apk = File(Files.createTempDirectory("apk").toFile(), "app.apk")
        ZipOutputStream(apk.outputStream()).use { zip -> listOf("META-INF/qd_15", "META-INF/coid_0").forEach { zip.putNextEntry(ZipEntry(it)); zip.closeEntry() } }
        activity.applicationInfo.sourceDir = apk.path
        activity.readApkMetaChannel("qd")
        assertEquals("15", AppSettings.sub)
        activity.readApkMetaChannel("none")
        assertEquals("15", AppSettings.sub)
        "coid_77".copyToClipboard()
        activity.readApkMetaChannel("coid")
        assertEquals("77", AppSettings.sub)
        "hello".copyToClipboard()
        activity.readApkMetaChannel("coid")
        waitFor { AppSettings.sub == "88" }
    }

    @Test
    fun deviceAndViewHelpersDoWhatTheySay() {
        val dir = Files.createTempDirectory("copy").toFile()
        File(dir, "a").writeText("data")
        assertTrue(copyFile("$dir/a", "$dir/b"))
        assertEquals("data", File(dir, "b").readText())
        assertFalse(copyFile("$dir/none", "$dir/c"))

        "copied".copyToClipboard()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copied", clipboard.primaryClip!!.getItemAt(0).text)

        showToast("hi")
        showToast(" ")
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("hi", toast())

        val connectivity = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        assertTrue(activity.isNetworkConnected())
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED))
        assertFalse(activity.isNetworkConnected())

        assertFalse(activity.isAppProcessInActivity())
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setProcesses(listOf(ActivityManager.RunningAppProcessInfo("a94sy.bjkyzh.combo", Process.myPid(), null)))
        assertTrue(activity.isAppProcessInContext())

        assertEquals("android.resource://com.tellerel.core/drawable/video_like1", activity.getUriFromResourceId(R.drawable.video_like1).toString())

        val bitmap = ViewHelper.getBitmapFromResource(activity, R.drawable.video_like1)
        assertEquals(activity.getDrawable(R.drawable.video_like1)!!.intrinsicWidth, bitmap.width)
        val jpeg = Base64.decode(bitmapToBase64(bitmap), Base64.DEFAULT)
        assertEquals(bitmap.height, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).height)

        val metrics = activity.resources.displayMetrics
        mapOf(320 to 20, 480 to 30, 640 to 40, 380 to 30).forEach { (dpi, scaled) ->
            metrics.densityDpi = dpi
            assertEquals(scaled, ViewHelper.scaleForDensity(activity, 10))
        }
        val view = View(activity).apply { layoutParams = FrameLayout.LayoutParams(1, 1) }
        ViewHelper.setMargins(view, 1, 2, 3, 4)
        assertEquals(listOf(1, 2, 3, 4), (view.layoutParams as FrameLayout.LayoutParams).run { listOf(leftMargin, topMargin, rightMargin, bottomMargin) })
        assertTrue(ViewHelper.getStatusBarHeight(activity) > 0)
        RuntimeEnvironment.setQualifiers("+xxhdpi")
        ViewHelper.setLayoutHeight(view, 50)
        ViewHelper.setLayoutWidth(view, 20)
        assertEquals(listOf(60, 150), view.layoutParams.run { listOf(width, height) })
    }
}
