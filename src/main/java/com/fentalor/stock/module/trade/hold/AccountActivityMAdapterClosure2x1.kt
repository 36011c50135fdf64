/*
 * Builds the account activity's pager pages. A hold-record page and a today-order container page
 * are always present, and condition-order and smart-order pages are appended in that order only
 * when the feature strategy supports them for the activity's market. getItem and getCount read
 * this list, and titles come from activity.tabTitles at the same position, so tabTitles must match
 * the pages in count and order.
 */
package com.fentalor.stock.module.trade.hold

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fentalor.stock.module.trade.order.ConditionOrderFragment
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil

class AccountActivityMAdapterClosure2x1 internal constructor(
    private val activity: AccountActivity,
    manager: FragmentManager
) : NoStorePageAdapter(manager) {

    /**
     * The hold-record page gets a 49dp value converted to pixels, plus 0 and the market.
     */
    private val pages = arrayListOf<Fragment>(
        HoldRecordFragment.newInstance(
            UIUtil.dip2px(49f), 0,
            activity.market
        ),
        TodayOrderContainerFragment.newInstance(activity.market)
    )

    init {
        if (SingleManager.getFeatureStrategy().isSupportConditionOrder(activity.market)) {
            pages.add(ConditionOrderFragment.createInstance(activity.market))
        }
        if (SingleManager.getFeatureStrategy().isSupportSmartOrder(activity.market)) {
            pages.add(SmartOrderFragment.newInstance(activity.market))
        }
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return activity.tabTitles[position]
    }
}
