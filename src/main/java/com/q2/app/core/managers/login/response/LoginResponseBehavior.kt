/*
 * Describes what a kind of login does with each case of the logon answer. Q2LoginResponseManager
 * calls these methods.
 */
package com.q2.app.core.managers.login.response

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * What a kind of login does with each case of the logon answer.
 */
interface LoginResponseBehavior {
    fun onFailure(call: Call<ResponseBody>, throwable: Throwable)
    /**
     * Called only for status 0, after setLastUserName and setLastLoginMethodUsed; q2Token and
     * cookies may be empty but never null.
     */
    fun onLoginSuccess(jsonBody: JSONObject, code: Int, subCode: Int, q2Token: String, cookies: String, userName: String)
    fun setLastUserName(username: String)
    fun setLastLoginMethodUsed()
    fun reauthenticateCredentialsAfterPasswordChange(errorMessage: String)
}
