/*
 * Builds a stock's analysis tab from optional sections. Each section is inflated from a ViewStub
 * only when StockTypeUtil accepts the stock: holding ratio with its change list, HK selling ratio,
 * US short-selling ratio, a host for two buy/sell distribution child fragments, and company
 * valuation. initBaseView first finds the StockDetailViewModel shared with the enclosing
 * StockDetailFragment, then builds each section and starts its first requests through one
 * NewsHttpLoader. The three chart sections page the same way: each keeps only its last page
 * response, which supplies the next page reference and the more flag, and a chart range callback
 * asks for the next page. After broker setup and after each selling or valuation result,
 * updateEmptyView shows one shared empty view only when no section is visible.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.GGTHoldChangeResponse;
import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.stockquote.EconomicActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.GGTHoldChangeAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.ValuationResponse;
import com.fentalor.stock.module.quote.stockquote.views.StockChipView;
import com.fentalor.stock.module.quote.view.CompanyValuationView;
import com.fentalor.stock.module.quote.view.economic.EconomicCrossView;
import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.module.quote.view.economic.UsSellingEconomicView;
import com.fentalor.stock.module.quote.view.economic.adapter.SellingRatioCrossView;
import com.fentalor.stock.module.quote.view.economic.adapter.UsSellingRatioCrossView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import observer.ResponseObserver;

import stocktype.StockTypeUtil;

import app.quote.economic.GgtHoldPresenter;
import app.quote.economic.SellingRatioPresenter;
import app.quote.economic.UsSellingRatioPresenter;

public class AnalyzeFragment extends BaseFragment {

    /**
     * Scoped to the enclosing StockDetailFragment when there is one, so this fragment sees the
     * same stock, level, pager state and chip calls as its parent.
     */
    private StockDetailViewModel viewModel;
    private LinearLayout contentLayout;
    private StockChipView chipView;
    /**
     * Only an inflate listener is attached here; chipView is set solely from onChipInflated once
     * this stub inflates, and stays null until then.
     */
    private ViewStub chipStub;

    // 总持股比
    private View ggtGroupList;
    private EconomicView ggtChart;
    private StateLayout ggtState;
    private RecyclerView ggtRecyclerView;
    private GGTHoldChangeAdapter ggtAdapter;
    /**
     * Subscription of the holding-ratio page request in flight. loadGgtHoldRatio disposes it
     * before subscribing again, so two page loads never overlap.
     */
    private Disposable ggtDisposable;
    private GgtHoldPresenter ggtPresenter;
    /**
     * Holds the last page received, not a merged list. Null means no page has arrived yet: the
     * next request asks for the first page, and its response decides the state layout. Otherwise
     * its next page reference and more flag drive paging.
     */
    private GGTHoldRatioResponse ggtHoldRatioResponse;

    //卖出占比总占比(只港股股票有)
    private EconomicView sellingChart;
    private StateLayout sellingState;
    private View sellingRatioLayout;
    /**
     * Same role as ggtHoldRatioResponse. While it is null, the first response also decides whether
     * the whole selling layout is shown.
     */
    private SellingRatioResponse sellingResponse;
    private Disposable sellingDisposable;
    private SellingRatioPresenter sellingPresenter;

    // 美股的卖比率
    private UsSellingEconomicView usSellingView;
    private StateLayout usSellingState;
    private View usSellingLayout;
    /**
     * Same paging and first-page role as sellingResponse, for the US section.
     */
    private SellingRatioResponse usSellingResponse;
    private Disposable usSellingDisposable;
    private UsSellingRatioPresenter usSellingPresenter;

    // 买卖分布
    private View brokerLayout;
    private RadioGroup economicRadioGroup;
    private EconomicBuySellFragment buySellFragment;

    // 公司估值
    private View valuationLayout;
    private StateLayout valuationState;
    private CompanyValuationView valuationView;
    private TextView currencyValuation;
    private TextView historyMean;
    private TextView valuationRationalValue;
    private TextView updateTime;
    /**
     * One loader serves every section; each observable it returns is composed with
     * bindToLifecycle() before subscribing.
     */
    private final NewsHttpLoader newsLoader = new NewsHttpLoader();

    /**
     * Inflated from stub_empty the first time every section counts as empty; after that it is only
     * toggled between VISIBLE and GONE.
     */
    private View emptyView;

    /**
     * Current valuation metric, set to pe, pb or ps by the radio group. It is sent as the request
     * parameter and shown upper-cased in two labels, e.g. pb appears as PB.
     */
    private String valuationType = "pe";

    /**
     * Kept in a field so onDestroyView can remove this exact instance from the level LiveData.
     */
    private final Observer<Integer> levelObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            onLevelChanged(integer);
        }
    };

    /**
     * Retries building the broker section on every level change. initBroker returns at once when
     * there is no view, when the stock lacks broker support, or when stub_broker is not found
     * because an inflated ViewStub leaves the hierarchy. So the section is built at most once per
     * view.
     */
    private void onLevelChanged(Integer integer) {
        initBroker(getView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_analyze;
    }

    @Override
    protected void initBaseView(View contentView) {
        super.initBaseView(contentView);

        // Walks up the parent chain until a StockDetailFragment turns up. If the chain ends first,
        // the loop leaves null and the ViewModel is scoped to this fragment instead, giving it a
        // StockDetailViewModel of its own.
        Fragment parentFragment = this;
        do {
            parentFragment = parentFragment.getParentFragment();
            if (parentFragment instanceof StockDetailFragment) {
                break;
            }
        } while (parentFragment != null);
        if (parentFragment == null) {
            parentFragment = this;
        }
        viewModel = new ViewModelProvider(parentFragment).get(StockDetailViewModel.class);
        viewModel.getViewPagerState().observe(this, this::onViewPagerStateChanged);
        viewModel.getLevelLiveData().observe(this, levelObserver);

        contentLayout = contentView.findViewById(R.id.content_layout);
        // Divider drawn between the stacked sections; onSkinChanged applies it again so it follows
        // the current day or night resources.
        contentLayout.setDividerDrawable(ResourceUtils.getDrawable(R.drawable.divider_analyze));
        // Broker runs first, so its updateEmptyView call runs before any other section exists and
        // judges only what has been built so far.
        initBroker(contentView);
        // At most one selling section is built, chosen by market; a stock that is neither HK nor
        // US gets neither.
        if (viewModel.stock.isHKStock()) {
            initSellingRatio(contentView);
        } else if (viewModel.stock.isUSStock()) {
            initUsSelling(contentView);
        }
        initGgt(contentView);
        initChipStub(contentView);
        initValuation(contentView);
        // Must come after initGgt: loadGgtRatioChange returns at once while ggtChart is null, so
        // calling it earlier would skip both holding-ratio requests.
        loadGgtRatioChange();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops each stored page response, so a new view for this fragment starts every
        // chart again from its first page.
        clearGgt();
        clearSelling();
        clearUsSelling();
        // Needed because the level and pager observers were bound to the fragment lifecycle in
        // initBaseView, not to the view lifecycle.
        viewModel.getLevelLiveData().removeObserver(levelObserver);
        viewModel.getViewPagerState().removeObservers(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Chip work and the score observers are released on every pause, not only when the view is
        // destroyed.
        viewModel.disposeChip();
        viewModel.getScoreLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initChipStub(View contentView) {
        chipStub = contentView.findViewById(R.id.stub_chip);
        // Null when the layout has no chip stub, or when it is no longer in the hierarchy after
        // inflation; then no listener is attached.
        if (chipStub == null) return;
        chipStub.setOnInflateListener(this::onChipInflated);
    }

    @Override
    protected void onSkinChanged(boolean isNightMode) {
        contentLayout.setDividerDrawable(ResourceUtils.getDrawable(R.drawable.divider_analyze));
    }

    @Override
    protected void onVisibleChange(boolean visibleToUser) {
        super.onVisibleChange(visibleToUser);
        // Forwards visibility to the buy/sell child, which exists only after the broker section
        // has shown or restored that tab.
        if (buySellFragment != null) {
            buySellFragment.onVisibleChange(visibleToUser);
        }
    }

    private void onChipInflated(ViewStub stub, View inflated) {
        chipView = (StockChipView) inflated;
    }

    /**
     * Copies every pager state change into the buy/sell child. When the state is 0 and that child
     * is visible, it also asks the child to refresh; a hidden child only receives the value.
     */
    private void onViewPagerStateChanged(Integer state) {
        if (buySellFragment != null) {
            buySellFragment.suspended = state;
        }
        if (state.intValue() == 0 && buySellFragment != null && buySellFragment.isVisible()) {
            buySellFragment.updateViews();
        }
    }

    /**
     * Each clear method resets its chart if it was built and nulls the stored page. This makes the
     * next load a first-page request; reload and onDestroyView rely on that.
     */
    private void clearGgt() {
        if (ggtChart != null) {
            ggtChart.clear();
        }
        ggtHoldRatioResponse = null;
    }

    private void clearSelling() {
        if (sellingChart != null) {
            sellingChart.clear();
        }
        sellingResponse = null;
    }

    private void clearUsSelling() {
        if (usSellingView != null) {
            usSellingView.clear();
        }
        usSellingResponse = null;
    }

    /**
     * ---------------------------------------------总持股比 Start -------------------------------------------
     **/
    private void initGgt(View contentView) {
        // Skips the whole section unless the stock supports it. The chart, state, presenter and
        // list fields then stay null, which loadGgtRatioChange and updateEmptyView check for.
        if (!StockTypeUtil.isGgtSupported(viewModel.stock)) return;
        ViewStub ggtStub = contentView.findViewById(R.id.stub_ggt);
        if (ggtStub == null) return;
        View inflatedSuccessView = ggtStub.inflate();

        View title = inflatedSuccessView.findViewById(R.id.ggt_hold_title);
        title.setOnClickListener(this::showGgtHoldTip);

        ggtGroupList = inflatedSuccessView.findViewById(R.id.ggt_group_list);
        ggtChart = inflatedSuccessView.findViewById(R.id.ggt_hold_chart);
        ggtState = inflatedSuccessView.findViewById(R.id.ggt_state_chart);
        ggtState.setOnReloadListener(this::reloadGgt);
        // The presenter is handed the chart here and is given each received page through addData
        // in loadGgtHoldRatio.
        ggtPresenter = new GgtHoldPresenter(ggtChart);

        EconomicCrossView crossView = inflatedSuccessView.findViewById(R.id.ggt_hold_cross);

        // Cleared before first use. Text height is 20dp converted to pixels by KLineDrawUtils.
        ggtChart.clear();
        ggtChart.setStock(viewModel.stock);
        ggtChart.setAutoHideCrossLine(true);
        ggtChart.setHardwareAccelerationEnabled(false);
        ggtChart.setTextHeight(KLineDrawUtils.dip2px(20.0F));
        ggtChart.setOnKLineListener(new EconomicView.OnEconomicListener() {
            @Override
            public void onCrossLineChanged(int index, EconomicEntry currentEntry, EconomicEntry lastEntry,
                    boolean left) {
                // A null entry means the cross line is gone, so the detail box hides. Otherwise
                // the box is pinned to one edge: when left is true its end is aligned to the
                // chart's end, otherwise its start to the chart's start. The opposite constraint
                // is cleared each time so the two never both apply.
                if (currentEntry == null) {
                    crossView.setVisibility(View.GONE);
                } else {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) crossView.getLayoutParams();
                    if (left) {
                        params.startToStart = View.NO_ID;
                        params.endToEnd = ggtChart.getId();
                    } else {
                        params.endToEnd = View.NO_ID;
                        params.startToStart = ggtChart.getId();
                    }
                    crossView.setLayoutParams(params);
                    crossView.setVisibility(View.VISIBLE);
                    crossView.setCrossData(currentEntry);
                }
            }

            @Override
            public void onRangeChanged(int direction, int currentIndex, int size, boolean left) {
                // Asks for the next page once the visible range reaches index 20 or less and the
                // last page reported more data. For example, a callback with currentIndex 18
                // loads, while 25 does nothing. Repeated callbacks during a load restart it,
                // because loadGgtHoldRatio disposes the request in flight.
                if (currentIndex <= 20 && ggtHoldRatioResponse != null && ggtHoldRatioResponse.isHasMore()) {
                    loadGgtHoldRatio();
                }
            }
        });

        // 列表
        this.ggtRecyclerView = inflatedSuccessView.findViewById(R.id.ggt_recycler_view);
        // The list starts empty; loadGgtRatioChange fills it and sizes it.
        this.ggtRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        this.ggtAdapter = new GGTHoldChangeAdapter(mActivity);
        this.ggtRecyclerView.setAdapter(this.ggtAdapter);

    }

    /**
     * Clearing first nulls the stored page, so the reload asks for the first page again and its
     * response again picks the state view.
     */
    private void reloadGgt() {
        clearGgt();
        loadGgtHoldRatio();
    }

    private void showGgtHoldTip(View view) {
        String content = getString(R.string.ggt_hold_msg);

        YXDialog dialog = YXDialog.newBuilder(mActivity)
                .setTitle("")
                .setContent(content)
                .setConfirmText(getText(R.string.i_know))
                .setCancelText("")
                .setContentGravity(Gravity.START)
                .create();

        dialog.show();

    }

    /**
     * Starts both holding-ratio requests together: the first chart page through loadGgtHoldRatio,
     * and the change list here. The list group is shown only for a successful, non-empty response;
     * a failure, an empty or missing list, or an error hides it. Nothing here touches ggtState.
     */
    @SuppressLint("CheckResult")
    private void loadGgtRatioChange() {
        if (ggtChart == null) return;
        loadGgtHoldRatio();
        newsLoader.getGGTRatioChange(viewModel.stock.getMarket(), viewModel.stock.getCode())
                .compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse<GGTHoldChangeResponse>>() {
            @Override
            public void onNext(BaseResponse< GGTHoldChangeResponse > response) {
                super.onNext(response);
                if(response.isSuccess() &&response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()){
                    ggtGroupList.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParam = ggtRecyclerView.getLayoutParams();
                    // Fixes the list height at 35dp per item, e.g. 4 items give 140dp in pixels,
                    // so every row fits without the list scrolling on its own.
                    layoutParam.height = UIUtil.dip2px(35.0F) * response.getData().getList().size();
                    ggtRecyclerView.setLayoutParams(layoutParam);
                    ggtAdapter.setData(response.getData());
                }else{
                    ggtGroupList.setVisibility(View.GONE);
                }

            }
            public void onError(Throwable e) {
                super.onError(e);
                ggtGroupList.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadGgtHoldRatio() {
        // Cancels an unfinished page request first, so a late response for an earlier page cannot
        // be added after a newer one.
        if (ggtDisposable != null && !ggtDisposable.isDisposed()) {
            ggtDisposable.dispose();
        }

        // The first page sends null. Later pages send the stored response's next page reference,
        // turned into a string by concatenation.
        String nextPageRef = ggtHoldRatioResponse == null ? null : ggtHoldRatioResponse.getNextPageRef() + "";
        newsLoader.getGGTHoldRatio(viewModel.stock.getMarket(), viewModel.stock.getCode(), nextPageRef, "0")
                .compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                ggtDisposable = d;
            }
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // Only the first response picks between the empty and success views; later pages
                // leave the state layout as it is.
                if (ggtHoldRatioResponse == null) {
                    if(!response.isSuccess() ||response.getData() == null || ((GGTHoldRatioResponse)response.getData()).getList() == null || ((GGTHoldRatioResponse)response.getData()).getList().isEmpty()){
                        ggtState.showEmptyView();
                    }else{
                        ggtState.showSuccessView();
                    }
                }
                // A successful page replaces the stored response, so paging continues from its
                // reference and more flag, and it is passed to the presenter. An unsuccessful page
                // keeps the previous stored response, so the next attempt reuses the same
                // reference.
                if(response.isSuccess()){
                    ggtHoldRatioResponse = (GGTHoldRatioResponse) response.getData() ;
                    ggtPresenter.addData(ggtHoldRatioResponse);
                }

            }
           @Override
           public void onError(Throwable e) {
               super.onError(e);
               // Any error, on the first page or a later one, shows the error view; its reload
               // clears the chart and starts again from the first page.
               ggtState.showErrorView();
           }
        });


    }
    /**---------------------------------------------总持股比 END----------------------------------------*/

    /**---------------------------------------------(港股股票才展示)卖出占比Start-------------------------------------------*/
    private void initSellingRatio(View contentView) {
        // Built only for HK stocks that pass the selling check. Otherwise sellingChart stays null,
        // and loadSellingRatio returns at once.
        if (!StockTypeUtil.isHkSellingSupported(viewModel.stock)) return;
        ViewStub sellingStub = contentView.findViewById(R.id.stub_selling_ratio);
        if (sellingStub == null) return;
        this.sellingRatioLayout = sellingStub.inflate();

        View sellingRatioTitle = sellingRatioLayout.findViewById(R.id.selling_ratio_title);
        sellingRatioTitle.setOnClickListener(this::showSellingTip);

        sellingChart = sellingRatioLayout.findViewById(R.id.selling_ratio_chart);
        sellingState = sellingRatioLayout.findViewById(R.id.selling_ratio_state);

        SellingRatioCrossView crossView = sellingRatioLayout.findViewById(R.id.selling_ratio_cross);
        // 港股
        sellingPresenter = new SellingRatioPresenter(sellingChart);

        sellingState.setOnReloadListener(this::reloadSellingRatio);

        sellingChart.clear();
        sellingChart.setStock(viewModel.stock);
        sellingChart.setAutoHideCrossLine(true);
        sellingChart.setHardwareAccelerationEnabled(false);
        sellingChart.setTextHeight(KLineDrawUtils.dip2px(20.0F));
        sellingChart.setOnKLineListener(new EconomicView.OnEconomicListener() {
            @Override
            public void onCrossLineChanged(int index, EconomicEntry currentEntry,
                    EconomicEntry lastEntry, boolean left) {
                // Same edge placement rule as the holding chart's cross box.
                if (currentEntry == null) {
                    crossView.setVisibility(View.GONE);
                } else {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) crossView.getLayoutParams();
                    if (left) {
                        params.startToStart = View.NO_ID;
                        params.endToEnd = sellingChart.getId();
                    } else {
                        params.endToEnd = View.NO_ID;
                        params.startToStart = sellingChart.getId();
                    }
                    crossView.setLayoutParams(params);
                    crossView.setVisibility(View.VISIBLE);
                    crossView.setCrossData(currentEntry);
                }
            }

            @Override
            public void onRangeChanged(int direction, int currentIndex, int size, boolean left) {
                // Same paging rule as the holding chart: at index 20 or below, with more data
                // reported, the next page is requested.
                if (currentIndex <= 20 && sellingResponse != null
                        && sellingResponse.isHasMore()) {
                    loadSellingRatio();
                }
            }
        });
        // Unlike the holding section, the first selling page is requested during setup itself.
        loadSellingRatio();
    }

    private void showSellingTip(View view) {
        String message = getString(R.string.short_selling_msg);

        YXDialog dialog = YXDialog.newBuilder(mActivity)
                .setTitle("")
                .setContent(message)
                .setConfirmText(getText(R.string.i_know))
                .setCancelText("")
                .setContentGravity(Gravity.START)
                .create();
        dialog.show();
    }

    private void reloadSellingRatio() {
        clearSelling();
        loadSellingRatio();
    }

    @SuppressLint("CheckResult")
    private void loadSellingRatio() {
        // Protects calls made when the section was never built. Then it disposes any request in
        // flight before the next page request.
        if (sellingChart == null) return;
        if (sellingDisposable != null && !sellingDisposable.isDisposed()) {
            sellingDisposable.dispose();
        }
        String nextPageRef = sellingResponse == null ? null : sellingResponse.getNextPageRef() + "";
        newsLoader.getSellingRatio(viewModel.stock.getMarket(), viewModel.stock.getCode(), nextPageRef, "0")
                .compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                sellingDisposable = d;
            }
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);

                // The first page decides visibility. An empty, missing or failed response hides
                // the whole selling layout as well as showing the empty state, so the section
                // counts as empty in updateEmptyView. Data makes it visible.
                if (sellingResponse == null) {
                    if(!response.isSuccess() || response.getData() == null ||((SellingRatioResponse)response.getData()).getList() == null || ((SellingRatioResponse)response.getData()).getList().isEmpty()){
                        sellingRatioLayout.setVisibility(View.GONE);
                        sellingState.showEmptyView();
                    }else{
                        sellingRatioLayout.setVisibility(View.VISIBLE);
                        sellingState.showSuccessView();
                    }
                }
                if(response.isSuccess()){
                    sellingResponse = (SellingRatioResponse) response.getData();
                    sellingPresenter.addData(sellingResponse);
                }
                // Runs after every response, successful or not, so the shared empty view follows
                // this section's visibility.
                updateEmptyView();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a first-page error, the whole section is hidden, so the error view inside it
                // cannot be seen and retry through the state layout is not reachable. A later page
                // error keeps the data already loaded.
                if (sellingResponse == null) {
                    sellingState.showErrorView();
                    sellingRatioLayout.setVisibility(View.GONE);
                }
                updateEmptyView();
            }


        });
    }

    /**-------------------------------------------------卖出占比(港股股票才展示) End-------------------------------------------------*/

    /**-------------------------------------------------美股的卖空比率 Start-------------------------------------------------*/
    private void initUsSelling(View contentView) {
        // Built only for US stocks that pass the short-selling check; usSellingView otherwise
        // stays null, and loadUsSellingRatio returns at once.
        if (!StockTypeUtil.isUsSellingSupported(viewModel.stock)) return;
        ViewStub sellingStub = contentView.findViewById(R.id.us_stub_selling_ratio);
        if (sellingStub == null) return;
        this.usSellingLayout = sellingStub.inflate();

        View sellingRatioTitle = usSellingLayout.findViewById(R.id.selling_ratio_title);
        sellingRatioTitle.setOnClickListener(this::showUsSellingTip);

        usSellingView = usSellingLayout.findViewById(R.id.selling_ratio_chart);
        usSellingState = usSellingLayout.findViewById(R.id.selling_ratio_state);

        UsSellingRatioCrossView crossView = usSellingLayout
                .findViewById(R.id.selling_ratio_cross);
        // 美股的卖出占比
        usSellingPresenter = new UsSellingRatioPresenter(usSellingView);
        usSellingState.setOnReloadListener(this::reloadUsSelling);
        usSellingView.clear();
        usSellingView.setStock(viewModel.stock);
        usSellingView.setAutoHideCrossLine(true);
        usSellingView.setHardwareAccelerationEnabled(false);
        usSellingView.setTextHeight(KLineDrawUtils.dip2px(20.0F));
        // Wired like the HK selling chart, with its own view type, cross box, presenter and stub;
        // the cross box follows the same edge rule.
        usSellingView.setOnKLineListener(new UsSellingEconomicView.OnEconomicListener() {
            @Override
            public void onCrossLineChanged(int index, com.fentalor.stock.module.quote.view.economic.EconomicEntry currentEntry,
                    com.fentalor.stock.module.quote.view.economic.EconomicEntry lastEntry, boolean left) {
                if (currentEntry == null) {
                    crossView.setVisibility(View.GONE);
                } else {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) crossView.getLayoutParams();
                    if (left) {
                        params.startToStart = View.NO_ID;
                        params.endToEnd = usSellingView.getId();
                    } else {
                        params.endToEnd = View.NO_ID;
                        params.startToStart = usSellingView.getId();
                    }
                    crossView.setLayoutParams(params);
                    crossView.setVisibility(View.VISIBLE);
                    crossView.setCrossData(currentEntry);
                }
            }

            @Override
            public void onRangeChanged(int direction, int currentIndex, int size, boolean left) {
                if (currentIndex <= 20 && usSellingResponse != null
                        && usSellingResponse.isHasMore()) {
                    loadUsSellingRatio();
                }
            }
        });

        // The first US page is requested during setup.
        loadUsSellingRatio();
    }

    private void showUsSellingTip(View view) {
        // This tip alone gets a title, read from day_selling_count.
        String title = getString(R.string.day_selling_count);
        String message = getString(R.string.us_short_selling_msg);


        YXDialog dialog = YXDialog.newBuilder(mActivity)
                .setTitle(title)
                .setContent(message)
                .setConfirmText(getText(R.string.i_know))
                .setCancelText("")
                .setContentGravity(Gravity.START)
                .create();

        dialog.show();

    }

    private void reloadUsSelling() {
        clearUsSelling();
        loadUsSellingRatio();
    }

    @SuppressLint("CheckResult")
    private void loadUsSellingRatio() {
        // Same guard, cancellation and page reference steps as loadSellingRatio, using the US
        // fields.
        if (usSellingView == null) return;
        if (usSellingDisposable != null && !usSellingDisposable.isDisposed()) {
            usSellingDisposable.dispose();
        }
        String nextPageRef = usSellingResponse == null ? null : usSellingResponse.getNextPageRef() + "";
        newsLoader.getUsSellingRatio(viewModel.stock.getMarket(), viewModel.stock.getCode(), nextPageRef, "0")
                .compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                usSellingDisposable = d;
            }
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);

                // As in the HK section, the first page decides whether the US layout is shown at
                // all. An empty or failed first page hides it.
                if (usSellingResponse == null) {
                    if(!response.isSuccess() || response.getData() == null ||((SellingRatioResponse)response.getData()).getList() == null || ((SellingRatioResponse)response.getData()).getList().isEmpty()){
                        usSellingLayout.setVisibility(View.GONE);
                        usSellingState.showEmptyView();
                    }else{
                        usSellingLayout.setVisibility(View.VISIBLE);
                        usSellingState.showSuccessView();
                    }
                }
                if(response.isSuccess()){
                    usSellingResponse  = (SellingRatioResponse) response.getData();
                    usSellingPresenter.addData(usSellingResponse);
                }
                updateEmptyView();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a first-page error hides the section; an error on a later page keeps the
                // chart already loaded and still rechecks the empty view.
                if (usSellingResponse == null) {
                    usSellingState.showErrorView();
                    usSellingLayout.setVisibility(View.GONE);
                }
                updateEmptyView();
            }
        });
    }

    /**---------------------------------------------美股的卖空比率 End-------------------------------------------------*/

    /**---------------------------------------------买卖分布-----------------------------------------------------------*/
    private void initBroker(View contentView) {
        // getView() can be null when the level changes, and then nothing is built.
        if (contentView == null) return;
        Stock stock = viewModel.stock;
        if (!StockTypeUtil.isBrokerSupported(stock)) return;
        ViewStub brokerStub = contentView.findViewById(R.id.stub_broker);
        if (brokerStub == null) return;
        brokerLayout = brokerStub.inflate();
        brokerLayout.findViewById(R.id.economic_tv).setOnClickListener(this::onEconomicTextClick);
        // The arrow opens the full activity on the tab that matches the current radio selection.
        brokerLayout.findViewById(R.id.arrow_economic).setOnClickListener(arrow -> openEconomicActivity(stock, arrow));
        economicRadioGroup = brokerLayout.findViewById(R.id.economic_radio_group);
        economicRadioGroup.setOnCheckedChangeListener(this::onEconomicRadioChanged);
        // Starts on tab 0, the buy/sell fragment, then rechecks the empty view with only the
        // sections built so far.
        showEconomicFragment(0);
        updateEmptyView();
    }

    private void openEconomicActivity(Stock stock, View arrow) {
        // Tab 0 when the buy/sell radio is checked; 1 for any other selection, including none.
        int tab = economicRadioGroup.getCheckedRadioButtonId() == R.id.radio_buy_sell
                ? 0
                : 1;
        EconomicActivity.launch(mActivity, stock, tab);
    }

    private void onEconomicTextClick(View economicText) {
        showEconomicTipDialog();
    }

    private void onEconomicRadioChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_buy_sell) {
            showEconomicFragment(0);
        } else {
            showEconomicFragment(1);
        }
    }

    private void showEconomicFragment(int tab) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Hides every fragment held by the child manager, then shows the one tagged for the tab.
        // If it is not there, a new one is added into R.id.content; a newly added fragment is
        // shown by default, so it needs no show call.
        List<Fragment> fragments = fm.getFragments();
        for (Fragment item : fragments) {
            transaction.hide(item);
        }

        String tag = getEconomicTag(tab);
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            if (fragment instanceof EconomicBuySellFragment) {
                buySellFragment = (EconomicBuySellFragment) fragment;
            }
            transaction.show(fragment);
        } else {
            Fragment newFragment = createEconomicFragment(tab);
            transaction.add(R.id.content, newFragment, tag);
        }

        // Committed at once so the next tag lookup finds a fragment just added instead of adding a
        // second copy. State loss is allowed so a switch after state saving does not throw.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Tab 0 maps to the buy/sell tag, and any other value to the percent tag. This matches
     * createEconomicFragment, which builds the percent fragment for every non-zero tab.
     */
    private String getEconomicTag(int tab) {
        switch (tab) {
            case 0:
                return "economic_buy_sell";
            default:
                return "economic_percent";
        }
    }

    private Fragment createEconomicFragment(int tab) {
        Bundle argument = new Bundle();
        // Both child fragments receive the stock under KEY_STOCK.
        argument.putParcelable("KEY_STOCK", viewModel.stock);
        if (tab != 0) {
            return new EconomicPercentFragment().initialization(argument);
        } else {
            // Kept so pager state and visibility changes can be forwarded. It is set when the
            // buy/sell fragment is created, or when it is found again by tag.
            buySellFragment = (EconomicBuySellFragment) new EconomicBuySellFragment().initialization(argument);
            return buySellFragment;
        }
    }

    private void showEconomicTipDialog() {
        // Returns early if there is no dialog or no window. The width is the screen width less
        // 32dp on each side; e.g. a 1080px screen at 3x density gives 1080 - 2 × 96 = 888px.
        YXDialog dialog = Tip.createDialog(mActivity, R.layout.economic_tip_dialog, true);
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = UIUtil.getWindowScreenWidth(mActivity) - UIUtil.dip2px(32.0F) * 2;
        window.setAttributes(attrs);
        dialog.getView(R.id.i_know_tv)
              .setOnClickListener(view -> dismissEconomicTip(dialog, view));
    }

    private static void dismissEconomicTip(YXDialog dialog, View view) {
        dialog.dismiss();
    }
    /**---------------------------------------------公司估值--------------------------------------------------------*/
    private void initValuation(View contentView) {
        // Skipped with no view or when valuation is unsupported; valuationLayout then stays null
        // and counts as empty.
        if (contentView == null) return;
        if (!StockTypeUtil.isValuationSupported(viewModel.stock)) return;
        ViewStub stub = contentView.findViewById(R.id.stub_valuation);
        if (stub == null) return;
        valuationLayout = stub.inflate();

        View titleView = valuationLayout.findViewById(R.id.company_valuation_tv);
        titleView.setOnClickListener(this::showValuationTip);

        valuationState = valuationLayout.findViewById(R.id.valuation_state_layout);
        valuationState.setOnReloadListener(this::reloadValuation);
        valuationView = valuationLayout.findViewById(R.id.valuation_view);
        TextView currentValuationLabel = valuationLayout.findViewById(R.id.tv_currency_valuation_label);
        // Both labels are first formatted with the default type, so they read PE until another
        // radio is chosen.
        currentValuationLabel.setText(ResourceUtils.getFormattedString(R.string.current_valuation, valuationType.toUpperCase()));
        TextView historyMeanTips = valuationLayout.findViewById(R.id.tv_history_mean_tips);
        historyMeanTips.setText(ResourceUtils.getFormattedString(R.string.history_mean_tips, valuationType.toUpperCase(), valuationType.toUpperCase()));
        RadioGroup radioGroup = valuationLayout.findViewById(R.id.valuation_radio_group);
        // The handler receives both labels so it can change their text without keeping them in
        // fields.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onValuationRadioChanged(currentValuationLabel, historyMeanTips, group, checkedId));
        currencyValuation = valuationLayout.findViewById(R.id.tv_currency_valuation);
        historyMean = valuationLayout.findViewById(R.id.tv_history_mean);
        updateTime = valuationLayout.findViewById(R.id.tv_update_time);
        valuationRationalValue = valuationLayout.findViewById(R.id.tv_valuation_rational_value);
        loadValuationData();
    }

    /**
     * Asks again for the current type without clearing the shown values; views change only when
     * the response arrives.
     */
    private void reloadValuation() {
        loadValuationData();
    }

    private void showValuationTip(View view) {
        YXDialog dialog = Tip.createDialog(mActivity, R.layout.dialog_company_valuation, false);
        dialog.getView(R.id.tv_confirm)
              .setOnClickListener(confirmView -> dismissValuationTip(dialog, confirmView));
        dialog.show();
    }

    private void onValuationRadioChanged(TextView currentValuationLabel, TextView historyMeanTips, RadioGroup group, int checkedId) {
        // An id other than the three radios keeps the previous type, but still changes the label
        // text and reloads.
        if (checkedId == R.id.valuation_radio_pe) {
            valuationType = "pe";
        } else if (checkedId == R.id.valuation_radio_pb) {
            valuationType = "pb";
        } else if (checkedId == R.id.valuation_radio_ps) {
            valuationType = "ps";
        }
        currentValuationLabel.setText(ResourceUtils.getFormattedString(R.string.current_valuation, valuationType.toUpperCase()));
        historyMeanTips.setText(ResourceUtils.getFormattedString(R.string.history_mean_tips, valuationType.toUpperCase(), valuationType.toUpperCase()));
        // Reloads with the new type. Earlier requests are not cancelled, so a slow response for
        // the previous type can arrive after the new one; loadValuationData ignores it.
        loadValuationData();
    }

    private static void dismissValuationTip(YXDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Returns for unsupported stocks, including calls from reload or the radio group.
     */
    private void loadValuationData() {
        Stock stock = viewModel.stock;
        if (!StockTypeUtil.isValuationSupported(stock)) return;
        // The type is captured for each request and compared with the field when a result arrives.
        // A result or error whose type no longer matches is dropped, so only the current type's
        // data reaches the views.
        final String requestType = valuationType;
        newsLoader.getValuationData(stock.getMarket(), stock.getCode(), valuationType)
                  .compose(bindToLifecycle())
                  .subscribe(new NextObserver<BaseResponse<ValuationResponse>>() {
                      @Override
                      public void onError(Throwable e) {
                          super.onError(e);
                          if (!requestType.equals(valuationType)) return;
                          valuationState.showEmptyView();
                          updateEmptyView();
                      }

                      @Override
                      public void onNext(BaseResponse<ValuationResponse> response) {
                          super.onNext(response);
                          if (!requestType.equals(valuationType)) return;
                          // On success, the first bean supplies the current value and the mean,
                          // and the last bean supplies the range shown as stdDown~stdUp; with a
                          // one-bean list both come from the same bean. An empty or missing list
                          // shows the empty view, yet the chart is still given the data, which may
                          // be null.
                          if (response.isSuccess()) {
                              if (response.getData() != null && response.getData().getBeanList() != null &&
                                      !response.getData().getBeanList().isEmpty()) {
                                  valuationState.showSuccessView();
                                  ValuationResponse.ListBean latestData = response.getData().getBeanList().get(0);
                                  currencyValuation.setText(Utils.reBuildNum(2, latestData.getValue()));
                                  historyMean.setText(Utils.reBuildNum(2, latestData.getMean()));
                                  ValuationResponse.ListBean lastData = response.getData().getBeanList().get(response.getData().getBeanList().size() - 1);
                                  valuationRationalValue.setText(Utils.reBuildNum(2, lastData.getStdDown()) + "~" + Utils.reBuildNum(2, lastData.getStdUp()));
                                  // The raw update time is made a string by concatenation, then
                                  // reformatted from yyyyMMddHHmmssSSS to yyyy/MM/dd HH:mm for the
                                  // label.
                                  updateTime.setText(ResourceUtils.getFormattedString(R.string.update_date, DateUtil.changeDateFormat(response.getData().getUpdateTime() + "", "yyyyMMddHHmmssSSS", "yyyy/MM/dd HH:mm")));
                              } else {
                                  valuationState.showEmptyView();
                              }
                              valuationView.setValuationData(response.getData());
                          } else {
                              // A response marked unsuccessful shows the error view, whose reload
                              // asks again; a thrown error shows the empty view instead.
                              valuationState.showErrorView();
                          }
                          updateEmptyView();
                      }
                  });
    }

    /**
     * A section counts as empty when it was never built or is not VISIBLE; the holding section is
     * judged by its chart rather than its layout. The shared empty view is shown only when all
     * five are empty, and hidden as soon as any one is not.
     */
    private void updateEmptyView() {
        if (getView() == null) return;
        boolean isBrokerEmpty = brokerLayout == null || brokerLayout.getVisibility() != View.VISIBLE;
        boolean isGgtEmpty = ggtChart == null || ggtChart.getVisibility() != View.VISIBLE;
        boolean isSellingEmpty = sellingRatioLayout == null || sellingRatioLayout.getVisibility() != View.VISIBLE;
        boolean isUsSellingEmpty = usSellingLayout == null || usSellingLayout.getVisibility() != View.VISIBLE;
        boolean isValuationEmpty = valuationLayout == null || valuationLayout.getVisibility() != View.VISIBLE;

        boolean isEmpty = isBrokerEmpty && isGgtEmpty && isSellingEmpty && isUsSellingEmpty && isValuationEmpty;
        if (isEmpty) {
            // The stub is found only before its first inflation, since an inflated ViewStub leaves
            // the hierarchy; later calls reuse emptyView.
            ViewStub stub = getView().findViewById(R.id.stub_empty);
            if (stub != null) {
                emptyView = stub.inflate();
            } else if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
