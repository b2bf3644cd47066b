/*
 * Binds one banner page: whenever the banner shows a page, bindData loads that Banner's image URL
 * into the ivImage view, so the page layout must contain that id.
 */
package com.tellerel.core.adapters

import android.view.View
import android.widget.ImageView
import com.tellerel.core.R
import com.tellerel.core.beans.Banner
import com.tellerel.core.helper.loadImage
import com.zhpan.bannerview.BaseViewHolder

/**
 * A page of the image banner: the banner's image.
 */
class ReViewImageViewHolder(itemView: View) : BaseViewHolder<Banner>(itemView) {
    override fun bindData(data: Banner, position: Int, pageSize: Int) {
        findView<ImageView>(R.id.ivImage).loadImage(data.image)
    }
}
