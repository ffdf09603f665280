/*
 * Routes a finished login result. A token result goes to a new Q2TokenResponseHandler, and a
 * failure posts a FAILED event to the LoginStateController singleton. Any other result type is
 * only logged.
 */
package com.q2.app.core.controllers.authentication

import timber.log.Timber

import com.q2.app.core.controllers.authentication.respnse_handlers.Q2TokenResponseHandler
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.online.LoginStateController
import com.q2.app.core.utils.SecureStorage

import login.LoginResult

class AuthenticationController internal constructor(private val secureStorage: SecureStorage) {

    /**
     * When authentication completes, it will pass the result via this method.
     */
    fun onAuthenticationCompleted(loginResponse: LoginResult) {
        Timber.d("Received login response: %s", loginResponse)

        if (loginResponse is LoginResult.Token) {
            // The handler's require check holds here because this branch already matched Token.
            Q2TokenResponseHandler().authenticate(loginResponse)
        } else if (loginResponse is LoginResult.Failure) {
            LoginStateController.getInstance().onLoginEvent(LoginEvent(LoginEvent.LoginAction.FAILED))
        }
    }
}
