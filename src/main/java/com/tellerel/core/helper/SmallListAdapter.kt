/*
 * Puts each game's gname into text1, so the layout passed must be simple_list_item_1 or another
 * row with that id. SmallToSellActivity lists a small account's games with it.
 */
package com.tellerel.core.helper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.beans.Small

/**
 * The games of a small account, by name, for android.R.layout.simple_list_item_1.
 */
class SmallListAdapter(layout: Int, data: ArrayList<Small.Data>) :
    BaseQuickAdapter<Small.Data, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, item: Small.Data) {
        holder.setText(android.R.id.text1, item.gname)
    }
}
