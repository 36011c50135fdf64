/*
 * Shows a dimming bubble popup with three fixed position-display choices and reports the one the
 * user taps. initItemData fills mData with hide-all, 100 and show-all entries, each a
 * PositionSelection identified by its code. The lazily built adapter renders them and marks the
 * row at selectedPosition as selected. On a click it stores the row, invokes onSelectListener and
 * dismisses. selectItem moves the highlight to the entry with a matching code, and
 * PositionSelection.fromCode turns a stored code back into an entry with its display title.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.bubble.ArrowDirection
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.utils.UIUtil

class PositionSelector(context: Context) : BubbleDropDownPopup(context) {

    /**
     * Index into mData of the highlighted row; it starts at 0, the hide-all entry.
     */
    private var selectedPosition: Int = 0
    var onSelectListener: ((PositionSelection) -> Unit)? = null

    /**
     * Returns the backing list itself rather than a copy of its contents.
     */
    val items
        get() = mData

    /**
     * Built on first use, at the end of init; it binds to mRecyclerView and mData, so both must
     * exist by then.
     */
    private val adapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_trade_position, PositionSelection::class.java) { item, injector ->
                val isSelected = selectedPosition == injector.itemPosition
                injector.text(R.id.tv_trade_position, item.title)

                injector.findViewById<TextView>(R.id.tv_trade_position).apply {
                    setSelected(isSelected)
                }

                injector.itemView().setSafeClickListener {
                    // The tapped index is stored before the listener runs, so the highlight
                    // follows the tap the next time rows bind.
                    selectedPosition = injector.itemPosition
                    onSelectListener?.invoke(item)
                    dismiss()
                }
            }
            .attachTo(mRecyclerView)
            .updateData(mData)
    }

    override fun dismiss() {
        super.dismiss()
        UIUtil.setBackgroundAlpha(contentView.context as Activity, 1f)
    }

    fun selectItem(item: PositionSelection?) {
        // A null item leaves both the selection and the rows unchanged.
        item ?: return
        // The selection stays unchanged when no item has the given code
        val match = mData.find { item.code == (it as PositionSelection).code }
        if (match != null) {
            selectedPosition = mData.indexOf(match)
        }

        // Rebinding every row moves the selected state to the new index.
        adapter.notifyDataSetChanged()
    }

    /**
     * Full width with 18dp side margins; the final call forces the lazy adapter to be built and
     * bound now.
     */
    init {
        width = LinearLayout.LayoutParams.MATCH_PARENT
        mBubbleLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = UIUtil.dip2px(18f)
            rightMargin = UIUtil.dip2px(18f)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getItemHeight(context: Context?): Int {
        return UIUtil.dip2px(40f)
    }

    override fun initItemData(context: Context?) {
        super.initItemData(context)
        // The add order fixes the indices: 0 is hide-all, 1 is the 100 entry and 2 is show-all
        // with an empty code.
        mData = ArrayList()
        mData.add(
            PositionSelection(
                ResourceUtils.getString(R.string.trade_position_hide_all),
                "0"
            )
        )
        mData.add(
            PositionSelection(
                ResourceUtils.getString(R.string.trade_position_100),
                "100"
            )
        )
        mData.add(
            PositionSelection(
                ResourceUtils.getString(R.string.trade_position_show_all),
                ""
            )
        )
    }

    /**
     * Opens below with a top arrow when the room under the anchor exceeds the popup height,
     * otherwise above with a bottom arrow; e.g. a 2000px screen, 100px navigation bar and 120px
     * anchor at y=1500 leave 280px, so a 400px popup opens above.
     */
    override fun showAsDropDown(anchor: View) {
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
            super.showAsDropDown(
                anchor,
                (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.getShadowSize() * 2)) / 2,
                -UIUtil.dip2px(5f)
            )
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            super.showAtLocation(
                anchor,
                0,
                location[0] + (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.getShadowSize() * 2)) / 2,
                ((location[1] + UIUtil.dip2px(5f)) - getRealHeight(anchor.getContext())).toInt()
            )
        }

        // Rows rebind after showing, so the highlight matches selectedPosition.
        adapter.notifyDataSetChanged()
    }

    data class PositionSelection(
        val title: String,
        val code: String
    ) {
        /**
         * The printed name is PositionItem, not the class name.
         */
        override fun toString(): String = "PositionItem(title=$title, code=$code)"

        companion object Factory {
            /**
             * Gives the same titles as initItemData for "", "0" and "100"; any other code keeps
             * its own code but gets the hide-all title, so selectItem with it finds no match and
             * leaves the selection as it was.
             */
            fun fromCode(code: String): PositionSelection {
                return when (code) {
                    "" -> PositionSelection(
                        ResourceUtils.getString(R.string.trade_position_show_all),
                        code
                    )

                    "0" -> PositionSelection(
                        ResourceUtils.getString(R.string.trade_position_hide_all),
                        code
                    )

                    "100" -> PositionSelection(
                        ResourceUtils.getString(R.string.trade_position_100),
                        code
                    )

                    else -> PositionSelection(
                        ResourceUtils.getString(R.string.trade_position_hide_all),
                        code
                    )
                }
            }
        }
    }
}
