// Stand-in for Anko 0.10.8 (org.jetbrains.anko:anko-commons), not served: AnkoContext and Context.UI { },
// the holder of a view tree built with the layout DSL of Layouts.kt.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

class AnkoContext<out T>(val ctx: Context, val owner: T) : ViewManager {
    private var rootView: View? = null

    // The top view built inside UI { }
    val view: View
        get() = rootView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (rootView != null) throw IllegalStateException("View is already set: $rootView")
        rootView = view
    }

    override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View?) {
        throw UnsupportedOperationException()
    }
}

fun Context.UI(init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> {
    val ankoContext = AnkoContext(this, this)
    ankoContext.init()
    return ankoContext
}
