package com.tellerel.core.uis

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame the video of a video page plays in.
 */
class VideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
