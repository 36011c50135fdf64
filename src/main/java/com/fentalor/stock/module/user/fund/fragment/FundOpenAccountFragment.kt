/*
 * Hosts the HK account-opening web page in its own layout, with a StateLayout that switches
 * between success and error views after each page load and reloads the WebView on request. The
 * title bar is restyled into a logo-and-title header. A skin change only sets titleNeedsRefresh,
 * and the header is rebuilt the next time the fragment becomes visible.
 */
package com.fentalor.stock.module.user.fund.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.fentalor.stock.R
import com.fentalor.stock.module.web.CommonWebViewFragment
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.HttpDomainPath

class FundOpenAccountFragment : CommonWebViewFragment() {

    private var stateLayout: StateLayout? = null
    /**
     * Set by onSkinChanged and cleared in onVisibleChange once the title bar has been restyled.
     */
    private var titleNeedsRefresh = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_fund_open_account
    }


    override fun init() {
        super.init()

        url = HttpDomainPath.buildWebUrl("/acct/open-account-hk/apply.html#/")
    }

    override fun initView() {
        super.initView()
        // A safe-call lookup, so if the view or R.id.layout_state is missing, every later
        // stateLayout call does nothing.
        stateLayout = view?.findViewById(R.id.layout_state)
        stateLayout?.setOnReloadListener {
            reloadWebView()
        }
        // Starts on the success view; onPageFinished may switch it to the error view.
        stateLayout?.showSuccessView()
        setupTitleBar()
    }

    private fun setupTitleBar() {
        setCloseBtnVisible(false)
        titleBar.apply {
            titleView.visibility = View.GONE
            leftView.apply {
                // Disabled, so the left view, which now shows the logo header, does not react to
                // taps.
                isEnabled = false
                // Auto-sizing is switched off so the fixed 18sp size set below applies.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                ResourceUtils.setLeftDrawableRes(
                    requireContext(),
                    this,
                    R.drawable.ic_titlebar_logo,
                    DensityUtils.dp(30f),
                    DensityUtils.dp(30f)
                )
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 0
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed margin.
                    layoutParams = this
                }
                typeface = Typeface.DEFAULT_BOLD
                text = getString(R.string.open_account)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                compoundDrawablePadding = DensityUtils.dp(14f)
            }
            rightView.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.marginEnd = DensityUtils.dp(16f)
                    layoutParams = this
                }
            }
        }
    }

    private fun reloadWebView() {
        mWebView?.reload()
    }

    /**
     * Checked after every load, so a successful reload from the error view brings the success view
     * back.
     */
    override fun onPageFinished(url: String?) {
        if (mWebView.isWebError()) {
            stateLayout?.showErrorView()
        } else {
            stateLayout?.showSuccessView()
        }
    }

    override fun onSkinChanged(isDarkTheme: Boolean) {
        super.onSkinChanged(isDarkTheme)
        titleNeedsRefresh = true
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible && titleNeedsRefresh) {
            titleNeedsRefresh = false
            setupTitleBar()
        }
    }

    override fun isImmersiveStatusBar(): Boolean {
        return true
    }
}
