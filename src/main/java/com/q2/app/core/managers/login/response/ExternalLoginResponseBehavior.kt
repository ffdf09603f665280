/*
 * Reacts to the outcome of an external-auth logon call. A transport failure only sends a failed
 * analytics event. A success notifies the SDK module store, sends an externalAuth analytics event
 * with user id and device model, and posts a sticky SUCCESS login event carrying the response
 * data. The other hooks save the username to secure storage, record external login as the last
 * used method, and report reauthentication after a password change as a Bugsnag breadcrumb
 * followed by a FAILED event.
 */
package com.q2.app.core.managers.login.response

import android.content.Context
import android.preference.PreferenceManager

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.utils.SecureStorage
import com.q2.app.core.utils.StorageKeys
import com.q2.app.core.utils.login.LoginHelper
import com.q2.app.q2_modules.SdkModuleStore

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call

import analytics.AnalyticsEvent

class ExternalLoginResponseBehavior(private val mContext: Context) : LoginResponse(), LoginResponseBehavior {

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        // The message may be null when the throwable carries none.
        AnalyticsEvent().success(false).eventName("standard").message(throwable.message).send()
    }

    override fun onLoginSuccess(jsonBody: JSONObject, code: Int, subCode: Int, q2Token: String, cookies: String, userName: String) {
        // log analytic call
        val userId = getUserID(jsonBody)
        val eventData = HashMap<String, Any>()
        eventData["method"] = "externalAuth"
        putAppSettings(eventData, mContext)
        SdkModuleStore.lifeCycleModuleOnUserAuthSuccess()

        AnalyticsEvent()
                .eventName("externalAuth")
                .success(true)
                .userId(userId.toString())
                .addParam("deviceModel", android.os.Build.MODEL)
                .send()

        // Posted as sticky, unlike the FAILED event below, which is posted normally.
        ObserverBus.getInstance().postStickyToDefault(LoginEvent(LoginEvent.LoginAction.SUCCESS, jsonBody, code, subCode, q2Token, cookies, userName))
    }

    override fun setLastUserName(username: String) {
        val secureStorage = SecureStorage(mContext)
        secureStorage.save(StorageKeys.LAST_USERNAME, username)
    }

    override fun setLastLoginMethodUsed() {
        val mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        // apply commits asynchronously, so this returns before the value reaches disk.
        mPreferences.edit()
                .putString(StorageKeys.LOGIN_LAST_USED, LoginHelper.LOGINOPTIONS.LOGIN_EXTERNAL.toString())
                .apply()
    }

    override fun reauthenticateCredentialsAfterPasswordChange(errorMessage: String) {
        //Send to Bugsnag
        val metadata = object : HashMap<String, Any>() {
            init {
                put("errorMessage", errorMessage)
            }
        }
        Bugsnag.leaveBreadcrumb("External reauthenticateCredentialsAfterPasswordChange",
                metadata,
                BreadcrumbType.STATE)
        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.FAILED))
    }

    companion object {
        private val TAG = "ExternalLoginResponse"
    }
}
