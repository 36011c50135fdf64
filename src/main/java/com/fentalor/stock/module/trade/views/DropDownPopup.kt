/*
 * Sets up an abstract full-width bubble popup with fixed 56dp by 40dp items. It dims the activity
 * while shown and opens below or above its anchor. The init block sizes the bubble with 18dp side
 * margins. setData replaces the list, recomputes the popup height and refreshes the adapter, so
 * calling it before showAsDropDown lets the placement check use the current height. dismiss
 * restores the background alpha that showAsDropDown lowered.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.views.bubble.ArrowDirection
import com.yx.basic.utils.UIUtil

abstract class DropDownPopup(context: Context?) : BubbleDropDownPopup(context) {

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        mBubbleLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = UIUtil.dip2px(18f)
            rightMargin = UIUtil.dip2px(18f)
        }
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
    }

    override fun dismiss() {
        UIUtil.setBackgroundAlpha(contentView.context as Activity, 1f)
        super.dismiss()
    }

    override fun getItemWidth(context: Context): Int {
        return UIUtil.dip2px(56f)
    }

    override fun getItemHeight(context: Context): Int {
        return UIUtil.dip2px(40f)
    }

    override fun initItemData(context: Context?) {
        super.initItemData(context)
        // Starts with an empty list; items arrive only through setData.
        mData = ArrayList()
    }

    override fun showAsDropDown(anchor: View) {
        // A detached anchor returns before the dimming step, so the background alpha stays
        // unchanged and nothing is shown.
        if (!anchor.isAttachedToWindow) {
            return
        }

        UIUtil.setBackgroundAlpha(contentView.context as Activity, 0.6f)

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Open below the anchor when the space under it fits the popup, otherwise above it
        if (UIUtil.getWindowScreenHeight(
                anchor.context
            ) - UIUtil.getNavigationBarHeight((anchor.context as Activity)) - anchor.height - location[1] >
            getRealHeight(anchor.context)
        ) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
            // The x offset centres the item width plus a shadow on each side under the anchor;
            // e.g. a 300px anchor, 168px item and 6px shadow give (300 - 180) / 2 = 60px, and the
            // -5dp y offset pulls the arrow up onto the anchor.
            super.showAsDropDown(
                anchor,
                (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.getShadowSize() * 2)) / 2,
                -UIUtil.dip2px(5f)
            )
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            // Above the anchor, y is the anchor's top plus 5dp minus the popup height, so the
            // bottom arrow overlaps the anchor; x adds the same centring offset to the anchor's
            // screen x.
            super.showAtLocation(
                anchor,
                0,
                location[0] + (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.getShadowSize() * 2)) / 2,
                ((location[1] + UIUtil.dip2px(5f)) - getRealHeight(anchor.getContext())).toInt()
            )
        }
    }

    override fun setData(data: List<*>) {
        mData.clear()
        mData.addAll(data)
        // The height is set only after the list is replaced, so getRealHeight sees the new items.
        height = getRealHeight(contentView.context)
        mRecyclerView?.adapter?.notifyDataSetChanged()
    }
}
