/*
 * Puts each string into text1 of the platform's simple_list_item_1 row, so the plain list screens
 * need no row layout of their own.
 */
package com.tellerel.core.activities

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One line of text a row, for the plain list screens.
 */
class TextListAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(android.R.id.text1, item)
    }
}
