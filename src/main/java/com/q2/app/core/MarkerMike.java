/*
 * Declares an abstract class with no members or behavior.
 */
package com.q2.app.core;

public abstract class MarkerMike {
}
