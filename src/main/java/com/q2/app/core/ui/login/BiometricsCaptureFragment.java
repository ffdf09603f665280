/*
 * An empty class; it declares no fields or methods.
 */
package com.q2.app.core.ui.login;

public class BiometricsCaptureFragment {
}
