/*
 * Shows a bubble drop-down that lets the user pick one of two trade order types, lite (type 0) or
 * pro (type 1). A lazily built adapter draws one row per entry in items and highlights the row
 * whose type equals selectedIndex. A tap stores that type, reports the row's position and item to
 * mCallback, and redraws the list. showAsDropDown opens the bubble below the anchor when there is
 * room and above it otherwise.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.bubble.ArrowDirection
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.UIUtil

class TradeOrderTypePopup(ctx: Context) : BubbleDropDownPopup(ctx) {

    data class TradeOrderType(val type:Int,val title:String)

    private val items = arrayListOf<TradeOrderType>()

    private val slimAdapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.item_trade_order_type,
                TradeOrderType::class.java
            ) { data: TradeOrderType, injector: IViewInjector ->
                val isLast = data != items.last()
                // selectedIndex holds a type value rather than a list position, so it is compared
                // with data.type.
                val isSelect = data.type == selectedIndex
                val textColor = if (isSelect) ResourceUtils.getColor(R.color.textColorPrimary)
                else ResourceUtils.getColor(R.color.dark_second_text_color)
                // Every row except the last gets a bottom divider line; the last row gets a
                // transparent background.
                val backgroundDrawable = if (isLast) {
                    ResourceUtils.getDrawable(R.drawable.shape_bottom_divider_line_1px)
                } else {
                    ColorDrawable(Color.TRANSPARENT)
                }
                injector.background(R.id.tv_name, backgroundDrawable)
                    .text(R.id.tv_name, data.title)
                    .textColor(R.id.tv_name, textColor)
                    .clicked(R.id.tv_name){
                        selectedIndex = data.type
                        mCallback?.onItemSelected(injector.itemPosition, items[injector.itemPosition])
                        mRecyclerView.adapter?.notifyDataSetChanged()
                    }
            }
            .updateData(items)
    }
    /**
     * The default of 1 highlights the pro entry until selectByType or a tap changes it.
     */
    private var selectedIndex = 1

    init {
        items.add(TradeOrderType(0, ResourceUtils.getString(R.string.trade_lite)))
        items.add(TradeOrderType(1, ResourceUtils.getString(R.string.trade_pro)))
        // The lazy adapter is first built here, after items and selectedIndex have been set.
        mRecyclerView.adapter = slimAdapter
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
    }

    fun selectByType(type:Int){
        // This stores a list position, which equals the type only because the types 0 and 1 sit at
        // positions 0 and 1; an unknown type stores -1, so no row is highlighted.
        selectedIndex = items.indexOfFirst { it.type == type }
        slimAdapter.notifyDataSetChanged()
    }

    override fun getItemHeight(ctx: Context): Int {
        return UIUtil.dip2px(40f)
    }

    override fun getItemWidth(ctx: Context): Int {
        return UIUtil.dip2px(56f)
    }

    /**
     * If no item's type equals selectedIndex, for example after it is set to -1, the !! throws.
     */
    fun getSelectedItem() = items.firstOrNull { it.type == selectedIndex }!!

    override fun showAsDropDown(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val windowScreenHeight = UIUtil.getWindowScreenHeight(anchor.context)
        val navigationBarHeight = UIUtil.getNavigationBarHeight(anchor.context as Activity)
        // This centres the bubble, which is the item width plus a shadow on each side, under the
        // anchor; a 300px anchor and a 186px bubble give (300-186)/2 = 57.
        val xOff = (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.shadowSize * 2)) / 2
        // The space below the anchor's bottom edge, above the navigation bar, must exceed the
        // popup height for the popup to open downwards.
        if (windowScreenHeight - navigationBarHeight - anchor.height - location[1] > getRealHeight(
                anchor.context
            )
        ) {
            //向下
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
            super.showAsDropDown(anchor, xOff, 0)
        } else {
            //向上
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            // The popup's top is placed one popup height above the anchor's top plus 5dp, so the
            // bottom arrow overlaps the anchor slightly.
            super.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                location[0] + xOff,
                location[1] + UIUtil.dip2px(5f) - getRealHeight(anchor.context)
            )
        }
        // The colour and shadow are reapplied each time the popup is shown.
        mBubbleLayout.setBubbleColor(ResourceUtils.getColor(R.color.backgroundSecond))
        mBubbleLayout.shadowSize = UIUtil.dip2px(3f)
        mBubbleLayout.setShadowColor(Color.parseColor("#3B000000"))
    }
}
