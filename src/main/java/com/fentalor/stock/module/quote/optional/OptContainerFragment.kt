/*
 * Hosts the optional-stock page under a custom title bar with search, message centre, an AI entry
 * and two tappable titles that act as tabs. switchTab swaps the child fragment in layout_container
 * and marks the matching title. currentTag keeps repeated taps on the active title from reloading
 * it. The message badge attached during setup is detached in onDestroy.
 */
package com.fentalor.stock.module.quote.optional

import android.graphics.Typeface
import android.view.View
import theme.ThemeManager
import app.feature.FeatureGate
import app.message.MessageHandler
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionalContainerBinding
import com.fentalor.stock.module.quote.search.SearchAllActivity
import com.fentalor.stock.module.user.MessageCenterActivity
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.UIUtil
import ai.assistant.AiViewHelper

class OptContainerFragment : BaseBindFragment<FragmentOptionalContainerBinding>() {

    private var currentTag: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): OptContainerFragment {
            return OptContainerFragment()
        }
    }

    override fun initBaseView(view: View?) {
        super.initBaseView(view)

        // The status bar is made transparent and the title bar's top padding grows by its height,
        // so the title content sits below the status bar.
        val statusBarHeight = UIUtil.getStatusBarHeight(mActivity)
        val rootView = mViewBinding.titleLayout.contentLayout
        UIUtil.setStatusBarColor(mActivity, android.R.color.transparent)
        rootView.setPadding(
            rootView.paddingLeft, rootView.paddingTop + statusBarHeight,
            rootView.paddingRight, rootView.paddingBottom
        );
        mViewBinding.titleLayout.titleTv.setText(R.string.optional_stock)
        mViewBinding.titleLayout.searchIv.setOnClickListener {
            SearchAllActivity.start(requireContext())
        }
        mViewBinding.titleLayout.messageIv.setOnClickListener {
            MessageCenterActivity.openMessageCenter(mActivity as BaseActivity)
        }
        MessageHandler.getInstance()
            .showBadge(mViewBinding.titleLayout.messageIv, 0, 2)
        // The intraday title appears only when the ORDER_DAYMARGIN_HK feature is on; otherwise
        // only the stock tab can be chosen.
        mViewBinding.titleLayout.titleIntraday.visibility =
            if (FeatureGate.isEnabled(Feature.ORDER_DAYMARGIN_HK)) View.VISIBLE else View.GONE

        mViewBinding.titleLayout.titleTv.setOnClickListener { switchTab("FRAGMENT_TAG_OPT_STOCK") }
        mViewBinding.titleLayout.titleIntraday.setOnClickListener { switchTab("FRAGMENT_TAG_INTRADAY_STOCK") }

        AiViewHelper.bindAiEntry(mViewBinding.titleLayout.aiViewIv)

        // Shows the stock page first; currentTag is still null here, so this call always passes
        // the guard.
        switchTab("FRAGMENT_TAG_OPT_STOCK")
    }

    private fun switchTab(tag: String?) {
        // Tapping the active title does nothing. Any other tap builds a new fragment instance that
        // replaces the old one, discarding its state.
        if (currentTag == tag) {
            return
        }

        currentTag = tag
        val manager = getChildFragmentManager()

        val fragment: BaseBindFragment<*> = if (tag == "FRAGMENT_TAG_OPT_STOCK") {
            PriveRaContainerFragment.newInstance()
        } else if (tag == "FRAGMENT_TAG_INTRADAY_STOCK") {
            OptIntradayStockFragment.newInstance()
        } else {
            PriveRaContainerFragment.newInstance()
        }

        // commitAllowingStateLoss lets the swap run even after the fragment's state has been
        // saved.
        manager.beginTransaction()
            .replace(R.id.layout_container, fragment)
            .commitAllowingStateLoss();


        // The title of the page shown is marked: its colour by the selector, bold here. A single
        // (stock) tab is always selected, so it reads as a plain title.
        mViewBinding.titleLayout.titleTv
            .setSelected(tag == "FRAGMENT_TAG_OPT_STOCK")
        mViewBinding.titleLayout.titleIntraday
            .setSelected(tag == "FRAGMENT_TAG_INTRADAY_STOCK")
        mViewBinding.titleLayout.titleTv.typeface = if (tag == "FRAGMENT_TAG_OPT_STOCK") Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mViewBinding.titleLayout.titleIntraday.typeface = if (tag == "FRAGMENT_TAG_INTRADAY_STOCK") Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageHandler.getInstance().removeBadge(mViewBinding.titleLayout.messageIv);
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // While the page is showing, status bar icons follow the theme: light mode in normal mode,
        // dark mode otherwise.
        if (isShowing) {
            if (ThemeManager.getInstance().isNormalMode) {
                UIUtil.lightMode(mActivity)
            } else {
                UIUtil.darkMode(mActivity)
            }
        }
    }

}
