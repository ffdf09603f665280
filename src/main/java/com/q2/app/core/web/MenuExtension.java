/*
 * Holds no state or behaviour; the body is empty.
 */
package com.q2.app.core.web;

public class MenuExtension {
}
