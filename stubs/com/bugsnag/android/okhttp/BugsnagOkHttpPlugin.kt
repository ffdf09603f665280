/*
 * Stand-in for Bugsnag's OkHttp plugin (not served from a registry): a Bugsnag Plugin and an OkHttp
 * interceptor that leaves a breadcrumb for each HTTP call once Bugsnag has loaded it.
 */
package com.bugsnag.android.okhttp

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Client
import com.bugsnag.android.Plugin
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Bugsnag's own plugin is an OkHttp EventListener; this stub is an Interceptor instead.
 */
class BugsnagOkHttpPlugin : Plugin, Interceptor {

    private var client: Client? = null

    override fun load(client: Client) {
        this.client = client
    }

    override fun unload() {
        client = null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val metadata = mutableMapOf<String, Any>("method" to request.method, "url" to request.url.toString())
        try {
            val response = chain.proceed(request)
            metadata["status"] = response.code
            client?.leaveBreadcrumb("OkHttp call succeeded", metadata, BreadcrumbType.REQUEST)
            return response
        } catch (e: IOException) {
            client?.leaveBreadcrumb("OkHttp call failed", metadata, BreadcrumbType.REQUEST)
            throw e
        }
    }
}
