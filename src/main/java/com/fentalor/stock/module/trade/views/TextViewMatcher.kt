/*
 * Returns true only for TextView instances and subclasses, and false for null.
 */
package com.fentalor.stock.module.trade.views

import android.widget.TextView

object TextViewMatcher : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = o is TextView
}
