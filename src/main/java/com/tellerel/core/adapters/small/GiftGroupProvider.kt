/*
 * Provides the parent rows (view type 0) of a node tree of game gift groups. Each row shows the
 * icon, tags or a description, the gift count and the name. An arrow is rotated to 90 degrees when
 * the group is expanded and to 0 when it is collapsed. convert sets the arrow from the stored
 * isExpanded flag, so recycled rows show the right angle. onClick toggles the group through the
 * owning adapter and animates the arrow to match.
 */
package com.tellerel.core.adapters.small

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.tellerel.core.R
import com.tellerel.core.adapters.TagAdapter
import com.tellerel.core.beans.GiftList
import com.tellerel.core.helper.showToast

class GiftGroupProvider : BaseNodeProvider() {
    override val layoutId: Int get() {
        return R.layout.gift_item_1
    }

    override val itemViewType: Int get() {
        return 0
    }


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as GiftList
        val bq = helper.getView<RecyclerView>(R.id.bq)
        val desc = helper.getView<TextView>(R.id.desc)
        val start = helper.getView<ImageView>(R.id.start)

        Glide.with(context).load(bean.icon)
            .into(helper.getView<ImageView>(R.id.image))
        // When there are tags, a horizontal tag list takes the place of the description. Otherwise
        // only the description shows.
        if (bean.biaoqian.isNotEmpty()) {
            bq.visibility = View.VISIBLE
            desc.visibility = View.GONE
            bq.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            bq.adapter = TagAdapter(R.layout.bq_item, bean.biaoqian)
        } else {
            bq.visibility = View.GONE
            desc.visibility = View.VISIBLE
        }
        // With lb_num 3, the text reads "该游戏礼包有3个".
        helper.setText(R.id.type, "该游戏礼包有" + bean.lb_num + "个")
            .setText(R.id.name, bean.name)


        // The arrow is animated to match the state each time the row is bound, so recycled views
        // do not keep a stale angle.
        if (bean.isExpanded) {
            ObjectAnimator.ofFloat(start, "rotation", 90f)
                .setDuration(500)
                .start()
        } else {
            ObjectAnimator.ofFloat(start, "rotation", 0f)
                .setDuration(500)
                .start()
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        val start = helper.getView<ImageView>(R.id.start)
        val bean = data as GiftList
        // A group with no gifts only shows a toast and is never expanded.
        if (bean.list.isEmpty()) {
            showToast("该游戏没有礼包")
        } else if (bean.isExpanded) {
            // If getAdapter() returns null, only the arrow animates and the group state is left as it was.
            getAdapter()?.collapse(position, false)
            ObjectAnimator.ofFloat(start, "rotation", 0f)
                .setDuration(500)
                .start()
        } else {
            // Expands the group at this position and turns the arrow to 90 degrees.
            getAdapter()?.expand(position, false)
            ObjectAnimator.ofFloat(start, "rotation", 90f)
                .setDuration(500)
                .start()
        }
    }
}
