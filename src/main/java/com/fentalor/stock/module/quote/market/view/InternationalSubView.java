/*
 * Lays out a share-subscription entry panel in which the user types an amount, and checks that
 * amount against the offer's minimum, its step size and the available cash plus fee. The host
 * first calls fillDataFromEcmInfo, which stores the offer in mEcmInfo and its currency name in
 * mMoneyTypeName and then fills the labels, the fees, the reminder and the clickable agreement
 * text. After that, ReferenceValueWatcher reacts to each edit by recomputing the reference share
 * count and calling updateWarnView. Before submitting, the host reads initSubBtnEnable to enable
 * its button and calls onSubNowTvClick for the final checks, which show a toast when they fail.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.DecimalTextWatcher;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.DoubleArithUtil;
import com.yx.basic.utils.Utils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 新股认购视图
 */
public class InternationalSubView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private AppCompatTextView mStockNameTv;
    private TextView mStockCodeTv;
    private TextView mTvCrashUseUnit;

    /**
     * Read through getmIEcmSubView; the watcher builds the money text only when this is non-null.
     */
    private IEcmSubView mIEcmSubView;

    /**
     * Amount input field; ReferenceValueWatcher, attached in initView, listens to every change in
     * it.
     */
    private EditText mCashUseEt;
    private ImageView mFQAImage;
    private ImageView mSubMoneyImage;
    private TextView mReferenceValueTv;
    private TextView mCommissionChargeOriginalTv;
    private TextView mCommissionChargeDiscountTv;
    private TextView tvAvailValue;
    private TextView mGoRechargeTv;
    private CheckBox mCheckboxAgreement;
    private TextView mAgreementTv;

    /**
     * Container for the offer's reminder text; setTipsDataToView hides it when the offer has no
     * reminder.
     */
    private LinearLayout mEcmTipsLayout;
    /**
     * Warning container. Its visibility is the validation result: initSubBtnEnable treats the
     * input as invalid whenever this is VISIBLE.
     */
    private LinearLayout mTipsLayout;
    private TextView mEcmTipsCrashNotEnoughTv;
    private TextView mTipsTv;
    /**
     * Permanent hint about the minimum and the step size. updateWarnView shows it exactly when
     * mTipsLayout is hidden, so the two are never visible together.
     */
    private TextView mStallTipsTv;

    /**
     * Currency label taken from the offer's money type. It is set in fillDataFromEcmInfo, so any
     * text built before that call has no currency name.
     */
    private String mMoneyTypeName;
    /**
     * The offer currently shown; it is null until fillDataFromEcmInfo receives a non-null value,
     * and most methods return early while it is null.
     */
    private EcmInfo mEcmInfo;
    private Activity mActivity;



    public InternationalSubView(Context context) {
        this(context, null);
    }



    public InternationalSubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Casts the context to Activity, so inflating this view with a non-Activity context throws
     * ClassCastException; the Activity is needed to open dialogs and start screens.
     */
    public InternationalSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = (Activity) context;
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates straight into this LinearLayout, so every findViewById below searches the
        // inflated children.
        inflater.inflate(R.layout.international_mode_layout, this);
        mStockNameTv = findViewById(R.id.stock_name_tv);
        mStockCodeTv = findViewById(R.id.stock_code_tv);
        mTvCrashUseUnit = findViewById(R.id.tv_crash_use_unit);
        mCashUseEt = (EditText) findViewById(R.id.ecm_sub_money);
        mFQAImage = (ImageView) findViewById(R.id.mFQAImage);
        mSubMoneyImage = (ImageView) findViewById(R.id.mSubMoneyImage);
        mReferenceValueTv = (TextView) findViewById(R.id.mReferenceValueTv);
        mCommissionChargeOriginalTv = (TextView) findViewById(R.id.tv_commission_charge_original);
        mCommissionChargeDiscountTv = (TextView) findViewById(R.id.tv_commission_charge_discount);
        tvAvailValue = (TextView) findViewById(R.id.tv_avail_value);
        mGoRechargeTv = (TextView) findViewById(R.id.tv_go_recharge);
        mCheckboxAgreement = (CheckBox) findViewById(R.id.checkbox_agreement);
        mAgreementTv = (TextView) findViewById(R.id.tv_agreement);
        mEcmTipsLayout = (LinearLayout) findViewById(R.id.mEcmTipsLayout);
        mTipsLayout = (LinearLayout) findViewById(R.id.ecm_tips_layout);
        mEcmTipsCrashNotEnoughTv = (TextView) findViewById(R.id.mEcmTipsCrashNotEnoughTv);
        mTipsTv = (TextView) findViewById(R.id.mTipsTv);
        mStallTipsTv = (TextView) findViewById(R.id.mStallTipsTv);

        mCheckboxAgreement.setOnCheckedChangeListener(this);
        // The agreement starts checked, so initSubBtnEnable can return true without the user
        // touching the checkbox.
        mCheckboxAgreement.setChecked(true);
        mAgreementTv.setOnClickListener(this);
        // throttleFirst lets only the first tap within 500 ms through, so repeated taps open one
        // declaration dialog, not a stack of them.
        RxViewClicks.clicks(mFQAImage).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                TextView content = (TextView) Tip.showSimpleConfirm(mActivity, getResources().getString(R.string.declare),
                        getResources().getString(R.string.ecm_sub_tip), null)
                        .findViewById(com.fentalor.stock.R.id.tv_content);
                // Left-aligns the dialog body, which holds longer declaration text.
                content.setGravity(Gravity.LEFT);
            }
        });

        // The amount help icon opens the same declaration dialog as the FAQ icon, with the same
        // throttling.
        RxViewClicks.clicks(mSubMoneyImage).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                TextView content = (TextView) Tip.showSimpleConfirm(mActivity, getResources().getString(R.string.declare),
                        getResources().getString(R.string.ecm_sub_tip), null)
                        .findViewById(com.fentalor.stock.R.id.tv_content);
                content.setGravity(Gravity.LEFT);
            }
        });
        mGoRechargeTv.setOnClickListener(this);

        // The watcher is attached last, after all fields are bound, because its afterTextChanged
        // touches several of them.
        mCashUseEt.addTextChangedListener(new ReferenceValueWatcher(0, Integer.MAX_VALUE, mCashUseEt));

    }

    /**
     * Shows the effective fee, ecmFee. When a different, non-empty original fee exists, that
     * original is shown struck through in the cancel colour, and the effective fee moves to the
     * discount label. Example: original "50", fee 30 gives "50" struck through plus a visible
     * "30"; original "30", fee 30 hides the discount label.
     */
    private void setFee() {
        if (mEcmInfo == null) return;
        String ecmFeeOriginal = mEcmInfo.getEcmFeeOriginal();
        double ecmFee = mEcmInfo.getEcmFee();
        // Resets the colour each time, because an earlier call with a discount may have greyed
        // this label.
        mCommissionChargeOriginalTv.setTextColor(getResources().getColor(R.color.dark_default_text_color));
        mCommissionChargeOriginalTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.reBuildNum(2,ecmFee), mMoneyTypeName));
        if (!TextUtils.isEmpty(ecmFeeOriginal) && Double.valueOf(ecmFeeOriginal) != ecmFee) {
            mCommissionChargeDiscountTv.setVisibility(VISIBLE);
            mCommissionChargeDiscountTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.reBuildNum(2,ecmFee), mMoneyTypeName));
            mCommissionChargeOriginalTv.setTextColor(getResources().getColor(R.color.textColorCancel));
            SpannableString spannableString = new SpannableString(String.format(getResources().getString(R.string.num_unit), Utils.reBuildNum(2,ecmFeeOriginal), mMoneyTypeName));
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mCommissionChargeOriginalTv.setText(spannableString);
        } else {
            mCommissionChargeDiscountTv.setVisibility(GONE);
        }
    }

    /**
     * Renders the offer's reminder as HTML; an empty reminder hides the whole block. It assumes
     * mEcmInfo is set, which holds because only fillDataFromEcmInfo calls it, after its null
     * check.
     */
    private void setTipsDataToView() {
        String tips = mEcmInfo.getKindlyReminder();
        if (TextUtils.isEmpty(tips)) {
            mEcmTipsLayout.setVisibility(GONE);
        } else {
            mEcmTipsLayout.setVisibility(VISIBLE);
            mTipsTv.setText(Html.fromHtml(tips));
        }
    }

    /**
     * Does nothing for a null offer. mEcmInfo and mMoneyTypeName are set first, because setText
     * below fires the watcher, and setFee and updateAvailableMoneyText read the currency name. A
     * previous record pre-fills its applied amount; without one the field is cleared.
     */
    public void fillDataFromEcmInfo(EcmInfo ecmInfo, ECMRecordInfo ecmRecordInfo) {
        if (ecmInfo == null) return;
        mEcmInfo = ecmInfo;
        mMoneyTypeName = StockUiUtils.getCurrencyName(getContext(), mEcmInfo.getMoneyType());
        // Passing null hides the warning block and shows the plain hint before any input is
        // processed.
        updateWarnView(null);
        mCashUseEt.setText(ecmRecordInfo == null ? "" : Utils.reBuildNum(2,ecmRecordInfo.getApplyAmount()) );
        // Moves the cursor to the end of the pre-filled amount, so typing appends to it.
        mCashUseEt.setSelection(mCashUseEt.getText().length());
        mStockNameTv.setText(Utils.rebuildStringWithNoneEmpty(mEcmInfo.getStockName()));
        mStockCodeTv.setText(String.format("(%s)",Utils.rebuildStringWithNoneEmpty(mEcmInfo.getStockCode())));
        mTvCrashUseUnit.setText(mMoneyTypeName);
        mCashUseEt.setHint(getContext().getResources().getString(R.string.please_input_sub_money));
        setFee();
        updateAvailableMoneyText(mEcmInfo.getAvaiableUseMoney());
        setTipsDataToView();
        mStallTipsTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_least_money_tips), Utils.addCommaForNumStr(0, mEcmInfo.getLeastAmount()), Utils.addCommaForNumStr(0, mEcmInfo.getIncrementalAmount())));
        // Builds the agreement sentence from ecm_sub_tips with three arguments: the
        // chevron-wrapped prospectus label, a separator, and the chevron-wrapped name of the extra
        // link. When the offer has no named extra link, the last two arguments are empty.
        String prospectusText;
        if (mEcmInfo.getEcmAppLinkDto() != null && !TextUtils.isEmpty(mEcmInfo.getEcmAppLinkDto().getName())) {
            prospectusText = String.format(
                    mActivity.getString(R.string.ecm_sub_tips),
                    mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron),
                    mActivity.getString(R.string.last_commma),
                    mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron));
        } else {
            prospectusText = String.format(
                    mActivity.getString(R.string.ecm_sub_tips),
                    mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron),
                    "",
                    "");
        }
        // Each span range is found by searching the finished sentence for the same composed
        // chevron string and covers that string's full length. indexOf returns the first match, so
        // the label must occur in the sentence exactly as it was built here.
        SpannableString spannableString = new SpannableString(prospectusText);
        spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.textColorPrimary)),
                prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)),
                prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron))
                        + (mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = mEcmInfo.getProspectusLink();
                if (TextUtils.isEmpty(url)) return;
                if(url.endsWith(".pdf"))
                    PdfActivity.start(mActivity, "", url);
                else
                    CommonWebViewActivity.start(mActivity, "", url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)),
                prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron))
                        + (mActivity.getString(R.string.left_chevron) + mActivity.getString(R.string.prospectus) + mActivity.getString(R.string.right_chevron)).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The second coloured, clickable range exists only when the extra link has a name,
        // matching the branch that put it into the sentence.
        if (mEcmInfo.getEcmAppLinkDto() != null && !TextUtils.isEmpty(mEcmInfo.getEcmAppLinkDto().getName())) {
            spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.textColorPrimary)),
                    prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)),
                    prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron))
                            + (mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Reads the link at click time, so it uses whatever offer mEcmInfo holds at
                    // that moment.
                    String url = mEcmInfo.getEcmAppLinkDto().getLink();
                    if (TextUtils.isEmpty(url)) return;
                    if(url.endsWith(".pdf"))
                        PdfActivity.start(mActivity, "", url);
                    else
                        CommonWebViewActivity.start(mActivity, "", url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)),
                    prospectusText.indexOf(mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron))
                            + (mActivity.getString(R.string.left_chevron) + mEcmInfo.getEcmAppLinkDto().getName() + mActivity.getString(R.string.right_chevron)).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mAgreementTv.setText(spannableString);
        // Hides the tap highlight that LinkMovementMethod would draw behind a clicked span.
        mAgreementTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without a movement method, the ClickableSpans would get no click events.
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the styled "total subscription" text, the entered amount plus the fee. Empty,
     * non-numeric or below-minimum input, or no offer, shows a total of 0 with the fee dropped as
     * well. The styling assumes the first space in the text comes before the amount and the first
     * '.' is its decimal point; with no '.', the text is returned unstyled.
     */
    public SpannableString getMoneySpannableString(String inputMoneyStr, double fee) {
        if (TextUtils.isEmpty(inputMoneyStr)|| mEcmInfo ==null || !Utils.isDouble(inputMoneyStr) || Double.parseDouble(inputMoneyStr) < mEcmInfo.getLeastAmount()) {
            inputMoneyStr = "0";
            fee = 0;
        }
        String money = Utils.addCommaForNumStr(2, DoubleArithUtil.add(Double.valueOf(inputMoneyStr), fee));
        String text = String.format(getResources().getString(R.string.total_subscribe_fee), money, mMoneyTypeName);
        int cutIndex = text.indexOf(".");
        SpannableString spannableString = new SpannableString(text);
        if(cutIndex != -1){
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_default_text_color)), 0,
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), 0,
                    text.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The integer part runs from the first space to the decimal point and is drawn
            // largest. The decimal point and the two characters after it are drawn at medium size;
            // for example, a '.' at index 10 gives the range 10 to 13. The rest, such as the
            // currency name, is drawn small.
            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_20)), text.indexOf(" "),
                    cutIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_16)), cutIndex,
                    cutIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_12)), cutIndex + 3,
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    /**
     * Decides which warning to show. A shortage of cash comes first: the amount plus the fee, or
     * the minimum plus the fee, is more than the available cash. Next, the amount is checked
     * against the minimum and the step size. Example with minimum 10000, step 5000, fee 100 and
     * cash 50000: 20000 passes; 12000 fails the step check because 2000 % 5000 != 0; 50000 fails
     * the cash check because 50100 > 50000.
     */
    private void updateWarnView(String subMoneyStr) {
        if (mEcmInfo == null){
            mTipsLayout.setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(subMoneyStr)){
            mTipsLayout.setVisibility(GONE);
            mStallTipsTv.setVisibility(VISIBLE);
            return;
        }
        double inputMoney = 0;
        // Non-numeric text counts as 0, so unless the cash check fires first it shows the
        // below-minimum warning.
        if (!TextUtils.isEmpty(subMoneyStr) && Utils.isDouble(subMoneyStr)) {
            inputMoney = Double.parseDouble(subMoneyStr);
        }
        // The cash-shortage message repeats the minimum and step rule and then adds the
        // over-available-cash notice.
        StringBuilder crashNotEnoughString = new StringBuilder();
        crashNotEnoughString.append(String.format(getContext().getResources().getString(R.string.international_sub_least_money_tips),
                Utils.addCommaForNumStr(0, mEcmInfo.getLeastAmount()),
                Utils.addCommaForNumStr(0, mEcmInfo.getIncrementalAmount())))
                .append(getResources().getString(R.string.comma))
                .append(getResources().getString(R.string.input_num_over_avaiable_cash_tips));
        if (DoubleArithUtil.add(inputMoney,mEcmInfo.getEcmFee()) > mEcmInfo.getAvaiableUseMoney() ||
                DoubleArithUtil.add(mEcmInfo.getLeastAmount(),mEcmInfo.getEcmFee()) > mEcmInfo.getAvaiableUseMoney()) {
            mTipsLayout.setVisibility(VISIBLE);
            mStallTipsTv.setVisibility(GONE);
            mEcmTipsCrashNotEnoughTv.setText(crashNotEnoughString);
        }else if (inputMoney < mEcmInfo.getLeastAmount() ||
                (mEcmInfo.getIncrementalAmount() != 0 && DoubleArithUtil.sub(inputMoney, mEcmInfo.getLeastAmount()) % mEcmInfo.getIncrementalAmount() != 0)) {
            mTipsLayout.setVisibility(VISIBLE);
            mStallTipsTv.setVisibility(GONE);
            mEcmTipsCrashNotEnoughTv.setText(String.format(getContext().getResources().getString(R.string.international_sub_least_money_tips),
                    Utils.addCommaForNumStr(0, mEcmInfo.getLeastAmount()),
                    Utils.addCommaForNumStr(0, mEcmInfo.getIncrementalAmount())));
        }else {
            mTipsLayout.setVisibility(GONE);
            mStallTipsTv.setVisibility(VISIBLE);
        }
    }

    /**
     * True only when the agreement is checked and updateWarnView has hidden every warning, so it
     * reflects the latest input only after the watcher has run.
     */
    public boolean initSubBtnEnable() {
        return mCheckboxAgreement.isChecked() && mTipsLayout.getVisibility() != VISIBLE;
    }

    @Override
    public void onClick(View v) {
        if(mActivity == null) return;
        switch (v.getId()) {
            case R.id.tv_go_recharge:
                // The deposit page address is built from the app's web domain plus a fixed path.
                CommonWebViewActivity.start(mActivity, mActivity.getResources().getString(R.string.op_deposit), HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/"));
                break;
            case R.id.tv_agreement:
                //点击协议文字选择框
                if (mCheckboxAgreement.isChecked()) {
                    mCheckboxAgreement.setChecked(false);
                } else {
                    mCheckboxAgreement.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Runs DecimalTextWatcher's handling first, then refreshes everything that depends on the
     * amount.
     */
    class ReferenceValueWatcher extends DecimalTextWatcher {

        public ReferenceValueWatcher(int integer, int decimal, EditText editText) {
            super(integer, decimal, editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            if(mEcmInfo == null) return;
            // Reads the field, not the Editable passed in, and trims it, so surrounding spaces do
            // not stop the number from parsing.
            String inputText= mCashUseEt.getText().toString().trim();
            double inputMoney = 0;
            if(Utils.isDouble(inputText)){
                inputMoney = Double.parseDouble(inputText);
            }
            // The reference share count uses the offer's maximum price.
            double referenceValue = calculateReferenceSubStockAmount(inputMoney, mEcmInfo.getPriceMax());
            mReferenceValueTv.setText(String.format(getResources().getString(R.string.num_unit), Utils.addCommaForNumStr(0, referenceValue)
                    , getResources().getString(R.string.stock_unit)));
            // Stores the count as a boxed Double in the view tag, so other code can read the
            // number without parsing the formatted text.
            mReferenceValueTv.setTag(referenceValue);
            updateWarnView(inputText);
            if(mIEcmSubView != null) {
                getMoneySpannableString(inputText, mEcmInfo.getEcmFee());
            }
        }
    }

    /**
     * Final check before submitting. It needs fillDataFromEcmInfo to have set mEcmInfo first. A
     * missing agreement, empty input or an amount that breaks the minimum or step rule shows a
     * toast and returns false; non-numeric text returns false without a message.
     */
    public boolean onSubNowTvClick(TextView submitTv) {
        if (!mCheckboxAgreement.isChecked()) {
            Tip.showShortMessageRes(R.string.apply_statement);
            return false;
        }
        String inputMoney = mCashUseEt.getText().toString().trim();
        if(TextUtils.isEmpty(inputMoney)) {
            Tip.showShortMessage(getResources().getString(R.string.please_input_sub_money));
            return false;
        }else if (!Utils.isDouble(inputMoney))
            return false;
        double money = Double.parseDouble(inputMoney);
        // Uses plain subtraction, whereas updateWarnView uses DoubleArithUtil.sub, so the two can
        // disagree on fractional amounts.
        if (money < mEcmInfo.getLeastAmount() ||
                (mEcmInfo.getIncrementalAmount() != 0 && (money - mEcmInfo.getLeastAmount()) % mEcmInfo.getIncrementalAmount() != 0)) {
            Tip.showShortMessage(String.format(getResources().getString(R.string.international_sub_least_money_tips),
                    Utils.addCommaForNumStr(0, mEcmInfo.getLeastAmount()),
                    Utils.addCommaForNumStr(0, mEcmInfo.getIncrementalAmount())));
            return false;
        }
        return true;
    }

    /**
     * Divides the amount by the maximum price and then by the fixed factor, and truncates to int.
     * Example: 10100.77 / 10 = 1010.077, and 1010.077 / 1.010077 = 1000. With priceMax 0, a
     * positive amount casts from Infinity to Integer.MAX_VALUE, and an amount of 0 casts from NaN
     * to 0.
     */
    private int calculateReferenceSubStockAmount(double amount, double priceMax) {
        return (int) (amount / priceMax / 1.010077);
    }

    /**
     * Shows the available cash with the current currency name; the host can call it again to
     * refresh the balance without refilling the whole view.
     */
    public void updateAvailableMoneyText(double moneyNum) {
        String availValueStr = String.format(getResources().getString(R.string.available_cash)+" %s %s", Utils.addCommaForNumStr(2,moneyNum,"0"), mMoneyTypeName);
        tvAvailValue.setText(availValueStr);
    }

    public IEcmSubView getmIEcmSubView() {
        return mIEcmSubView;
    }

    public void setmIEcmSubView(IEcmSubView ecmSubView) {
    }

    public interface IEcmSubView {
    }
}
