// Stand-in for com.gushenge.atools (its maker's library, not served): AutoHeightImage, an ImageView whose
// height follows the image's aspect ratio (adjustViewBounds) when its height is wrap_content.
package com.gushenge.atools.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class AutoHeightImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        adjustViewBounds = true
    }
}
