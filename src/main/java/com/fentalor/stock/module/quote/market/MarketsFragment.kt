/*
 * Builds the market screen's tab pager from feature flags, keeping three lists in step: titles and
 * fragments feed the pager adapter, and tabKeys maps jump tags to tab positions. initBaseView adds
 * the fixed market tabs, attaches the adapter and tab strip, and applies any one-shot jump tag
 * from the arguments. It then asks the server whether a crypto tab may be appended. Each time the
 * fragment becomes visible it applies the theme's UI mode, reloads the marquee notices and
 * requests a popup.
 */
package com.fentalor.stock.module.quote.market

import advertising.PopManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import theme.ThemeManager
import com.fentalor.stock.R
import com.fentalor.stock.cryptos.CryptosFragment
import com.fentalor.stock.databinding.FragmentMarketsBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.feature.INetStateable
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.feature.IFeatureStrategy
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.IpIdentifyRes
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.UIUtil
import observer.ResponseObserver

class MarketsFragment : BaseBindFragment<FragmentMarketsBinding>(), INetStateable {
    /**
     * Index-aligned with fragments, because the adapter reads both by position. Every add must
     * push to both lists.
     */
    private val titles = ArrayList<CharSequence>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Holds jump keys for the fixed tabs only; the crypto tab adds no key, so a jump tag can never
     * select it. Keys repeat and indexOf takes the first. For example, with HK and HK-shares both
     * enabled, "hkmarket" lands on tab 0.
     */
    private val tabKeys = ArrayList<String>()


    private val binding: FragmentMarketsBinding
        get() = mViewBinding as FragmentMarketsBinding

    /**
     * 加载跑马灯
     */
    private fun loadMarqueeMessages() {
        UserLoader().getNoteMessage("fentaLor-goto://main_hkmarket")
            .compose(bindToLifecycle())
            .subscribe(object : NextObserver<BaseResponse<MessageResponse>>() {
                override fun onNext(baseResponse: BaseResponse<MessageResponse>) {
                    super.onNext(baseResponse)
                    // A failed response leaves the bar unchanged. A successful one with no data or
                    // a null list hides the marquee.
                    if (!baseResponse.isSuccess()) return
                    if (baseResponse.data != null
                        && (baseResponse.data as MessageResponse).getMessageList() != null
                    ) {
                        binding.noticeBar.setMarqueeDatasList((baseResponse.data as MessageResponse).getMessageList())
                        return
                    }
                    binding.noticeBar.hideMarqueeNotification()
                }
            })
    }

    private fun loadCryptoTabs() {
        val featureStrategy = SingleManager.getFeatureStrategy()
        // Nothing happens unless at least one of the two crypto features is enabled. Even then,
        // the IP check decides whether the tab is added.
        if (!featureStrategy.isSupportFeaturesOr(
                Feature.MARKET_CRYPTOS_OSL,
                Feature.MARKET_CRYPTOS_HASHKEY
            )
        ) return
        UserLoader().queryIpIdentifyInfo()
            .subscribe(object : ResponseObserver<BaseResponse<IpIdentifyRes>>() {
                override fun onNext(response: BaseResponse<IpIdentifyRes>) {
                    super.onNext(response)
                    if (!response.isSuccess()) return
                    val res = response.data as IpIdentifyRes? ?: return
                    // Either flag in the identify response suppresses the crypto tab.
                    if (res.isMlIp() || res.isMlIdCard()) {
                        return
                    }

                    // Appended after the fixed tabs, so it is always the last page.
                    titles.add(ResourceUtils.getString(R.string.digital_currency_title))
                    fragments.add(CryptosFragment())
                    // The adapter is already attached because setupViewPager runs first. Both the
                    // pager and the tab strip must be notified before the new page and its title
                    // show.
                    if (binding.viewPager.adapter != null) {
                        binding.viewPager.adapter?.notifyDataSetChanged()
                        binding.tabLayout.notifyDataSetChanged()
                    }
                }
            })
    }


    /**
     * Pages come straight from the shared lists, so the count follows later additions. With this
     * behaviour flag only the visible page is resumed.
     */
    private inner class MarketsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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

    private fun setupViewPager() {
        binding.viewPager.adapter = (MarketsPagerAdapter(childFragmentManager))
        binding.tabLayout.setTextBold(2) // TEXT_BOLD_BOTH: bold whether selected or not
        binding.tabLayout.setViewPager(binding.viewPager)

        // The tag is read once and arguments are cleared, so a later setupViewPager call will not
        // jump again.
        var tag: String? = null
        if (arguments != null) {
            tag = arguments!!.getString("jump_tag")
            arguments = null
        }
        if (!TextUtils.isEmpty(tag)) jumpTag(tag)
    }

    private fun initMarketTabs() {
        val featureStrategy: IFeatureStrategy = SingleManager.getFeatureStrategy()
        if (featureStrategy
                .isSupportFeature(Feature.MARKET_HK)
        ) {
            titles.add(ResourceUtils.getString(R.string.hk_market))
            fragments.add(HKMarketFragment())
            tabKeys.add("hkmarket")
        }
        if (featureStrategy
                .isSupportFeature(Feature.MARKET_US)
        ) {
            titles.add(ResourceUtils.getString(R.string.us_market))
            fragments.add(USMarketFragment())
            tabKeys.add("usmarket")
        }
        if (featureStrategy
                .isSupportFeature(Feature.MARKET_CN)
        ) {
            titles.add(ResourceUtils.getString(R.string.hs_market))
            fragments.add(HSMarketFragment())
            tabKeys.add("hsmarket")
        }
        if (featureStrategy.isSupportFeature(Feature.MARKET_ZHT)) {
            titles.add(ResourceUtils.getString(R.string.a_gu_tong))
            fragments.add(CNSharesFragment())
            tabKeys.add("hsmarket")
        }
        if (featureStrategy.isSupportFeature(Feature.MARKET_HKGT)) {
            titles.add(ResourceUtils.getString(R.string.hk_shares_all))
            fragments.add(HKSharesFragment())
            tabKeys.add("hkmarket")
        }

        if (featureStrategy.isSupportFeature(Feature.MARKET_WARRANT)) {
            titles.add(ResourceUtils.getString(R.string.warrant))
            fragments.add(WarrantOverviewFrament())
            tabKeys.add("market_warrants")
        }

    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        binding.noticeBar.setMarqueeMaxLine(1)
        // Order matters. Tabs must exist before the adapter is attached, and the crypto request
        // comes last so its callback finds an adapter to notify.
        initMarketTabs()
        setupViewPager()
        loadCryptoTabs()
    }

    override fun jumpTag(tag: String?) {
        super.jumpTag(tag)
        if (tag == null) return
        // An unknown tag gives -1, which leaves the current tab unchanged.
        val index = tabKeys.indexOf(tag)
        if (index > -1) {
            binding.tabLayout.currentTab = index
            binding.viewPager.currentItem = index
        }
    }

    override fun onNetStateChanged(netState: Boolean) {
        if (netState) {
            binding.noticeBar.dismissNetNotification()
        } else {
            binding.noticeBar.showNetNotification()
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // Runs only on becoming visible, so the marquee is refetched on every return to this
        // screen.
        if (isVisible) {
            if (ThemeManager.getInstance().isNormalMode()) {
                UIUtil.lightMode(mActivity)
            } else {
                UIUtil.darkMode(mActivity)
            }
            loadMarqueeMessages()
            PopManager.showPop(this, 2)
        }
    }
}
