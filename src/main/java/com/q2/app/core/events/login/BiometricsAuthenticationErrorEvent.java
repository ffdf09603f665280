/*
 * A field-less class, so it carries no error detail at all.
 */
package com.q2.app.core.events.login;

public class BiometricsAuthenticationErrorEvent {
}
