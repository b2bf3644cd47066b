/*
 * Binds video comments into a list and lets the user like or unlike each one. convert fills each
 * row's name, text, time, star rating, images and like count, and picks the count's color and icon
 * from is_zan. Tapping the count calls onZanClicked, which checks login and sends the like to the
 * server. After the call succeeds, it flips the stored row's state and redraws the list.
 */
package com.tellerel.core.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.beans.VideoDiscuss
import com.tellerel.core.helper.checkLoginOrRedirect
import com.tellerel.core.helper.loadImage
import com.tellerel.core.repository.VideoRepository
import java.util.ArrayList

class VideoDiscussAdapter(layout: Int, beans: ArrayList<VideoDiscuss>) :
    BaseQuickAdapter<VideoDiscuss, BaseViewHolder>(layout, beans) {

    companion object {
        @SuppressLint("SetTextI18n")
        private fun VideoDiscussAdapter.onZanClicked(
            item: VideoDiscuss,
            holder: BaseViewHolder,
            view: View
        ) {
            if (context.checkLoginOrRedirect()) {
                // In the success callback, the row at the holder's current position is updated
                // from the bound item. With zan 5 and is_zan false it becomes 6 and true, and
                // tapping again gives 5 and false.
                VideoRepository.zanDiscuss(item.id) {
                    data[holder.adapterPosition].zan = if (item.is_zan) item.zan - 1
                    else item.zan + 1
                    data[holder.adapterPosition].is_zan = !item.is_zan
                    // Redrawing every row reruns convert, which refreshes the count, its color and
                    // its icon.
                    notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VideoDiscuss) {
        holder.setText(R.id.tvName, item.user_name)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.time)
            .setText(R.id.tvZan, item.zan.toString())
            .setTextColor(
                R.id.tvZan,
                ContextCompat.getColor(context, if (item.is_zan) R.color.colorPrimary else R.color.font_88)
            )
        holder.getView<RatingBar>(R.id.rbStar).rating = item.point.toFloat()
        holder.getView<TextView>(R.id.tvZan).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                if (item.is_zan) R.drawable.ic_video_discuss_like else R.drawable.ic_video_discuss_like_no
            ),
            null,
            null,
            null
        )
        holder.getView<ImageView>(R.id.ivIcon).loadImage(item.icon)
        holder.getView<ImageView>(R.id.ivFace).loadImage(item.face)
        // The listener is set again on every bind, so it always holds the item currently shown in
        // that row.
        holder.getView<TextView>(R.id.tvZan).setOnClickListener { onZanClicked(item, holder, it) }
    }
}
