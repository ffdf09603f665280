/*
 * An empty class: an instance holds no state and no behavior.
 */
package com.q2.app.core.events.core;

public class BackButtonPressedEvent {
}
