/*
 * Gathers view utilities: drawing a drawable resource into a bitmap, dp and density scaling,
 * layout size and margin setters, and the status bar height. It also routes navigation taps.
 * navClick attaches a listener that runs setNavClickListener. That method checks three things in
 * order: login, then a non-blank URL, then nav.type. The type picks a web page or an activity.
 */
package com.tellerel.core.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.tellerel.core.MyApplication
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.CouponActivity
import com.tellerel.core.activities.LoginActivity
import com.tellerel.core.activities.PointsMallActivity
import com.tellerel.core.activities.TaskCenterActivity
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.MyBundleBuilder
import com.tellerel.core.beans.Nav
import com.tellerel.core.config.ApiConfig
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

object ViewHelper {

    /**
     * 获取资源中的 Bitmap
     */
    fun getBitmapFromResource(context: Context, resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId)
        // The !! throws when the resource yields no drawable; mutate gives the wrapped drawable
        // its own state, so setting bounds does not touch other users of the same resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable!!).mutate()

        // Uses the drawable's intrinsic size; drawables without one report -1, and createBitmap
        // throws for a non-positive size.
        val bitmap = Bitmap.createBitmap(
            wrappedDrawable.intrinsicWidth,
            wrappedDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds default to empty, so without this step draw would leave the bitmap blank.
        wrappedDrawable.setBounds(0, 0, canvas.width, canvas.height)
        wrappedDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Scales by the application context's display density, so callers need not pass a context.
     */
    fun dpToPx(dp: Int): Int = MyApplication.getContext().dip(dp)

    /**
     * 适配 dpi
     */
    fun scaleForDensity(context: Context, value: Int): Int {
        val dpi = context.resources.displayMetrics.densityDpi

        return when {
            // Example: densityDpi 420 gives value 5 → 15, 320 gives ×2, 640 gives ×4; values in
            // the gaps (such as 360 or 560), below 300 or above 660 fall to ×3.
            dpi <= 500 && dpi >= 400 -> value * 3
            dpi <= 350 && dpi >= 300 -> value * 2
            dpi in 600..660 -> value * 4
            else -> value * 3
        }
    }
    /**
     * 为 View 设置导航点击事件
     */
    fun View.navClick(nav: Nav) {
        // The receiver is passed as navView; it is the clicked view, which goes along unused by
        // the routing below.
        setOnClickListener {
            setNavClickListener(nav, this, it)
        }
    }

    private fun setNavClickListener(
        nav: Nav,
        navView: View,
        view: View?,
    ) {
        // When login is 1 and AppSettings.uid is blank (empty or whitespace only), the user goes to login and
        // nothing else runs.
        if(nav.login ==1&&AppSettings.uid.isBlank()){
            navView.context.startActivity<LoginActivity>()
            return
        }
        // A non-blank URL wins, so nav.type is ignored whenever a URL is present.
        if (!nav.url.isBlank()) {
            NavActions.openUrl(navView, nav.url, nav.name)
            return
        }
        // Types not listed here do nothing on click.
        when (nav.type) {
            320 -> {
                // Appends uid, loadDeviceId() and sign(uid) to the BASEURLV1 address; 326 and 327
                // build on BASEURL instead.
                NavActions.openUrl(
                    navView,
                    "${ApiConfig.BASEURLV1}/?ct=app&ac=renwu&uid=${AppSettings.uid}&t=${loadDeviceId()}&sign=${
                        sign(AppSettings.uid)}&type=1",
                    nav.name
                )
            }
            311 -> {
                // 311 and 325 open the same activity and differ only in the type value, 2 or 3.
                navView.context.startActivity<BaseFragmentActivity>(
                    MyBundleBuilder.typeKey() to 2,
                )
            }
            314 -> {
                navView.context.startActivity<CouponActivity>()
            }
            326->{
                NavActions.openUrl(
                    navView,
                    "${ApiConfig.BASEURL}/?ct=h5apppay&uid=${AppSettings.uid}",
                    "平台币充值"
                )
            }
            327->{
                NavActions.openUrl(
                    navView,
                    "${ApiConfig.BASEURL}/?ct=app&ac=shenqing&uid=${AppSettings.uid}&t=${loadDeviceId()}" +
                        "&sign=${sign(AppSettings.uid)}",
                    "返利申请"
                )
            }
            323->{
                navView.context.startActivity<PointsMallActivity>()
            }
            324->{
                navView.context.startActivity<TaskCenterActivity>()
            }
            325 -> {
                navView.context.startActivity<BaseFragmentActivity>(
                    MyBundleBuilder.typeKey() to 3,
                )
            }
        }

    }

    /**
     * 设置布局高度
     */
    fun setLayoutHeight(view: View, heightDp: Int) {
        val params = view.layoutParams
        // Layout params are in pixels, so the dp value is converted. Null layoutParams throw here.
        params.height = dpToPx(heightDp)
        view.layoutParams = params
    }

    /**
     * 设置布局宽度
     */
    fun setLayoutWidth(view: View, widthDp: Int) {
        val params = view.layoutParams
        // Same as the height setter: the dp value becomes pixels, and null layoutParams throw.
        params.width = dpToPx(widthDp)
        view.layoutParams = params
    }

    /**
     * 设置 margins
     */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams
        // Margins are applied as given, in pixels without dp conversion; params that are not
        // margin-capable leave the view unchanged.
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(left, top, right, bottom)
            view.layoutParams = params
        }
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the platform dimension by name; an id of 0 means not found, and 0 is returned.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}
