/*
 * Loads an image URL into this view through Glide, bound to the lifecycle of the screen holding
 * the view.
 */
package com.tellerel.core.helper

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
