/*
 * Declares nothing, so no image data is attached to it.
 */
package com.q2.app.core.events.mrdc;

public class RDCCheckImagesReceivedEvent {
}
