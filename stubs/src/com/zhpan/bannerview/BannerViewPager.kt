// Stand-in for BannerViewPager 3.1.x-3.3.0 (com.github.zhpanvip:bannerviewpager), not served:
// a FrameLayout holding a ViewPager2 that shows the pages of a BaseBannerAdapter.
// Reveal width, indicator slide mode and interval are kept but change nothing on screen (no auto-play, no indicator).
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val viewPager = ViewPager2(context)

    private var bannerAdapter: BaseBannerAdapter<T, VH>? = null

    private var onPageClickListener: OnPageClickListener? = null

    private var revealWidth = 0

    private var indicatorSlideMode = 0

    private var interval = 0

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setRevealWidth(revealWidth: Int): BannerViewPager<T, VH> {
        this.revealWidth = revealWidth
        return this
    }

    fun setIndicatorSlideMode(slideMode: Int): BannerViewPager<T, VH> {
        indicatorSlideMode = slideMode
        return this
    }

    fun setInterval(interval: Int): BannerViewPager<T, VH> {
        this.interval = interval
        return this
    }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>): BannerViewPager<T, VH> {
        bannerAdapter = adapter
        return this
    }

    fun setOnPageClickListener(listener: OnPageClickListener): BannerViewPager<T, VH> {
        onPageClickListener = listener
        bannerAdapter?.pageClickListener = listener
        return this
    }

    // Shows the list through the adapter given by setAdapter
    fun create(data: List<T>) {
        val adapter = bannerAdapter ?: throw IllegalStateException("You must set adapter for BannerViewPager")
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.pageClickListener = onPageClickListener
        // Pages here stop at the last one, while the library's banner loops back to the first by
        // default.
        if (viewPager.adapter !== adapter) {
            viewPager.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    fun removeDefaultPageTransformer() {
        viewPager.setPageTransformer(null)
    }

    fun setCurrentItem(item: Int) {
        viewPager.setCurrentItem(item, false)
    }

    fun getCurrentItem(): Int = viewPager.currentItem
}
