package com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview_client_support

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview.FZCWebViewActivity

/**
 * Ends the screen, as Back does, when the page goes to the sign-out URL.
 */
class FZCWebViewClient(private val context: Context) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Nothing happens unless this client was built with an FZCWebViewActivity as its context.
        if (Uri.parse(url).path == FZCWebViewActivity.signOutUrlRead) {
            (context as? FZCWebViewActivity)?.handleWebViewData()
        }
    }
}
