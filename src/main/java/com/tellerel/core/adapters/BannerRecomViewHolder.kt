/*
 * Binds one banner page that holds a list of games to a RecyclerView that does not scroll. It adds
 * a toggle that switches the list between a fixed 250 dp height and a height that fits every game.
 * Each toggle first reports a BannerItemBean, holding the new expanded flag and the page position,
 * to the caller's listener, which can then react to the size change.
 */
package com.tellerel.core.adapters

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gushenge.atools.util.setHeight
import com.tellerel.core.R
import com.tellerel.core.beans.BannerItemBean
import com.tellerel.core.beans.Game
import com.tellerel.core.helper.ViewHelper
import com.tellerel.core.helper.showToast
import com.zhpan.bannerview.BaseViewHolder

class BannerRecomViewHolder(
    val context: FragmentActivity,
    itemView: View,
    var listener: (BannerItemBean) -> Unit
) : BaseViewHolder<java.util.ArrayList<Game>>(itemView) {
    override fun bindData(data: java.util.ArrayList<Game>, position: Int, pageSize: Int) {
        val rvRecom: RecyclerView = findView(R.id.rev_recom)
        // The list is sized to its content, so it does not scroll by itself
        rvRecom.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        rvRecom.adapter = GameAdapter(position, R.layout.item_game, data)

        val tvMore: TextView = findView(R.id.tvMore)
        // The toggle appears only when there are more than three games.
        if (data.size > 3) tvMore.visibility = View.VISIBLE else tvMore.visibility = View.GONE
        tvMore.setOnClickListener {
            if (data.size > 3) {
                tvMore.visibility = View.VISIBLE
                // The label text itself holds the state. Any text other than the expand label
                // counts as expanded, so the next tap collapses the list.
                if (tvMore.text == "展开") {
                    tvMore.text = "收起"
                    listener.invoke(
                        BannerItemBean(
                            true,
                            position
                        )
                    )
                    // Each game gets 82 dp, so 5 games give 410 dp, which is then converted to
                    // pixels.
                    rvRecom.setHeight(ViewHelper.dpToPx(82 * data.size))
                } else {
                    listener.invoke(
                        BannerItemBean(
                            false,
                            position
                        )
                    )
                    tvMore.text = "展开"
                    // The collapsed height is fixed at 250 dp, whatever the number of games.
                    rvRecom.setHeight(ViewHelper.dpToPx(250))
                }
            } else {
                showToast("没有更多数据了")
            }
        }

    }

}
