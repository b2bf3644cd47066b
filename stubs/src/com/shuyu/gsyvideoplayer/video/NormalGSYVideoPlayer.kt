// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served: an empty FrameLayout that
// takes the player's place in layouts (no playback).
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NormalGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
