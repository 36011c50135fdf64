package com.fentalor.stock.views

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A full-width popup over its activity: initWindow sets the size, focus and outside touches,
 * initStyle is where subclasses set animations, and onDismiss gives the activity window back its
 * full alpha, which subclasses may lower while they show.
 */
open class BasePopupWindow(private val activity: Activity) : PopupWindow(activity) {

    init {
        setOnDismissListener { onDismiss() }
    }

    open fun initWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun initStyle() {
    }

    open fun onDismiss() {
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.alpha = 1.0f
        window.attributes = layoutParams
    }
}
