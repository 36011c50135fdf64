package com.fentalor.stock.module.trade.order;

import android.app.Activity;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.response.IpoGreyResponse;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.request.ModifiedRangeRequest;
import com.fentalor.stock.module.trade.api.request.ModifyConditionOrderRequest;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.module.trade.api.request.TradeQuantityRequest;
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse;
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse;
import com.fentalor.stock.module.trade.api.response.StockTradeInfo;
import com.fentalor.stock.module.trade.api.response.StockTradeInfoResp;
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse;
import com.fentalor.stock.module.trade.bean.VelvoTro;
import com.fentalor.stock.module.trade.views.OrderTypePopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.SpreadTableUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.constant.CurrencyType;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.TradeStatusResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import currency.CurrencyFormatter;
import observer.ResponseObserver;

/**
 * Presenter for the order entry screen. It holds one Disposable per request or quote stream so
 * that a new request of the same kind can cancel the previous one, and disposeAll() tears them all
 * down together.
 */
public class OrderPresenter implements TradeActionHandler {
    private Disposable marginDisposable;
    private Disposable modifyDisposable;
    private Disposable updateQuoteDisposable;
    private Disposable conditionModifyDisposable;
    private Disposable velvoTroDisposable;
    private OrderListener view;
    private BaseActivity activity;
    private Disposable modifyRangeDisposable;
    private Disposable quantityDisposable;
    private Disposable quoteDisposable;
    private Disposable tradeQuoteDisposable;
    private Disposable tradeResetDisposable;
    /**
     * This flag is static, so it is shared by every presenter instance. While one instance has a
     * spread table request in flight, queryVelvoTroTable returns early on all the others. On
     * success it is never reset, so the table is fetched at most once per process.
     */
    private static boolean isLoadingSpreadTable;
    private String defaultMarketType = "1";
    private boolean isRefreshing = false;
    private boolean needsQuotePermission = true;
    private List<SpreadTableResponse.SpreadTabe> spreadTables = new ArrayList<>();
    private IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
    private boolean skipInit;
    private List<StockID> ipoStockIds = new ArrayList<>();
    private IPOLoader ipoLoader = new IPOLoader();
    /**
     * Latest IPO grey-market quote for each stock, keyed by QuoteInfo.getStockId(). Entries are
     * overwritten on every push and never removed.
     */
    private Map<String, QuoteInfo> quoteInfoCache = new HashMap<>();
    private Disposable ipoDisposable = null;

    private static boolean isSuccessful(RealtimeStream realtime) {
        return realtime.isSuccessed();
    }

    public OrderPresenter(OrderListener view) {
        this(view, false);
    }

    /**
     * The activity is the view itself or, for a fragment view, its host (so the fragment must be
     * attached). Every request path calls activity.bindToLifecycle().
     */
    public OrderPresenter(OrderListener view, boolean skip) {
        this.skipInit = skip;
        this.view = view;
        if (view instanceof BaseActivity) {
            activity = (BaseActivity) view;
        } else if (view instanceof androidx.fragment.app.Fragment) {
            activity = (BaseActivity) ((androidx.fragment.app.Fragment) view).getActivity();
        }
        initSpreadTables();
    }

    // 供同包的请求回调读取宿主
    static BaseActivity getActivity(OrderPresenter presenter) {
        return presenter.activity;
    }

    static OrderListener getOrderView(OrderPresenter presenter) {
        return presenter.view;
    }

    /**
     * Uses the spread table cached in preferences when one exists; otherwise builds a built-in
     * table per trade currency code (stc 1, 3, 4 and 5). The cached JSON holds raw server values,
     * so it is scaled again on every load.
     */
    private void initSpreadTables() {
        String str = SettingsPrefs.getSettingsPrefs().getString("key_trade_price_table_v2");
        if (!TextUtils.isEmpty(str)) {
            SpreadTableResponse res = SingleManager.getGson().fromJson(str, SpreadTableResponse.class);

            // The cached copy is stored before scaling in queryVelvoTroTable, so dividing it here
            // by 10^priceBase is needed to get the same scaled prices as a live response.
            spreadTables = res.getSpreadTabe();
            scaleSpreadTables(spreadTables, res.getPriceBase());
            return;
        }

        // Built-in ladder for stc 1. Each VelvoTro is (from, to, step). A price in [from, to)
        // moves in steps of "step"; for example, 15.0 lies in [10, 20) and moves by 0.02.
        SpreadTableResponse.SpreadTabe spreadTabe1 = new SpreadTableResponse.SpreadTabe();
        spreadTabe1.setStc(1);
        List<VelvoTro> spreadTabeData1 = new ArrayList<>();
        spreadTabeData1.add(new VelvoTro(0.01, 0.25, 0.001));
        spreadTabeData1.add(new VelvoTro(0.25, 0.5, 0.005));
        spreadTabeData1.add(new VelvoTro(0.5, 10.0, 0.01));
        spreadTabeData1.add(new VelvoTro(10.0, 20.0, 0.02));
        spreadTabeData1.add(new VelvoTro(20.0, 100.0, 0.05));
        spreadTabeData1.add(new VelvoTro(100.0, 200.0, 0.1));
        spreadTabeData1.add(new VelvoTro(200.0, 500.0, 0.2));
        spreadTabeData1.add(new VelvoTro(500.0, 1000.0, 0.5));
        spreadTabeData1.add(new VelvoTro(1000.0, 2000.0, 1.0));
        spreadTabeData1.add(new VelvoTro(2000.0, 5000.0, 2.0));
        spreadTabeData1.add(new VelvoTro(5000.0, 9995.0, 5.0));
        spreadTabe1.setData(spreadTabeData1);


        SpreadTableResponse.SpreadTabe spreadTabe3 = new SpreadTableResponse.SpreadTabe();
        spreadTabe3.setStc(3);
        List<VelvoTro> spreadTabeData3 = new ArrayList<>();
        spreadTabeData3.add(new VelvoTro(0.5, 9999.95, 0.05));
        spreadTabe3.setData(spreadTabeData3);


        // stc 4 shares the same list instance as stc 1. Any change to one ladder's VelvoTro
        // objects also affects the other.
        SpreadTableResponse.SpreadTabe spreadTabe4 = new SpreadTableResponse.SpreadTabe();
        spreadTabe4.setStc(4);
        spreadTabe4.setData(spreadTabeData1);


        SpreadTableResponse.SpreadTabe spreadTabe5 = new SpreadTableResponse.SpreadTabe();
        spreadTabe5.setStc(5);
        List<VelvoTro> spreadTabeData5 = new ArrayList<>();
        spreadTabeData5.add(new VelvoTro(0.01, 1.0, 0.001));
        spreadTabeData5.add(new VelvoTro(1.0, 5.0, 0.002));
        spreadTabeData5.add(new VelvoTro(5.0, 10.0, 0.005));
        spreadTabeData5.add(new VelvoTro(10.0, 20.0, 0.01));
        spreadTabeData5.add(new VelvoTro(20.0, 100.0, 0.02));
        spreadTabeData5.add(new VelvoTro(100.0, 200.0, 0.05));
        spreadTabeData5.add(new VelvoTro(200.0, 500.0, 0.1));
        spreadTabeData5.add(new VelvoTro(500.0, 1000.0, 0.2));
        spreadTabeData5.add(new VelvoTro(1000.0, 2000.0, 0.5));
        spreadTabeData5.add(new VelvoTro(2000.0, 9999.0, 1.0));
        spreadTabe5.setData(spreadTabeData5);

        // The order of this list only matters for lookup by stc, and calculateMaxQuantity returns
        // on the first table whose stc matches.
        spreadTables.add(spreadTabe1);
        spreadTables.add(spreadTabe3);
        spreadTables.add(spreadTabe4);
        spreadTables.add(spreadTabe5);
    }

    /**
     * Converts integer server values to prices by dividing by 10^base. For example, with base 3 a
     * raw step of 10 becomes 0.01. The VelvoTro objects are changed in place, so calling this
     * twice on the same list would divide twice.
     */
    private void scaleSpreadTables(List<SpreadTableResponse.SpreadTabe> tables, int base) {
        double scale = Math.pow(10, base);
        for (SpreadTableResponse.SpreadTabe spreadTab : tables) {
            List<VelvoTro> velvoTroList = spreadTab.getData();
            for (VelvoTro velvoTro : velvoTroList) {
                velvoTro.setFrom(velvoTro.getFrom() / scale);
                velvoTro.setTo(velvoTro.getTo() / scale);
                velvoTro.setValue(velvoTro.getValue() / scale);
            }
        }
    }

    /**
     * Resubscribes realtime quotes for the current IPO grey list. The old subscription is always
     * disposed first, even when the new list is empty, so an empty list leaves no IPO stream
     * running.
     */
    private void subscribeIpoQuotes() {
        if (null != ipoDisposable && !ipoDisposable.isDisposed()) {
            ipoDisposable.dispose();
        }
        if (ipoStockIds.size() == 0) {
            return;
        }
        RealtimeStream familyStream = QuoteManager.buildRealtimeStream(ipoStockIds, 1, 3);
        familyStream.setSubscribeEnable(true);
        int resendFreq = GlobalSettingManager.get().getQuoteResendFreq();
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(familyStream, resendFreq)
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        ipoDisposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream familyResponse) {
                        super.onNext(familyResponse);
                        if (null != familyResponse.getInfos()) {
                            for (QuoteInfo quoteInfo : familyResponse.getInfos()) {
                                quoteInfoCache.put(quoteInfo.getStockId(), quoteInfo);
                            }
                        }
                        // The view is refreshed on every push, with the whole id list rather than
                        // the changed quote; the view can read prices from getQuoteInfo.
                        view.updateHoldings(ipoStockIds);
                    }
                });
    }

    /**
     * Acts as a stream filter: it logs errors and subscribe replies, and lets only data-source
     * events through. Error code 806109 cancels all three quote streams on this presenter.
     */
    private boolean handleStreamStatus(RealtimeStream rs) {
        if (null != rs.getError()) {
            YXLog.i("OrderPresenter", "receive TimeSharingStream error:" + rs.getError().toString());
            if (806109 == rs.getError().getErrorCode()) {
                cancelQuoteSubscriptions();
            }
            view.hideKeyboard3();
        }
        if (rs.isSubscribeSource()) {
            YXLog.i("OrderPresenter", "RealtimeStream subscribe response");
        }
        return rs.isDataSource();
    }

    /**
     * Replaces the IPO id list with the grey-market entries from the response. Each id is marked
     * with setGreyMarket(1) and uses the local market code. The view is updated before the quote
     * subscription begins.
     */
    private void handleIpoGreyResponse(BaseResponse<IpoGreyResponse> response) {
        ipoStockIds.clear();
        // getData() and its list are used without a null check. loadGreyIpo passes only successful
        // responses here.
        for (IpoGreyResponse.GreyIpoInfo info : response.getData().getGreyIpoInfoDTOS()) {
            String market = StockUtils.convertMarketToLocal(info.getExchangeType());
            StockID id = new StockID(market, info.getStockCode());
            id.setGreyMarket(1);
            ipoStockIds.add(id);
        }
        view.updateHoldings(ipoStockIds);
        subscribeIpoQuotes();
    }

    @Override
    public String formatStockCode(Stock stock) {
        // Gives the quantity unit label for the stock. For a crypto pair, this is the part before
        // "/"; for example, "BTC/USD" gives "BTC". If the split throws, the US dollar label is
        // used instead.
        if (stock.isUSStockOpt()) {
            return ResourceUtils.getString(R.string.option_unit);
        } else if (stock.isCryptosCoin()) {
            try {
                return stock.getCode().split("/")[0];
            } catch (Exception e) {
                return ResourceUtils.getString(R.string.us_dollar);
            }
        } else {
            return ResourceUtils.getString(R.string.stock_unit);
        }
    }

    @Override
    public void submitEntrust(Stock stock, String orderId, long entrustQty, double entrustPrice, boolean isMax) {
        // Cancels an unfinished range query. The new query then waits 500 ms before subscribing,
        // which delays it after a cancel.
        long delay = 0;
        if (null != modifyRangeDisposable && !modifyRangeDisposable.isDisposed()) {
            modifyRangeDisposable.dispose();
            delay = 500;
        }
        ModifiedRangeRequest request = new ModifiedRangeRequest();
        request.setOrderId(orderId);
        request.setEntrustPrice(entrustPrice);
        // Only the order id and the entrust price go into this request.
        TradeLoader.get().queryModifiedRange(stock.getMarket(), request)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ModifyRangeResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error, a range with every quantity set to -1 goes to the
                        // view, so the view always gets a reply, whether the call succeeds or
                        // fails.
                        ModifyRangeResponse rangeResponse = new ModifyRangeResponse();
                        rangeResponse.setEntrustQty(-1.0);
                        rangeResponse.setModifiedUpperQty(-1.0);
                        rangeResponse.setModifiedLowerQty(-1.0);
                        view.showModifyRange(rangeResponse);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        modifyRangeDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<ModifyRangeResponse> baseResponse) {
                        ModifyRangeResponse data = baseResponse.getData();
                        if (baseResponse.isSuccess() && data != null) {
                            view.showModifyRange(data);
                        } else {
                            ModifyRangeResponse rangeResponse = new ModifyRangeResponse();
                            rangeResponse.setEntrustQty(-1.0);
                            rangeResponse.setModifiedLowerQty(-1.0);
                            rangeResponse.setModifiedUpperQty(-1.0);
                            view.showModifyRange(rangeResponse);
                        }
                    }
                });
    }

    @Override
    public void submitModify(long requestId, Stock stock, ModifyOrderRequest request, YXDialog dialog) {
        // The result is handled by ModifyResponseObserver, which gets this presenter, the dialog, the
        // stock and the request.
        TradeLoader.get().modifyOrder(requestId, stock.getMarket(), request)
                .compose(activity.<BaseResponse>bindToLifecycle())
                .compose(new WithLoading<BaseResponse>(activity))
                .subscribe(new ModifyResponseObserver(this, dialog, stock, request));
    }

    public void checkTradeStatus() {
        new UserLoader().getTradeStatus().compose(activity.<BaseResponse<TradeStatusResponse>>bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<TradeStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<TradeStatusResponse> resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            // Trade login is set only when status == 1, and only on a successful
                            // response; getData() is assumed to be non-null here.
                            SingleManager.getUserInfo().setTradeLogin(resp.getData().getStatus() == 1);
                            view.clearInput();
                        }
                    }
                });
    }

    /**
     * Returns null for any stock not seen in an IPO quote push.
     */
    public QuoteInfo getQuoteInfo(String stockId) {
        return quoteInfoCache.get(stockId);
    }

    @Override
    public String getOrderStatusText(int currencyType, String market) {
        String currencyText = CurrencyType.getName(currencyType);
        if (!TextUtils.isEmpty(currencyText)) {
            return CurrencyFormatter.shared.getDisplayName(currencyText);
        }
        if ("us".equalsIgnoreCase(market) || "usoption".equalsIgnoreCase(market)) {
            return activity.getString(R.string.us_dollar);
        } else if (StockUtils.isCryptosMarket(market)) {
            return "USD";
        } else if (StockUtils.isHSMarket(market)) {
            return ResourceUtils.getString(R.string.chinese_yuan);
        } else {
            return activity.getString(R.string.hk_dollar);
        }
    }

    /**
     * Cancels only the three quote streams, one for each subscribeQuote type (1, 2 and 3). Other
     * requests stay active.
     */
    public void cancelQuoteSubscriptions() {
        if (null != quoteDisposable && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
        if (null != tradeQuoteDisposable && !tradeQuoteDisposable.isDisposed()) {
            tradeQuoteDisposable.dispose();
        }
        if (null != updateQuoteDisposable && !updateQuoteDisposable.isDisposed()) {
            updateQuoteDisposable.dispose();
        }
    }

    @Override
    public void submitEntrustRequest(String entrustSide, long requestId, EntrustOrderRequest request, YXDialog dialog) {
        // On a buy ("B"), the stock is added through SpreadTableUtils.addToPriveRa before the
        // order is sent.
        if ("B".equalsIgnoreCase(request.getEntrustSide())) {
            SpreadTableUtils.addToPriveRa(Stock.newStock(request.getMarket(), request.getSymbol()));
        }
        // A condition order takes priority over a smart order, so a request that has both goes to
        // entrustConditionOrder. The orderType codes passed to EntrustObserver are 3 for
        // condition, 4 for smart and 2 for a normal order.
        final boolean isConditionOrder = !TextUtils.isEmpty(request.getConditionType());
        final boolean isSmartOrder = OrderTypePopup.OrderType.fromCode(request.getEntrustProp()).isSmartOrder();

        Observable observable;
        int orderType;
        if (isConditionOrder) {
            observable = TradeLoader.get().entrustConditionOrder(requestId, request);
            orderType = 3;
        } else if (isSmartOrder) {
            observable = TradeLoader.get().entrustSmartOrder(requestId, request);
            orderType = 4;
        } else {
            observable = TradeLoader.get().entrustOrder(requestId, request);
            orderType = 2;
        }

        observable
                .compose(activity.bindToLifecycle())
                .compose(new WithLoading<BaseResponse>(activity, activity.getString(R.string.entrusting)))
                .subscribe(new EntrustResponseObserver(this, dialog, orderType, entrustSide, request, requestId));
    }

    @Override
    public void onQuoteSelected(String originPrice, String entrustProp, Stock stock, QuoteInfo info) {
        if (stock == null || TextUtils.isEmpty(stock.getMarket()) || TextUtils.isEmpty(stock.getCode())) {
            return;
        }
        final double price = Double.parseDouble(TextUtils.isEmpty(originPrice) ? "0" :
                originPrice);

        // Same debounce as submitEntrust: replacing a running quantity query delays the new one by
        // 500 ms.
        long delay = 0;
        if (null != quantityDisposable && !quantityDisposable.isDisposed()) {
            quantityDisposable.dispose();
            delay = 500;
        }
        TradeQuantityRequest quantityRequest = new TradeQuantityRequest();
        quantityRequest.setEntrustPrice(price);
        quantityRequest.setMarket(stock.getMarket().toUpperCase());
        quantityRequest.setSymbol(stock.getCode());
        quantityRequest.setEntrustProp(entrustProp);
        // The trade period is "G" for grey-market stocks. It is "AB" for US stocks when the quote
        // reports simple hours, and "N" in all other cases.
        if (stock.isGrey_flag()) {
            quantityRequest.setTradePeriod("G");
        } else {
            if (stock.isUSStock()) {
                if (info != null && info.isSimpleHours()) {
                    quantityRequest.setTradePeriod("AB");
                } else {
                    quantityRequest.setTradePeriod("N");
                }

            } else {
                quantityRequest.setTradePeriod("N");
            }
        }

        TradeLoader.get().getTradeQuantity(quantityRequest)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<TradeQuantityResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showTradeQuantity(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        quantityDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<TradeQuantityResponse> quantity) {
                        super.onNext(quantity);
                        if (quantity.isSuccess()) {
                            // The price is stored on the response so the view can tell which price
                            // this quantity belongs to.
                            quantity.getData().requestPrice = price;
                            view.showTradeQuantity(quantity.getData());
                        } else {
                            Tip.showShortToast(quantity.getMsg());
                            view.showTradeQuantity(null);
                        }
                    }
                });
    }

    /**
     * Only the HK spread table is fetched from the server. Other markets keep the cached or
     * built-in ladders.
     */
    public void queryVelvoTroTable(String market) {
        if (!"hk".equalsIgnoreCase(market))
            return;
        if (isLoadingSpreadTable)
            return;

        isLoadingSpreadTable = true;
        TradeLoader.get().queryVelvoTroTableV2(market)
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<SpreadTableResponse>>() {
                    private boolean handled;

                    @Override
                    public void onNext(BaseResponse<SpreadTableResponse> spreadTableRespBaseRespon) {
                        handled = true;
                        if (!spreadTableRespBaseRespon.isSuccess() || spreadTableRespBaseRespon.getData() == null) {
                            isLoadingSpreadTable = false;
                            return;
                        }
                        // The raw response is saved before scaling, which matches the extra
                        // scaling done in initSpreadTables.
                        String data = SingleManager.getGson().toJson(spreadTableRespBaseRespon.getData());
                        SettingsPrefs.getSettingsPrefs().saveString("key_trade_price_table_v2", data);

                        spreadTables = spreadTableRespBaseRespon.getData().getSpreadTabe();
                        scaleSpreadTables(spreadTables, spreadTableRespBaseRespon.getData().getPriceBase());
                        // After the ladders change, the form is reset so that price steps are
                        // worked out again with the new table.
                        view.showProgress();
                        view.resetForm();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingSpreadTable = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!handled) {
                            isLoadingSpreadTable = false;
                        }
                    }
                });
    }

    @Override
    public void setStockSelected(Stock stock, boolean isManual) {
        subscribeQuote(stock, isManual, 1);
    }

    @Override
    public void submitConditionModify(long requestId, Stock stock, ModifyConditionOrderRequest request, YXDialog dialog) {
        TradeLoader.get().modifyConditionOrder(requestId, request)
                .compose(activity.<BaseResponse>bindToLifecycle())
                .compose(new WithLoading<BaseResponse>(activity))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse booleanBaseResponse) {
                        super.onNext(booleanBaseResponse);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (booleanBaseResponse.isSuccess()) {
                            Tip.showShortToastRes(R.string.modify_success);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        } else {
                            Tip.showConfirmWithMessage(activity, activity.getString(R.string.submit_failed), booleanBaseResponse.getMsg(), null,
                                    activity.getString(R.string.ok)
                            );
                        }
                    }
                });
    }

    /**
     * Disposes every stream and request this presenter tracks. The view should call it when it is
     * torn down.
     */
    public void disposeAll() {
        if (null != quantityDisposable && !quantityDisposable.isDisposed()) {
            quantityDisposable.dispose();
        }
        if (null != modifyRangeDisposable && !modifyRangeDisposable.isDisposed()) {
            modifyRangeDisposable.dispose();
        }
        if (null != quoteDisposable && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
        if (null != tradeQuoteDisposable && !tradeQuoteDisposable.isDisposed()) {
            tradeQuoteDisposable.dispose();
        }
        if (null != updateQuoteDisposable && !updateQuoteDisposable.isDisposed()) {
            updateQuoteDisposable.dispose();
        }
        if (null != tradeResetDisposable && !tradeResetDisposable.isDisposed()) {
            tradeResetDisposable.dispose();
        }
        if (null != velvoTroDisposable && !velvoTroDisposable.isDisposed()) {
            velvoTroDisposable.dispose();
        }
        if (null != modifyDisposable && !modifyDisposable.isDisposed()) {
            modifyDisposable.dispose();
        }
        if (null != marginDisposable && !marginDisposable.isDisposed()) {
            marginDisposable.dispose();
        }
        if (null != conditionModifyDisposable && !conditionModifyDisposable.isDisposed()) {
            conditionModifyDisposable.dispose();
        }
        if (null != ipoDisposable && !ipoDisposable.isDisposed()) {
            ipoDisposable.dispose();
        }
    }

    /**
     * Uses the activity passed in for lifecycle binding, not the field, so it also works when the
     * view is not a BaseActivity.
     */
    public void loadGreyIpo(BaseActivity activity) {
        ipoLoader.queryIpoGrey().compose(activity.bindToLifecycle())
                .filter(BaseResponse::isSuccess)
                .subscribe((BaseResponse<IpoGreyResponse> response) -> handleIpoGreyResponse(response));
    }

    public boolean isShanghaiOrShenzhen(String market) {
        return ("sh".equals(market) || "sz".equals(market));
    }

    public void updateHkPermission(String market) {
        if ("hk".equalsIgnoreCase(market)) {
            // A user who has HK quote permission level 1 does not need a permission prompt. All
            // other levels, and all non-HK markets, do.
            needsQuotePermission = SingleManager.getUserInfo().getHKQuotePermission() == 1 ? false : true;
        } else {
            needsQuotePermission = true;
        }
    }

    // returns the price step at the given price and the step just above it
    @Override
    public double[] calculateMaxQuantity(double price, int stockType, String market, Stock stock) {
        if ("us".equals(market)) {
            if (price == 1) {
                return new double[]{0.0001, 0.01};
            } else if (price < 1) {
                return new double[]{0.0001, 0.0001};
            } else {
                return new double[]{0.01, 0.01};
            }
        } else if ("usoption".equals(market)) {
            if (price == 3) {
                return new double[]{0.01, 0.05};
            } else if (price < 3) {
                return new double[]{0.01, 0.01};
            } else {
                return new double[]{0.05, 0.05};
            }
        } else if (isShanghaiOrShenzhen(market)) {
            // Type3 20102 on SH/SZ uses a 0.001 step; everything else there uses 0.01.
            if (stock != null && stock.getType3() == 20102) {
                return new double[]{0.001, 0.001};
            } else {
                return new double[]{0.01, 0.01};
            }
        } else {
            for (SpreadTableResponse.SpreadTabe table : spreadTables) {
                if (stockType == table.getStc()) {

                    List<VelvoTro> list = table.getData();
                    for (int ix = 0; ix < list.size(); ix++) {
                        // Bands are searched in list order and are treated as [from, to). A price
                        // that lands exactly on a band's "to" returns that band's step together
                        // with the next band's step. At the last band, both values are the same.
                        if (price >= list.get(ix).getFrom() && price < list.get(ix).getTo()) {
                            return new double[]{list.get(ix).getValue(), list.get(ix).getValue()};
                        } else if (price == list.get(ix).getTo()) {
                            double min = list.get(ix).getValue();
                            double max = ix + 1 >= list.size() ? min : list.get(ix + 1).getValue();
                            return new double[]{min, max};
                        }
                    }
                    // Reached only when the price lies outside every band. Below the first "from",
                    // the smallest step is used; above the top of the table, the largest. A price
                    // equal to the first "from" returns {smallest, largest}.
                    if (table.getStc() == 1 || table.getStc() == 4) {
                        if (price == table.getData().get(0).getFrom()) {
                            return new double[]{0.001, 5};
                        } else if (price < table.getData().get(0).getFrom()) {
                            return new double[]{0.001, 0.001};
                        } else
                            return new double[]{5, 5};
                    }
                    if (table.getStc() == 3) {
                        return new double[]{0.05, 0.05};
                    }
                    if (table.getStc() == 5) {
                        if (price == table.getData().get(0).getFrom()) {
                            return new double[]{0.001, 1};
                        } else if (price < table.getData().get(0).getFrom()) {
                            return new double[]{0.001, 0.001};
                        } else {
                            return new double[]{1, 1};
                        }
                    }
                }
            }
        }

        // This fallback applies when no table has the given stc, or when the matching table's stc
        // is not 1, 3, 4 or 5.
        return new double[]{0.001, 0.001};
    }

    /**
     * type selects the stream slot and its view callback: 1 is the main quote, 2 goes to
     * updateQuoteOnTrade, and 3 goes to updateQuote. Any other type opens a stream that is never
     * tracked or disposed and goes to the main-quote branch.
     */
    public void subscribeQuote(Stock stock, boolean isManual, int type) {
        if (stock == null || TextUtils.isEmpty(stock.getMarket()) || TextUtils.isEmpty(stock.getCode())) {
            view.hideKeyboard3();
            return;
        }
        if (1 == type) {
            if (null != quoteDisposable && !quoteDisposable.isDisposed()) {
                quoteDisposable.dispose();
            }
        } else if (2 == type) {
            if (null != tradeQuoteDisposable && !tradeQuoteDisposable.isDisposed()) {
                tradeQuoteDisposable.dispose();
            }
        } else if (3 == type) {
            if (null != updateQuoteDisposable && !updateQuoteDisposable.isDisposed()) {
                updateQuoteDisposable.dispose();
            }
        }


        // Grey-market HK stocks use permission 3 and other grey stocks use 2. Everything else uses
        // the user's permission for that market.
        int quotePermission = 3;
        if (stock.isGrey_flag()) {
            if (stock.isHKStock()) {
                quotePermission = 3;
            }
            else{
                quotePermission = 2;
            }

        } else {
            quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        }
        RealtimeStream familyStream = null;
        // A grey stream holds one id for each supported grey source (1 and 2). If neither is
        // flagged, source 1 is used, so the list is never empty.
        if ((stock.isGrey_flag() || stock.getSupportGreyMarkets() != 0)) {

            List<StockID> stockIDs = new ArrayList<StockID>(2);
            if (stock.isSupportPmpGrey()) {
                StockID tmp = new StockID(stock.getMarket(), stock.getCode(), 1);
                stockIDs.add(tmp);
            }
            if (stock.isSupportFutuGrey()) {
                StockID tmp = new StockID(stock.getMarket(), stock.getCode(), 2);
                stockIDs.add(tmp);
            }
            if (stockIDs.isEmpty()) {
                StockID tmp = new StockID(stock.getMarket(), stock.getCode(), 1);
                stockIDs.add(tmp);
            }
            familyStream = QuoteManager.buildRealtimeStream(stockIDs, 0, quotePermission);

        } else {
            if (stock.isUSStock()) {
                String period = "rt";
                familyStream = QuoteManager.buildRealtimeStream(stock, 0, period, quotePermission);
            } else {
                familyStream = QuoteManager.buildRealtimeStream(stock, 0, quotePermission);
            }
        }
        int resendFreq = 0;
        // Push subscription is on only for permission 2 or higher, using the usual resend
        // frequency. Permission 0 polls at the delayed-quote frequency. Grey stocks always
        // subscribe, overriding both.
        if (quotePermission >= 2) {
            familyStream.setSubscribeEnable(true);
            resendFreq = GlobalSettingManager.get().getQuoteResendFreq();
        } else {
            familyStream.setSubscribeEnable(false);
        }
        if (0 == quotePermission) {
            resendFreq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
        }
        if (stock.isGrey_flag()) {
            familyStream.setSubscribeEnable(true);
            resendFreq = GlobalSettingManager.get().getQuoteResendFreq();
        }
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(familyStream, resendFreq)
                .compose(activity.bindToLifecycle())
                .filter(rs -> {
                    return handleStreamStatus(rs);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(rs -> isSuccessful(rs))
                .subscribe(new ResponseObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (1 == type) {
                            quoteDisposable = d;
                        } else if (2 == type) {
                            tradeQuoteDisposable = d;
                        } else if (3 == type) {
                            updateQuoteDisposable = d;
                        }
                    }

                    @Override
                    public void onNext(RealtimeStream familyResponse) {
                        super.onNext(familyResponse);
                        YXLog.i("OrderPresenter", "receive RealtimeStream:" + familyResponse.toString());
                        if (3 == type) {
                            view.updateQuote(familyResponse.getSingleInfo());
                        } else if (2 == type) {
                            view.updateQuoteOnTrade(familyResponse.getSingleInfo());
                        } else {
                            // Grey streams may carry one info per source, so each one is sent to
                            // the view. getInfos() is assumed to be non-null here.
                            if (stock.isGrey_flag()|| stock.getSupportGreyMarkets() != 0) {
                                for (int i = 0; i < familyResponse.getInfos().size(); i++) {
                                    QuoteInfo info = familyResponse.getInfos().get(i);
                                    view.updateQuoteWithFlag(info, familyResponse.isRequestSource());
                                }
                            } else {
                                view.updateQuoteWithFlag(familyResponse.getSingleInfo(), familyResponse.isRequestSource());
                            }
                            view.hideKeyboard3();
                            if (isManual) {
                                Tip.showShortToast(activity.getString(R.string.refresh_success));
                            }
                        }
                    }
                });
    }

    @Override
    public void onStockChanged(Stock newStock) {
        // The old trade info is cleared before any return, so a stock that is not HK or US never
        // shows stale margin data.
        if (newStock == null) {
            return;
        }
        view.showStockTradeInfo(null);
        if (!newStock.isHKStock() && !newStock.isUSStock()) {
            return;
        }
        if (newStock.isPlate() || newStock.isIndexStock() || newStock.getCode() == null || newStock.getCode().isEmpty()) {
            return;
        }
        List<String> symbolList = new ArrayList<>();
        symbolList.add(newStock.getCode());
        TradeLoader.get().queryStockMarginRatio(symbolList, newStock.getMarket())
                .compose(activity.bindToLifecycle())
                .filter(BaseResponse::isSuccess)
                .subscribe(new ResponseObserver<BaseResponse<StockTradeInfoResp>>() {
                    @Override
                    public void onNext(BaseResponse<StockTradeInfoResp> stockTradeInfoRespBaseResponse) {
                        super.onNext(stockTradeInfoRespBaseResponse);
                        List<StockTradeInfo> list = stockTradeInfoRespBaseResponse.getData().getList();
                        // Only the first entry is shown, because the request holds a single
                        // symbol.
                        if (!list.isEmpty()) {
                            StockTradeInfo tradeInfo = list.get(0);
                            view.showStockTradeInfo(tradeInfo);
                        }
                    }

                });
    }

    @Override
    public void onDialogDismiss() {
        // Closing the dialog cancels any range query still running, so a late reply cannot update
        // the view.
        if (null != modifyRangeDisposable && !modifyRangeDisposable.isDisposed()) {
            modifyRangeDisposable.dispose();
        }
    }

    @Override
    public void onTradeReset() {
        if (null != tradeResetDisposable && !tradeResetDisposable.isDisposed()) {
            tradeResetDisposable.dispose();
        }
    }
}
