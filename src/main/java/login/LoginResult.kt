/*
 * Token carries the token to log on with, and Failure carries nothing.
 */
package login

/**
 * What an external authentication ends with.
 */
sealed class LoginResult {
    data class Token(val q2Token: String) : LoginResult()
    object Failure : LoginResult()
}
