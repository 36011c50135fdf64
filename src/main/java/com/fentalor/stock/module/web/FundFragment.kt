/*
 * Shows the fund market web page in a tab-style web fragment with an empty title and hidden close
 * and back controls. When the user changes, it rebuilds the WebView user agent and reloads the
 * page. A skin change only sets a flag, and the title is set up again the next time the fragment
 * becomes visible.
 */
package com.fentalor.stock.module.web

import com.trello.rxlifecycle4.android.FragmentEvent
import com.fentalor.stock.utils.setVisibleOrHidden
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager.UserChangeEvent
import com.yx.basic.common.rx.NextObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FundFragment : CommonWebViewFragment() {
    /**
     * Set by onSkinChanged and cleared once the title has been set up again while visible.
     */
    private var needUpdateSkin = false
    private fun setupTitle() {
        setCloseBtnVisible(false)
        titleBar.leftImageView.setVisibleOrHidden(false)
        titleBar.leftView.setVisibleOrHidden(false)
        titleBar.setTitle("")
    }

    override fun initWebView() {
        super.initWebView()
        setupTitle()
        // The subscription lasts until the fragment's DESTROY event and delivers on the main
        // thread, because it touches the WebView.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this@FundFragment,
            UserChangeEvent::class.java
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : NextObserver<UserChangeEvent>() {
                override fun onNext(event: UserChangeEvent) {
                    // The user agent is built from the default each time, so repeated user changes
                    // do not keep appending info.
                    mWebView.settings
                        .userAgentString =
                        mWebView.defaultUserAgent + " " + mWebView.getUserAgentInfo(mActivity)
                    mWebView.reload()
                }
            })
    }

    override fun init() {
        super.init()
        url = HttpDomainPath.buildWebUrl("/hqzx/market/fund.html")
    }

    override fun isImmersiveStatusBar(): Boolean
        = true

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // Title setup is deferred while the fragment is hidden and done once on the next show.
        if (needUpdateSkin && isVisible) {
            needUpdateSkin = false
            setupTitle()
        }
    }

    override fun onSkinChanged(isDark: Boolean) {
        super.onSkinChanged(isDark)
        needUpdateSkin = true
    }
}
