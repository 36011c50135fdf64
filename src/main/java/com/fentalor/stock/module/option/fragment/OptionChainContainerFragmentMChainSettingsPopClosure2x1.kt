/*
 * Builds a settings popup with two groups of options: chain type and rows per page. The base popup
 * calls the overrides here to fill in the titles and the option rows. defaultChecked turns the
 * fragment's current chainStyle and pageCount into the checked row index for each group. The
 * constructor runs that defaulting again once the fragment is available, then shows the result in
 * the condition layouts.
 */
package com.fentalor.stock.module.option.fragment

import android.app.Activity

import com.fentalor.stock.R
import com.fentalor.stock.module.option.view.OptionChainPopup
import com.fentalor.stock.module.option.view.OptionConditionLayout
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.basic.common.feature.Feature

import com.fentalor.stock.module.option.ChainOption

class OptionChainContainerFragmentMChainSettingsPopClosure2x1(
    // Still null while the popup's init runs defaultChecked: the rows are checked again below.
    private val fragment: OptionChainContainerFragment?,
    activity: Activity,
    callback: OnCommonCallback<List<ChainOption>>,
) : OptionChainPopup(activity, 2, callback) {

    init {
        // Refills checkeds now that fragment is assigned. The loop then copies each group's index
        // into its OptionConditionLayout so the shown checks match.
        defaultChecked(checkeds, size)
        for (i in 0 until size) {
            (mViewBinding.conditionLayout.getChildAt(i) as OptionConditionLayout).checked = checkeds[i]
        }
    }

    override fun initTitles(titles: Array<String?>, groupCount: Int) {
        // The order must match the groups in initConditions: index 0 is chain type and index 1 is
        // page count.
        val titleArr = arrayOf(
            ResourceUtils.getString(R.string.chain_type),
            ResourceUtils.getString(R.string.chain_amount)
        )
        for (index in titles.indices) {
            titles[index] = titleArr[index]
        }
    }

    override fun initConditions(conditions: Array<ArrayList<ChainOption>>, groupCount: Int) {
        val supportStraddleList = SingleManager.getFeatureStrategy()
            .isSupportFeature(Feature.OPTION_STOCK_OP_LIST)

        // Chain type group: 0 = straddle, 1 = list
        conditions[0].add(
            ChainOption(
                0,
                ResourceUtils.getString(R.string.chain_type_straddle)
            )
        )
        // Without this feature only straddle is offered, so the chain type group has a single row.
        if (supportStraddleList) {
            conditions[0].add(
                ChainOption(
                    1,
                    ResourceUtils.getString(R.string.chain_type_list)
                )
            )
        }

        // Page count group: 0 means all
        conditions[1].addAll(
            listOf(
                ChainOption(
                    0,
                    ResourceUtils.getString(R.string.all)
                ),
                ChainOption(
                    10,
                    ResourceUtils.getString(R.string.chain_amount_10)
                ),
                ChainOption(
                    20,
                    ResourceUtils.getString(R.string.chain_amount_20)
                ),
                ChainOption(
                    40,
                    ResourceUtils.getString(R.string.chain_amount_40)
                )
            )
        )
    }

    override fun defaultChecked(checkeds: IntArray, groupCount: Int) {
        // Returns early when fragment is null, leaving checkeds as they were.
        val fragment = fragment ?: return
        val chainStyle = fragment.chainStyle
        // Any style other than 0 or 1 falls back to the straddle row.
        checkeds[0] = when (chainStyle) {
            0 -> 0
            1 -> 1
            else -> 0
        }
        // Maps the stored count to its row in the page count group. For example, 20 gives index 2,
        // and any count not listed selects the "all" row.
        checkeds[groupCount - 1] = when (fragment.pageCount) {
            0 -> 0
            10 -> 1
            20 -> 2
            40 -> 3
            else -> 0
        }
    }
}
