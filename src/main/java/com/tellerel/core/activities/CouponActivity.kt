/*
 * Makes one request for the user's vouchers and replaces the list with one line per voucher, name
 * then amount. The reply's paging fields are ignored.
 */
package com.tellerel.core.activities

import android.os.Bundle
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign
import com.tellerel.core.repository.page
import org.jetbrains.anko.toast

/**
 * The user's vouchers: name and amount.
 */
class CouponActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = showList(TextListAdapter())
        val t = loadDeviceId().toLong()
        val sign = sign(AppSettings.uid)
        createRetrofitDao().tiedMoney(UrlPaths.myCouponsUrl, AppSettings.uid, t, sign)
            .page({ list, _, _ -> adapter.setList(list.map { "${it.name} ${it.money}" }) }, { toast(it) })
    }
}
