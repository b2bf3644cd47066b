/*
 * Binds each Game of the list passed in to a row of the given layout, which must contain tvName
 * and ivIcon. The icon URL loads through loadImage.
 */
package com.tellerel.core.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.beans.Game
import com.tellerel.core.helper.loadImage

/**
 * The games of a recommended-games banner page (its [position]): name and icon.
 */
class GameAdapter(position: Int, layout: Int, list: ArrayList<Game>) :
    BaseQuickAdapter<Game, BaseViewHolder>(layout, list) {

    override fun convert(holder: BaseViewHolder, item: Game) {
        holder.setText(R.id.tvName, item.name)
        holder.getView<ImageView>(R.id.ivIcon).loadImage(item.icon)
    }
}
