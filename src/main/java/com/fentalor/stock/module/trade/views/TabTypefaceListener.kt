/*
 * Acts only through TabLayout's selection callbacks; the typeface swap touches just the TextViews
 * directly inside each tab's view.
 */
package com.fentalor.stock.module.trade.views

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/**
 * Shows the selected tab's title in bold and the others in the normal typeface.
 */
class TabTypefaceListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = setBold(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = setBold(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun setBold(tab: TabLayout.Tab, bold: Boolean) {
        // children covers direct child views only, so text nested in a custom tab layout keeps its
        // typeface.
        tab.view.children.filterIsInstance<TextView>().forEach {
            it.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
