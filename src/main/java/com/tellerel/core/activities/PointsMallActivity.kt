/*
 * Lists the points mall's goods. The adapter starts empty, and every page of the pointsMall reply,
 * from page 1 to max_p, is appended in order.
 */
package com.tellerel.core.activities

import android.os.Bundle
import com.tellerel.core.R
import com.tellerel.core.adapters.PointMallAdapter
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.beans.PointMallBean
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign

/**
 * The goods of the points mall.
 */
class PointsMallActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = showList(PointMallAdapter(R.layout.item_point_mall, arrayListOf<PointMallBean>()))
        val t = loadDeviceId().toLong()
        val sign = sign(AppSettings.uid)
        // t and sign are computed once and shared by all page requests, and only p varies.
        loadPages(1, { p -> createRetrofitDao().pointsMall(ApiConfig.BASEURL + UrlPaths.mall, AppSettings.uid, 0, p, t, sign) }) {
            adapter.addData(it)
        }
    }
}
