/*
 * True for any TextView or subclass, and false for null or anything else.
 */
package com.fentalor.stock.module.trade.views

import android.widget.TextView

object TextViewFilter : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = o is TextView
}
