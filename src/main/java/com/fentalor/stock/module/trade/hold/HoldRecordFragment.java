/*
 * Shows the holdings of one market in a sortable list and keeps that list current. Account data
 * lives in an activity-scoped AssetsModel. Every loadAccountAssets call (on becoming visible,
 * every 15 seconds while visible, on reload, on a market switch) ends in the LiveData observer.
 * The observer rebuilds holdInfos, broadcasts the count as a HoldCountEvent, applies the header's
 * sort and picks the empty or list view. Column taps from LandTitleContainer set sortType and
 * sortOrder and re-sort the same list, while AssetsStateModel supplies the flag that masks
 * amounts.
 */
package com.fentalor.stock.module.trade.hold;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.share.hold.ShareHoldStockDialog;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse;
import com.fentalor.stock.module.trade.api.response.HoldInfo;
import com.fentalor.stock.module.trade.hold.adapter.HoldRecordAdapter;
import com.fentalor.stock.module.trade.hold.model.AssetsModel;
import com.fentalor.stock.module.trade.hold.model.AssetsStateModel;
import com.fentalor.stock.module.trade.order.OrderDetailSimpleActivity;
import com.fentalor.stock.utils.RecyclerViewHelper;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.PinyinUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import market.MarketAware;

import event.HoldCountEvent;

/**
 * 持仓列表页面
 *
 */
public class HoldRecordFragment extends BaseFragment implements MarketAware, LandTitleContainer.OnStateChangeListener {

    // 持仓数据列表
    private ArrayList<HoldInfo> holdInfos = new ArrayList<>();
    // 排序类型
    private int sortType = -1;
    // 排序方式
    private int sortOrder = 0;
    // 当前市场类型
    private String market = "hk";
    // 资产状态模型
    private AssetsStateModel assetsStateModel;
    // 数据来源标识
    private int dataRes = 1;
    // 持仓记录适配器
    private HoldRecordAdapter holdRecordAdapter;

    /**
     * Switched between loading, empty and list views; refreshView picks empty or list from the
     * holding count.
     */
    private StateLayout stateLayout;
    // 表头排序容器
    private LandTitleContainer landTitleContainer;
    private RecyclerView recyclerView;
    // 数据更新订阅对象
    private Disposable disposable;
    // 资金账户信息
    private AssetsModel assetsModel;
    public int offset = 0;

    /**
     * The three argument keys must match those read back in getBundleData; setMarket also rewrites
     * "key_market" later.
     */
    public static HoldRecordFragment newInstance(int offset, int dataRes, String market) {
        HoldRecordFragment holdRecordFragment = new HoldRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_market", market);
        bundle.putInt("offset", offset);
        bundle.putInt("dataRes", dataRes);
        holdRecordFragment.setArguments(bundle);
        return holdRecordFragment;
    }


    /**
     * Receives AssetsStateModel's hide flag and passes it to the adapter so amounts are masked or
     * shown.
     */
    private void updateLoading(Boolean hide) {
        holdRecordAdapter.setHideAmounts(hide);
    }

    /**
     * Defaults here differ from the field values. With arguments present but no "dataRes", dataRes
     * becomes 0 instead of 1, so refreshData renders the model's cached data rather than
     * requesting new data. With no arguments at all the field values are kept.
     */
    @Override
    protected void getBundleData() {
        super.getBundleData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            market = bundle.getString("key_market", "hk");
            dataRes = bundle.getInt("dataRes", 0);
            offset = bundle.getInt("offset", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hold_trade;
    }


    @Override
    public void setMarket(String market) {
        if (!this.market.equals(market)) {  //切换市场时，清空前一个市场的持仓数
            if (stateLayout != null) {  //视图未创建时，stateLayout为null
                //通知前一个市场的持仓数为 0
                SingleManager.getRxBus().post(new HoldCountEvent(0, this.market));
                stateLayout.showEmptyView();
            }
        }
        this.market = market;
        // Keeping the arguments in step means a later getBundleData call restores this market
        // rather than the one given to newInstance.
        if (null != this.getArguments()) {
            this.getArguments().putString("key_market", this.market);
        }
        // Before onCreate the model is null, so the market is only stored here; onCreate hands it
        // to the model.
        if (null != assetsModel) {
            assetsModel.setMarket(market);
            assetsModel.loadAccountAssets();
        }
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        stateLayout = rootView.findViewById(R.id.layout_state);
        TextView emptyView = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        emptyView.setText(R.string.hold_empty);
        ResourceUtils.setTopDrawable(mActivity, emptyView, R.drawable.ic_empty_hold, UIUtil.dip2px(60f), UIUtil.dip2px(60f));

        TextView textView = rootView.findViewById(R.id.name_tv);
        landTitleContainer = rootView.findViewById(R.id.title_container);
        landTitleContainer.addExternalView(textView);
        landTitleContainer.registerListener();
        landTitleContainer.setChangeListener(this);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerViewHelper.setup(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        holdRecordAdapter = new HoldRecordAdapter(mActivity, holdInfos);
        // assetsStateModel is obtained in onCreate, so this line depends on onCreate having run
        // first.
        holdRecordAdapter.setHideAmounts(assetsStateModel.getHideLiveData().getValue());
        recyclerView.setAdapter(holdRecordAdapter);
        setupListeners();
        // With dataRes 0 this fills the list from data the shared model already holds; otherwise
        // rows appear only once the requested data arrives.
        refreshData();
        View forceAlert = rootView.findViewById(R.id.tv_alert_force);
        // Shown only for the "hk" market, compared case-insensitively, when the current account is
        // an HK daily margin account; for "us" it stays hidden whatever the account.
        final boolean isMargin = "hk".equalsIgnoreCase(market) && SingleManager.getUserInfo().currentIsHKDailyMarginAccount();
        forceAlert.setVisibility(isMargin ? View.VISIBLE : View.GONE);
        // Hidden when StockUtils reports the market as a crypto market.
        rootView.findViewById(R.id.tv_today_profit).setVisibility(StockUtils.isCryptosMarket(market) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope means other fragments of the same activity share this model and its
        // market, so setMarket on it affects them too.
        assetsModel = new ViewModelProvider(requireActivity()).get(AssetsModel.class);
        assetsModel.setMarket(market);
        // 监听数据状态更新
        assetsStateModel = new ViewModelProvider(requireActivity()).get(AssetsStateModel.class);
        // Observed with the fragment itself as owner, so this subscription outlives view
        // recreation.
        assetsStateModel.getHideLiveData().observe(this, this::updateLoading);
    }

    @Override
    public void onStateChanged(int index, int state) {
        // Maps the header column index to the sortType that compareHoldInfo understands: 0→2, 1→4,
        // 2→3, 3→1, 4→5. The column's state becomes sortOrder, where 0 means unsorted. An unknown
        // index keeps both values but still re-sorts.
        switch (index) {
            case 0:    //持仓市值
                this.sortType = 2;
                this.sortOrder = state;
                break;

            case 1:    //持仓成本
                this.sortType = 4;
                this.sortOrder = state;
                break;
            case 2:    //当日盈亏
                this.sortType = 3;
                this.sortOrder = state;
                break;
            case 3:    //持仓盈亏
                this.sortType = 1;
                this.sortOrder = state;
                break;
            case 4:    //股票名
                this.sortType = 5;
                this.sortOrder = state;
                break;
            default:
                break;
        }
        // needRefresh is true so that returning a column to state 0 reloads the model's order,
        // undoing the previous sort.
        sortAndRefresh(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view's lifecycle, so refreshView, which touches stateLayout, only runs
        // while the view exists.
        assetsModel.getAssetsLiveData().observe(getViewLifecycleOwner(), this::onAssetsResponse);

    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // Loads at once because the first polling tick arrives only after 15 seconds.
        if (isVisible) {
            assetsModel.loadAccountAssets();
            startPolling();
        } else {
            // Disposes the subscription stored by startPolling, stopping the poll while hidden.
            if (null != disposable) {
                disposable.dispose();
            }
        }
    }

    /**
     * 刷新持仓数据
     */
    @Override
    public void refreshData() {

        // dataRes 0 renders from data already in the shared model without a request. Any other
        // value requests a load, and the list is redrawn when the observer next fires.
        if (dataRes == 0) {
            refreshView();
        } else {
            assetsModel.loadAccountAssets();
        }
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        // Shows the loading view first; when the observer next delivers data, refreshView replaces
        // it with the empty or list view.
        stateLayout.setOnReloadListener(this::loadData);
        // 设置适配器点击的监听器
        holdRecordAdapter.setClickListener(new HoldRecordAdapter.OnHoldActionListener() {

            @Override
            public void onClick(Object t, int action) {
                // Only HoldInfo items react; actions 0, 1, 2, 5 and 6 are handled and any other
                // value does nothing.
                if (t instanceof HoldInfo) {
                    HoldInfo info = (HoldInfo) t;
                    Stock stock = Stock.newStock(info.getStockMarket(), info.getSymbol());
                    if (action == 0) {    //详情
                        StockDetailActivity.startActivity(mActivity, stock);
                    } else if (action == 1
                            || action == 2
                    ) {    //交易
                        // The trade type equals the action, 1 or 2. When the host is already
                        // TradeOrderActivity, its stock is switched in place instead of starting a
                        // new screen.
                        final int type = action == 1 ? 1 : 2;
                        if (mActivity instanceof TradeOrderActivity) {
                            ((TradeOrderActivity) mActivity).updateTradeStock(stock, type, null);
                        } else {
                            TradeOrderActivity.Companion.start(mActivity, stock, type);
                        }
                    } else if (action == 5) {    //分享
                        ShareHoldStockDialog dialog = new ShareHoldStockDialog();
                        dialog.bindHoldInfo(info);
                        dialog.showIn(getContext());
                    } else if (action == 6) {    //订单
                        OrderDetailSimpleActivity.Companion.start(requireContext(),
                                Stock.newStock(info.getStockMarket(), info.getSymbol()),
                                info.getSymbolName());
                    }
                }
            }

        });
    }


    //响应股票资产信息更新
    private void onAssetsResponse(AccountAssetsResponse response) {
        // refreshView reads the data again from the LiveData's current value rather than from the
        // argument.
        refreshView();
    }


    /**
     * Only the first character is converted, so names compare by that one initial; two names
     * sharing it compare equal and keep their order, since Collections.sort is stable. An empty
     * name is returned as is, and compareHoldInfo null-checks names before calling.
     */
    private String getPinyinInitial(String str) {
        if (str.isEmpty()) return str;
        String firstChar = str.substring(0, 1);
        return PinyinUtils.getPinYinHeadChar(firstChar);
    }

    /**
     * 根据排序类型进行排序并刷新 UI
     *
     * @param needRefresh 是否强制重新加载数据
     */
    private void sortAndRefresh(boolean needRefresh) {
        // sortOrder 0 leaves the order as loaded. With needRefresh the list is rebuilt from the
        // model; without it (the call from refreshView, which has just rebuilt it) nothing is
        // reordered. Any other order sorts holdInfos in place, and the adapter is refreshed in
        // every case.
        if (sortOrder == 0) {
            if (needRefresh) {
                loadHoldInfos();
            }
        } else {
            Collections.sort(holdInfos, (h1, h2) -> compareHoldInfo(h1, h2));
        }
        holdRecordAdapter.refreshData();
    }

    /**
     * 加载账户资产数据并刷新界面
     */
    private void refreshView() {
        // Reloading before sortAndRefresh(false) reapplies the current column sort to each fresh
        // delivery, so a sorted list stays sorted across polls.
        loadHoldInfos();
        sortAndRefresh(false);

        // 根据持仓数量切换视图状态
        if (holdInfos.size() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showSuccessView();
        }
    }


    /**
     * 加载资产数据的方法
     */
    private void loadData() {
        stateLayout.showLoadingView();
        assetsModel.loadAccountAssets();
    }


    /**
     * 每 15 秒轮询更新持仓列表
     */
    private void startPolling() {
        // First tick after 15 seconds, then every 15 seconds; ticks are observed on the main
        // thread, where the model load is started.
        Observable.interval(15, 15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        assetsModel.loadAccountAssets();
                    }
                });
    }


    private void loadHoldInfos() {
        // Clearing first means a null response or a missing or empty list leaves no rows and posts
        // a count of 0.
        holdInfos.clear();
        AccountAssetsResponse value = assetsModel.getAssetsLiveData().getValue();
        List<HoldInfo> holds = value != null ? value.getHoldInfos() : null;
        if (null != holds && !holds.isEmpty()) {
            holdInfos.addAll(holds);
        }
        int length = holdInfos.size();
        // Broadcasts the holding count for this market, e.g. 3 holdings in "hk" posts
        // HoldCountEvent(3, "hk").
        SingleManager.getRxBus().post(new HoldCountEvent(length, market));
    }


    /**
     * 比较两条持仓，根据不同的 sortType 使用不同的比较方式
     */
    private int compareHoldInfo(HoldInfo h1, HoldInfo h2) {
        // A parse failure is caught before any result is assigned, so the pair counts as equal (0)
        // and keeps its order under the stable sort.
        int compareResult = 0;
        try {
            if (sortType == 2) {  //持仓市值
                // A null HoldInfo or value becomes "0.0", and each value is turned into text and
                // parsed back as a double, so a missing market value sorts as zero.
                String value1 = h1 != null && h1.getAbsMarketValueLocal() != null ? h1.getAbsMarketValueLocal() + "" : "0.0";
                String value2 = h2 != null && h2.getAbsMarketValueLocal() != null ? h2.getAbsMarketValueLocal() + "" : "0.0";
                compareResult = Double.valueOf(value1).compareTo(Double.valueOf(value2));
            } else if (sortType == 1) {  //持仓盈亏
                String value1 = h1 != null && h1.getHoldingBalance() != null ? h1.getHoldingBalance() + "" : "0.0";
                String value2 = h2 != null && h2.getHoldingBalance() != null ? h2.getHoldingBalance() + "" : "0.0";
                compareResult = Double.valueOf(value1).compareTo(Double.valueOf(value2));
            } else if (sortType == 3) {  //当日盈亏
                String value1 = h1 != null && h1.getTodayProfitLocal() != null ? h1.getTodayProfitLocal() + "" : "0.0";
                String value2 = h2 != null && h2.getTodayProfitLocal() != null ? h2.getTodayProfitLocal() + "" : "0.0";
                compareResult = Double.valueOf(value1).compareTo(Double.valueOf(value2));
            } else if (sortType == 4) {  //持仓成本
                String value1 = h1 != null && h1.getCostPrice() != null ? h1.getCostPrice() + "" : "0.0";
                String value2 = h2 != null && h2.getCostPrice() != null ? h2.getCostPrice() + "" : "0.0";
                compareResult = Double.valueOf(value1).compareTo(Double.valueOf(value2));
            } else if (sortType == 5) {  //股票名
                if (h1 != null && h1.getSymbolName() != null && h2 != null && h2.getSymbolName() != null) {
                    if (sortOrder == 1) {
                        compareResult = getPinyinInitial(h1.getSymbolName()).compareTo(getPinyinInitial(h2.getSymbolName()));
                    } else {
                        compareResult = getPinyinInitial(h2.getSymbolName()).compareTo(getPinyinInitial(h1.getSymbolName()));
                    }
                } else if (h1 != null && h1.getSymbolName() != null) {
                    // A named holding compares greater than one without a name, so unnamed
                    // holdings come first in either direction, because name results are not
                    // negated.
                    compareResult = 1;
                } else if (h2 != null && h2.getSymbolName() != null) {
                    compareResult = -1;
                }
            }
            // Worked case for numbers: values 100 and 250 give -1. With sortOrder 1 that is
            // negated to 1, putting 250 first (descending), while sortOrder 2 keeps -1 for
            // ascending. Names skip this step: order 1 compares initials ascending, any other
            // order descending.
            if (sortType != 5 && sortOrder != 2) {   //默认降序，股票名已按排序方式比较
                compareResult = -compareResult;
            }
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        return compareResult;
    }
}
