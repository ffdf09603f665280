/*
 * Page calls arrive on the JavaScript bridge thread and are posted to the main looper, so they run
 * there in the order the page made them.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.js_interface

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.q2.app.modules.pridalia_zelle_checkfree_sdk.listeners.WebAppInterfaceCallbackListener

/**
 * The page's bridge to the app. The page calls it on a background thread; each call is handed on
 * to the main thread.
 */
class WebAppInterface(private val context: Context) : IPSAndroidInterface {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read when the posted block runs, not when the page calls; while it is null, the page's
     * request does nothing.
     */
    private var importContactCallbackListener: WebAppInterfaceCallbackListener? = null

    fun setImportContactCallbackListener(listener: WebAppInterfaceCallbackListener) {
        importContactCallbackListener = listener
    }

    @JavascriptInterface
    fun importContactsFromDevice() {
        mainHandler.post { importContactCallbackListener?.importContactsFromDevice() }
    }

    @JavascriptInterface
    override fun OpenZelleSDK(oAuthToken: String?, customer_id: String?, distributor_id: String?, app_id: String?) {
        // Forwards to the context, not to this object; a context that does not implement the
        // interface drops the call.
        mainHandler.post { (context as? IPSAndroidInterface)?.OpenZelleSDK(oAuthToken, customer_id, distributor_id, app_id) }
    }
}
