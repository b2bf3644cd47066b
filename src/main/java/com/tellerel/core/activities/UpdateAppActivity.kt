package com.tellerel.core.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import com.gushenge.atools.util.UpdateInfoProvider
import com.tellerel.core.R
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.http.Reporter
import com.tellerel.core.listeners.ActionCallback
import com.tellerel.core.old.download.AnimButtonState
import kotlinx.android.synthetic.main.activity_updateapp.*
import org.jetbrains.anko.toast
import org.jetbrains.anko.x
import tools.download.core.DownloadTaskManager

class UpdateAppActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_updateapp)

        initViews()
    }

    /**
     * Empty until a fetch succeeds, then set from the response's apk_file_url.
     */
    private var apkUrl = ""

    private fun initViews() {
        tvTitle.text = "App更新"
        close.setOnClickListener {
            finish()
        }

        start.setTextSize(x(18).toFloat())
        root.D()
        root.c0 {
            checkUpdate()
        }
        root.y0(false)
    }

    private fun checkUpdate() {
        Reporter.fetchUpdate(UpdateInfoProvider.getVersionCode(this), object : ActionCallback {
            override fun onSuccess(bean: Any) {
                // The success payload must be an UpdateAppBean, or this cast throws
                // ClassCastException.
                bean as UpdateAppBean
                DownloadTaskManager.getInstance().register(bean.apk_file_url)
                bindUpdateInfo(bean)
                // Set after bindUpdateInfo, which is fine because the start button reads apkUrl
                // only when tapped.
                apkUrl = bean.apk_file_url

                AnimButtonState().checkState(bean.apk_file_url, start)

                root.T()
            }

            // On failure the error is only toasted, and the start button keeps its layout
            // visibility.
            override fun onFailure(error: String) {
                toast(error)
                root.T()
            }
        })
    }

    private fun bindUpdateInfo(bean: UpdateAppBean) {
        start.visibility = View.VISIBLE
        // Installed name then offered name, e.g. 1.2.0 -> 1.3.0.
        version.text = "${UpdateInfoProvider.getVersionName(this)} -> ${bean.new_version}"
        info.text = Html.fromHtml(bean.update_log)
        start.currentText = "立即更新"

        start.setOnClickListener {
            AnimButtonState().startDownload(
                this@UpdateAppActivity,
                apkUrl,
                bean.new_version,
                ApiConfig.baseUrl + "/static/logo.png",
                start
            )
        }

        versionCode.text = "${UpdateInfoProvider.getVersionCode(this)} -> ${bean.versionCode}"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
