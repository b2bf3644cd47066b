// Stand-in for Anko 0.10.8 (org.jetbrains.anko:anko-sdk27), not served: the view DSL the app calls
// (verticalLayout, linearLayout, textView, button, progressBar, webView) and lparams for children of a LinearLayout.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

private val ViewManager.managerContext: Context
    get() = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalArgumentException("$this is not a parent Anko can add views to")
    }

// Runs the block on the new view, then adds it to this parent
private fun <T : View> ViewManager.addAnkoView(view: T, init: T.() -> Unit): T {
    view.init()
    when (this) {
        is ViewGroup -> addView(view)
        else -> addView(view, null)
    }
    return view
}

fun ViewManager.verticalLayout(init: LinearLayout.() -> Unit = {}): LinearLayout {
    val layout = LinearLayout(managerContext)
    layout.orientation = LinearLayout.VERTICAL
    return addAnkoView(layout, init)
}

fun ViewManager.linearLayout(init: LinearLayout.() -> Unit = {}): LinearLayout =
    addAnkoView(LinearLayout(managerContext), init)

fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView =
    addAnkoView(TextView(managerContext), init)

fun ViewManager.button(init: Button.() -> Unit = {}): Button =
    addAnkoView(Button(managerContext), init)

fun ViewManager.progressBar(init: ProgressBar.() -> Unit = {}): ProgressBar =
    addAnkoView(ProgressBar(managerContext), init)

fun ViewManager.webView(init: WebView.() -> Unit = {}): WebView =
    addAnkoView(WebView(managerContext), init)

// Layout params of a view placed in a LinearLayout
fun <T : View> T.lparams(
    width: Int = wrapContent,
    height: Int = wrapContent,
    init: LinearLayout.LayoutParams.() -> Unit = {}
): T {
    // Any view can take these LinearLayout params here, while Anko offers lparams only inside the
    // blocks of its linear layouts.
    val params = LinearLayout.LayoutParams(width, height)
    params.init()
    layoutParams = params
    return this
}
