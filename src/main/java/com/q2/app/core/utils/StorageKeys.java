/*
 * Holds key names for stored values; the private constructor prevents any instances.
 */
package com.q2.app.core.utils;

public final class StorageKeys {
    public static final String LAST_USERNAME = "last_username";
    public static final String LOGIN_LAST_USED = "login_last_used";

    private StorageKeys() {
    }
}
