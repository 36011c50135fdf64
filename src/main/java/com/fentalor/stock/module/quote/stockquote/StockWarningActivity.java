/*
 * Shows one stock's live quote header and the list of alerts set on it, and lets the user add,
 * edit, switch and delete those alerts. The stock is resolved from the intent in getBundleData;
 * each onResume and each pull-to-refresh fetches the alert list and opens a new realtime quote
 * subscription, which onPause cancels. The list merges price notifications with form alerts, and
 * the form alerts' show types are kept in formTypes for the add and edit screens. Row actions in
 * the inner adapter call back into the activity's stock, formTypes and request methods.
 */
package com.fentalor.stock.module.quote.stockquote;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.adapter.StockWarningAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.BaseProfileAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SwipeMenuLayout;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.stock.remind.request.DeleteNotifyRequest;
import com.yx.basic.model.http.api.stock.remind.request.ModifyStockRemindRequestBody;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.alert.WarningConditions;
import app.finance.QuoteFormatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StockWarningActivity extends BaseActivity {
    /**
     * Intent extra keys; showHudKey is read only when no Stock parcel is passed.
     */
    public static String showHudKey = "showHud";
    /**
     * Set to null once the success message has been shown, so later loads do not show it again.
     */
    private String showHud;
    public static String marketKey = "market";
    public static String stockIdKey = "stock_id";
    public static String codeKey = "code";
    private WarningOptionAdapter warningAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Resolved once in getBundleData; stays null when the intent has no extras, which loadWarnings
     * and loadRealtimeQuote check for.
     */
    private Stock stock;
    private TextView permissionTipView, stockNameView, stockPriceView, stockRisePriceView, stockChgView;
    private StateLayout stateLayout;
    private NewsHttpLoader newsLoader;
    /**
     * Current quote subscription; replaced by each loadRealtimeQuote and cancelled in onPause.
     */
    private Disposable realtimeDisposable;
    /**
     * Form show types of the stock's current form alerts. It is rebuilt on each successful load,
     * trimmed when a row is deleted, and handed as an int array to the add and edit screens.
     */
    private ArrayList formTypes = new ArrayList();

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getIntent().getExtras() != null) {
            // A parcelled Stock takes precedence; the market and code extras are read only when it
            // is absent.
            stock = getIntent().getParcelableExtra(stockIdKey);
            if (stock == null) {
                String market = getIntent().getStringExtra(marketKey);
                String code = getIntent().getStringExtra(codeKey);
                showHud = getIntent().getStringExtra(showHudKey);
                // If either extra is missing or empty, the screen falls back to market hk, code
                // 00700.
                if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
                    stock = Stock.newStock("hk", "00700");
                } else {
                    stock = Stock.newStock(market, code);
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_warning;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        RecyclerView warningRV = findViewById(R.id.warning_rv);
        warningRV.setLayoutManager(new LinearLayoutManager(this));
        warningAdapter = new WarningOptionAdapter(this);
        warningAdapter.setBusinessType(2);
        warningRV.setAdapter(warningAdapter);
        stateLayout = findViewById(R.id.warning_state_layout);
        stateLayout.setStateHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The state layout's reload reruns only the alert request, not the quote subscription.
        stateLayout.setOnReloadListener(this::loadWarnings);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Refresh reruns both loads; the spinner is ended by the quote callbacks, not by the alert
        // load.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setRightViewOnClickListener(this::openMyWarnings);
        permissionTipView = findViewById(R.id.tv_permission_tip);
        stockNameView = findViewById(R.id.stock_name_tv);
        stockPriceView = findViewById(R.id.stock_price_tv);
        stockRisePriceView = findViewById(R.id.stock_rise_price_tv);
        stockChgView = findViewById(R.id.stock_chg_tv);
        newsLoader = new NewsHttpLoader();
        findViewById(R.id.btn_add_container).setOnClickListener(this::onAddClick);

    }

    private void onAddClick(View view) {
        // Quote permission 0 or 6 blocks adding and shows a confirm dialog instead. Permission 6
        // gets the refer text and 0 the delay text. Confirm opens the marketing page, and the
        // close button has no listener. Any other value goes straight to the type picker.
        int perm = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        if (perm == 0 || perm == 6) {
            String tips = ResourceUtils.getString(R.string.remind_set_delay_tips);
            String content = perm == 6 ? ResourceUtils.getString(R.string.remind_set_refer_tips) : tips;
            Tip.showConfirmDialog(this, "", content,
                    ResourceUtils.getString(R.string.quote_get), new MarketingLinkClickListener(this), ResourceUtils.getString(R.string.close), null,
                    false);
            return;
        }
        // Passes the form show types already set on this stock to the picker screen.
        WaringTypeActivity.launch(this, stock, formTypeArray());
    }

    /**
     * Unboxes formTypes into an int array; for example, the list [12, 18] becomes {12, 18}. The
     * (int) cast unboxes each element, so every entry must be an Integer.
     */
    private int[] formTypeArray() {
        int[] formTypeArray = new int[formTypes.size()];
        for (int i = 0; i < formTypes.size(); i++) {
            formTypeArray[i] = (int) formTypes.get(i);
        }
        return formTypeArray;
    }

    // Gives the marketing link listener access to the current stock
    static Stock getStock(StockWarningActivity activity) {
        return activity.stock;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops quote updates while the screen is hidden; onResume opens a new subscription.
        disposeRealtime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so alerts added or edited in the launched screens
        // are fetched again.
        loadWarnings();
        loadRealtimeQuote();
    }

    private void disposeRealtime() {
        if (realtimeDisposable != null && !realtimeDisposable.isDisposed()) {
            realtimeDisposable.dispose();
            // Cleared so the next call's null check skips an already-cancelled subscription.
            realtimeDisposable = null;
        }
    }

    private void loadRealtimeQuote() {
        // Without a stock id no stream is built, and the header keeps its current text.
        if (stock == null || TextUtils.isEmpty(stock.getId())) return;
        // Drops any earlier subscription so a refresh never leaves two streams feeding the header.
        disposeRealtime();
        int permission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        // Permission 2 and above subscribes at the resend frequency from global settings and
        // leaves the tip view as it is.
        if (permission >= 2) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(stock, 1, permission);
            int freq = GlobalSettingManager.get().getQuoteResendFreq();
            subscribeRealtime(stream, freq);
        } else {
            // Values below 2 make the tip visible. A negative value shows it without changing its
            // text or starting a subscription.
            permissionTipView.setVisibility(View.VISIBLE);
            RealtimeStream stream = QuoteManager.buildRealtimeStream(stock, 1, permission);
            if (permission == 0) {
                // For 0 and 1 the stream's subscribe flag is turned off; 0 then uses the
                // delayed-quote frequency.
                stream.setSubscribeEnable(false);
                permissionTipView.setText(R.string.tip_quote_permission_delay);
                int freq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
                subscribeRealtime(stream, freq);
            } else if (permission == 1) {
                stream.setSubscribeEnable(false);
                permissionTipView.setText(R.string.stock_bmp_tips);
                // Permission 1 passes frequency 0.
                subscribeRealtime(stream, 0);
            }
        }
    }

    private void subscribeRealtime(RealtimeStream stream, int freq) {
        // The filter drops pushes that did not succeed. observeOn moves delivery to the main
        // thread because every callback updates views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
                .filter(this::filterStream)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so disposeRealtime can cancel this subscription on pause or on the
                        // next load.
                        realtimeDisposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream realtimeStream) {
                        super.onNext(realtimeStream);
                        onRealtimeReceived(realtimeStream);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends a pull-to-refresh spinner even when the stream fails.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private boolean filterStream(RealtimeStream receivedStream) {
        // Logs the stream error, ends the refresh spinner and shows a network toast only when the
        // device is offline. The success flag alone decides whether the push reaches
        // onRealtimeReceived.
        if (receivedStream.getError() != null) {
            YXLog.v(TAG, "receive RealtimeStream error:" + receivedStream.getError().toString());
            refreshLayout.finishRefresh();
            //检查网络
            if (!NetUtil.isNetWorkConnected(this)) Tip.showShortToast(getString(R.string.network_error));
        }
        return receivedStream.isSuccessed();
    }

    private void onRealtimeReceived(RealtimeStream realtimeStream) {
        if (realtimeStream.getSingleInfo() != null && realtimeStream.getSingleInfo().getQuote_data() != null) {
            QuoteInfo quote = realtimeStream.getSingleInfo();
            // An empty name keeps whatever text the name view already shows.
            if (!TextUtils.isEmpty(quote.getStock().getName())) {
                String stockName = quote.getStock().getName();
                // Names longer than 16 characters are cut; a 20-character name shows its first 16
                // characters followed by "...".
                if (stockName.length() > 16) {
                    stockNameView.setText(String.format("%s...", stockName.substring(0, 16)));
                } else {
                    stockNameView.setText(stockName);
                }
            }
            stockPriceView.setText(QuoteFormatter.nowText(quote));
            stockPriceView.setTextColor(QuoteFormatter.changeColor(quote));
            stockRisePriceView.setText(QuoteFormatter.changeText(quote));
            stockRisePriceView.setTextColor(QuoteFormatter.changeColor(quote));
            stockChgView.setText(QuoteFormatter.rocText(quote));
            stockChgView.setTextColor(QuoteFormatter.rocColor(quote));
        }
        // Runs for every push that passed the filter, even one without quote data, so the spinner
        // ends either way.
        refreshLayout.finishRefresh();
    }

    private void loadWarnings() {
        if (stock == null) return;
        // Called on resume, on refresh and on the state layout's reload. A request error switches
        // the state layout to the error view.
        newsLoader.getWarning(stock.getCode(), stock.getMarket()).subscribe(new NextObserver<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stateLayout.showErrorView();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                List<StockWarningAdapter.WarningConditionItem> items = new ArrayList<>();
                List<Object> list;
                if (response.isSuccess()) {
                    // Notification alerts go first in the merged list and form alerts after them.
                    list = new ArrayList<>();

                    List<StockWarningResponse.StockNtfsBean> stockNtfs =
                            ((StockWarningResponse) response.getData()).getStockNtfs();
                    if (stockNtfs != null) {
                        list.addAll(stockNtfs);
                    }
                    List<StockWarningResponse.StockFormsBean> stockForms =
                            ((StockWarningResponse) response.getData()).getStockForms();
                    // formTypes is cleared only on a successful response, so a failed load keeps
                    // the previous types.
                    formTypes.clear();
                    if (stockForms != null) {
                        list.addAll(stockForms);
                        for (int i = 0; i < stockForms.size(); i++) {
                            formTypes.add(stockForms.get(i).getFormShowType());
                        }
                    }

                    // An empty result still reaches setDataList, so the adapter drops the rows it
                    // showed before.
                    if (list.size() != 0) {
                        for (Object info : list) {
                            // fillFrom receives either bean type from the merged list.
                            items.add(new StockWarningAdapter.WarningConditionItem().fillFrom(info));
                        }
                    }
                    warningAdapter.setDataList(items);
                    warningAdapter.notifyDataSetChanged();
                }
                // An unsuccessful response leaves items empty and skips the adapter update, so the
                // empty view is chosen.
                if (items.isEmpty()) {
                    stateLayout.showEmptyView();
                } else {
                    stateLayout.showSuccessView();
                }
                // The success message appears only on the first load that has rows after opening.
                if ("1".equals(showHud) && warningAdapter.getItemCount() > 0) {
                    showHud = null;
                    Tip.showMessage(getString(R.string.setting_success_tip), true);
                }
            }
        });

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadWarnings();
        loadRealtimeQuote();
    }

    private void openMyWarnings(View v) {
        startActivity(new Intent(this, MyWarningActivity.class));
    }

    /**
     * Passes the Stock as a parcel under stockIdKey, so getBundleData skips the market and code
     * extras and showHud.
     */
    public static void start(Context context, Stock stock) {
        Intent starter = new Intent(context, StockWarningActivity.class);
        starter.putExtra(stockIdKey, stock);
        context.startActivity(starter);
    }

    /**
     * Sends the row's current state, with status 2 when enabled and 1 otherwise. Types 11 to 17
     * and 18 count as form alerts and go to the form endpoint with the type as form show type. Any
     * other type, for example 5, goes to the price endpoint with its condition value. A failure
     * shows the server's message, and success shows nothing.
     */
    private void modifyWarning(StockWarningAdapter.WarningConditionItem item) {
        ModifyStockRemindRequestBody body = new ModifyStockRemindRequestBody();
        body.setId(item.id);
        body.setStockCode(stock.getCode());
        body.setStockMarket(stock.getMarket());
        body.setNotifyType(item.notifyType);
        body.setStatus(item.enabled ? 2 : 1);

        Observable obs;
        int type = item.type;
        if (type == 18 || (11 <= type && type <= 17)) {
            body.setFormShowType(type);
            obs = newsLoader.stockFormWarning(body);
        } else {
            body.setConditionShowType(type);
            body.setConditionValue(item.value);
            obs = newsLoader.stockPriceWarning(body);
        }
        obs.subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (!response.isSuccess()) {
                    Tip.showShortMessage(response.getMsg());
                }
            }

        });
    }

    private void deleteWarning(StockWarningAdapter.WarningConditionItem item) {
        DeleteNotifyRequest body = new DeleteNotifyRequest();
        body.setStockCode(stock.getCode());
        body.setStockMarket(stock.getMarket());
        ArrayList<String> list = new ArrayList<>();

        int type = item.type;
        // Uses the same form/price split as modifyWarning to place the single id in the form or
        // the notification delete list.
        if (type == 18 || (11 <= type && type <= 17)) {
            list.add(item.id);
            body.setDelStockForms(list);
        } else {
            list.add(item.id);
            body.setDelStockNtfs(list);
        }

        // bindToLifecycle ties the request to the activity's lifecycle. onDeleteClick has already
        // removed the row, so success only shows a toast and failure only the server's message.
        newsLoader.deleteWarning(body)
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse data) {
                        super.onNext(data);
                        if (data.isSuccess()) {
                            Tip.showShortToastRes(R.string.delete_success);
                        } else {
                            Tip.showShortToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * An inner class, so that rows can reach the activity's stock, formTypes and request methods.
     */
    class WarningOptionAdapter extends BaseProfileAdapter<WarningOptionAdapter.WarningOptionViewHolder, StockWarningAdapter.WarningConditionItem> {


        private WarningOptionAdapter(Context context) {
            super(context);
        }

        @Override
        protected WarningOptionViewHolder onCreateView(ViewGroup parent) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_stock_warning_option,
                    parent, false);
            return new WarningOptionViewHolder(itemView);
        }

        protected void bindItem(WarningOptionViewHolder warningOptionViewHolder, int position) {
            warningOptionViewHolder.bind(mDataList.get(position));
        }

        @Override
        protected void onBindView(WarningOptionViewHolder holder, int position) {
            bindItem(holder, position);
        }

        class WarningOptionViewHolder extends RecyclerView.ViewHolder {

            SwipeMenuLayout swipeMenu;
            View contentView;
            TextView nameView, frequencyView, valueView, deleteView;
            ImageView iconView;
            Switch switchView;

            public WarningOptionViewHolder(View itemView) {
                super(itemView);
                // The cast requires the inflated row's root view to be a SwipeMenuLayout.
                swipeMenu = (SwipeMenuLayout) itemView;
                contentView = itemView.findViewById(R.id.warning_option_content);
                nameView = itemView.findViewById(R.id.condition_name_tv);
                frequencyView = itemView.findViewById(R.id.condition_frequency_tv);
                valueView = itemView.findViewById(R.id.condition_value_tv);
                deleteView = itemView.findViewById(R.id.condition_delete_tv);
                iconView = itemView.findViewById(R.id.warning_option_iv);
                switchView = itemView.findViewById(R.id.condition_switch);
                contentView.setOnClickListener(v -> onContentClick(itemView, v));
                deleteView.setOnClickListener(this::onDeleteClick);
                switchView.setOnCheckedChangeListener(this::onSwitchChanged);
            }

            public void bind(StockWarningAdapter.WarningConditionItem item) {
                iconView.setImageDrawable(WarningConditions.getWarningIcon(item.type));
                nameView.setText(WarningConditions.getConditionText(item.type));
                frequencyView.setText(WarningConditions.getRemindText(item.notifyType));
                valueView.setText(item.valueText + item.unit);
                // The switch shows the inverse of enabled, so an enabled alert is unchecked. This
                // setChecked also fires onSwitchChanged, whose guard turns it into a no-op.
                switchView.setChecked(!item.enabled);
            }

            private void onDeleteClick(View v) {
                // getAdapterPosition returns -1 when the row has no position, and the range check
                // skips that case.
                int pos = getAdapterPosition();
                if (pos >= 0 && pos < mDataList.size()) {
                    StockWarningAdapter.WarningConditionItem item = mDataList.get(pos);
                    // The row is removed locally before the server request is sent.
                    mDataList.remove(pos);
                    // Integer.valueOf makes remove drop the matching type value rather than the
                    // element at index type. Only the first match is dropped, so a duplicated type
                    // keeps one entry for each remaining alert.
                    formTypes.remove(Integer.valueOf(item.type));
                    warningAdapter.notifyItemRemoved(pos);
                    deleteWarning(item);
                }
            }

            private void onContentClick(View rootView, View v) {
                int pos = getAdapterPosition();
                if (pos >= 0 && pos < getItemCount()) {
                    StockWarningAdapter.WarningConditionItem item = getItemPosition(pos);
                    // Opens the edit screen with the row's id, its status under the same 2/1
                    // mapping as modifyWarning, its type, value text and notify type, and the
                    // current form types.
                    WarningSetActivity.start(rootView.getContext(), stock, item.id,
                            (item.enabled ? 2 : 1), item.type, item.valueText,
                            item.notifyType, formTypeArray());
                }
            }

            private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                int pos = getAdapterPosition();
                if (pos >= 0 && pos < mDataList.size()) {
                    StockWarningAdapter.WarningConditionItem item = mDataList.get(pos);
                    // Acts only when the checked state equals enabled, that is, when the switch
                    // moved away from what bind set. For example, an enabled alert whose switch is
                    // turned on gets enabled set to false and sends a modify request with status
                    // 1.
                    if (item.enabled == isChecked) {
                        item.enabled = !isChecked;
                        modifyWarning(item);
                    }
                }
            }
        }


    }

}
