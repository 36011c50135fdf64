/*
 * Runs the risk-warning step of an ECM subscription, where the user must type a name and tick an
 * agreement box before the request is sent. The offering, an optional existing record, the
 * quantity and the capital account come from the launching Intent into fields that every later
 * step reads. The page loads a risk-tips web page and builds an agreement sentence whose
 * placing-letter names and independence declaration open documents when tapped. Submitting calls
 * postApply when there is no applyId and postModify otherwise, first asking the user to set a
 * trade password if none exists. Each server reply either finishes with RESULT_OK, asks for the
 * trade password and resends, shows a balance-shortfall dialog, or shows the server message.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmInfo;
import com.fentalor.stock.module.quote.api.bean.EcmSubInfo;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.WebViewListenerCallbacks;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DoubleArithUtil;
import com.yx.basic.utils.Utils;

import java.util.Iterator;
import java.util.List;

import observer.ResponseObserver;

/**
 * @description: 風險警告
 */
@Deprecated
public class EcmRiskWarningActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {
    private EditText signatureInput;
    /**
     * Shows the risk text loaded from a web page rather than local strings.
     */
    private YXWebView riskTipsWebView;
    private TextView subscribeButton;
    private CheckBox agreeCheckBox;
    private TextView agreementText;
    /**
     * Required; initBaseData finishes the activity when this extra is absent.
     */
    private EcmInfo ecmInfo;
    /**
     * Optional; when present it supplies applyId and adds its total amount to the balance shown in
     * the shortfall dialog.
     */
    private ECMRecordInfo recordInfo;
    /**
     * Quantity string passed unchanged to the apply, modify and independence-declaration requests;
     * must be non-empty.
     */
    private String applyQuantity;
    /**
     * Non-empty only when a record was passed, and that choice alone selects postModify over
     * postApply.
     */
    private String applyId;
    /**
     * Copied from ecmInfo; parsed as a double when the shortfall dialog computes totals.
     */
    private String subMoney;
    private String ecmId;
    /**
     * Currency label appended after each amount in the shortfall dialog.
     */
    private String currencyName;
    /**
     * Needed only by the shortfall dialog, which fills no amounts without it.
     */
    private CaptitalAccountInfo accountInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_warning;
    }

    @Override
    protected void initBaseData() {
        // Reads all extras first, then checks them, so a missing ecmInfo stops before any of its
        // getters are called.
        Intent intent = getIntent();
        ecmInfo = (EcmInfo) intent.getSerializableExtra("ecmInfo");
        recordInfo = (ECMRecordInfo) intent.getSerializableExtra("recordInfo");
        applyQuantity = intent.getStringExtra("applyQuantity");
        accountInfo = (CaptitalAccountInfo) getIntent().getSerializableExtra("captitalAccountInfo");
        if (ecmInfo == null) {
            // The return is needed because the lines below dereference ecmInfo.
            finish();
            return;
        }

        subMoney = ecmInfo.getSubMoney();
        ecmId = ecmInfo.getEcmId();
        if (recordInfo != null) {
            applyId = recordInfo.getApplyId();
        }

        currencyName = StockUiUtils.getCurrencyName(this, ecmInfo.getMoneyType());
        // Either id is enough: a record with an applyId passes even when ecmId is empty, but
        // missing subMoney or quantity always ends the screen.
        if (TextUtils.isEmpty(subMoney) || TextUtils.isEmpty(applyQuantity) || (TextUtils.isEmpty(ecmId) && TextUtils.isEmpty(applyId))) {
            finish();
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        subscribeButton = (TextView) findViewById(R.id.tv_subscribe_now);
        riskTipsWebView = (YXWebView) findViewById(R.id.mRiskTipsTv);
        signatureInput = (EditText) findViewById(R.id.mSignatureEt);
        agreeCheckBox = (CheckBox) findViewById(R.id.mCheckboxImage);
        agreementText = (TextView) findViewById(R.id.mCheckboxAgreement);
        agreeCheckBox.setOnCheckedChangeListener(this);
        initWebView();
        initContent();
        // The box starts unticked and the button stays enabled; agreement and name are checked
        // only when the button is tapped.
        agreeCheckBox.setChecked(false);
        subscribeButton.setEnabled(true);
        subscribeButton.setOnClickListener(this::onSubscribeClick);
        agreementText.setOnClickListener(this::toggleAgreement);
    }

    private void initWebView() {
        // Inside the anonymous listener, this refers to the listener object, so each forwarding
        // call passes the listener, not the activity, to WebViewListenerCallbacks.
        riskTipsWebView.init(this, new YXWebView.OnYXWebViewListener() {

            @Override
            public void setTitlebarButton(JSTitleBarButton jsTitleBarButton) {
                WebViewListenerCallbacks.onTitleBarButtonClick(this, jsTitleBarButton);
            }

            @Override
            public void setTitleBarVisible(boolean isVisible) {
                WebViewListenerCallbacks.onVisibilityChanged(this, isVisible);
            }

            @Override
            public void setTitle(String title) {
                WebViewListenerCallbacks.onUrlChanged(this, title);
            }

            @Override
            public void closeWebView() {
                WebViewListenerCallbacks.onPageDestroy(this);
            }

            @Override
            public void enablePullRefresh(boolean isEnable) {
                WebViewListenerCallbacks.onRefreshStateChanged(this, isEnable);
            }

            @Override
            public void goBack() {
                WebViewListenerCallbacks.onResume(this);
            }

            @Override
            public void setScreenOrientation(int requestOrientation) {
                WebViewListenerCallbacks.onScreenOrientationChanged(this, requestOrientation);
            }

            @Override
            public void onMultiPickPhoto() {
                WebViewListenerCallbacks.onPageReady(this);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewListenerCallbacks.onPageStarted(this, view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewListenerCallbacks.onPageFinished(this, view, url);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewListenerCallbacks.onProgressChanged(this, view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                WebViewListenerCallbacks.onReceivedTitle(this, view, title);
            }

            @Override
            public boolean shouldOverrideUrlLoading(YXWebView view, String url) {
                // Every navigation is loaded in this same view, and returning true stops the
                // system from handling the URL itself.
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebViewListenerCallbacks.shouldInterceptRequest(this, view, url);
            }

            @Override
            public void setCloseBtnVisible(boolean isVisible) {
                WebViewListenerCallbacks.onLoadingStateChanged(this, isVisible);
            }

            @Override
            public void startNfcRecognizePassport(String documentNumber, String dateOfBirth, String dateOfExpiry,
                                                  YXWebView.OnNfcRecognizeCompleteListener listener) {
                WebViewListenerCallbacks.onNfcRecognizeRequest(this, documentNumber, dateOfBirth, dateOfExpiry, listener);
            }

            @Override
            public void startJumio(String apiSecret, String apiToken, String callBackUrl,
                                   YXWebView.OnNfcRecognizeCompleteListener listener) {
                WebViewListenerCallbacks.onNfcPassportResult(this, apiSecret, apiToken, callBackUrl, listener);
            }

            @Override
            public void sendWxPayRequest(String data, YXWebView.OnWxPayCompleteListener onWxPayCompleteListener) {
                WebViewListenerCallbacks.onWxPayRequest(this, data, onWxPayCompleteListener);
            }

            @Override
            public boolean isAlive() {
                return WebViewListenerCallbacks.onBackPressed(this);
            }
        });
    }

    private void initContent() {
        if (ecmInfo == null) {
            return;
        }
        // The risk text page address is built by HttpDomainPath from a relative path with a fixed
        // key query.
        riskTipsWebView.loadUrl(HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=ECM01"));
        agreementText.setText(buildAgreementSpan());
        // A transparent highlight stops a tapped span from showing a colored background, and
        // LinkMovementMethod is what lets ClickableSpans receive taps at all.
        agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // The hint is the format string filled with ecmInfo.getDefineName().
        signatureInput.setHint(String.format(getResources().getString(R.string.please_input_your_name_here), ecmInfo.getDefineName()));
    }

    private SpannableString buildAgreementSpan() {
        if (ecmInfo == null) {
            return null;
        }
        StringBuilder letterBuilder = new StringBuilder();
        List<EcmInfo.EcmLetter> ecmLetters = ecmInfo.getEcmLetterList();
        if (ecmLetters != null) {
            // An explicit iterator allows removing letters that lack a name or URL from ecmInfo's
            // own list, so the span loop below sees only complete letters.
            for (Iterator<EcmInfo.EcmLetter> iterator = ecmLetters.iterator(); iterator.hasNext(); ) {
                EcmInfo.EcmLetter letter = iterator.next();
                if (TextUtils.isEmpty(letter.getPlaceLetterName()) || TextUtils.isEmpty(letter.getPlaceLetterUrl())) {
                    iterator.remove();
                    continue;
                }

                // The letter's name is rewritten in place to its chevron-wrapped form, which is
                // the exact text later searched for in the formatted sentence.
                letter.setPlaceLetterName(getString(R.string.left_chevron) + letter.getPlaceLetterName()
                        + getString(R.string.right_chevron));
                // A list separator goes before every kept letter after the first, and the closing
                // punctuation follows the last kept letter once the loop ends.
                if (letterBuilder.length() > 0) {
                    letterBuilder.append("、");
                }
                // For kept letters A and B the builder ends as wrapped A, the separator, wrapped
                // B, then the last_commma string.
                letterBuilder.append(letter.getPlaceLetterName());
            }
            if (letterBuilder.length() > 0) {
                letterBuilder.append(getString(R.string.last_commma));
            }
        }

        // The letters text fills the first format slot and the declaration label the second; with
        // no kept letters the first slot gets an empty string.
        String content = String.format(getResources().getString(R.string.ecm_agreement_str), letterBuilder.toString(), getString(R.string.ecm_Independence_declaration));
        SpannableString spannableString = new SpannableString(content);

        // Taken after the removals above, so only complete letters receive spans.
        int size = ecmLetters == null ? 0 : ecmLetters.size();
        for (int i = 0; i < size; i++) {
            EcmInfo.EcmLetter letter = ecmLetters.get(i);
            String letterName = letter.getPlaceLetterName();
            // indexOf finds the first occurrence, so two letters with the same wrapped name both
            // get spans on that first position.
            int start = content.indexOf(letterName);
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorSure));
            // The span captures this letter; a URL ending in .pdf (case-sensitive) opens in
            // PdfActivity, any other URL in CommonWebViewActivity with an empty title.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = letter.getPlaceLetterUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }

                    if (url.endsWith(".pdf")) {
                        PdfActivity.start(EcmRiskWarningActivity.this, "", url);
                    } else {
                        CommonWebViewActivity.start(EcmRiskWarningActivity.this, "", url);
                    }
                }

                // Not calling super keeps ClickableSpan from applying its link color and
                // underline, so the color comes only from the ForegroundColorSpan on the same
                // range.
                @Override
                public void updateDrawState(TextPaint ds) {
                    //设置是否有下划线
                    ds.setUnderlineText(false);
                }
            };
            // Color and click spans cover the same range, the length of the wrapped name from its
            // found start.
            spannableString.setSpan(textColorSpan, start, start + letterName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(clickableSpan, start, start + letterName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //获取这段字符串中独立声明的开始位置
        int start = content.indexOf(getString(R.string.ecm_Independence_declaration));
        // The declaration URL is built at tap time from ecmId, the fee, the quantity and subMoney
        // through EcmSubInfo.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(EcmRiskWarningActivity.this, "", new EcmSubInfo(ecmId, ecmInfo.getEcmFee(),
                        applyQuantity, ecmInfo.getSubMoney()).buildIndependenceUrl());//独立声明地址
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置是否有下划线
                ds.setUnderlineText(false);
            }
        };
        // 设置文字的前景色，即字体颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorSure)), start, start + getString(R.string.ecm_Independence_declaration).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //添加点击事件
        spannableString.setSpan(clickableSpan, start, start + getString(R.string.ecm_Independence_declaration).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Returns the finished sentence with letter spans first and the declaration spans last.
        return spannableString;
    }

    /**
     * A blank trimmed name and an unticked box both show the same message and stop before any
     * request.
     */
    private void onSubscribeClick(View view) {
        if (TextUtils.isEmpty(signatureInput.getText().toString().trim())) {
            Tip.showShortMessageRes(R.string.ecm_risk_check);
            return;
        }

        if (!agreeCheckBox.isChecked()) {
            Tip.showShortMessageRes(R.string.ecm_risk_check);
            return;
        }

        // With a trade password already set, the first request is sent with isRetry true;
        // otherwise the set-password dialog runs and its callback makes the same apply-or-modify
        // choice.
        if (SingleManager.getUserInfo().isTradePassword()) {
            if (TextUtils.isEmpty(applyId)) {
                postApply(true);
            } else {
                postModify(true);
            }
        } else {
            UserUtil.createSetTradePwdDialogWithIdentify(this, new TradePasswordCallback(this));
        }
    }

    /**
     * Holds the activity so that, once a trade password is set, onSuccess repeats the choice
     * between postApply and postModify from the current applyId; onFailed does nothing.
     */
    private static class TradePasswordCallback implements UserUtil.TradePwdCallback {
        private final EcmRiskWarningActivity activity;

        TradePasswordCallback(EcmRiskWarningActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess() {
            if (TextUtils.isEmpty(activity.applyId)) {
                activity.postApply(true);
            } else {
                activity.postModify(true);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {

        }

        @Override
        public boolean isForgetPasswordVisible() {
            // Forwards to UserCallbackUtils with this callback as the argument.
            return UserCallbackUtils.canRetry(this);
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
        public void onSuccessResponse(BaseResponse response) {
            UserCallbackUtils.onResponse(this, response);
        }
    }

    /**
     * Sends subMoney, quantity, ecmId, the trimmed typed name, the fixed values "3" and 2, and the
     * isRetry flag; the reply handler below picks one of four outcomes.
     */
    private void postApply(boolean isRetry) {
        new IPOLoader().postEcmApply(subMoney, applyQuantity, ecmId,
                        signatureInput.getText().toString().trim(), "3",
                        isRetry, 2).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // On success it opens the subscription record screen with argument 1, shows a
                // toast, sets RESULT_OK for the caller, and closes this screen.
                if (response.isSuccess()) {
                    NewStockSubscribeRecordActivity.start(EcmRiskWarningActivity.this, 1);
                    Tip.showShortToast(getString(R.string.ecm_apply_commit_success));
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 100058) {
                    UserUtil.showTradePwdLoginDialog(EcmRiskWarningActivity.this, new UserUtil.TradePwdCallback() {

                        @Override
                        public void onSuccess() {
                            postApply(false);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            UserCallbackUtils.onError(this, errorCode, errorMsg);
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
                        public boolean isBioUnlockVisible() {
                            return UserCallbackUtils.isLoginRequired(this);
                        }

                        @Override
                        public void onSuccessResponse(BaseResponse response) {
                            UserCallbackUtils.onResponse(this, response);
                        }
                    });
                } else if (response.getCode() == 409919) {
                    // For code 409919 it shows the balance-shortfall dialog instead of the server
                    // message.
                    showBalanceNotEnoughDialog();
                } else {
                    // Any other failure code shows the message text from the response.
                    Tip.showShortMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Mirrors postApply's reply handling, but sends applyId in place of ecmId and has no "3"
     * argument.
     */
    private void postModify(boolean isRetry) {
        new IPOLoader().postEcmModify(applyId, subMoney, applyQuantity,
                signatureInput.getText().toString().trim(), isRetry, 2).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    NewStockSubscribeRecordActivity.start(EcmRiskWarningActivity.this, 1);
                    Tip.showShortToast(getString(R.string.ecm_apply_commit_success));
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 100058) {
                    UserUtil.showTradePwdLoginDialog(EcmRiskWarningActivity.this, new UserUtil.TradePwdCallback() {

                        @Override
                        public void onSuccess() {
                            // Resends the modify with isRetry false after the trade-password login
                            // succeeds.
                            postModify(false);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            UserCallbackUtils.onError(this, errorCode, errorMsg);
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
                        public boolean isBioUnlockVisible() {
                            return UserCallbackUtils.isLoginRequired(this);
                        }

                        @Override
                        public void onSuccessResponse(BaseResponse response) {
                            UserCallbackUtils.onResponse(this, response);
                        }
                    });
                } else if (response.getCode() == 409919) {
                    // Same shortfall dialog as in postApply, with the record's total counted in
                    // the balance.
                    showBalanceNotEnoughDialog();
                } else {
                    Tip.showShortMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Shaped to match a click-listener lambda so the cancel button can close the dialog.
     */
    private static void dismissDialog(MaterialDialog dialog, View v) {
        dialog.dismiss();
    }

    private void openDepositPage(MaterialDialog dialog, View v) {
        // Opens the deposit web page with the op_deposit title, then closes the dialog.
        CommonWebViewActivity.start(this, getString(R.string.op_deposit), HttpDomainPath.buildWebUrl("/transaction/open-account-sg/deposit.html#/"));
        dialog.dismiss();
    }

    /**
     * 资金不足Dialog
     */
    private void showBalanceNotEnoughDialog() {
        // The dialog is created before the null check, so when ecmInfo or accountInfo is missing
        // it has no amounts and no button listeners.
        MaterialDialog dialog = Tip.showMaterialDialogRes(EcmRiskWarningActivity.this,
                R.layout.ipo_balance_not_enough_dialog, false, false);
        GapLayout subscribeTotal = (GapLayout) dialog.findViewById(R.id.gap_subscribe_total_money);
        GapLayout financeInterest = (GapLayout) dialog.findViewById(R.id.gap_finance_interest);
        GapLayout availableBalance = (GapLayout) dialog.findViewById(R.id.gap_available_money);
        GapLayout marginNeedToDeposit = (GapLayout) dialog.findViewById(R.id.gap_margin_money);
        // The finance-interest row is hidden in this flow.
        financeInterest.setVisibility(View.GONE);

        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancel_btn);
        TextView confirmBtn = (TextView) dialog.findViewById(R.id.confirm_btn);
        if (ecmInfo == null || accountInfo == null) {
            return;
        }
        // Total due is subMoney plus the ECM fee, e.g. "1000" and 15.5 give 1015.5.
        double totalMoney = DoubleArithUtil.add(Double.parseDouble(subMoney),
                ecmInfo.getEcmFee());
        double totalBalance = 0;
        // A new apply counts only the IPO balance; a modify also adds the record's total amount,
        // e.g. 800 plus 200 gives 1000.
        if (recordInfo == null) {
            totalBalance = Double.parseDouble(accountInfo.getYxIpoBalance());
        } else {
            totalBalance = DoubleArithUtil.add(Double.parseDouble(accountInfo.getYxIpoBalance()),
                    recordInfo.getTotalAmount());
        }
        subscribeTotal.setKey(getResources().getString(R.string.subscribe_total_money));
        subscribeTotal.setValue1(Utils.reBuildNum(2, totalMoney) + currencyName);
        availableBalance.setValue1(Utils.reBuildNum(2, totalBalance) + currencyName);
        // The amount to deposit is total minus balance, e.g. 1015.5 - 1000 = 15.5 before
        // formatting.
        marginNeedToDeposit.setValue1(Utils.reBuildNum(2, DoubleArithUtil.sub(totalMoney, totalBalance)) + currencyName);
        cancelBtn.setOnClickListener(v -> dismissDialog(dialog, v));
        confirmBtn.setOnClickListener(v -> openDepositPage(dialog, v));
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Tapping the agreement text flips the checkbox, so it works like the box itself.
     */
    private void toggleAgreement(View v) {
        if (agreeCheckBox.isChecked()) {

            agreeCheckBox.setChecked(false);
        } else {
            agreeCheckBox.setChecked(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
