/*
 * Serves as the Retrofit callback for the logon call. onResponse reads the body, whether it was a
 * success or an error, picks a status code and routes it. On success it sets the user name and
 * login method on behavior before calling onLoginSuccess. A password-changed status goes to
 * reauthentication, and any other status is posted as a FailedLoginResponseEvent on the default
 * bus. Transport failures go straight to behavior.onFailure.
 */
package com.q2.app.core.managers.login

import android.content.Context
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.FailedLoginResponseEvent
import com.q2.app.core.managers.login.response.LoginResponseBehavior
import com.q2.app.ws.ServiceBuilder
import timber.log.Timber
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the logon answer, {"status", "subStatus", "message", "userId", "loginName"}, and hands each
 * case to [behavior]. The session cookies come from Set-Cookie; the token is the one the server
 * returns, or else the one sent.
 */
class Q2LoginResponseManager(
    context: Context?,
    private val behavior: LoginResponseBehavior,
    private val baseUrl: String
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Reads the error body on non-2xx answers so the server's JSON is still parsed; a missing
        // body becomes an empty string.
        val body = (if (response.isSuccessful) response.body() else response.errorBody())?.string().orEmpty()
        // A body that is not JSON, or is empty, becomes an empty object, so every opt lookup below
        // falls back to its default.
        val json = try {
            JSONObject(body)
        } catch (e: JSONException) {
            JSONObject()
        }
        // With no status field, a 2xx answer counts as success (0) and any other takes its HTTP
        // code; for example, a bare 500 posts FailedLoginResponseEvent(500, 0, "").
        val code = json.optInt(STATUS, if (response.isSuccessful) STATUS_SUCCESS else response.code())
        // A missing subStatus reads as 0 and a missing message as an empty string.
        val subCode = json.optInt(SUB_STATUS)
        val message = json.optString(MESSAGE)
        Timber.d("Logon answer from %s: %s/%s", baseUrl, code, subCode)
        when (code) {
            STATUS_SUCCESS -> {
                val userName = json.optString(LOGIN_NAME)
                // Falls back to the request's own header, and then to an empty string, so the
                // token passed on is never null.
                val token = response.headers()[ServiceBuilder.Q2_TOKEN_HEADER]
                    ?: response.raw().request.header(ServiceBuilder.Q2_TOKEN_HEADER).orEmpty()
                // Keeps each cookie's name=value part only: "a=1; Path=/" and "b=2; HttpOnly" join
                // to "a=1; b=2".
                val cookies = response.headers().values("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
                // Both setters run before onLoginSuccess, so the behavior already has the name and
                // method stored when it handles success.
                behavior.setLastUserName(userName)
                behavior.setLastLoginMethodUsed()
                behavior.onLoginSuccess(json, code, subCode, token, cookies, userName)
            }
            STATUS_PASSWORD_CHANGED -> behavior.reauthenticateCredentialsAfterPasswordChange(message)
            else -> ObserverBus.getInstance().postToDefault(FailedLoginResponseEvent(code, subCode, message))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        behavior.onFailure(call, t)
    }

    companion object {
        /**
         * JSON keys of the logon answer; USER_ID is read by LoginResponse.getUserID.
         */
        const val STATUS = "status"
        const val SUB_STATUS = "subStatus"
        const val MESSAGE = "message"
        const val USER_ID = "userId"
        const val LOGIN_NAME = "loginName"

        /**
         * Only these two statuses have their own branch; every other value counts as a failure.
         */
        const val STATUS_SUCCESS = 0
        const val STATUS_PASSWORD_CHANGED = 2
    }
}
