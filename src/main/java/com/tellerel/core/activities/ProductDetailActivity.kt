/*
 * Shows one points-mall good, looked up by the id in the intent. A missing extra sends an empty
 * id. The reply fills the name, price and content views, and a failure is only toasted.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.TextView
import com.tellerel.core.R
import com.tellerel.core.api.AppConfig2
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.repository.data
import org.jetbrains.anko.toast

/**
 * A good of the points mall, by its [AppConfig2.goodsId] extra: name, points and text.
 */
class ProductDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        val id = intent.getStringExtra(AppConfig2.goodsId()) ?: ""
        createRetrofitDao().productDetail(ApiConfig.BASEURL + UrlPaths.mallInfo, id)
            .data({ product ->
                findViewById<TextView>(R.id.tvName).text = product.goods_name
                // The price gets the 积分 suffix: a market_price of "100" shows as "100积分".
                findViewById<TextView>(R.id.tvPoint).text = "${product.market_price}积分"
                findViewById<TextView>(R.id.tvContent).text = product.content
            }, { toast(it) })
    }
}
