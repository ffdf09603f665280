/*
 * Implements a WebView chrome client whose every override logs a fixed event label under this
 * class's tag through Timber and then calls the WebChromeClient superclass. It changes no return
 * values and takes no other action, so the WebView keeps the platform's default chrome behaviour.
 * The logs only let the sequence of page, dialog, window, permission and media callbacks be
 * traced. A few handlers also log the page URL or load progress; none log message text, titles or
 * icons.
 */
package com.q2.app.modules.pridalia_zelle_checkfree_sdk.webview_client_support

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

import timber.log.Timber

class FZCWebViewChromeClient(private val mContext: Context) : WebChromeClient() {

    /**
     * Only the label is logged, not the console text, line or source.
     */
    override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
        Timber.tag(TAG).d("onConsoleMessage")
        super.onConsoleMessage(message, lineNumber, sourceID)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        Timber.tag(TAG).d("onShowCustomView")
        super.onShowCustomView(view, callback)
    }

    /**
     * The Boolean from super decides whether the console message counts as handled.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Timber.tag(TAG).d("onConsoleMessage")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowCustomView(
        view: View,
        requestedOrientation: Int,
        callback: CustomViewCallback
    ) {
        Timber.tag(TAG).d("onShowCustomView")
        super.onShowCustomView(view, requestedOrientation, callback)
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        Timber.tag(TAG).d("getDefaultVideoPoster")
        return super.getDefaultVideoPoster()
    }

    override fun getVideoLoadingProgressView(): View? {
        Timber.tag(TAG).d("getVideoLoadingProgressView")
        return super.getVideoLoadingProgressView()
    }

    override fun getVisitedHistory(callback: ValueCallback<Array<String?>?>) {
        Timber.tag(TAG).d("getVisitedHistory")
        super.getVisitedHistory(callback)
    }

    override fun onCloseWindow(window: WebView) {
        Timber.tag(TAG).d("onCloseWindow")
        super.onCloseWindow(window)
    }

    /**
     * The default implementation returns false, so no new window is opened for the page.
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        Timber.tag(TAG).d("onCreateWindow")
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onExceededDatabaseQuota(
        url: String,
        databaseIdentifier: String,
        currentQuota: Long,
        estimatedSize: Long,
        totalQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater
    ) {
        // Includes the page URL; the quota decision is left to the default quota updater handling.
        Timber.tag(TAG).d("onExceededDatabaseQuota: $url")
        super.onExceededDatabaseQuota(
                url,
                databaseIdentifier,
                currentQuota,
                estimatedSize,
                totalQuota,
                quotaUpdater
        )
    }

    override fun onGeolocationPermissionsHidePrompt() {
        Timber.tag(TAG).d("onGeolocationPermissionsHidePrompt")
        super.onGeolocationPermissionsHidePrompt()
    }

    /**
     * The origin is not logged, and the callback is left to the default implementation.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        Timber.tag(TAG).d("onGeolocationPermissionsShowPrompt")
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onHideCustomView() {
        Timber.tag(TAG).d("onHideCustomView")
        super.onHideCustomView()
    }

    /**
     * The default implementation returns false, so the WebView shows its own alert dialog and the
     * JsResult is not settled here.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        Timber.tag(TAG).d("onJsAlert: $url")
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsBeforeUnload(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        Timber.tag(TAG).d("onJsBeforeUnload: $url")
        return super.onJsBeforeUnload(view, url, message, result)
    }

    /**
     * As with alerts, returning the superclass value leaves the confirm dialog to the WebView.
     */
    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        Timber.tag(TAG).d("onJsConfirm: $url")
        return super.onJsConfirm(view, url, message, result)
    }

    /**
     * The default value is not logged, and the prompt result is left to the default handling.
     */
    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        Timber.tag(TAG).d("onJsPrompt: $url")
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    /**
     * Returns whatever the superclass decides about stopping a long-running script.
     */
    override fun onJsTimeout(): Boolean {
        Timber.tag(TAG).d("onJsTimeout")
        return super.onJsTimeout()
    }

    /**
     * The request is passed on unchanged, so this client grants no permissions itself; the default
     * implementation denies them.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        Timber.tag(TAG).d("onPermissionRequest")
        super.onPermissionRequest(request)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        Timber.tag(TAG).d("onPermissionRequestCanceled")
        super.onPermissionRequestCanceled(request)
    }

    /**
     * Fires repeatedly during a load with progress from 0 to 100, logging the view's current URL
     * each time.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        Timber.tag(TAG).d("onProgressChanged: $newProgress url here is: ${view.url}")
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        Timber.tag(TAG).d("onReceivedIcon")
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        Timber.tag(TAG).d("onReceivedTitle")
        super.onReceivedTitle(view, title)
    }

    override fun onReceivedTouchIconUrl(view: WebView, url: String, precomposed: Boolean) {
        Timber.tag(TAG).d("onReceivedTouchIconUrl")
        super.onReceivedTouchIconUrl(view, url, precomposed)
    }

    override fun onRequestFocus(view: WebView) {
        Timber.tag(TAG).d("onRequestFocus")
        super.onRequestFocus(view)
    }

    /**
     * The superclass returns false and never calls filePathCallback, so this client opens no file
     * chooser.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri?>?>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        Timber.tag(TAG).d("onShowFileChooser")
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    companion object {
        private const val TAG = "FZCWebViewChromeClient"
    }
}
