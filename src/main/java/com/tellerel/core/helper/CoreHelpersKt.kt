/*
 * Shared Android helpers used across the app: file copy, process checks, hashing and AES encoding
 * for requests, clipboard, toasts, sharing, QR codes, dialogs, image viewers, vibration and a
 * Retrofit service factory. Several helpers communicate through top-level state rather than return
 * values. `deviceId` must be filled by `loadDeviceId` before `sign` produces request signatures
 * that include it. `currentDialog` lets the small-list adapter dismiss the dialog that
 * `showSmallListDialog` opened. `AppSettings` carries the login uid, the selected game id and the
 * invite/channel code between these helpers and the screens they open. Most public functions are
 * thin Activity/Context/Fragment wrappers around one private implementation.
 */
package com.tellerel.core.helper

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.tellerel.core.MyApplication
import com.tellerel.core.R
import com.tellerel.core.activities.GameDetailActivity
import com.tellerel.core.activities.LoginActivity
import com.tellerel.core.adapters.BannerImageAdapter
import com.tellerel.core.adapters.ReViewImageViewHolder
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.ApiService
import com.tellerel.core.beans.Banner
import com.tellerel.core.beans.Game
import com.tellerel.core.beans.Small
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.http.UserRequest
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.listener.DealDetailRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.zhpan.bannerview.BannerViewPager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import download.core.manager.DownloadTask
import okhttp3.OkHttpClient
import org.jetbrains.anko.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.litepal.LitePal
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Hashtable
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

// Asks to install the downloaded package and replaces the stored game record for it
private fun saveInstalledGame(context: Context, task: DownloadTask) {
    // The permission callbacks are empty, so the record below is written right after the install
    // prompt starts, whether or not the user installs.
    com.yanzhenjie.permission.AndPermission.with(context).install().file(File(task.filePath)).onGranted { }.onDenied { }.start()

    // Parses the downloaded archive itself, not an installed app; it returns null when the file is
    // not a readable APK, and then nothing is stored.
    val packageInfo = context.packageManager.getPackageArchiveInfo(task.filePath, PackageManager.GET_ACTIVITIES)
    if (packageInfo != null) {
        // Removes every existing row for this package first, so at most one `Game` row per package
        // name remains after each download.
        val results = LitePal.where("packageName = ?", packageInfo.packageName).find(Game::class.java)
        for (item in results) {
            item.delete()
        }
        val record = Game()
        record.packageName = packageInfo.applicationInfo.packageName
        record.aurl = task.url
        record.save()
    }
}

/**
 * Context wrapper so callers can write `context.saveDownloadedGame(task)`.
 */
fun Context.saveDownloadedGame(task: DownloadTask) = saveInstalledGame(this, task)

/**
 * Returns false when the source is missing, is a directory or cannot be read; a null path or any
 * I/O error throws inside the try, is printed, and also yields false. An existing destination file
 * is overwritten.
 */
fun copyFile(oldPath: String?, newPath: String?): Boolean {
    try {
        val oldFile = File(oldPath!!)
        if (!oldFile.exists()) {
            return false
        } else if (!oldFile.isFile) {
            return false
        } else if (!oldFile.canRead()) {
            return false
        }

        FileInputStream(oldPath).use { input ->
            FileOutputStream(newPath!!).use { output ->
                val buffer = ByteArray(1024)
                var n: Int
                // `also` assigns the byte count to `n` inside the condition; `read` returns -1
                // only at end of stream, and a short last chunk is written using `n`, not the
                // buffer size.
                while (input.read(buffer).also { n = it } != -1) {
                    output.write(buffer, 0, n)
                }
                output.flush()
            }
        }
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * The three wrappers share one check; the Fragment version needs an attached fragment because of
 * `requireContext()`.
 */
fun Activity.isAppProcessInActivity() = isAppProcessName(this)

fun Context.isAppProcessInContext() = isAppProcessName(this)

fun Fragment.isAppProcessInFragment() = isAppProcessName(requireContext())

// Whether the current process name is one of the app's known process names
private fun isAppProcessName(context: Context): Boolean {
    // A null name (process not found in the running list) matches none of the constants, so the
    // result is false.
    val processName = currentProcessName(context)
    return (processName == packageNameHwan
            || processName == packageNameSy
            || processName == packageNameH5)
}

// The name of the process this code runs in; applicationInfo.processName is only the app's default
internal fun currentProcessName(context: Context): String? =
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        ?.firstOrNull { it.pid == Process.myPid() }?.processName

/**
 * True once `loadDeviceId` has stored a non-empty value in the shared `deviceId`.
 */
fun hasDeviceId(): Boolean = deviceId != ""

/**
 * Caches the result in the top-level `deviceId`, which `sign` appends to every signature, so call
 * this before signing requests.
 */
fun loadDeviceId(): String {
    deviceId = com.gushenge.atools.e.a_2.c.f().toString()
    return deviceId
}

/**
 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
inline fun View.setViewVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

// Only the mobile network is checked; an unknown state counts as connected
inline fun Activity.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
    // Null info (for example, a device with no mobile network type) gives `null != false`, which
    // is true; only an explicit false from the platform returns false.
    return networkInfo?.isConnectedOrConnecting != false
}

private fun getResourceUri(context: Context, resId: Int): Uri {
    val resources = context.resources
    return Uri.parse("android.resource://${resources.getResourcePackageName(resId)}/${resources.getResourceTypeName(resId)}/${resources.getResourceEntryName(resId)}")
}

// AES/ECB encryption of the text; '+' in the encoded result is replaced by '_'
@Throws(Exception::class)
fun aesEncrypt(sSrc: String): String {
    // `SecretKeySpec` accepts any length, but `cipher.init` throws unless the key is 16, 24 or 32
    // bytes long.
    val sKey = "AES_KEY_16_BYTES"
    val raw = sKey.toByteArray()
    val skeySpec = SecretKeySpec(raw, "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
    // `toByteArray()` uses UTF-8, and PKCS5 padding rounds the output up to whole 16-byte blocks:
    // 5 input bytes give 16, 16 give 32.
    val encryptedBytes = cipher.doFinal(sSrc.toByteArray())
    val aesCrypt = org.apache.commons.codec.binary.Base64().encodeToString(encryptedBytes)
    // Only '+' is changed, so an encoded result such as "ab+c/d==" comes back as "ab_c/d==", with
    // '/' and '=' kept.
    return aesCrypt.replace("+", "_")
}

// Request signature: MD5 of the joined values, the device id and the salt
fun sign(vararg string: String): String {
    // Values are joined in argument order with no separator, so `sign("a","bc")` and
    // `sign("ab","c")` both hash "abc" plus the device id and salt.
    var joined = ""
    for (s in string) {
        joined += s
    }
    // `deviceId` is read at call time; before `loadDeviceId` has run it is empty and the signature
    // covers only the values and the salt.
    return md5(joined + deviceId + "SIGN_SALT_PLACEHOLDER")
}

/**
 * Only the length is checked: any 11-character string passes, whatever its characters.
 */
fun isPhoneNumber(phone: String): Boolean {
    return phone.isNotEmpty() && phone.length == 11
}

/**
 * Produces the 32-character lowercase hex MD5 of the UTF-8 bytes, or an empty string if the
 * platform lacks MD5.
 */
fun md5(string: String): String {
    return try {
        val instance = MessageDigest.getInstance("MD5")
        val digest = instance.digest(string.toByteArray())
        val sb = StringBuffer()
        for (b in digest) {
            // Masking turns the signed byte into 0..255, for example -1 becomes 255 and then "ff"
            // instead of a negative hex value.
            val i = (b.toInt() and 0xff)
            var hexString = Integer.toHexString(i)
            // Single-digit values are left-padded, so byte 0x0a gives "0a" and every byte
            // contributes exactly two characters.
            if (hexString.length < 2) {
                hexString = "0$hexString"
            }
            sb.append(hexString)
        }
        sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    }
}

fun bitmapToBase64(bitmap: Bitmap): String {
    val byteArrayOs = ByteArrayOutputStream()
    return try {
        // JPEG at quality 50, so transparency is lost and the image is lossy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOs)
        byteArrayOs.flush()
        byteArrayOs.close()
        // `close()` on a ByteArrayOutputStream has no effect, so the bytes are still readable;
        // `Base64.DEFAULT` inserts line breaks into long output.
        Base64.encodeToString(byteArrayOs.toByteArray(), Base64.DEFAULT)
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    } finally {
        try {
            byteArrayOs.flush()
            byteArrayOs.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

fun Activity.saveBitmapToGallery(image: Bitmap, title: String, callback: () -> Unit) {
    // `insertImage` returns null on failure, but the result is not checked and the callback always
    // runs.
    MediaStore.Images.Media.insertImage(contentResolver, image, title, "")
    callback()
}

fun String.copyToClipboard() {
    val cmb = MyApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Uses the application context, so it works without an Activity; the clip label is just the
    // current time in milliseconds.
    cmb.setPrimaryClip(ClipData.newPlainText(System.currentTimeMillis().toString(), this))
}

/**
 * Clicks from a logged-out user open `LoginActivity` instead of running the listener; there is no
 * time-based guard against repeated taps.
 */
fun View.setSafeClickListener(context: Context, listener: (View) -> Unit) {
    setOnClickListener { view ->
        if (context.checkLoginOrRedirect()) {
            listener(view)
        }
    }
}

fun showToast(message: Any?) {
    // Blank messages are skipped; the text is shown through the application context, so no
    // Activity is needed.
    if (message.toString().isNotBlank()) {
        val toast = Toast.makeText(MyApplication.instance, message.toString(), Toast.LENGTH_SHORT)
        toast.show()
    }
}

/**
 * Always returns true; callers get no real check from it.
 */
fun Context.canUseFeature(): Boolean = true

/**
 * Delegates to the Context check; needs the fragment to be attached because of
 * `requireActivity()`.
 */
inline fun Fragment.checkLoginOrRedirectFromFragment(): Boolean = requireActivity().checkLoginOrRedirect()

fun Activity.shareWebLinkFromActivity(title: String, content: String, image: String, url: String) {
    shareWeb(this, title, content, image, url)
}

/**
 * Builds a share board with circular icons and a light grey background, then shares one web link
 * (title, description, thumbnail from `image`) to the four listed targets.
 */
private fun shareWeb(activity: Activity, title: String, content: String, image: String, url: String) {
    val shareBoardConfig = ShareBoardConfig()
    shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR)
    shareBoardConfig.setCancelButtonBackground(Color.rgb(240, 244, 246))
    shareBoardConfig.setShareboardBackgroundColor(Color.rgb(240, 244, 246))
    shareBoardConfig.setIndicatorVisibility(false)
    shareBoardConfig.setTitleText("分享")

    // `image` is passed as a string, so it is treated as a URL for the thumbnail.
    val imageUrl = UMImage(activity, image)
    val web = UMWeb(url)
    web.setTitle(title)
    web.setThumb(imageUrl)
    web.setDescription(content)
    ShareAction(activity)
            .withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
            .open(shareBoardConfig)
}

fun Fragment.shareWebLinkFromFragment(title: String, content: String, image: String, url: String) {
    shareWeb(requireActivity(), title, content, image, url)
}

/**
 * Returns null for a null or empty text or when encoding fails; otherwise a 300x300 black-on-white
 * bitmap.
 */
fun createQrCode(url: String?): Bitmap? {
    val QR_WIDTH = 300
    val QR_HEIGHT = 300
    return try {
        if (url.isNullOrEmpty()) {
            return null
        }
        val hints = Hashtable<EncodeHintType, String>()
        // UTF-8 hint, so non-ASCII text in the URL is encoded correctly.
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        val bitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints)
        val pixels = IntArray(QR_WIDTH * QR_HEIGHT)
        for (y in 0 until QR_HEIGHT) {
            for (x in 0 until QR_WIDTH) {
                if (bitMatrix.get(x, y)) {
                    // Row-major index: module (x=5, y=2) goes to pixel 2*300+5 = 605.
                    pixels[y * QR_WIDTH + x] = Color.BLACK
                } else {
                    pixels[y * QR_WIDTH + x] = Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT)
        bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    }
}

/**
 * The dialog is already shown and cannot be cancelled by the user, so the caller must keep it and
 * call `dismiss()`.
 */
fun Context.showLoadingDialog(): AlertDialog = createLoadingDialog()

fun Fragment.showLoadingDialogFromFragment(): AlertDialog {
    return requireContext().createLoadingDialog()
}

private fun Context.createLoadingDialog(): AlertDialog {
    val dialog = AlertDialog.Builder(this, R.style.BDAlertDialog)
            .setView(
                    UI {
                        verticalLayout {
                            padding = dip(10)

                            progressBar {
                                // The progress bar is 50x50 dp and centred inside a layout with 10
                                // dp padding.
                                progressDrawable = resources.getDrawable(R.drawable.loading_drawable)
                            }.lparams(dip(50), dip(50)) {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }
                    }.view
            ).create()
    // `setCancelable(false)` after `show()` still applies, blocking back-press and outside-tap
    // dismissal.
    dialog.show()
    dialog.setCancelable(false)
    return dialog
}

fun Activity.openGameDetailFromActivity(gidText: String?) {
    openGameDetail(this, gidText)
}

/**
 * The game id is handed over through the shared `AppSettings.gid` instead of an Intent extra, so
 * it is written before the activity starts; a null id only shows a "game does not exist" toast.
 */
private fun openGameDetail(context: Context, gidText: String?) {
    if (gidText != null) {
        AppSettings.gid = gidText
        context.startActivity(Intent(context, GameDetailActivity::class.java))
    }
    if (gidText == null) {
        Toast.makeText(context, "打开失败,游戏不存在", Toast.LENGTH_SHORT).show()
    }
}

fun Context.openGameDetailFromContext(gidText: String?) = openGameDetail(this, gidText)

/**
 * Uses the fragment's Activity, so the fragment must be attached.
 */
fun Fragment.openGameDetailFromFragment(gidText: String?) = openGameDetail(requireActivity(), gidText)

/**
 * Login state is simply a non-empty `AppSettings.uid`; `checkLoginOrRedirect` uses the same rule.
 */
fun isUserLoggedIn(): Boolean {
    return AppSettings.uid.isNotEmpty()
}

/**
 * Builds the list shown by `showSmallListDialog`; pull-to-refresh and load-more are turned off, so
 * the refresh layout only wraps the list.
 */
private fun createSmallListView(activity: Activity, data: ArrayList<Small.Data>, callback: (Int) -> Unit): View {
    val view = View.inflate(activity, R.layout.recyclerview, null)
    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.root)
    refreshLayout.setEnableRefresh(false)
    refreshLayout.setEnableLoadMore(false)
    recyclerView.layoutManager = LinearLayoutManager(activity)
    val adapter = SmallListAdapter(android.R.layout.simple_list_item_1, data)
    recyclerView.adapter = adapter
    // A tap reports the position and then dismisses whatever `currentDialog` holds, so this view
    // only closes itself when it was shown through `showSmallListDialog`.
    adapter.setOnItemClickListener { _, _, position ->
        callback(position)
        currentDialog?.dismiss()
    }
    return view
}

/**
 * Overwrites `currentDialog` without dismissing a previous one; the dialog can only close through
 * a list selection, since it is not cancelable.
 */
fun Activity.showSmallListDialog(array: ArrayList<Small.Data>, callback: (Int) -> Unit) {
    currentDialog = AlertDialog.Builder(this, R.style.kyzhGuestLoginDialog)
            .setView(createSmallListView(this, array, callback))
            .setCancelable(false)
            .create()
    currentDialog?.show()
}

// Takes the invite code from a "coid_<code>" clipboard text, otherwise falls back to getMemberId
private fun copyInviteCodeFromClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
        val primaryClip = clipboard.primaryClip
        // With no clip, the count defaults to 1 and the single iteration is skipped by `continue`,
        // leaving `ids` empty so the member-id path runs.
        val itemCount = primaryClip?.itemCount ?: 1
        val ids = arrayListOf<String>()
        for (i in 0 until itemCount) {
            val item = primaryClip?.getItemAt(i) ?: continue
            // Matches "coid_" anywhere in the text, and only the first matching item is used.
            if (item.text.contains("coid_")) {
                ids.add(item.text.toString())
            }
        }
        if (ids.isNotEmpty()) {
            // Takes the piece after the first underscore: "coid_123" gives "123", and "abc
            // coid_77" splits into "abc coid" and "77", giving "77".
            AppSettings.sub = ids[0].split("_")[1]
        } else {
            // The callback receives the id as its receiver `this` and stores it as the invite
            // code.
            UserRequest.getMemberId { AppSettings.sub = this }
        }
    } else {
        UserRequest.getMemberId { AppSettings.sub = this }
    }
}

/**
 * Opens `LoginActivity` as a side effect when no uid is stored, and returns false so callers skip
 * the protected action.
 */
fun Context.checkLoginOrRedirect(): Boolean {
    return if (AppSettings.uid.isNotEmpty()) {
        true
    } else {
        startActivity(Intent(this, LoginActivity::class.java))
        false
    }
}

/**
 * Login-page styling for the one-tap phone login: white navigation bar with dark status icons,
 * primary-colour number and privacy links, and the privacy box pre-checked; "back" and "button_bg"
 * are image names the SDK resolves.
 */
fun Activity.getJVerifyUIConfig(): JVerifyUIConfig {
    return JVerifyUIConfig.Builder()
            .setStatusBarColorWithNav(true)
            .setNavColor(Color.WHITE)
            .setNavText("手机号一键登录")
            .setStatusBarDarkMode(true)
            .setNavTextColor(Color.parseColor("#333333"))
            .setNavReturnImgPath("back")
            .setNavReturnBtnWidth(20).setNavReturnBtnHeight(20)
            .setLogBtnImgPath("button_bg")
            .setPrivacyState(true)
            .setAppPrivacyColor(Color.parseColor("#333333"), ContextCompat.getColor(this, R.color.colorPrimary))
            .setNumberColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .build()
}

// Reads the channel value carried in a META-INF entry name of the installed APK
private fun readApkMetaChannelFromActivity(activity: Activity, channel: String) {
    try {
        // For channel "coid" the prefix is "META-INF/coid_", so an entry named "META-INF/coid_42"
        // sets `AppSettings.sub` to "42".
        val prefix = "META-INF/${channel}_"
        ZipFile(activity.applicationInfo.sourceDir).use {
            val entries = it.entries()
            while (entries.hasMoreElements()) {
                val name = entries.nextElement().name
                // Every matching entry overwrites `sub`, so when several match, the last one in
                // zip order wins.
                if (name.contains(prefix)) {
                    AppSettings.sub = name.replace(prefix, "")
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // The clipboard fallback runs only for "coid", and only when no entry changed `sub` from "0",
    // including after a failed zip read.
    if ("coid" == channel && AppSettings.sub == "0") {
        copyInviteCodeFromClipboard(activity)
    }
}

fun Activity.readApkMetaChannel(channel: String) = readApkMetaChannelFromActivity(this, channel)

private fun vibrate(context: Context, milliseconds: Long) {
    // Android 8.0 (API 26) and above use `VibrationEffect` with the default amplitude; older
    // versions use the duration-only call.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(milliseconds)
    } else {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

fun Activity.vibrateFromActivity(milliseconds: Long) = vibrate(this, milliseconds)

fun Context.vibrateFromContext(milliseconds: Long) = vibrate(this, milliseconds)

fun Fragment.vibrateFromFragment(milliseconds: Long) = vibrate(requireActivity(), milliseconds)

fun Context.getUriFromResourceId(resourceId: Int): Uri = getResourceUri(this, resourceId)

fun Activity.getUriFromResourceId(resourceId: Int): Uri = getResourceUri(this, resourceId)

fun Fragment.getUriFromResourceId(resourceId: Int): Uri = getResourceUri(requireContext(), resourceId)

/**
 * The lambda configures a fresh `DealDetailRequest`, which is passed as the `ActionCallback` whose
 * `onOk`/`onCancel` the buttons call.
 */
fun Activity.showOptionsDialogFromActivity(title: String?, body: String?, cancelBtn: String?, okBtn: String?, action: DealDetailRequest.() -> Unit): AlertDialog = buildTextDialog(title, body, cancelBtn, okBtn, DealDetailRequest().apply(action))

fun Context.showOptionsDialogFromContext(title: String?, body: String?, cancelBtn: String?, okBtn: String?, action: DealDetailRequest.() -> Unit): AlertDialog = buildTextDialog(title, body, cancelBtn, okBtn, DealDetailRequest().apply(action))

fun Fragment.showOptionsDialogFromFragment(title: String?, body: String?, cancelBtn: String?, okBtn: String?, action: DealDetailRequest.() -> Unit): AlertDialog {
    val request = DealDetailRequest().apply(action)
    return requireContext().buildTextDialog(title, body, cancelBtn, okBtn, request)
}

/**
 * The Activity version of the web notice dialog; the returned dialog is already shown.
 */
fun Activity.showWebDialogFromActivity(title: String?, body: String?, cancelBtn: String?, okBtn: String?, action: DealDetailRequest.() -> Unit): AlertDialog {
    val request = DealDetailRequest().apply(action)
    return buildWebDialog(title, body, cancelBtn, okBtn, request)
}

// Same layout as the text dialog, with the notice page in a web view instead of the body text
private fun Context.buildWebDialog(title: String?, body: String?, cancelBtn: String?, okBtn: String?, requester: ActionCallback): AlertDialog {
    // Declared before the builder so the button click lambdas can capture it; it is assigned in
    // `also` right after `create()`, before any click can happen.
    var dialog: AlertDialog? = null
    return AlertDialog.Builder(this, R.style.BDAlertDialog).setView(UI {
        verticalLayout {
            backgroundResource = R.drawable.bg_6dp_white
            (background as GradientDrawable).setColor(Color.WHITE)
            if (title != null) {
                textView {
                    textAppearance = R.style.game_detail_tab
                    gravity = Gravity.CENTER
                    textColorResource = R.color.font_33
                    textSize = 14f
                    isAllCaps = false
                    text = title
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(16)
                }
            }
            // Fixed 360 dp height so the page scrolls inside the dialog instead of stretching it.
            val policyView = webView {}.lparams(matchParent, dip(360))
            val settings = policyView.settings
            settings.setAllowFileAccess(true)
            settings.setSupportZoom(true)
            settings.setBuiltInZoomControls(true)
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            settings.setDomStorageEnabled(true)
            settings.setDatabaseEnabled(true)
            settings.setMediaPlaybackRequiresUserGesture(false)
            settings.setJavaScriptEnabled(true)
            // Loads the trade notice page from the API host with caching off, so the latest
            // version is fetched each time the dialog opens.
            policyView.loadUrl(ApiConfig.BASEURL + "/?ct=trade&ac=Notice&app=1")
            linearLayout {
                leftPadding = dip(18)
                rightPadding = dip(18)
                // Each button is added only when its label is non-null; with weight 1 a single
                // button fills the row and two split it evenly, OK on the left.
                if (okBtn != null) {
                    button {
                        backgroundResource = R.drawable.bg_6dp_white
                        (background as GradientDrawable).setColor(Color.WHITE)
                        textColor = Color.rgb(26, 113, 255)
                        textAppearance = R.style.game_detail_tab
                        isAllCaps = false
                        onClick {
                            requester.onOk()
                            dialog?.dismiss()
                        }
                        text = okBtn
                    }.lparams(dip(0), dip(36)) {
                        weight = 1f
                        margin = dip(12)
                    }
                }
                if (cancelBtn != null) {
                    button {
                        backgroundResource = R.drawable.bg_6dp_white
                        (background as GradientDrawable).setColor(resources.getColor(R.color.colorPrimaryDark))
                        textColorResource = R.color.white
                        textAppearance = R.style.game_detail_tab
                        isAllCaps = false
                        onClick {
                            requester.onCancel()
                            dialog?.dismiss()
                        }
                        text = cancelBtn
                    }.lparams(dip(0), dip(36)) {
                        weight = 1f
                        margin = dip(12)
                    }
                }
            }.lparams(matchParent, dip(60))
        }
    }.view).create().also {
        dialog = it
        it.show()
    }
}

/**
 * Builds and shows a dialog whose title, body and each button appear only when their text is
 * non-null; with both buttons null the 60 dp button row stays empty.
 */
private fun Context.buildTextDialog(title: String?, body: String?, cancelBtn: String?, okBtn: String?, requester: ActionCallback): AlertDialog {
    // Captured by the button lambdas and filled in `also` after `create()`, so a click always sees
    // the created dialog.
    var dialog: AlertDialog? = null
    return AlertDialog.Builder(this, R.style.BDAlertDialog).setView(UI {
        verticalLayout {
            backgroundResource = R.drawable.bg_6dp_white
            (background as GradientDrawable).setColor(Color.WHITE)
            if (title != null) {
                textView {
                    textAppearance = R.style.game_detail_tab
                    gravity = Gravity.CENTER
                    textColorResource = R.color.font_33
                    textSize = 14f
                    isAllCaps = false
                    text = title
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(16)
                }
            }
            if (body != null) {
                textView {
                    textColorResource = R.color.font_33
                    textSize = 12f
                    isAllCaps = false
                    // A 1.2 line-spacing multiplier, so 12sp body text gets extra space between
                    // lines.
                    setLineSpacing(0f, 1.2f)
                    text = body
                }.lparams(matchParent, wrapContent) {
                    leftMargin = dip(20)
                    rightMargin = dip(20)
                    topMargin = dip(12)
                    bottomMargin = dip(15)
                }
            }
            linearLayout {
                leftPadding = dip(18)
                rightPadding = dip(18)
                if (okBtn != null) {
                    button {
                        backgroundResource = R.drawable.bg_6dp_white
                        (background as GradientDrawable).setColor(Color.WHITE)
                        textColor = Color.rgb(26, 113, 255)
                        textAppearance = R.style.game_detail_tab
                        isAllCaps = false
                        // The callback runs before dismissal, so it executes even if it opens
                        // another dialog.
                        onClick {
                            requester.onOk()
                            dialog?.dismiss()
                        }
                        text = okBtn
                    }.lparams(dip(0), dip(36)) {
                        weight = 1f
                        margin = dip(12)
                    }
                }
                if (cancelBtn != null) {
                    button {
                        backgroundResource = R.drawable.bg_6dp_white
                        (background as GradientDrawable).setColor(resources.getColor(R.color.colorPrimaryDark))
                        textColorResource = R.color.white
                        textAppearance = R.style.game_detail_tab
                        isAllCaps = false
                        onClick {
                            requester.onCancel()
                            dialog?.dismiss()
                        }
                        text = cancelBtn
                    }.lparams(dip(0), dip(36)) {
                        weight = 1f
                        margin = dip(12)
                    }
                }
            }.lparams(matchParent, dip(60))
        }
    }.view).create().also {
        dialog = it
        it.show()
    }
}

/**
 * Full-screen, cancelable viewer that pages through the image URLs starting at `index`,
 * auto-advancing every 5000 ms; tapping any page closes it.
 */
private fun Context.createImageBannerDialog(images: ArrayList<String>, index: Int) {
    val dialog = Dialog(this, R.style.fullscreenDialog)
    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val bannerView = inflater.inflate(R.layout.banner_dialog, null) as BannerViewPager<Banner, ReViewImageViewHolder>
    val imageBeans = arrayListOf<Banner>()
    images.forEach { url ->
        imageBeans.add(Banner().apply { image = url })
    }
    bannerView.setRevealWidth(0).setIndicatorSlideMode(4).setInterval(5000).setAdapter(BannerImageAdapter()).setOnPageClickListener {
        dialog.dismiss()
    }.create(imageBeans)
    bannerView.removeDefaultPageTransformer()
    // The starting page is set after `create(imageBeans)`, since the pages must exist before an
    // index can be selected.
    bannerView.setCurrentItem(index)
    dialog.setCancelable(true)
    dialog.setContentView(bannerView)
    // The content view is set and the dialog created before the window attributes are changed, so
    // the window exists when it is sized to full screen.
    dialog.create()
    val lp = dialog.window?.attributes
    lp?.width = WindowManager.LayoutParams.MATCH_PARENT
    lp?.height = WindowManager.LayoutParams.MATCH_PARENT
    dialog.window?.attributes = lp
    dialog.show()
}

fun Activity.showImageBanner(images: ArrayList<String>, index: Int) {
    createImageBannerDialog(images, index)
}

fun Context.showImageBannerFromContext(images: ArrayList<String>, index: Int) = createImageBannerDialog(images, index)

fun Fragment.showImageBannerFromFragment(images: ArrayList<String>, index: Int) = requireContext().createImageBannerDialog(images, index)

fun Activity.showUriBannerFromActivity(images: ArrayList<Uri>, index: Int) = createUriBannerDialog(images, index)

fun Context.showUriBanner(images: ArrayList<Uri>, index: Int) {
    createUriBannerDialog(images, index)
}

fun Fragment.showUriBannerFromFragment(images: ArrayList<Uri>, index: Int) = requireContext().createUriBannerDialog(images, index)

/**
 * Same viewer as the URL version; each Uri is turned into its string form so the same banner bean
 * and adapter are reused.
 */
private fun Context.createUriBannerDialog(images: ArrayList<Uri>, index: Int) {
    val dialog = Dialog(this, R.style.fullscreenDialog)
    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val bannerView = inflater.inflate(R.layout.banner_dialog, null) as BannerViewPager<Banner, ReViewImageViewHolder>
    val imageBeans = arrayListOf<Banner>()
    images.forEach { uri ->
        imageBeans.add(Banner().apply { image = uri.toString() })
    }
    bannerView.setRevealWidth(0).setIndicatorSlideMode(4).setInterval(5000).setAdapter(BannerImageAdapter()).setOnPageClickListener {
        dialog.dismiss()
    }.create(imageBeans)
    bannerView.removeDefaultPageTransformer()
    // The index refers to the list order, so 0 opens the first image.
    bannerView.setCurrentItem(index)
    dialog.setCancelable(true)
    dialog.setContentView(bannerView)
    dialog.create()
    val lp = dialog.window?.attributes
    lp?.width = WindowManager.LayoutParams.MATCH_PARENT
    lp?.height = WindowManager.LayoutParams.MATCH_PARENT
    dialog.window?.attributes = lp
    dialog.show()
}

/**
 * Builds a new Retrofit instance on every call, all sharing the one `httpClient` and its 60-second
 * timeouts, with Gson for JSON bodies.
 */
fun createRetrofitDao(): ApiService {
    return Retrofit.Builder().baseUrl(ApiConfig.BASEURL).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
}

/**
 * The process names accepted by `isAppProcessName`; a process whose name is not one of these
 * counts as outside the app.
 */
private val packageNameHwan = "a94hwan.bjkyzh.combo"
private val packageNameSy = "a94sy.bjkyzh.combo"
private val packageNameH5 = "a94h5.bjkyzh.combo"

/**
 * One shared OkHttp client, so every service from `createRetrofitDao` reuses its connection pool;
 * connect, read and write each time out after 60 seconds.
 */
private val httpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

/**
 * Set by `showSmallListDialog` and dismissed by the list adapter's click handler; only the most
 * recent list dialog is held.
 */
private var currentDialog: AlertDialog? = null

/**
 * Empty until `loadDeviceId` runs; `hasDeviceId` and `sign` read it directly.
 */
var deviceId: String = ""
