/*
 * Shows the favourites screen: a pager with one page per saved group, a tab strip, an optional
 * marketing banner, a notice bar and a button that opens the group editor. Pages are rebuilt from
 * the shared group manager's list, minus filtered groups, and the selected group id is kept in a
 * static field so the same group is selected again after a rebuild. Bus events either act at once
 * when the fragment is showing or set needRefresh, which onVisibleChange checks the next time the
 * fragment is shown. Quote streaming starts when the fragment becomes visible or the network
 * returns, and stops when it is hidden.
 */
package com.fentalor.stock.module.quote.optional;

import com.trello.rxlifecycle4.android.FragmentEvent;

import advertising.PopManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.banner.BannersFragment;
import com.fentalor.stock.databinding.FragmentOptionalStockContainerBinding;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaGroupAdapter;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseBindFragment;
import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.bean.NetStateChangedEvent;
import com.yx.basic.bean.SwitchTradeAccountEvent;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.OptGroup;
import com.yx.basic.model.privera.PriveRaUpdateEvent;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.fentalor.stock.cryptos.AssetChangeEvent;
import event.OptStockChangedEvent;

public class PriveRaContainerFragment extends BaseBindFragment<FragmentOptionalStockContainerBinding> implements INetStateable {
    private PriveRaGroupAdapter groupAdapter;
    /**
     * Starts true so the first visible pass builds the pages; group-update events set it again,
     * and only rebuildPages clears it.
     */
    private boolean needRefresh = true;

    // Tab首页的marquee，是一个固定的ID
    private static final String OPT_STOCK_MSG_ID = "fentaLor-goto://main_optstocks";

    /**
     * 收藏组的列表
     */
    private final List<OptGroup> groupList = new ArrayList<>();

    /**
     * 存储的是当前选中的分组ID
     */
    private static int currentTabIndex = 0;

    public static PriveRaContainerFragment newInstance() {
        return new PriveRaContainerFragment();
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        needRefresh = true;
        // The banner child fragment is added only when the marketing-banner feature is on;
        // commitAllowingStateLoss lets the transaction run even if the fragment's state was
        // already saved.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKETING_BANNER)) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.bannerContainer, BannersFragment.newInstance(
                            1,
                            "5:1",
                            4000L
                    ))
                    .commitAllowingStateLoss();
        }
        // throttleFirst passes the first tap and drops any further taps in the next 500 ms, so a
        // quick double tap opens only one dialog or editor.
        RxViewClicks.clicks(mViewBinding.managerIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        //检查是否登陆了
                        if (!SingleManager.getUserInfo().isLogin()) {
                            // A logged-out user gets a confirm dialog whose positive action starts
                            // login; the negative action has no callback and simply dismisses the
                            // dialog.
                            Tip.showConfirmDialog(getActivity(), "", mActivity.getString(R.string.pls_login),
                                    mActivity.getString(R.string.login), () -> startLoginActivity(),
                                    mActivity.getString(R.string.next_time), null, true);
                        } else {
                            PriveRaEditActivity.launch(mActivity);
                        }
                    }

                    private void startLoginActivity() {
                        final Intent intent = new Intent(mActivity, LoginActivity.class);
                        ((BaseActivity) mActivity).startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                            if (SingleManager.getUserInfo().isLogin()) {
                                PriveRaEditActivity.launch(mActivity);
                            }
                        });
                    }
                });

        mViewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at -1 so that the first real selection, including position 0, always passes
            // the guard below.
            private int lastSelectedPage = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeated callbacks for the page already selected are ignored, so they do not
                // trigger a second holdings refresh.
                if (lastSelectedPage == position) return;
                lastSelectedPage = position;
                // Stores the group id at that position, not the position itself; getTargetTabIndex
                // turns it back into a position after the adapter is rebuilt.
                currentTabIndex = groupAdapter.getGroupId(position);
                //更新持仓信息的分组会有持仓盈亏
                refreshHoldingsIfHoldingTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 加载公告栏的信息
     */
    public void loadMarqueeMessages() {
        // bindToLifecycle ends the request when the fragment's lifecycle ends, so the callback
        // does not touch the binding of a destroyed view.
        new UserLoader().getNoteMessage(OPT_STOCK_MSG_ID)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<MessageResponse>>() {
                    @Override
                    public void onNext(BaseResponse<MessageResponse> response) {
                        super.onNext(response);
                        // A successful reply with data and a message list fills the marquee; a
                        // successful reply missing either one hides it; a failed reply leaves the
                        // bar unchanged.
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().getMessageList() != null) {
                                mViewBinding.noticeBar.setMarqueeDatasList(response.getData().getMessageList());
                            } else {
                                mViewBinding.noticeBar.hideMarqueeNotification();
                            }
                        }
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YXLog.v(TAG, SafetyUtil.rsaEncrypt(TAG));
        // Every bus subscription made here is disposed automatically at the DESTROY event, so none
        // of them outlives the fragment.
        SingleManager.getRxBus()
                .toAutoLifecycleObservable(this, PriveRaUpdateEvent.class, FragmentEvent.DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<PriveRaUpdateEvent>() {
                    @Override
                    public void onNext(PriveRaUpdateEvent event) {
                        onGroupUpdated(event);
                    }

                    //当分组发生变化，需要重绘界面
                    public void onGroupUpdated(PriveRaUpdateEvent event) {
                        // When showing, quotes restart and pages rebuild at once; otherwise only
                        // the flag is set, and onVisibleChange rebuilds later. needRefresh is set
                        // in both branches because rebuildPages clears it only when it actually
                        // runs.
                        if (isShowing()) {
                            needRefresh = true;
                            startQuotes();
                            rebuildPages();
                        } else {
                            needRefresh = true;
                        }
                    }
                });
        SingleManager.getRxBus().toAutoLifecycleObservable(this, NetStateChangedEvent.class, FragmentEvent.DESTROY)
                //网络状态变换
                .subscribe(this::onNetStateEvent);

        //当收藏股票发生变更，选中第一个Tab
        SingleManager.getRxBus().toAutoLifecycleObservable(this, OptStockChangedEvent.class, FragmentEvent.DESTROY)
                .subscribe(this::resetToFirstTab);
        // Holdings are refetched on asset changes only while the fragment is showing.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent.class, FragmentEvent.DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<AssetChangeEvent>() {
                    @Override
                    public void onNext(AssetChangeEvent assetChangeEvent) {
                        super.onNext(assetChangeEvent);
                        if (isShowing()) {
                            refreshHoldings();
                        }
                    }
                });

        // Unlike asset changes, a trade-account switch refetches holdings whether or not the
        // fragment is showing.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SwitchTradeAccountEvent.class, FragmentEvent.DESTROY)
                //切换账号的时候
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<SwitchTradeAccountEvent>() {
                    @Override
                    public void onNext(SwitchTradeAccountEvent event) {
                        super.onNext(event);
                        refreshHoldings();
                    }
                });
    }

    /**
     * 重置到第一个Tab
     */
    private void resetToFirstTab(OptStockChangedEvent priveRaChangedEvent) {
        // Group id 0 is stored even before any pages exist, so the next rebuild selects the
        // position of group 0, or the first page if that id is not found.
        currentTabIndex = 0;
        if (groupAdapter == null) return;
        mViewBinding.viewPager.setCurrentItem(getTargetTabIndex());
    }

    private void onNetStateEvent(NetStateChangedEvent event) {
        //当网络恢复的时候，如果当前界面可见，则立刻启动定时器
        if (isShowing() && event.isAvailable()) {
            startQuotes();
        }
    }


    /**
     * 获取选中Tab索引位置
     */
    private int getTargetTabIndex() {
        // Maps the stored group id back to a pager position: if group id 3 sits at position 2 this
        // returns 2, and a negative lookup result becomes 0, the first page.
        return Math.max(groupAdapter.indexOfGroupId(currentTabIndex), 0);
    }

    /**
     * 重绘{@link ViewPager}以及Tab栏
     */
    private void rebuildPages() {
        // Returning early while hidden leaves needRefresh as it was, so a pending rebuild still
        // happens on the next visible pass.
        if (!isShowing()) return;
        needRefresh = false;
        groupList.clear();
        List<OptGroup> realGroupList = SingleManager.getPriveRaManager().getGroupList();
        removeFilteredGroups(realGroupList);
        groupList.addAll(realGroupList);
        // A new adapter is created on every rebuild, built over the freshly refilled groupList.
        groupAdapter = new PriveRaGroupAdapter(getChildFragmentManager(), groupList);
        mViewBinding.viewPager.setAdapter(groupAdapter);
        //依赖于上面的adapter
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager);
        int index = getTargetTabIndex();
        // The tab strip is moved only when the pager is not already on the target position, which
        // avoids a redundant selection.
        if (mViewBinding.viewPager.getCurrentItem() != index) {
            mViewBinding.tabLayout.setCurrentTab(index);
        }

    }


    /**
     * 从实际的数据中移除被过滤的groups
     *
     * @param groups
     */
    private void removeFilteredGroups(List<OptGroup> groups) {
        // Removing through the iterator lets groups be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<OptGroup> iterator = groups.iterator(); iterator.hasNext(); ) {
            final OptGroup group = iterator.next();
            if (SingleManager.getPriveRaManager().isFilterGroup(group.getId())) {
                iterator.remove();
            }
        }
    }

    private void stopQuotes() {
        SingleManager.getPriveRaManager().stopAllQuote();
    }

    private void startQuotes() {
        SingleManager.getPriveRaManager().startAllQuote(false);
    }

    private void refreshHoldings() {
        SingleManager.getPriveRaManager().refreshHoldingFromNet();
    }

    /**
     * 检查是否是持仓Tab的逻辑处理
     */
    private void refreshHoldingsIfHoldingTab() {
        // Holdings are refetched only when the selected group id equals 4; any other group skips
        // the network call.
        if (currentTabIndex == 4) {
            refreshHoldings();
        }
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    @Override
    public void onNetStateChanged(boolean isAvailable) {
        // Quotes restart only when the network is back and the fragment is showing, while the
        // notice bar's network banner follows the network state whether or not the fragment is
        // showing.
        if (isAvailable && isShowing()) {
            startQuotes();
        }
        if (isAvailable) {
            mViewBinding.noticeBar.dismissNetNotification();
        } else {
            mViewBinding.noticeBar.showNetNotification();
        }
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        if (isShowing()) {
            //检查是否需要重绘界面
            if (needRefresh || mViewBinding.viewPager.getChildCount() == 0) {
                rebuildPages();
            }
            startQuotes();
            //每次重新恢复，刷新一波持仓信息
            refreshHoldingsIfHoldingTab();
            loadMarqueeMessages();
            PopManager.INSTANCE.showPop(this, 1);
        } else {
            // Quote streaming is stopped whenever the fragment is not showing, and it restarts on
            // the next visible pass.
            stopQuotes();
        }
    }
}
