/*
 * An empty class with no fields, methods or state.
 */
package com.q2.app.core.managers;

public class NavigationManager {
}
