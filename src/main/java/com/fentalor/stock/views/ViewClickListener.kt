package com.fentalor.stock.views

import android.view.View

interface ViewClickListener {

    /**
     * single touch click
     */
    fun onClick(view: View)

    /**
     * long click
     */
    fun onLongPressChanged(v: View, long: Boolean) {

    }
}
