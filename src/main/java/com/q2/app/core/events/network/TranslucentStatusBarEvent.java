/*
 * No members, so it carries no on/off value at all.
 */
package com.q2.app.core.events.network;

public class TranslucentStatusBarEvent {
}
