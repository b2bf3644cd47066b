/*
 * Fetches every page of the favourites list for the type in the intent, or 2 when that extra is
 * missing. Each page's names are appended to a plain text list.
 */
package com.tellerel.core.activities

import android.os.Bundle
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.MyBundleBuilder
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign

/**
 * The user's collection of the [MyBundleBuilder.typeKey] extra's type (2 or 3), by name.
 */
class BaseFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra(MyBundleBuilder.typeKey(), 2)
        val adapter = showList(TextListAdapter())
        val t = loadDeviceId().toLong()
        val sign = sign(AppSettings.uid)
        // t and sign are taken once and reused by every page request the lambda builds, and only p
        // changes between pages.
        loadPages(1, { p -> createRetrofitDao().myCollect(ApiConfig.BASEURL + UrlPaths.myFavorites, AppSettings.uid, type, p, t, sign) }) { rows ->
            adapter.addData(rows.map { it.name })
        }
    }
}
