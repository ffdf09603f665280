/*
 * No members; it holds no view, URL or state.
 */
package com.q2.app.core.online;

public class WebFragment {
}
