package com.tellerel.core.beans

/** Expanded or collapsed state of the banner page at position. */
data class BannerItemBean(val expanded: Boolean, val position: Int)
