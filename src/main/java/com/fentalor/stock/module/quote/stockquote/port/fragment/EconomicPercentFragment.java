/*
 * Lists the brokers with the largest holding ratio for one stock, each with a name, a percentage
 * and a bar scaled to the largest ratio shown, plus a broker count and a total ratio. initBaseView
 * starts one load, and reload starts another; both request range 5 from the loader, and nothing
 * polls. showResponse stores the payload, copies up to limit entries into brokerList, computes
 * maxHoldRatio and notifies the adapter. Tapping a row opens the detail screen with the stored
 * response's full buy list.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse.Economic;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import app.finance.BrokerManager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

/**
 * 机构持股占比
 */
public class EconomicPercentFragment extends BaseFragment {

    private NewsHttpLoader loader = new NewsHttpLoader();
    private Stock stock;
    private Disposable subscription;
    private StateLayout stateLayout;
    private TextView countView;
    private TextView updateTimeView;
    private SlimAdapter adapter;
    /**
     * The same list instance was passed to the adapter, so showResponse refills it in place and
     * only calls notifyDataSetChanged.
     */
    private ArrayList<Economic> brokerList = new ArrayList<>();
    /**
     * The largest hold ratio among the displayed rows, used as the denominator for bar width.
     */
    private double maxHoldRatio;
    private EconomicResponse response;
    /**
     * Read from KEY_LIMIT with a default of 5. It stays 0 when there are no arguments, which shows
     * every entry.
     */
    private int limit;//最多展示的条数，不大于0时全部展示

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            stock = getArguments().getParcelable("KEY_STOCK");
            limit = getArguments().getInt("KEY_LIMIT", 5);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_economic_percent;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        stateLayout = rootView.findViewById(R.id.state_layout);
        TextView emptyTipView = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        ResourceUtils.setTopDrawable(mActivity, emptyTipView, R.drawable.ic_broker_empty, UIUtil.dip2px(130), UIUtil.dip2px(120));
        countView = rootView.findViewById(R.id.count_tv);
        updateTimeView = rootView.findViewById(R.id.update_time_tv);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        stateLayout.setOnReloadListener(this::reload);
        adapter = SlimAdapter.create()
                .register(R.layout.economic_percent_item, new SlimInjector<EconomicResponse.Economic>() {
                    @Override
                    public void onInject(EconomicResponse.Economic data, IViewInjector injector) {
                        View progressBar = injector.findViewById(R.id.progress_bar);
                        // Example: ratio 1500 with maxHoldRatio 3000 gives half of 260dp in
                        // pixels. Positive widths under one pixel are raised to 1, and the largest
                        // entry fills the full width.
                        double holdWidth = data.getHoldRatio() / maxHoldRatio * UIUtil.dip2px(260);
                        int progressWidth = holdWidth > 0 ? (int) Math.max(1, holdWidth) : 0;
                        progressBar.getLayoutParams().width = progressWidth;
                        String name = BrokerManager.getInstance().searchAbbName(data.getBrokerCode());
                        String namePrint;
                        if (TextUtils.isEmpty(name)) {
                            namePrint = "--";
                        } else {
                            namePrint = name;
                        }
                        injector.text(R.id.name_tv, namePrint);
                        // The ratio is divided by 100 to get a percentage. Values above 1 pass 2
                        // to Utils.reBuildNum and the rest pass 3; for example, 1234 becomes 12.34
                        // and passes 2, while 85 becomes 0.85 and passes 3.
                        float holdPercent = 1.0f * data.getHoldRatio() / 100;
                        int format = holdPercent > 1 ? 2 : 3;
                        injector.text(R.id.count_tv, Utils.reBuildNum(format, holdPercent) + "%");
                        // brokerList is a prefix of getbList, so the row position indexes the full
                        // list correctly. Clicks outside that list are ignored.
                        injector.itemView().setOnClickListener(v -> {
                            int position = injector.getItemPosition();
                            ArrayList<Economic> list = null;
                            if (response != null) {
                                list = response.getbList();
                            }
                            if (list != null && position >= 0 && position <= list.size() - 1) {
                                EconomicDetailActivity.start(mActivity, stock, injector.getItemPosition(), list);
                            }

                        });
                    }
                }).updateData(brokerList).attachTo(recyclerView);
        // Loads as soon as the views exist, not on visibility.
        loadBrokers();
    }

    private void reload() {
        stateLayout.showLoadingView();
        loadBrokers();
    }

    /**
     * Any pending request is disposed first, so only one response updates the views.
     */
    private void loadBrokers() {
        dispose();
        loader.getStockBrokerList(stock.getMarket(), stock.getCode(), 5).subscribe(new ResponseObserver<BaseResponse<EconomicResponse>>() {
            @Override
            public void onNext(BaseResponse<EconomicResponse> response) {
                super.onNext(response);
                if (response.isSuccess() && response.getData() != null) {
                    showResponse(response.getData());
                } else {
                    stateLayout.showEmptyView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stateLayout.showErrorView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                subscription = d;
            }
        });
    }

    private void showResponse(EconomicResponse response) {
        this.response = response;
        // When the subscription has been disposed, the payload is still kept for row clicks, but
        // the views are left untouched.
        if (subscription != null && subscription.isDisposed()) {
            return;
        }
        List<Economic> list = response.getbList();
        if (!list.isEmpty()) {
            stateLayout.showSuccessView();
            String latestTime = DateUtil.changeDateFormat(response.getLatestTime(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd");
            updateTimeView.setText(String.format(ResourceUtils.getString(R.string.broker_percent_update_tip), latestTime));
            // The total hold ratio is divided by 100 and shown as a percentage next to the broker
            // count.
            countView.setText(String.format(ResourceUtils.getString(R.string.broker_total_count), response.getBrokerCount(), Utils.reBuildNum(2, response.getTotalHoldRatio() * 1.0f / 100) + "%"));
            brokerList.clear();
            maxHoldRatio = 0;
            // Example: limit 5 with 12 entries copies 5, and limit 0 copies all 12.
            int limitCount = limit > 0 ? Math.min(limit, list.size()) : list.size();
            for (int i = 0; i < limitCount; i++) {
                brokerList.add(list.get(i));
                if (list.get(i).getHoldRatio() > maxHoldRatio) {
                    maxHoldRatio = list.get(i).getHoldRatio();
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            stateLayout.showEmptyView();
        }
    }

    /**
     * Stops a pending request so its result never reaches the views.
     */
    public void dispose() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
