package com.tellerel.core.repository

import com.gushenge.atools.util.UpdateInfoProvider
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.listener.ActionCallback

object Reporter {
    fun checkUpdate(info: UpdateInfoProvider.VersionInfo, cb: ActionCallback) = fetchUpdate(info.versionCode, cb)

    /** A newer version than versionCode on the server: onSuccess(UpdateAppBean), else onError(message). */
    fun fetchUpdate(versionCode: Long, cb: ActionCallback) {
        createRetrofitDao().updateApp(ApiConfig.BASEURL + UrlPaths.checkUpdate, versionCode)
            .data({ cb.onSuccess(it) }, { cb.onError(it) })
    }
}
