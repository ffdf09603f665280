/*
 * A class with no members and no behavior at all.
 */
package com.q2.app.core.ui;

public class WebActivity {
}
