/*
 * Provides child rows (view type 1) showing a game name, a role name and a level. An empty game
 * name is replaced by a placeholder shown in red.
 */
package com.tellerel.core.adapters.small

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.tellerel.core.R
import com.tellerel.core.beans.Small

class SmallChildProvider : BaseNodeProvider() {

    override val layoutId: Int get() {
        return R.layout.small_child_item_2
    }

    override val itemViewType: Int get() {
        return 1
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        data as Small.Data
        // The same emptiness test picks both the text and its colour: the placeholder is red, and
        // a real name uses font_66.
        helper.setText(R.id.tvGame, if (data.gname.isEmpty()) "游戏不存在" else data.gname)
            .setTextColor(
                R.id.tvGame,
                if (data.gname.isNotEmpty()) context.resources.getColor(R.color.font_66) else Color.RED
            )
            .setText(R.id.tvName, data.role_name)
            .setText(R.id.tvLevel, data.level + "级")
    }
}
