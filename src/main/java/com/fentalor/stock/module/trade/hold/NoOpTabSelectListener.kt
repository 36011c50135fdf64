/*
 * A tab listener that ignores both the selection and the reselection of every tab.
 */
package com.fentalor.stock.module.trade.hold

import com.flyco.tablayout.listener.OnTabSelectListener

class NoOpTabSelectListener internal constructor() : OnTabSelectListener {
    override fun onTabSelect(position: Int) {}
    override fun onTabReselect(position: Int) {}
}
