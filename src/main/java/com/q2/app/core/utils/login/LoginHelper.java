/*
 * LOGIN_EXTERNAL is the only option, and its name is stored as the last login used.
 */
package com.q2.app.core.utils.login;

public class LoginHelper {

    public enum LOGINOPTIONS {
        LOGIN_EXTERNAL
    }
}
