/*
 * A search list title row whose sticky title is its title text; visibility() maps the mutable
 * showNext flag to VISIBLE or GONE.
 */
package com.fentalor.stock.module.quote.search.bean

import android.view.View

import androidx.annotation.Keep

import searchitem.SearchItem

@Keep
class SearchItemTitle(var title: String, var type: Int, showNext: Boolean = true) : SearchItem() {

    // 构造参数 showNext 不生效, 初始总是显示
    var showNext: Boolean = true

    override val stickTitle: String?
        get() = title

    fun visibility(): Int {
        return if (showNext) View.VISIBLE else View.GONE
    }
}
