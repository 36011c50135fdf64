/*
 * Shows a bubble drop-down popup of entries that can each be toggled, placed below or above an
 * anchor view. The init block puts a lazily made adapter into the inherited recycler view, removes
 * its first item decoration and sets the arrow geometry. setData then gives the same list to both
 * the parent and the adapter. Tapping an entry flips its check flag in place and reports the
 * position and entry to the callback. getItemWidth and getItemHeight size both the popup's
 * placement maths and each row.
 */
package com.fentalor.stock.module.quote.view.deep

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.LayoutDeepSetBinding
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter
import com.fentalor.stock.views.bubble.ArrowDirection
import com.yx.basic.common.Global
import com.yx.basic.utils.UIUtil

class DeepSetPopupWindow(context: Context, mCallback: BubbleDropDownPopup.ItemSelectCallback?) :
    BubbleDropDownPopup(context, mCallback) {

    private val adapter by lazy { DeepSetAdapter(context) }

    override fun getItemHeight(context: Context?): Int {
        return UIUtil.dip2px(28f)
    }

    override fun getItemWidth(context: Context?): Int {
        // When the app language type is 3, rows are 164dp wide; otherwise they are 112dp.
        return if (Global.getAppLangType() == 3) {
            UIUtil.dip2px(164f)
        } else UIUtil.dip2px(112f)
    }

    override fun setData(data: MutableList<Any?>?) {
        super.setData(data)
        // The cast does not copy the list, so toggles made through the adapter change the caller's
        // own DeepSet objects.
        adapter.dataList = data as MutableList<DeepSet>?
        adapter.notifyDataSetChanged()
    }

    init {
        mRecyclerView.adapter = adapter
        // Only the decoration at index 0 is removed, and only if one exists.
        if (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        mBubbleLayout.arrowDirection = ArrowDirection.TOP_RIGHT
        mBubbleLayout.arrowPosition = UIUtil.dip2px(36f)
        mBubbleLayout.shadowSize = UIUtil.dip2px(5f)
    }

    override fun showAsDropDown(anchor: View) {
        if (mIsAlphaBack) {
            UIUtil.setBackgroundAlpha(
                contentView.context as Activity,
                0.8f
            )
        }
        val anchors = IntArray(2)
        anchor.getLocationOnScreen(anchors)
        // Free space below is screen height minus navigation bar minus the anchor's bottom edge.
        // For example, screen 2000, bar 100, anchor top 1500 and height 100 leave 300, so a popup
        // 250 high opens below.
        if (UIUtil.getWindowScreenHeight(anchor.context) - UIUtil.getNavigationBarHeight(anchor.context as Activity) - anchor.height - anchors[1] > getRealHeight(
                anchor.context
            )) {
            mBubbleLayout.arrowDirection = ArrowDirection.TOP_RIGHT
            //anchor下方空间足够，x轴位移(正右负左),y轴位移（正下负上）
            super.showAsDropDown(
                anchor,
                (-getItemWidth(anchor.context) + mBubbleLayout.shadowSize + mBubbleLayout.arrowPosition + mBubbleLayout.arrowWidth / 2).toInt(),
                -UIUtil.dip2px(2f)
            )
        } else {
            // Coordinates here are absolute on screen, and y puts the popup's bottom 2dp below the
            // anchor's top.
            mBubbleLayout.arrowDirection = ArrowDirection.BOTTOM_RIGHT
            //显示在anchor上方
            super.showAtLocation(
                anchor, Gravity.NO_GRAVITY,
                anchors[0] + (-getItemWidth(anchor.context) + mBubbleLayout.shadowSize + mBubbleLayout.arrowPosition + mBubbleLayout.arrowWidth / 2).toInt(),
                (anchors[1] + UIUtil.dip2px(2f) - getRealHeight(anchor.context))
            )
        }
    }

    inner class DeepSetAdapter(context: Context) :
        SimpleRecyclerAdapter<ViewHolder, DeepSet?>(
            context
        ) {
        override fun onCreateView(parent: ViewGroup): ViewHolder {
            return ViewHolder(
                LayoutDeepSetBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
            )
        }

        override fun onBindView(holder: ViewHolder, rawPosition: Int) {
            val deepSet = getItemPosition(rawPosition)
            if (deepSet != null) {
                holder.binding.deepSetText.isSelected = deepSet.check
                holder.binding.deepSetText.text = deepSet.name
                // The listener keeps the entry and rawPosition from bind time, and it updates the
                // model and the selected state before it calls the callback.
                holder.binding.deepSetText.setOnClickListener { view: View? ->
                    deepSet.check = !deepSet.check
                    holder.binding.deepSetText.isSelected = deepSet.check
                    mCallback?.onItemSelected(rawPosition, deepSet)
                }
            }
        }


    }

    inner class ViewHolder(val binding: LayoutDeepSetBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {


        init {

            //initial width
            val layoutParams = binding.deepSetText.layoutParams
            // Without existing params both width and height are set; otherwise only the width is
            // replaced and the inflated height is kept.
            if (layoutParams == null) {
                binding.deepSetText.layoutParams =
                    ViewGroup.LayoutParams(
                        getItemWidth(itemView.context),
                        getItemHeight(itemView.context)
                    )
            } else {
                layoutParams.width = getItemWidth(itemView.context)
                binding.deepSetText.layoutParams = layoutParams
            }
        }
    }
}
