/*
 * Declares an empty event class whose instances carry no data.
 */
package com.yx.basic.model.privera;

public class PriveRaUpdateEvent {
}
