/*
 * Lets the user subscribe to an offering either by share count or by money amount, checks the
 * entry against the offering's minimum and step, and shows a reference figure for the other unit,
 * the fee and the total. The constructor inflates the layout and wires the listeners, and
 * fillDataFromEcmInfo must run next because it stores the shared mEcmInfo, mEcmRecordInfo and
 * mCaptitalAccountInfo that the other methods read. Each edit passes through CashInputWatcher,
 * which recomputes the figures, runs updateWarnView and then reports the total text and the button
 * state to the host through EcmSubViewListener. The host calls onSubNowTvClick to validate the
 * entry, then postEcmApply or postEcmModify to send it through IPOLoader.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ui.clicks.RxViewClicks;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.DecimalTextWatcher;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.basic.utils.DoubleArithUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Acts as its own listener in three roles: taps on the agreement text and the recharge link,
 * switches of the share/money radio group, and changes of the agreement checkbox.
 */
public class UsInternationalSubView extends LinearLayout implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Set by casting the constructor context, so this view must be built with an Activity;
     * postEcmApply and postEcmModify also cast it to RxAppCompatActivity.
     */
    private Activity mActivity;
    private RadioGroup mSubscriptRadioGroup;
    private RadioButton mStockNumRb;
    private RadioButton mMoneyAmountRb;
    /**
     * Host callback that receives the total-money text and the submit-button state; it may be
     * null, and every use checks for that first.
     */
    private EcmSubViewListener mIEcmSubView;
    private TextView mSubAmountkeyTv;//金额/股数 对应描述key
    private AppCompatTextView mStockNameTv;//股票名称
    private TextView mStockCodeTv;//股票编号
    /**
     * Offering data, set only by fillDataFromEcmInfo; the radio buttons stay disabled until then,
     * so the mode-switch code can read it without a null check.
     */
    private EcmInfo mEcmInfo;
    private CaptitalAccountInfo mCaptitalAccountInfo;
    /**
     * Non-null when an existing subscription is being modified; it fills in the first entry and
     * adds its total amount to the balance in the shortfall dialog.
     */
    private ECMRecordInfo mEcmRecordInfo;
    private LinearLayout mEcmTipsLayout;//申购温馨提示
    /**
     * Its visibility also serves as the validity flag: initSubBtnEnable treats VISIBLE as invalid
     * input.
     */
    private LinearLayout mTipsLayout;

    private static final int CODE_AVAILABLE_CASH_NOT_ENOUGH = 409919;
    private static final int CODE_IPO_CASH_NOT_ENOUGH = 406593;
    /**
     * Holds a share count or a money amount, depending on which radio button is checked; every
     * calculation reads the mode from the radio buttons.
     */
    private EditText mCashUseEt;
    private TextView tvAvailValue;
    private TextView mGoRechargeTv;
    private TextView mTvCrashUseUnit;
    private TextView mEcmTipsCrashNotEnoughTv;
    private TextView mTipsTv;
    private TextView mStallTipsTv;
    private TextView mReferenceValueTv;//参考金额/股数 value
    private TextView mRefKeyTv;//参考金额/股数 key
    private TextView mCommissionChargeOriginalTv;//手续费
    private TextView mCommissionChargeDiscountTv;//折扣手续费
    private CheckBox mCheckboxAgreement;
    private TextView mAgreementTv;
    /**
     * Currency display name, null until fillDataFromEcmInfo has run; it is appended to every money
     * figure the view shows.
     */
    private String mMoneyTypeName;
    private ImageView mFQAImage;
    private ImageView mSubMoneyImage;

    public UsInternationalSubView(Context context) {
        this(context, null);
    }

    public UsInternationalSubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsInternationalSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException for any context that is not an Activity, such as a
        // wrapped context.
        mActivity = (Activity) context;
        initView(context);
    }


    /**
     * 初始化view 与相关数据
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Attaches the inflated children to this layout, so the findViewById calls below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.us_stock_mode_layout, this);
        mStockNameTv = (AppCompatTextView) findViewById(R.id.stock_name_tv);
        mStockCodeTv = (TextView) findViewById(R.id.stock_code_tv);
        mTvCrashUseUnit = (TextView) findViewById(R.id.tv_crash_use_unit);
        mCashUseEt = (EditText) findViewById(R.id.ecm_sub_money);
        mFQAImage = (ImageView) findViewById(R.id.mFQAImage);
        mReferenceValueTv = (TextView) findViewById(R.id.mReferenceValueTv);
        mCommissionChargeOriginalTv = (TextView) findViewById(R.id.tv_commission_charge_original);
        mCommissionChargeDiscountTv = (TextView) findViewById(R.id.tv_commission_charge_discount);
        tvAvailValue = (TextView) findViewById(R.id.tv_avail_value);
        mGoRechargeTv = (TextView) findViewById(R.id.tv_go_recharge);
        mEcmTipsLayout = (LinearLayout) findViewById(R.id.mEcmTipsLayout);
        mTipsLayout = (LinearLayout) findViewById(R.id.ecm_tips_layout);
        mEcmTipsCrashNotEnoughTv = (TextView) findViewById(R.id.mEcmTipsCrashNotEnoughTv);
        mTipsTv = (TextView) findViewById(R.id.mTipsTv);
        mStallTipsTv = (TextView) findViewById(R.id.mStallTipsTv);
        mSubscriptRadioGroup = findViewById(R.id.mSubscriptRadioGroup);
        mStockNumRb = findViewById(R.id.mStockNumRb);
        mMoneyAmountRb = findViewById(R.id.mMoneyAmountRb);
        mSubAmountkeyTv = findViewById(R.id.tv_sub_money_key);
        mRefKeyTv = findViewById(R.id.mRefKeyTv);
        mCheckboxAgreement = findViewById(R.id.checkbox_agreement);
        mAgreementTv = findViewById(R.id.tv_agreement);
        mSubMoneyImage = findViewById(R.id.mSubMoneyImage);
        mCheckboxAgreement.setOnCheckedChangeListener(this);
        // The agreement starts accepted; at this point no host listener is set, so the checkbox
        // callback has nothing to notify.
        mCheckboxAgreement.setChecked(true);
        mAgreementTv.setOnClickListener(this);
        mGoRechargeTv.setOnClickListener(this);
        // Every edit of the amount field goes through this watcher, which keeps the reference
        // value, total, warning and button state in step with the text.
        mCashUseEt.addTextChangedListener(new CashInputWatcher(0, Integer.MAX_VALUE, mCashUseEt));
        mSubscriptRadioGroup.setOnCheckedChangeListener(this);
        // Both modes stay disabled until fillDataFromEcmInfo supplies the offering data that the
        // mode-switch code reads.
        mMoneyAmountRb.setEnabled(false);
        mStockNumRb.setEnabled(false);
    }

    public void fillDataFromEcmInfo(EcmInfo ecmInfo, ECMRecordInfo ecmRecordInfo, CaptitalAccountInfo captitalAccountInfo) {
        // A null offering leaves all previous state and the disabled radio buttons untouched.
        if (ecmInfo == null) {
            return;
        }
        mEcmInfo = ecmInfo;
        mEcmRecordInfo = ecmRecordInfo;
        mCaptitalAccountInfo = captitalAccountInfo;
        // Must be set before the radio check below, because the money-mode update uses it as the
        // unit label.
        mMoneyTypeName = StockUiUtils.getCurrencyName(getContext(), mEcmInfo.getMoneyType());
        mMoneyAmountRb.setEnabled(true);
        mStockNumRb.setEnabled(true);
        mStockNameTv.setText(Utils.rebuildStringWithNoneEmpty(mEcmInfo.getStockName()));
        mStockCodeTv.setText(String.format("(%s %s)", Utils.rebuildStringWithNoneEmpty(mEcmInfo.getStockCode()), Utils.rebuildStringWithNoneEmpty(mEcmInfo.getListExchanges())));
        //判断是否是修改状态
        if (ecmRecordInfo != null) {
            // check() calls onCheckedChanged when the selection changes, and the mode update then
            // clears the input, so the stored amount is written only after the check; type 1 means
            // shares, written with 0 decimals, and anything else means money, written with 2.
            if (ecmRecordInfo.getSubscripSelect() == 1) {
                mSubscriptRadioGroup.check(R.id.mStockNumRb);
                mCashUseEt.setText(Utils.reBuildNum(0, ecmRecordInfo.getApplyQuantity()));
            } else {
                mSubscriptRadioGroup.check(R.id.mMoneyAmountRb);
                mCashUseEt.setText(Utils.reBuildNum(2, ecmRecordInfo.getApplyAmount()));
            }
        } else {
            // A new subscription defaults to money mode with an empty field.
            mSubscriptRadioGroup.check(R.id.mMoneyAmountRb);
        }
        // Puts the cursor after any prefilled amount.
        mCashUseEt.setSelection(mCashUseEt.getText().length());
        // Runs after the prefill has already triggered the watcher and overrides its warning: the
        // red tips start hidden and the stall hint shows until the next edit.
        updateWarnView(null);
        setFee();
        setTipsDataToView();
        updateAvailableMoneyText(mEcmInfo.getAvaiableUseMoney());
        initAgreementText();
    }

    /**
     * 申购声明可点击
     */
    private void initAgreementText() {
        // The template takes three arguments: the chevron-wrapped prospectus label, a separator,
        // and the chevron-wrapped app-link name; when there is no named link, the last two are
        // empty, so only the prospectus is shown.
        String agreementText;
        if (mEcmInfo.getEcmAppLinkDto() == null || TextUtils.isEmpty(mEcmInfo.getEcmAppLinkDto().getName())) {
            agreementText = String.format(mActivity.getString(R.string.ecm_us_sub_tips), mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron), "", "");
        } else {
            agreementText = String.format(mActivity.getString(R.string.ecm_us_sub_tips), mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron), "、", mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron));

        }
        SpannableString binText = new SpannableString(agreementText);
        // Spans are placed by searching the formatted text for the chevron-wrapped label, so only
        // its first occurrence gets the colour and the click handler.
        binText.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.textColorPrimary)), agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)), agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)) + (mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The link is read at tap time from the current mEcmInfo; an empty link does
                // nothing.
                String link = mEcmInfo.getProspectusLink();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                // A link ending in ".pdf", such as "a/b.pdf", opens in PdfActivity; any other link
                // opens in the web view.
                if (link.endsWith(".pdf")) {
                    PdfActivity.start(mActivity, "", link);
                } else {
                    CommonWebViewActivity.start(mActivity, "", link);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default underline so the link differs only by colour.
                ds.setUnderlineText(false);
            }
        }, agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)), agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)) + (mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Uses the same test as the template choice above, so the second link is styled only when
        // its name was put into the text.
        if (mEcmInfo.getEcmAppLinkDto() != null && !TextUtils.isEmpty(mEcmInfo.getEcmAppLinkDto().getName())) {
            binText.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.textColorPrimary)), agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)), agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)) + (mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            binText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {

                    String link = mEcmInfo.getEcmAppLinkDto().getLink();

                    if (TextUtils.isEmpty(link)) {
                        return;
                    }
                    if (link.endsWith(".pdf")) {
                        PdfActivity.start(mActivity, "", link);
                    } else {
                        CommonWebViewActivity.start(mActivity, "", link);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)), agreementText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)) + (mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mAgreementTv.setText(binText);
        // A transparent highlight hides the tap flash, and LinkMovementMethod is what routes taps
        // to the ClickableSpans.
        mAgreementTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reference money is shares × price × 1.2; for example, 100 shares at a max price of 10 gives
     * 1200.
     */
    private double calculateReferenceSubMoneyAmount(double stockNum, double price) {
        return DoubleArithUtil.mul(DoubleArithUtil.mul(stockNum, price), 1.2);
    }

    /**
     * Reverses the money formula and truncates toward zero, with negatives clamped to 0; for
     * example, 1200 at price 10 gives 100 shares, and 1000 gives 83.33, which becomes 83.
     */
    private int calculateReferenceSubStockAmount(double userMoney, double price) {
        double result = DoubleArithUtil.div(DoubleArithUtil.div(userMoney, price), 1.2);
        return (int) (result < 0 ? 0 : result);
    }


    /**
     * 余额不足 提示
     *
     * @param money 申购金额
     */
    private void showCashNotEnoughDialog(String money) {
        // Shows how far the balance falls short: the total is the entered money plus the fee, and
        // the shortfall is that total minus the available balance. For example, money 1000, fee 10
        // and balance 500 give a total of 1010 and a shortfall of 510. Both money and the balance
        // string are parsed with parseDouble, which throws on non-numeric text.
        MaterialDialog dialog = Tip.showMaterialDialogRes(mActivity, R.layout.ipo_balance_not_enough_dialog, false, false);
        GapLayout totalMoneyGapTv = dialog.findViewById(R.id.gap_subscribe_total_money);
        GapLayout financeInterestTv = dialog.findViewById(R.id.gap_finance_interest);
        GapLayout availableMoneyGapTv = dialog.findViewById(R.id.gap_available_money);
        GapLayout marginGapTv = dialog.findViewById(R.id.gap_margin_money);
        // This dialog layout is shared, and the financing-interest row does not apply here, so it
        // is hidden.
        financeInterestTv.setVisibility(View.GONE);
        TextView tvCancel = dialog.findViewById(R.id.cancel_btn);
        TextView tvConfirm = dialog.findViewById(R.id.confirm_btn);
        if (mEcmInfo != null && mCaptitalAccountInfo != null) {
            double useMoney = DoubleArithUtil.add(Double.parseDouble(money), mEcmInfo.getEcmFee());
            double avilableMoney;
            // When modifying, the record's total amount is added to the IPO balance; for example,
            // a balance of 500 and a record of 800 give 1300 available.
            if (mEcmRecordInfo == null) {
                avilableMoney = Double.parseDouble(mCaptitalAccountInfo.getYxIpoBalance());
            } else {
                avilableMoney = DoubleArithUtil.add(Double.parseDouble(mCaptitalAccountInfo.getYxIpoBalance()), mEcmRecordInfo.getTotalAmount());
            }
            totalMoneyGapTv.setKey(getResources().getString(R.string.subscribe_total_money));
            totalMoneyGapTv.setValue1(Utils.reBuildNum(2, useMoney) + mMoneyTypeName);
            availableMoneyGapTv.setValue1(Utils.reBuildNum(2, avilableMoney) + mMoneyTypeName);
            marginGapTv.setValue1(Utils.reBuildNum(2, DoubleArithUtil.sub(useMoney, avilableMoney)) + mMoneyTypeName);
            tvCancel.setOnClickListener(view -> dialog.dismiss());
            tvConfirm.setOnClickListener(view -> {
                // Confirm opens the deposit page built from the web domain, then closes the
                // dialog.
                CommonWebViewActivity.start(mActivity, getResources().getString(R.string.op_deposit), HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/"));
                dialog.dismiss();
            });
        }
    }

    // 供申购/修改回调使用
    static void callShowCashNotEnoughDialog(UsInternationalSubView view, String money) {
        // Package-level accessor to the private dialog method, for other classes in this package.
        view.showCashNotEnoughDialog(money);
    }

    static boolean addPriveRa(UsInternationalSubView view) {
        // Runs the same private addOpt as callAddOpt.
        return view.addOpt();
    }

    static Activity getActivity(UsInternationalSubView view) {
        return view.mActivity;
    }


    /**
     * Switches the field's meaning when the user picks shares or money; each switch clears the
     * current entry.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.mStockNumRb) {
            updateViewByStock();
        } else if (checkedId == R.id.mMoneyAmountRb) {
            updateViewByMoney();
        }
    }

    private void updateViewByStock() {
        // Only one info icon shows at a time, and each label copies its icon's visibility so the
        // two stay paired.
        mFQAImage.setVisibility(VISIBLE);
        mSubMoneyImage.setVisibility(GONE);
        findViewById(R.id.label_mFQAImage).setVisibility(mFQAImage.getVisibility());
        findViewById(R.id.label_mSubMoneyImage).setVisibility(mSubMoneyImage.getVisibility());
        // Clearing the field fires the watcher, so the reference text is blanked again afterwards
        // to replace what the watcher wrote for the empty input.
        mCashUseEt.setText("");
        mCashUseEt.setHint(getContext().getResources().getString(R.string.please_input_stock_num));
        mSubAmountkeyTv.setText(getResources().getString(R.string.subscribe_shares_num));
        mTvCrashUseUnit.setText(getResources().getString(R.string.stock_unit));
        mRefKeyTv.setText(getResources().getString(R.string.reference_money_amount));
        mReferenceValueTv.setText("");
        // Each tap on the icon, throttled to one per 500 ms, opens the declaration dialog with its
        // content aligned left.
        RxViewClicks.clicks(mFQAImage).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                TextView textView = (TextView) Tip.showSimpleConfirm(mActivity, getResources().getString(R.string.declare),
                        getResources().getString(R.string.ecm_us_refrence_tips), null).findViewById(R.id.tv_content);
                textView.setGravity(Gravity.LEFT);
            }
        });
        // The hint gives the minimum quantity and the step as whole numbers with thousands
        // separators.
        mStallTipsTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_least_stock_tips), Utils.addCommaForNumStr(0, Double.valueOf(mEcmInfo.getLeastQuantity())), Utils.addCommaForNumStr(0, Double.valueOf(mEcmInfo.getIncrementalQuantity()))));
    }


    private void updateViewByMoney() {
        mFQAImage.setVisibility(GONE);
        mSubMoneyImage.setVisibility(VISIBLE);
        findViewById(R.id.label_mFQAImage).setVisibility(mFQAImage.getVisibility());
        findViewById(R.id.label_mSubMoneyImage).setVisibility(mSubMoneyImage.getVisibility());
        mCashUseEt.setText("");
        mCashUseEt.setHint(getContext().getResources().getString(R.string.please_input_sub_money));
        mSubAmountkeyTv.setText(getResources().getString(R.string.subscribe_money));
        // In money mode, the unit shown next to the field is the currency name instead of the
        // share unit.
        mTvCrashUseUnit.setText(mMoneyTypeName);
        mRefKeyTv.setText(getResources().getString(R.string.reference_stock_num));
        mReferenceValueTv.setText("");
        RxViewClicks.clicks(mSubMoneyImage).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                TextView textView = (TextView) Tip.showSimpleConfirm(mActivity, getResources().getString(R.string.declare),
                        getResources().getString(R.string.ecm_us_refrence_tips), null).findViewById(R.id.tv_content);
                textView.setGravity(Gravity.LEFT);
            }
        });
        // Money mode shows the minimum amount and the step with two decimals.
        mStallTipsTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_us_lease_money), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getLeastAmount())), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getIncrementalAmount()))));
    }

    /**
     * Runs DecimalTextWatcher's handling first, then refreshes every value that depends on the
     * entered amount.
     */
    class CashInputWatcher extends DecimalTextWatcher {

        public CashInputWatcher(int minDecimal, int maxDecimal, EditText editText) {
            super(minDecimal, maxDecimal, editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Before data arrives, only the base watcher's handling takes effect.
            if (mEcmInfo == null) {
                return;
            }
            // Empty or non-numeric text counts as 0 for the reference figure.
            String inputText = mCashUseEt.getText().toString().trim();
            double value = 0;
            if (Utils.isDouble(inputText)) {
                value = Double.parseDouble(inputText);
            }
            if (mMoneyAmountRb.isChecked()) {
                // Money mode converts money to shares at the max price; for example, 1200 at 10
                // gives 100 shares.
                int referenceSubStockAmount = calculateReferenceSubStockAmount(value, mEcmInfo.getPriceMax());
                mReferenceValueTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(0, Double.valueOf(referenceSubStockAmount)), getResources().getString(R.string.stock_unit)));
                if (mIEcmSubView != null) {
                    mIEcmSubView.setSpannableMoney(getMoneySpannableString(inputText, mEcmInfo.getEcmFee()));
                }
            } else {
                // Share mode converts shares to money, including the 1.2 factor.
                double referenceSubMoneyAmount = calculateReferenceSubMoneyAmount(value, mEcmInfo.getPriceMax());
                String money = Utils.addCommaForNumStr(2, Double.valueOf(referenceSubMoneyAmount), "--");
                mReferenceValueTv.setText(String.format(getResources().getString(R.string.num_unit), money, mMoneyTypeName));
                if (mIEcmSubView != null) {
                    mIEcmSubView.setSpannableMoney(getMoneySpannableString(inputText, mEcmInfo.getEcmFee()));
                }
            }
            // The warning must be updated before the button state, because initSubBtnEnable reads
            // the visibility of the tips layout that updateWarnView sets.
            updateWarnView(inputText);
            if (mIEcmSubView != null) {
                mIEcmSubView.setSubBtnEnabled(initSubBtnEnable());
            }
        }
    }

    /**
     * 更改页面提示文本
     */
    private void updateWarnView(String inputText) {
        // Shows either the grey stall hint or the red tips layout; the red one marks the entry as
        // invalid for the submit button.
        if (mEcmInfo == null) {
            mTipsLayout.setVisibility(GONE);
            return;
        }
        // An empty field, including the null passed by fillDataFromEcmInfo, counts as no error.
        if (TextUtils.isEmpty(inputText)) {
            mTipsLayout.setVisibility(GONE);
            mStallTipsTv.setVisibility(VISIBLE);
            return;
        }
        double value = 0;
        // Non-numeric text becomes 0, which fails any positive minimum and so shows the red tips.
        if (!TextUtils.isEmpty(inputText) && Utils.isDouble(inputText)) {
            value = Double.parseDouble(inputText);
        }
        if (mMoneyAmountRb.isChecked()) {
            //提示-余额不足
            String moneyNotEnoughTips = String.format(getContext().getResources().getString(R.string.international_sub_us_lease_money), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getLeastAmount())), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getIncrementalAmount()))) +
                    getResources().getString(R.string.comma) +
                    getResources().getString(R.string.input_num_over_avaiable_cash_tips);

            // The balance check comes first: an amount above the available money, or a minimum
            // that is already above it, shows the combined minimum-and-balance message.
            if (value > mEcmInfo.getAvaiableUseMoney() || mEcmInfo.getLeastAmount() > mEcmInfo.getAvaiableUseMoney()) {
                mTipsLayout.setVisibility(VISIBLE);
                mStallTipsTv.setVisibility(GONE);
                mEcmTipsCrashNotEnoughTv.setText(moneyNotEnoughTips);
            } else {
                // The amount must be at least the minimum and sit on a step from it; with a
                // minimum of 1000 and a step of 500, 2000 passes (1000 % 500 = 0) but 1800 fails
                // (800 % 500 = 300). A step of 0 skips the step test.
                if (value < mEcmInfo.getLeastAmount() || (mEcmInfo.getIncrementalAmount() != 0 && DoubleArithUtil.sub(value, mEcmInfo.getLeastAmount()) % mEcmInfo.getIncrementalAmount() != 0)) {
                    mTipsLayout.setVisibility(VISIBLE);
                    mStallTipsTv.setVisibility(GONE);
                    mEcmTipsCrashNotEnoughTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_us_lease_money), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getLeastAmount())), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getIncrementalAmount()))));
                } else {
                    mTipsLayout.setVisibility(GONE);
                    mStallTipsTv.setVisibility(VISIBLE);
                }
            }
        } else if (mStockNumRb.isChecked()) {
            // Share mode applies the same minimum-and-step rule to quantities, with no balance
            // check.
            if (value < mEcmInfo.getLeastQuantity() || (mEcmInfo.getIncrementalQuantity() != 0 && DoubleArithUtil.sub(value, mEcmInfo.getLeastQuantity()) % mEcmInfo.getIncrementalQuantity() != 0)) {
                mTipsLayout.setVisibility(VISIBLE);
                mStallTipsTv.setVisibility(GONE);
                mEcmTipsCrashNotEnoughTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_least_stock_tips), Utils.addCommaForNumStr(0, Double.valueOf(mEcmInfo.getLeastQuantity())), Utils.addCommaForNumStr(0, Double.valueOf(mEcmInfo.getIncrementalQuantity()))));
            } else {
                mTipsLayout.setVisibility(GONE);
                mStallTipsTv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Builds the "total subscription" text for the host. An empty, non-numeric or below-minimum
     * entry, or missing data, makes both the value and the fee 0, so the total reads 0.00. Share
     * mode totals shares × price × 1.2 + fee, so 100 shares at 10 with a fee of 5 gives 1205.
     * Money mode totals the amount plus the fee.
     */
    public SpannableString getMoneySpannableString(String value, double ecmFee) {
        double totalMoney = 0;
        double inputValue = 0;
        if (mStockNumRb.isChecked()) {
            if (TextUtils.isEmpty(value) || mEcmInfo == null || !Utils.isDouble(value) || (Double.parseDouble(value) < mEcmInfo.getLeastQuantity())) {
                ecmFee = 0;
                value = "0";
            }
        } else {
            if (TextUtils.isEmpty(value) || mEcmInfo == null || !Utils.isDouble(value) || (Double.parseDouble(value) < mEcmInfo.getLeastAmount())) {
                ecmFee = 0;
                value = "0";
            }
        }
        if (mStockNumRb.isChecked() && mEcmInfo != null) {
            inputValue = calculateReferenceSubMoneyAmount(Double.parseDouble(value), mEcmInfo.getPriceMax());
            totalMoney = DoubleArithUtil.add(inputValue, ecmFee);
        } else {
            totalMoney = DoubleArithUtil.add(Double.parseDouble(value), ecmFee);
        }
        //文本:申购总金额 1.00美元
        String totalMoneyText = String.format(getResources().getString(R.string.total_subscribe_fee), Utils.addCommaForNumStr(2, Double.valueOf(totalMoney)), mMoneyTypeName);
        // The sizing needs a decimal point; without one, the text is returned with no spans.
        int pointIndex = totalMoneyText.indexOf(".");
        SpannableString spannableString = new SpannableString(totalMoneyText);
        if (pointIndex != -1) {
            //字体大小
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_default_text_color)), 0, totalMoneyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Text up to the first space is 12sp, the whole part of the number is 20sp, the point
            // and two decimals are 16sp, and the rest, the currency, is 12sp; this relies on the
            // template putting a space before the number.
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0, totalMoneyText.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), totalMoneyText.indexOf(" "), pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_16)), pointIndex, pointIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), pointIndex + 3, totalMoneyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Shows the fee to be charged and, when it differs from the original fee, also shows the
     * original struck through.
     */
    private void setFee() {
        if (mEcmInfo == null) {
            return;
        }
        String ecmFeeOriginal = mEcmInfo.getEcmFeeOriginal();
        double ecmFeeDiscount = mEcmInfo.getEcmFee();

        mCommissionChargeOriginalTv.setTextColor(getResources().getColor(R.color.dark_default_text_color));
        // By default, the original-fee view shows the discounted fee in normal colour.
        mCommissionChargeOriginalTv.setText(String.format(getResources().getString(R.string.num_unit),
                (Utils.reBuildNum(2, ecmFeeDiscount)), mMoneyTypeName));
        // The Double from valueOf is unboxed, so != compares numbers; an original of "20" against
        // a fee of 10 shows "20" struck through and 10 beside it, while "10.00" against 10 hides
        // the discount view. A non-numeric original throws NumberFormatException.
        if (!TextUtils.isEmpty(ecmFeeOriginal) && Double.valueOf(ecmFeeOriginal) != ecmFeeDiscount) {
            mCommissionChargeDiscountTv.setVisibility(View.VISIBLE);
            mCommissionChargeDiscountTv.setText(String.format(getResources().getString(R.string.num_unit),
                    (Utils.reBuildNum(2, ecmFeeDiscount)), mMoneyTypeName));
            mCommissionChargeOriginalTv.setTextColor(getResources().getColor(R.color.textColorCancel));
            SpannableString spannableOriginalFee = new SpannableString(String.format(getResources().getString(R.string.num_unit),
                    (Utils.reBuildNum(2, ecmFeeOriginal)), mMoneyTypeName));
            spannableOriginalFee.setSpan(new StrikethroughSpan(), 0, spannableOriginalFee.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mCommissionChargeOriginalTv.setText(spannableOriginalFee);
        } else {
            mCommissionChargeDiscountTv.setVisibility(GONE);
        }
    }

    /**
     * 文案设置
     */
    private void setTipsDataToView() {
        // The reminder is rendered as HTML; an empty reminder hides the whole tips block.
        String mKindlyReminder = mEcmInfo.getKindlyReminder();
        if (TextUtils.isEmpty(mKindlyReminder)) {
            mEcmTipsLayout.setVisibility(GONE);
        } else {
            mEcmTipsLayout.setVisibility(VISIBLE);
            mTipsTv.setText(Html.fromHtml(mKindlyReminder));
        }
    }

    public EcmSubViewListener getmIEcmSubView() {
        return mIEcmSubView;
    }

    /**
     * The host should set this before the user edits, so that total and button updates reach it.
     */
    public void setmIEcmSubView(EcmSubViewListener mIEcmSubView) {
        this.mIEcmSubView = mIEcmSubView;
    }

    /**
     * Returns early when there is no activity to start pages from.
     */
    @Override
    public void onClick(View v) {
        if (null == mActivity) return;
        int id = v.getId();
        if (id == R.id.tv_go_recharge) {//资金不足跳转充值
            // Opens the same deposit page as the shortfall dialog.
            CommonWebViewActivity.start(mActivity, mActivity.getResources().getString(R.string.op_deposit), HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/"));
        } else if (id == R.id.tv_agreement) {//申购声明
            // Tapping the agreement text flips the checkbox, which in turn re-evaluates the submit
            // button through onCheckedChanged.
            if (mCheckboxAgreement.isChecked()) {
                mCheckboxAgreement.setChecked(false);
            } else {
                mCheckboxAgreement.setChecked(true);
            }
        }
    }

    /**
     * Any change to the agreement checkbox re-evaluates whether the submit button may be used.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mIEcmSubView != null) {
            mIEcmSubView.setSubBtnEnabled(initSubBtnEnable());
        }
    }

    /**
     * 申购 && 提交订单
     *
     * @return 是否可以进行认购下一步
     */
    public boolean onSubNowTvClick(TextView tv) {
        // Checks run in order, and each returns false at the first failure: empty input shows a
        // mode-specific prompt, an unchecked agreement shows the statement prompt, non-numeric
        // text or missing data fails without a message, and a minimum or step violation shows the
        // rule message. It passes only when a host listener is set.
        String value = mCashUseEt.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            if (mMoneyAmountRb.isChecked()) {
                Tip.showShortMessage(getResources().getString(R.string.please_input_sub_money));
            } else {
                Tip.showShortMessage(getResources().getString(R.string.please_input_stock_num));
            }
            return false;
        }

        if (!mCheckboxAgreement.isChecked()) {
            Tip.showShortMessageRes(R.string.apply_statement);
            return false;
        }

        if (!Utils.isDouble(value)) {
            return false;
        }
        if (mEcmInfo == null) {
            return false;
        }
        if (mMoneyAmountRb.isChecked()) {
            // Same minimum-and-step rule as updateWarnView; for example, with a minimum of 1000
            // and a step of 500, 1800 is rejected.
            if ((Double.parseDouble(value) < mEcmInfo.getLeastAmount() || (mEcmInfo.getIncrementalAmount() != 0 && (Double.parseDouble(value) - mEcmInfo.getLeastAmount()) % mEcmInfo.getIncrementalAmount() != 0))) {
                Tip.showShortMessage(String.format(getResources().getString(R.string.international_sub_us_lease_money), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getLeastAmount())), Utils.addCommaForNumStr(2, Double.valueOf(mEcmInfo.getIncrementalAmount()))));
                return false;
            }
        } else {
            if ((Double.parseDouble(value) < mEcmInfo.getLeastQuantity() || (mEcmInfo.getIncrementalQuantity() != 0 && (Double.parseDouble(value) - mEcmInfo.getLeastQuantity()) % mEcmInfo.getIncrementalQuantity() != 0))) {
                Tip.showShortMessage(String.format(getResources().getString(R.string.international_sub_least_stock_tips), Utils.addCommaForNumStr(0, Double.valueOf(mEcmInfo.getLeastQuantity())), Utils.addCommaForNumStr(0, Double.valueOf(mEcmInfo.getIncrementalQuantity()))));
                return false;
            }
        }
        if (mIEcmSubView == null) {
            return false;
        }
        return true;
    }

    /**
     * 申购按钮是否可用
     */
    public boolean initSubBtnEnable() {
        // Enabled exactly when the agreement is checked and no red tip is showing, so an empty
        // field still enables the button, and onSubNowTvClick catches that case.
        if (mCheckboxAgreement.isChecked() && mTipsLayout.getVisibility() != VISIBLE) {
            return true;
        }
        return false;
    }

    public void updateAvailableMoneyText(double money) {
        // Appends two %s slots to the label, for the amount with two decimals and the currency
        // name.
        String avail = getResources().getString(R.string.available_cash) + " %s %s";
        String values = String.format(avail, Utils.addCommaForNumStr(2, Double.valueOf(money), "0"), mMoneyTypeName);
        tvAvailValue.setText(values);
    }


    public void postEcmApply(String ecmId, String stockId, boolean moneyScene) {
        // Non-numeric text sends nothing, and mEcmInfo must already be set because its max price
        // is read below.
        String money = mCashUseEt.getText().toString().trim();
        if (!Utils.isDouble(money)) {
            return;
        }
        double refStockNum;
        double refMoney;
        int ecamSubType;
        // Share mode sends the typed quantity with the reference money and sub type 1; money mode
        // sends the typed money with the truncated reference shares and sub type 2.
        if (mStockNumRb.isChecked()) {
            refStockNum = Double.parseDouble(money);
            refMoney = calculateReferenceSubMoneyAmount(Double.parseDouble(money), mEcmInfo.getPriceMax());
            ecamSubType = 1;
        } else {
            refStockNum = calculateReferenceSubStockAmount(Double.parseDouble(money), mEcmInfo.getPriceMax());
            refMoney = Double.parseDouble(money);
            ecamSubType = 2;
        }
        // Numbers go as string concatenations of doubles, so 100 shares is sent as "100.0". The
        // request is bound to the activity lifecycle, wrapped in a loading indicator, and handled
        // by EcmApplyObserver, which receives this view and the money sent.
        new IPOLoader().postEcmApply("" + refMoney, "" + refStockNum, ecmId, stockId, "3", moneyScene, ecamSubType)
                .compose(((RxAppCompatActivity) mActivity).bindToLifecycle()).compose(new WithLoading<>(mActivity)).subscribe(new EcmApplyObserver(this, ecmId, stockId, refMoney));
    }

    public void postEcmModify(String ecmId, String stockId, boolean moneyScene) {
        // Computes the values the same way as postEcmApply, but sends them to the modify call,
        // whose arguments put ecmId first, and hands the result to EcmModifyObserver.
        String money = mCashUseEt.getText().toString().trim();
        if (!Utils.isDouble(money)) {
            return;
        }
        double refStockNum;
        double refMoney;
        int ecamSubType;
        if (mStockNumRb.isChecked()) {
            refStockNum = Double.parseDouble(money);
            refMoney = calculateReferenceSubMoneyAmount(Double.parseDouble(money), mEcmInfo.getPriceMax());
            ecamSubType = 1;
        } else {
            refStockNum = calculateReferenceSubStockAmount(Double.parseDouble(money), mEcmInfo.getPriceMax());
            refMoney = Double.parseDouble(money);
            ecamSubType = 2;
        }
        new IPOLoader().postEcmModify(ecmId, "" + refMoney, "" + refStockNum, stockId, moneyScene, ecamSubType).compose(((RxAppCompatActivity) mActivity).bindToLifecycle()).compose(new WithLoading<>(mActivity)).subscribe(new EcmModifyObserver(this, ecmId, stockId, refMoney));
    }


    /**
     * 把加入自选的状态判断 单独封装起来
     *
     * @return 是否已加入自选
     */
    private boolean addOpt() {
        // Adds the offering's stock to the watchlist only when it is not already there and the
        // list is not full, and returns whether it was added.
        String marketKey = StockAccountUtils.getMarketKey(mEcmInfo.getExchangeType());
        Stock stock = Stock.newStock(StockAccountUtils.getMarketKey(Integer.valueOf(mEcmInfo.getExchangeType())), mEcmInfo.getStockCode());
        PriveRaManager priveRaManager = SingleManager.getPriveRaManager();
        if (!priveRaManager.isPriveRa(stock) && !priveRaManager.optStockisFull()) {
            int type = 0;
            // Market keys map "hk" to 1, "us" to 2 and "hs" to 3; any other key keeps type 0.
            switch (marketKey) {
                case "hk": {
                    type = 1;
                    break;
                }
                case "us": {
                    type = 2;
                    break;

                }
                case "hs": {
                    type = 3;
                    break;
                }
            }
            priveRaManager.addStock(type, stock);
            return true;
        }
        return false;
    }

    // 供申购/修改回调使用
    static boolean callAddOpt(UsInternationalSubView view) {
        // Package-level accessor to addOpt; it does the same as addPriveRa.
        return view.addOpt();
    }


    /**
     * Implemented by the host to show the total-money text and enable or disable its submit
     * button.
     */
    public interface EcmSubViewListener {
        void setSpannableMoney(SpannableString spannableMoney);

        void setSubBtnEnabled(boolean enabled);
    }

}
