package com.zaldavex.draw

/**
 * Answer of the drawing tools' text input dialog.
 */
interface InputDialogListener {
    fun confirm(text: String?)

    fun cancel()
}
