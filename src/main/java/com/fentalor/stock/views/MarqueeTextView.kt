package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet

/**
 * The always-scrolling marquee text view of cryptos, under the name the guide views use.
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.fentalor.stock.cryptos.MarqueeTextView(context, attrs)
