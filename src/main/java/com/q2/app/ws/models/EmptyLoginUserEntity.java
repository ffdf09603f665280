package com.q2.app.ws.models;

/**
 * The logon body of an external login: it is sent as {}.
 */
public class EmptyLoginUserEntity {
}
