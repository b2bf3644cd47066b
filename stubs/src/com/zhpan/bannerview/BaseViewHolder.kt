// Stand-in for BannerViewPager 3.1.x-3.3.0 (com.github.zhpanvip:bannerviewpager), not served: the view holder of one banner page.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindData(data: T, position: Int, pageSize: Int)

    /**
     * Missing ids throw here; library returns null.
     */
    protected fun <V : View> findView(id: Int): V = itemView.findViewById<V>(id)!!
}
