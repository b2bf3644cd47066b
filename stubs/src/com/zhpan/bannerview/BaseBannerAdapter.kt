// Stand-in for BannerViewPager 3.1.x-3.3.0 (com.github.zhpanvip:bannerviewpager), not served: the page adapter.
// Subclasses give the page layout and the holder; BannerViewPager hands it the data and the page-click listener.
// The root of a page layout must be match_parent in both directions (ViewPager2 asks that of its pages).
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    internal val data = mutableListOf<T>()

    internal var pageClickListener: BannerViewPager.OnPageClickListener? = null

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun createViewHolder(itemView: View, viewType: Int): VH

    protected open fun onBind(holder: VH, data: T, position: Int, pageSize: Int) {
        holder.bindData(data, position, pageSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return createViewHolder(itemView, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBind(holder, data[position], position, data.size)
        holder.itemView.setOnClickListener {
            pageClickListener?.onPageClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = data.size
}
