/*
 * Turns a token login result into a logon request. It stores the token in ServiceBuilder and posts
 * a LOGGING_IN event with loading hidden. It then enqueues an empty-body logon call whose reply
 * goes to Q2LoginResponseManager with external login behavior.
 */
package com.q2.app.core.controllers.authentication.respnse_handlers

import timber.log.Timber

import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.managers.login.Q2LoginResponseManager
import com.q2.app.core.managers.login.response.ExternalLoginResponseBehavior
import com.q2.app.core.ui.MainActivity
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.EmptyLoginUserEntity

import login.LoginResult

internal class Q2TokenResponseHandler : LoginResponseHandler {

    override fun authenticate(response: LoginResult) {
        // Any non-token result throws IllegalArgumentException, and the check smart-casts response
        // so q2Token can be read.
        require(response is LoginResult.Token)

        Timber.d("Authenticating with Q2TokenResponse.")
        ServiceBuilder.setQ2Token(response.q2Token)
        val event = LoginEvent(LoginEvent.LoginAction.LOGGING_IN)
        event.setShowLoading(false)
        ObserverBus.getInstance().postToDefault(event)
        val service = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java)

        // Perform a POST logonUser call with an empty body
        val call = service.postEmptyLogonUser(EmptyLoginUserEntity())

        val mainActivity = MainActivity.mInstance
        // enqueue runs the call asynchronously, and the manager also receives the main service's
        // base URL as a string.
        call.enqueue(Q2LoginResponseManager(mainActivity, ExternalLoginResponseBehavior(MainActivity.mInstance), ServiceBuilder.getMainService().baseUrl().toString()))
    }
}
