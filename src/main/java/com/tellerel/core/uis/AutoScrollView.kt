package com.tellerel.core.uis

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The news title line of the home page.
 */
class AutoScrollView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
