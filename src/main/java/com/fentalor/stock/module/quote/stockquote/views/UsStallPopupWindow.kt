/*
 * Shows a bubble popup with two quote-level rows, each flagged by whether the user info from
 * SingleManager holds the matching permission. initItemData fills the base class's mData, and the
 * inner adapter binds it, ticking the row at selectedIndex and greying rows that lack permission.
 * Clicking a permitted row selects it, rebinds all rows and reports it through mCallback. Clicking
 * any other row opens a web page for that level, and both paths then close the popup.
 * showAsDropDown opens it below the anchor when there is room and above it otherwise, turning the
 * bubble's arrow to match.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemUsStallBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.bubble.ArrowDirection
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil

/**
 * 美股档位弹出窗
 *
 */
class UsStallPopupWindow(val context: Context) :
        BubbleDropDownPopup(context) {

    private var selectedIndex = 0
    val stallAdapter: StallNumberAdapter by lazy {
        StallNumberAdapter()
    }

    init {
        mRecyclerView.adapter = stallAdapter
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
        mBubbleLayout.setShadowSize(UIUtil.dip2px(5f))
    }


    override fun getItemHeight(context: Context): Int {
        return UIUtil.dip2px(40f)
    }

    override fun getItemWidth(context: Context): Int {
        return UIUtil.dip2px(210f)
    }

    override fun initItemData(context: Context) {
        val items = mutableListOf<StallPopupItem>()
        // Row order fixes the index: 0 is the us_nasdaq_detail row and 1 the us_national_detail
        // row, and that index drives selection, the callback and the page's levelType.
        items.add(StallPopupItem(R.string.us_nasdaq_detail, SingleManager.getUserInfo().hasUsNasdaqPermission()))
        items.add(StallPopupItem(R.string.us_national_detail, SingleManager.getUserInfo().hasUsNationPermission()))
        mData = items
    }

    override fun showAsDropDown(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenHeight = UIUtil.getWindowScreenHeight(anchor.context)
        // Space below is the screen height minus the navigation bar, the anchor's height and its
        // top y; the cast requires the anchor's context to be an Activity.
        if (screenHeight - UIUtil.getNavigationBarHeight(anchor.context as Activity) - anchor.height - location[1] > getRealHeight(anchor.context)) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER)
            // The x offset centres the popup, item width plus shadow on both sides, on the anchor;
            // an anchor 100px wide with width 630 and shadow 15 gives (100 - 660) / 2 = -280.
            super.showAsDropDown(anchor, (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.shadowSize * 2 )) / 2, -UIUtil.dip2px(5f))
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER)
            // showAtLocation takes screen coordinates, so x adds the anchor's left edge and y is
            // its top plus 5dp minus the popup height.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.width - (getItemWidth(anchor.context) + mBubbleLayout.shadowSize * 2 )) / 2, location[1] + UIUtil.dip2px(5f) - getRealHeight(anchor.context))
        }
    }

    fun updateSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    inner class StallNumberAdapter : RecyclerView.Adapter<StallNumberAdapter.ViewHolder>() {

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull turns an out-of-range position into null; a null item leaves the row's
            // views unchanged but still gets click listeners.
            holder.bind(mData.getOrNull(position) as StallPopupItem?, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemUsStallBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(private val binding: ItemUsStallBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: StallPopupItem?, position: Int) {
                item?.let {
                    if (!it.hasPermission) {
                        binding.getText.visibility = View.VISIBLE
                        binding.nameText.setTextColor(ResourceUtils.getColor(R.color.dark_third_text_color))
                    } else {
                        binding.getText.visibility = View.GONE
                        binding.nameText.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color))
                    }
                    binding.checkBox.isChecked = selectedIndex == position
                    binding.nameText.text = ResourceUtils.getString(it.textRes)
                }

                binding.checkBox.setSafeClickListener {
                   onItemClicked(item, position)
                }

                itemView.setSafeClickListener {
                    onItemClicked(item, position)
                }
            }

            private fun onItemClicked(item: StallPopupItem?, position: Int) {
                // A null item counts as lacking permission; notifyDataSetChanged rebinds every row
                // so only the new selectedIndex shows ticked.
                if (item?.hasPermission == true) {
                    updateSelectedIndex(position)
                    notifyDataSetChanged()
                    mCallback?.onItemSelected(position, item)
                } else {
                    // Clears the tick that the click itself just put on the checkbox.
                    binding.checkBox.isChecked = false
                    CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl( "/transaction/marketing/quotes.html#/index?market=us&levelType=${position}"))
                }
                dismiss()
            }
        }
    }
}
