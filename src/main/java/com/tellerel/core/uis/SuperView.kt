package com.tellerel.core.uis

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A form row: a label (android:text) and an input (android:hint).
 */
class SuperView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val label = TextView(context)
    private val input = EditText(context)

    var text: String
        get() = input.text.toString()
        set(value) = input.setText(value)

    init {
        orientation = HORIZONTAL
        // android.R.attr.text comes before android.R.attr.hint, as obtainStyledAttributes needs
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        label.text = a.getText(0)
        input.hint = a.getText(1)
        a.recycle()
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
