/*
 * A LinearLayout subclass that adds no behavior; every constructor argument passes straight to
 * LinearLayout.
 */
package com.fentalor.stock.module.quote.stockpicker.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class IndexLayout @JvmOverloads constructor(
    context: Context, attirs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attirs, defStyleAttr, defStyleRes)
