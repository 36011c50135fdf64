/*
 * Shows a grade bubble popup beside an anchor view, opening below it when the popup fits and above
 * it otherwise, with the arrow direction switched to match.
 */
package com.fentalor.stock.module.quote.view.deep

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.module.quote.stockquote.views.GradePopup
import com.fentalor.stock.views.bubble.ArrowDirection
import com.yx.basic.utils.UIUtil

class ArrowBubblePopup(context: Context, grade: Int, callback: BubbleDropDownPopup.ItemSelectCallback) : GradePopup(context, grade, callback) {
    init {
        mBubbleLayout.setArrowPosition(UIUtil.dip2px(8f))
    }

    override fun showAsDropDown(anchor: View?) {
        if (anchor == null) {
            return
        }
        if (mIsAlphaBack) {
            UIUtil.setBackgroundAlpha(contentView.context as Activity, 0.8f)
        }
        //这里我们采用positon的方式，自行定位
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenHeight = UIUtil.getWindowScreenHeight(anchor.context)
        val navigationBarHeight = UIUtil.getNavigationBarHeight(anchor.context as Activity)

        //如果底部的距离大于popwindow的高度，则往下弹出，否则往上弹出
        if (screenHeight - navigationBarHeight - anchor.height - location[1] > getRealHeight(anchor.context)) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_RIGHT)
            // The x offset shifts the popup left by its item width, then right by half the anchor
            // plus shadow, arrow offset and half the arrow, so the arrow tip lands on the anchor
            // centre.
            super.showAsDropDown(anchor, (-getItemWidth(anchor.context) + anchor.width / 2 + mBubbleLayout.shadowSize + mBubbleLayout.getArrowPosition() + mBubbleLayout.arrowWidth / 2).toInt(), UIUtil.dip2px(2f))
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_RIGHT)
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.shadowSize * 2)) / 2
                    , location[1] - UIUtil.dip2px(5f) - getRealHeight(anchor.context))
        }
    }
}
