package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behavior whose sheet holds a ViewPager: when the page changes, the sheet is laid
 * out again so that the behavior looks up the scrolling child of the page now shown.
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    private var sheet: V? = null

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheet = child
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    fun invalidateScrollingChild() {
        sheet?.requestLayout()
    }

    companion object {
        /**
         * A child of a CoordinatorLayout gets this behavior if it has none yet; any other view gets
         * a behavior that is not attached to it, so setting its state changes nothing on screen.
         */
        @JvmStatic
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: return ViewPagerBottomSheetBehavior()
            val behavior = params.behavior
            if (behavior is ViewPagerBottomSheetBehavior<*>) {
                @Suppress("UNCHECKED_CAST")
                return behavior as ViewPagerBottomSheetBehavior<V>
            }
            return ViewPagerBottomSheetBehavior<V>().also { params.behavior = it }
        }
    }
}
