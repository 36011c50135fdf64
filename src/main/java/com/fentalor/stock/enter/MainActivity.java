/*
 * Runs the app's main screen: a bottom RadioGroup of up to six tabs, where each tab has an index
 * from 0 to 5, a fragment tag and a fragment class. A tab choice goes from the radio listener, or
 * from selectTab, into showTabPage. showTabPage hides the other fragments, reuses or builds the
 * tab's fragment by its tag, commits at once, and switches FLAG_SECURE. onCreate builds the view
 * and routes the launching intent (an app-scheme URI, a push payload or a forced-logout message).
 * It then subscribes to RxBus events for language, log upload, domain and user changes, and starts
 * the broker, currency, update and network work. Static fields hold the language-change flag and
 * the live instance count, which every instance shares.
 */
package com.fentalor.stock.enter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.information.fragment.NewsInformationFragment;
import com.fentalor.stock.module.quote.market.MarketContainerFragment;
import com.fentalor.stock.module.quote.optional.OptContainerFragment;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.BrokerReleaseListResponse;
import com.fentalor.stock.module.quote.view.stockdetail.SpreadTableHelper;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.hold.AssetContainerFragment;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.MineFragment;
import com.fentalor.stock.module.user.TradePwdIdentifyActivity;
import com.fentalor.stock.module.user.fund.FundPwdLoginFragment;
import com.fentalor.stock.module.user.fund.fragment.FundOpenAccountFragment;
import com.fentalor.stock.module.web.FundFragment;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.model.privera.GreyStockUtil;
import com.fentalor.stock.utils.NetworkMonitor;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.bean.DomainChangeEvent;
import com.yx.basic.bean.LanguageChangeEvent;
import com.yx.basic.bean.UploadLogEvent;
import com.yx.basic.common.LogUploadService;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import update.AppUpdater;
import update.UpdateChecker;
import update.OrderCallback;
import update.UpdateManager;

import app.finance.BrokerManager;

import com.trello.rxlifecycle4.android.ActivityEvent;

import observer.ResponseObserver;

import scheme.UriBuilders;

import biometric.BiometricLoginManager;
import biometric.BiometricProfile;

import app.message.MessageHandler;

import app.feature.FeatureGate;

import src.GotoRouter;

/**
 * Implements INetStateable so that network changes reach onNetStateChanged, which passes them on
 * to UpdateManager.
 */
public class MainActivity extends BaseActivity implements INetStateable {


    /**
     * Set by each showTabPage call and null until the first one; onCreate uses null to decide
     * whether it must check a tab radio itself.
     */
    private Fragment currentFragment;
    /**
     * Uses the same 0..5 index as getTabTag and createTabFragment; it is saved as "currPageIndex"
     * and read back in onCreate on restore.
     */
    private int currentTabIndex; // 当前显示tab索引
    private RadioGroup bottomTabGroup; // bottomTab
    private RadioButton optionalTab; // 自选
    private RadioButton marketTab; // 行情
    private RadioButton fundTab; // 基金
    private RadioButton tradeTab; // 交易
    private RadioButton infoTab; // 资讯
    private RadioButton mineTab; // 我的
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and shows the exit
     * toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Static so it survives recreate(): the LanguageChangeEvent handler sets it before recreating,
     * and the user-change handler clears it when it rebuilds the trade page.
     */
    private static boolean languageChanged = false; // 语言切换
    /**
     * Goes up in onCreate and down in onDestroy, and never drops below zero.
     */
    private static int activeInstanceCount = 0; // 当前MainActivity 活跃于后台 Activity栈的个数
    /**
     * Created and registered in startStateMonitor; onDestroy unregisters it when it is non-null.
     */
    private NetworkMonitor stateMonitor;

    public static int getActiveInstanceCount() {
        return activeInstanceCount;
    }

    /**
     * True only when all four hold: logged in, account opened, no trade password set, and
     * password-ID verification supported; the trade tab is blocked when this is true.
     */
    private boolean needTradePwdVerification () {
        UserInfo userInfo = SingleManager.getUserInfo();
        boolean isSupport = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_PASSWORD_ID_VERIFICATION);
        return userInfo.isLogin() && userInfo.isOpenedAccount() && !userInfo.isTradePassword() && isSupport;
    }

    /**
     * With a non-empty jumpTag on tab 0, any existing OptContainerFragment is removed instead of
     * hidden, so a new one is built that receives jump_tag in its arguments; every other fragment,
     * the target included, is hidden and the target is shown again below.
     */
    private void showTabPage (int index, String jumpTag) {
        currentTabIndex = index;
        YXLog.i(TAG, "updateTabPageContent " + currentTabIndex);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragmentList = fragmentManager.getFragments();

        for (Fragment fragment : fragmentList) {
            if ((fragment instanceof OptContainerFragment) && (index == 0) && !TextUtils.isEmpty(jumpTag)) {
                transaction.remove(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        // The first commit makes the removal happen before findFragmentByTag, so the lookup
        // returns null; a fresh transaction is started because a committed one can't be reused.
        if (!TextUtils.isEmpty(jumpTag)) {
            transaction.commitNowAllowingStateLoss();
            transaction = fragmentManager.beginTransaction();
        }

        String tag = getTabTag(index);
        Fragment current = fragmentManager.findFragmentByTag(tag);
        // 使用已经存在的fragment    否则就新建
        if (current == null) {
            // 创建新的Fragtment
            current = createTabFragment(index);
            // Only a new fragment gets jumpTag as the "jump_tag" argument; an existing one gets it
            // through jumpTag(), and only if it is a BaseFragment.
            Bundle bundle = new Bundle();
            bundle.putString("jump_tag", jumpTag);
            current.setArguments(bundle);
            transaction.add(R.id.content, current, tag);
        } else {
            transaction.show(current);
            if (current instanceof BaseFragment) {
                ((BaseFragment) current).jumpTag(jumpTag);
            }
        }
        currentFragment = current;
        // 显示
        transaction.commitNowAllowingStateLoss();
        // 资产页面和基金页面禁止截屏
        boolean tradePageVisible = currentFragment instanceof AssetContainerFragment || currentFragment instanceof FundFragment;
        // Screenshots are blocked only while the asset or fund page is showing and the feature is
        // on; every other tab clears the flag again.
        if (tradePageVisible && FeatureGate.isEnabled(Feature.SETTING_SCREENSHOT_SECURITY)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void openTradePwdIdentify() {
        TradePwdIdentifyActivity.launch(this, true);
    }

    /**
     * Sends the locally stored list version; only a successful response with data replaces the
     * stored version and broker list, so a failure leaves the cached list in place.
     * bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void loadBrokerList() {
        BrokerManager.getInstance().resetIfNeeded();
        int localVersion = BrokerManager.getInstance().getListVersion();
        new NewsHttpLoader().getBrokerList(localVersion).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                    BrokerReleaseListResponse data = ((BrokerReleaseListResponse) baseResponse.getData());
                    BrokerManager.getInstance().saveListVersion(data.getVersion());
                    BrokerManager.getInstance().saveBrokers(data.getBrokerList());
                }
            }
        });
    }

    /**
     * Static so it can be passed to postDelayed as a method reference; onCreate runs it 8 seconds
     * after creation.
     */
    private static void uploadLogs() {
        LogUploadService.startUpload(1);
    }

    /**
     * Index 1 and any unknown index map to "market", in line with the market defaults of
     * createTabFragment and checkTabRadio; e.g. getTabTag(7) returns "market".
     */
    private String getTabTag(int index) {
        switch (index) {
            case 5:
                return "fund";
            case 4:
                return "me";
            case 3:
                return "trade";
            case 2:
                return "info";
            case 0:
                return "price";
            default:
                return "market";
        }
    }

    private void openLogin() {
        LoginActivity.start(this);
    }

    /**
     * Resets the tab index to 0; the token is refreshed only on a fresh create (null bundle), not
     * on a restore.
     */
    public void initState(Bundle bundle) {
        YXLog.i(TAG, "init");
        currentTabIndex = 0;
        if (bundle == null) { // 新建activity
            refreshTokenIfNeeded();
        }
    }

    /**
     * The listener is attached here, so any radio check made after this point goes through it. The
     * fund tab shows only when TRADE_FUND is supported, while the info tab is hidden when
     * NEWS_CONTROL is supported.
     */
    private void initView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            UIUtil.setStatusBarColor(this, Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_main);
        bottomTabGroup = (RadioGroup) findViewById(R.id.bottom_tab_radio_group);
        optionalTab = (RadioButton) findViewById(R.id.radio_optional);
        marketTab = (RadioButton) findViewById(R.id.radio_market);
        infoTab = (RadioButton) findViewById(R.id.radio_info);
        fundTab = (RadioButton) findViewById(R.id.radio_fund);
        tradeTab = (RadioButton) findViewById(R.id.radio_trade);
        mineTab = (RadioButton) findViewById(R.id.radio_mine);
        bottomTabGroup.setOnCheckedChangeListener(checkedChangeListener);
        fundTab.setVisibility(SingleManager.getFeatureStrategy().isSupportFeature(Feature.TRADE_FUND) ? View.VISIBLE : View.GONE);
        infoTab.setVisibility(SingleManager.getFeatureStrategy().isSupportFeature(Feature.NEWS_CONTROL) ?  View.GONE : View.VISIBLE);
    }

    /**
     * Icons are 20dp squares; this runs on every resume and on skin change, so the selector
     * drawables follow the current theme.
     */
    private void refreshTabIcons() {
        int width = UIUtil.dip2px(20.0F);
        ColorUtils2.setTopDrawable(this, optionalTab, R.drawable.selector_tab_optional,
                width, width);
        ColorUtils2.setTopDrawable(this, marketTab, R.drawable.selector_tab_market,
                width, width);
        ColorUtils2.setTopDrawable(this, infoTab, R.drawable.selector_tab_king,
                width, width);
        ColorUtils2.setTopDrawable(this, mineTab, R.drawable.selector_tab_mine,
                width, width);
        ColorUtils2.setTopDrawable(this, fundTab, R.drawable.selector_tab_fund,
                width, width);
        updateTradeTab(SingleManager.getUserInfo());
    }



    /**
     * Both branches use the same drawable; only the label changes: tab_account when a fund account
     * is bound, otherwise open_account if ACCOUNT_OPEN_ICON is enabled, else tab_account.
     */
    private void updateTradeTab (UserInfo userInfo) {
        int width = UIUtil.dip2px(20.0F);
        if (userInfo.isHasBindFundAccount()) {
            tradeTab.setText(R.string.tab_account);
            ColorUtils2.setTopDrawable(this, tradeTab, R.drawable.selector_tab_trade_account, width, width);
        } else {
            boolean isSMISver = FeatureGate.isEnabled(Feature.ACCOUNT_OPEN_ICON);
            tradeTab.setText(isSMISver ? R.string.open_account : R.string.tab_account);
            ColorUtils2.setTopDrawable(this, tradeTab, R.drawable.selector_tab_trade_account, width, width);
        }
    }

    /**
     * 刷新token
     */
    private void refreshTokenIfNeeded() {
        try {
            UserInfo userInfo = SingleManager.getUserInfo();
            // remain is in milliseconds and days2 is whole days, truncated toward zero: an
            // expiration 3.5 days ahead gives 302,400,000 ms and days2 = 3, so the token is
            // refreshed; an expired token gives a negative value and is refreshed too.
            long remain = userInfo.getExpiration() - System.currentTimeMillis();
            long days2 = remain / (1000 * 3600 * 24);
            if ((days2) < 7) {
                // The trade logout runs only once the refresh observable emits.
                UserUtil.createTokenRefreshObservable().subscribe(new NextObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        UserUtil.tradeLogout();
                    }
                });
            } else {
                // When a week or more is left, user info is refreshed and the trade session is
                // logged out at once, with no token refresh.
                UserUtil.refreshUserInfo();
                UserUtil.tradeLogout();
            }
        } catch (Exception e) {
            YXLog.e(TAG, e);
            YXLog.e(TAG, "on MainActivity refreshToken error");
        }
    }

    /**
     * Double press to exit: a press more than 2000 ms after the last toast shows the toast again
     * and stores the time. For example, a toast at t=10,000 followed by a press at 11,500 (gap
     * 1,500) exits, while a press at 12,500 (gap 2,500) shows the toast again. On exit every other
     * live activity is finished, then this one.
     */
    public void exitApp () {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) { //2秒内按下返回键有效
            Tip.showShortToastRes(R.string.press_again_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            List<Activity> activities = BaseApplication.get().getLiveActivityList();
            if (Check.isNotEmpty(activities)) {
                for (Activity activity : activities) {
                    if (activity != this) {
                        activity.finish();
                    }
                }
            }
            finish();
        }
    }

    /**
     * The listener is detached while the radio is checked, so the check can't run showTabPage with
     * an empty jumpTag or the trade-password guard; the page is then shown here with the given
     * jumpTag.
     */
    public void selectTab (int tabIndex, String jumpTag) {
        bottomTabGroup.setOnCheckedChangeListener(null);
        checkTabRadio(tabIndex);
        bottomTabGroup.setOnCheckedChangeListener(checkedChangeListener);
        showTabPage(tabIndex, jumpTag);
        MessageHandler.getInstance().refreshBadges();
    }

    static boolean isLanguageChanged () {
        return languageChanged;
    }

    /**
     * Tab index 1 and unknown indexes select the market radio. A radio that is already checked is
     * left alone, so no listener callback fires for it.
     */
    private void checkTabRadio (int tabIndex) {
        switch (tabIndex) {
            case 0:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_optional) {
                    UIUtil.checkRadio(bottomTabGroup, R.id.radio_optional);
                }
                break;
            case 2:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_info) {
                    UIUtil.checkRadio(bottomTabGroup, R.id.radio_info);
                }
                break;
            case 3:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_trade) {
                    UIUtil.checkRadio(bottomTabGroup, R.id.radio_trade);
                }
                break;
            case 4:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_mine) {
                    UIUtil.checkRadio(bottomTabGroup, R.id.radio_mine);
                }
                break;
            case 5:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_fund) {
                    UIUtil.checkRadio(bottomTabGroup, R.id.radio_fund);
                }
                break;
            default:
                if (bottomTabGroup.getCheckedRadioButtonId() != R.id.radio_market) {
                    UIUtil.checkRadio(bottomTabGroup, R.id.radio_market);
                }
                break;
        }
    }

    /**
     * Case 1 and the default share the market fragment.
     */
    private Fragment createTabFragment (int index) {
        switch (index) {
            case 0:
                return OptContainerFragment.newInstance();
            case 1:
            default:
                return new MarketContainerFragment();
            case 2:
                return new NewsInformationFragment();
            case 3:
                // The trade page is chosen from account state at the time it is built: assets when
                // needsTradeAuth is true, the password login when the trade account is ready,
                // otherwise account opening. Because pages are cached by tag, that choice stays
                // until the user-change or domain-change handler removes the fragment.
                if (UserUtil.needsTradeAuth()) {
                    return new AssetContainerFragment();
                } else if (UserUtil.isTradeAccountReady()) {
                    return new FundPwdLoginFragment();
                } else {
                    return new FundOpenAccountFragment();
                }
            case 4:
                return new MineFragment();
            case 5:
                return new FundFragment();
        }
    }

    /**
     * Only the first matching branch runs, in this order: app-scheme data URI, push payload extra,
     * forced-logout extra.
     */
    private void handleIntent(Intent intent) {
        YXLog.i(TAG,"handleIntentMore");
        if (null == intent) {
            YXLog.i(TAG, "handleIntentMore intent null");
            return;
        }
        Uri uri = intent.getData();
        if (null != uri && UriBuilders.isAppScheme(uri.getScheme())) {
            YXLog.i(TAG,"handleIntentScheme:" + uri.toString());
            UriBuilders.handleUri(this, uri);
        } else if (intent.hasExtra("zaldavex_push_param")) {
            // The payload is JSON parsed into a MessageStrategy, and its goto URL is turned into
            // an Intent. An app-scheme URI is handled in-app; any other intent is started as an
            // activity. An empty payload or a null intent ends the routing.
            String msg = intent.getStringExtra("zaldavex_push_param");
            intent.getStringExtra("zaldavex_push_id");
            YXLog.i(TAG,"zaldavex push msg:" + msg);
            if (TextUtils.isEmpty(msg)) return;
            try {
                MessageStrategy messageStrategy = SingleManager.getGson().fromJson(msg, MessageStrategy.class);
                if (messageStrategy != null) {
                    Intent jumpIntent = GotoRouter.buildGotoIntent(this, messageStrategy.getGotoNativeUrl());
                    if (jumpIntent == null) return;

                    Uri jumpUri = jumpIntent.getData();
                    if (null != jumpUri && UriBuilders.isAppScheme(jumpUri.getScheme())) {
                        YXLog.i(TAG,"gotoIntentScheme:" + jumpUri.toString());
                        UriBuilders.handleUri(this, jumpUri);
                    } else {
                        startActivity(jumpIntent);
                    }
                }
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
        } else if (intent.hasExtra("push_login_out")) {
            // 提示用户重新登录
            Tip.showConfirmDialog(this,"", intent.getStringExtra("push_login_out"), ColorUtils2.getString(R.string.confirm), () -> MainActivity.this.openLogin(), null, null, false);
        }
    }

    /**
     * Returns early unless checkedId is a view in the group, is positive, and that button is now
     * checked; the -1 id that RadioGroup reports when the selection is cleared is dropped by these
     * guards.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        if (bottomTabGroup.findViewById(checkedId) == null) {
            YXLog.i(TAG,  "mBottomTab checkedId null");
            return;
        }
        if (checkedId <= 0) {
            YXLog.i(TAG,  "checkedId " + checkedId + " not checked!!");
            return;
        }
        if (!(((RadioButton) bottomTabGroup.findViewById(checkedId)).isChecked())) {
            YXLog.i(TAG,  "mBottomTab checkedId " + checkedId);
            return;
        }
        UserInfo userInfo = SingleManager.getUserInfo();
        // An id that matches no branch leaves the index at 0, the optional tab.
        int targetIndex = 0;
        if (checkedId == R.id.radio_optional) {
            targetIndex = 0;
        } else if (checkedId == R.id.radio_market) {
            marketTab.setTag(true);
            targetIndex = 1;
        } else if (checkedId ==  R.id.radio_info) {
            infoTab.setTag(true);
            targetIndex = 2;
        } else if (checkedId == R.id.radio_trade) {
            // A logged-in user with no bound fund account has their user info refreshed before the
            // trade page is shown.
            if (userInfo.isLogin() && !userInfo.isHasBindFundAccount()) {
                UserUtil.refreshUserInfo();
            }
            targetIndex = 3;
        } else if (checkedId == R.id.radio_mine) {
            targetIndex = 4;
        } else if (checkedId == R.id.radio_fund) {
            targetIndex = 5;
        }

        // 我的页面未登录且开启了生物识别登录时，打开登录页
        if (targetIndex == 4 && !userInfo.isLogin() && BiometricLoginManager.INSTANCE.isBiometricLoginEnabled()) {
            LoginActivity.start(this);
        }

        // 未设置交易密码时提示，并恢复原来选中的tab
        if (targetIndex == 3 && needTradePwdVerification()) {
            UserUtil.showNoTradePwdDialog(this, this::openTradePwdIdentify);
            checkTabRadio(currentTabIndex);
            return;
        }

        showTabPage(targetIndex, "");
    };


    /**
     * On success, the data is serialized back to JSON and stored under "key_currency_enum"; a
     * failed response leaves the stored value as it was.
     */
    private void fetchCurrencyEnum() {
        TradeLoader.get().getCurrencyEnum()
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            Object data = baseResponse.getData();
                            String response = SingleManager.getGson().toJson(data);
                            SharedPrefsUtils.getTools().saveString("key_currency_enum", response);
                        }
                    }

                });
    }

    private void startStateMonitor() {
        stateMonitor = new NetworkMonitor(this);
        stateMonitor.register();
    }

    /**
     * Back goes through the double-press exit check instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    protected boolean showZaldaVex() {
        return false;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state, and passing an empty bundle to super on restore,
        // makes the base class see a restore without any saved fragments, so all tab pages are
        // built fresh.
        if (null != savedInstanceState) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState == null ? null : new Bundle());
        activeInstanceCount ++;
        initState(savedInstanceState);
        initView();

        // On restore, only the tab index is read back; the launch intent is handled only on a
        // fresh create, so a restore doesn't run it again.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currPageIndex", 0);
        } else {
            handleIntent(getIntent());
        }
        // When no page has been shown yet, checking the stored tab's radio fires the listener,
        // which shows that page, unless that radio is already checked.
        if (currentFragment == null) {
            checkTabRadio(currentTabIndex);
        }
        // Sets the static flag and then recreates; the recreated instance's user-change handler
        // reads the flag and clears it.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, LanguageChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<LanguageChangeEvent>() {
            @Override
            public void onNext(LanguageChangeEvent changeEvent) {
                languageChanged = true;
                MainActivity.this.recreate();

            }
        });

        SingleManager.getRxBus().toAutoLifecycleObservable(this, UploadLogEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MainActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NextObserver<UploadLogEvent>() {
                    @Override
                    public void onNext(UploadLogEvent uploadLogEvent) {
                        LogUploadService.startUpload(1);
                    }
                });

        // Removes the cached fund page and an account-opening trade page, so both are rebuilt on
        // their next showing; other trade pages are kept. The commit is asynchronous.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, DomainChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MainActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NextObserver<DomainChangeEvent>() {
                    @Override
                    public void onNext(DomainChangeEvent uploadLogEvent) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Fragment fundFragment = fragmentManager.findFragmentByTag(getTabTagOf(MainActivity.this, 5));
                        Fragment tradeFragment = fragmentManager.findFragmentByTag(getTabTagOf(MainActivity.this, 3));
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        if (fundFragment != null) {
                            transaction.remove(fundFragment);
                        }
                        if (tradeFragment instanceof FundOpenAccountFragment) {
                            transaction.remove(tradeFragment);
                        }
                        transaction.commitAllowingStateLoss();
                    }
                });

        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<UserManager.UserChangeEvent>() {
                    @Override
                    public void onNext(UserManager.UserChangeEvent userChangeEvent) {
                        try {
                            // 交易密码认证  清除存储的时间戳  重新计算时长
                            if (userChangeEvent.isLoginEvent()) {
                                SecureManager.instance.clearTradeUnlockTime();
                                SecureManager.instance.saveForegroundTimeNow();
                            }
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            Fragment tradeFragment = fragmentManager.findFragmentByTag(getTabTagOf(MainActivity.this, 3));
                            UserInfo newUserInfo = userChangeEvent.getUserInfo();
                            if (SingleManager.getUserInfo().isLogin()) {
                                BiometricLoginManager.INSTANCE.saveProfile(new BiometricProfile(newUserInfo.getAvatar(), newUserInfo.getNickname()));
                                // 用户切换账号登录
                                if (BiometricLoginManager.INSTANCE.getSavedUuid() != SingleManager.getUserInfo().getUuid()) {
                                    BiometricLoginManager.INSTANCE.setEnabled(false);
                                }
                            }
                            refreshTradeTabFor(MainActivity.this, newUserInfo);
                            if (!newUserInfo.isLogin()) {
                                UserUtil.requestBmpQuoteToken();
                            }
                            // 切换了账号， 尚未开户,  新用户登陆时 有旧的页面
                            if (newUserInfo.isLogin()) {
                                if (newUserInfo.isHasBindFundAccount() || !(tradeFragment instanceof FundOpenAccountFragment)) {
                                    if (!UserUtil.isTradeAccountReady() || !(tradeFragment instanceof FundPwdLoginFragment)) {
                                        if (isLanguageChanged() || !UserUtil.needsTradeAuth() || !(tradeFragment instanceof AssetContainerFragment) ) {
                                            languageChanged = false;
                                        } else {
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                } else  {
                                    return;
                                }
                            } else {
                                if (tradeFragment instanceof FundOpenAccountFragment) {
                                    return;
                                }
                            }


                            // 移除旧的交易页面，当前在交易tab时重新显示
                            if (tradeFragment != null) {
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.remove(tradeFragment);
                                transaction.commitNowAllowingStateLoss();
                                if (getCurrentTabIndexOf(MainActivity.this) == 3) {
                                    showTabPageFor(MainActivity.this, getCurrentTabIndexOf(MainActivity.this), "");
                                }
                            }
                        } catch (Throwable e) {
                            YXLog.e(TAG, e);
                        }
                    }
                });

        // An illegal token with no logged-in user opens the login screen; onNewIntent runs the
        // same check.
        if (BaseApplication.get().isTokenIllegal() && !SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(this);
        }

        loadBrokerList();

        // Posted on the tab group view so the log upload runs 8000 ms after creation.
        bottomTabGroup.postDelayed(MainActivity::uploadLogs, 8000L);

        showRootWarningIfNeeded();
        OrderCallback.setEnabled(false);
        //检查app版本
        UpdateManager.getInstance().setCallbacks(new UpdateChecker(this),
                new AppUpdater(this)).check();

        fetchCurrencyEnum();

        startStateMonitor();
    }

    /**
     * The flag is stored before the dialog shows, so the warning appears at most once, even if the
     * dialog is dismissed.
     */
    private void showRootWarningIfNeeded() {
        if (!SettingsPrefs.getSettingsPrefs().getBoolean("key_app_root_tips")
                && AppUtils.checkRootDevice()) {
            SettingsPrefs.getSettingsPrefs().saveBoolean("key_app_root_tips", true);
            Tip.showConfirmDialog(this,
                getString(R.string.common_root_warning_title),
                getString(R.string.common_root_warning_msg),
                getString(R.string.i_know),
                null, null, null, true);
        }
    }

    /**
     * Badges, tab icons, spread tables and grey-listed stocks are refreshed on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MessageHandler.getInstance().refreshBadges();
        refreshTabIcons();
        SpreadTableHelper.loadSpreadTables();
        GreyStockUtil.get().requestStocks();
        // The env flag is cleared before restarting, so the new instance does not restart again;
        // finish plus startActivity with no animation restarts the screen without a visible
        // transition.
        if (SingleManager.getUserInfo().isLogin() && GlobalSettingManager.isChangedEnv()) {
            YXLog.d(TAG, "onResume:recreate");
            GlobalSettingManager.setChangedEnv(false);
            finish();
            Intent i = new Intent(MainActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            MainActivity.this.overridePendingTransition(0, 0);
            startActivity(i);
            MainActivity.this.overridePendingTransition(0, 0);
        }
    }

    /**
     * Forwards each network change to UpdateManager.
     */
    @Override
    public void onNetStateChanged(boolean isNetConnect) {
        UpdateManager.getInstance().onNetStateChanged(isNetConnect);
    }

    /**
     * An already running instance routes its new intent the same way onCreate does and repeats the
     * token check.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        if (BaseApplication.get().isTokenIllegal() && !SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(this);
        }
    }

    /**
     * The grey-stock request is cancelled before super.onDestroy.
     */
    @Override protected void onDestroy() {
        GreyStockUtil.get().cancelRequest();
        super.onDestroy();
        if (activeInstanceCount > 0) {
            activeInstanceCount -- ;
        }
        if (null != stateMonitor) {
            stateMonitor.unregister();
        }
    }

    /**
     * Saved for onCreate to restore the tab index.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currPageIndex", currentTabIndex);
    }

    /**
     * A skin change redraws the tab icons for the new theme.
     */
    @Override
    protected void onSkinChanged(boolean skip) {
        refreshTabIcons();
    }

    /**
     * These static helpers take an instance and reach its private members; the onCreate event
     * observers call several of them.
     */
    static String getTabTagOf (MainActivity mainActivity, int index) {
        return mainActivity.getTabTag(index);
    }

    static void setLanguageChanged (boolean languageChanged) {
        MainActivity.languageChanged = languageChanged;
    }

    static int getCurrentTabIndexOf (MainActivity mainActivity) {
        return mainActivity.currentTabIndex;
    }

    static void showTabPageFor (MainActivity mainActivity, int index, String jumpTag) {
        mainActivity.showTabPage(index, jumpTag);
    }

    static void refreshTradeTabFor (MainActivity mainActivity, UserInfo userInfo) {
        mainActivity.updateTradeTab(userInfo);
    }
}
