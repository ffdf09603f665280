/*
 * Contract for objects that take a login result and act on it.
 */
package com.q2.app.core.controllers.authentication.respnse_handlers

import login.LoginResult

internal interface LoginResponseHandler {

    fun authenticate(response: LoginResult)

}
