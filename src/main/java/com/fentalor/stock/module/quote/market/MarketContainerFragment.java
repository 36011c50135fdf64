/*
 * Hosts the quote section's top pager: a market page always, plus a stock-king page when the
 * SMARTPICKS_ICON feature is supported. initTabs fills the parallel titles and fragments lists in
 * onCreate, before the view exists, and setupViewPager later builds the pager and tab strip from
 * them. initBaseView also pads the header under a transparent status bar and wires the search,
 * message-centre and AI entry views. jumpTag switches pages and forwards other tags to the market
 * page.
 */
package com.fentalor.stock.module.quote.market;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import theme.ThemeManager;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.FragmentMarketContainerBinding;
import com.fentalor.stock.module.quote.search.SearchAllActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseBindFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.message.MessageHandler;

import ui.clicks.RxViewClicks;

import ai.assistant.AiViewHelper;

public class MarketContainerFragment extends BaseBindFragment<FragmentMarketContainerBinding> {

    /**
     * Parallel raw lists: entry i of titles is the tab title for entry i of fragments, and the
     * adapter casts each back when asked.
     */
    private final List titles = new ArrayList();
    private final List fragments = new ArrayList();

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        // The status bar is made transparent, so its height is added to the container's existing
        // top padding to keep the header below it.
        int statusBarHeight = UIUtil.getStatusBarHeight(mActivity);
        View container = mViewBinding.container;
        UIUtil.setStatusBarColor(mActivity, android.R.color.transparent);
        container.setPadding(container.getPaddingLeft(),
                container.getPaddingTop() + statusBarHeight, container.getPaddingRight(), container.getPaddingBottom());

        // throttleFirst passes the first tap and ignores further taps within the next 500 ms, so
        // one burst opens one search screen.
        RxViewClicks.clicks(view.findViewById(R.id.iv_search)).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(clickEvent -> {
            SearchAllActivity.start(mActivity);
        });

        mViewBinding.messageIv.setOnClickListener(v -> {
            MessageCenterActivity.openMessageCenter((BaseActivity) mActivity);
        });
        MessageHandler.getInstance().showBadge(mViewBinding.messageIv, 0, 2);

        setupViewPager();
        // a link to the stock-king page ("stockking") opens on it; other tags are the market page's
        if (getArguments() != null && "stockking".equals(getArguments().getString("jump_tag"))) {
            jumpTag("stockking");
        }

        AiViewHelper.bindAiEntry(mViewBinding.aiView);
    }

    /** "stockking" shows the stock-king page; any other tag shows the market page on that tab. */
    @Override
    public void jumpTag(String id) {
        super.jumpTag(id);
        if (id == null || id.isEmpty()) {
            return;
        }
        // Example: with the stock-king page present at index 1, "stockking" selects 1; any other
        // tag, or "stockking" when the feature left only the market page, keeps index 0 and the
        // tag is forwarded to the market page, but only once that page's view exists.
        int index = 0;
        for (int i = 0; i < fragments.size(); i++) {
            if ("stockking".equals(id) && fragments.get(i) instanceof SmartAdviserFragment) {
                index = i;
            }
        }
        mViewBinding.viewPager.setCurrentItem(index);
        if (index == 0 && ((Fragment) fragments.get(0)).getView() != null) {
            ((MarketsFragment) fragments.get(0)).jumpTag(id);
        }
    }

    private void setupViewPager() {
        mViewBinding.viewPager.setAdapter(new MarketPagerAdapter(getChildFragmentManager()));
        mViewBinding.tabLayout.setTextBold(2); // TEXT_BOLD_BOTH: bold whether selected or not
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YXLog.v(TAG, SafetyUtil.rsaEncrypt(TAG));
        initTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageHandler.getInstance().removeBadge(mViewBinding.messageIv);
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // Each time the page becomes visible, the status-bar appearance is set from the theme:
        // light for normal mode and dark otherwise.
        if (isVisible) {
            if(ThemeManager.getInstance().isNormalMode()){
                UIUtil.lightMode(mActivity);
            } else {
                UIUtil.darkMode(mActivity);
            }
        }
    }

    private void initTabs() {
        titles.add(ResourceUtils.getString(R.string.market));
        Fragment marketsFragment = new MarketsFragment();
        // The market page receives this fragment's own arguments, so a jump_tag given here also
        // reaches it.
        marketsFragment.setArguments(getArguments());
        fragments.add(marketsFragment);

        // 股王
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SMARTPICKS_ICON)) {
            titles.add(ResourceUtils.getString(R.string.stock_king));
            fragments.add(new SmartAdviserFragment());
        }
    }

    private class MarketPagerAdapter extends FragmentPagerAdapter{

        public MarketPagerAdapter(FragmentManager fm) {
            // Only the current page is resumed; other pages created by the adapter stay at most
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }
    }
}
