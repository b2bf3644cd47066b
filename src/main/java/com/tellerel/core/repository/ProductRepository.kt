package com.tellerel.core.repository

import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign
import com.tellerel.core.listener.ActionCallback

object ProductRepository {
    /** Favourites the record id of type (2 deal); success: onFinish(). */
    fun addFavorite(id: String, type: Int, cb: ActionCallback) {
        val t = loadDeviceId().toLong()
        createRetrofitDao().collect(ApiConfig.BASEURL + UrlPaths.favoriteAdd, AppSettings.uid, id, type, t, sign(AppSettings.uid))
            .deliver({ if (it.code == 1) cb.onFinish() else cb.onError(it.message) }, { cb.onError(it) })
    }

    /** Removes the favourite whose shoucang_id is id; success: onFinish(). */
    fun removeFavorite(id: String, type: Int, cb: ActionCallback) {
        val t = loadDeviceId().toLong()
        createRetrofitDao().collectCancel(ApiConfig.BASEURL + UrlPaths.favoriteDel, AppSettings.uid, id, type, t, sign(AppSettings.uid))
            .deliver({ if (it.code == 1) cb.onFinish() else cb.onError(it.message) }, { cb.onError(it) })
    }

    /** The user's gifts: onSuccess(ArrayList<Gift>). */
    fun fetchGiftList(cb: ActionCallback) {
        val t = loadDeviceId().toLong()
        createRetrofitDao().myGift(ApiConfig.BASEURL + UrlPaths.myLb, AppSettings.uid, t, sign(AppSettings.uid))
            .page({ list, _, _ -> cb.onSuccess(list) }, { cb.onError(it) })
    }

    fun deleteSmall(smallUid: String, cb: ActionCallback) {
        val t = loadDeviceId().toLong()
        createRetrofitDao().smallDel(ApiConfig.BASEURL + UrlPaths.smallDelete, AppSettings.uid, t, sign(AppSettings.uid), smallUid)
            .deliver({ if (it.code == 1) cb.onSuccess() else cb.onError(it.message) }, { cb.onError(it) })
    }
}
