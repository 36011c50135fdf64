/*
 * Drives the Hong Kong market tab: one RecyclerView shows fixed page cards (index carousel,
 * shortcut grid, optional IPO counters, monitor panel) followed by plate sections kept in
 * sectionMap by plate tag. When the tab becomes visible, initEntrances seeds the cards and headers
 * once, then onMarketDataRefresh starts a rank watch, index quote and trend watches and an IPO
 * count request. fillRankSections writes rank results into sectionMap, and rebuildItems flattens
 * them into listItems for the SlimAdapter. The rank, index and trend subscriptions share one
 * CompositeDisposable that is cleared on refresh, hide and stop. scrollIdle holds back redraws
 * while the list moves or a popup is open.
 */
package com.fentalor.stock.module.quote.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.DefaultMarketItem;
import com.fentalor.stock.bean.market.AbstractTitleItem;
import com.fentalor.stock.bean.market.IpoMarketCount;
import com.fentalor.stock.bean.market.IpoMarketPage;
import com.fentalor.stock.bean.market.MarketIndexBean;
import com.fentalor.stock.bean.market.MarketItem;
import com.fentalor.stock.bean.market.MarketOverviewBean;
import com.fentalor.stock.bean.market.ModuleEntranceItem;
import com.fentalor.stock.bean.market.ModuleEntrancePage;
import com.fentalor.stock.bean.market.QuoteBoundItem;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.bean.market.QuoteSortItem;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.bean.market.TaggedBean;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.AbstractMarketFlowBean;
import com.fentalor.stock.module.quote.api.bean.AbstractMarketIndexBean;
import com.fentalor.stock.module.quote.api.bean.MarketFlowBean;
import com.fentalor.stock.module.quote.market.adapter.MarketTopAdapter;
import com.fentalor.stock.module.quote.market.adapter.RankFilterAdapter;
import com.fentalor.stock.module.quote.market.listener.IndexItemClickListener;
import com.fentalor.stock.module.quote.market.util.MarketTopPageSnapHelper;
import com.fentalor.stock.module.quote.market.view.MarketDecoration;
import com.fentalor.stock.module.quote.market.view.MarketOverviewView;
import com.fentalor.stock.module.quote.market.view.RankIndexPopup;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.OpenAccountActivity;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.CollectionUtils;
import com.fentalor.stock.utils.RecyclerViewHelper;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.callback.OnCommonCallback;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleTimeSharingStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import app.finance.QuoteFormatter;

import ui.clicks.RxViewClicks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import quote.render.FieldResolver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import src.GotoRouter;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
 * 香港市场tab页面
 */
public class HKMarketFragment extends BaseFragment implements OnRefreshListener, INetStateable, TrendView.LongPressListener {
    /**
     * Holds the content view built in initBaseView; onCreateView returns it on later calls so the
     * list, its adapters and their bound state survive the view being requested again.
     */
    private View rootView;
    private String cachePath = Global.CACHE_DIR + File.separator + "CACHE_MODULE_HK_MARKET.json";
    /**
     * Makes initEntrances run once; without it each visibility change would append the page cards
     * and section headers again.
     */
    private boolean initialized = false;
    /**
     * Sent as the HK_ALL rank request flag in refreshRankStream, 1 when true and 0 when false; it
     * is set to true whenever the filter selection or the market-cap metric changes.
     */
    private boolean needsRefresh = true;
    /**
     * True only while the list is idle and the metric popup is closed; applyRealtimeQuotes,
     * applyTrendData, applyTrendStream and the range notify in rebuildItems skip their redraws
     * while it is false.
     */
    private boolean scrollIdle = true;

    private ModuleEntrancePage entrancePage; //服务热门入口page
    /**
     * Created in initEntrances; realtime quotes and index trend data are stored into it, and
     * updateIndicator reads its page index.
     */
    private MarketIndexBean marketIndexPage; //大盘指数page

    /**
     * Collects the rank watch, the index quote and trend watches and the trend requests; dispose()
     * clears it so they all stop together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private RecyclerView recyclerView;
    //紧跟大盘后面的合计
    private MarketOverviewBean marketOverview;
    //所有股票的全集
    private Map sectionMap = Collections.synchronizedMap(new LinkedHashMap<String, List>());
    /**
     * Flat list read by the adapter, MarketDecoration and the span lookup; it is only cleared and
     * refilled in place, never reassigned, so those holders keep seeing the current rows.
     */
    private List listItems = new ArrayList<>();

    // 大盘指数、市场入口、ipo入口
    private List pageItems = new ArrayList<>();


    //板块内第一个item
    private DefaultMarketItem allStockHeader = new DefaultMarketItem("HK_ALL", "hk");
    private SlimAdapter adapter;
    private RefreshLayout refreshLayout;
    /**
     * Shared by the HK_ALL header grid and bindAllStock: its selected index picks the sort field
     * for the HK_ALL request and the value columns of each row, and index 7 is the entry whose
     * metric comes from rankIndexPopup.
     */
    RankFilterAdapter filterAdapter;

    //缓存指数图数据
    private Map<String, SoftReference<TrendData>> trendCache = new HashMap();

    //正在请求的行情列表
    private Disposable rankDisposable;
    /**
     * Created on first use; its dismiss override sets scrollIdle back to true, after
     * onFilterItemClick set it to false to open it.
     */
    private RankIndexPopup rankIndexPopup;
    /**
     * Shows the permission notice set by refreshPermission; a tap on a type 3 item forces a user
     * refresh.
     */
    private NotificationBar noticeBar;


    /**
     * Called by the snap helper with the new page number once the carousel settles; the page is
     * stored on the bean first so updateIndicator highlights it and a later rebind scrolls back to
     * it.
     */
    private void onIndexPageChanged(MarketIndexBean marketIndexItem, IViewInjector injector, Integer integer) {
        marketIndexItem.setPageIndex(integer);
        updateIndicator(injector, marketIndexItem);
    }

    /**
     * Rebuilds the page dots under the carousel, one per page of three index cards; the current
     * page gets a 12dp-wide dot and the others 6dp, all 3dp high with 2.5dp side margins.
     */
    private void updateIndicator(IViewInjector injector, MarketIndexBean marketIndexItem) {
        final LinearLayout indicator = injector.findViewById(R.id.container_indicator);
        // This runs again on every rebind of the row, so the old dots are removed first; otherwise
        // each rebind would add another full set.
        indicator.removeAllViews();
        indicator.setVisibility(View.VISIBLE);
        int count = marketIndexItem.getPageCount(3);
        for (int i = 0; i < count; i++) {
            View view = new View(mActivity);
            view.setBackgroundResource(R.drawable.indicator_topic_bg);
            // The selected state and width are taken from the marketIndexPage field, the same
            // object that pageItems holds for this row.
            view.setSelected(i == marketIndexPage.getPageIndex());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(3));
            layoutParams.setMargins(UIUtil.dip2px(2.5f), 0, UIUtil.dip2px(2.5f), 0);
            layoutParams.width = UIUtil.dip2px(i == marketIndexPage.getPageIndex() ? 12f : 6f);
            view.setLayoutParams(layoutParams);
            indicator.addView(view);
        }
    }

    /**
     * Binds one HK_ALL row. The delay tag shows when the HK quote permission is 1 or lower; the
     * second value appears only when a filter other than index 0 is selected, and the third
     * column's text and color come from FieldResolver for the selected field, so changing the
     * filter changes what every row shows.
     */
    private void bindAllStock(QuoteSortItem quoteInfoItem, IViewInjector injector) {
        injector
                .visibility(R.id.tv_delay, SingleManager.getUserInfo().getHKQuotePermission() <= 1 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, quoteInfoItem.code)
                .text(R.id.tv_code, quoteInfoItem.name + "." + quoteInfoItem.market.toUpperCase())
                .text(R.id.tv_now, quoteInfoItem.priceText)
                .visibility(R.id.tv_second, filterAdapter.getSelectedIndex() > 0 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_second, filterAdapter.getSelectedIndex() > 0 ? quoteInfoItem.changeText : "")
                .text(R.id.tv_index, FieldResolver.getFieldText(quoteInfoItem, filterAdapter.getSelectedTitleResId()))
                .textColor(R.id.tv_now, quoteInfoItem.color)
                .textColor(R.id.tv_second, quoteInfoItem.color)
                .textColor(R.id.tv_index, FieldResolver.getFieldColor(quoteInfoItem, filterAdapter.getSelectedTitleResId()))
        ;
        // Passing the whole section map lets a tap open the detail screen positioned inside the
        // HK_ALL list.
        bindStockClick(injector.itemView(), quoteInfoItem, sectionMap);
    }

    /**
     * Fills the five IPO counters, showing "--" for any empty value.
     */
    private void bindIpoMarket(final IpoMarketPage pageItem, final IViewInjector injector) {
        injector
                .text(R.id.tvAvailableSubscription, orDash(pageItem.getData().getApplying()))
                .text(R.id.tvPlacementResult, orDash(pageItem.getData().getPublish()))
                .text(R.id.tvTodayListed, orDash(pageItem.getData().getList()))
                .text(R.id.tvWaitListing, orDash(pageItem.getData().getWaitListing()))
                .text(R.id.tvTodayDark, orDash(pageItem.getData().getGrey()));

        // throttleFirst passes only the first tap in any 500 ms window, so a double tap opens the
        // new-stock center once.
        RxViewClicks.clicks(injector.itemView())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        NewStockCenterActivity.startDefault(injector.itemView().getContext());
                    }
                });
    }

    private void bindIndexPage(final MarketIndexBean bean, final IViewInjector injector) {
        bindMarketIndex(bean, injector);
    }

    /**
     * Sizes the carousel for exactly three cards: a third of (screen width minus 8dp) is computed
     * and the RecyclerView is set to three times that. On a 1080 px screen at density 3, 8dp is 24
     * px, so a third is 352 px and the list is 1056 px wide; integer division drops any remainder.
     */
    private void bindMarketIndex(final MarketIndexBean bean, final IViewInjector injector) {
        updateIndicator(injector, bean);
        final RecyclerView rv = injector.findViewById(R.id.recycler_view);
        int width = (UIUtil.getWindowScreenWidth(mActivity) - UIUtil.dip2px(8)) / 3;
        rv.getLayoutParams().width = 3 * width;
        // Setup runs only on the first bind of this view: horizontal layout, a snap helper
        // reporting page changes, a click listener mapping taps to index positions, the adapter,
        // and a scroll to pageIndex times 3 so the saved page shows. Later binds only refresh the
        // existing adapter, so the snap helper and listener are not attached a second time.
        if (rv.getAdapter() == null) {
            rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            MarketTopPageSnapHelper snapHelper = new MarketTopPageSnapHelper();
            snapHelper.attachWithCallback(rv, (OnCommonCallback<Integer>) integer -> onIndexPageChanged(bean, injector, integer));
            IndexItemClickListener listener = new IndexItemClickListener(mActivity, (OnCommonCallback<Integer>) index -> onIndexItemClick(bean, index));
            listener.setRecyclerView(rv);
            rv.setAdapter(new MarketTopAdapter(mActivity, bean));
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(bean.getPageIndex() * 3, 0);
        } else {
            rv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Opens stock detail with the ids of every index in the carousel and the tapped position, so
     * the detail screen can page across indices.
     */
    private void onIndexItemClick(MarketIndexBean bean, Integer index) {
        StockDetailActivity.startActivity(mActivity, CollectionUtils.map(bean.getStockList(), Stock::getId), index);
    }

    /**
     * Binds the rise and fall counts, the update time and the chart from the overview bean that
     * updateOverview fills from HK_ALL rank data.
     */
    private void bindMarketOverview(MarketOverviewBean bean, IViewInjector injector) {
        injector
                .text(R.id.fall_count_tv, bean.getFallCount())
                .text(R.id.rise_count_tv, bean.getRiseCount())
                .text(R.id.time_tv, bean.getUpdateTime());
        ((MarketOverviewView) injector.findViewById(R.id.market_overview)).updateData(bean.getChartData());
    }

    /**
     * Binds a section header. Only the MONTHPLAN_ALL tag gets the 30dp monthly icon, and its
     * month_title row appears only when that section holds more than its header, that is at least
     * one stock; a throttled tap on the header is handled by PlateTagObserver for this item.
     */
    private void bindTitle(MarketItem marketItem, IViewInjector injector) {
        TextView titleTextView = injector.findViewById(R.id.tv_title);
        titleTextView.setText(marketItem.getTitle());
        ResourceUtils.setLeftDrawable(mActivity, titleTextView, TextUtils.equals(marketItem.getTag(), "MONTHPLAN_ALL") ? ResourceUtils.getDrawable(R.drawable.monthly_payment) : null, UIUtil.dip2px(30), UIUtil.dip2px(30));

        injector.findViewById(R.id.month_title).setVisibility(TextUtils.equals(marketItem.getTag(), "MONTHPLAN_ALL") && ((List) sectionMap.get("MONTHPLAN_ALL")).size() > 1 ? View.VISIBLE : View.GONE);
        //跳转下级
        RxViewClicks.clicks(injector.itemView())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new PlateTagObserver(this, marketItem));
    }

    /**
     * Opens the full rank list for a plate: the item's tag is sent as the plate code and its title
     * as the screen title, with the given sort field and ascending flag, always for market "hk".
     */
    void openStockRankList(MarketItem item, int sortname, boolean sortSeq) {
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "hk")
                .putExtra("SORT_TYPE", sortname)
                .putExtra("SORT_ASC", sortSeq)
                .putExtra("platecode", item.getTag())
                .putExtra("title", item.getTitle());
        mActivity.startActivity(intent);
    }

    /**
     * Binds a monthly-plan row. The marker and the price label slide along the 52-week range by
     * setting ConstraintLayout horizontalBias to week52Ratio, where 0 is the left end and 1 the
     * right; a ratio of 0.25 puts them a quarter of the way across. The params are set back on
     * each view so the bias takes effect.
     */
    private void bindMonthStock(QuoteBoundItem quoteItem, IViewInjector injector) {
        injector
                .visibility(R.id.tv_delay, SingleManager.getUserInfo().getHKQuotePermission() <= 1 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, quoteItem.code)
                .text(R.id.tv_code, quoteItem.name + "." + quoteItem.market.toUpperCase())
                .text(R.id.tv_now, quoteItem.priceText)
                .text(R.id.tv_dividend_yield, quoteItem.dividendYield)
                .text(R.id.tv_range_low, quoteItem.memo)
                .text(R.id.tv_range_high, quoteItem.remark);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) injector.findViewById(R.id.iv_index).getLayoutParams();
        layoutParams.horizontalBias = quoteItem.week52Ratio;
        injector.findViewById(R.id.iv_index).setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams valueLayoutParams = (ConstraintLayout.LayoutParams) injector.findViewById(R.id.tv_now).getLayoutParams();
        valueLayoutParams.horizontalBias = quoteItem.week52Ratio;
        injector.findViewById(R.id.tv_now).setLayoutParams(valueLayoutParams);
        // The stock block opens detail within the section; a tap elsewhere on the row goes to
        // onMonthStockClick instead.
        bindStockClick(injector.findViewById(R.id.layout_stock), quoteItem, sectionMap);
        injector.itemView().setOnClickListener(v -> onMonthStockClick(quoteItem, v));
    }

    /**
     * Throttled, then routed by user state in order: not logged in goes to login, logged in
     * without an opened account goes to the trade route, otherwise a web page opens for this
     * stock; the %d slot takes the integer market id from StockAccountUtils.
     */
    private void onMonthStockClick(QuoteBoundItem quoteItem, View v) {
        if (ClickThrottle.tryAcquire()) {
            if (!SingleManager.getUserInfo().isLogin()) {
                LoginActivity.start(mActivity);
            } else if (!SingleManager.getUserInfo().isOpenedAccount()) {
                GotoRouter.openGotoUrl(mActivity, "fentaLor-goto://main_trade");
            } else {
                CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(String.format("/webapp/market/monthly.html#/edit/%s/%d", quoteItem.name, StockAccountUtils.getMarketId(quoteItem.market))));
            }
        }
    }

    /**
     * Opens the Hong Kong range-change ranking through the app's route handler.
     */
    private void onRangeRankClick(View v) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://range_rank?market=hk", false);
    }


    /**
     * Binds the HK_ALL header: a throttled title tap is handled by QuoteRefreshObserver, and the
     * grid uses the shared filterAdapter so every rebind shows the current selection.
     */
    private void bindStockFilter(DefaultMarketItem item, IViewInjector injector) {
        TextView tvTitle = injector.findViewById(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        RxViewClicks.clicks(tvTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new QuoteRefreshObserver(this, item));
        //全部股票过滤器
        GridView gd = injector.findViewById(R.id.grid);
        gd.setAdapter(filterAdapter);
        gd.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> onFilterItemClick(injector, adapterView, view, i, l));
    }

    /**
     * A tap on a different filter stores it, marks needsRefresh, rebinds this header so the grid
     * redraws, and restarts the rank watch with the new sort field. A tap on the already-selected
     * index 7 opens the metric popup instead, with scrollIdle false until it closes; a tap on any
     * other already-selected item does nothing.
     */
    private void onFilterItemClick(IViewInjector injector, AdapterView<?> adapterView, View view, int i, long l) {
        if (filterAdapter.getSelectedIndex() != i) {
            filterAdapter.setSelectedIndex(i);
            needsRefresh = true;
            adapter.notifyItemChanged(injector.getItemPosition());
            refreshRankStream();
        } else if (i == 7) {
            scrollIdle = false;
            showRankIndexPopup(view);
        }
    }

    /**
     * Creates the popup once and reuses it afterwards; its selection callback goes to
     * onSortOptionSelected.
     */
    private void showRankIndexPopup(View view) {
        if (null == rankIndexPopup) {
            rankIndexPopup = new RankIndexPopup(mActivity, (integer, integer2) -> onSortOptionSelected(integer, (Integer) integer2)) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    scrollIdle = true;
                }
            };
        }

        rankIndexPopup.showAsDropDown(view);
    }

    /**
     * The second value is the chosen metric's title resource. Index 7 is forced selected, its
     * title swapped, and the rank watch restarted so HK_ALL is sorted by the new metric.
     */
    private void onSortOptionSelected(int integer, Integer integer2) {
        filterAdapter.setSelectedIndex(7);
        filterAdapter.setMarketCapTitleResId(integer2);
        needsRefresh = true;
        refreshRankStream();
    }

    /**
     * Lays out the shortcut entries in five columns. The nested adapter is created only on the
     * first bind; the updateData call after the check refreshes it on every bind.
     */
    private void bindEntranceGrid(final ModuleEntrancePage page, IViewInjector injector) {
        final RecyclerView recyclerView = injector.findViewById(R.id.market_entrance_rv);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));

            SlimAdapter.create()
                    .register(R.layout.item_entrance_hk, ModuleEntranceItem.class, (item, injector1) -> bindEntranceItem(item, injector1))
                    .attachTo(recyclerView)
                    .updateData(page.getEntranceItemList());
        }
        ((SlimAdapter) recyclerView.getAdapter()).updateData(page.getEntranceItemList());
    }

    private void bindEntranceItem(final ModuleEntranceItem item, IViewInjector injector) {
        GlideUtil.loadResourceId(mActivity, item.getIconResId(), (ImageView) injector.findViewById(R.id.iv_entrance));
        injector.text(R.id.tv_entrance, item.getModuleName());
        injector.clicked(R.id.container, view -> dispatchEntranceClick(item, view));
    }

    /**
     * Each entry carries its own click listener, set in initEntrances; this only forwards the tap
     * to it.
     */
    private static void dispatchEntranceClick(ModuleEntranceItem item, View view) {
        item.getClickListener().onClick(view);
    }

    /**
     * Binds one INDUSTRY_ALL cell, which spans one of three grid columns: the plate name and
     * change, plus the leading stock's name and relative change from QuoteFormatter, with a
     * throttled tap handled by StockDetailObserver.
     */
    private void bindHotPanel(QuoteItem quoteMatchItem, IViewInjector injector) {
        Stock indexStock = quoteMatchItem.getQuoteInfo().getStock();
        injector.text(R.id.tv_panel_name, indexStock.getName());
        injector.text(R.id.tv_roc, QuoteFormatter.rocText(quoteMatchItem.getQuoteInfo()));
        injector.textColor(R.id.tv_roc, QuoteFormatter.rocColor(quoteMatchItem.getQuoteInfo()));
        injector.text(R.id.tv_stock_percent, QuoteFormatter.relativeRocText(QuoteFormatter.indexLeadStock(quoteMatchItem.getQuoteInfo())));
        injector.textColor(R.id.tv_stock_percent, QuoteFormatter.relativeRocColor(QuoteFormatter.indexLeadStock(quoteMatchItem.getQuoteInfo())));
        injector.text(R.id.tv_stock_name, QuoteFormatter.stockNameOrDash(QuoteFormatter.indexLeadStock(quoteMatchItem.getQuoteInfo())));
        RxViewClicks.clicks(injector.findViewById(R.id.ll_hot_panel_item))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new StockDetailObserver(this, quoteMatchItem, indexStock));
    }

    /**
     * Used by the row binds to attach a throttled tap that opens stock detail. If the tag's
     * section is missing, holds only its header, or holds no StockQuoteBean entries, the single
     * stock opens by market and name. Otherwise the ids of every StockQuoteBean in the section are
     * collected in list order and detail opens at the tapped one: for a section of header, A, B,
     * C, tapping B opens ids A, B, C at index 1.
     */
    public static void bindStockClick(View view, StockQuoteBean stock, Map marketItems) {
        synchronized (new Object()) {
            List<Object> items = (List<Object>) marketItems.get(stock.getTag());
            if (items == null || items.size() <= 1) {
                RxViewClicks.clicks(view)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new NextObserver<Unit>() {
                            @Override
                            public void onNext(Unit event) {
                                StockDetailActivity.startActivity(view.getContext(), stock.market, stock.name);
                            }
                        });
                return;
            }

            // Entries that are not StockQuoteBean are skipped, so positions in stockIds can differ
            // from positions in the section list.
            ArrayList<String> stockIds = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof StockQuoteBean) {
                    StockQuoteBean quoteInfoItem = (StockQuoteBean) items.get(i);
                    stockIds.add(quoteInfoItem.quoteInfo.getStockId());
                }
            }
            if (stockIds.isEmpty()) {
                RxViewClicks.clicks(view)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new NextObserver<Unit>() {
                            @Override
                            public void onNext(Unit event) {
                                StockDetailActivity.startActivity(view.getContext(), stock.market, stock.name);
                            }
                        });
                return;
            }
            RxViewClicks.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit event) {
                            // indexOf runs at tap time against the ids collected when the row was
                            // bound.
                            StockDetailActivity.startActivity(view.getContext(), stockIds, stockIds.indexOf(stock.quoteInfo.getStockId()));
                        }
                    });
        }

    }

    /**
     * Binds the monitor panel. With an HK quote permission of 1 or lower, the account guide
     * replaces the monitor content; otherwise the content shows. Title and content taps both lead
     * to the monitor screen, through login first when needed.
     */
    private void bindMonitorPanel(final AbstractMarketFlowBean value, IViewInjector injector) {
        injector.clicked(R.id.tv_title, v -> onTitleLoginClick(v));
        HKMarketAccountGuideView hkMarketAccountGuideView = injector.findViewById(R.id.container_level_update);
        if (SingleManager.getUserInfo().getHKQuotePermission() <= 1) {
            hkMarketAccountGuideView.injectData();
            hkMarketAccountGuideView.setVisibility(View.VISIBLE);
            injector.gone(R.id.monitor_content_view);
        } else {
            hkMarketAccountGuideView.setVisibility(View.GONE);
            injector.visible(R.id.monitor_content_view);
        }
        injector.clicked(R.id.monitor_content_view, v -> onMonitorItemClick(value, v));
        injector.text(R.id.tv_type, value.getTitle());
    }

    /**
     * Logged-in users go straight to the monitor screen with argument 0; others are sent to login
     * for a result, and onLoginResult continues from there.
     */
    private void onTitleLoginClick(View v) {
        if (SingleManager.getUserInfo().isLogin()) {
            MonitorElfActivity.start(mActivity, 0);
        } else {
            ((BaseActivity) mActivity).startActivityForResult(new Intent(mActivity, LoginActivity.class), (activity, requestCode, resultCode, data) -> onLoginResult(activity, requestCode, resultCode, data));
        }
    }

    /**
     * Opens the monitor screen only when login returned RESULT_OK and the user is now logged in,
     * so a cancelled login leaves the user on this tab.
     */
    private void onLoginResult(BaseActivity objectAny, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
            MonitorElfActivity.start(mActivity, 0);
        }
    }


    /*
     预警精灵点击
     */
    private void onMonitorItemClick(AbstractMarketFlowBean value, View v) {
        // A tap on the monitor content behaves exactly like a tap on the title.
        onTitleLoginClick(v);
    }

    public void showAll() {
    }

    //初始化入口
    private void initEntrances() {
        // Needs the adapter from initBaseView, so it must run after the view is built;
        // onVisibleChange calls it before onMarketDataRefresh because that reads marketIndexPage
        // and the sections seeded here.
        if (initialized) {
            return;
        }
        initialized = true;
        // Created whether or not the index feature is on, so later reads of this field do not see
        // null.
        marketIndexPage = new MarketIndexBean("hk");
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // feature-gated add calls below would throw UnsupportedOperationException on it.
        List<ModuleEntranceItem> entranceItemList = new ArrayList(Arrays.asList(
                new ModuleEntranceItem(ResourceUtils.getString(R.string.hk_etf), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://hk_etf", v -> onHkEtfClick(v), R.drawable.icon_hk_etf),
                new ModuleEntranceItem(ResourceUtils.getString(R.string.range_roc), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://range_rank?market=hk", v -> onRangeRankClick(v), R.drawable.ic_range_roc),
                new ModuleEntranceItem(ResourceUtils.getString(R.string.gem_all), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://market_rank?rankType=commonRank&rankCode=GEM_ALL", v -> onGemAllClick(v), R.drawable.icon_gem))
        );
        // Each feature flag below appends one more shortcut; the grid shows them in the order
        // added, after the three fixed ones.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_US)) {
            entranceItemList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.hk_adrs), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://adr?market=hk", v -> onAdrClick(v), R.drawable.icon_adr));
        }

        if (SingleManager.getFeatureStrategy().isSupportFeaturesOr(Feature.IPO_ICON_ENTRANCE)) {
            entranceItemList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.op_ipo_buy), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://ipo_center", v -> onIpoCenterClick(v), R.drawable.ipo));
        }

        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.ORDER_DAYMARGIN_HK)) {
            entranceItemList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.intraday), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://intraday_stocks?market=hk", v -> onIntradayClick("fentaLor-goto://intraday_stocks?market=hk", v), R.drawable.icon_margin_daily));
        }

        if (SingleManager.getFeatureStrategy().isSupportFeaturesAnd(Feature.SMARTPICKS_STOCKSCREENER, Feature.OPTIONAL_HK)) {
            entranceItemList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.stock_picker_title), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://stock_screener?market=hk", v -> openRoute("fentaLor-goto://stock_screener?market=hk", v), R.drawable.icon_stock_picker));
        }

        entrancePage = new ModuleEntrancePage(entranceItemList);

        // Card order is the index carousel when its feature is on, the shortcut grid, the IPO
        // counters when their feature is on, then the monitor panel. applyRealtimeQuotes and
        // applyTrendStream redraw position 0, which is the carousel whenever it is present.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_HK_INDEX)) {
            pageItems.add(marketIndexPage);
        }
        pageItems.add(entrancePage);
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.IPO_ICON_FULLWIDTH)) {
            pageItems.add(new IpoMarketPage());
        }
        pageItems.add(new MarketFlowBean(ResourceUtils.getString(R.string.monitor_center_title)));

        // Each section starts with only its header so the headers appear before the first rank
        // response; fillRankSections later needs these three keys to exist.
        sectionMap.put("INDUSTRY_ALL", new ArrayList<>());
        ((List) sectionMap.get("INDUSTRY_ALL")).add(new MarketItem("INDUSTRY_ALL", "hk"));

        sectionMap.put("HK_ALL", new ArrayList<>());
        ((List) sectionMap.get("HK_ALL")).add(allStockHeader);
        sectionMap.put("MAIN_ALL", new ArrayList<>());
        ((List) sectionMap.get("MAIN_ALL")).add(new MarketItem("MAIN_ALL", "hk"));
        // The initial list has no overview row; rebuildItems puts it between INDUSTRY_ALL and
        // HK_ALL once HK_ALL data has arrived.
        listItems.addAll(pageItems);
        listItems.addAll((List) sectionMap.get("INDUSTRY_ALL"));
        listItems.addAll((List) sectionMap.get("HK_ALL"));
        listItems.addAll((List) sectionMap.get("MAIN_ALL"));
        adapter.updateData(listItems);
    }

    private void onHkEtfClick(View v) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://hk_etf", false);

    }

    private void onGemAllClick(View v) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://market_rank?rankType=commonRank&rankCode=GEM_ALL", false);
    }

    private void onAdrClick(View v) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://adr?market=hk", false);
    }

    private void onIpoCenterClick(View view) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://ipo_center", true);
    }

    /**
     * Checks run in order: not logged in opens login; when needsTradeAuth is false the trade route
     * opens; without a daily margin account a dialog offers to open one; only past all three does
     * the intraday list open.
     */
    private void onIntradayClick(String jumpUrl, View v) {
        if (!SingleManager.getUserInfo().isLogin()) {
            mActivity.startActivity(LoginActivity.createIntent(mActivity));
        } else if (!UserUtil.needsTradeAuth()) {
            GotoRouter.openGotoUrl(mActivity, "fentaLor-goto://main_trade");
        } else if (!SingleManager.getUserInfo().isOpenedDailyMarginAccount()) {
            Tip.showIntradayOpenDialog(mActivity, () -> openAccount());
        } else {
            StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, jumpUrl, false);
        }
    }



    /**
     * Callback for the intraday dialog's confirm action.
     */
    private void openAccount() {
        OpenAccountActivity.startMarginAccount(mActivity);
    }

    private void openRoute(String jumpUrl, View v) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, jumpUrl, false);
    }

    /**
     * Binds a MAIN_ALL row with its mini trend. The trend is looked up by market plus name; a
     * missing entry, or one whose data the garbage collector has cleared, gives null data, and
     * requestTrendData asks for it again on the next rank update.
     */
    private void bindMarketStock(StockQuoteBean stock, IViewInjector injector) {
        SoftReference<TrendData> trendDataSoftReference = trendCache.get(stock.market + stock.name);
        TrendData trendData = trendDataSoftReference != null ? trendDataSoftReference.get() : null;
        ((TrendView) injector.findViewById(R.id.v_trend)).setData(trendData);
        injector
                .visibility(R.id.tv_delay, SingleManager.getUserInfo().getHKQuotePermission() <= 1 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, stock.code)
                .text(R.id.tv_code, stock.name + "." + stock.market.toUpperCase())
                .text(R.id.tv_now, stock.priceText)
                .text(R.id.tv_roc, stock.changeText)
                .textColor(R.id.tv_now, stock.color)
                .textColor(R.id.tv_roc, stock.color);
        bindStockClick(injector.itemView(), stock, sectionMap);
    }

    /**
     * Binds the IPO center header; a tap on the title opens the new-stock center.
     */
    private void bindIpoCenter(AbstractTitleItem title, IViewInjector injector) {
        injector.text(R.id.tv_title, ResourceUtils.getString(R.string.ipo_centers));
        injector.clicked(R.id.tv_title, v -> NewStockCenterActivity.startDefault(v.getContext()));
    }

    /**
     * Binds the daily analysis card; the more button opens the rank list for this item with sort
     * field 1, descending.
     */
    private void bindAnalyseDaily(final AbstractMarketIndexBean item, final IViewInjector injector) {
        injector.text(R.id.tv_title, ResourceUtils.getString(R.string.analyse_daily))
                .text(R.id.tv_summarize, item.getTitle());
        injector.clicked(R.id.iv_more, v -> openStockRankList(item, 1, false));
    }

    /**
     * Static entry points that forward to the private bind and click methods for callers holding a
     * fragment reference.
     */
    static void bindAnalyseBridge(HKMarketFragment fragment, AbstractMarketIndexBean item, IViewInjector injector) {
        fragment.bindAnalyseDaily(item, injector);
    }

    static void bindMonitorEntry(HKMarketFragment fragment, AbstractMarketFlowBean item, IViewInjector injector) {
        fragment.bindMonitorPanel(item, injector);
    }

    static void bindIpoBridge(HKMarketFragment fragment, AbstractTitleItem item, IViewInjector injector) {
        fragment.bindIpoCenter(item, injector);
    }

    static void onMonitorItemBridge(HKMarketFragment fragment, AbstractMarketFlowBean bean, View view) {
        fragment.onMonitorItemClick(bean, view);
    }

    //单独行情监听
    private static boolean isRealtimeOk(RealtimeStream stream) {
        // Only successful updates from the data source reach applyRealtimeQuotes.
        return stream.isSuccessed() && stream.isDataSource();
    }

    private static boolean isTimeSharingOk(MultipleTimeSharingStream stream) {
        return stream.isSuccessed();
    }

    // 行情排序监听
    private boolean isRankStreamOk(MultipleRankStream stream) {
        // Failures are logged and dropped; each successful update is counted for access tracking,
        // and only those carrying a rank list pass on.
        if (!stream.isSuccessed()) {
            YXLog.e(TAG, stream.getError().toString());
        } else {
            QuoteAccessTracker.INSTANCE.track("Market-HK");
        }
        return stream.isSuccessed() && stream.getRankInfoList() != null;
    }


    /**
     * Maps null or empty text to "--" so the IPO counters never show a blank.
     */
    private String orDash(String s) {
        return TextUtils.isEmpty(s) ? "--" : s;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_base;
    }

    /**
     * Order matters here: filterAdapter must exist before the adapter binds the HK_ALL header, and
     * the decoration and layout manager are attached before the adapter.
     */
    @Override
    protected void initBaseView(View view) {
        rootView = view;
        View dividerView = rootView.findViewById(R.id.powered_divider);
        dividerView.setVisibility(View.VISIBLE);

        View poweredTv = rootView.findViewById(R.id.powered_tv);
        poweredTv.setVisibility(View.VISIBLE);

        filterAdapter = new RankFilterAdapter(mActivity);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = view.findViewById(R.id.recycler_view);
        RecyclerViewHelper.setup(recyclerView);

        // The decoration gets the listItems reference itself, so it reads the current rows after
        // each rebuild.
        recyclerView.addItemDecoration(new MarketDecoration(listItems));
        GridLayoutManager rvLayoutManager = new GridLayoutManager(getContext(), 3);
        // Hot-panel cells take one of three columns, three to a row; all other rows take the full
        // width. The size check covers a position past the end of the list during an update.
        rvLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < listItems.size()
                        && listItems.get(position) instanceof QuoteItem) {
                    return 1;
                }
                return 3;
            }

        });

        recyclerView.setLayoutManager(rvLayoutManager);

        adapter = SlimAdapter.create()
                .register(R.layout.layout_market_index, MarketIndexBean.class, (bean, injector) -> bindIndexPage(bean, injector))
                .register(R.layout.item_us_market_overview, MarketOverviewBean.class, (bean, injector) -> bindMarketOverview(bean, injector))
                .register(R.layout.layout_market_entrance2, ModuleEntrancePage.class, (bean, injector) -> bindEntranceGrid(bean, injector))
                .register(R.layout.layout_ipo_market, IpoMarketPage.class, (bean, injector) -> bindIpoMarket(bean, injector))
                .register(R.layout.monitor_center, AbstractMarketFlowBean.class, (value, injector) -> bindMonitorPanel(value, injector))
                .register(R.layout.market_title_view, MarketItem.class, (item, injector) -> bindTitle(item, injector))
                .register(R.layout.market_month_stock_item, QuoteBoundItem.class, (quoteItem, injector) -> bindMonthStock(quoteItem, injector))
                .register(R.layout.market_all_stock_filter, DefaultMarketItem.class, (item, injector) -> bindStockFilter(item, injector))
                .register(R.layout.ipo_center, AbstractTitleItem.class, (item, injector) -> bindIpoCenter(item, injector))
                .register(R.layout.analyse_daily, AbstractMarketIndexBean.class, (item, injector) -> bindAnalyseDaily(item, injector))
                .register(R.layout.hot_panel_item, QuoteItem.class, (quoteMatchItem, injector) -> bindHotPanel(quoteMatchItem, injector))
                .register(R.layout.market_stock_item, StockQuoteBean.class, (item, injector) -> bindMarketStock(item, injector))
                .register(R.layout.market_all_stock_item, QuoteSortItem.class, (quoteInfoItem, injector) -> bindAllStock(quoteInfoItem, injector))
                .attachTo(recyclerView);

        // Keeps scrollIdle in step with scrolling so live updates wait until the list stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });


        // 通知栏
        noticeBar = (NotificationBar) view.findViewById(R.id.option_notice_bar);
        // Shows one line of notices at a time.
        noticeBar.setMarqueeMaxLine(1);
        noticeBar.setOnMarqueeListener(new NotificationBar.MarqueeListener() {
            @Override
            public void onClick(Object data, int position) {
                onItemClick((NotificationBar.MarqueeItem) data, position);
            }

            @Override
            public void onClose(Object data, int position) {
                // Closing a notice needs nothing here (the listener's default close does nothing).
            }

            public void onItemClick(NotificationBar.MarqueeItem data, int position) {
                // Only type 3 notices act on a tap: user info and quote permission are refreshed
                // with force, then a pull-to-refresh starts.
                if (data.getType() == 3) {
                    checkUserStatus(true);
                }
            }


        });

        // A user change can change HK permissions, so the notice is re-evaluated; the subscription
        // ends with this fragment's lifecycle.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<UserManager.UserChangeEvent>() {
            @Override
            public void onNext(UserManager.UserChangeEvent event) {
                refreshPermission();
            }
        });
    }

    /**
     * Shows or hides the permission notice depending on isPermissionKickOut for "hk".
     */
    private void refreshPermission() {
        boolean showPermissionKickOut = SingleManager.getUserInfo().isPermissionKickOut("hk");
        UserUtil.updatePermissionNotification(noticeBar, showPermissionKickOut);
    }

    /**
     * Clears every running watch first so repeated refreshes do not stack duplicate streams, then
     * restarts the rank watch, the index watches when the index feature is on, and the IPO count.
     * Index quotes use permission 0 when the delayed HK index mode is supported, otherwise the
     * user's HK permission.
     */
    public void onMarketDataRefresh() {
        dispose();
        refreshRankStream();
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_HK_INDEX)) {
            int quotePermission = QuoteModelHelper.isSupportHKIndexDelay() ? 0 : SingleManager.getUserInfo().getHKQuotePermission();
            List marketIndexs = marketIndexPage.getStockList();
            watchQuotes(quotePermission, marketIndexs, false);
        }
        loadIpoTodayCount();
    }

    /**
     * One-shot request tied to the fragment lifecycle rather than to disposables. The first
     * IpoMarketPage in pageItems receives the data, and only its row is redrawn, if it is in
     * listItems.
     */
    private void loadIpoTodayCount() {
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.IPO_ICON_FULLWIDTH)) {
            return;
        }
        new IPOLoader()
                .queryIpoTodayCount()
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<IpoMarketCount>>() {
                    @Override
                    public void onNext(BaseResponse<IpoMarketCount> response) {
                        for (Object item : pageItems) {
                            if (item instanceof IpoMarketPage) {
                                IpoMarketPage ipoMarketItem = (IpoMarketPage) item;
                                ipoMarketItem.setData(response.getData());
                                int index = listItems.indexOf(item);
                                if (index >= 0) {
                                    adapter.notifyItemChanged(index);
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Replaces the running rank watch with one requesting three plates: MAIN_ALL and INDUSTRY_ALL
     * with fixed sort 1, and HK_ALL with the selected filter's field code and the needsRefresh
     * flag. A permission of 1 is sent as 0, so 0 and 1 request the same data. The delay is 0 when
     * isPayPreTimes holds, otherwise the global rank refresh frequency.
     */
    public void refreshRankStream() {
        if (rankDisposable != null && !rankDisposable.isDisposed()) {
            rankDisposable.dispose();
        }
        int marketCapPermission = SingleManager.getUserInfo().getHKQuotePermission();
        if (marketCapPermission == 1) {
            marketCapPermission = 0;
        }
        List<RankInfo> rankInfoList = new ArrayList<>();
        RankInfo mainRankInfo = new RankInfo("hk", "MAIN_ALL", 1, 1, 0
                , 5, 0, marketCapPermission);
        rankInfoList.add(mainRankInfo);
        RankInfo industryRankInfo = new RankInfo("hk", "INDUSTRY_ALL", 1, 1, 0
                , 6, 0, marketCapPermission);
        rankInfoList.add(industryRankInfo);
        int hkSort = FieldResolver.getFieldCode(filterAdapter.getSelectedTitleResId());
        RankInfo hKAllRankInfo = new RankInfo("hk", "HK_ALL", hkSort, needsRefresh ? 1 : 0, 0
                , 5, 0, marketCapPermission);
        rankInfoList.add(hKAllRankInfo);

        int delay = SingleManager.getFeatureStrategy().isPayPreTimes() ? 0 : GlobalSettingManager.get().getMarketRankRefreshFreq();

        QuoteManager quoteManager = QuoteModelHelper.getQuoteManager();
        // Each accepted update is written into sectionMap on the main thread before rebuildItems
        // flattens it, so the adapter never sees half-filled sections.
        quoteManager.beginWatchStream(QuoteManager.buildMultipleRankStream("hkmarketfragment", rankInfoList), delay)
                .filter(stream -> isRankStreamOk(stream))
                .observeOn(AndroidSchedulers.mainThread())
                //赋值
                .doOnNext(stream -> fillRankSections(stream))
                .subscribe(new NextObserver<MultipleRankStream>() {
                    @Override
                    public void onNext(MultipleRankStream multipleRankStream) {
                        rebuildItems();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept both here and in disposables so either the next call of this method
                        // or dispose() can stop it.
                        rankDisposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the watch ends and starts again on the next
                        // refresh.
                        YXLog.e(HKMarketFragment.this.TAG, e.toString());
                    }
                });
    }

    /**
     * For each plate with data, the section is cleared and rebuilt: its header (the shared
     * allStockHeader for HK_ALL, a new MarketItem otherwise), then one row per quote typed by
     * createStockItem. A plate with no data keeps its previous rows. Every returned code must
     * already be a key in sectionMap. HK_ALL data also feeds the overview, and trends are
     * requested after the sections change.
     */
    private void fillRankSections(MultipleRankStream stream) {
        for (RankInfo rankInfo : stream.getRankInfoList()) {
            if (Check.isEmpty(rankInfo.getDatas())) {
                continue;
            }
            ((List) sectionMap.get(rankInfo.getCode())).clear();
            ((List) sectionMap.get(rankInfo.getCode())).add(TextUtils.equals(rankInfo.getCode(), "HK_ALL") ? allStockHeader : new MarketItem(rankInfo.getCode(), "hk"));
            for (QuoteInfo quoteInfo : rankInfo.getDatas()) {
                ((List) sectionMap.get(rankInfo.getCode())).add(createStockItem(rankInfo.getCode(), quoteInfo));
            }
            if ("HK_ALL".equals(rankInfo.getCode())) {
                updateOverview(rankInfo);
            }
        }
        requestTrendData();
    }

    /**
     * Flattens in a fixed order: page cards, INDUSTRY_ALL, the overview when present, HK_ALL,
     * MAIN_ALL. After the full notify, an idle list also gets a range change from the INDUSTRY_ALL
     * header to the end; with four page cards and 20 rows that is positions 4 to 19.
     */
    public void rebuildItems() {
        listItems.clear();
        listItems.addAll(pageItems);
        listItems.addAll((List) sectionMap.get("INDUSTRY_ALL"));
        if (marketOverview != null) {
            listItems.add(marketOverview);
        }
        listItems.addAll((List) sectionMap.get("HK_ALL"));
        listItems.addAll((List) sectionMap.get("MAIN_ALL"));

        adapter.notifyDataSetChanged();
        if (scrollIdle && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // indexOf finds the INDUSTRY_ALL header object itself, the first element of that
            // section.
            int index = listItems.indexOf(((List) sectionMap.get("INDUSTRY_ALL")).get(0));
            adapter.notifyItemRangeChanged(index, listItems.size() - index);
        }

    }

    /**
     * Picks the row type, and so the layout, by plate: MONTHPLAN_ALL gives monthly rows,
     * INDUSTRY_ALL hot-panel cells, HK_ALL sortable rows, and any other plate, such as MAIN_ALL,
     * trend rows.
     */
    private TaggedBean createStockItem(String plateTag, QuoteInfo quoteInfo) {
        switch (plateTag) {
            case "MONTHPLAN_ALL": {
                return new QuoteBoundItem(plateTag, quoteInfo);
            }
            case "INDUSTRY_ALL": {
                return new QuoteItem(plateTag, quoteInfo);
            }
            case "HK_ALL": {
                return new QuoteSortItem(plateTag, quoteInfo);
            }
        }
        return new StockQuoteBean(plateTag, quoteInfo);
    }

    /**
     * Created on the first HK_ALL update, so the overview row appears only after one has arrived.
     */
    private void updateOverview(RankInfo rankInfo) {
        if (marketOverview == null) {
            marketOverview = new MarketOverviewBean("hk");
        }
        marketOverview.bindRankInfo(rankInfo);
    }

    /**
     * Asks once for the trends of MAIN_ALL stocks whose cached trend is missing, cleared or older
     * than one minute; the set removes duplicates, and nothing is sent when all are fresh. A
     * permission of 1 or lower is sent as 0.
     */
    public void requestTrendData() {
        HashSet<Stock> realStocks = new HashSet<>();
        for (Object item : (List) sectionMap.get("MAIN_ALL")) {
            if (item instanceof StockQuoteBean) {
                StockQuoteBean q = (StockQuoteBean) item;
                if (isTrendStale(q.market + q.name)) {
                    realStocks.add(Stock.newStock(q.market, q.name));
                }
            }
        }
        if (!realStocks.isEmpty()) {
            int permission = SingleManager.getUserInfo().getQuotePermission("hk");
            disposables.add(QuoteModelHelper.getQuoteManager()
                    .requestStream(QuoteManager.buildMultipleTimeSharingStream(realStocks,
                            1, permission <= 1 ? 0 : permission))
                    .filter(stream -> isTimeSharingOk(stream))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stream -> applyTrendData(stream)));
        }
    }

    /**
     * Starts two index watches. Below permission 1, the delayed realtime stream and the delayed
     * frequency are used and permission becomes 0; otherwise the realtime stream at the user's
     * permission with the resend frequency. isRegister sends flag 0 and frequency 0, otherwise
     * flag 1. The trend watch uses the global trend frequency unless permission is exactly 1,
     * which gives 0.
     */
    public void watchQuotes(int quotePermission, List<? extends Stock> marketIndexs, boolean isRegister) {
        int flag = isRegister ? 0 : 1;

        int watchFreq = 0;
        RealtimeStream quoteStream = null;

        if (quotePermission < 1) {
            watchFreq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
            quoteStream = QuoteManager.buildRealtimeStream(marketIndexs, flag, false, 0);
            quotePermission = 0;
        } else {
            watchFreq = GlobalSettingManager.get().getQuoteResendFreq();
            quoteStream = QuoteManager.buildRealtimeStream(marketIndexs, flag, quotePermission);
        }
        if (isRegister) {
            watchFreq = 0;
        }


        disposables.add(QuoteModelHelper.getQuoteManager().beginWatchStream(quoteStream, watchFreq)
                .filter(stream -> isRealtimeOk(stream))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        realtimeStream -> applyRealtimeQuotes(realtimeStream),
                        Throwable::printStackTrace));
        int trendFreq = quotePermission != 1 ? GlobalSettingManager.get().getTrendFreq() : 0;
        // The trend watch always covers every index in marketIndexPage, not the list passed in.
        disposables.add(QuoteModelHelper.getQuoteManager()
                .beginWatchStream(QuoteManager.buildMultipleTimeSharingStream(marketIndexPage.getStockList(), 1, quotePermission), trendFreq)
                .filter(stream -> isTrendStreamOk(stream))
                .compose(RxSchedulers.io_main())
                .subscribe(stream -> applyTrendStream(stream)));
    }

    //行情信息填充
    private void applyRealtimeQuotes(RealtimeStream stream) {
        // Updates with no infos are ignored; otherwise each quote is stored on the index bean and,
        // when idle, only row 0 is redrawn.
        if (stream.getInfos() != null) {
            for (QuoteInfo quoteInfo : stream.getInfos()) {
                marketIndexPage.putQuoteInfo(quoteInfo);
            }
            if (scrollIdle) {
                adapter.notifyItemChanged(0);
            }
        }
    }

    //走势图获取
    private boolean isTrendStale(String key) {
        // Entries are stored by applyTrendData as ExpiringSoftReference; stale means absent,
        // cleared by the garbage collector, or older than 60000 ms.
        ExpiringSoftReference ref = (ExpiringSoftReference) trendCache.get(key);
        return ref == null || ref.get() == null || ref.isExpired(60_000L);
    }

    /**
     * Each trend is stored under the stream's key with a fresh expiring reference; the whole list
     * is submitted again when idle so MAIN_ALL rows pick it up.
     */
    private void applyTrendData(MultipleTimeSharingStream stream) {
        for (Map.Entry<String, List<TimeSharingData>> entry : stream.getDataInfos().entrySet()) {
            trendCache.put(entry.getKey(), new ExpiringSoftReference(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue())));
        }
        if (scrollIdle) {
            adapter.updateData(listItems);
        }
    }

    private static boolean isTrendStreamOk(MultipleTimeSharingStream stream) {
        return stream.isSuccessed();
    }

    /**
     * 指数图走势
     */
    private void applyTrendStream(MultipleTimeSharingStream stream) {
        // Builds one TrendData per index and stores it on the index bean; only row 0 is redrawn,
        // and only when idle.
        for (Map.Entry<String, List<TimeSharingData>> entry : stream.getDataInfos().entrySet()) {
            TrendData trendData = TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue());
            marketIndexPage.putTrendData(trendData, entry.getKey());
        }
        if (scrollIdle) {
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * While a trend chart is long-pressed (state 1), pull-to-refresh is off and layout is
     * suppressed so the list stays still under the finger; any other state restores both. An
     * IllegalStateException from suppressLayout is logged and ignored.
     */
    @Override
    public void onLongPressChanged(int longPressed, TimeSharingData timeSharingData) {
        refreshLayout.setEnableRefresh(longPressed != 1);
        try {
            recyclerView.suppressLayout(longPressed == 1);
        } catch (IllegalStateException e) {
            YXLog.e(TAG, "onLongPressing;IllegalStateException:" + e.toString());
        }
    }

    private void checkUserStatus(boolean isForceRefresh) {
        // After user info and quotes are refreshed, the callback starts a pull-to-refresh, which
        // reaches onRefresh.
        UserUtil.refreshUserInfoAndQuote(mActivity, isForceRefresh, bindToLifecycle(), v -> autoRefreshNow(v));
    }

    private void autoRefreshNow(Object v) {
        refreshLayout.autoRefresh();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the kept root view so the built list is not inflated again.
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return rootView;
        }
    }

    /**
     * 网络状态改变
     */
    @Override
    public void onNetStateChanged(boolean isConnect) {
        // Reacts only to a reconnect when the HK quote permission is exactly 1 and the tab is
        // showing; then every stream restarts.
        if (isConnect && SingleManager.getUserInfo().getHKQuotePermission() == 1) {
            if (isShowing()) {
                onMarketDataRefresh();
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // The refresh indicator is closed right away rather than when data arrives; the streams
        // then restart.
        getActivity().runOnUiThread(() -> finishRefreshing(refreshlayout));

        onMarketDataRefresh();
    }

    private static void finishRefreshing(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh();
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops all watches while the fragment is stopped; they start again when the tab becomes
        // visible.
        super.onStop();
        dispose();
    }

    private void dispose() {
        if (disposables != null) {
            // clear() disposes the current subscriptions but keeps the container usable; calling
            // dispose() instead would make every later add be disposed at once.
            disposables.clear();
        }
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        // On show, the entries are seeded once, the data restarts and the permission notice is
        // updated; on hide every watch stops.
        if (isVisible) {
            initEntrances();
            onMarketDataRefresh();
            refreshPermission();
            showAll();
        } else {
            dispose();
        }
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }
}
