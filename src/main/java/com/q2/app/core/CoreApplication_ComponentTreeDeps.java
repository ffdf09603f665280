/*
 * Marker class for the component tree of the CoreApplication.
 */
package com.q2.app.core;

public final class CoreApplication_ComponentTreeDeps {
}
