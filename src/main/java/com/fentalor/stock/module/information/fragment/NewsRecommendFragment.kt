/*
 * Loads the recommended news categories through InformationLoader and makes each category a tab,
 * backed by a RecommendNewsListFragment, in a ViewPager tied to a sliding tab layout. The content
 * layout shows the success, empty or error view depending on the result, and its reload listener
 * runs the same load again. The subscription is kept in one field and disposed when the view is
 * destroyed. Each time the fragment becomes visible, it picks light or dark mode from the theme
 * manager.
 */
package com.fentalor.stock.module.information.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fentalor.stock.databinding.FragmentNewsRecommendTabsBinding
import com.fentalor.stock.module.information.api.InformationLoader
import com.fentalor.stock.module.information.bean.RecommendCategoryResponse
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.UIUtil
import io.reactivex.rxjava3.disposables.Disposable
import theme.ThemeManager

class NewsRecommendFragment : BaseBindFragment<FragmentNewsRecommendTabsBinding>() {

    private var disposable: Disposable? = null
    private var pagerAdapter: CategoryPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.contentLayout.setOnReloadListener {
            loadCategories()
        }
        loadCategories()
    }

    private fun loadCategories() {
        disposable = InformationLoader().recommendCategory
            .compose(bindToLifecycle())
            .subscribe({ response: BaseResponse<RecommendCategoryResponse> ->
                showCategories(response.getData().list)
            }, { throwable: Throwable? ->
                // Keep the pages already shown if there are any
                if (pagerAdapter?.getCount() ?: 0 > 0) {
                    mViewBinding.contentLayout.showSuccessView()
                } else {
                    mViewBinding.contentLayout.showErrorView()
                }
            })
    }

    private fun showCategories(list: kotlin.collections.List<RecommendCategoryResponse.Category>?) {
        // A null or empty list shows the empty view and leaves the pager untouched, so any adapter
        // built by an earlier load stays attached.
        if (list.isNullOrEmpty()) {
            mViewBinding.contentLayout.showEmptyView()
            return
        }
        // Titles and fragments come from the same list in the same order, so index i in both
        // refers to one category, and the adapter relies on that pairing; a null name becomes an
        // empty title.
        val titles = list.map {
            it.categoryNameMultiLang.orEmpty()
        }
        val fragments = list.map {
            RecommendNewsListFragment.newInstance(it.id)
        }

        // Every successful load attaches a new adapter, and the field keeps it so the error branch
        // can count its pages.
        mViewBinding.viewPager.setAdapter(
            CategoryPagerAdapter(
                getChildFragmentManager(),
                titles,
                fragments
            ).also { pagerAdapter = it }
        )
        // A limit equal to the category count keeps every page alive once created; with five
        // categories, all five stay in memory instead of being rebuilt.
        mViewBinding.viewPager.setOffscreenPageLimit(fragments.size)
        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)

        mViewBinding.contentLayout.showSuccessView()
    }

    override fun onDestroyView() {
        dispose()
        super.onDestroyView()
    }

    private fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    private class CategoryPagerAdapter(
        fm: FragmentManager,
        private val titles: kotlin.collections.List<String>,
        private val fragments: List<Fragment>
    ) : NoStorePageAdapter(fm, 1) {
        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Pages come from the list built in showCategories, so a position always returns that same
         * instance rather than a new fragment.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onVisibleChange(isVisiable: Boolean) {
        super.onVisibleChange(isVisiable)
        // Only the switch to visible is handled; hiding the fragment leaves the current mode as it
        // is.
        if (isVisiable) {
            val themeManager = ThemeManager.getInstance()
            if (themeManager.isNormalMode()) {
                UIUtil.lightMode(mActivity)
            } else {
                UIUtil.darkMode(mActivity)
            }
        }
    }
}
