package com.tellerel.core.repository

import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.listener.DealDetailRequest

object DealRepository {
    fun dealProductDetail(id: String, request: DealDetailRequest.() -> Unit) {
        val callback: ActionCallback = DealDetailRequest().apply(request)
        createRetrofitDao().dealProductDetail(ApiConfig.BASEURL + UrlPaths.tradeInfo, AppSettings.uid, id)
            .data({ callback.onSuccess(it) }, { callback.onError(it) })
    }

    /** Deals of the page, all sorts, systems and prices: onProgress(list, p, max_p) or onError. */
    fun fetchDeals(page: Int, cb: ActionCallback) {
        createRetrofitDao().deal(ApiConfig.BASEURL + UrlPaths.trade, 0, 0, "", "", "", page)
            .page({ list, p, maxP -> cb.onProgress(list, p, maxP) }, { cb.onError(it) })
    }
}
