/*
 * Three mutually exclusive tab buttons whose second and third labels and click codes depend on a
 * type set through setType. A click first reports a code to the OnTabClickListener and then
 * highlights the clicked tab, while setTab highlights a tab from a code without reporting
 * anything. All highlighting goes through updateUIState, which paints one tab blue with white text
 * and the other two gray.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchTabLayoutBinding
import com.fentalor.stock.utils.ResourceUtils

class SearchTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    lateinit var mViewBinding: SearchTabLayoutBinding
    private var mListener: OnTabClickListener? = null
    /**
     * Type 4 gives codes 5 and 6 for the second and third tabs, and type 2 gives 2 and 3. The
     * labels come from the layout until setType first runs.
     */
    private var mType = 4
    fun setOnTabClickListener(listener: OnTabClickListener) {
        mListener = listener
    }

    interface OnTabClickListener {
        fun onTabClick(tab: Int)
    }

    init {
        inflate(context, R.layout.search_tab_layout, this)
        mViewBinding = SearchTabLayoutBinding.bind(this)
        mViewBinding.tab1Text.setOnClickListener {
            mListener?.onTabClick(0)
            updateUIState(mViewBinding.tab1Text)
        }
        mViewBinding.tab2Text.setOnClickListener {
            // For a type other than 4 or 2 no code is reported, though the tab is still
            // highlighted.
            if (mType == 4) {
                mListener?.onTabClick(5)
            } else if (mType == 2) {
                mListener?.onTabClick(2)
            }
            updateUIState(mViewBinding.tab2Text)
        }
        mViewBinding.tab3Text.setOnClickListener {
            if (mType == 4) {
                mListener?.onTabClick(6)
            } else if (mType == 2) {
                mListener?.onTabClick(3)
            }
            updateUIState(mViewBinding.tab3Text)
        }
    }

    /**
     * Accepts the codes of both types, so 2 and 5 both mark the second tab. Code 0 and unknown
     * codes leave the highlight as it is.
     */
    fun setTab(tab: Int) {
        when (tab) {
            0 -> {}
            2, 5 -> updateUIState(mViewBinding.tab2Text)
            3, 6 -> updateUIState(mViewBinding.tab3Text)
            else -> {}
        }
    }

    /**
     * Only relabels the second and third tabs. The current highlight and the listener are left
     * unchanged.
     */
    fun setType(type: Int) {
        mType = type
        updateUI()
    }

    private fun updateUI() {
        // Any type other than 4, not only 2, gets the ETF and strategy labels.
        if (mType == 4) {
            mViewBinding.tab2Text.setText(R.string.search_tab_post)
            mViewBinding.tab3Text.setText(R.string.search_tab_live)
        } else {
            mViewBinding.tab2Text.setText(R.string.search_tab_etf)
            mViewBinding.tab3Text.setText(R.string.search_tab_strategy)
        }
    }

    /**
     * Matches by reference against the three bound tabs, so any other TextView changes nothing.
     * Each branch sets all three tabs, so the result does not depend on the previous state.
     */
    private fun updateUIState(textView: TextView) {
        if (textView === mViewBinding.tab1Text) {
            mViewBinding.tab1Text.setTextColor(ResourceUtils.getColor(R.color.white))
            mViewBinding.tab1Text.setBackgroundResource(R.drawable.bg_btn_blue_14)
            mViewBinding.tab2Text.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            mViewBinding.tab2Text.setBackgroundResource(R.drawable.bg_btn_gray_14)
            mViewBinding.tab3Text.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            mViewBinding.tab3Text.setBackgroundResource(R.drawable.bg_btn_gray_14)
        } else if (textView === mViewBinding.tab2Text) {
            mViewBinding.tab2Text.setTextColor(ResourceUtils.getColor(R.color.white))
            mViewBinding.tab2Text.setBackgroundResource(R.drawable.bg_btn_blue_14)
            mViewBinding.tab1Text.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            mViewBinding.tab1Text.setBackgroundResource(R.drawable.bg_btn_gray_14)
            mViewBinding.tab3Text.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            mViewBinding.tab3Text.setBackgroundResource(R.drawable.bg_btn_gray_14)
        } else if (textView === mViewBinding.tab3Text) {
            mViewBinding.tab3Text.setTextColor(ResourceUtils.getColor(R.color.white))
            mViewBinding.tab3Text.setBackgroundResource(R.drawable.bg_btn_blue_14)
            mViewBinding.tab2Text.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            mViewBinding.tab2Text.setBackgroundResource(R.drawable.bg_btn_gray_14)
            mViewBinding.tab1Text.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            mViewBinding.tab1Text.setBackgroundResource(R.drawable.bg_btn_gray_14)
        }
    }
}
