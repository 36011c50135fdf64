/*
 * Wraps a flipping marquee of IPO entries, each rendered as a single-line, right-aligned text view
 * holding the stock name. The init block adds the marquee, builds its factory and then seeds it
 * with one placeholder entry. This order means the factory exists before any setData call and the
 * marquee never starts out empty. Taps on any item are forwarded to this view's own click
 * handling.
 */
package com.fentalor.stock.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.model.privera.api.response.IPOCenterResponse
import com.yx.basic.utils.Check

class StockMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Created on first access, which happens in the addView call in init.
     */
    val marquee: MarqueeView<View, IPOCenterResponse.IpoListBean> by lazy {
        MarqueeView<View, IPOCenterResponse.IpoListBean>(context)
    }
    /**
     * Assigned only in initMarquee. setData reads it, so it must be assigned before any setData
     * call, which is why init calls initMarquee first.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, IPOCenterResponse.IpoListBean>

    init {
        addView(marquee, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initMarquee()
        setData(mutableListOf(IPOCenterResponse.IpoListBean().apply {
            stockName = ResourceUtils.getString(R.string.havent)
        }))
    }

    private fun initMarquee() {
        marquee.apply {
            // Items change every 3000 ms while flipping.
            setFlipInterval(3000)
            marqueeFactory = object :
                MarqueeFactory<View, IPOCenterResponse.IpoListBean>(context) {
                override fun generateMarqueeItemView(data: IPOCenterResponse.IpoListBean): View {
                    return AppCompatTextView(this@StockMarqueeView.context).apply {
                        setLines(1)
                        setTextColor(ResourceUtils.getColor(R.color.colorAccent))
                        // Text shrinks in 1 sp steps from 12 sp down to 8 sp so long names fit on
                        // the single line before ellipsizing.
                        setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, TypedValue.COMPLEX_UNIT_SP)
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // A null name shows "--".
                        text = data.stockName ?: "--"
                    }
                }
            }
            setMarqueeFactory(marqueeFactory)
            // Lets a click listener set on StockMarqueeView handle taps on any item.
            setOnItemClickListener { _, _, _ ->
                this@StockMarqueeView.performClick()
            }
        }
    }

    fun setData(list: List<IPOCenterResponse.IpoListBean>?) {
        // A null or empty list keeps the current items, so the placeholder stays until real data
        // arrives.
        if (Check.isNotEmpty(list)) {
            marqueeFactory.setData(list)
        }
        // Flipping runs only with two or more items, so a single item stays still.
        if (marqueeFactory.data.size > 1) {
            marquee.startFlipping()
        } else {
            marquee.stopFlipping()
        }
    }
}
