/*
 * Shows one new-stock subscription record, picked by the applyId and applyMode extras, and lets
 * the user change, revoke or reconfirm it. Mode "3" follows the ECM path: the record is fetched
 * and bound by bindEcmRecordInfo, then the reply is chained through flatMap into a reward request
 * that decides the compensatory row. Modes "1" and "2" follow the IPO path: the record is fetched
 * and bound by fillIpoRecordInfo, and may trigger a config request for a marquee notice in the
 * title bar. Both paths run on every onStart and pull-to-refresh, and each ends the refresh
 * itself. The two record fields and currencySymbol are shared state: the load callbacks write
 * them, the bind methods and click handlers read them, and a successful cancel reloads the record.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmRewardBean;
import com.fentalor.stock.module.quote.api.bean.IpoRecordInfo;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.trade.api.response.ConfigListResponse;
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.message.MessageHandler;

/**
 * The activity is its own View.OnClickListener, so the change, revoke, reconfirm and compensatory
 * views all route through onClick, which branches on the view id.
 */
public class NewStockSubscribeRecordDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView subscribeMoneyValueTv, commissionValueTv;
    private SmartRefreshLayout refreshLayout;
    private GapLayout subscribeTimeLayout, subscribeTypeLayout, stockNumLayout, totalMoneyLayout, endTimeLayout, publishedTimeLayout, holdStockNumLayout, returnMoneyLayout;
    private LinearLayout changeAndRevocationLayout;
    /**
     * Only one of these two records is filled on a given screen: applyMode "3" fills ecmRecordInfo
     * through loadEcmRecord, and modes "1" and "2" fill ipoRecordInfo through loadIpoRecord. The
     * click handlers read whichever one the current mode uses, so they expect a load to have
     * succeeded first.
     */
    private IpoRecordInfo ipoRecordInfo;
    private ECMRecordInfo ecmRecordInfo;
    /**
     * Both values come from the launching intent. applyId identifies the record in every request,
     * and applyMode picks the ECM or IPO branch in onClick and loadRecordByMode.
     */
    private String applyId;
    private String applyMode;
    /**
     * Recomputed from the record's money type at the start of each bind, before any amount is
     * formatted, so every amount string uses the currency of the most recently bound record.
     */
    private String currencySymbol;
    private TextView stockNameTv, stockCodeTv, revocationTv, changeTv, statusNameTv, statusDetailTv;
    private TextView reconfirmTv;
    private GapLayout modeLayout, cashUsedLayout, financeAmountLayout,
            financeRateLayout, rateDaysLayout, compensatoryLayout;
    private View financePropertyLayout, financeInterestAmountLayout;
    private TextView financeInterestAmountValueTv;

    private TitleBar titleBar;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        applyId = getIntent().getStringExtra("applyId");
        applyMode = getIntent().getStringExtra("applyMode");
        // If either extra is empty the activity is finished, since every request and every mode
        // switch depends on both.
        if (TextUtils.isEmpty(applyId) || TextUtils.isEmpty(applyMode)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_subscribe_record_detail;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        initTitleBar();
        stockNameTv = findViewById(R.id.stock_name_tv);
        stockCodeTv = findViewById(R.id.stock_code_tv);
        statusNameTv = findViewById(R.id.tv_status_name);
        statusDetailTv = findViewById(R.id.status_detail_tv);

        subscribeMoneyValueTv = findViewById(R.id.subscribe_money_value);
        commissionValueTv = findViewById(R.id.subscribe_commission_charge_value);
        changeTv = findViewById(R.id.tv_subscribe_change);
        revocationTv = findViewById(R.id.tv_subscribe_revocation);
        changeAndRevocationLayout = findViewById(R.id.ll_subscribe_change_and_revocation);
        subscribeTimeLayout = findViewById(R.id.gap_subscribe_time);
        subscribeTypeLayout = findViewById(R.id.gap_subscribe_type);
        stockNumLayout = findViewById(R.id.gap_subscribe_stock_num);
        totalMoneyLayout = findViewById(R.id.gap_subscribe_total_money);
        endTimeLayout = findViewById(R.id.gap_subscribe_end_time);
        publishedTimeLayout = findViewById(R.id.gap_subscribe_published_time);
        holdStockNumLayout = findViewById(R.id.gap_subscribe_hold_stock_num);
        returnMoneyLayout = findViewById(R.id.gap_subscribe_return_money);

        modeLayout = findViewById(R.id.gap_subscribe_mode);
        cashUsedLayout = findViewById(R.id.gap_cash_used);
        financeAmountLayout = findViewById(R.id.gap_finance_amount);
        financeRateLayout = findViewById(R.id.gap_finance_interest_rate);
        rateDaysLayout = findViewById(R.id.gap_rate_days);
        compensatoryLayout = findViewById(R.id.gap_subscribe_compensatory);
        financePropertyLayout = findViewById(R.id.record_finance_property_layout);
        financeInterestAmountLayout = findViewById(R.id.mFinanceInterestAmountLayout);
        financeInterestAmountValueTv = findViewById(R.id.subscribe_finance_interest_amount_value);
        reconfirmTv = findViewById(R.id.tv_reconfirm);

        // Only the three time rows hide their logo image; the other GapLayout rows keep whatever
        // the layout gives them.
        subscribeTimeLayout.setLogoIvVisibility(View.GONE);
        endTimeLayout.setLogoIvVisibility(View.GONE);
        publishedTimeLayout.setLogoIvVisibility(View.GONE);

        // All three buttons share this activity's onClick.
        changeTv.setOnClickListener(this);
        revocationTv.setOnClickListener(this);
        reconfirmTv.setOnClickListener(this);

        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh reruns the same mode-based load as onStart. Each load path calls
        // finishRefresh itself when it ends, on success and on error.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            NewStockSubscribeRecordDetailActivity.this.onRefresh(refreshLayout);
        });
    }

    @Override
    public void onClick(View view) {
        // Change opens a subscription screen seeded with the loaded record. Mode "3" opens
        // UsSubscribeConfirmActivity with the ECM record, its ipoId and its stock code. Modes "1"
        // and "2" both open NewStockSubscribeActivity with the IPO record. Any other mode does
        // nothing.
        if (view.getId() == R.id.tv_subscribe_change) {
            switch (applyMode) {
                case "3":
                    Intent intent = new Intent(NewStockSubscribeRecordDetailActivity.this, UsSubscribeConfirmActivity.class);
                    intent.putExtra("ipoID", ecmRecordInfo.getIpoId());
                    intent.putExtra("ecmRecordInfo", ecmRecordInfo);
                    intent.putExtra("stockCode", ecmRecordInfo.getStockCode());
                    startActivity(intent);
                    break;
                case "2":
                    Intent cfIntent = new Intent(NewStockSubscribeRecordDetailActivity.this, NewStockSubscribeActivity.class);
                    cfIntent.putExtra("ipoRecordInfo", ipoRecordInfo);
                    startActivity(cfIntent);
                    break;
                case "1":
                    Intent intent1 = new Intent(NewStockSubscribeRecordDetailActivity.this, NewStockSubscribeActivity.class);
                    intent1.putExtra("ipoRecordInfo", ipoRecordInfo);
                    startActivity(intent1);
                    break;
            }

        } else if (view.getId() == R.id.tv_subscribe_revocation) {
            switch (applyMode) {
                case "2": {
                    // For mode "2" the confirmation text depends on the record: a
                    // cancelDeductInterest of 0 shows the plain cancel tip, and any other value
                    // shows the financing tip. Both confirm paths send the same cancel request,
                    // and cancel does nothing.
                    if (ipoRecordInfo.getCancelDeductInterest() == 0) {
                        Tip.showConfirmWithCancelNoTitle(this, getResources().getString(R.string.cancel_ipo_tips), new Tip.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                cancelIpoRequest();
                            }
                        }, new Tip.CancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        });
                    } else {
                        Tip.showConfirmWithCancelNoTitle(this, getResources().getString(R.string.cancel_financing_tips), new Tip.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                cancelIpoRequest();
                            }
                        }, new Tip.CancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }
                break;
                // Mode "1" cancels straight after confirmation. A trade password is asked for only
                // if the server replies with code 100058, which cancelIpoRequest handles.
                case "1": {
                    Tip.showConfirmWithCancelNoTitle(this, getResources().getString(R.string.cancel_ipo_tips), new Tip.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            cancelIpoRequest();
                        }
                    }, new Tip.CancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
                case "3":
                    // Mode "3" always asks for the trade password before cancelling. cancelEcm
                    // runs only from the dialog's success callback.
                    Tip.showConfirmWithCancelNoTitle(this, getResources().getString(R.string.cancel_ipo_tips), new Tip.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            UserUtil.showTradePwdLoginDialog(NewStockSubscribeRecordDetailActivity.this, new UserUtil.TradePwdCallback() {

                                @Override
                                public void onSuccess() {
                                    cancelEcm();
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    // Inside the callback, this is the TradePwdCallback instance,
                                    // not the activity, so that object is what UserCallbackUtils
                                    // receives.
                                    UserCallbackUtils.onError(this, code, msg);
                                }

                                @Override
                                public void onSuccessResponse(BaseResponse tradeApiResponse) {
                                    UserCallbackUtils.onResponse(this, tradeApiResponse);

                                }
                            });
                        }
                    }, new Tip.CancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                    break;
            }
        } else if (view.getId() == R.id.gap_subscribe_compensatory) {
            // This listener is attached only when loadEcmRecord shows the compensatory row, so
            // this branch is reached only for ECM records that came back with a coupon.
            CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl(
                    "/webapp/marketing/award-center.html#/ch"));
        } else if (view.getId() == R.id.tv_reconfirm) {
            // Reconfirm opens the same confirm screen, with the same extras, as the mode "3"
            // change action. The button is shown only in the reconfirm state that
            // bindEcmRecordInfo detects.
            Intent intent = new Intent(NewStockSubscribeRecordDetailActivity.this, UsSubscribeConfirmActivity.class);
            intent.putExtra("ipoID", ecmRecordInfo.getIpoId());
            intent.putExtra("ecmRecordInfo", ecmRecordInfo);
            intent.putExtra("stockCode", ecmRecordInfo.getStockCode());
            startActivity(intent);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addBadge call in initTitleBar, so the shared MessageHandler no longer
        // holds this title bar's right view.
        MessageHandler.getInstance().removeBadge(titleBar.getRightView());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than once at creation means the record is fetched again each time
        // the screen comes back into view, for example after returning from the change or confirm
        // screen.
        loadRecordByMode();


    }

    /**
     * Turns the record reply into the reward request inside flatMap. On success the record is
     * stored and bound first, so the page shows even if the reward call fails. The reward call
     * then uses the record's apply amount, money type and stock code. A failed reply or null data
     * ends the refresh here and returns Observable.never(), so the outer observer receives neither
     * onNext nor onError for this load.
     */
    private ObservableSource fetchEcmReward(IPOLoader loader, BaseResponse response) {
        if (response.isSuccess()) {
            ecmRecordInfo = (ECMRecordInfo) response.getData();
            bindEcmRecordInfo();
            if (ecmRecordInfo != null) {
                return loader.getEcmReward(ecmRecordInfo.getApplyAmount(), ecmRecordInfo.getMoneyType(), ecmRecordInfo.getStockCode()).
                        compose(bindToLifecycle());
            }
        }
        refreshLayout.finishRefresh();
        return Observable.never();
    }

    private void loadEcmRecord() {
        // A new IPOLoader is made for each load, and the flatMap lambda captures it so that the
        // reward request goes through the same loader.
        IPOLoader loader = new IPOLoader();
        loader.getEcmRecordInfo(applyId)
                .compose(bindToLifecycle())
                .flatMap(response -> fetchEcmReward(loader, response))
                .subscribe(new ResponseObserver<BaseResponse<EcmRewardBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<EcmRewardBean> response) {
                        super.onNext(response);
                        // The compensatory row is shown only when the reward reply carries a
                        // non-empty coupon name and the record status is 9. Otherwise it is
                        // hidden. A failed reply leaves it hidden as well, because
                        // setupModeLayout("3") already hid it during the record bind, so the row
                        // never keeps its state from an earlier load.
                        if (response.isSuccess()) {
                            EcmRewardBean ecmRewardBean = response.getData();
                            if (ecmRewardBean != null && !TextUtils.isEmpty(ecmRewardBean.getCouponName())
                                    && ecmRecordInfo.getStatus() == 9) {
                                compensatoryLayout.setVisibility(View.VISIBLE);
                                compensatoryLayout.setValue1(ecmRewardBean.getCouponName());
                                compensatoryLayout.setOnClickListener(NewStockSubscribeRecordDetailActivity.this);
                            } else {
                                compensatoryLayout.setVisibility(View.GONE);
                            }
                        }
                        // Runs whether or not the reward reply succeeded, ending a
                        // pull-to-refresh; onError does the same for failures.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadRecordByMode();
    }

    private void loadRecordByMode() {
        // Modes "1" and "2" share the IPO path and mode "3" is the ECM path. Any other mode closes
        // the screen.
        switch (applyMode) {
            case "3":
                loadEcmRecord();
                break;
            case "1":
            case "2":
                loadIpoRecord();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Sends applyId as the only request parameter. A successful reply replaces ipoRecordInfo,
     * rebinds the page and then checks whether the notice is needed. A failed reply keeps the
     * previous record and views.
     */
    private void loadIpoRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        new IPOLoader().getIPORecordInfo(params)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<IpoRecordInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<IpoRecordInfo> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            ipoRecordInfo = response.getData();
                            fillIpoRecordInfo();
                            loadProCancelGuide();
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * When the record's isProCancelGuide flag is off, any type 0 marquee item is removed, so a
     * notice from an earlier load does not linger. Otherwise the config list for the single key
     * PRO-IPO4 is fetched and only the first entry's content is shown. A failed reply, null data
     * or an empty list leaves the notification bar unchanged.
     */
    private void loadProCancelGuide() {
        if (!ipoRecordInfo.isProCancelGuide()) {
            titleBar.getNotificationBar().removeMarqueeDataFromType(0);
            return;
        }
        List<String> arrayList = new ArrayList<>();
        arrayList.add("PRO-IPO4");
        new IPOLoader().getSystemConfigList(arrayList)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<ConfigListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ConfigListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                List<SystemConfigResponse> list = response.getData().getList();
                                if (list != null && !list.isEmpty()) {
                                    String str = list.get(0).getContent();
                                    showMarqueeNotice(str);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the modify request with 1 as its first argument, the record id and the record's
     * current apply quantity, wrapped in WithLoading for this activity. On success the IPO record
     * is reloaded so the status and buttons are rebound, then a toast is shown. Code 100058 opens
     * the trade password dialog, and a successful password calls this method again. Every other
     * failure shows the server's message.
     */
    private void cancelIpoRequest() {
        new IPOLoader().modifyIpo(1, applyId, ipoRecordInfo.getApplyQuantity(), null)
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            loadIpoRecord();
                            Tip.showShortMessage(getResources().getString(R.string.withdrawn_success));
                        } else if (baseResponse.getCode() == 100058) {
                            UserUtil.showTradePwdLoginDialog(NewStockSubscribeRecordDetailActivity.this, new UserUtil.TradePwdCallback() {
                                @Override
                                public void onSuccess() {
                                    cancelIpoRequest();
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    UserCallbackUtils.onError(this, code, msg);
                                }

                                @Override
                                public void onSuccessResponse(BaseResponse tradeApiResponse) {
                                    UserCallbackUtils.onResponse(this, tradeApiResponse);
                                }
                            });
                        } else {
                            Tip.showShortMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Handles the result the same way as cancelIpoRequest, but it cancels by applyId alone and
     * reloads the ECM record on success. The click handler has already asked for the trade
     * password, so the 100058 branch is a second prompt that retries this call after it succeeds.
     */
    private void cancelEcm() {
        new IPOLoader().postCancelEcm(applyId)
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            loadEcmRecord();
                            Tip.showShortMessage(getResources().getString(R.string.withdrawn_success));
                        } else if (baseResponse.getCode() == 100058) {
                            UserUtil.showTradePwdLoginDialog(NewStockSubscribeRecordDetailActivity.this, new UserUtil.TradePwdCallback() {


                                @Override
                                public void onSuccess() {
                                    cancelEcm();
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    UserCallbackUtils.onError(this, code, msg);
                                }

                                @Override
                                public void onSuccessResponse(BaseResponse tradeApiResponse) {
                                    UserCallbackUtils.onResponse(this, tradeApiResponse);

                                }
                            });
                        } else {
                            Tip.showShortMessage(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills the page from ecmRecordInfo; a null record leaves every view as it was. It runs from
     * fetchEcmReward before the reward request. It resets the mode rows through
     * setupModeLayout("3"), which does not read ipoRecordInfo.
     */
    private void bindEcmRecordInfo() {
        if (ecmRecordInfo == null) {
            return;
        }
        // For ECM records this row's label is reference_stock_num, while its value is still the
        // applied quantity.
        stockNumLayout.setKey(getResources().getString(R.string.reference_stock_num));
        // Set before setupModeLayout and before the amount rows below, all of which format with
        // currencySymbol.
        currencySymbol = StockUiUtils.getCurrencyName(this, ecmRecordInfo.getMoneyType());
        setupModeLayout("3");
        stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(ecmRecordInfo.getStockName()));
        stockCodeTv.setText(String.format("%s %s", Utils.rebuildStringWithNoneEmpty(ecmRecordInfo.getStockCode()),
                Utils.rebuildStringWithNoneEmpty(ecmRecordInfo.getListExchanges())));
        // The total row joins the total amount, the currency and the capital status name through
        // one format string. Money amounts on this page are passed to addCommaForNumStr with 2,
        // and share quantities with 0.
        totalMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.sub_detail_total_momey_str),
                Utils.addCommaForNumStr(2, ecmRecordInfo.getTotalAmount()), currencySymbol, ecmRecordInfo.getCapitalStatusName()));

        int statusColor;
        // Status to colour: 0 and any unlisted value use waiting_system_confirm_color, 1
        // applied_color, 6 waiting_balloted_color, 4 and 10 revoked_color, 7 textColorWarring, 9
        // no_balloted_color. fillIpoRecordInfo uses the same table but keys it on labelCode.
        switch (ecmRecordInfo.getStatus()) {
            case 0:
                statusColor = getResources().getColor(R.color.waiting_system_confirm_color);
                break;
            case 1:
                statusColor = getResources().getColor(R.color.applied_color);
                break;
            case 6:
                statusColor = getResources().getColor(R.color.waiting_balloted_color);
                break;
            case 10:
            case 4:
                statusColor = getResources().getColor(R.color.revoked_color);
                break;
            case 7:
                statusColor = getResources().getColor(R.color.textColorWarring);
                break;
            case 9:
                statusColor = getResources().getColor(R.color.no_balloted_color);
                break;
            default:
                statusColor = getResources().getColor(R.color.waiting_system_confirm_color);
                break;
        }
        statusNameTv.setTextColor(statusColor);

        statusNameTv.setText(ecmRecordInfo.getStatusName());
        // ECM records have no detail text, so this line is always hidden here.
        statusDetailTv.setVisibility(View.GONE);

        // Unlike the IPO path, the subscription amount here is applyAmount as it stands, with no
        // fee subtracted.
        commissionValueTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(2, ecmRecordInfo.getEcmFee()), currencySymbol));
        subscribeMoneyValueTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(2, ecmRecordInfo.getApplyAmount()), currencySymbol));
        subscribeTimeLayout.setValue1(Utils.rebuildStringWithNoneEmpty(ecmRecordInfo.getOrderTime()));
        subscribeTypeLayout.setValue1(getResources().getString(R.string.cash_subscription));
        stockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount), Utils.addCommaForNumStr(0, (double) ecmRecordInfo.getApplyQuantity())));
        // The end time is cut to its first 16 characters, which for a value shaped like yyyy-MM-dd
        // HH:mm:ss drops the seconds. Anything shorter becomes an empty string before
        // rebuildStringWithNoneEmpty.
        endTimeLayout.setValue1(Utils.rebuildStringWithNoneEmpty(ecmRecordInfo.getEcmEndTime().length() >= 16 ? ecmRecordInfo.getEcmEndTime().substring(0, 16) : ""));
        publishedTimeLayout.setValue1(Utils.rebuildStringWithNoneEmpty(ecmRecordInfo.getPublishTime()));

        // Refund flag 0 shows "--", 1 shows the waiting text, and 2 shows the refunded amount, or
        // "--" when that amount is zero. Any other flag has no case, so the row keeps the text
        // from the previous bind.
        switch (ecmRecordInfo.getRefundFlag()) {
            case 0:
                returnMoneyLayout.setValue1("--");
                break;
            case 1:
                returnMoneyLayout.setValue1(getResources().getString(R.string.waiting_for_return));
                break;
            case 2:
                if (ecmRecordInfo.getRefundAmount() == 0) {
                    returnMoneyLayout.setValue1("--");
                } else {
                    returnMoneyLayout.setValue1(String.format(Locale.ENGLISH,
                            getResources().getString(R.string.num_unit),
                            Utils.addCommaForNumStr(2, ecmRecordInfo.getRefundAmount()), currencySymbol));
                }
                break;
        }

        int status = ecmRecordInfo.getStatus();
        // The allotted quantity is shown only for status 7 or 9; every other status shows "--".
        if (status == 7 || status == 9) {
            holdStockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount),
                    Utils.addCommaForNumStr(0, ecmRecordInfo.getAllocatQty())));
        } else {
            holdStockNumLayout.setValue1("--");
        }

        // The reconfirm state (status 13 with ecmStatus 15) hides the change and revoke layout.
        // That way a refresh does not keep whatever visibility an earlier bind gave it.
        if (status == 13 && ecmRecordInfo.getEcmStatus() == 15) {
            reconfirmTv.setVisibility(View.VISIBLE);
            changeAndRevocationLayout.setVisibility(View.GONE);
        } else {
            reconfirmTv.setVisibility(View.GONE);
            // Outside the reconfirm state, change and revoke can appear only when status is 1,
            // ecmStatus is 1 or 15, and channel is not 2. Inside that block each button is shown
            // or hidden on its own by the account's cancel and modify flags, so the row can be
            // visible with one button or with none.
            if (status == 1 && (ecmRecordInfo.getEcmStatus() == 1 || ecmRecordInfo.getEcmStatus() == 15) && ecmRecordInfo.getChannel() != 2) {
                changeAndRevocationLayout.setVisibility(View.VISIBLE);
                if (ecmRecordInfo.isAccountCanCancel()) {
                    revocationTv.setVisibility(View.VISIBLE);
                } else {
                    revocationTv.setVisibility(View.GONE);
                }

                if (ecmRecordInfo.isAccountCanModify()) {
                    changeTv.setVisibility(View.VISIBLE);
                } else {
                    changeTv.setVisibility(View.GONE);
                }
            } else {
                changeAndRevocationLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * IPO counterpart of bindEcmRecordInfo, called after each successful loadIpoRecord; a null
     * record leaves the page as it was. The mode rows follow the record's applyType, turned into a
     * string, not the applyMode extra, and a type other than 1, 2 or 3 leaves them untouched.
     */
    private void fillIpoRecordInfo() {
        if (ipoRecordInfo == null) {
            return;
        }
        currencySymbol = StockUiUtils.getCurrencyName(this, ipoRecordInfo.getMoneyType());
        setupModeLayout(ipoRecordInfo.getApplyType() + "");
        stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(ipoRecordInfo.getStockName()));
        // Unlike the ECM header, the code line holds only the stock code, without the exchange.
        stockCodeTv.setText(String.format("%s", Utils.rebuildStringWithNoneEmpty(ipoRecordInfo.getStockCode())));

        int statusColor;
        // The colour is chosen by labelCode while the text comes from statusName, and both the
        // status line and the detail line use that colour.
        switch (ipoRecordInfo.getLabelCode()) {
            case 1:
                statusColor = getResources().getColor(R.color.applied_color);
                break;
            case 0:
                statusColor = getResources().getColor(R.color.waiting_system_confirm_color);
                break;
            case 6:
                statusColor = getResources().getColor(R.color.waiting_balloted_color);
                break;
            case 10:
            case 4:
                statusColor = getResources().getColor(R.color.revoked_color);
                break;
            case 7:
                statusColor = getResources().getColor(R.color.textColorWarring);
                break;
            case 9:
                statusColor = getResources().getColor(R.color.no_balloted_color);
                break;
            default:
                statusColor = getResources().getColor(R.color.waiting_system_confirm_color);
                break;
        }

        statusNameTv.setTextColor(statusColor);
        statusNameTv.setText(ipoRecordInfo.getStatusName());

        statusDetailTv.setTextColor(statusColor);

        // The detail line appears only when the record carries a non-empty fail reason.
        if (!TextUtils.isEmpty(ipoRecordInfo.getFailReason())) {
            statusDetailTv.setText(ipoRecordInfo.getFailReason());
            statusDetailTv.setVisibility(View.VISIBLE);
        } else {
            statusDetailTv.setVisibility(View.GONE);
        }

        commissionValueTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(2, ipoRecordInfo.getHandlingFee()), currencySymbol));
        // The subscription amount excludes the handling fee. An applyAmount of 10100 with a fee of
        // 100 is formatted from 10000, while the total row in setupModeLayout uses the full
        // applyAmount.
        subscribeMoneyValueTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(2, ipoRecordInfo.getApplyAmount() - ipoRecordInfo.getHandlingFee()), currencySymbol));
        subscribeTimeLayout.setValue1(Utils.rebuildStringWithNoneEmpty(ipoRecordInfo.getCreateTime()));
        subscribeTypeLayout.setValue1(ipoRecordInfo.getApplyTypeName());
        stockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount), Utils.addCommaForNumStr(0, (double) ipoRecordInfo.getApplyQuantity())));
        // The same 16-character cut of the end time as on the ECM path.
        endTimeLayout.setValue1(Utils.rebuildStringWithNoneEmpty(ipoRecordInfo.getEndTime().length() >= 16 ? ipoRecordInfo.getEndTime().substring(0, 16) : ""));
        publishedTimeLayout.setValue1(Utils.rebuildStringWithNoneEmpty(ipoRecordInfo.getPublishTime()));

        switch (ipoRecordInfo.getRefundFlag()) {
            case 0:
                returnMoneyLayout.setValue1("--");
                break;
            case 1:
                returnMoneyLayout.setValue1(getResources().getString(R.string.waiting_for_return));
                break;
            case 2:
                if (ipoRecordInfo.getRefundAmount() == 0) {
                    returnMoneyLayout.setValue1("--");
                } else {
                    returnMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.num_unit),
                            Utils.addCommaForNumStr(2, ipoRecordInfo.getRefundAmount()), currencySymbol));
                }
                break;
        }

        int status = ipoRecordInfo.getStatus();
        int ipoStatus = ipoRecordInfo.getIpoStatus();

        // Change and revoke are offered only for status 1 or 20 with ipoStatus 1 and a channel
        // other than 2. The account flags then show or hide each button separately.
        if ((status == 1 || status == 20) && ipoStatus == 1 && ipoRecordInfo.getChannel() != 2) {
            changeAndRevocationLayout.setVisibility(View.VISIBLE);
            if (ipoRecordInfo.isAccountCanCancel()) {
                revocationTv.setVisibility(View.VISIBLE);
            } else {
                revocationTv.setVisibility(View.GONE);
            }

            if (ipoRecordInfo.isAccountCanModify()) {
                changeTv.setVisibility(View.VISIBLE);
            } else {
                changeTv.setVisibility(View.GONE);
            }

        } else {
            changeAndRevocationLayout.setVisibility(View.GONE);
        }

        // Unlike the ECM path, the allotted quantity is shown for status 7 or 8.
        if (status == 7 || status == 8) {
            holdStockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount),
                    Utils.addCommaForNumStr(0, (double) ipoRecordInfo.getAllottedQuantity())));
        } else {
            holdStockNumLayout.setValue1("--");
        }
    }

    /**
     * Fills the rows that depend on the subscription mode and toggles the financing and
     * compensatory rows. Modes "1" and "2" read ipoRecordInfo and return early when it is null.
     * Mode "3" reads no record, so bindEcmRecordInfo fills the ECM total row itself. Any other
     * code changes nothing. currencySymbol must already be set.
     */
    private void setupModeLayout(String modeCode) {
        switch (modeCode) {
            case "1":
                if (ipoRecordInfo == null) {
                    return;
                }
                financePropertyLayout.setVisibility(View.GONE);
                financeInterestAmountLayout.setVisibility(View.GONE);
                compensatoryLayout.setVisibility(View.GONE);
                modeLayout.setValue1(getResources().getString(R.string.open_subscribe));
                // For mode "1" the total row shows the full applyAmount with the deduction status
                // name.
                totalMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.sub_detail_total_momey_str),
                        Utils.addCommaForNumStr(2, ipoRecordInfo.getApplyAmount()), currencySymbol, ipoRecordInfo.getDeductStatusName()));
                break;
            case "2":
                if (ipoRecordInfo == null) {
                    return;
                }
                financePropertyLayout.setVisibility(View.VISIBLE);
                financeInterestAmountLayout.setVisibility(View.VISIBLE);
                compensatoryLayout.setVisibility(View.GONE);
                modeLayout.setValue1(getResources().getString(R.string.open_subscribe));
                cashUsedLayout.setValue1(String.format(getResources().getString(R.string.num_unit),
                        Utils.addCommaForNumStr(2, ipoRecordInfo.getCash()), currencySymbol));
                financeAmountLayout.setValue1(String.format(getResources().getString(R.string.num_unit),
                        Utils.addCommaForNumStr(2, ipoRecordInfo.getFinancingBalance()), currencySymbol));
                // The rate is multiplied by 100 before reBuildNum formats it to two places and a
                // literal percent sign is appended, so 0.035 is passed on as 3.5.
                financeRateLayout.setValue1(String.format("%s%%", Utils.reBuildNum(2, ipoRecordInfo.getInterestRate() * 100)));
                // The interest days reuse the num_unit format, with the day string as the unit.
                rateDaysLayout.setValue1(String.format(getResources().getString(R.string.num_unit),
                        ipoRecordInfo.getInterestDay() + "", getResources().getString(R.string.day)));
                // A cancelDeductInterest of 2 or 3 adds the detucted label to the financing
                // amount; every other value shows the amount and currency alone. The same field
                // picks the revoke confirmation text in onClick.
                if (ipoRecordInfo.getCancelDeductInterest() == 2 || ipoRecordInfo.getCancelDeductInterest() == 3) {
                    financeInterestAmountValueTv.setText(String.format(getResources().getString(R.string.sub_detail_total_momey_str),
                            Utils.addCommaForNumStr(2, ipoRecordInfo.getFinancingAmount()), currencySymbol, getResources().getString(R.string.detucted)));
                } else {
                    financeInterestAmountValueTv.setText(String.format(getResources().getString(R.string.num_unit),
                            Utils.addCommaForNumStr(2, ipoRecordInfo.getFinancingAmount()), currencySymbol));
                }
                // For financing, the total adds financingAmount to applyAmount: an applyAmount of
                // 10000 with a financingAmount of 50 is formatted from 10050.
                totalMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.sub_detail_total_momey_str),
                        Utils.addCommaForNumStr(2, ipoRecordInfo.getApplyAmount() + ipoRecordInfo.getFinancingAmount()), currencySymbol, ipoRecordInfo.getDeductStatusName()));
                break;
            case "3":
                // Mode "3" hides the financing and compensatory rows. loadEcmRecord may show the
                // compensatory row again once the reward reply arrives.
                modeLayout.setValue1(getResources().getString(R.string.international_ration));
                financePropertyLayout.setVisibility(View.GONE);
                financeInterestAmountLayout.setVisibility(View.GONE);
                compensatoryLayout.setVisibility(View.GONE);
                break;
        }
    }


    private void initTitleBar() {
        // The badge registered here is removed in onDestroy, and the right icon opens the message
        // center.
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        MessageHandler.getInstance().addBadge(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(view -> {
            onMessageClick(view);
        });

    }

    private void onMessageClick(View view) {
        MessageCenterActivity.openMessageCenter(this);
    }


    /**
     * Publishes the notice as the only item of marquee type 0, the same type that
     * loadProCancelGuide clears when the record does not call for the notice. An empty string
     * clears that type instead of adding an empty item.
     */
    private void showMarqueeNotice(String str) {
        //系统公告，内容见PRO-IPO4配置
        if (TextUtils.isEmpty(str)) {
            titleBar.getNotificationBar().removeMarqueeDataFromType(0);
            return;
        }
        MessageStrategy messageStrategy = new MessageStrategy();
        //点击后不关闭
        messageStrategy.setClickClose(0);
        //3、H5跳转链接
        messageStrategy.setClickResult(3);
        //专业投资者账户中心
        messageStrategy.setJumpPageUrl("fentaLor-goto://webview?url=" + HttpDomainPath.buildWebUrl(
                "/hqzx/market/pro-account-center.html?source=%s"));
        // The list holds a single message: its content is the config text and its strategy is the
        // click behaviour set above.
        List<MessageResponse.ResponseMessage> arrayList = new ArrayList<>();
        MessageResponse.ResponseMessage responseMessage = new MessageResponse.ResponseMessage();
        responseMessage.setContent(str);
        responseMessage.setMessageStrategy(messageStrategy);
        arrayList.add(responseMessage);
        titleBar.getNotificationBar().addMarqueeDatasList(arrayList, 0);

    }
}
