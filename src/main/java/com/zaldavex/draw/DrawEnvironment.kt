/*
 * Process-wide holder for the drawing style and the Application context, reached through
 * getInstance. setAppContext must be called before appContext is read, or the lateinit property
 * throws.
 */
package com.zaldavex.draw

import android.app.Application
import android.content.Context

class DrawEnvironment private constructor() {

    /**
     * Holds DefaultDrawStyle until a caller assigns another style.
     */
    private var _config: DrawStyle = DefaultDrawStyle()

    private lateinit var mContext: Application

    val appContext: Context
        get() = mContext

    var config: DrawStyle
        get() = _config
        set(value) {
            _config = value
        }

    fun setAppContext(context: Application) {
        this.mContext = context
    }

    companion object {
        private val INSTANCE = DrawEnvironment()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
