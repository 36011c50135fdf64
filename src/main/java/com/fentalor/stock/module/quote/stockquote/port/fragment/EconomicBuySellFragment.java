/*
 * Shows, side by side, the top buying and selling brokers for one stock, each with a signed held
 * volume and a bar scaled to the largest volume shown, over a time range chosen with radio
 * buttons. Checking a range or tapping reload calls loadBrokers, which polls the loader on a
 * 60-second interval and cancels after the first result or error unless range is 0, so only
 * real-time keeps polling. A successful payload is stored in response, and updateViews copies it
 * into buyList, sellList and maxHoldVolume, which the row injector reads by position.
 * onVisibleChange stops polling while hidden and restarts it on return. The real-time range needs
 * a quote permission check.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.StateLayoutController;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import app.finance.BrokerManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

public class EconomicBuySellFragment extends BaseFragment {

    private final NewsHttpLoader loader = new NewsHttpLoader();
    private Stock stock;
    /**
     * Read from KEY_GRADE with a default of 5. It stays 0 when there are no arguments, and then
     * updateViews copies no rows.
     */
    private int grade;// 买卖各自最多展示的条数
    /**
     * Both lists are refilled in place by updateViews. The adapter is given the longer one, and
     * each row reads both lists by position, so the shorter side shows "--" and a zero volume.
     */
    private final ArrayList<EconomicResponse.Economic> buyList = new ArrayList<>();
    private final ArrayList<EconomicResponse.Economic> sellList = new ArrayList<>();
    private RadioGroup radioGroup;
    private RadioButton realTimeRadio;
    private StateLayoutController stateManager;
    private TextView updateTimeView;
    private SlimAdapter adapter;
    /**
     * The largest absolute hold volume among the displayed buy and sell rows. It is the
     * denominator for both bar widths, so the largest entry gets the full 90dp.
     */
    private long maxHoldVolume;
    /**
     * The current polling subscription, replaced by each loadBrokers call. onVisibleChange also
     * checks it to see whether a request is still active.
     */
    private Disposable subscription;
    private boolean interruptedWhileHidden;
    /**
     * The last successful payload. The click handlers pass its full lists, not the capped buyList
     * or sellList, to the detail screen.
     */
    private EconomicResponse response;
    public int range;//选择的范围
    /**
     * When non-zero, updateViews returns before touching any view, but onNext still stores the new
     * response.
     */
    public int suspended = 0;//是否暂停刷新

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            stock = getArguments().getParcelable("KEY_STOCK");
            grade = getArguments().getInt("KEY_GRADE", 5);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_economic_buy_sell;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        realTimeRadio = rootView.findViewById(R.id.radio_real_time);
        StateLayout stateLayout = rootView.findViewById(R.id.state_layout);
        stateManager = StateLayoutController.of(stateLayout);
        TextView emptyTipView = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        ResourceUtils.setTopDrawable(mActivity, emptyTipView, R.drawable.ic_broker_empty, UIUtil.dip2px(130), UIUtil.dip2px(120));
        updateTimeView = rootView.findViewById(R.id.update_time_tv);
        radioGroup = rootView.findViewById(R.id.radio_group);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        stateLayout.setOnReloadListener(this::reload);
        adapter = SlimAdapter.create()
                .register(R.layout.economic_item, new SlimInjector<EconomicResponse.Economic>() {
                    @Override
                    public void onInject(EconomicResponse.Economic data, IViewInjector injector) {
                        // The adapter holds the longer list, so this position can exceed the
                        // shorter list's size. That is why every read below checks bounds first.
                        int position = injector.getItemPosition();
                        String buyName = null;
                        if (buyList != null && position < buyList.size()) {
                            buyName = BrokerManager.getInstance().searchAbbName((buyList.get(position).getBrokerCode()));
                        }
                        String buyNamePrint;
                        if (TextUtils.isEmpty(buyName)) {
                            buyNamePrint = "--";
                        } else {
                            buyNamePrint = buyName;
                        }
                        injector.text(R.id.buy_name_tv, buyNamePrint);
                        String sellName = null;
                        if (sellList != null && injector.getItemPosition() < sellList.size()) {
                            sellName = BrokerManager.getInstance().searchAbbName((sellList.get(position).getBrokerCode()));
                        }
                        String sellNamePrint;
                        if (TextUtils.isEmpty(sellName)) {
                            sellNamePrint = "--";
                        } else {
                            sellNamePrint = sellName;
                        }
                        injector.text(R.id.sell_name_tv, sellNamePrint);
                        long buyDiff = 0;
                        if (buyList != null && position < buyList.size()) {
                            buyDiff = buyList.get(position).getHoldVolume();
                        }
                        long sellDiff = 0;
                        if (sellList != null && position < sellList.size()) {
                            sellDiff = Math.abs(sellList.get(position).getHoldVolume());
                        }
                        // Language type 3 divides by 1000, any other type by 10000. For example,
                        // buyDiff 25000 becomes 25.0 or 2.5 before Utils.reBuildNum. Sell volumes
                        // are taken as absolute values and shown with a minus sign.
                        if (Global.getAppLangType() == 3) {
                            injector.text(R.id.buy_count_tv, "+" + Utils.reBuildNum(2, (1.0f * buyDiff) / 1000));
                            injector.text(R.id.sell_count_tv, "-" + Utils.reBuildNum(2, (1.0f * sellDiff) / 1000));
                        } else {
                            injector.text(R.id.buy_count_tv, "+" + Utils.reBuildNum(2, (1.0f * buyDiff) / 10000));
                            injector.text(R.id.sell_count_tv, "-" + Utils.reBuildNum(2, (1.0f * sellDiff) / 10000));
                        }
                        View buyBar = injector.findViewById(R.id.buy_progress_bar);
                        View sellBar = injector.findViewById(R.id.sell_progress_bar);
                        // Example: buyDiff 500 with maxHoldVolume 2000 gives a quarter of 90dp in
                        // pixels. Any positive width under one pixel is raised to 1, so a non-zero
                        // holding stays visible. When maxHoldVolume is 0 every volume is 0, and
                        // 0/0 gives NaN, which fails the > 0 test and yields width 0.
                        float buyW = 1.0f * buyDiff / maxHoldVolume * UIUtil.dip2px(90);
                        int buyProgressLength = buyW > 0 ? (int) Math.max(1, buyW) : 0;
                        float sellW = 1.0f * sellDiff / maxHoldVolume * UIUtil.dip2px(90);
                        int sellProgressLength = sellW > 0 ? (int) Math.max(1, sellW) : 0;
                        buyBar.getLayoutParams().width = buyProgressLength;
                        sellBar.getLayoutParams().width = sellProgressLength;
                        // The position is read again at click time. It indexes the full buy list
                        // from response, and the click is ignored if the position falls outside
                        // that list.
                        injector.findViewById(R.id.economic_buy_container).setOnClickListener(v -> {//查看买入详情
                            int position1 = injector.getItemPosition();
                            ArrayList<EconomicResponse.Economic> list = null;
                            if (response != null) {
                                list = response.getbList();
                            }
                            if (list != null && position1 >= 0 && position1 <= list.size() - 1) {
                                EconomicDetailActivity.start(mActivity, stock, injector.getItemPosition(), list);
                            }
                        });
                        injector.findViewById(R.id.economic_sell_container).setOnClickListener(view -> {//查看卖出详情
                            int position1 = injector.getItemPosition();
                            ArrayList<EconomicResponse.Economic> list = null;
                            if (response != null) {
                                list = response.getsList();
                            }

                            if (list != null && position1 >= 0 && position1 <= list.size() - 1) {
                                EconomicDetailActivity.start(mActivity, stock, injector.getItemPosition(), list);
                            }

                        });

                    }
                }).updateData(buyList).attachTo(recyclerView);
        // Registered after the adapter exists, because each check starts a load that ends in
        // updateViews.
        radioGroup.setOnCheckedChangeListener(this::onRangeChecked);
    }

    /**
     * 当前选中的范围按钮
     */
    private int checkedId = -1;

    /**
     * The four recent buttons map to ranges 1 to 4. Real-time and any other id map to 0. Without
     * permission, the real-time branch shows the tip and re-checks the previous button. That calls
     * back into this method with id equal to checkedId, so no second load starts.
     */
    private void onRangeChecked(RadioGroup radioGroup, int id) {
        if (id == R.id.radio_recent_1) {
            range = 1;
        } else if (id == R.id.radio_recent_5) {
            range = 2;
        } else if (id == R.id.radio_recent_20) {
            range = 3;
        } else if (id == R.id.radio_recent_60) {
            range = 4;
        } else if (id == R.id.radio_real_time) {
            if (!hasHkPermission()) {
                showRealTimeTip();
                this.radioGroup.check(checkedId);
                return;
            }
            range = 0;
        } else {
            range = 0;
        }
        // Skips reloading when the same button is reported again. checkedId is updated only here.
        if (id != checkedId) {
            checkedId = id;
            stateManager.showLoading();
            loadBrokers(range);
        }
    }

    private boolean hasHkPermission() {
        return SingleManager.getUserInfo().getHKQuotePermission() == 3;
    }

    /**
     * Called from the state layout's retry action, using the range currently stored in the field.
     */
    private void reload() {
        stateManager.showLoading();
        loadBrokers(range);
    }

    /**
     * Disposing first keeps a single poll alive. The interval fires at 0 seconds and then every
     * 60, and each tick is flatMapped into a fresh request.
     */
    private void loadBrokers(int range) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // 每60秒轮询一次，非实时范围在首次结果后取消
        Observable.interval(0, 60, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .flatMap(aLong -> requestBrokers(range, aLong))
                .subscribe(new ResponseObserver<BaseResponse<EconomicResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stateManager.showError();
                        // Checks the field rather than the parameter; they are equal because every
                        // caller passes the field. An error also ends the Rx chain, so in
                        // real-time mode polling stops until a reload or a visibility change.
                        if (EconomicBuySellFragment.this.range != 0) {
                            cancelSubscription();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<EconomicResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Stored before updateViews, which reads the field rather than taking
                            // the payload as an argument.
                            EconomicBuySellFragment.this.response = response.getData();
                            EconomicBuySellFragment.this.updateViews();
                        } else {
                            stateManager.showEmpty();
                        }
                        if (EconomicBuySellFragment.this.range != 0) {
                            cancelSubscription();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is captured as soon as the subscription starts, so
                        // cancelSubscription and the next loadBrokers can stop it.
                        subscription = d;
                    }
                });
    }

    /**
     * The tick count aLong is not used, so every tick sends the same request.
     */
    private ObservableSource<BaseResponse<EconomicResponse>> requestBrokers(int range, Long aLong) {
        return loader.getStockBrokerList(stock.getMarket(), stock.getCode(), range);
    }

    public void cancelSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void updateViews() {
        if (suspended != 0) {
            return;
        }
        if (response == null) {
            stateManager.showEmpty();
            return;
        }
        List<EconomicResponse.Economic> buyData = response.getbList();
        List<EconomicResponse.Economic> sellData = response.getsList();
        if (buyData.isEmpty() && sellData.isEmpty()) {
            stateManager.showEmpty();
            return;
        }
        stateManager.showSuccess();
        // Both branches parse yyyyMMddHHmmssSSS. Real-time shows the time to the minute with the
        // update tip, and history shows only the date with the history tip.
        if (range == 0) {
            String formatTime = DateUtil.changeDateFormat(response.getLatestTime(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd HH:mm");
            updateTimeView.setText(String.format(ResourceUtils.getString(R.string.broker_buy_sell_update_tip), formatTime));
        } else {
            String formatTime = DateUtil.changeDateFormat(response.getLatestTime(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd");
            updateTimeView.setText(String.format(ResourceUtils.getString(R.string.broker_buy_sell_history_update_tip), formatTime));
        }
        buyList.clear();
        sellList.clear();
        maxHoldVolume = 0;
        // Copies the first grade entries of each side and tracks the largest absolute volume among
        // them. Example: grade 5 with 8 buys and 3 sells gives buyList 5 and sellList 3, and
        // maxHoldVolume is the largest of those 8 rows.
        for (int i = 0; i < grade; i++) {
            if (i < buyData.size()) {
                buyList.add(buyData.get(i));
                if (buyData.get(i).getHoldVolume() > maxHoldVolume) {
                    maxHoldVolume = buyData.get(i).getHoldVolume();
                }
            }
            if (i < sellData.size()) {
                sellList.add(sellData.get(i));
                if (Math.abs(sellData.get(i).getHoldVolume()) > maxHoldVolume) {
                    maxHoldVolume = Math.abs(sellData.get(i).getHoldVolume());
                }
            }
        }
        // The longer list sets the row count, and the injector fills both columns from buyList and
        // sellList by position.
        adapter.updateData(buyList.size() > sellList.size() ? buyList : sellList);
    }

    private void showRealTimeTip() {
        // Confirming sends a logged-out user to login, and otherwise opens the quotes page for the
        // hk market. Cancel does nothing.
        Tip.showConfirmDialog(mActivity, "", ResourceUtils.getString(R.string.stocks_economic_real_time), ResourceUtils.getString(R.string.to_know), new Tip.ConfirmListener() {
            @Override
            public void onConfirm() {//去开启
                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(mActivity);
                } else {
                    StockUiUtils.openQuotesPageWithMarket(mActivity, "hk");
                }
            }
        }, ResourceUtils.getString(R.string.cancel), new Tip.CancelListener() {
            @Override
            public void onCancel() {

            }
        }, true);
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if (visible) {
            // On the first visible event with nothing checked, checking a button fires
            // onRangeChecked, which performs the initial load.
            if (radioGroup.getCheckedRadioButtonId() == -1) {//有权限时默认显示实时
                radioGroup.check(hasHkPermission() ? R.id.radio_real_time : R.id.radio_recent_1);
            } else {
                // On later visible events, real-time needs a refresh, and so does a history
                // request that was still loading when hidden. Loaded history data is still current.
                if (range == 0 || interruptedWhileHidden) {
                    loadBrokers(range);
                }
            }
        } else {
            // Stops polling while hidden. Becoming visible again restarts it for real-time, or for
            // a history request that had not finished.
            interruptedWhileHidden = subscription != null && !subscription.isDisposed();
            cancelSubscription();
        }
    }
}
