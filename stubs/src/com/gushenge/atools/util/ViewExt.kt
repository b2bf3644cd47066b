// Stand-in for com.gushenge.atools (its maker's library, not served): View.setHeight(px).
package com.gushenge.atools.util

import android.view.View

// Sets the height in the view's layout params, in pixels
fun View.setHeight(px: Int) {
    val params = layoutParams
    params.height = px
    layoutParams = params
}
