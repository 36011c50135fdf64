/*
 * Runs a currency exchange screen for a fund account. The user picks a source and a target
 * currency and types an amount on either side, and the other side is converted at the latest rate.
 * The exchange is submitted after a confirmation dialog and a chain of server-side checks. The
 * chosen currency codes are stored as view tags on the two currency layouts, and every request and
 * label reads them from there. A repeating timer, started in onResume and stopped in onPause and
 * onStop, re-fetches the pair's balance, limits and rate, and buy applies each reply to the labels
 * and inputs. Submission runs from the button through checkExchangeEligibility and checkTradeLogin
 * to applyExchange, whose state argument picks the result message.
 */
package com.fentalor.stock.module.trade.exchange;

import popup.CurrencyPopup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.ExchangeRateResp;
import com.fentalor.stock.module.trade.api.response.InitCurrencyExchangeResponse;
import com.fentalor.stock.module.trade.views.AccountSwitchPopup;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.ViewExtensionsKt;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.Organization;
import com.yx.basic.common.Global;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.base.feature.INeedTradeAccountOpened;
import com.yx.basic.base.feature.INeedUserAccountLogined;
import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.bean.KeyValue;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.DoubleArithUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;

import ui.clicks.RxViewClicks;

import app.feature.FeatureGate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Connectivity changes arrive through onNetStateChanged from INetStateable; the two account
 * interfaces add no overrides in this class.
 */
public class CurrencyExchangeActivity extends BaseActivity implements INetStateable,
        INeedUserAccountLogined, INeedTradeAccountOpened {

    private TextView availableMoney;
    private TextView leftMoneyType;
    private TextView rightMoneyType;
    private Button exchangeButton;
    private EditText leftInput;
    private EditText rightInput;
    private View leftIndicator;
    private View rightIndicator;
    private TextView tipsText;
    private TextView hsTipsText;
    private TextView leftCoinLabel;
    private TextView rightCoinLabel;
    private TextView exchangeRateText;
    /**
     * These flags mirror each field's focus and are set by the focus listeners and by buy. A
     * watcher converts and writes into the other field only while its own flag is set, so writing
     * into the unfocused field does not trigger a conversion back into the first one.
     */
    private boolean leftInputFocused;
    private boolean rightInputFocused;

    /**
     * Holds the latest reply applied by buy; the confirm dialog reads the per-currency balances
     * from it.
     */
    private InitCurrencyExchangeResponse exchangeInfo;

    private ActionMode.Callback actionModeCallback;

    /**
     * pollDisposable holds the repeating timer and fetchDisposable holds the newest rate request.
     * disposePolling cancels both, and startRatePolling calls it first, so a restart does not
     * leave an old timer ticking.
     */
    private Disposable pollDisposable;
    private Disposable fetchDisposable;

    /**
     * Available balance in the source currency, from the last reply. Inputs above it show the
     * max-apply error, and a balance of zero keeps the button disabled in the watchers and in buy.
     */
    private BigDecimal withdrawBalance = new BigDecimal(0);

    /**
     * Target units per source unit. It starts at this value and buy replaces it with targetAmount
     * / sourceAmount at 10 decimals. Both conversion helpers and the confirm dialog multiply or
     * divide by it.
     */
    private double exchangeRate = 7.8333;
    private View leftCurrencyLayout;
    private View rightCurrencyLayout;
    /**
     * Maps each source currency code to the list of target codes offered for it, filled by
     * loadExchangeRates. A pair listed twice in the reply adds its target twice. swapCurrencies
     * and onLeftCurrencySelected use the map to keep the target valid, and both pickers receive
     * it.
     */
    private final Map currencyPairs = new HashMap<>();
    /**
     * Upper limit compared with the target-side amount in checkExchangeEligibility and shown in
     * the remaining-amount message. It starts at Integer.MAX_VALUE, so no amount exceeds it before
     * the first reply.
     */
    private double canApplyAmount = Integer.MAX_VALUE;
    /**
     * Smallest source amount accepted, taken from the reply. It is zero until then, so no positive
     * input counts as below it before the first reply.
     */
    private BigDecimal minApplyAmount = new BigDecimal(0);
    /**
     * Target amounts at or above this value go through the extra review prompt and state 1; below
     * it, checkTradeLogin(0) runs at once. It starts at Integer.MAX_VALUE, so every amount counts
     * as below it until a reply sets it.
     */
    private double approveAmount = Integer.MAX_VALUE;

    /**
     * Account whose number goes with every request through getFundAccountNumber. It stays null
     * until bindAccount runs; while null, requests send an empty string and the history page does
     * not open.
     */
    protected LoginResponse.FundAccount fundAccount;
    private TitleBar titleBar;
    private ViewGroup accountLayout;
    /**
     * Read from the "market" extra set by start. In crypto markets it switches the default account
     * to the crypto one and, with account separation on, limits the switch list to crypto
     * accounts.
     */
    private String market; // Market identifier
    /**
     * Accounts offered in the switch popup, built by loadAccountList; when there is more than one,
     * the switch icon is shown.
     */
    protected List accountList;
    /**
     * Created on first use in showAccountPopup and reused afterwards.
     */
    protected AccountSwitchPopup accountPopup;

    /**
     * Swaps source and target, then keeps the pair valid. The old target becomes the source. The
     * old source becomes the target if currencyPairs lists it for the new source, or if the map
     * has no list for the new source; otherwise the first listed target is used. For example,
     * HKD→USD with USD mapped to [HKD, CNY] gives USD→HKD, while USD mapped to [CNY] gives
     * USD→CNY. The UI is then reset and polling restarted so the rate follows the new pair.
     */
    private void swapCurrencies(View view) {
        String firstCurrency = (String) leftCurrencyLayout.getTag();
        String secondCurrency = (String) rightCurrencyLayout.getTag();

        leftCurrencyLayout.setTag(secondCurrency);
        List availableTargets = (List)currencyPairs.get(secondCurrency);
        
        if (availableTargets != null && !availableTargets.isEmpty()) {
            if (availableTargets.contains(firstCurrency)) {
                rightCurrencyLayout.setTag(firstCurrency);
            } else {
                // Select the first item
                rightCurrencyLayout.setTag(availableTargets.get(0));
            }
        } else {
            rightCurrencyLayout.setTag(firstCurrency);
        }
        
        refreshUi();
        startRatePolling();
    }

    /**
     * Opens the currency popup for the target side at the bottom of content_layout. It passes the
     * current target, the pair map, the current source and false, where the source picker passes
     * true; the chosen code goes to onRightCurrencySelected.
     */
    private void showRightCurrencyPicker(View view) {
        CurrencyPopup currencySelector = new CurrencyPopup(
                this, (String) rightCurrencyLayout.getTag(), 
                currencyPairs, (String) leftCurrencyLayout.getTag(), false);
        currencySelector.setListener(currency -> onRightCurrencySelected(currency));
        currencySelector.showAtLocation(this.<View>findViewById(R.id.content_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Click handler for tv_history; it opens the same history page as the result dialogs.
     */
    private void openTradeHistory(View view) {
        openHistoryPage();
    }

    /**
     * Applies one exchange-info reply to the screen: the balance line, the stored limits and rate,
     * the synced inputs and the rate text. A null reply is ignored, which covers fetchExchangeInfo
     * passing getData() without checking it.
     */
    private void buy(InitCurrencyExchangeResponse response) {
        if (response == null) return;

        exchangeInfo = response;
        // The balance is formatted with commas to 2 decimals in the primary text color, followed
        // by the source currency's display name.
        SpannableStringBuilder availableText = new SpannableStringBuilder("");
        availableText.append(
                Utils.addCommaForNumStr(2, Double.parseDouble(response.getWithdrawBalance())),
                new ForegroundColorSpan(
                        ResourceUtils.getColorInt(
                                this, R.color.textColorPrimary)),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        availableText.append(getCurrencyDisplayName((String) leftCurrencyLayout.getTag()));
        availableMoney.setText(availableText);
        withdrawBalance = new BigDecimal(response.getWithdrawBalance());
        minApplyAmount = new BigDecimal(response.getMinApplyAmount());
        // Rate as target per source unit. For example, sourceAmount "100" and targetAmount "12.8"
        // give 0.128, which both input conversions then use.
        exchangeRate = DoubleArithUtil.div(Double.parseDouble(response.getTargetAmount()),
                Double.parseDouble(response.getSourceAmount()), 10);
        approveAmount = Double.parseDouble(response.getApproveAmount());
        canApplyAmount = Double.parseDouble(response.getCanApplyAmount());

        // The button is disabled first and re-enabled in either branch only when the balance is
        // positive.
        exchangeButton.setEnabled(false);

        boolean leftFocused = leftInput.isFocused();
        // With no source amount, the target field is cleared. Otherwise the focused field keeps
        // its text and the other field is recomputed at the new rate. The focus flags are set to
        // match, so only the focused field's watcher propagates the change.
        if (TextUtils.isEmpty(leftInput.getText())) {
            if (withdrawBalance.doubleValue() > 0) {
                exchangeButton.setEnabled(true);
            }
            SpannableStringBuilder rightText = convertAmountBackward(null);
            rightInput.setText(rightText);
        } else {
            if (leftFocused) {
                leftInputFocused = true;
                rightInputFocused = false;
                SpannableStringBuilder rightText = convertAmountBackward(leftInput);
                rightInput.setText(rightText);
            } else {
                leftInputFocused = false;
                rightInputFocused = true;
                SpannableStringBuilder leftText = convertAmount(rightInput);
                leftInput.setText(leftText);
            }
            if (withdrawBalance.doubleValue() > 0) {
                exchangeButton.setEnabled(true);
            }
        }
        leftMoneyType.setText(getCurrencyDisplayName((String) leftCurrencyLayout.getTag()));
        rightMoneyType.setText(getCurrencyDisplayName((String) rightCurrencyLayout.getTag()));

        // Shows the reply's source and target amounts joined by " = ". Each amount is formatted
        // through num_unit with 4 places and its currency name.
        exchangeRateText.setText(String.format("%s = %s", String.format(getString(R.string.num_unit), Utils.reBuildNumNoRounding(4,
                        Double.parseDouble(response.getSourceAmount())), getCurrencyDisplayName((String) leftCurrencyLayout.getTag())),
                String.format(getString(R.string.num_unit), Utils.reBuildNumNoRounding(4,
                                Double.parseDouble(response.getTargetAmount())),
                        getCurrencyDisplayName((String) rightCurrencyLayout.getTag()))));
    }

    /**
     * Restarts the rate timer. It cancels any running poll and request, then shows a loading
     * dialog that the first reply or error dismisses. The timer ticks immediately and then every
     * getCurrencyFreq() seconds, and each tick calls fetchExchangeInfo. It is called after any
     * change of pair or account, from the rate text and from onResume.
     */
    private void startRatePolling() {
        disposePolling();
        Tip.createLoadingDialog(this, false);
        Observable.interval(0, GlobalSettingManager.get().getCurrencyFreq(), TimeUnit.SECONDS)
                .subscribe(new NextObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        fetchExchangeInfo();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The handle is kept so disposePolling can stop the timer in onPause, in
                        // onStop or on the next restart.
                        pollDisposable = d;
                    }
                });
    }

    /**
     * Fills the whole balance into the source field. Focus is requested first so the focus
     * listener sets leftInputFocused; the watcher then treats the new text as typed input and
     * updates the target field and the tips. The cursor is moved to the end afterwards.
     */
    private void fillAllAmount(View view) {
        leftInput.requestFocus();
        leftInput.setText(Utils.reBuildNum(2, withdrawBalance.doubleValue()));
        leftInput.setSelection(leftInput.getText().length());
    }

    /**
     * Switching account rebinds the header and restarts polling, so the balance and limits come
     * from the new account.
     */
    private void onAccountSelected(int index, LoginResponse.FundAccount account) {
        bindAccount(account);
        startRatePolling();
    }

    /**
     * Entry point. marketId is read back in initBaseView as the "market" extra and drives the
     * default account and the account filtering.
     */
    public static void start(Context context, String marketId) {
        Intent intent = new Intent(context, CurrencyExchangeActivity.class);
        intent.putExtra("market", marketId);
        context.startActivity(intent);
    }

    /**
     * State 0 comes from the direct path in checkExchangeEligibility and shows the completed
     * message. Any other state, such as 1 from the review prompt, shows the submitted message.
     * Both dialogs open the history page when confirmed.
     */
    private void showExchangeResult(int state) {
        if (state == 0) {
            Tip.showConfirmNoTitle(this, getString(R.string.exchange_success), () -> {
                openHistoryPage();

            }, getString(R.string.ok));
        } else {
            Tip.showConfirmDialog(this, getString(R.string.submit_success), getString(R.string.exchange_submit), getString(R.string.ok), () -> {
                openHistoryPage();

            }, "", null, false);
        }
    }

    /**
     * Opens the exchange history web page for the bound account. Crypto accounts add accountType
     * "G" and send the number as cryptoFundAccount; other accounts send it as fundAccount. Nothing
     * happens until an account is bound.
     */
    private void openHistoryPage() {
        if (fundAccount == null) {
            return;
        }
        String account = fundAccount.getFundAccount();
        if (fundAccount.isCrypto()) {
            CommonWebViewActivity.start(
                    this,
                    "",
                    HttpDomainPath.buildWebUrl(
                            "/transaction/open-account-sg/history.html",
                            KeyValue.create("cashType", "2"),
                            KeyValue.create("accountType", "G"),
                            KeyValue.create("cryptoFundAccount", account)
                    )
            );
        } else {
            CommonWebViewActivity.start(
                    this,
                    "",
                    HttpDomainPath.buildWebUrl(
                            "/transaction/open-account-sg/history.html",
                            KeyValue.create("cashType", "2"),
                            KeyValue.create("fundAccount", account)
                    )
            );
        }
    }

    /**
     * Shows the account switch dropdown under accountLayout, with the bound account passed as
     * current. The popup is built once and reports choices to onAccountSelected. A missing or
     * empty list is rebuilt before the popup is filled.
     */
    private void showAccountPopup() {
        if (accountPopup == null) {
            accountPopup = new AccountSwitchPopup(this);
            accountPopup.setOnSelectListener((index, account) -> onAccountSelected(index, account));
        }

        if (accountList == null || accountList.isEmpty()) {
            loadAccountList();
        }

        accountPopup.updateAccounts(accountList, fundAccount);
        accountPopup.showAsDropDown(accountLayout);
    }

    /**
     * Title shown for an account. Future and option titles apply only when this build's app type
     * is either FUCHANG one's; after that, crypto comes before margin or cash.
     */
    private String getAccountTitle(LoginResponse.FundAccount account) {
        if (Global.getAppType() == Organization.FUCHANG.getAppType() || Global.getAppType() == Organization.FUCHANG_HS.getAppType()) {
            account.getAccountType();
            if (account.isFuture()) {
                return getString(R.string.future_account_text);
            } else if (account.isOption()) {
                return getString(R.string.option_account_label);
            }
        }

        if (account.isCrypto()) {
            return getString(R.string.virtual_asset_account);
        }

        return getString(account.isMargin() ? R.string.account_type_margin : R.string.account_type_cash);
    }

    /**
     * The clear button is made visible only while the field has focus, so leftInputFocused is set
     * and the watcher empties the target field as well; the error tip is hidden too.
     */
    private void clearLeftInput(View view) {
        leftInput.setText("");
        tipsText.setVisibility(View.GONE);
    }

    /**
     * Filter predicate for crypto markets in loadAccountList. A null entry fails this check and
     * isTradableAccount alike, so it is dropped on either branch.
     */
    private static Boolean isCryptoAccount(LoginResponse.FundAccount account) {
        if (account == null) {
            return false;
        }
        return account.isCrypto();
    }

    /**
     * Filter predicate for other markets: it keeps every non-null account that is not a crypto
     * account.
     */
    private static Boolean isTradableAccount(LoginResponse.FundAccount account) {
        if (account == null) {
            return false;
        }
        return !account.isCrypto();
    }

    /**
     * Builds accountList from the user's accounts. With account separation enabled, crypto markets
     * keep only crypto accounts and other markets keep only non-crypto ones; otherwise every
     * account is copied. A null source list gives an empty list.
     */
    private void loadAccountList() {
        boolean needSeparatedAccount = FeatureGate.isEnabled(Feature.VA_ACCOUNT_SEPARATION);
        List accounts = SingleManager.getUserInfo().getAccountStatusInfoList();

        if (accounts != null) {
            if (needSeparatedAccount) {
                if (StockUtils.isCryptosMarket(market)) {
                    accountList = CollectionsKt.filter(accounts,
                            account -> isCryptoAccount((LoginResponse.FundAccount) account));
                } else {
                    accountList = CollectionsKt.filter(accounts,
                            account -> isTradableAccount((LoginResponse.FundAccount) account));
                }
            } else {
                accountList = new ArrayList<>(accounts);
            }
        } else {
            accountList = new ArrayList<>();
        }

        // Only with more than one account, for example one cash and one margin account, are the
        // switch icon and the click handler on accountLayout set up. With one account or none
        // there is nothing to switch to.
        if (accountList.size() > 1) {
            findViewById(R.id.iv_switch_trade_account).setVisibility(View.VISIBLE);
            ViewExtensionsKt.setSafeClickListener(accountLayout, 500, true, view -> onAccountSwitchPanel((ViewGroup) view));
        } else {
            findViewById(R.id.iv_switch_trade_account).setVisibility(View.GONE);
        }
    }

    /**
     * Restores the last saved default pair, falling back to HKD and USD, and resets the UI for it.
     * It writes tags on leftCurrencyLayout and rightCurrencyLayout, so it relies on initBaseView
     * having found those views.
     */
    @Override
    protected void getBundleData() {
        super.getBundleData();

        leftCurrencyLayout.setTag(SharedPrefsUtils.getTools().getString(
                "key_default_source_currency", "HKD"));
        rightCurrencyLayout.setTag(
                SharedPrefsUtils.getTools().getString(
                        "key_default_target_currency", "USD")
        );

        refreshUi();
    }

    /**
     * Short label for an account. Future and option labels use the same app-type check as
     * getAccountTitle; in every other case the label is margin or cash.
     */
    private String getAccountLabel(LoginResponse.FundAccount account) {
        if (Global.getAppType() == Organization.FUCHANG.getAppType() || Global.getAppType() == Organization.FUCHANG_HS.getAppType()) {
            account.getAccountType();
            if (account.isFuture()) {
                return getString(R.string.future_account_label);
            } else if (account.isOption()) {
                return getString(R.string.option_account_label);
            }
        }

        return ResourceUtils.getString(account.isMargin() ? R.string.margin_account_label :
                R.string.cash_account_label);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_exchange;
    }

    /**
     * Binds the views, picks the default account, and wires the currency controls, the input
     * watchers and the throttled exchange button. It then loads the list of currency pairs.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        market = getIntent().getStringExtra("market");

        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightViewOnClickListener(this::openHelp);

        accountLayout = findViewById(R.id.accountLayout);
        selectDefaultAccount();

        availableMoney = findViewById(R.id.tv_available_money);
        leftMoneyType = findViewById(R.id.tv_money_type);
        rightMoneyType = findViewById(R.id.tv_money_type_in);
        leftInput = findViewById(R.id.input_money);
        rightInput = findViewById(R.id.input_money_in);
        leftIndicator = findViewById(R.id.indicator);
        rightIndicator = findViewById(R.id.indicator_in);
        tipsText = findViewById(R.id.tv_tips);
        hsTipsText = findViewById(R.id.tv_hs_tips);
        ImageView clearInInput = findViewById(R.id.image_clean_in);
        ImageView clearOutInput = findViewById(R.id.image_clean_out);

        leftCoinLabel = findViewById(R.id.tv_coin_left);
        rightCoinLabel = findViewById(R.id.tv_coin_right);

        exchangeButton = findViewById(R.id.exchange_btn);
        exchangeRateText = findViewById(R.id.tv_exchange_rate);
        leftCurrencyLayout = findViewById(R.id.mCurrencyLeftLayout);
        rightCurrencyLayout = findViewById(R.id.mCurrencyRightLayout);

        exchangeRateText.setOnClickListener(this::onRateRefreshClick);
        findViewById(R.id.iv_exchange).setOnClickListener(view -> swapCurrencies(view));
        leftCurrencyLayout.setOnClickListener(view -> showLeftCurrencyPicker(view));
        rightCurrencyLayout.setOnClickListener(view -> showRightCurrencyPicker(view));

        // Returning false from onCreateActionMode cancels the text action mode, so no copy, cut or
        // paste toolbar appears. Together with disabling long click, this keeps pasted text out of
        // the amount fields.
        actionModeCallback = new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        };

        leftInput.setCustomSelectionActionModeCallback(actionModeCallback);
        // Insertion callbacks need API 23; on older versions only the selection callback is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            leftInput.setCustomInsertionActionModeCallback(actionModeCallback);
        }
        leftInput.setLongClickable(false);
        leftInput.setTextIsSelectable(false);
        rightInput.setCustomSelectionActionModeCallback(actionModeCallback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rightInput.setCustomInsertionActionModeCallback(actionModeCallback);
        }
        rightInput.setLongClickable(false);
        rightInput.setTextIsSelectable(false);

        // The focus listeners keep leftInputFocused and rightInputFocused current, switch the
        // underline style and show or hide the clear buttons.
        leftInput.setOnFocusChangeListener((view1, hasFocus) -> onLeftInputFocusChanged(clearOutInput, view1, hasFocus));

        rightInput.setOnFocusChangeListener((view2, hasFocus) -> onRightInputFocusChanged(clearInInput, view2, hasFocus));


        clearOutInput.setOnClickListener(view14 -> clearLeftInput(view14));

        clearInInput.setOnClickListener(v -> clearRightInput(v));

        findViewById(R.id.tv_all_exchange).setOnClickListener(view13 -> fillAllAmount(view13));

        // Source-amount watcher. onTextChanged validates the amount and pushes its conversion to
        // the target field, and afterTextChanged normalises the text. Both do their work only
        // while leftInputFocused is set.
        leftInput.addTextChangedListener(new SimpleTextWatcher() {
            // Format limits: at most 2 decimal places and 12 integer digits.
            int maxDecimals = 2;
            int maxIntegerDigits = 12;

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String editContent = s.toString();
                // The text size is updated before the focus check, so text written in from the
                // other field is sized as well.
                if (TextUtils.isEmpty(editContent)) {
                    leftInput.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_18));
                } else {
                    leftInput.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_22));
                }
                if (!leftInputFocused) {
                    return;
                }
                // Each edit to s below fires the watchers again with the changed text, so the
                // shortened value is also validated and converted.
                try {
                    if (TextUtils.isEmpty(editContent)) {
                        clearOutInput.setVisibility(View.GONE);
                    } else {
                        clearOutInput.setVisibility(View.VISIBLE);
                    }
                    findViewById(R.id.label_image_clean_out).setVisibility(clearOutInput.getVisibility());

                    // Drops a leading zero from whole numbers, so "05" becomes "5"; "0.5" keeps
                    // its zero because it contains a dot.
                    if (editContent.length() > 1 && editContent.startsWith("0") &&
                            !editContent.contains(".")) {
                        s.delete(0, 1);
                    }
                    // A lone "." becomes "0.".
                    if (editContent.length() == 1 && editContent.startsWith(".")) {
                        s.insert(0, "0");
                    }
                    // Trims extra decimals. For example, "12.345" has 3 digits after the dot at
                    // index 2, so everything from index 5 is deleted, giving "12.34".
                    int posDot = editContent.indexOf(".");
                    if (posDot > 0) {
                        if (editContent.length() - posDot - 1 > maxDecimals) {
                            s.delete(posDot + maxDecimals + 1, editContent.length());
                        }
                    }
                    // Text without a dot that is longer than 12 characters is cut to its first 12,
                    // so "1234567890123" becomes "123456789012".
                    if (posDot < 0) {
                        if (editContent.length() > maxIntegerDigits) {
                            s.delete(maxIntegerDigits, editContent.length());
                        }
                    }
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }
            }

            // Runs before afterTextChanged, so text such as "." that Double.parseDouble rejects
            // lands in the catch and is only logged. The normalised text then arrives in a second
            // call.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (!leftInputFocused) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(s)) {
                        double originalMoney = Double.parseDouble(s.toString());
                        // Range check against the latest reply. An amount above the balance shows
                        // the max error, and one below the minimum shows the min error with the
                        // minimum at 2 places. The tip is hidden only for a positive in-range
                        // amount, so an earlier tip stays when the amount is 0.
                        if (originalMoney > withdrawBalance.doubleValue()) {
                            setTipsVisible();
                            tipsText.setText(R.string.error_max_apply);
                        } else if (originalMoney < minApplyAmount.doubleValue()) {
                            setTipsVisible();
                            tipsText.setText(String.format(getString(R.string.error_min_apply),
                                    Utils.reBuildNumNoRounding(2, minApplyAmount.doubleValue())));
                        } else {
                            if (originalMoney > 0) {
                                tipsText.setVisibility(View.GONE);
                            }
                        }
                        // The target is recomputed from the source at exchangeRate even when the
                        // amount is out of range. Writing it fires the right watcher, which stops
                        // at its focus check.
                        SpannableStringBuilder moneyInXian = convertAmountBackward(leftInput);
                        rightInput.setText(moneyInXian);
                    } else {
                        tipsText.setVisibility(View.GONE);
                        hsTipsText.setVisibility(View.GONE);
                        SpannableStringBuilder moneyInXian = convertAmountBackward(null);
                        rightInput.setText(moneyInXian);
                    }
                    // The button follows only the balance, not whether the amount is valid; the
                    // click handler repeats the range checks.
                    if (withdrawBalance.doubleValue() > 0) {
                        exchangeButton.setEnabled(true);
                    } else {
                        exchangeButton.setEnabled(false);
                    }
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }
            }
        });

        // Target-amount watcher, mirroring the left one. The format rules are the same, but the
        // range checks run on the source amount derived from the target, and that derived amount
        // is written into the source field.
        rightInput.addTextChangedListener(new SimpleTextWatcher() {
            int maxDecimals = 2;
            int maxIntegerDigits = 12;

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String editContent = s.toString();
                if (TextUtils.isEmpty(editContent)) {
                    rightInput.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_18));
                } else {
                    rightInput.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_22));
                }
                if (!rightInputFocused) {
                    return;
                }
                try {
                    if (TextUtils.isEmpty(editContent)) {
                        clearInInput.setVisibility(View.GONE);
                    } else {
                        clearInInput.setVisibility(View.VISIBLE);
                    }
                    findViewById(R.id.label_image_clean_in).setVisibility(clearInInput.getVisibility());
                    if (editContent.length() > 1 && editContent.startsWith("0") && !editContent.contains(".")) {
                        s.delete(0, 1);
                    }
                    if (editContent.length() == 1 && editContent.startsWith(".")) {
                        s.insert(0, "0");
                    }
                    int posDot = editContent.indexOf(".");
                    if (posDot > 0) {
                        if (editContent.length() - posDot - 1 > maxDecimals) {
                            s.delete(posDot + maxDecimals + 1, editContent.length());
                        }
                    }
                    if (posDot < 0) {
                        if (editContent.length() > maxIntegerDigits) {
                            s.delete(maxIntegerDigits, editContent.length());
                        }
                    }
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!rightInputFocused) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(s)) {
                        // convertAmount gives the source amount needed for the typed target; for
                        // example, 10 at rate 0.128 gives 78.13. That figure is checked against
                        // the balance and the minimum as a typed source amount would be.
                        String inHkd = convertAmount(rightInput).toString();
                        double originalMoney = Double.parseDouble(inHkd);
                        if (originalMoney > withdrawBalance.doubleValue()) {
                            setTipsVisible();
                            tipsText.setText(R.string.error_max_apply);
                        } else if (originalMoney < minApplyAmount.doubleValue()) {
                            setTipsVisible();
                            tipsText.setText(String.format(getString(R.string.error_min_apply),
                                    Utils.reBuildNumNoRounding(2, minApplyAmount.doubleValue())));
                        } else {
                            if (originalMoney > 0) {
                                tipsText.setVisibility(View.GONE);
                            }
                        }
                        // Writing the source text fires the left watcher, which stops at its focus
                        // check, so the target field is not rewritten while the user types in it.
                        leftInput.setText(inHkd);
                    } else {
                        tipsText.setVisibility(View.GONE);
                        hsTipsText.setVisibility(View.GONE);
                        // An empty target clears the source field, since
                        // convertAmountBackward(null) returns an empty builder.
                        SpannableStringBuilder inHkd = convertAmountBackward(null);
                        leftInput.setText(inHkd);
                    }
                    if (withdrawBalance.doubleValue() > 0) {
                        exchangeButton.setEnabled(true);
                    } else {
                        exchangeButton.setEnabled(false);
                    }
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }
            }
        });
        findViewById(R.id.tv_history).setOnClickListener(this::openTradeHistory);

        // Exchange button, throttled so clicks within 500 ms of the first are dropped. It
        // validates the source amount locally, then builds a confirm dialog that summarises the
        // exchange.
        RxViewClicks.clicks(exchangeButton).
                throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        super.onNext(event);
                        // An empty or non-positive amount focuses the source field, opens the
                        // keyboard, shows the hint and stops here.
                        if (TextUtils.isEmpty(leftInput.getText())) {
                            leftInput.requestFocus();
                            showKeyboard(leftInput);
                            setTipsVisible();
                            tipsText.setText(R.string.exchange_hint);
                            return;
                        }
                        Double buyAmount = Double.parseDouble(leftInput.getText().toString());
                        if (buyAmount <= 0) {
                            leftInput.requestFocus();
                            showKeyboard(leftInput);
                            setTipsVisible();
                            tipsText.setText(R.string.exchange_hint);
                            return;
                        }
                        // The same bounds the watchers show are enforced here before any dialog
                        // opens.
                        if (buyAmount > withdrawBalance.doubleValue()) {
                            setTipsVisible();
                            tipsText.setText(R.string.error_max_apply);
                            return;
                        }
                        if (buyAmount < minApplyAmount.doubleValue()) {
                            setTipsVisible();
                            tipsText.setText(String.format(getString(R.string.error_min_apply),
                                    Utils.reBuildNumNoRounding(2, minApplyAmount.doubleValue())));
                            return;
                        }

                        // Confirm dialog with four rows: the currency direction, the target and
                        // source amounts, and the balance left in each currency afterwards.
                        YXDialog dialog = Tip.createDialog(CurrencyExchangeActivity.this, R.layout.exchange_confirm_dialog, true);
                        GapLayout row1 = (GapLayout) dialog.findViewById(R.id.mGap1);
                        GapLayout row2 = dialog.findViewById(R.id.mGap2);
                        GapLayout row3 = dialog.findViewById(R.id.mGap3);
                        GapLayout row4 = dialog.findViewById(R.id.mGap4);

                        row1.setLogoIvVisibility(View.GONE);
                        row2.setLogoIvVisibility(View.GONE);
                        row3.setLogoIvVisibility(View.GONE);
                        row4.setLogoIvVisibility(View.GONE);

                        TextView btnOk = (TextView) dialog.findViewById(R.id.tv_confirm);
                        TextView btnCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

                        row1.setValue1(getCurrencyDisplayName((String) rightCurrencyLayout.getTag()));
                        row1.setValue2(getCurrencyDisplayName((String) leftCurrencyLayout.getTag()));
                        ResourceUtils.setRightDrawableRes(CurrencyExchangeActivity.this, row1.getmValue2Tv(),
                                R.drawable.ic_exchange_direction, DensityUtils.dp2px(15), DensityUtils.dp2px(15));

                        // Row 2's second value sits between the key and the first value, is kept
                        // to one line, and auto-sizes between sp_6 and sp_14 in 1 px steps so long
                        // amounts fit. Rows 3 and 4 get the same treatment for their first value
                        // below.
                        row2.getmValue2Tv().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                                row2.getmValue2Tv().getLayoutParams();
                        lp.setMarginStart(DensityUtils.dp2px(10));
                        lp.addRule(RelativeLayout.RIGHT_OF, R.id.gap_key);
                        lp.addRule(RelativeLayout.LEFT_OF, R.id.gap_value1);
                        lp.addRule(RelativeLayout.CENTER_VERTICAL);
                        row2.getmValue2Tv().setLayoutParams(lp);
                        row2.getmValue2Tv().setMaxLines(1);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                row2.getmValue2Tv(), (int) getResources().getDimension(R.dimen.sp_6),
                                (int) getResources().getDimension(R.dimen.sp_14), 1,
                                TypedValue.COMPLEX_UNIT_PX
                        );

                        row3.getmValue1Tv().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        lp = (RelativeLayout.LayoutParams) row3.getmValue1Tv().getLayoutParams();
                        lp.setMarginStart(DensityUtils.dp2px(10));
                        lp.addRule(RelativeLayout.RIGHT_OF, R.id.gap_key);
                        lp.addRule(RelativeLayout.CENTER_VERTICAL);
                        row3.getmValue1Tv().setLayoutParams(lp);
                        row3.getmValue1Tv().setMaxLines(1);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                row3.getmValue1Tv(), (int) getResources().getDimension(R.dimen.sp_6),
                                (int) getResources().getDimension(R.dimen.sp_14), 1,
                                TypedValue.COMPLEX_UNIT_PX);

                        row4.getmValue1Tv().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        lp = (RelativeLayout.LayoutParams) row4.getmValue1Tv().getLayoutParams();
                        lp.setMarginStart(DensityUtils.dp2px(10));
                        lp.addRule(RelativeLayout.RIGHT_OF, R.id.gap_key);
                        lp.addRule(RelativeLayout.CENTER_VERTICAL);
                        row4.getmValue1Tv().setLayoutParams(lp);
                        row4.getmValue1Tv().setMaxLines(1);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                row4.getmValue1Tv(), (int) getResources().getDimension(R.dimen.sp_6),
                                (int) getResources().getDimension(R.dimen.sp_14), 1,
                                TypedValue.COMPLEX_UNIT_PX);

                        // The target amount is the source amount times exchangeRate, formatted
                        // with reBuildNumNoRounding at 2 places; for example, 100 at 0.128 gives
                        // 12.80. The source amount follows, with the currency label already shown
                        // in leftMoneyType.
                        row2.setValue1(String.format(getString(R.string.num_unit),
                                Utils.addCommaForNumStr(2, Utils.reBuildNumNoRounding(2,
                                        DoubleArithUtil.mul(Double.parseDouble(leftInput.getText()
                                                .toString()), exchangeRate)), "--"), getCurrencyDisplayName(
                                        (String) rightCurrencyLayout.getTag())));
                        row2.setValue2(String.format(getString(R.string.num_unit),
                                Utils.addCommaForNumStr(2, Double.parseDouble(leftInput.getText()
                                        .toString()), "--"), leftMoneyType.getText().toString()));

                        ResourceUtils.setRightDrawableRes(CurrencyExchangeActivity.this, row2.getmValue2Tv(),
                                R.drawable.ic_exchange_direction, DensityUtils.dp2px(15), DensityUtils.dp2px(15));

                        row3.setKey(String.format(getString(R.string.after_exchange_currency_avaiable),
                                getCurrencyDisplayName((String) leftCurrencyLayout.getTag())));
                        row4.setKey(String.format(getString(R.string.after_exchange_currency_avaiable),
                                getCurrencyDisplayName((String) rightCurrencyLayout.getTag())));

                        // Per-currency balances from the last reply. An empty value shows "--" in
                        // its row instead of a computed figure.
                        String rowLeftAvaiable =
                                exchangeInfo.getWithdrawBalanceByCurrentType(
                                        (String) leftCurrencyLayout.getTag()
                                );

                        String rowRightAvaiable = exchangeInfo.getWithdrawBalanceByCurrentType(
                                (String) rightCurrencyLayout.getTag());

                        if (!TextUtils.isEmpty(rowLeftAvaiable)) {
                            // The source balance after the exchange is the balance minus the typed
                            // amount, for example 500 − 100 = 400. A negative result is shown in
                            // the warning color.
                            double originalLeftAmount = DoubleArithUtil.sub(Double.parseDouble(
                                    rowLeftAvaiable), Double.parseDouble(
                                    TextUtils.isEmpty(leftInput.getText().toString())?
                                            "0" : leftInput.getText().toString()));
                            if (originalLeftAmount >= 0) {
                                row3.setValue1TvTextColor(R.color.dark_second_text_color);
                            } else {
                                row3.setValue1TvTextColor(R.color.textColorWarring);
                            }
                            row3.setValue1(String.format(getString(R.string.num_unit),
                                    Utils.addCommaForNumStr(2, Utils.reBuildNumNoRounding(2,
                                            originalLeftAmount), "--"), getCurrencyDisplayName(
                                            (String) leftCurrencyLayout.getTag())));
                        } else {
                            row3.setValue1(String.format(getString(R.string.num_unit), "--",
                                    getCurrencyDisplayName((String) leftCurrencyLayout.getTag())));
                        }
                        if (!TextUtils.isEmpty(rowRightAvaiable)) {
                            // The target balance after the exchange adds the converted amount, cut
                            // to 2 decimals, for example 20 + 12.80 = 32.80. The color rule
                            // matches row 3.
                            double originalRightAmount =
                                    DoubleArithUtil.add(Double.parseDouble(rowRightAvaiable),
                                            TextUtils.isEmpty(leftInput.getText().toString()) ?
                                                    0 : Utils.down(DoubleArithUtil.mul(
                                                    Double.parseDouble(leftInput.getText().toString()),
                                                    exchangeRate
                                            ), 2));
                            if (originalRightAmount >= 0) {
                                row4.setValue1TvTextColor(R.color.dark_second_text_color);
                            } else {
                                row4.setValue1TvTextColor(R.color.textColorWarring);
                            }
                            row4.setValue1(String.format(getString(R.string.num_unit),
                                    Utils.addCommaForNumStr(2, Utils.reBuildNumNoRounding(2,
                                            originalRightAmount), "--"), getCurrencyDisplayName((String) rightCurrencyLayout.getTag())));
                        } else {
                            row4.setValue1(String.format(getString(R.string.num_unit),
                                    "--", getCurrencyDisplayName((String) rightCurrencyLayout.getTag())));
                        }

                        // Cancel only dismisses the dialog; both dialog buttons are throttled like
                        // the main button.
                        RxViewClicks.clicks(btnCancel).throttleFirst(500L,
                                TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                            @Override
                            public void onNext(Unit clickEvent) {
                                super.onNext(clickEvent);
                                dialog.dismiss();
                            }
                        });
                        // Confirm closes the dialog and checks again that the source amount is
                        // positive before starting the server checks.
                        RxViewClicks.clicks(btnOk).throttleFirst(500L,
                                TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                            @Override
                            public void onNext(Unit clickEvent) {
                                super.onNext(clickEvent);
                                dialog.dismiss();
                                tipsText.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(leftInput.getText())) {
                                    leftInput.requestFocus();
                                    showKeyboard(leftInput);
                                    setTipsVisible();
                                    tipsText.setText(R.string.exchange_hint);
                                    return;
                                }
                                Double buyAmount = Double.parseDouble(leftInput.getText().toString());
                                if (buyAmount <= 0) {
                                    leftInput.requestFocus();
                                    showKeyboard(leftInput);
                                    setTipsVisible();
                                    tipsText.setText(R.string.exchange_hint);
                                } else {
                                    // The target amount is parsed from the right field as shown.
                                    // The source field is then reformatted to 2 decimals with the
                                    // cursor at the end.
                                    checkExchangeEligibility(buyAmount,
                                            Double.parseDouble(rightInput.getText().toString()));
                                    leftInput.setText(Utils.reBuildNum(2, buyAmount));
                                    leftInput.setSelection(leftInput.getText().length());
                                }
                            }
                        });
                    }
                });

        // Runs once per view setup. Its reply can change the pair and restart polling.
        loadExchangeRates();
    }

    @Override
    public void onNetStateChanged(boolean isNetConnected) {
        if (isNetConnected) {
            titleBar.dismissNetNotification();
        } else {
            titleBar.showNetNotification();
        }
    }

    /**
     * Opens the set-trade-password dialog, handing ExchangeCallback this activity and the pending
     * state.
     */
    private void requestTradeLogin(int state) {
        UserUtil.createSetTradePwdDialogWithIdentify(CurrencyExchangeActivity.this, new ExchangeCallback(this, state));
    }

    /**
     * Stops the timer and any request in flight; handles that are already disposed, or were never
     * set, are skipped.
     */
    private void disposePolling() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
        if (fetchDisposable != null && !fetchDisposable.isDisposed()) {
            fetchDisposable.dispose();
        }
    }

    /**
     * Stops polling when the screen leaves the foreground. onStop repeats this, which has no
     * further effect because disposePolling skips handles that are already disposed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        disposePolling();
    }

    /**
     * Polling runs only while the screen is resumed: it starts here, and the notice marquee is
     * reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startRatePolling();

        loadNoticeMarquee();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposePolling();
    }

    /**
     * Server-side checks before submitting. It fetches fresh exchange info for the pair, applies
     * it with buy, then walks the outcomes in order and either shows a blocking message or calls
     * checkTradeLogin. sellAmount is the source amount and buyAmount the target amount as shown in
     * the inputs. A missing currency tag skips the request.
     */
    private void checkExchangeEligibility(double sellAmount, double buyAmount) {
        String sourceCode = (String) leftCurrencyLayout.getTag();
        if (sourceCode == null) return;
        String targetCode = (String) rightCurrencyLayout.getTag();
        if (targetCode == null) return;

        Tip.createLoadingDialog(this, false);
        TradeLoader.get().initCurrencyExchange(sourceCode, targetCode, getFundAccountNumber())
                .subscribe(new ResponseObserver<BaseResponse<InitCurrencyExchangeResponse>>() {

                    @Override
                    public void onNext(BaseResponse<InitCurrencyExchangeResponse> response) {
                        super.onNext(response);
                        Tip.dismissLoading();

                        InitCurrencyExchangeResponse data = response.getData();
                        if (response.isSuccess() && data != null) {
                            // buy runs first, so the limits compared below come from this reply
                            // rather than the polled one.
                            buy(data);

                            tipsText.setVisibility(View.GONE);
                            leftIndicator.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);

                            // The sell amount is compared with the balance and the minimum, as
                            // the inputs' checks do.
                            if (sellAmount > withdrawBalance.doubleValue()) {
                                setTipsVisible();
                                tipsText.setText(R.string.error_max_apply);
                            } else if (sellAmount < minApplyAmount.doubleValue()) {
                                setTipsVisible();
                                tipsText.setText(String.format(getString(R.string.error_min_apply),
                                        Utils.reBuildNumNoRounding(2, minApplyAmount.doubleValue())));
                            } else if (data.getUserStatus() == 1 || data.getAccountStatus() == 1) {
                                Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                        getString(R.string.account_freeze), () -> onAccountFreeze(),
                                        getString(R.string.get_it));
                            } else {
                                // The flag checks follow in order: exchange not allowed, then not
                                // allowed on this date. Each shows a message that only dismisses.
                                if (!data.isCanApplyExchangeFlag()) {
                                    Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                            getString(R.string.exchange_no), () -> {
                                                onExchangeNo();
                                            }, getString(R.string.get_it));
                                } else if (!data.isCanApplyExchangeDateFlag()) {
                                    Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                            getString(R.string.exchange_no_date), () -> {
                                                onExchangeNoDate();
                                            }, getString(R.string.get_it));
                                } else if (data.isCanTradeInUS() && data.isCanTradeInHK()) {
                                    // The target amount is compared with canApplyAmount. For
                                    // example, a limit of 500 and a target of 600 show the
                                    // remaining 500 with the target currency name. A limit of 0 or
                                    // less shows the over-limit message instead.
                                    if (buyAmount > canApplyAmount) {
                                        String content = null;
                                        if (canApplyAmount > 0) {
                                            content = String.format(getString(R.string.exchange_remain),
                                                    Utils.reBuildNumNoRounding(2, canApplyAmount) +
                                                            getCurrencyDisplayName((String) rightCurrencyLayout.getTag()));
                                        } else {
                                            content = getString(R.string.exchange_over);
                                        }
                                        Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                                content, () -> onExchangeOver(), getString(R.string.get_it));
                                    } else if (buyAmount < approveAmount) {
                                        checkTradeLogin(0);
                                    } else {
                                        Tip.showConfirmWithCancelNoTitle(CurrencyExchangeActivity.this,
                                                getString(R.string.exchange_examine), () -> retryCheckTradeLogin(), this::onExamineCancel);
                                    }
                                } else {
                                    Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                            getString(R.string.trade_liquidate), this::onTradeLiquidate, getString(R.string.get_it));
                                }
                            }
                        } else {
                            // An unsuccessful reply, or a reply without data, shows the server
                            // message as a toast.
                            Tip.showShortToast(response.getMsg());
                        }
                    }

                    // Handlers passed to the dialogs above. Only retryCheckTradeLogin acts; the
                    // others let the dialog close with no further step.
                    private void retryCheckTradeLogin() {
                        checkTradeLogin(1);
                    }

                    private void onTradeLiquidate() {
                        // Close without action.
                    }

                    private void onAccountFreeze() {
                        // Close without action.
                    }

                    private void onExchangeNo() {
                    }

                    private void onExchangeNoDate() {
                    }

                    private void onExchangeOver() {
                        // Close without action.
                    }

                    private void onExamineCancel() {
                        // Close without action.
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Tip.dismissLoading();
                    }
                });
    }

    /**
     * Submits the exchange of the source amount for the bound account, tied to the activity
     * lifecycle and shown with a loading indicator. An empty or negative amount, or a missing
     * currency tag, returns without a request. pwdState is passed on to showExchangeResult or back
     * to checkTradeLogin.
     */
    private void applyExchange(int pwdState) {
        if (TextUtils.isEmpty(leftInput.getText())) {
            return;
        }

        double sellAmount = Double.parseDouble(leftInput.getText().toString());
        // A zero amount is not rejected here; the earlier checks stop non-positive amounts.
        if (sellAmount < 0) {
            return;
        }

        String sourceCode = (String) leftCurrencyLayout.getTag();
        if (sourceCode == null) return;
        String targetCode = (String) rightCurrencyLayout.getTag();
        if (targetCode == null) return;

        TradeLoader.get().applyCurrencyExchange(sellAmount, sourceCode, targetCode, getFundAccountNumber())
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse<Object>>() {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        // On success the result dialog is shown and the exchange info is fetched
                        // again, so the balance reflects the submission.
                        if (response.isSuccess()) {
                            showExchangeResult(pwdState);
                            fetchExchangeInfo();
                        } else if (response.getCode() == 100058) {
                            SingleManager.getUserInfo().setTradeLogin(false);
                            checkTradeLogin(pwdState);
                        } else if (response.getCode() == 408962) {
                            Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                    getString(R.string.exchange_no), this::onExchangeNo,
                                    getString(R.string.get_it));
                        } else if (response.getCode() == 408963) {
                            Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                    getString(R.string.exchange_no_date), this::onExchangeNoDate,
                                    getString(R.string.get_it));
                        } else if (response.getCode() == 408964) {
                            String content = null;
                            if (canApplyAmount > 0) {
                                content = String.format(getString(R.string.exchange_remain),
                                        Utils.reBuildNumNoRounding(2, canApplyAmount) +
                                                getCurrencyDisplayName((String) leftCurrencyLayout.getTag()));
                            } else {
                                content = getString(R.string.exchange_over);
                            }
                            Tip.showConfirmWithMessage(CurrencyExchangeActivity.this, "",
                                    content, this::onExchangeOver, getString(R.string.get_it));
                        } else if (response.getCode() == 408965) {
                            Tip.showConfirmWithCancelNoTitle(CurrencyExchangeActivity.this,
                                    getString(R.string.exchange_examine), this::retryCheckTradeLogin, this::onExamineCancel);
                        } else if (response.getCode() == 408966) {
                            setTipsVisible();
                            tipsText.setText(getString(R.string.error_less_min));
                            exchangeButton.setEnabled(false);
                        } else if (response.getCode() == 408967) {
                            setTipsVisible();
                            tipsText.setText(R.string.error_max_apply);
                            exchangeButton.setEnabled(false);
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }

                    private void onExamineCancel() {
                        // Close without action.
                    }

                    private void retryCheckTradeLogin() {
                        checkTradeLogin(1);
                    }

                    private void onExchangeOver() {
                        // Close without action.
                    }

                    private void onExchangeNoDate() {
                    }

                    private void onExchangeNo() {
                    }
                });
    }

    /**
     * Opens the currency popup for the source side. It passes the current source code in both
     * currency arguments and true as the last flag; the choice goes to onLeftCurrencySelected.
     */
    private void showLeftCurrencyPicker(View view) {
        CurrencyPopup currencyPicker = new CurrencyPopup(
                CurrencyExchangeActivity.this,
                (String) leftCurrencyLayout.getTag(),
                currencyPairs,
                (String) leftCurrencyLayout.getTag(),
                true
        );
        currencyPicker.setListener(currency -> onLeftCurrencySelected(currency));
        currencyPicker.showAtLocation(this.<View>findViewById(R.id.content_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The title bar's right button opens the help web page.
     */
    private void openHelp(View view) {
        CommonWebViewActivity.start(this, "",
                HttpDomainPath.buildWebUrl("/webapp/market/help.html"));
    }

    /**
     * Gate in front of applyExchange. If the ACCOUNT_LOGIN feature is supported, or a trade login
     * is already held, it submits at once. Otherwise a user with a trade password gets the
     * password dialog, whose success submits. A user without a trade password is asked to set one
     * through requestTradeLogin. pwdState is carried unchanged through every path.
     */
    void checkTradeLogin(int pwdState) {
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.ACCOUNT_LOGIN)) {
            applyExchange(pwdState);
        } else {
            if (SingleManager.getUserInfo().isTradeLogin()) {
                applyExchange(pwdState);
            } else {
                if (SingleManager.getUserInfo().isTradePassword()) {
                    UserUtil.showTradePwdLoginDialog(this,
                            new UserUtil.TradePwdCallback() {

                                @Override
                                public void onSuccess() {
                                    applyExchange(pwdState);
                                }

                                // The remaining callbacks delegate to UserCallbackUtils, passing
                                // this callback object.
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
                                public void onFailed(int code, String message) {
                                    UserCallbackUtils.onError(this, code, message);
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
                } else {
                    Tip.showConfirmNoTitle(CurrencyExchangeActivity.this,
                            BaseApplication.get().getString(R.string.no_trade_password),
                            () -> requestTradeLogin(pwdState), getString(R.string.ok));
                }
            }
        }
    }

    /**
     * Target-side counterpart of clearLeftInput.
     */
    private void clearRightInput(View view) {
        rightInput.setText("");
        tipsText.setVisibility(View.GONE);
    }

    /**
     * One polling tick. It requests exchange info for the current pair and account and hands the
     * data to buy, which ignores null. Any reply or error dismisses the loading dialog opened by
     * startRatePolling. Each call replaces fetchDisposable, so disposePolling cancels only the
     * newest request.
     */
    private void fetchExchangeInfo() {
        String sourceCode = (String) leftCurrencyLayout.getTag();
        if (sourceCode == null) return;
        String targetCode = (String) rightCurrencyLayout.getTag();
        if (targetCode == null) return;

        TradeLoader.get().initCurrencyExchange(sourceCode, targetCode, getFundAccountNumber())
                .subscribe(new ResponseObserver<BaseResponse<InitCurrencyExchangeResponse>>() {

                    @Override
                    public void onNext(BaseResponse<InitCurrencyExchangeResponse> response) {
                        super.onNext(response);
                        Tip.dismissLoading();

                        if (response.isSuccess()) {
                            buy(response.getData());
                        } else {
                            Tip.showShortMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Tip.dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        fetchDisposable = d;
                    }
                });
    }

    /**
     * Shows the target currency's name and icon; nothing changes while the tag is unset.
     */
    private void updateRightCurrencyLabel() {
        Object targetTag = rightCurrencyLayout.getTag();
        if (targetTag == null) return;
        rightCoinLabel.setText(getCurrencyDisplayName((String)targetTag));

        Drawable drawable = ContextCompat.getDrawable(this, getCurrencyIcon((String)targetTag));
        rightCoinLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Resets the screen for the current pair: labels and icons, hidden tips, enabled input and
     * button, and the refresh icon on the rate text. Both amount fields are emptied, so no amount
     * typed for the previous pair stays on screen.
     */
    private void refreshUi() {
        updateLeftCurrencyLabel();
        updateRightCurrencyLabel();

        leftMoneyType.setText(
                getCurrencyDisplayName((String) leftCurrencyLayout.getTag())
        );
        rightMoneyType.setText(
                getCurrencyDisplayName((String) rightCurrencyLayout.getTag())
        );

        tipsText.setVisibility(View.GONE);
        hsTipsText.setVisibility(View.GONE);
        leftInput.setEnabled(true);
        exchangeRateText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                        BaseApplication.get(),
                        R.drawable.ic_refresh
                ), null
        );
        exchangeButton.setEnabled(true);

        if (leftInput.hasFocus()) {
            leftIndicator.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        }
        leftInput.setText("");
        rightInput.setText("");
    }

    /**
     * Maps a currency code to its icon regardless of case, so "usd" and "USD" give the same
     * drawable. Codes not listed get the default icon.
     */
    private int getCurrencyIcon(String currencyCode) {
        switch (currencyCode.toUpperCase()) {
            case "USD": return R.drawable.ic_currency_usd;
            case "HKD": return R.drawable.ic_currency_hkd;
            case "CNY": return R.drawable.ic_currency_cny;
            case "SGD": return R.drawable.ic_currency_sgd;
            case "EUR": return R.drawable.ic_currency_eur;
            case "JPY": return R.drawable.ic_currency_jpy;
            case "GBP": return R.drawable.ic_currency_gbp;
            case "CAD": return R.drawable.ic_currency_cad;
            case "MYR": return R.drawable.ic_currency_myr;
            case "KRW": return R.drawable.ic_currency_krw;
            default:
                return R.drawable.ic_currency_defalut;
        }
    }

    /**
     * Source-to-target conversion used to fill the target field. It parses the view's text,
     * multiplies it by exchangeRate, rounds down to 2 decimals and formats the result; for
     * example, 100 at 0.128 gives 12.80. A null view or empty text yields an empty builder. A
     * parse failure is rethrown to the caller, and the watchers catch and log it.
     */
    private SpannableStringBuilder convertAmountBackward(TextView targetView) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        double amount = 0;
        try {
            if (targetView != null) amount = Double.parseDouble(targetView.getText().toString());
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(targetView.getText().toString())) {
                double originalAmount = Utils.down(DoubleArithUtil.mul(amount, exchangeRate), 2);
                spannableString.append(Utils.reBuildNumNoRounding(2,
                        Double.parseDouble(BigDecimal.valueOf(originalAmount).toPlainString())));
            } else {
                spannableString.append("");
            }
            throw e;
        }

        if (targetView != null && !TextUtils.isEmpty(targetView.getText().toString())) {
            double originalAmount = Utils.down(DoubleArithUtil.mul(amount, exchangeRate), 2);
            spannableString.append(
                    Utils.reBuildNumNoRounding(2,
                            Double.parseDouble(BigDecimal.valueOf(originalAmount).toPlainString())
                    )
            );
        } else {
            spannableString.append("");
        }
        return spannableString;
    }

    /**
     * Returns an empty string until an account is bound.
     */
    private String getFundAccountNumber() {
        return fundAccount != null ? fundAccount.getFundAccount() : "";
    }

    /**
     * Target-to-source conversion. It divides the target by exchangeRate and rounds down to 2
     * decimals, or rounds up instead when the rounded-down figure would buy less than the target.
     * For example, target 10 at rate 0.128 gives 10 / 0.128 = 78.125, rounded down to 78.12; since
     * 78.12 × 0.128 = 9.99936 is below 10, 78.13 is used. Null, empty and unparsable input behave
     * as in convertAmountBackward.
     */
    private SpannableStringBuilder convertAmount(TextView targetView) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        double amount = 0;
        try {
            if (targetView != null) amount = Double.parseDouble(targetView.getText().toString());
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(targetView.getText().toString())) {
                double originalAmount = Utils.down(DoubleArithUtil.div(amount, exchangeRate), 2);
                if (originalAmount * exchangeRate < amount) {
                    originalAmount = Utils.up(amount / exchangeRate, 2);
                }
                spannableString.append(Utils.reBuildNumNoRounding(2,
                        Double.parseDouble(BigDecimal.valueOf(originalAmount)
                                .toPlainString())));
            } else {
                spannableString.append("");
            }
            throw e;
        }
        if (targetView != null && !TextUtils.isEmpty(targetView.getText().toString())) {
            double originalAmount = Utils.down(DoubleArithUtil.div(amount, exchangeRate), 2);
            // Round up when rounding down would fall short of the target amount
            if (originalAmount * exchangeRate < amount) {
                originalAmount = Utils.up(amount / exchangeRate, 2);
            }
            spannableString.append(
                    Utils.reBuildNumNoRounding(2,
                            Double.parseDouble(
                                    BigDecimal.valueOf(originalAmount).toPlainString()))
            );
        } else {
            spannableString.append("");
        }
        return spannableString;
    }

    /**
     * Binds the stored default account, or the crypto one for crypto markets, by matching the
     * account number in the user's list; with no match, fundAccount stays null. It then builds the
     * switch list. When the user has no account list it returns before either step.
     */
    private void selectDefaultAccount() {
        List accounts = SingleManager.getUserInfo().getAccountStatusInfoList();
        if (accounts == null) {
            return;
        }

        String defaultAccount = SingleManager.getUserInfo().getFundAccount();
        if (StockUtils.isCryptosMarket(market)) {
            defaultAccount = SingleManager.getUserInfo().getCryptoFundAccount();
        }

        for (int i = 0; i < accounts.size(); i++) {
            LoginResponse.FundAccount account = (LoginResponse.FundAccount) accounts.get(i);
            if (TextUtils.equals(account.getFundAccount(), defaultAccount)) {
                bindAccount(account);
                break;
            }
        }

        loadAccountList();
    }

    /**
     * Makes the account current and updates the header; a crypto account shows its icon view
     * instead of the type label. The number is shown in brackets, such as "(12345)", and the
     * previous text is left as it was when the number is empty.
     */
    private void bindAccount(LoginResponse.FundAccount account) {
        View cryptoTypeView = findViewById(R.id.cryptos_account_type_iv);
        TextView accountTypeView = findViewById(R.id.account_type_iv);
        TextView titleView = findViewById(R.id.title_tv);
        TextView fundAccountView = findViewById(R.id.fund_account_tv);
        boolean crypto = account.isCrypto();
        cryptoTypeView.setVisibility(crypto ? View.VISIBLE : View.GONE);
        accountTypeView.setVisibility(crypto ? View.GONE : View.VISIBLE);
        fundAccount = account;
        accountTypeView.setText(getAccountLabel(account));
        titleView.setText(getAccountTitle(account));
        if (!TextUtils.isEmpty(account.getFundAccount())) {
            fundAccountView.setText("(" + account.getFundAccount() + ")");
        }
    }

    /**
     * Returns null typed as Unit to fit the click lambda passed in loadAccountList.
     */
    private Unit onAccountSwitchPanel(ViewGroup parent) {
        showAccountPopup();
        return null;
    }

    /**
     * Fetches notice messages for the route string below. When the reply has a message list, they
     * are shown in the title bar marquee over at most two lines. Any other reply leaves the title
     * bar unchanged.
     */
    private void loadNoticeMarquee() {
        UserLoader userModel = new UserLoader();
        userModel.getNoteMessage("fentaLor-goto://currency_exchange").subscribe(new NextObserver<BaseResponse<MessageResponse>>() {
            @Override public void onNext(BaseResponse<MessageResponse> response) {

                super.onNext(response);
                if (response.isSuccess() && response.getData()!=null &&
                response.getData().getMessageList() != null ) {
                    titleBar.setMarqueeMaxLine(2);
                    titleBar.setMarqueeDatasList(response.getData().getMessageList());
                    titleBar.setMarqueeBackgroundColor(Color.parseColor("#CC3C78FA")); // 公告色

                }
            }

        });
    }

    /**
     * Sets the chosen target. If it equals the current source, the two are swapped; for example,
     * HKD→USD with HKD chosen gives USD→HKD. The UI is then reset and polling restarted.
     */
    private void onRightCurrencySelected(String currency) {
        String elastic = (String) leftCurrencyLayout.getTag();
        String initial = (String) rightCurrencyLayout.getTag();

        if (currency.equals(elastic)) {
            leftCurrencyLayout.setTag(initial);
        }
        rightCurrencyLayout.setTag(currency);
        refreshUi();
        startRatePolling();
    }

    /**
     * Tapping the rate text fetches the rate at once and restarts the timer.
     */
    private void onRateRefreshClick(View view) {
        startRatePolling();
    }

    /**
     * Builds currencyPairs from the rate list, grouping target codes under their source code in
     * reply order. The first entry is saved as the default pair that getBundleData reads. If it
     * differs from the pair on screen, it becomes the current pair, with a UI reset and a polling
     * restart. An unsuccessful reply shows its message, and a null list changes nothing.
     */
    private void loadExchangeRates() {
        TradeLoader.get().queryCurrencyExchangeRate()
                .subscribe(new ResponseObserver<BaseResponse<List<ExchangeRateResp>>>() {

                    @Override
                    public void onNext(BaseResponse<List<ExchangeRateResp>> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<ExchangeRateResp> rateList = response.getData();
                            if (rateList != null) {
                                for (ExchangeRateResp rate : rateList) {
                                    if (!currencyPairs.containsKey(rate.getSourceCurrency())) {
                                        currencyPairs.put(rate.getSourceCurrency(), new ArrayList());
                                    }
                                    ((List) currencyPairs.get(rate.getSourceCurrency())).add(rate.getTargetCurrency());
                                }
                                if (!rateList.isEmpty()) {
                                    SharedPrefsUtils.getTools().saveString("key_default_source_currency", rateList.get(0).getSourceCurrency());
                                    SharedPrefsUtils.getTools().saveString("key_default_target_currency", rateList.get(0).getTargetCurrency());

                                    String leftTag = (String) leftCurrencyLayout.getTag();
                                    String rightTag = (String) rightCurrencyLayout.getTag();

                                    if (!leftTag.equals(rateList.get(0).getSourceCurrency()) ||
                                    !rightTag.equals(rateList.get(0).getTargetCurrency())) {
                                        leftCurrencyLayout.setTag(rateList.get(0).getSourceCurrency());
                                        rightCurrencyLayout.setTag(rateList.get(0).getTargetCurrency());
                                        refreshUi();
                                        startRatePolling();
                                    }
                                }
                            }
                        } else {
                            Tip.showShortMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the source currency's name and icon; nothing changes while the tag is unset.
     */
    private void updateLeftCurrencyLabel() {
        Object sourceTag = leftCurrencyLayout.getTag();
        if (sourceTag == null) return;
        leftCoinLabel.setText(getCurrencyDisplayName((String)sourceTag));

        Drawable drawable = ContextCompat.getDrawable(this, getCurrencyIcon((String)sourceTag));
        leftCoinLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Tracks focus for the left watcher. The clear button is hidden on blur and shown on focus
     * only when there is text, and the label next to it copies its visibility.
     */
    private void onLeftInputFocusChanged(ImageView clearOutInput, View v, boolean hasFocus) {
        leftInputFocused = hasFocus;
        if (!hasFocus) {
            clearOutInput.setVisibility(View.GONE);
            leftIndicator.setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        } else {
            if (!TextUtils.isEmpty(leftInput.getText().toString())) {
                clearOutInput.setVisibility(View.VISIBLE);
            }
            leftIndicator.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        }
        findViewById(R.id.label_image_clean_out).setVisibility(clearOutInput.getVisibility());
    }

    /**
     * Same as onLeftInputFocusChanged, for the target field.
     */
    private void onRightInputFocusChanged(ImageView clearInInput, View v, boolean hasFocus) {
        rightInputFocused = hasFocus;
        if (!hasFocus) {
            clearInInput.setVisibility(View.GONE);
            rightIndicator.setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        } else {
            if (!TextUtils.isEmpty(rightInput.getText().toString())) {
                clearInInput.setVisibility(View.VISIBLE);
            }
            rightIndicator.setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        }
        findViewById(R.id.label_image_clean_in).setVisibility(clearInInput.getVisibility());
    }

    /**
     * Shows the error tip and hides the other tip, so only the error is visible after it is set.
     */
    private void setTipsVisible() {
        hsTipsText.setVisibility(View.GONE);
        tipsText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the chosen source, first swapping the two when the choice equals the current target.
     * Then, if the pair map lists targets for the new source and the target is not among them, the
     * first listed target is taken. For example, with source HKD and target USD, choosing CNY
     * where CNY maps to [HKD] makes HKD the target.
     */
    private void onLeftCurrencySelected(String currency) {
        String rightTag = (String) rightCurrencyLayout.getTag();
        if (currency.equals(rightTag)) {
            rightCurrencyLayout.setTag(leftCurrencyLayout.getTag());
        }
        leftCurrencyLayout.setTag(currency);

        List pair = (List)currencyPairs.get(currency);
        if (pair != null && !pair.isEmpty() && !pair.contains(rightCurrencyLayout.getTag())) {
            rightCurrencyLayout.setTag(pair.get(0));
        }

        refreshUi();
        startRatePolling();
    }

    /**
     * Returns the display name for a currency code from CurrencyFormatter.shared; every currency
     * label on the screen goes through it.
     */
    private String getCurrencyDisplayName(String currencyCode) {
        return currency.CurrencyFormatter.shared.getDisplayName(currencyCode);
    }
}
