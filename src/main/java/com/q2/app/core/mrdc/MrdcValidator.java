/*
 * Declares a public class with no members, so it performs no validation itself.
 */
package com.q2.app.core.mrdc;

public class MrdcValidator {
}
