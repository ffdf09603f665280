/*
 * Holds no fields or methods; the body is empty.
 */
package com.q2.app.core.views;

public class LoginView {
}
