/*
 * An empty class with no state and no methods.
 */
package com.q2.app.core.events.nav;

public class CloseSubViewEvent {
}
