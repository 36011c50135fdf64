/*
 * Hosts the search result tabs in a ViewPager. Two lazily built lists supply the tab titles and
 * the SearchListFragment pages, both chosen by the news-control flag and the AI switch. The tab
 * layout pairs them by index, so their order and count must match. After setup, the fragment also
 * watches the activity's view model and jumps to the tab for a posted section type.
 */
package com.fentalor.stock.module.quote.search

import android.view.View

import app.feature.FeatureGate

import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchResultFragmentBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.feature.Feature

import ai.assistant.AiViewHelper

class SearchResultFragment :
    BaseBindFragment<SearchResultFragmentBinding>() {

    /**
     * 检查新闻控制功能是否开启
     */
    internal fun isNewsControlOn(): Boolean {
        return FeatureGate.isEnabled(Feature.NEWS_CONTROL)
    }

    /**
     * Evaluated once, on first use, so later flag changes leave the titles as they are; each
     * branch must mirror tabFragments below.
     */
    private val tabTitles: Lazy<Array<String>> = lazy {
        
        val baseTitles = if (isNewsControlOn()) {
            // 当新闻控制开启时，只显示个股
            arrayOf(getString(R.string.search_tab_symbol))
            
        } else {
            // 当新闻控制关闭时，显示所有选项
            arrayOf(
                getString(R.string.search_tab_comprehensive),
                getString(R.string.search_tab_symbol),
                getString(R.string.search_tab_news)
            )
        }
        
        // 如果开启AI显示，添加智能
        if (AiViewHelper.isAiEnabled()) {
            baseTitles + ResourceUtils.getString(R.string.smart_ai)
        } else {
            baseTitles
        }
    }
    private val tabFragments: Lazy<List<SearchListFragment>> = lazy {
        
        // Page codes follow the titles by index: 1 alone when news control is on, otherwise 0, 1
        // and 3, with 7 appended for AI.
        val baseFragments = if (isNewsControlOn()) {
            mutableListOf(SearchListFragment.create(1))
        } else {
            mutableListOf(
                SearchListFragment.create(0),
                SearchListFragment.create(1),
                SearchListFragment.create(3)
            )
        }
        
        // 如果开启AI显示，添加AI页面
        if (AiViewHelper.isAiEnabled()) {
            baseFragments + SearchListFragment.create(7)
        } else {
            baseFragments
        }
    }

    private fun getTabFragments(): List<SearchListFragment> {
        return tabFragments.value
    }



    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.viewPager.setAdapter(FragmentAdapter(childFragmentManager, getTabFragments()))
        mViewBinding.tabLayout.setViewPager(
            mViewBinding.viewPager,
            getTabTitles()
        )
        // Setting the limit to the page count keeps every tab fragment alive instead of letting
        // the pager destroy and recreate them.
        mViewBinding.viewPager.offscreenPageLimit = getTabFragments().size
        // A section's More posts its type (1 stocks, 4 news, 9 AI): turn to the tab showing it whole.
        (mActivity as SearchAllActivity).getViewModel().errorMessage.observe(this) { type ->
            val tab = when (type) { 1 -> 1; 4 -> 3; 9 -> 7; else -> -1 }
            // Example: with news control and AI both on, the pages are [1, 7], so type 9 maps to
            // tab 7 at index 1. Type 4 maps to tab 3, matches no page, and indexOfFirst gives -1,
            // leaving the current page unchanged.
            val index = getTabFragments().indexOfFirst { it.arguments?.getInt("tab") == tab }
            if (index >= 0) mViewBinding.viewPager.currentItem = index
        }
    }

    fun getTabTitles(): Array<String> {
        return tabTitles.value
    }
}
