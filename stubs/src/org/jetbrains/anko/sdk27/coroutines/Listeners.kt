// Stand-in for Anko 0.10.8 (org.jetbrains.anko:anko-sdk27-coroutines), not served: View.onClick { }.
// Here the handler runs directly in the click listener (no coroutine).
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
