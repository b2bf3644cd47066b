/*
 * Adapter for point-mall goods. Each row shows the thumbnail, the name and the price in points.
 * Tapping the row or its button opens ProductDetailActivity with the goods id.
 */
package com.tellerel.core.adapters

import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellerel.core.R
import com.tellerel.core.activities.ProductDetailActivity
import com.tellerel.core.api.AppConfig2
import com.tellerel.core.beans.PointMallBean
import org.jetbrains.anko.startActivity

class PointMallAdapter(layout: Int, beans: ArrayList<PointMallBean>) :
    BaseQuickAdapter<PointMallBean, BaseViewHolder>(layout, beans) {

    override fun convert(helper: BaseViewHolder, item: PointMallBean) {
        Glide.with(context).load(item.goods_thumb)
            .into(helper.getView<ImageView>(R.id.ivIcon))

        helper.setText(R.id.tvName, item.goods_name)
            .setText(R.id.tvPoint, "${item.market_price}积分")

        helper.getView<ConstraintLayout>(R.id.root).setOnClickListener {
            // The id is sent under the key returned by AppConfig2.goodsId(), so the detail screen
            // must read that same key.
            this.context.startActivity<ProductDetailActivity>(AppConfig2.goodsId() to item.goods_id)
        }

        helper.getView<Button>(R.id.btGet).setOnClickListener {
            this.context.startActivity<ProductDetailActivity>(AppConfig2.goodsId() to item.goods_id)
        }
    }
}
