/*
 * @JvmStatic makes loadImage a static method that generated binding code calls with no
 * DataBindingComponent instance. It only forwards to the ImageView extension.
 */
package com.tellerel.core.adapters

import android.widget.ImageView
import com.tellerel.core.helper.loadImage

/**
 * Image loading for the data binding classes.
 */
object ImageBindingAdapters {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        view.loadImage(url)
    }
}
