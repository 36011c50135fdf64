package com.zaldavex.draw

import android.graphics.Color

/**
 * The drawing style until the app sets its own: a blue line, a grey magnifier border on white.
 */
class DefaultDrawStyle : DrawStyle() {
    override val fillColor: Int
        get() = Color.rgb(0x2F, 0x7D, 0xF6)

    override val stockColor: Int
        get() = Color.GRAY

    override val backgroundColor: Int
        get() = Color.WHITE
}
