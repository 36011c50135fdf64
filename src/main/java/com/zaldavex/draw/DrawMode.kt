/*
 * Closed set of three drawing modes: standard, magnet and locked.
 */
package com.zaldavex.draw

sealed class DrawMode {
    object Standard: DrawMode()

    object Magnet: DrawMode()

    object Locked: DrawMode()
}
