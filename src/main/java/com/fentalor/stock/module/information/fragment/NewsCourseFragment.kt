/*
 * Loads course categories and turns each one into a tab page backed by a child fragment, while a
 * state layout shows loading, empty, error or content. One disposable holds the request in flight:
 * each load disposes the previous one, and onDestroyView disposes it too. Responses first pass a
 * success filter and then reach showCategories. A failure, or a response the filter drops, shows
 * the error view only when no pages are loaded yet. The reload listener reruns the same load.
 */
package com.fentalor.stock.module.information.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.databinding.FragmentCourseTabsBinding
import com.fentalor.stock.module.information.api.CourseLoader
import com.fentalor.stock.module.information.bean.CourseCategory
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

class NewsCourseFragment : BaseBindFragment<FragmentCourseTabsBinding>() {

    /**
     * Set only after a non-empty category list is shown; its page count decides whether a failed
     * reload keeps the existing pages or shows the error view.
     */
    private var adapter: CoursePagerAdapter? = null

    /**
     * Current request subscription; null when nothing is pending or after dispose.
     */
    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        // Disposed before super so no request callback touches the binding once the view is torn
        // down.
        dispose()
        super.onDestroyView()
    }

    private fun initViews() {
        mViewBinding.stateLayout.setOnReloadListener { retryLoad() }
        loadCourses()
    }

    /**
     * Does nothing when no subscription is held, so callers need not check first.
     */
    private fun dispose() {
        when {
            disposable != null -> {
                disposable?.dispose()
                disposable = null
            }
        }
    }

    private fun loadCourses() {
        // Cancels an earlier request so only one subscription drives the state layout, e.g. when
        // reload is tapped twice.
        dispose()
        mViewBinding.stateLayout.showLoadingView()
        // Records whether onNext ran, so the completion callback can tell a delivered item from a
        // response the filter dropped.
        var received = false
        // SuccessFilter drops any response whose isSuccess is false, so that case arrives only as
        // completion.
        disposable = CourseLoader()
            .requestCourseCategory()
            .compose(bindToLifecycle())
            .filter(SuccessFilter)
            .subscribe({
                received = true
                // A null data value is passed on as a null category, which ends in the empty view.
                showCategories(it.data as CourseCategory?)
            }, {
                // Keep already loaded pages visible when a reload fails
                if ((adapter?.count ?: 0) > 0) {
                    mViewBinding.stateLayout.showSuccessView()
                } else {
                    mViewBinding.stateLayout.showErrorView()
                }
            }, {
                // A response without the success flag completes the stream with no item
                if (!received) {
                    if ((adapter?.count ?: 0) > 0) {
                        mViewBinding.stateLayout.showSuccessView()
                    } else {
                        mViewBinding.stateLayout.showErrorView()
                    }
                }
            })
    }

    private fun retryLoad() {
        loadCourses()
    }

    private fun showCategories(category: CourseCategory?) {
        val items = category?.list
        // A null category, a null list or an empty list all show the empty view and leave any
        // existing adapter in place.
        if (items.isNullOrEmpty()) {
            mViewBinding.stateLayout.showEmptyView()
            return
        }

        // Titles and fragments are built in the same order, so index i in both lists refers to the
        // same category.
        val titles = ArrayList<String>(items.size)
        for (item in items) {
            titles.add(item.categoryName)
        }

        val fragments = ArrayList<Fragment>(items.size)
        for (item in items) {
            // Each page gets its category id and that category's own item list.
            fragments.add(CourseCategoryFragment.newInstance(item.categoryId, item.list))
        }

        val fragmentManager = childFragmentManager
        // Uses the child fragment manager because the pages are nested inside this fragment.
        val pageAdapter = CoursePagerAdapter(fragmentManager, titles, fragments)
        adapter = pageAdapter

        mViewBinding.viewPager.adapter = pageAdapter
        // The limit equals the page count, so once created every page is kept; with 4 categories
        // the limit is 4.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size
        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.stateLayout.showSuccessView()
    }

    /**
     * Serves pages and titles by index from two lists that must have the same length; only the
     * visible page is resumed.
     */
    private class CoursePagerAdapter(
        fm: FragmentManager,
        private val titles: List<String>,
        private val fragments: List<Fragment>
    ) : NoStorePageAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    // Lets only successful responses through
    private object SuccessFilter : Predicate<BaseResponse<*>> {

        /**
         * Returning false drops the response, so onNext never sees it and the stream completes
         * with received still false.
         */
        override fun test(t: BaseResponse<*>): Boolean {
            return t.isSuccess
        }
    }
}
