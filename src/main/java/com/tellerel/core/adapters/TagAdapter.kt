/*
 * Puts each string of the list passed in into the tvTag view of one row, so the given layout must
 * contain that id.
 */
package com.tellerel.core.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R

/**
 * The tags of a gift group row.
 */
class TagAdapter(layout: Int, tags: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layout, tags) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTag, item)
    }
}
