/*
 * Shows a bubble-shaped drop-down that lists options in a RecyclerView, highlights one as
 * selected, and on a tap reports the row to the base popup's callback and closes. setLayoutVariant
 * chooses the row width and arrow offset, which getItemWidth, the adapter's view type and each new
 * view holder all read. showAsDropDown measures the free space under the anchor to open below it
 * with an upward arrow or above it with a downward arrow. It also aligns the bubble to the
 * anchor's left or right edge depending on which half of the screen the anchor starts in.
 */
package com.fentalor.stock.module.quote.view.option

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.ItemOptionAnalyzeBinding
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.views.bubble.ArrowDirection
import com.yx.basic.common.Global
import com.yx.basic.utils.UIUtil

class OptionPopupWindow(context: Context) : BubbleDropDownPopup(context) {
    private var selectedIndex: Int = 0
    /**
     * 0 means 118dp rows with the arrow at 25dp; any other value means wider rows whose width and
     * arrow position depend on the app language type.
     */
    private var layoutVariant = 0
    private val adapter = OptionAdapter()

    init {
        mRecyclerView.adapter = adapter
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP)
        mBubbleLayout.setShadowSize(UIUtil.dip2px(5f))
        setAnimationStyle(android.R.style.Animation_Dialog)
    }

    override fun getItemWidth(context: Context): Int {
        return if (layoutVariant == 0) {
            UIUtil.dip2px(118f)
        } else {
            // Language type 3 gets 180dp rows; every other language gets 136dp.
            if (Global.getAppLangType() == 3) {
                UIUtil.dip2px(180f)
            } else {
                UIUtil.dip2px(136f)
            }
        }
    }

    override fun getItemHeight(context: Context): Int {
        return UIUtil.dip2px(50f)
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // A full refresh rebinds every row, so the old row loses its selected state and the new
        // one gains it; an index outside the list leaves no row selected.
        adapter.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View) {
        val hp = IntArray(2)
        anchor.getLocationOnScreen(hp)

        // Space below equals screen height minus navigation bar minus anchor height minus anchor
        // top. For example, 2000 - 100 - 50 - 1500 = 350px; if the popup needs 400px, it opens
        // above instead. The anchor's context must be an Activity, or the cast throws.
        if (UIUtil.getWindowScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight(anchor.context as Activity) - anchor.height - hp[1] > getRealHeight(
                anchor.context
            )
        ) {
            // On the left half, the shadow width is subtracted so the bubble body lines up with
            // the anchor's left edge; on the right half, the offset anchor.width - itemWidth
            // aligns the right edges (100px anchor, 354px rows gives -254 minus shadow).
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP)
            //算出当前View距离屏幕左右的距离
            if (hp[0] < UIUtil.getWindowScreenWidth(anchor.getContext()) / 2) {
                // 左边
                super.showAsDropDown(anchor, -mBubbleLayout.getShadowSize(), 0)
            } else {
                //右边
                super.showAsDropDown(
                    anchor,
                    anchor.width - getItemWidth(anchor.getContext()) - mBubbleLayout.getShadowSize(),
                    0
                )
            }
        } else {
            // Placed with absolute screen coordinates: the bubble's bottom sits 3dp above the
            // anchor's top, and x follows the same left or right edge alignment as the drop-down
            // case.
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM)
            //算出当前View距离屏幕左右的距离
            if (hp[0] < UIUtil.getWindowScreenWidth(anchor.getContext()) / 2) {
                // 左边
                super.showAtLocation(
                    anchor, Gravity.NO_GRAVITY,
                    hp[0] - mBubbleLayout.getShadowSize(),
                    hp[1] - UIUtil.dip2px(3f) - getRealHeight(anchor.getContext())
                )
            } else {
                //右边
                super.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    hp[0] - (getItemWidth(anchor.getContext()) - anchor.width) - mBubbleLayout.getShadowSize(),
                    hp[1] - UIUtil.dip2px(3f) - getRealHeight(anchor.getContext())
                )
            }
        }
    }

    /**
     * Widths are applied only when a view holder is created, so set the variant before rows are
     * built.
     */
    fun setLayoutVariant(variant: Int) {
        layoutVariant = variant
        if (variant == 0) {
            mBubbleLayout.setArrowPosition(UIUtil.dip2px(25f))
        } else {
            if (Global.getAppLangType() == 3) {
                mBubbleLayout.setArrowPosition(UIUtil.dip2px(120f))
            } else {
                mBubbleLayout.setArrowPosition(UIUtil.dip2px(80f))
            }
        }
    }

    inner class OptionAdapter :
        RecyclerView.Adapter<OptionAdapter.OptionPriceViewHolder>() {
        /**
         * Using the variant as the view type keeps holders sized for one variant from being
         * recycled into the other.
         */
        override fun getItemViewType(position: Int): Int {
            return layoutVariant
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            layout: Int
        ): OptionPriceViewHolder {
            return OptionPriceViewHolder(
                ItemOptionAnalyzeBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }

        override fun onBindViewHolder(optionPriceViewHolder: OptionPriceViewHolder, index: Int) {
            optionPriceViewHolder.binding.text.text = getItemPosition(index) as CharSequence?
            optionPriceViewHolder.binding.text.isSelected = index == selectedIndex
            // The click captures the index from bind time, and the popup closes whether or not a
            // callback is set.
            optionPriceViewHolder.itemView.setOnClickListener(View.OnClickListener {
                if (mCallback != null) mCallback?.onItemSelected(
                    index,
                    getItemPosition(index)
                )
                dismiss()
            })
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class OptionPriceViewHolder(val binding: ItemOptionAnalyzeBinding) :
            RecyclerView.ViewHolder(
                binding.root
            ) {
            init {
                // The width comes from the current variant; if the text view has no params yet,
                // new ones are made with the same 50dp height as getItemHeight.
                var layoutParams = binding.text.layoutParams
                if (layoutParams == null)
                    layoutParams = ViewGroup.LayoutParams(
                        getItemWidth(itemView.context),
                        UIUtil.dip2px(50f)
                    )
                else
                    layoutParams.width = getItemWidth(itemView.context)

                binding.text.layoutParams = layoutParams
            }
        }
    }
}
