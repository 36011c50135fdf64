/*
 * Runs the subscription screen for one new share offering. The offering id comes from the intent,
 * or from an HK or US record passed in it, and the loaded offering info decides the branch. An
 * "hk" offering uses the public layout with cash ("1") or financing ("2") subscription: the loaded
 * capital account feeds the quantity picker, and the own-cash input keeps financed amount,
 * interest, total and warnings in step. A "us" offering loads ECM order info and the account, then
 * hands them to UsInternationalSubView, which reports back through setSubBtnEnabled and
 * setSpannableMoney. View tags carry shared state: the selected charge, the financed amount and
 * the last rendered charge. The submit button is wired only after an account response, and a
 * passed-in record turns submission into a modification.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.ApplyIpoResult;
import com.fentalor.stock.module.quote.api.bean.BannerData;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.api.bean.IpoRecordInfo;
import com.fentalor.stock.module.quote.api.bean.ModifyIpoResult;
import com.fentalor.stock.module.quote.api.response.BannerResponse;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.quote.market.view.SubscribePopupWindow;
import com.fentalor.stock.module.quote.market.view.UsInternationalSubView;
import com.fentalor.stock.module.trade.api.response.ConfigListResponse;
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.DecimalTextWatcher;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.banner.BannerDefaults;
import com.fentalor.stock.views.banner.CustomBanner;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.basic.utils.DoubleArithUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import observer.ResponseObserver;
import ui.clicks.RxViewClicks;
import app.message.MessageHandler;

/**
 * Acts as listener for both radio groups (subscription type and offering mode), for every
 * clickable view wired in bindListeners and for the US sub-view's callbacks, so every user action
 * routes through the handlers below.
 */
public class NewStockSubscribeActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, UsInternationalSubView.EcmSubViewListener {

    /**
     * US application record from the intent; when present its apply id is used to modify instead
     * of apply, and its total amount is added back to the available money.
     */
    private ECMRecordInfo ecmRecord;
    /**
     * HK application record from the intent; when present it locks the subscription type,
     * preselects its quantity, prefills own cash, adds its committed money to the available
     * balance and makes submission a modification.
     */
    private IpoRecordInfo ipoRecord;
    private TitleBar titleBar;

    /**
     * Its tag holds the QtyAndCharge last rendered by showTotalFee, which the quantity picker and
     * the balance dialog read back.
     */
    private TextView subscribeFeeTv;
    private TextView subscribeButton;
    private CustomBanner banner;

    private RadioButton publicRadio;
    private RadioButton internationalRadio;
    private RadioGroup modeRadioGroup;
    private RelativeLayout subModeLayout;

    private UsInternationalSubView usSubView;
    private View publicModeLayout;
    private TextView stockNameTv;
    private TextView stockCodeTv;
    /**
     * Its tag holds the selected IpoInfo.QtyAndCharge; it is null until refreshIpoDetails or
     * onChargeSelected sets it, and every fee and financing calculation reads it from here.
     */
    private TextView subscribeMoneyTv;
    private TextView amountKeyTv;
    private TextView commissionOriginalTv;
    private TextView commissionDiscountTv;
    private TextView availValueTv;
    private LinearLayout availLayout;
    private TextView goRechargeTv;
    private CheckBox agreementCheck;
    private TextView agreementTv;

    private TextView tipsTv;
    private View riskTipsLayout;

    private TextView financeAmountValueTv;
    private TextView financeUnitTv;
    private TextView financeRateTv;
    private TextView financeRateValueTv;
    private TextView financeDayTv;
    private TextView financeInterestValueTv;
    private ImageView faqIcon1, faqIcon2, faqIcon3, faqIcon4;


    private View tipsLayout;
    private TextView tipsCrashTv;
    private TextView subModeTipsTv;
    private TextView crashUnitTv;
    /**
     * Own-cash input for financing; its tag holds the financed amount as a Double, rewritten by
     * FinanceAmountWatcher, onChargeSelected and refreshIpoDetails and read as a Double cast in
     * several places.
     */
    private EditText amountEdit;
    private RadioGroup subscriptRadioGroup;
    private RadioButton crashRadio;
    private RadioButton financeRadio;
    private View financePropertyLayout;
    private View crashUseLayout;
    private TextView getMoreAboutTv;
    /**
     * Same list instance handed to the banner in setupBanner; updateBanners refills it in place
     * and then notifies the banner.
     */
    private List bannerList = new ArrayList();
    /**
     * 0 for an HK public offering, 1 for a US international one; set only by setupTradeMode.
     */
    private int tradeMode;
    private IpoInfo ipoInfo;
    private EcmInfo ecmInfo;
    private CaptitalAccountInfo accountInfo;
    private String ipoId;
    /**
     * Currency label used in every amount text; it comes from the IPO money type for HK
     * (setupHkModes) or the ECM money type for US (fillEcmView) and is null until one of them
     * runs.
     */
    private String currencyUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_subscribe;
    }

    /**
     * Resolves the offering id before any view work: the "ipoID" extra wins, then the HK record's
     * id, then the US record's id.
     */
    @Override
    protected void initBaseData() {
        super.initBaseData();
        Intent intent = getIntent();
        ipoId = intent.getStringExtra("ipoID");
        ipoRecord = (IpoRecordInfo) intent.getSerializableExtra("ipoRecordInfo");
        ecmRecord = (ECMRecordInfo) intent.getSerializableExtra("ecmRecordInfo");
        if (TextUtils.isEmpty(ipoId) && ipoRecord != null) {
            ipoId = ipoRecord.getIpoId();
        }

        if (TextUtils.isEmpty(ipoId) && ecmRecord != null) {
            ipoId = ecmRecord.getIpoId();
        }

        // Every request below is keyed on this id, so with none the screen closes.
        if (TextUtils.isEmpty(ipoId)) {
            this.finish();
        }
    }

    /**
     * Binds views, then wires listeners, then starts the banner and offering requests; the
     * responses drive everything else on the screen.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        setupTitleBar();
        subscribeFeeTv = findViewById(R.id.tv_1);
        subscribeButton = findViewById(R.id.tv_subscribe_now);
        banner = findViewById(R.id.banner);
        subModeLayout = findViewById(R.id.mSubModeLayout);
        modeRadioGroup = findViewById(R.id.mModeRadioGroup);
        publicRadio = findViewById(R.id.mPublicRb);
        internationalRadio = findViewById(R.id.mInternationalRb);
        subModeTipsTv = findViewById(R.id.mSubModeTipsTv);

        publicModeLayout = findViewById(R.id.mPublicModeLayout);
        usSubView = findViewById(R.id.mInternationalModeLayout);
        usSubView.setmIEcmSubView(this);
        stockNameTv = publicModeLayout.findViewById(R.id.stock_name_tv);
        stockCodeTv = publicModeLayout.findViewById(R.id.stock_code_tv);
        subscribeMoneyTv = publicModeLayout.findViewById(R.id.tv_subscribe_money_value);
        amountKeyTv = publicModeLayout.findViewById(R.id.mSubAmountKeyTv);
        commissionOriginalTv = publicModeLayout.findViewById(R.id.tv_commission_charge_original);
        commissionDiscountTv = publicModeLayout.findViewById(R.id.tv_commission_charge_discount);
        availValueTv = publicModeLayout.findViewById(R.id.tv_avail_value);
        availLayout = publicModeLayout.findViewById(R.id.ll_avail);
        goRechargeTv = publicModeLayout.findViewById(R.id.tv_go_recharge);
        agreementCheck = publicModeLayout.findViewById(R.id.checkbox_agreement);
        agreementTv = publicModeLayout.findViewById(R.id.tv_agreement);
        tipsTv = publicModeLayout.findViewById(R.id.mTipsTv);
        riskTipsLayout = publicModeLayout.findViewById(R.id.mTipsLayout);
        // The agreement starts checked; unchecking it blocks public-mode submission in onClick.
        agreementCheck.setChecked(true);

        financeAmountValueTv = publicModeLayout.findViewById(R.id.mFinanceAmountValueTv);
        financeUnitTv = publicModeLayout.findViewById(R.id.mFinanceAmountUnitTv);
        financeRateTv = publicModeLayout.findViewById(R.id.mFinanceRateTv);
        financeRateValueTv = publicModeLayout.findViewById(R.id.mFinanceInterestRateValueTv);
        financeDayTv = publicModeLayout.findViewById(R.id.mFinanceDayValueTv);
        financeInterestValueTv = publicModeLayout.findViewById(R.id.mFinanceInterestValueTv);
        faqIcon1 = publicModeLayout.findViewById(R.id.mFQAImage_1);
        faqIcon2 = publicModeLayout.findViewById(R.id.mFQAImage_2);
        faqIcon3 = publicModeLayout.findViewById(R.id.mFQAImage_3);
        faqIcon4 = publicModeLayout.findViewById(R.id.mFQAImage_4);


        tipsLayout = publicModeLayout.findViewById(R.id.tips_layout);
        tipsCrashTv = publicModeLayout.findViewById(R.id.mTipsCrashNotEnoughTv);
        crashUnitTv = publicModeLayout.findViewById(R.id.tv_crash_use_unit);
        amountEdit = publicModeLayout.findViewById(R.id.et_crash_use);
        subscriptRadioGroup = publicModeLayout.findViewById(R.id.mSubscriptRadioGroup);
        crashRadio = publicModeLayout.findViewById(R.id.mCrashRb);
        financeRadio = publicModeLayout.findViewById(R.id.mFinanceRb);
        financePropertyLayout = publicModeLayout.findViewById(R.id.finance_property_layout);
        crashUseLayout = publicModeLayout.findViewById(R.id.mCrashUseLayout);
        getMoreAboutTv = publicModeLayout.findViewById(R.id.mGetMoreAboutTv);
        // The filter holds no state, so one instance serves both the HK own-cash field and the US
        // amount field.
        amountEdit.setFilters(new InputFilter[]{amountInputFilter});
        EditText usSubAmountEdit = usSubView.findViewById(R.id.ecm_sub_money);
        usSubAmountEdit.setFilters(new InputFilter[]{amountInputFilter});
        // Height is fixed before the banner gets its pages so the first layout already uses it.
        adjustBannerHeight();
        bindListeners();
        setupBanner();
        loadBanners();
        // Loading the offering info starts the chain that sets mode, currency, charges and
        // account.
        loadIpoInfo();
    }

    private void setupTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        // The badge added here is removed in onDestroy.
        MessageHandler.getInstance().addBadge(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(view -> openMessageCenter(view));
    }

    private void openMessageCenter(View view) {
        MessageCenterActivity.openMessageCenter(NewStockSubscribeActivity.this);
    }


    /**
     * Banner height is a quarter of the screen width minus the side margins.
     */
    private void adjustBannerHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Example: a 1080 px wide window with a 16 px margin gives 1080 − 32 = 1048, and the
        // banner becomes 1048 / 4 = 262 px tall; the cast to int drops any fraction.
        int windowScreenWidth = (int) (UIUtil.getWindowScreenWidth(this) - getResources().getDimension(R.dimen.common_margin) * 2);

        params.height = windowScreenWidth / 4;
        banner.setLayoutParams(params);
    }

    private void setupBanner() {
        // The factory and bannerList are given once; later data arrives through updateBanners,
        // which mutates the same list and notifies.
        banner.setPages(new CustomBanner.BannerPageFactory() {
            @Override
            public float getPageScale(int pageIndex) {
                // Here this is the anonymous factory, not the activity, so the defaults are asked
                // about the factory.
                return BannerDefaults.getPageScale(this, pageIndex);
            }

            @Override
            public boolean isLoopEnabled() {
                return BannerDefaults.isLoopEnabled(this);
            }

            @Override
            public View createView(Context context, int index) {
                return LayoutInflater.from(context).inflate(R.layout.item_info_banner, null);
            }

            @Override
            public void bindView(Context context, View view, int position, Object data) {
                bindBannerView(context, view, position, (BannerData) data);
            }

            private void bindBannerView(Context context, View view, int position, BannerData data) {
                ImageView imageView = view.findViewById(R.id.banner_image_iv);
                View mBannerDesLayout = view.findViewById(R.id.mBannerDesLayout);
                // The description row is hidden for every page; only the picture is shown.
                mBannerDesLayout.setVisibility(View.GONE);
                // A null item loads no image, so the page keeps whatever the inflated layout
                // shows.
                if (data != null) {
                    GlideUtil.loadUrlWithFallback(
                            NewStockSubscribeActivity.this,
                            data.getPictureUrl(),
                            UIUtil.dip2px(4.0F),
                            R.drawable.banner_placeholder_4_1,
                            imageView
                    );
                }
            }
        }, bannerList);

        banner.setOnPageStateChangeListener(new CustomBanner.BannerPageChangeListener() {
            @Override
            public void onPageClick(int position, Object data) {
                jumpToBanner(position, (BannerData) data);
            }

            @Override
            public void onPageSelected(int position, Object data) {
                onBannerPageChanged(position, (BannerData) data);
            }

            private void jumpToBanner(int pos, BannerData data) {
                // The banner's jump type, step url and news id decide where the tap leads.
                StockUiUtils.jumpBanner(NewStockSubscribeActivity.this, data.getNewsJumpType(), data.getStepUrl(), data.getNewsId());
            }

            private void onBannerPageChanged(int pos, BannerData data) {
            }
        });

        // Auto-turning every 5000 ms starts before any data arrives; updateBanners stops it again
        // when only one item comes back.
        banner.startTurning(5000L);
    }

    private void loadBanners() {

        // A successful response replaces the banner list and an error hides the banner; a response
        // that is not a success leaves it unchanged.
        new IPOLoader().getBanner(18)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<BannerData> bannerDataList = ((BannerResponse) response.getData()).getBannerList();
                            updateBanners(bannerDataList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        banner.setVisibility(View.GONE);
                    }
                });
    }

    private void updateBanners(List<BannerData> bannerList) {
        // Null or empty data hides the banner rather than showing an empty carousel.
        if (bannerList == null || bannerList.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);
        // A single page cannot turn or swipe, so turning stops, scrolling is off and the indicator
        // is removed; two or more restore all three.
        if (bannerList.size() == 1) {
            banner.stopTurning();
            banner.setScroll(false);
            banner.setIndicatorStyle(CustomBanner.IndicatorStyle.NONE);
        } else {
            banner.startTurning(5000L);
            banner.setScroll(true);
            banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        }
        banner.notifyDataSetChanged();
    }

    private void bindListeners() {
        // Both radio groups report to onCheckedChanged, which tells them apart by button id. The
        // subscribe button is not wired here; it gets its listener only after an account response.
        modeRadioGroup.setOnCheckedChangeListener(this);
        goRechargeTv.setOnClickListener(this);
        agreementTv.setOnClickListener(this);
        faqIcon1.setOnClickListener(this);
        faqIcon2.setOnClickListener(this);
        faqIcon3.setOnClickListener(this);
        faqIcon4.setOnClickListener(this);

        subscriptRadioGroup.setOnCheckedChangeListener(this);

        // Each edit of the own-cash field recalculates financing values through
        // FinanceAmountWatcher.
        amountEdit.addTextChangedListener(new FinanceAmountWatcher(0, Integer.MAX_VALUE, amountEdit));

        // Derives the effective financing ratio from the financed-amount text. Example: financed
        // 90,000 against an applied amount of 100,000 shows 90,000 × 100 / 100,000 = "90.00%".
        financeAmountValueTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString().trim();
                // Text that is not a number leaves the ratio label as it was.
                if (Utils.isDouble(money)) {
                    double interest = Double.valueOf(s.toString().trim());
                    if (interest > 0) {
                        financeRateTv.setVisibility(View.VISIBLE);
                        // Without a selected charge the label is made visible but its text is not
                        // updated.
                        if (subscribeMoneyTv.getTag() != null) {
                            double fund = ((IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag()).getApplied_amount();
                            financeRateTv.setText(
                                    String.format(
                                            getResources().getString(R.string.finance_real_rate),
                                            Utils.reBuildNum(2, ((interest * 100) / fund)) + "%"
                                    )
                            );
                        }
                    } else {
                        financeRateTv.setVisibility(View.GONE);
                    }
                }
            }
        });

        getMoreAboutTv.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.mCrashRb) {
            onSubscribeTypeChanged("1");
            refreshAvailableCash();
        } else if (checkedId == R.id.mFinanceRb) {
            onSubscribeTypeChanged("2");
            refreshAvailableCash();
        } else if (checkedId == R.id.mPublicRb) {
            onModeChanged(1);
        } else if (checkedId == R.id.mInternationalRb) {
            onModeChanged(2);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_go_recharge) {
            // Opens the deposit web page titled with the deposit string.
            CommonWebViewActivity.start(this, getString(R.string.op_deposit), HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/"));
        } else if (i == R.id.tv_agreement) {
            CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR0101"));
        } else if (i == R.id.tv_subscribe_now) {
            // International mode lets the US sub-view validate first. A true result copies the
            // typed amount into ecmInfo and ecmRecord before any request. The risk confirm, and
            // the submission behind it, appears only when ecmInfo's exchange type is 5.
            if (internationalRadio.isChecked()) {
                boolean enabled = usSubView.onSubNowTvClick(subscribeButton);
                if (enabled) {
                    EditText subUsMoneyEt = usSubView.findViewById(R.id.ecm_sub_money);
                    if (this.ecmInfo != null) {
                        this.ecmInfo.setSubMoney(subUsMoneyEt.getText().toString().trim());
                    }
                    if (this.ecmRecord != null) {
                        this.ecmRecord.setSubMoney(subUsMoneyEt.getText().toString().trim());
                    }
                    if (usSubView != null && this.ecmInfo != null && this.ecmInfo.getExchangeType() == 5) {
                        Tip.showConfirmDialog(this, getString(R.string.usStock_subs_risk_tip), getString(R.string.usStock_subs_risk_message), getString(R.string.continue_subscribe), new Tip.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // With a trade password already set, the request goes out at once;
                                // otherwise the password setup dialog runs first and repeats the
                                // same apply-or-modify choice in onSuccess.
                                if (SingleManager.getUserInfo().isTradePassword()) {
                                    // An applied offering is modified through the record the
                                    // intent brought; opened without one (a link), the new
                                    // application stands for the old.
                                    if (ipoInfo.getApplied() && ecmRecord != null) {
                                        usSubView.postEcmModify(ecmRecord.getApplyId(), ecmInfo.getDefineName(), true);
                                    } else {
                                        usSubView.postEcmApply(ecmInfo.getEcmId(), ecmInfo.getDefineName(), true);
                                    }
                                } else {
                                    UserUtil.createSetTradePwdDialogWithIdentify(NewStockSubscribeActivity.this, new UserUtil.TradePwdCallback() {
                                        @Override
                                        public void onSuccess() {
                                            if (ipoInfo.getApplied() && ecmRecord != null) {
                                                usSubView.postEcmModify(ecmRecord.getApplyId(), ecmInfo.getDefineName(), true);
                                            } else {
                                                usSubView.postEcmApply(ecmInfo.getEcmId(), ecmInfo.getDefineName(), true);
                                            }
                                        }

                                        @Override
                                        public void onFailed(int pwdSetStatus, String msg) {

                                        }

                                        @Override
                                        public void onSuccessResponse(BaseResponse response) {
                                            UserCallbackUtils.onResponse(this, response);
                                        }

                                        @Override
                                        public boolean shouldShowErrorTip() {
                                            return true;
                                        }

                                        @Override
                                        public void onBioUnlock(YXDialog dialog) {
                                            UserCallbackUtils.onDialogShow(this, dialog);
                                        }

                                        @Override
                                        public boolean isBioUnlockVisible() {
                                            return UserCallbackUtils.isLoginRequired(this);
                                        }

                                        @Override
                                        public boolean isForgetPasswordVisible() {
                                            return UserCallbackUtils.canRetry(this);
                                        }
                                    });
                                }
                            }
                        }, getString(R.string.cancel), new Tip.CancelListener() {
                            @Override
                            public void onCancel() {
                                //do nothing
                            }
                        }, false);
                    }
                }
                // Returns so the public-mode checks below never run in international mode.
                return;
            }
            // Public-mode submission needs the agreement checked.
            if (!agreementCheck.isChecked()) {
                Tip.showShortMessageRes(R.string.apply_statement);
                return;
            }

            // Without a selected quantity there is nothing to submit, so the tap is ignored.
            if (subscribeMoneyTv.getTag() == null) {
                return;
            }

            if (SingleManager.getUserInfo().isTradePassword()) {
                // A record from the intent means the user is changing an existing HK application,
                // so modify instead of apply.
                if (ipoRecord == null) {
                    submitApply();
                } else {
                    submitModifyApply();
                }
            } else {
                UserUtil.createSetTradePwdDialogWithIdentify(this, new UserUtil.TradePwdCallback() {
                    @Override
                    public void onSuccess() {
                        if (ipoRecord == null) {
                            submitApply();
                        } else {
                            submitModifyApply();
                        }
                    }

                    @Override
                    public void onFailed(int status, String msg) {

                    }

                    @Override
                    public void onSuccessResponse(BaseResponse response) {
                        UserCallbackUtils.onResponse(this, response);
                    }

                    @Override
                    public boolean shouldShowErrorTip() {
                        return true;
                    }

                    @Override
                    public void onBioUnlock(YXDialog dialog) {
                        UserCallbackUtils.onDialogShow(this, dialog);
                    }

                    @Override
                    public boolean isBioUnlockVisible() {
                        return UserCallbackUtils.isLoginRequired(this);
                    }

                    @Override
                    public boolean isForgetPasswordVisible() {
                        return UserCallbackUtils.canRetry(this);
                    }
                });

            }

        } else if (i == R.id.mFQAImage_1 || i == R.id.mFQAImage_2 || i == R.id.mFQAImage_3 || i == R.id.mFQAImage_4) {
            // All four help icons open the same explanation dialog, which closes from its confirm
            // button.
            YXDialog dialog = Tip.createDialog(this, R.layout.finance_specification_dialog_layout, false);
            TextView confirmTv = dialog.findViewById(R.id.mConfirmTv);
            confirmTv.setOnClickListener(v -> {
                dialog.dismiss();
            });

        } else if (i == R.id.mGetMoreAboutTv) {
            // The help link depends on the subscription type; with neither radio checked nothing
            // opens.
            if (crashRadio.isChecked()) {
                CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=XY020"));
            } else if (financeRadio.isChecked()) {
                CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=XY019"));
            }
        }
    }

    /**
     * Switches between cash ("1") and financing ("2") subscription.
     *
     * @param type
     */
    private void onSubscribeTypeChanged(String type) {
        // Tips and button state are refreshed from the current input before the input is cleared.
        // Clearing it runs FinanceAmountWatcher synchronously, so the amountEdit tag read in case
        // "2" already reflects the empty field.
        if (accountInfo != null) {
            String amount = amountEdit.getText().toString().trim();
            // ipoInfo is read here without the null check that guards the next block.
            showAmountTips(amount, ipoInfo.getFinancingMultiple());
            refreshSubmitEnabled();
        }
        if (ipoInfo != null) {
            refreshRiskTips();
            amountEdit.setText("");
        }
        switch (type) {
            case "1":
                // Cash mode hides the first help icon, the own-cash row and the financing details
                // and shows the dividers; the total uses zero interest.
                faqIcon1.setVisibility(View.GONE);
                publicModeLayout.findViewById(R.id.label_mFQAImage_1).setVisibility(View.GONE);
                crashUseLayout.setVisibility(View.GONE);
                financePropertyLayout.setVisibility(View.GONE);
                publicModeLayout.findViewById(R.id.divider_2).setVisibility(View.VISIBLE);
                publicModeLayout.findViewById(R.id.divider_3).setVisibility(View.VISIBLE);
                if (ipoInfo != null) {
                    showBookingFee("1");
                    showTotalFee("1", (IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag(), 0);
                }
                getMoreAboutTv.setVisibility(View.GONE);
                break;
            case "2":
                // Financing mode shows the own-cash row and financing details and hides the
                // dividers, and the total includes the current financed amount.
                faqIcon1.setVisibility(View.VISIBLE);
                publicModeLayout.findViewById(R.id.label_mFQAImage_1).setVisibility(View.VISIBLE);
                crashUseLayout.setVisibility(View.VISIBLE);
                financePropertyLayout.setVisibility(View.VISIBLE);
                publicModeLayout.findViewById(R.id.divider_2).setVisibility(View.INVISIBLE);
                publicModeLayout.findViewById(R.id.divider_3).setVisibility(View.INVISIBLE);
                if (ipoInfo != null) {
                    showBookingFee("2");
                    showTotalFee("2", (IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag(), (Double) amountEdit.getTag());
                }
                getMoreAboutTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows subscription amount plus fee and, when financing, the financing interest.
     */
    private void showTotalFee(String type, IpoInfo.QtyAndCharge qtyAndCharge, double interest) {

        // Nothing is rendered until both the offering info and a selected charge exist.
        if (ipoInfo == null) {
            return;
        }

        if (qtyAndCharge == null) {
            return;
        }

        // Total = applied amount + fee + interest, with the booking fee and no interest for "1"
        // and the financing fee plus interest for "2". Example: applied 10,000, financing fee 100,
        // financed 9,000 at 3.5% for 7 days gives interest 9,000 × 0.035 × 7 / 365 ≈ 6.04, so the
        // total is 10,106.04.
        double fee = type.equals("1") ? ipoInfo.getBookingFee() : ipoInfo.getFinancingFee();
        double inter = type.equals("1") ? 0 : calcFinanceInterest(interest, ipoInfo.getInterestRate());
        double total = qtyAndCharge.getApplied_amount() + fee + inter;
        String money = String.format(getResources().getString(R.string.total_subscribe_fee), Utils.addCommaForNumStr(2, total), currencyUnit);

        int index = money.indexOf(".");
        SpannableString ss = new SpannableString(money);
        // The sizes depend on positions in the formatted text: up to the first space 12sp, from
        // there to the decimal point 20sp, the point and two digits 16sp, the rest 12sp. Without a
        // point the text gets no spans.
        if (index != -1) {
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_default_text_color)), 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0, money.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), money.indexOf(" "), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_16)), index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), index + 3, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        subscribeFeeTv.setText(ss);
        // The charge stored here is what the quantity picker and the balance dialog later read.
        subscribeFeeTv.setTag(qtyAndCharge);
    }

    /**
     * Amount input: at most 9 integer digits and 2 decimals; a leading "." becomes "0.".
     */
    private InputFilter amountInputFilter = new InputFilter() {

        // Returning null accepts the typed text and returning "" rejects it; only the field's
        // current content and the cursor position are checked.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned destSpan, int destStart, int destEnd) {
            // Typing "." into an empty field inserts "0." instead.
            if (destSpan.length() == 0 && source.equals(".")) {
                return "0.";
            }
            if (destSpan.toString().contains(".")) {
                // split drops trailing empty parts, so "123." yields one part and goes to the
                // second branch, while "123.4" yields two.
                String[] split = destSpan.toString().split("\\.");
                if (split.length > 1) {
                    // Example: with "123.45" in the field, a digit typed after the point is
                    // rejected because two decimals are already there.
                    if (split[1].length() >= 2 && destStart > destSpan.toString().indexOf(".")) {
                        return "";
                    }
                    // With nine digits before the point, typing at or before the point is rejected
                    // while the decimals stay editable.
                    if (split[0].length() >= 9 && destStart <= destSpan.toString().indexOf(".")) {
                        return "";
                    }
                } else if (split.length == 1) {
                    // [0-9]+.
                    if (split[0].length() >= 9 && destStart <= destSpan.toString().indexOf(".")) {
                        return "";
                    }
                }
            } else {
                // Without a point, a tenth integer digit is rejected; a "." is still allowed, so
                // "123456789" can become "123456789.".
                if (destSpan.length() >= 9 && !source.equals(".")) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Switches between public (1) and international (2) offering.
     *
     * @param mode
     */
    private void onModeChanged(int mode) {

        // The listener fires after the new radio is checked, so the enablement check already sees
        // the new mode.
        refreshSubmitEnabled();

        if (mode == 1) {
            publicModeLayout.setVisibility(View.VISIBLE);
            usSubView.setVisibility(View.GONE);
            // Returning to public mode redraws the total for whichever subscription type is
            // checked, because international mode writes its own text into the same view.
            if (ipoInfo != null) {
                if (crashRadio.isChecked()) {
                    showTotalFee("1", (IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag(), 0);
                } else if (financeRadio.isChecked()) {
                    showTotalFee("2", (IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag(), (Double) amountEdit.getTag());
                }
            }
        } else if (mode == 2) {
            publicModeLayout.setVisibility(View.GONE);
            usSubView.setVisibility(View.VISIBLE);
            // International mode asks the sub-view to format its typed amount with the ECM fee and
            // routes it through setSpannableMoney, which writes only while international is
            // checked.
            if (this.ecmInfo != null) {
                EditText subUSMoneyEt = usSubView.findViewById(R.id.ecm_sub_money);
                SpannableString subUSSpannableString = usSubView.getMoneySpannableString(subUSMoneyEt.getText().toString().trim(), ecmInfo.getEcmFee());
                this.setSpannableMoney(subUSSpannableString);
            }
        }
    }

    private void setupTradeMode() {
        // "us" always takes mode 1. "hk" takes mode 0 only if cash or financing is supported and
        // remaining time is above zero. Anything else closes the screen.
        if (ipoInfo == null) {
            return;
        }
        if ("us".equalsIgnoreCase(ipoInfo.getExchangeType())) {
            tradeMode = 1;
        } else if ("hk".equalsIgnoreCase(ipoInfo.getExchangeType()) && (ipoInfo.isSupportCash() || ipoInfo.isSupportFinance()) && ipoInfo.getIpoRemainingTime() > 0) {
            tradeMode = 0;
        } else {
            finish();
            return;
        }

        switch (tradeMode) {
            case 0:
                // Checking the radio fires onCheckedChanged, which shows the matching layout; only
                // one mode is offered, so its background and padding are cleared.
                publicRadio.setChecked(true);
                publicRadio.setVisibility(View.VISIBLE);
                publicRadio.setBackground(null);
                publicRadio.setPadding(0, 0, 0,0);
                internationalRadio.setVisibility(View.GONE);
                titleBar.setTitle(this.getString(R.string.open_subscribe));
                break;
            case 1:
                // The US case shows only the international option and titles the screen for
                // international subscription.
                internationalRadio.setChecked(true);
                publicRadio.setVisibility(View.GONE);
                internationalRadio.setVisibility(View.VISIBLE);
                internationalRadio.setBackground(null);
                titleBar.setTitle(this.getString(R.string.international_ration));
                break;
        }
    }

    private void loadIpoInfo() {
        Map<String, String> map = new HashMap<>();
        // The offering id is the only request parameter.
        map.put("ipoId", ipoId);
        new IPOLoader().getIPOInfo(map).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                YXLog.e(NewStockSubscribeActivity.this.TAG, e.toString());

                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (!baseResponse.isSuccess()) {
                    return;
                }
                // setupTradeMode must run first: setupHkModes and loadEcmInfoForUs each return
                // early unless their radio was made visible there.
                ipoInfo = (IpoInfo) baseResponse.getData();
                setupTradeMode();
                if ("hk".equalsIgnoreCase(ipoInfo.getExchangeType())) {
                    setupHkModes();
                } else if ("us".equalsIgnoreCase(ipoInfo.getExchangeType())) {
                    loadEcmInfoForUs();
                } else {
                    // An exchange type that is neither "hk" nor "us" hides the whole screen
                    // content.
                    findViewById(R.id.activity_stock_subscribe_root_layout).setVisibility(View.GONE);
                }
                // A financing account diff of 1 for a user who is not a pro user fetches one
                // system config whose content becomes the title bar marquee.
                if (ipoInfo.getFinancingAccountDiff() == 1 &&
                        !SingleManager.getUserInfo().isProUser()) {
                    List<String> codes = new ArrayList<>();
                    codes.add("PRO-IPO3");
                    loadSystemConfigs(codes);
                }
            }


        });
    }

    private void loadEcmInfoForUs() {
        // Runs only once setupTradeMode has shown the international option.
        if (internationalRadio.getVisibility() != View.VISIBLE || ipoInfo == null) {
            return;
        }
        if ("us".equalsIgnoreCase(ipoInfo.getExchangeType())) {
            loadEcmOrderInfo();
        }
    }

    private void loadEcmOrderInfo() {
        if (TextUtils.isEmpty(ipoId)) {
            return;
        }
        // The same offering id is used as the ECM order key; a failure is only logged and leaves
        // ecmInfo null.
        new IPOLoader().getEcmOrderInfo(ipoId).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YXLog.e(NewStockSubscribeActivity.this.TAG, e.toString());
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    // The ECM info sets the money type for the account request that follows.
                    ecmInfo = (EcmInfo) baseResponse.getData();
                    loadCapitalAccountForEcm();
                }
            }
        });

    }

    private void loadCapitalAccountForEcm() {
        if (this.ecmInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap();
        // The account request is made in the ECM's money type.
        params.put("moneyType", "" + this.ecmInfo.getMoneyType());
        new IPOLoader().fetchCapitalAccountInfo(params).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    accountInfo = (CaptitalAccountInfo) baseResponse.getData();
                    // Available money, including any amount already committed on a passed-in US
                    // record, is pushed into ecmInfo before the sub-view renders it.
                    ecmInfo.setAvaiableUseMoney(getAvailableMoney());
                    fillEcmView();
                    // The subscribe button becomes clickable only from here on for US offerings.
                    subscribeButton.setOnClickListener(NewStockSubscribeActivity.this);
                    refreshSubmitEnabled();
                } else {
                    Tip.showShortMessage(baseResponse.getMsg());
                }
            }
        });


    }


    /**
     * Sets up cash / financing options for a Hong Kong IPO, taking an existing record into account.
     */
    private void setupHkModes() {
        // Runs only for HK offerings, after setupTradeMode has shown the public option.
        if (publicRadio.getVisibility() != View.VISIBLE) {
            return;
        }
        if (ipoInfo == null || !"hk".equalsIgnoreCase(ipoInfo.getExchangeType())) {
            return;
        }
        // The currency unit for HK comes from the IPO's money type, as fillEcmView takes the ECM's for US.
        currencyUnit = StockUiUtils.getCurrencyName(this, Integer.parseInt(ipoInfo.getMoneyType()));
        // With no record, cash is the default. Financing is hidden when the offering does not
        // support it or when isFinanceOpen returns true, that is, when the server time is at or
        // past the financing end time or the times cannot be parsed.
        if (ipoRecord == null) {
            crashRadio.setChecked(true);
            if (!ipoInfo.isSupportFinance() || isFinanceOpen(
                    ipoInfo.getFinancingEndTime(),
                    ipoInfo.getServerTime()
            )) {
                financeRadio.setVisibility(View.GONE);
                // With a single option left, cash's background and radio drawable are removed.
                crashRadio.setBackground(null);
                crashRadio.setButtonDrawable(null);
            }
        } else {
            // An existing record keeps its subscription type: only that option stays visible,
            // stripped of its radio styling. Checking financing here clears the own-cash field
            // through onSubscribeTypeChanged, so refreshIpoDetails must come after to prefill it
            // from the record.
            if (ipoRecord.getApplyType() == Integer.valueOf("1")) {
                crashRadio.setChecked(true);
                financeRadio.setVisibility(View.GONE);
                crashRadio.setBackground(null);
                crashRadio.setButtonDrawable(null);
            } else if (ipoRecord.getApplyType() == Integer.valueOf("2")) {
                financeRadio.setBackground(null);
                financeRadio.setButtonDrawable(null);
                financeRadio.setChecked(true);
                crashRadio.setVisibility(View.GONE);
            }
        }
        // Details are filled before the account request so the charge tag is set when the account
        // response computes tips and enablement.
        refreshIpoDetails();
        loadCapitalAccount();
    }

    /**
     * Called from setupHkModes and again from onResume whenever offering info exists; each success
     * rebinds the submit button and registers another click stream on the quantity view.
     */
    private void loadCapitalAccount() {

        Map<String, String> params = new HashMap();
        // The account is requested in the offering's money type.
        params.put("moneyType", "" + ipoInfo.getMoneyType());
        new IPOLoader().fetchCapitalAccountInfo(params).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    accountInfo = (CaptitalAccountInfo) baseResponse.getData();
                    refreshAvailableCash();
                    subscribeButton.setOnClickListener(NewStockSubscribeActivity.this);
                    // The quantity view opens the picker, and throttleFirst lets through only the
                    // first tap in each 500 ms window.
                    RxViewClicks.clicks(subscribeMoneyTv)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new NextObserver<Unit>() {
                                @Override
                                public void onNext(Unit clickEvent) {
                                    // The picker is not shown when the offering has no quantity
                                    // options.
                                    if (ipoInfo.getQtyAndCharges() == null || ipoInfo.getQtyAndCharges().size() <= 0) {
                                        return;
                                    }
                                    showChargePicker();
                                }
                            });
                    // The tips and enablement depend on accountInfo, so they are refreshed once it
                    // arrives.
                    showAmountTips(amountEdit.getText().toString().trim(), ipoInfo.getFinancingMultiple());
                    refreshSubmitEnabled();
                    // For US offerings the sub-view's available-money text is refreshed too; HK
                    // offerings stop here.
                    if (ecmInfo == null) {
                        return;
                    }
                    ecmInfo.setAvaiableUseMoney(getAvailableMoney());
                    usSubView.updateAvailableMoneyText(ecmInfo.getAvaiableUseMoney());
                } else {
                    Tip.showShortMessage(baseResponse.getMsg());
                }
            }
        });

    }

    private void refreshSubmitEnabled() {
        // International mode defers to the sub-view's own rule.
        if (internationalRadio.isChecked()) {
            subscribeButton.setEnabled(usSubView.initSubBtnEnable());
            return;
        }
        // Public mode stays disabled until an account response has arrived.
        if (accountInfo == null) {
            subscribeButton.setEnabled(false);
            return;
        }
        // Financing also needs no visible warning and own cash at least the minimum. Example: with
        // a minimum of 2,000, typing "1500" keeps the button disabled. Cash mode has no further
        // check.
        if (financeRadio.isChecked()) {
            double minCash = getMinCash((IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag());
            boolean hasError = (tipsLayout.getVisibility() == View.VISIBLE);
            if (hasError) {
                subscribeButton.setEnabled(false);
                return;
            }
            String amount = amountEdit.getText().toString();
            if (TextUtils.isEmpty(amount) || minCash > Double.valueOf(amount)) {
                subscribeButton.setEnabled(false);
                return;
            }
        }
        subscribeButton.setEnabled(true);
    }

    private void refreshRiskTips() {
        // Cash mode shows the offering tips and financing shows the financing tips, rendered as
        // HTML; empty tips hide the block. Callers make sure ipoInfo is set.
        String tips = crashRadio.isChecked() ? ipoInfo.getTips() : ipoInfo.getFinancingTips();
        if (TextUtils.isEmpty(tips)) {
            riskTipsLayout.setVisibility(View.GONE);
        } else {
            riskTipsLayout.setVisibility(View.VISIBLE);
            tipsTv.setText(Html.fromHtml(tips));
        }
    }

    private void showBookingFee(String type) {
        if (ipoInfo == null) {
            return;
        }
        String bookingFee = null;
        double wfFee = 0;

        // "1" compares the original booking fee with the current booking fee; any other type uses
        // the financing pair.
        if ("1".equals(type)) {
            commissionOriginalTv.setVisibility(View.VISIBLE);
            bookingFee = ipoInfo.getBookFeeOriginal();
            wfFee = ipoInfo.getBookingFee();
        } else {
            bookingFee = ipoInfo.getBookFeeOriginalFinancing();
            wfFee = ipoInfo.getFinancingFee();
        }

        // The colour is reset on every call so a previous discount's grey does not carry over.
        commissionOriginalTv.setTextColor(getResources().getColor(R.color.dark_default_text_color));
        commissionOriginalTv.setText(
                String.format(
                        getResources().getString(R.string.num_unit),
                        Utils.reBuildNum(2, wfFee),
                        currencyUnit));
        // When the original fee string is non-empty and differs from the current fee, the current
        // fee appears in the discount view and the original is struck through in grey. Example:
        // original "100", current 50 shows "50.00" and a struck "100.00". A non-numeric original
        // would make Double.valueOf throw.
        if (!TextUtils.isEmpty(bookingFee) && Double.valueOf(bookingFee).doubleValue() != wfFee) {
            // Discounted: show the current fee and strike through the original one
            commissionDiscountTv.setVisibility(View.VISIBLE);
            commissionDiscountTv.setText(String.format(
                    getResources().getString(R.string.num_unit),
                    Utils.reBuildNum(2, wfFee),
                    currencyUnit)
            );
            commissionOriginalTv.setTextColor(getResources().getColor(R.color.textColorCancel));
            SpannableString strikeSs = new SpannableString(String.format(
                    getResources().getString(R.string.num_unit),
                    Utils.reBuildNum(2, bookingFee),
                    currencyUnit));
            strikeSs.setSpan(new StrikethroughSpan(), 0, strikeSs.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            commissionOriginalTv.setText(strikeSs);
        } else {
            commissionDiscountTv.setVisibility(View.GONE);
        }

    }

    private void showBalanceNotEnoughDialog(IpoInfo.QtyAndCharge qtyAndCharge) {
        // The dialog is created and shown before the guards below, so an early return leaves it
        // open without amounts or button handlers.
        MaterialDialog dialog = Tip.showMaterialDialogRes(
                this, R.layout.ipo_balance_not_enough_dialog, false, false
        );

        GapLayout gapSubscribeTotalMoney = dialog.findViewById(R.id.gap_subscribe_total_money);
        GapLayout gapFinanceInterest = dialog.findViewById(R.id.gap_finance_interest);
        GapLayout gapAvailableMoney = dialog.findViewById(R.id.gap_available_money);
        GapLayout gapMarginMoney = dialog.findViewById(R.id.gap_margin_money);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_btn);
        TextView confirmBtn = dialog.findViewById(R.id.confirm_btn);
        if (ipoInfo == null) {
            return;
        }
        if (qtyAndCharge == null) {
            return;
        }
        if (accountInfo == null) {
            return;
        }
        double totalMoney = 0;
        // Financing uses the typed own cash as the amount needed; cash uses applied amount plus
        // booking fee.
        if (financeRadio.isChecked()) {
            String amount = amountEdit.getText().toString().trim();
            totalMoney = Utils.isDouble(amount) ? Double.valueOf(amount) : 0;
        } else {
            totalMoney = qtyAndCharge.getApplied_amount() + ipoInfo.getBookingFee();
        }

        double availableMoney = getAvailableMoney();
        // Interest is computed from the financed amount held in the amountEdit tag.
        double interest = calcFinanceInterest(((Double) amountEdit.getTag()).doubleValue(), ipoInfo.getInterestRate());

        // Cash shortfall = total − available. Example: applied 10,000 plus fee 100 against 8,000
        // available shows 2,100.
        if (crashRadio.isChecked()) {
            gapSubscribeTotalMoney.setKey(getResources().getString(R.string.subscribe_total_money));
            gapFinanceInterest.setVisibility(View.GONE);
            gapSubscribeTotalMoney.setValue1(
                    String.format(
                            getResources().getString(R.string.num_unit),
                            Utils.reBuildNum(2, totalMoney),
                            currencyUnit
                    )
            );
            gapAvailableMoney.setValue1(
                    String.format(
                            getResources().getString(R.string.num_unit),
                            Utils.reBuildNum(2, availableMoney), currencyUnit
                    )
            );
            gapMarginMoney.setValue1(
                    String.format(
                            getResources().getString(R.string.num_unit),
                            Utils.reBuildNum(2, totalMoney - availableMoney),
                            currencyUnit
                    )
            );
        } else {
            // Financing shortfall = own cash + interest − available. Example: own cash 3,000,
            // interest 6.04 and available 2,000 show 1,006.04.
            gapSubscribeTotalMoney.setKey(getResources().getString(R.string.sub_cash));
            gapFinanceInterest.setVisibility(View.VISIBLE);
            gapSubscribeTotalMoney.setValue1(
                    String.format(getResources().getString(R.string.num_unit),
                            Utils.reBuildNum(2, totalMoney),
                            currencyUnit
                    )
            );
            gapFinanceInterest.setValue1(
                    String.format(
                            getResources().getString(R.string.num_unit),
                            Utils.reBuildNum(2, interest),
                            currencyUnit
                    )
            );
            gapAvailableMoney.setValue1(
                    String.format(
                            getResources().getString(R.string.num_unit),
                            Utils.reBuildNum(2, availableMoney),
                            currencyUnit
                    )
            );
            gapMarginMoney.setValue1(
                    String.format(
                            getResources().getString(R.string.num_unit),
                            Utils.reBuildNum(2, totalMoney + interest - availableMoney),
                            currencyUnit
                    )
            );
        }
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        // Confirm opens the deposit page and then closes the dialog.
        confirmBtn.setOnClickListener(v -> openDepositPage(dialog, v));
    }

    private void openDepositPage(MaterialDialog dialog, View v) {
        // Opens the deposit web page before dismissing the dialog that triggered it.
        CommonWebViewActivity.start(this, this.getString(R.string.op_deposit), HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/"));
        dialog.dismiss();
    }

    /**
     * Recalculates financing values whenever the own-cash amount changes.
     */
    class FinanceAmountWatcher extends DecimalTextWatcher {
        /**
         * The two numeric bounds and the field go straight to DecimalTextWatcher.
         */
        public FinanceAmountWatcher(int i, int j, EditText editText) {
            super(i, j, editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The base watcher runs first; nothing is recalculated until the offering info exists.
            super.afterTextChanged(s);
            if (ipoInfo == null) {
                return;
            }

            // The financed amount is written to the tag first because every step below reads it.
            // Example: applied 100,000, financing fee 100, minimum 10,000 and typed 20,000 give
            // 100,100 − 20,000 = 80,100. Empty input counts as 0.
            amountEdit.setTag(calcRemainingFinanceAmount(
                    (IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag(),
                    (TextUtils.isEmpty(s.toString().trim()) ? 0 : Double.valueOf(s.toString().trim()).doubleValue())
            ));
            // The rate shown is the tier rate for the financed amount, or the offering's base rate
            // when no tier matches.
            financeRateValueTv.setText(
                    Utils.reBuildNum(2, getInterestRateFor(((Double) amountEdit.getTag()).doubleValue()) * 100) + "%"
            );
            // Setting this text fires the financed-amount watcher from bindListeners, which
            // updates the effective ratio label, here 80,100 × 100 / 100,000 = 80.10%.
            financeAmountValueTv.setText(Utils.reBuildNum(2, (Double) amountEdit.getTag()));
            financeInterestValueTv.setText(String.format(
                    getResources().getString(R.string.num_unit),
                    Utils.reBuildNum(2, calcFinanceInterest(((Double) amountEdit.getTag()).doubleValue(), ipoInfo.getInterestRate())),
                    currencyUnit
            ));
            // The total is redrawn with the current type and the new financed amount.
            showTotalFee(
                    financeRadio.isChecked() ? "2" : "1",
                    (IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag(),
                    ((Double) amountEdit.getTag()).doubleValue()
            );
            showAmountTips(s.toString().trim(), ipoInfo.getFinancingMultiple());
            refreshSubmitEnabled();
        }
    }

    private void showChargePicker() {
        // The picker gets the charge last rendered in the total (from subscribeFeeTv), the
        // available money with any record's committed amount added, and the current type; a pick
        // comes back through onChargeSelected.
        SubscribePopupWindow popupWindow = new SubscribePopupWindow(
                NewStockSubscribeActivity.this, ipoInfo,
                accountInfo, (IpoInfo.QtyAndCharge)
                subscribeFeeTv.getTag(), getAvailableMoney(),
                financeRadio.isChecked() ? "2" : "1"
        );
        popupWindow.setListener(qtyAndCharge -> onChargeSelected(qtyAndCharge));
        popupWindow.showAtLocation((View) findViewById(R.id.activity_stock_subscribe_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Returns true unless the server time is still before the financing end time.
     *
     * @param endTimeString
     * @return
     */
    private boolean isFinanceOpen(String endTimeString, String serverTime) {
        // Returns true when the end time is empty or either time fails to parse, and otherwise
        // compares the two instants. Example: server "2000-01-01 10:00:00" against end "2000-01-01
        // 12:00:00" returns false.
        boolean isOpen = true;
        if (!TextUtils.isEmpty(endTimeString)) {
            try {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date serverT = sdf.parse(serverTime);
                Date endTime = sdf.parse(endTimeString);
                return serverT.getTime() >= endTime.getTime();
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
        }
        return isOpen;
    }

    private void refreshAvailableCash() {
        // Redraws the available-cash line; it needs the offering info for its rules and reads the
        // balance through getAvailableMoney.
        if (ipoInfo == null) {
            return;
        }
        double availableMoney = getAvailableMoney();
        String availableCashFormat = getResources().getString(R.string.available_cash) + " %s %s";
        String availableMoneyStr = String.format(availableCashFormat, Utils.addCommaForNumStr(2, availableMoney, "0"), currencyUnit);
        // Financing on an offering whose isEnableEnough is false switches to a vertical,
        // end-aligned layout with deposit tips that include the financing multiple. Every other
        // case shows one line: the available-cash label, the amount with commas and the unit.
        if (!ipoInfo.isEnableEnough() && financeRadio.isChecked()) {
            availLayout.setOrientation(LinearLayout.VERTICAL);
            availLayout.setGravity(Gravity.END);
            availValueTv.setText(
                    String.format(
                            getResources().getString(R.string.deposit_tips2),
                            Utils.addCommaForNumStr(2, availableMoney, "0"),
                            currencyUnit,
                            ipoInfo.getFinancingMultiple() + ""
                    )
            );
            goRechargeTv.setText(getResources().getString(R.string.deposit_tips1));
        } else {
            availLayout.setOrientation(LinearLayout.HORIZONTAL);
            availLayout.setGravity(Gravity.CENTER_VERTICAL);
            availValueTv.setText(availableMoneyStr);
            goRechargeTv.setText(getResources().getString(R.string.deposit_money));
        }
    }

    /**
     * Applies the subscription quantity picked in the popup.
     *
     * @param charge
     */
    private void onChargeSelected(IpoInfo.QtyAndCharge charge) {
        // A null pick from the picker changes nothing.
        if (charge == null) {
            return;
        }
        // The selected charge is stored as the tag first because the hint, financed amount and
        // total below all derive from it.
        subscribeMoneyTv.setText(buildSubscribeMoneyText(charge));
        subscribeMoneyTv.setTag(charge);
        String amount = amountEdit.getText().toString().trim();
        // The hint shows this quantity's minimum own cash, passed through Utils.up with 2.
        amountEdit.setHint(String.format(getResources().getString(R.string.least_input_number), Utils.up(getMinCash(charge), 2) + ""));
        // The financed amount is recomputed for the new quantity from whatever own cash is already
        // typed, in the same order as FinanceAmountWatcher, but with the picked charge passed
        // directly.
        amountEdit.setTag(calcRemainingFinanceAmount(
                charge, (TextUtils.isEmpty(amount) ? 0 : Double.valueOf(amount).doubleValue())
        ));
        financeRateValueTv.setText(
                Utils.reBuildNum(2, getInterestRateFor(((Double) amountEdit.getTag()).doubleValue()) * 100
                ) + "%"
        );
        financeAmountValueTv.setText(Utils.reBuildNum(2, (Double) amountEdit.getTag()));
        financeInterestValueTv.setText(String.format(
                getResources().getString(R.string.num_unit),
                Utils.reBuildNum(2, calcFinanceInterest(((Double) amountEdit.getTag()).doubleValue(), ipoInfo.getInterestRate())),
                currencyUnit
        ));

        showTotalFee(
                financeRadio.isChecked() ? "2" : "1",
                charge,
                ((Double) amountEdit.getTag())
        );
        showAmountTips(amountEdit.getText().toString().trim(), ipoInfo.getFinancingMultiple());
        refreshSubmitEnabled();
    }

    private SpannableString buildSubscribeMoneyText(IpoInfo.QtyAndCharge charge) {
        // Locale.ENGLISH keeps the number formatting independent of the device locale.
        String text = String.format(
                Locale.ENGLISH,
                getResources().getString(R.string.subscribe_money_text),
                charge.getShared_applied(),
                Utils.reBuildNum(2, charge.getApplied_amount()),
                currencyUnit);
        int startIndex = text.indexOf(text.contains("\uff09") ? "\uff09" : ")") + 1;
        int endIndex = text.indexOf(currencyUnit);
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_10)), 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_18)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), endIndex, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void submitApply() {
        Map<String, String> params = new HashMap<>();
        // Quantity and type ("1" cash, "2" financing) are always sent; own cash is sent only for
        // financing.
        params.put("applyQuantity", ((IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag()).getShared_applied() + "");
        params.put("applyType", crashRadio.isChecked() ? "1" : "2");
        if (financeRadio.isChecked()) {
            params.put("cash", amountEdit.getText().toString().trim());
        }
        params.put("ipoId", ipoInfo.getIpoId());
        // bindToLifecycle ties the request to this screen and WithLoading shows a loading
        // indicator during it.
        new IPOLoader().applyIpo(params)
                .compose(bindToLifecycle())
                .compose(new WithLoading<BaseResponse>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        boolean hasPriveRa = false;

                        // Code 100058 asks for the trade password and, on success, calls
                        // submitApply again with the same inputs.
                        if (baseResponse.getCode() == 100058) {
                            UserUtil.showTradePwdLoginDialog(NewStockSubscribeActivity.this,
                                    new UserUtil.TradePwdCallback() {
                                        @Override
                                        public void onSuccess() {
                                            submitApply();
                                        }

                                        @Override
                                        public boolean isForgetPasswordVisible() {
                                            return UserCallbackUtils.canRetry(this);
                                        }

                                        @Override
                                        public boolean shouldShowErrorTip() {
                                            return UserCallbackUtils.canProceed(this);
                                        }

                                        @Override
                                        public void onBioUnlock(YXDialog dialog) {
                                            UserCallbackUtils.onDialogShow(this, dialog);
                                        }

                                        @Override
                                        public void onFailed(int errorCode, String errorInfo) {
                                            UserCallbackUtils.onError(this, errorCode, errorInfo);
                                        }

                                        @Override
                                        public boolean isBioUnlockVisible() {
                                            return UserCallbackUtils.isLoginRequired(this);
                                        }

                                        @Override
                                        public void onSuccessResponse(BaseResponse baseResponse) {
                                            UserCallbackUtils.onResponse(this, baseResponse);
                                        }
                                    });
                        } else {
                            // Every other response adds the stock to the watchlist, whether or not
                            // the application succeeded.
                            hasPriveRa = addToPriveRa();
                            if (baseResponse.isSuccess()) {
                                // A result status of 20 shows the server message in a dialog whose
                                // button opens the record page; other successes open the record
                                // page at once, toast (mentioning the watchlist when the stock was
                                // added) and close.
                                if (baseResponse.getData() != null && ((ApplyIpoResult) baseResponse.getData()).getStatus() == 20) {
                                    Tip.showConfirmNoTitle(NewStockSubscribeActivity.this, baseResponse.getMsg(), () -> openRecordPage(), ResourceUtils.getString(R.string.i_know));
                                } else {
                                    CommonWebViewActivity.start(NewStockSubscribeActivity.this, "",
                                            HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
                                    if (hasPriveRa) {
                                        Tip.showShortMessage(String.format("%s\n%s",
                                                getResources().getString(R.string.subscribe_commited),
                                                getResources().getString(R.string.subscribe_add_opt)));
                                    } else {
                                        Tip.showShortMessage(getResources().getString(R.string.subscribe_commited));
                                    }
                                    finish();
                                }

                            } else {
                                // These two codes show the balance dialog built from the charge
                                // last rendered in the total; other failures show the server
                                // message.
                                if (baseResponse.getCode() == 409919 || baseResponse.getCode() == 406593) {
                                    // Balance not enough
                                    showBalanceNotEnoughDialog((IpoInfo.QtyAndCharge) subscribeFeeTv.getTag());
                                } else {
                                    Tip.showShortMessage(baseResponse.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error also adds the stock to the watchlist.
                        addToPriveRa();
                    }

                });
    }

    private void openRecordPage() {
        // Opens the subscription record page and closes this screen.
        CommonWebViewActivity.start(this, "",
                HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
        finish();
    }


    private void submitModifyApply() {
        IPOLoader loader = new IPOLoader();
        // Sends the record's apply id, the selected quantity and own cash only in financing mode,
        // with null otherwise.
        loader.modifyIpo(0, ipoRecord.getApplyId(), ((IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag()).getShared_applied(), financeRadio.isChecked() ? amountEdit.getText().toString().trim() : null)
                .compose(bindToLifecycle())
                .compose(new WithLoading<BaseResponse>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Same handling as submitApply: a password retry on 100058, the status-20
                        // dialog, or record page and close. Unlike submitApply it never touches
                        // the watchlist.
                        if (baseResponse.getCode() == 100058) {
                            UserUtil.showTradePwdLoginDialog(NewStockSubscribeActivity.this,
                                    new UserUtil.TradePwdCallback() {
                                        @Override
                                        public void onSuccess() {
                                            submitModifyApply();
                                        }

                                        @Override
                                        public boolean isForgetPasswordVisible() {
                                            return UserCallbackUtils.canRetry(this);
                                        }

                                        @Override
                                        public boolean shouldShowErrorTip() {
                                            return UserCallbackUtils.canProceed(this);
                                        }

                                        @Override
                                        public void onBioUnlock(YXDialog dialog) {
                                            UserCallbackUtils.onDialogShow(this, dialog);
                                        }

                                        @Override
                                        public void onFailed(int errorCode, String errorInfo) {
                                            UserCallbackUtils.onError(this, errorCode, errorInfo);
                                        }

                                        @Override
                                        public boolean isBioUnlockVisible() {
                                            return UserCallbackUtils.isLoginRequired(this);
                                        }

                                        @Override
                                        public void onSuccessResponse(BaseResponse baseResponse) {
                                            UserCallbackUtils.onResponse(this, baseResponse);
                                        }
                                    });
                        } else {
                            if (baseResponse.isSuccess()) {
                                if (baseResponse.getData() != null && ((ModifyIpoResult) baseResponse.getData()).getStatus() == 20) {
                                    Tip.showConfirmNoTitle(NewStockSubscribeActivity.this, baseResponse.getMsg(), () -> openRecordPage(), ResourceUtils.getString(R.string.i_know));
                                } else {
                                    CommonWebViewActivity.start(NewStockSubscribeActivity.this, "",
                                            HttpDomainPath.buildWebUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s", 0)));
                                    Tip.showShortMessage(getResources().getString(R.string.subscribe_commited));
                                    finish();
                                }

                            } else {
                                // The same two codes as in submitApply open the balance dialog.
                                if (baseResponse.getCode() == 406593 || baseResponse.getCode() == 409919) {
                                    showBalanceNotEnoughDialog((IpoInfo.QtyAndCharge) subscribeFeeTv.getTag());
                                } else {
                                    Tip.showShortMessage(baseResponse.getMsg());
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Adds the stock to the watchlist if it is not there yet and the list is not full.
     */
    private boolean addToPriveRa() {
        // Returns true only when the stock was actually added, which decides the extra line in
        // submitApply's toast.
        Stock stock = Stock.newStock(ipoInfo.getMarket(), ipoInfo.getStockCode());
        PriveRaManager manager = SingleManager.getPriveRaManager();
        boolean hasPriveRa = false;
        if (!manager.isPriveRa(stock) && !manager.optStockisFull()) {
            int targetGroupId = 0;
            // Market "hk" goes to group 1, "us" to 2, "hs" to 3, and any other market falls to
            // group 0.
            switch (ipoInfo.getMarket()) {
                case "hk":
                    targetGroupId = 1;
                    break;
                case "us":
                    targetGroupId = 2;
                    break;
                case "hs":
                    targetGroupId = 3;
                    break;

            }
            manager.addStock(targetGroupId, stock);
            hasPriveRa = true;
        }
        return hasPriveRa;
    }

    private void loadSystemConfigs(List<String> codes) {
        // Only the first config entry's content is used; failures and empty lists show nothing.
        new IPOLoader()
                .getSystemConfigList(codes)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse bs) {
                        super.onNext(bs);
                        if (bs.isSuccess() && bs.getData() != null) {
                            List<SystemConfigResponse> list = ((ConfigListResponse) bs.getData()).getList();
                            if (list != null && !list.isEmpty()) {
                                String content = list.get(0).getContent();
                                showMarquee(content);
                            }
                        }
                    }
                });
    }

    private void showMarquee(String content) {
        // Empty content adds no marquee.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Wraps the content in a single message whose strategy points to an in-app web view page,
        // and adds it to the title bar's notification bar at position 0.
        MessageStrategy strategy = new MessageStrategy();
        strategy.setClickClose(0);
        strategy.setClickResult(3);
        strategy.setJumpPageUrl("fentaLor-goto://webview?url=" + HttpDomainPath.buildWebUrl("/hqzx/market/pro-account-center.html?source=%s"));


        List<MessageResponse.ResponseMessage> list = new ArrayList<>();
        MessageResponse.ResponseMessage message = new MessageResponse.ResponseMessage();
        message.setContent(content);
        message.setMessageStrategy(strategy);
        list.add(message);

        titleBar.getNotificationBar().addMarqueeDatasList(list, 0);
    }

    private double getAvailableMoney() {
        // Returns 0 until an account response arrives. The balance string is parsed with
        // Double.valueOf or parseDouble, which throw on non-numeric text.
        if (accountInfo == null) {
            return 0;
        }
        // A fresh application can use only the account balance.
        if (ipoRecord == null && ecmRecord == null) {
            return Double.valueOf(accountInfo.getYxIpoBalance());
        }
        // When modifying an existing subscription, the money already committed to it counts as available
        if (ipoRecord != null) {
            // Modifying counts the money already committed to the record. Example: balance 5,000
            // with a cash record of 10,000 gives 15,000; a financing record adds its cash and
            // financing amount instead. The HK record is checked before the US one.
            switch (ipoRecord.getApplyType() + "") {
                case "1":
                    return Double.valueOf(accountInfo.getYxIpoBalance()) + ipoRecord.getApplyAmount();
                case "2":
                    return Double.valueOf(accountInfo.getYxIpoBalance()) + ipoRecord.getCash() + ipoRecord.getFinancingAmount();
                default:
                    return Double.valueOf(accountInfo.getYxIpoBalance());
            }
        } else {
            double balance = Double.parseDouble(accountInfo.getYxIpoBalance());
            // A US record adds its total amount to the balance.
            return DoubleArithUtil.add(balance, ecmRecord.getTotalAmount());
        }

    }

    private void fillEcmView() {
        if (ecmInfo == null) {
            return;
        }
        // The unit is set before the sub-view is filled so the screen's own amount texts use the
        // ECM currency.
        currencyUnit = StockUiUtils.getCurrencyName(this, ecmInfo.getMoneyType());
        usSubView.fillDataFromEcmInfo(this.ecmInfo, this.ecmRecord, accountInfo);
    }

    @Override
    public void setSubBtnEnabled(boolean enabled) {
        subscribeButton.setEnabled(enabled);
    }

    @Override
    public void setSpannableMoney(SpannableString subUSSpannableString) {
        if (internationalRadio.isChecked()) {
            subscribeFeeTv.setText(subUSSpannableString);
        }
    }

    private void showAmountTips(String amount, int finMul) {
        // The warning applies only to financing and only once the account is known;
        // refreshSubmitEnabled treats a visible warning as blocking.
        if (!financeRadio.isChecked()) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }
        if (accountInfo == null) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }

        double input = TextUtils.isEmpty(amount) ? 0 : Double.valueOf(amount);
        double leastCash = getMinCash((IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag());
        double needCash = getMaxFinanceAmount((IpoInfo.QtyAndCharge) subscribeMoneyTv.getTag());

        // Too little available money for the minimum own cash is reported first, even with an
        // empty field, citing the minimum and the financing multiple.
        if (getAvailableMoney() < leastCash) {
            tipsCrashTv.setText(
                    String.format(
                            getResources().getString(R.string.crash_not_enough_tips),
                            Utils.up(leastCash, 2) + "",
                            finMul
                    )
            );
            tipsLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Otherwise an empty field shows no warning.
        if (TextUtils.isEmpty(amount)) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }

        // Checks run in order: below the minimum, above applied amount plus financing fee, then
        // above available money. Example: minimum 10,000, ceiling 100,100 and available 50,000
        // reject 120,000 as over the ceiling and 60,000 as over the available money.
        if (input < leastCash) {
            tipsLayout.setVisibility(View.VISIBLE);
            tipsCrashTv.setText(String.format(getString(R.string.least_input_num_tips), Utils.up(leastCash, 2) + "", currencyUnit));
            return;
        }

        if (input > needCash) {
            tipsLayout.setVisibility(View.VISIBLE);
            tipsCrashTv.setText(
                    String.format(
                            getResources().getString(R.string.input_num_over_need),
                            String.valueOf(needCash)
                    )
            );
            return;
        }

        if (input > getAvailableMoney()) {
            tipsLayout.setVisibility(View.VISIBLE);
            tipsCrashTv.setText(getResources().getString(R.string.input_num_over_avaiable_cash_tips));
            return;
        }
        tipsLayout.setVisibility(View.GONE);
    }

    // Financed part = (subscription amount + financing fee) - own cash, never below 0
    private double calcRemainingFinanceAmount(IpoInfo.QtyAndCharge qtyAndCharge, double appliedAmount) {
        // Returns 0 without offering info or a charge.
        if (ipoInfo == null) {
            return 0;
        }
        if (qtyAndCharge == null) {
            return 0;
        }

        // Own cash below the minimum finances nothing. Example: with a minimum of 10,000, typing
        // 5,000 gives 0, and typing 150,000 against a ceiling of 100,100 is clamped to 0 by the
        // max below.
        if (appliedAmount < getMinCash(qtyAndCharge)) {
            return 0;
        }
        double needCash = getMaxFinanceAmount(qtyAndCharge);
        return Math.max(DoubleArithUtil.sub(needCash, appliedAmount), 0);
    }

    private double getMaxFinanceAmount(IpoInfo.QtyAndCharge qtyAndCharge) {
        // The ceiling for own cash: the quantity's applied amount plus the financing fee, added
        // through DoubleArithUtil. It returns 0 without offering info or a charge.
        if (ipoInfo == null) {
            return 0;
        }
        if (qtyAndCharge == null) {
            return 0;
        }

        return DoubleArithUtil.add(qtyAndCharge.getApplied_amount(), ipoInfo.getFinancingFee());
    }

    private double getMinCash(IpoInfo.QtyAndCharge qtyAndCharge) {
        // Minimum own cash comes from the charge itself, and is 0 when offering info or a charge
        // is missing.
        if (ipoInfo == null) {
            return 0;
        }
        if (qtyAndCharge == null) {
            return 0;
        }

        return qtyAndCharge.getLeastCash();
    }

    // Interest = amount * rate * days / 365; the tiered rate replaces the given one when the amount falls in a tier
    private double calcFinanceInterest(double amount, double rate) {
        if (ipoInfo == null) {
            return 0;
        }
        // Zero or negative amounts give no interest.
        if (amount <= 0) {
            return 0;
        }
        // The first tier whose range contains the amount wins, the start inclusive and the end
        // exclusive. Example: 80,100 in a 50,000–100,000 tier at 0.03 for 7 days gives 80,100 ×
        // 0.03 × 7 / 365 ≈ 46.08.
        for (IpoInfo.IpoFinancingRatio ratio : ipoInfo.getIpoFinancingRatios()) {
            if (amount >= ratio.getFinancing_amount_begin() && amount < ratio.getFinancing_amount_end()) {
                rate = ratio.getInterest_rate();
                break;
            }
        }
        return amount * rate * ipoInfo.getInterestDay() / 365.0;
    }

    private double getInterestRateFor(double amount) {
        if (ipoInfo == null) {
            return 0;
        }
        // Uses the same tier lookup as calcFinanceInterest but has no check for zero or negative
        // amounts, so 0 picks a tier starting at 0 when one exists; otherwise the offering's base
        // rate is returned.
        for (IpoInfo.IpoFinancingRatio ratio : ipoInfo.getIpoFinancingRatios()) {
            if (amount >= ratio.getFinancing_amount_begin() && amount < ratio.getFinancing_amount_end()) {
                return ratio.getInterest_rate();
            }
        }
        return ipoInfo.getInterestRate();
    }

    private void refreshIpoDetails() {
        // Fills name, code and the fee for whichever type is checked before choosing a quantity.
        stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(ipoInfo.getStockName()));
        stockCodeTv.setText(String.format("(%s)", Utils.rebuildStringWithNoneEmpty(ipoInfo.getStockCode())));

        showBookingFee(crashRadio.isChecked() ? "1" : "2");


        List<IpoInfo.QtyAndCharge> qtyAndCharges = ipoInfo.getQtyAndCharges();
        if (qtyAndCharges.size() > 0) {
            IpoInfo.QtyAndCharge qtyAndCharge = null;
            // A fresh application starts at the first quantity option.
            if (ipoRecord == null) {
                qtyAndCharge = qtyAndCharges.get(0);
            } else {
                // Select the recorded quantity; with financing, smaller quantities are no longer allowed
                Iterator<IpoInfo.QtyAndCharge> iterator = qtyAndCharges.iterator();
                // With a record, its quantity is selected. For a financing record, smaller options
                // are marked unselectable and removed from the offering's own list, which the
                // picker later reads.
                while (iterator.hasNext()) {
                    IpoInfo.QtyAndCharge item = iterator.next();
                    if (ipoRecord.getApplyQuantity() == item.getShared_applied()) {
                        qtyAndCharge = item;
                    } else if (ipoRecord.getApplyQuantity() > item.getShared_applied() && ipoRecord.getApplyType() == Integer.valueOf("2")) {
                        item.setSelectable(false);
                        iterator.remove();
                    }
                }
            }
            // With no matching quantity the method stops here, leaving the risk tips and unit
            // labels below unset.
            if (qtyAndCharge == null) {
                return;
            }
            // A record on an offering that supports financing prefills own cash and financing
            // values from the record. setText runs FinanceAmountWatcher and writes its own tag, so
            // the tag is set afterwards to restore the record's financing balance.
            if (ipoInfo.isSupportFinance() && ipoRecord != null) {
                amountEdit.setText(Utils.reBuildNum(2, ipoRecord.getCash()));
                amountEdit.setSelection(amountEdit.getText().length());
                amountEdit.setTag(ipoRecord.getFinancingBalance());
                financeAmountValueTv.setText(Utils.reBuildNum(2, ipoRecord.getFinancingBalance()));
                financeInterestValueTv.setText(String.format(
                        getResources().getString(R.string.num_unit),
                        Utils.reBuildNum(2, ipoRecord.getFinancingAmount()),
                        currencyUnit
                ));
                financeRateValueTv.setText(Utils.reBuildNum(2, ipoRecord.getInterestRate() * 100) + "%");
                financeDayTv.setText(ipoRecord.getInterestDay() + "");
            } else {
                // Otherwise financing starts at zero with the offering's base rate and interest
                // days.
                amountEdit.setTag(Double.valueOf(0));
                financeAmountValueTv.setText("0.00");
                financeInterestValueTv.setText(String.format(
                        getResources().getString(R.string.num_unit),
                        "0.00",
                        currencyUnit
                ));
                financeRateValueTv.setText(Utils.reBuildNum(2, ipoInfo.getInterestRate() * 100) + "%");
                financeDayTv.setText(ipoInfo.getInterestDay() + "");

            }
            float length = amountKeyTv.getPaint().measureText(getResources().getString(R.string.subscribe_money));
            // The quantity text may use the screen width minus both margins, the measured label
            // width, 6dp and 18dp.
            subscribeMoneyTv.setMaxWidth((int) (DensityUtils.getScreenWidth(this)
                    - getResources().getDimension(R.dimen.common_margin) * 2
                    - length
                    - getResources().getDimension(R.dimen.dp_6)
                    - getResources().getDimension(R.dimen.dp_18)));
            subscribeMoneyTv.setText(buildSubscribeMoneyText(qtyAndCharge));
            subscribeMoneyTv.setTag(qtyAndCharge);

            amountEdit.setHint(String.format(getResources().getString(R.string.least_input_number),
                    Utils.up(getMinCash(qtyAndCharge), 2) + ""));

            String type = crashRadio.isChecked() ? "1" : "2";
            // The total uses the record's financing balance, or 0 for a fresh application.
            showTotalFee(type, qtyAndCharge, (ipoRecord == null ? 0 : ipoRecord.getFinancingBalance()));
        }
        // Tips and the unit labels are refreshed only when a quantity was found above.
        refreshRiskTips();
        crashUnitTv.setText(currencyUnit);
        financeUnitTv.setText(currencyUnit);
    }

    /**
     * Reloads the account balance when coming back to the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The balance is reloaded only after offering info exists, since the account request needs
        // its money type.
        if (ipoInfo != null) {
            loadCapitalAccount();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the badge attached in setupTitleBar.
        MessageHandler.getInstance().removeBadge(titleBar.getRightView());
    }

}
