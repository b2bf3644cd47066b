/*
 * Shows one web page from its intent extras. The screen title comes from "title" and stays null
 * when that extra is missing. The WebView loads "url", or an empty string when it is absent.
 */
package com.tellerel.core.helper

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity

/**
 * A web page: the extra "url", titled by the extra "title".
 */
class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        title = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.webView)
        // Links and redirects stay in this page
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
