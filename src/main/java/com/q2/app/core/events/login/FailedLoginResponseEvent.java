/*
 * Posted by Q2LoginResponseManager for any status other than success or password changed; code may
 * be an HTTP status when the body has none.
 */
package com.q2.app.core.events.login;

/**
 * A logon that the server answered with an error.
 */
public class FailedLoginResponseEvent {

    public final int code;
    public final int subCode;
    public final String message;

    public FailedLoginResponseEvent(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }
}
