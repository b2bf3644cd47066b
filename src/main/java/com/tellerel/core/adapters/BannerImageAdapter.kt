/*
 * Gives every page of the image banner the same item_banner_image layout, whatever the view type.
 * Each page gets a ReViewImageViewHolder, which loads that page's Banner image into it.
 */
package com.tellerel.core.adapters

import android.view.View
import com.tellerel.core.R
import com.tellerel.core.beans.Banner
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * Pages of the image banner dialogs, one image each.
 */
class BannerImageAdapter : BaseBannerAdapter<Banner, ReViewImageViewHolder>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_image

    override fun createViewHolder(itemView: View, viewType: Int): ReViewImageViewHolder =
        ReViewImageViewHolder(itemView)
}
