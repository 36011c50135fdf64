/*
 * Draws a list header with a last-price column label and a second sortable column, plus refresh,
 * landscape, settings and list-mode buttons; the second label shows one of three metric strings.
 * Sort state lives in three fields. mRank picks which label carries the arrow, mSort is the order
 * (by icon, 0 none, 1 ascending, 2 descending), and mRocRank is the metric named on the second
 * label. Clicks only change fields and report to MenuCallback. Arrows and labels are redrawn only
 * by updateUI, reached through setSortLike, recover or setting mGroupId.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutPriveRaMenuBinding
import com.fentalor.stock.module.quote.optional.OptListModeSwitchPopupWindow
import com.fentalor.stock.module.quote.optional.PriveRaSettingsActivity
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.privera.OptListAction
import com.yx.basic.utils.UIUtil

class PriveRaMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mViewBinding: LayoutPriveRaMenuBinding

    private var mSort = 0
    private var mRank = 1
    private var mRocRank = 1
    private var mCallback: MenuCallback? = null
    /**
     * The layout's starting text for the last-price label, restored whenever mGroupId is set to
     * something other than 8.
     */
    private val mLastPriceLabel: CharSequence

    // Must be declared before init: initClick() uses the popup
    private val optListModePopupWindow: OptListModeSwitchPopupWindow by lazy {
        OptListModeSwitchPopupWindow(context)
    }

    init {
        inflate(context, R.layout.layout_opt_stock_menu, this)
        // The layout is inflated into this view before binding, so every binding field is a child
        // of this menu.
        mViewBinding = LayoutPriveRaMenuBinding.bind(this)
        mLastPriceLabel = mViewBinding.lastPriceText.text
        // Skips the SingleManager feature checks in the layout editor preview, where the buttons
        // keep their layout visibility.
        if (!isInEditMode) {
            if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_LANDSCAPE)) {
                mViewBinding.toLandIcon.visibility = GONE
                findViewById<TextView>(R.id.label_iv_to_land).visibility = GONE
            }
            mViewBinding.refreshIcon.visibility = if (SingleManager.getFeatureStrategy().isPayPreTimes) {
                VISIBLE
            } else {
                GONE
            }
            mViewBinding.editIcon.visibility = GONE
        }
        initClick()
    }

    private fun initClick() {
        mViewBinding.refreshIcon.setOnClickListener {
            mCallback?.onRefresh()
            // rotationBy adds to the current angle, so each tap spins the icon one more full turn
            // over 800 ms.
            it.animate().setDuration(800).rotationBy(360f).start()
        }
        mViewBinding.toLandIcon.setOnClickListener {
            mCallback?.onLandscapeSwitch()
        }
        mViewBinding.recoverIcon.setOnClickListener { mCallback?.onRecover() }
        mViewBinding.editIcon.setOnClickListener { mCallback?.onEdit() }
        // Marks last price as the active column but leaves mSort unchanged.
        mViewBinding.lastPriceText.setOnClickListener {
            mRank = 0
            mCallback?.onLastPriceSort()
        }
        // Sends the next order as (++mSort) % 3 while mSort itself keeps counting, so from 0 the
        // callback gets 1, then 2, then 0. Both the type and current arguments carry mRocRank.
        mViewBinding.sortTypeText.setOnClickListener {
            mRank = mRocRank
            mCallback?.onSortChanged(mRocRank, (++mSort) % 3, mRocRank)
        }
        mViewBinding.settingIcon.setOnClickListener {
            context.startActivity(Intent(context , PriveRaSettingsActivity::class.java))
        }
        mViewBinding.switchDisplayIcon.setOnClickListener {
            // Opens the popup below the whole menu, shifted up by 18 dp.
            optListModePopupWindow.showAsDropDown(this , 0 , UIUtil.dip2px(-18f))
        }
        optListModePopupWindow.setOnModeSelectedListener { _, item ->
            optListModePopupWindow.dismiss()
            updateListMode(item.mode)
            mCallback?.onListModeChanged(item.mode)
        }
        // Applies the stored list mode so the icon and popup match it on first display.
        updateListMode(OptListAction.getOptListMode())
    }

    private fun landSwitch(isInit: Boolean) {
        mViewBinding.toLandIcon.visibility = if (isInit) VISIBLE else GONE
        findViewById<TextView>(R.id.label_iv_to_land).visibility = mViewBinding.toLandIcon.visibility
    }

    private fun setTextDrawable(view: TextView, resId: Int) {
        val drawable = ResourceUtils.getDrawable(context, resId)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a 6
        // by 9 dp arrow.
        drawable.setBounds(0, 0, UIUtil.dip2px(6f), UIUtil.dip2px(9f))
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun updateRecoverUI() {
        mViewBinding.recoverIcon.visibility = GONE
    }

    private fun updateUI() {
        updateRecoverUI()
        val iconRes = when (mSort) {
            1 -> R.drawable.ic_sort_asc
            2 -> R.drawable.ic_sort_desc
            0 -> R.drawable.ic_sort_none
            else -> R.drawable.ic_sort_desc
        }
        // For mRank 1, 2 or 11, the second label gets iconRes and last price gets the neutral
        // arrow, so setSortLike(2, 1, 2) shows the change text with an ascending arrow. For 0 the
        // roles swap, and any other value leaves both arrows as they were.
        when (mRank) {
            2 -> {
                mViewBinding.sortTypeText.setText(R.string.optionalStockManager_change)
                setTextDrawable(mViewBinding.lastPriceText, R.drawable.ic_sort_none)
                setTextDrawable(mViewBinding.sortTypeText, iconRes)
            }
            1 -> {
                mViewBinding.sortTypeText.setText(R.string.optionalStockManager_roc)
                setTextDrawable(mViewBinding.lastPriceText, R.drawable.ic_sort_none)
                setTextDrawable(mViewBinding.sortTypeText, iconRes)
            }
            11 -> {
                mViewBinding.sortTypeText.setText(R.string.this_year_roc)
                setTextDrawable(mViewBinding.lastPriceText, R.drawable.ic_sort_none)
                setTextDrawable(mViewBinding.sortTypeText, iconRes)
            }
            0 -> {
                setTextDrawable(mViewBinding.lastPriceText, iconRes)
                setTextDrawable(mViewBinding.sortTypeText, R.drawable.ic_sort_none)
            }
        }

        // The second label's text then follows mRocRank whatever mRank is, so it still names the
        // current metric while last price is active.
        when (mRocRank) {
            2 -> mViewBinding.sortTypeText.setText(R.string.optionalStockManager_change)
            1 -> mViewBinding.sortTypeText.setText(R.string.optionalStockManager_roc)
            11 -> mViewBinding.sortTypeText.setText(R.string.this_year_roc)
        }

    }

    fun getTvSortView(): TextView {
        return mViewBinding.sortTypeText
    }

    /**
     * Goes back to the rate-of-change column with no order, without notifying the callback.
     */
    fun recover() {
        mRank = 1
        mRocRank = 1
        mSort = 0
        updateUI()
    }

    fun setMenuCallback(callback: MenuCallback) {
        this.mCallback = callback
    }

    fun setSortLike(type: Int, order: Int, current: Int) {
        mRank = type
        mSort = order
        mRocRank = current
        updateUI()
    }

    /**
     * Group 8 hides the landscape button and renames the last-price column to the nav string. Any
     * other group shows the landscape button only when the feature is supported and restores the
     * saved label.
     */
    var mGroupId: Int = 0
        set(value) {
            field = value
            landSwitch(value != 8 && SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_LANDSCAPE))
            updateUI()
            if (value == 8) {
                mViewBinding.lastPriceText.text = ResourceUtils.getString(R.string.nav)
            } else {
                mViewBinding.lastPriceText.text = mLastPriceLabel
            }
        }

    /**
     * Modes 1 and 2 have their own icons and any other value gets the default one; the popup is
     * given the same mode so its selection matches.
     */
    fun updateListMode(mode: Int) {
        when (mode) {
            1 -> mViewBinding.switchDisplayIcon.setImageResource(R.drawable.icon_opt_chart_list)
            2 -> mViewBinding.switchDisplayIcon.setImageResource(R.drawable.icon_opt_logo_list)
            else -> mViewBinding.switchDisplayIcon.setImageResource(R.drawable.icon_opt_def_list)
        }
        optListModePopupWindow.setMode(mode)
    }

    interface MenuCallback {
        fun onRecover()
        fun onEdit()
        fun onSortChanged(type: Int, order: Int, current: Int)
        fun onLastPriceSort()
        fun onLandscapeSwitch()
        fun onRefresh()
        fun onListModeChanged(mode: Int)
    }

}
