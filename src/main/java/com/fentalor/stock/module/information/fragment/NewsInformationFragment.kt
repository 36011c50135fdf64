/*
 * Switches one content container between a news, a recommend and a course page under a title bar
 * with search and message buttons. initBaseView pads the title bar below the status bar, wires the
 * clicks, hides tabs whose feature is off, and then opens the news tab. selectTab replaces the
 * container's child fragment and remembers both the tab and the fragment. showNewsTab uses that
 * fragment to jump to the week-news page when news is already shown. Each time the screen becomes
 * visible, the status bar mode is set again from the theme.
 */
package com.fentalor.stock.module.information.fragment

import android.view.View
import advertising.PopManager
import app.feature.FeatureGate
import app.message.MessageHandler
import theme.ThemeManager
import com.fentalor.stock.databinding.FragmentNewsInformationBinding
import com.fentalor.stock.module.quote.search.SearchAllActivity
import com.fentalor.stock.module.user.MessageCenterActivity
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.UIUtil

class NewsInformationFragment : BaseBindFragment<FragmentNewsInformationBinding>() {

    companion object {
        /**
         * Keys compared by selectTab; any value other than recommend or course yields the news
         * page.
         */
        private const val TAB_NEWS = "news"
        private const val TAB_RECOMMEND = "recommend"
        private const val TAB_COURSE = "course"
    }

    /**
     * Null until the first selectTab, so that first call is never skipped.
     */
    private var currentTab: String? = null
    /**
     * Last fragment put in the container; showNewsTab checks its type.
     */
    private var currentFragment: BaseFragment? = null

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        val statusHeight = UIUtil.getStatusBarHeight(mActivity)
        val layout = mViewBinding.titleLayout.rootLayout
        UIUtil.setStatusBarColor(mActivity, android.R.color.transparent)
        // Adds the status bar height to the top padding so the title content sits below the
        // transparent status bar; a 24 px bar turns 8 px of padding into 32 px.
        layout.setPadding(layout.paddingLeft, layout.paddingTop + statusHeight, layout.paddingRight, layout.paddingBottom)

        mViewBinding.titleLayout.searchIv.setOnClickListener { view -> onSearchClicked(view) }
        mViewBinding.titleLayout.messageIv.setOnClickListener { view -> onMessageClicked(view) }
        MessageHandler.getInstance().showBadge(mViewBinding.titleLayout.messageIv, 0, 2)

        val recommend: View = mViewBinding.titleLayout.titleRecommend
        val recommendVisible = FeatureGate.isEnabled(Feature.NEWS_RECOMMENDATION)
        recommend.visibility = if (recommendVisible) View.VISIBLE else View.GONE

        val course: View = mViewBinding.titleLayout.titleCourse
        val courseVisible = FeatureGate.isEnabled(Feature.COURSE_MAIN)
        course.visibility = if (courseVisible) View.VISIBLE else View.GONE

        mViewBinding.titleLayout.titleTv.setOnClickListener { view -> onNewsClicked(view) }
        mViewBinding.titleLayout.titleRecommend.setOnClickListener { view -> onRecommendClicked(view) }
        mViewBinding.titleLayout.titleCourse.setOnClickListener { view -> onCourseClicked(view) }

        // News is the tab opened first.
        selectTab(TAB_NEWS)
    }

    fun showNewsTab() {
        // Copied to a local value so the type check in when can smart cast it.
        val fragment = currentFragment
        // If the news page is already shown it moves to its week-news page; otherwise a new news
        // page is built and put in the container.
        when (fragment) {
            is NewsMainFragment -> fragment.selectWeekNews()
            else -> selectTab(TAB_NEWS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the badge attached in initBaseView.
        MessageHandler.getInstance().removeBadge(mViewBinding.titleLayout.messageIv)
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Status bar icons follow the current theme each time this screen is shown.
        if (visible) {
            val tm = ThemeManager.getInstance()
            val activity = mActivity
            if (tm.isNormalMode) {
                UIUtil.lightMode(activity)
            } else {
                UIUtil.darkMode(activity)
            }
            PopManager.showPop(this, 3)
        }
    }

    private fun onNewsClicked(view: View) {
        selectTab(TAB_NEWS)
    }

    private fun onRecommendClicked(view: View) {
        selectTab(TAB_RECOMMEND)
    }

    private fun onCourseClicked(view: View) {
        selectTab(TAB_COURSE)
    }

    private fun onSearchClicked(view: View) {
        SearchAllActivity.start(mActivity)
    }

    private fun onMessageClicked(view: View) {
        MessageCenterActivity.openMessageCenter(mActivity as BaseActivity)
    }

    private fun selectTab(tab: String) {
        // Reselecting the shown tab returns early, so its page is not rebuilt and keeps its state.
        if (currentTab == tab) {
            return
        }
        currentTab = tab

        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        // Every switch creates a new fragment instance; the one replaced is discarded.
        val fragment = if (tab == TAB_RECOMMEND) {
            NewsRecommendFragment()
        } else if (tab == TAB_COURSE) {
            NewsCourseFragment()
        } else {
            NewsMainFragment()
        }
        ft.replace(mViewBinding.fragmentContainer.id, fragment)
        // Allows the switch even after state has been saved, at the cost of the transaction
        // possibly being lost on restore.
        ft.commitAllowingStateLoss()
        currentFragment = fragment

        // News is marked selected only while the course tab is visible, so with course hidden no
        // title shows news as selected.
        mViewBinding.titleLayout.titleTv.isSelected = tab == TAB_NEWS && mViewBinding.titleLayout.titleCourse.visibility == View.VISIBLE
        mViewBinding.titleLayout.titleRecommend.isSelected = tab == TAB_RECOMMEND && mViewBinding.titleLayout.titleRecommend.visibility == View.VISIBLE
        mViewBinding.titleLayout.titleCourse.isSelected = tab == TAB_COURSE
    }
}
