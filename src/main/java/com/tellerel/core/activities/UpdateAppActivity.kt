/*
 * Runs the app-update screen: a pull-to-refresh on root asks Reporter for update info using the
 * installed version code. On success it fills in the version, version code and changelog, and
 * wires the start button to download the new APK. On error it shows the message as a toast. Both
 * outcomes end the refresh.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import com.gushenge.atools.util.UpdateInfoProvider
import com.tellerel.core.R
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.repository.Reporter
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.old.download.AnimButtonState
import kotlinx.android.synthetic.main.activity_updateapp.*
import org.jetbrains.anko.toast
import org.jetbrains.anko.sp
import download.core.manager.DownloadManager

class UpdateAppActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_updateapp)

        initViews()
    }

    /**
     * Holds the URL from the latest successful check. The start button reads it when clicked, not
     * when it is bound, so a later refresh changes what gets downloaded.
     */
    private var apkUrl = ""

    private fun initViews() {
        tvTitle.text = "App更新"
        close.setOnClickListener {
            finish()
        }

        start.setTextSize(sp(18).toFloat())
        root.autoRefresh()
        root.setOnRefreshListener {
            checkUpdate()
        }
        // Only pull-to-refresh is used here, so load-more is turned off.
        root.setEnableLoadMore(false)
    }

    private fun checkUpdate() {
        Reporter.fetchUpdate(UpdateInfoProvider.getVersionCode(this), object : ActionCallback {
            override fun onSuccess(bean: Any) {
                // A result of any other type throws ClassCastException here.
                bean as UpdateAppBean
                DownloadManager.getInstance().getDownloadInfo(bean.apk_file_url)
                bindUpdateInfo(bean)
                apkUrl = bean.apk_file_url

                AnimButtonState().checkState(bean.apk_file_url, start)

                // Called in both branches so the refresh spinner always stops.
                root.finishRefresh()
            }

            override fun onError(error: String) {
                toast(error)
                root.finishRefresh()
            }
        })
    }

    private fun bindUpdateInfo(bean: UpdateAppBean) {
        start.visibility = View.VISIBLE
        // Shows the installed and offered version names joined by an arrow, for example "1.2 ->
        // 1.3".
        version.text = "${UpdateInfoProvider.getVersionName(this)} -> ${bean.new_version}"
        info.text = Html.fromHtml(bean.update_log)
        start.currentText = "立即更新"

        start.setOnClickListener {
            AnimButtonState().startDownload(
                this@UpdateAppActivity,
                apkUrl,
                bean.new_version,
                ApiConfig.BASEURL + "/static/logo.png",
                start
            )
        }

        // Version codes are shown the same way, for example "12 -> 13".
        versionCode.text = "${UpdateInfoProvider.getVersionCode(this)} -> ${bean.versionCode}"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
