/*
 * Hosts the information section: a ViewPager of news fragments under a sliding tab bar, plus a
 * back button, a search button and a network notice bar. initBaseView builds the pages, ties the
 * tab titles to the pager by position, and wires the click listeners. When the app language type
 * is 3, the screen has two pages and an extra toggle tab; for any other type it has four pages.
 * The toggle state is a static field, so it survives across instances of this screen, and each
 * change is pushed to every fragment that implements TabScrollListener.
 */
package com.fentalor.stock.module.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.information.adapter.FragmentAdapter;
import com.fentalor.stock.module.information.fragment.EcoCalendarFragment;
import com.fentalor.stock.module.information.fragment.OptionalNewsFragment;
import com.fentalor.stock.module.information.fragment.RecommendMainFragment;
import com.fentalor.stock.module.information.fragment.WeekNewsFragment;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.ViewPagerWrap;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.common.Global;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.log.YXLog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;
import kotlin.Unit;
import com.fentalor.stock.module.information.fragment.TabScrollListener;

public class InfoMainActivity extends BaseActivity implements INetStateable {
    private NotificationBar noticeBar;
    private List fragments;
    private List tabTitles;
    private SlidingTabLayout newsTabLayout;
    private ViewPager viewPager;
    private TextView rightLeftTab;
    public static int rightTabState; // 右侧左tab状态, 1 为选中


    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        if (Global.getAppLangType() == 3) {
            // For this language type, the English title array must also hold two entries, because
            // setViewPager pairs titles with pages by index.
            fragments = Arrays.asList(new Fragment[]{new RecommendMainFragment(), new OptionalNewsFragment()});
        } else {
            fragments = Arrays.asList(new Fragment[]{new RecommendMainFragment(), new OptionalNewsFragment(), new EcoCalendarFragment(), new WeekNewsFragment()});
        }

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // The off-screen limit equals the page count, so the pager keeps every page attached
        // instead of rebuilding the far ones on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabTitles = Arrays.asList(Global.getAppLangType() == 3 ? getResources().getStringArray(R.array.tab_news_en) : getResources().getStringArray(R.array.tab_news));
        newsTabLayout = findViewById(R.id.news_tab);
        // Titles are matched to pages by position. Reordering the fragment list means reordering
        // the string array in the same way.
        newsTabLayout.setViewPager(viewPager, (String[]) tabTitles.toArray(new String[0]));

        noticeBar = findViewById(R.id.notice_bar);

        rightLeftTab = findViewById(R.id.tv_right_left);
        rightLeftTab.setVisibility(Global.getAppLangType() == 3 ? View.VISIBLE : View.GONE);
        rightLeftTab.setSelected(rightTabState == 1);

        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so fast taps cannot flip the state twice.
        RxViewClicks.clicks(rightLeftTab).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                if (rightTabState == 0) {
                    rightTabState = 1;
                } else {
                    rightTabState = 0;
                }
                rightLeftTab.setSelected(rightTabState == 1);
                updateFragmentVisibility();
            }
        });

        findViewById(R.id.tv_left).setOnClickListener(v -> onLeftClick(v));

        findViewById(R.id.tv_right).setOnClickListener(v -> openSearch(v));

        // Only the economic-calendar page is told when it becomes the selected page; the other
        // pages get no call here.
        viewPager.addOnPageChangeListener(new ViewPagerWrap() {
            @Override
            public void onPageSelected(int position) {
                Fragment fragment = (Fragment) fragments.get(position);
                if (fragment instanceof EcoCalendarFragment) {
                    ((EcoCalendarFragment) fragment).onPageShown();
                }
            }
        });

    }

    /**
     * Tells each fragment that implements TabScrollListener whether its page is the tab bar's
     * current tab. For example, with four pages and current tab 1, fragment 1 gets onTabSelected
     * and fragments 0, 2 and 3 get onTabDeselected. Fragments that do not implement the interface
     * are skipped.
     */
    private void updateFragmentVisibility() {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = (Fragment) fragments.get(i);
            if (fragment instanceof TabScrollListener) {
                boolean isActive = (i == newsTabLayout.getCurrentTab());
                if (isActive) {
                    ((TabScrollListener) fragment).onTabSelected(); // 激活Fragment
                } else {
                    ((TabScrollListener) fragment).onTabDeselected(); // 停用Fragment
                }
            }
        }
    }

    private void onLeftClick(View v) {
        finish();
    }

    private void openSearch(View v) {
        startActivity(new Intent(InfoMainActivity.this, SearchActivity.class));
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the class tag after passing it through SafetyUtil.rsaEncrypt.
        YXLog.v(TAG, SafetyUtil.rsaEncrypt(TAG));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This relies on noticeBar having been found in initBaseView. The bar is shown while the
     * network is down and dismissed once it reconnects.
     */
    @Override
    public void onNetStateChanged(boolean networkConnected) {
        if (!networkConnected) {
            noticeBar.showNetNotification();
        } else {
            noticeBar.dismissNetNotification();
        }
    }
}
