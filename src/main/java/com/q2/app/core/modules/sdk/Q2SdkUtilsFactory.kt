/*
 * Gives SDK modules an SdkUtils whose postToServer sends a JSON body to a route on the main
 * service. The call is queued, and its answer or failure is only logged; nothing comes back to the
 * caller.
 */
package com.q2.app.core.modules.sdk

import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.sdk_interfaces.SdkUtils
import timber.log.Timber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Makes the SdkUtils that the app gives its SDK modules; their requests go to the main service.
 */
object Q2SdkUtilsFactory {

    /**
     * Every call makes a new, stateless SdkUtils object.
     */
    fun create(): SdkUtils = object : SdkUtils {
        override fun postToServer(route: String, body: JSONObject) {
            // The Retrofit service is created on each post, from whatever main service
            // ServiceBuilder holds at that moment.
            val service = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)
            // The JSONObject is sent as its string form with an application/json media type.
            service.postSdkRequest(route, body.toString().toRequestBody("application/json".toMediaType()))
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        Timber.d("SDK request to %s answered %s", route, response.code())
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Timber.d("SDK request to %s failed: %s", route, t.message)
                    }
                })
        }
    }
}
