/*
 * Requests a gift code for the current AppSettings.uid and a gift id, signed over the uid, and
 * hands the reply on. Its data goes to onSuccess(Any) and a failure message to onError. t is read
 * before sign, as in the screens.
 */
package com.tellerel.core.http

import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.repository.data

object GiftApi {
    /** Asks the server for a code of gift id: onSuccess(code: String) or onError. */
    fun getGiftCode(id: String, cb: ActionCallback) {
        val t = loadDeviceId().toLong()
        createRetrofitDao().getGift(ApiConfig.BASEURL + UrlPaths.lbGet, AppSettings.uid, id, t, sign(AppSettings.uid))
            .data({ cb.onSuccess(it) }, { cb.onError(it) })
    }
}
