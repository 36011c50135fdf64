/*
 * Shows a list of IPO items with a comments section below it, and keeps a grey-flag event bus in
 * step with that list. Every load goes through loadIpoList, which requests page 1 for all market
 * labels. On success it refills ipoList in place and switches the StateLayout between content and
 * empty. After every request it posts whether any IPO is grey-flagged, and it tells the host
 * activity if that activity implements DataLoadListener. A load runs at view setup, on each change
 * to visible, on load-more, on reload and on refreshData.
 */
package com.fentalor.stock.module.quote.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.quote.api.request.IPOListRequest;
import com.fentalor.stock.module.quote.market.adapter.IPOCenterCommentsAdapter;
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import app.finance.MarketType;

import greyflag.GreyFlagEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.subscription.IpoUrlBuilder;

public class WaitingListFragment extends BaseFragment implements OnLoadMoreListener, Refreshable, StateLayout.OnReloadListener {

    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private SlimAdapter slimAdapter;
    private IPOCenterCommentsAdapter commentsAdapter;
    /**
     * Handed to slimAdapter in initBaseView; onNext clears and refills this same instance instead
     * of replacing it, then calls notifyDataSetChanged.
     */
    private List ipoList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiting_list;
    }

    @Override
    public void onReload() {
        // Goes through refreshData, so nothing loads until initBaseView has set refreshLayout.
        refreshData();
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceUtils.getDrawable(mActivity, R.drawable.line_divider), true));

        stateLayout = rootView.findViewById(R.id.state_layout);
        refreshLayout = rootView.findViewById(R.id.m_refreshLayout);
        // Both gestures are off, so loads come from setup, visibility changes and reload rather
        // than from swiping.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        stateLayout.setOnReloadListener(this);
        stateLayout.setEmptySrc(R.drawable.ic_empty);
        stateLayout.setEmptyText(getResources().getString(R.string.empty_waiting_list_stock));

        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_waiting, IPO.class, (data, injector) -> bindIpoItem(data, injector))
                .updateData(ipoList);

        commentsAdapter = new IPOCenterCommentsAdapter();
        commentsAdapter.setListener(data -> openCommentLink(data));


        // ConcatAdapter puts all IPO rows first, then the comment rows.
        recyclerView.setAdapter(new ConcatAdapter(slimAdapter, commentsAdapter));

        // Initial load; onVisibleChange also loads when the fragment becomes visible, so a second
        // request can follow straight after.
        loadIpoList();
    }

    /**
     * Returns null because the listener is a Kotlin lambda typed to return Unit; items that are
     * not CommentsStock are ignored.
     */
    private Unit openCommentLink(Object data) {
        if (data instanceof IPOCenterViewModel.CommentsStock){
            CommonWebViewActivity.start(mActivity, "",((IPOCenterViewModel.CommentsStock) data).getJumpUrl());
        }
        return null;
    }

    private void bindIpoItem(IPO data, IViewInjector injector) {
        if (data == null) {
            return;
        }

        TextView stockNameTv = injector.findViewById(R.id.stock_name_tv);
        TextView stockCodeTv = injector.findViewById(R.id.stock_code_tv);
        TextView priceTv = injector.findViewById(R.id.new_stock_price_limited_tv);
        TextView ratioTv = injector.findViewById(R.id.issue_price_tv);
        TextView stopTimeTv = injector.findViewById(R.id.new_stock_stop_time_tv);
        TextView timeTv = injector.findViewById(R.id.new_stock_time_limited_tv);
        TextView stockSubscribeStatus = injector.findViewById(R.id.stock_subscribe_status_tv);
        TextView subscribeFinancingRatio = injector.findViewById(R.id.subscribe_financing_ratio_tv);


        // The grey-flag label appears only when getGreyFlag() is exactly 1; any other value hides
        // it.
        injector.visibility(R.id.grey_flag_tv, data.getGreyFlag() == 1 ? View.VISIBLE : View.GONE);
        // Financing ratio, time limit and issue price are hidden for every row in this list.
        subscribeFinancingRatio.setVisibility(View.GONE);
        timeTv.setVisibility(View.GONE);
        ratioTv.setVisibility(View.GONE);

        stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(data.getStockName()));
        // For US stocks with code "ABC" and listExchanges "X" this shows "ABC.US X"; if
        // listExchanges is null a trailing space is left.
        if ("us".equalsIgnoreCase(data.getExchangeType())) {
            stockCodeTv.setText(String.format("%s.%s %s", Utils.rebuildStringWithNoneEmpty(data.getStockCode()),
                    data.getExchangeType().toUpperCase(), data.getListExchanges() == null ? "" : data.getListExchanges()));
        } else {
            stockCodeTv.setText(Utils.rebuildStringWithNoneEmpty(data.getStockCode()));
            // The whole string is upper-cased, so code "abc" with exchange "hk" becomes "ABC.HK".
            stockCodeTv.setText(String.format("%s.%s",
                    Utils.rebuildStringWithNoneEmpty(data.getStockCode()),
                    data.getExchangeType()).toUpperCase());
        }
        formatPriceRange(priceTv, data.getPriceMin(), data.getPriceMax());
        stopTimeTv.setText(Utils.rebuildStringWithNoneEmpty(data.getListingTime()));

        stockSubscribeStatus.setVisibility(View.GONE);

        // throttleFirst handles only the first tap in each 500 ms window, so a double tap does not
        // open two screens.
        RxViewClicks.clicks(injector.itemView())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(@NonNull Unit clickEvent) {
                        super.onNext(clickEvent);
                        // When getOpenApplyInfo() is 1 the subscription web page opens; any other
                        // value opens stock detail. Both use the lower-cased exchange type.
                        if (data.getOpenApplyInfo() == 1) {
                            String url = IpoUrlBuilder.buildSubscriptionUrl(data.getExchangeType().toLowerCase(), data.getIpoId(), data.getStockCode());
                            CommonWebViewActivity.start(mActivity, "", url);
                        } else {
                            StockDetailActivity.startActivity(mActivity, data.getExchangeType().toLowerCase(), data.getStockCode());
                        }
                    }
                });
    }

    /**
     * With one bound null the other is shown alone, with both null "--" is shown, with equal
     * bounds a single price is shown, and otherwise "min-max" is shown, each number formatted to
     * two decimals.
     */
    private void formatPriceRange(TextView tv, Double min, Double max) {
        if (max == null || min == null) {
            if (max != null) {
                tv.setText(Utils.addCommaForNumStr(2, max));
            } else if (min != null) {
                tv.setText(Utils.addCommaForNumStr(2, min));
            } else {
                tv.setText("--");
            }
            return;
        }

        // Double.equals compares values, so 10.0 and 10.0 show once; it also treats 0.0 and -0.0
        // as different.
        if (min.equals(max)) {
            tv.setText(Utils.addCommaForNumStr(2, max));
        } else {
            tv.setText(String.format("%s-%s", Utils.addCommaForNumStr(2, min), Utils.addCommaForNumStr(2, max)));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests page 1 again, since no page counter is kept.
        loadIpoList();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if (visible) {
            loadIpoList();
        }
    }

    @Override
    public void refreshData() {
        // refreshLayout is null until initBaseView runs; this guard keeps the response callbacks
        // from reaching a null stateLayout.
        if (refreshLayout != null) {
            loadIpoList();
        }
    }

    private void loadIpoList() {
        // The request is always page 1, with the labels taken from MarketType.
        new IPOLoader()
                .getIPOList(new IPOListRequest(MarketType.getMarketLabels(), 1))
                .compose(bindToLifecycle())
                .doFinally(() -> postGreyFlagState())
                .subscribe(new ResponseObserver<BaseResponse<List<IPO>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A connected device gets the error view, and an offline one gets the
                        // timeout view.
                        if (NetUtil.isNetWorkConnected(getContext())) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showTimeoutView();
                        }

                        // The host is told of a failure only if it implements DataLoadListener.
                        if (mActivity instanceof DataLoadListener) {
                            ((DataLoadListener) mActivity).onDataLoadFailed();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<IPO>> data) {
                        super.onNext(data);
                        if (data.isSuccess()) {
                            ipoList.clear();
                            // addAll throws on a null collection, so a successful response must
                            // carry non-null data.
                            ipoList.addAll(data.getData());
                            slimAdapter.notifyDataSetChanged();
                            if (!ipoList.isEmpty()) {
                                stateLayout.showSuccessView();
                            } else {
                                stateLayout.showEmptyView();
                            }
                        } else {
                            // A response that is not successful shows the error view but still
                            // reaches onDataLoaded below.
                            stateLayout.showErrorView();
                        }

                        // onDataLoaded is called after both successful and unsuccessful responses;
                        // only onError reports a failure.
                        if (mActivity instanceof DataLoadListener) {
                            ((DataLoadListener) mActivity).onDataLoaded();
                        }
                    }
                });
    }

    // Broadcasts whether any loaded IPO carries the grey flag.
    private void postGreyFlagState() {
        // The raw list is cast unchecked, which works because only IPO objects are ever added; the
        // true event is posted on the first match.
        for (IPO ipo : (List<IPO>) ipoList) {
            if (ipo.getGreyFlag() == 1) {
                SingleManager.getRxBus().post(new GreyFlagEvent(true));
                return;
            }
        }
        // An empty list also posts false.
        SingleManager.getRxBus().post(new GreyFlagEvent(false));
    }
}
