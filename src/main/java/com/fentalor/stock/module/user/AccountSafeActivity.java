/*
 * Runs the account security settings screen, which shows the bound phone and email, the password
 * rows, the biometric switches and the lock intervals. onCreate inflates the layout and initView
 * binds the views and some click listeners. refreshAccountSettings then rebuilds every row on each
 * resume from three sources: the shared UserInfo, the feature flags from SingleManager and the
 * state held by SecureManager and BiometricLoginManager. Taps go through onClick to child screens
 * or confirmation dialogs, and their results either refetch user info, propagate a result to this
 * screen's caller, or log out and close. Switch state is written back to the security singletons
 * only through the check-change listeners attached during each refresh.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;

import biometric.BiometricLoginManager;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.module.user.fund.ModifyFundPasswordActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.dialog.YXDialog;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.Organization;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;


import kotlin.Unit;

/**
 * 账户安全
 */
public class AccountSafeActivity extends BaseActivity {
    private CommonNextItemView phoneNumber;//手机号码
    private CommonNextItemView modifyLoginPassword;//修改登录密码

    private CommonNextItemView addLoginAccount;//添加登录账号
    private CommonNextItemView modifyEmail;//邮箱
    private View tradeSetting;
    /**
     * Container for the trade-password rows; refreshAccountSettings shows it only when
     * UserUtil.needsTradeAuth() returns true.
     */
    private View layoutTradeSetting;
    private CommonNextItemView setTradePassword;//转设置交易密码
    private CommonNextItemView modifyTradePassword;//修改交易密码
    private CommonNextItemView securityCode;//临时安全码
    private CommonNextItemView tokenApp;//Token App
    private CommonNextItemView modifyAccountPassword;//修改账号密码
    private CommonSettingItemSwitchView lockSwitch;
    private CommonSettingItemSwitchView biometricLoginSwitch;
    private CommonNextItemView assetProtect;//资产保护
    private CommonNextItemView loginDeviceManagement;
    private CommonNextItemView lockInterval;
    CommonSettingItemSwitchView tradeLockSwitch;
    private CommonNextItemView tradeLockInterval;
    private CommonNextItemView unRegisterAccount;//注销账号
    private TitleBar titleBar;
    /**
     * One loader per screen instance, used both for the user-info refetch and for the unregister
     * request.
     */
    private UserLoader userLoader = new UserLoader();

    /**
     * Must run after setContentView, since every lookup resolves against the inflated layout. The
     * add-account row goes to openChangeUser, while the three switches and the asset-protection
     * row share onClick, which dispatches on view id.
     */
    private void initView() {
        phoneNumber = findViewById(R.id.phone_number);
        modifyLoginPassword = findViewById(R.id.modify_login_password);
        securityCode = findViewById(R.id.security_code);
        tokenApp = findViewById(R.id.token_app);
        setTradePassword = findViewById(R.id.set_trade_password);
        modifyTradePassword = findViewById(R.id.modify_trade_password);
        modifyAccountPassword = findViewById(R.id.modify_account_password);
        biometricLoginSwitch = findViewById(R.id.biometric_login_switch);
        lockSwitch = findViewById(R.id.lock_switch);
        assetProtect = findViewById(R.id.asset_protect);
        lockInterval = findViewById(R.id.lock_interval);
        tradeLockInterval = findViewById(R.id.trade_lock_interval);
        addLoginAccount = findViewById(R.id.add_login_account);
        unRegisterAccount = findViewById(R.id.un_register_account);
        layoutTradeSetting = findViewById(R.id.layout_trade_setting);
        modifyEmail = findViewById(R.id.modify_email);

        tradeLockSwitch = findViewById(R.id.trade_lock_switch);
        tradeSetting = findViewById(R.id.trade_setting);
        titleBar = findViewById(R.id.title_bar);
        addLoginAccount.setOnClickListener(this::openChangeUser);
        biometricLoginSwitch.setOnClickListener(this::onClick);
        lockSwitch.setOnClickListener(this::onClick);
        assetProtect.setOnClickListener(this::onClick);
        tradeLockSwitch.setOnClickListener(this::onClick);
        loginDeviceManagement = findViewById(R.id.login_device_management);
        // 设置页面手机号码，邮箱不允许修改
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_NOT_EDIT_PHONE_MAIL)) {
            phoneNumber.getRightIcon().setVisibility(View.GONE);
            modifyEmail.getRightIcon().setVisibility(View.GONE);
            phoneNumber.setEnabled(false);
            modifyEmail.setEnabled(false);
        }
        // A caller can pass SET_TRADE_BIOMETRIC_SWITCH as true to open the screen with the prompt
        // for turning on the trade biometric lock. Posting to the switch's queue delays the dialog
        // until after onCreate has returned and the view is attached.
        if (getIntent().getBooleanExtra("SET_TRADE_BIOMETRIC_SWITCH", false)) {
            tradeLockSwitch.post(this::showEnableFaceTouchIdTip);
        }
    }

    /**
     * Refreshing on every resume picks up changes made in screens opened from here, such as a new
     * email or lock setting, even when those screens return no result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshAccountSettings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK delivered here triggers a server refetch of user info; other result codes
        // leave the cached data as it is.
        if (resultCode == RESULT_OK) {
            refreshUserInfo();
        }
    }

    /**
     * Fetches the aggregated user profile and writes it into the shared UserInfo, then redraws the
     * screen from that data. The subscription is composed with bindToLifecycle() to tie it to this
     * activity, and an unsuccessful response changes nothing.
     */
    private void refreshUserInfo() {
        userLoader.getUserInfoAggregation().compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            UserInfo userInfo = SingleManager.getUserInfo();
                            userInfo.saveUserInfo((UserInfoResponse) baseResponse.getData());
                            refreshAccountSettings();
                        }
                    }
                });
    }

    /**
     * Shows or hides each row's bottom divider based on the next visible sibling. A row followed
     * by another row keeps its line, while a row followed by anything else, such as a section
     * title, loses it. Fewer than two children means there is nothing to compare.
     */
    private void updateDividers(ViewGroup parentView) {
        int count = parentView.getChildCount();
        if (count < 2) {
            return;
        }
        View view;
        // The outer loop stops before the last child, so the final child's divider is never
        // changed here. Hidden children are skipped entirely.
        for (int i = 0; i < count - 1; i++) {
            view = parentView.getChildAt(i);
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Plain containers are walked recursively with their own children. The two row classes
            // are excluded from that walk and treated as single rows.
            if (view instanceof ViewGroup && !(view instanceof CommonNextItemView) && !(view instanceof CommonSettingItemSwitchView)) {
                updateDividers((ViewGroup) view);
            } else {
                // Only the first visible sibling after the row matters. Example: for children [A
                // row, B row gone, C title], B is skipped and C is not a row, so A's divider is
                // hidden. If no visible sibling follows, the divider is left untouched.
                for (int ii = i + 1; ii < count; ii++) {
                    View vv = parentView.getChildAt(ii);
                    if (vv.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    if (vv instanceof CommonNextItemView || vv instanceof CommonSettingItemSwitchView) {
                        if (view instanceof CommonNextItemView) {
                            ((CommonNextItemView) view).setDividerVisibility(View.VISIBLE);
                        }
                        if (view instanceof CommonSettingItemSwitchView) {
                            ((CommonSettingItemSwitchView) view).showDivider(true);
                        }
                        break;
                    } else {
                        if (view instanceof CommonNextItemView) {
                            ((CommonNextItemView) view).setDividerVisibility(View.GONE);
                        } else if (view instanceof CommonSettingItemSwitchView) {
                            ((CommonSettingItemSwitchView) view).showDivider(false);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Two-factor support decides both which trade-password rows appear and which screen the
     * modify-trade-password row opens.
     */
    private boolean isTwoFactorSupported() {
        return SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA);
    }


    /**
     * Rebuilds every row from current state, so calling it repeatedly is harmless. It runs on each
     * resume and after a successful user-info refetch, and must not depend on any earlier call
     * having run.
     */
    private void refreshAccountSettings() {
        boolean bindPhone = SingleManager.getUserInfo().isBindPhone();
        if (bindPhone) {
            UserInfo userInfo = SingleManager.getUserInfo();
            // The area code and the masked number are joined as "+code number", with a plus sign
            // in front and a single space between them.
            phoneNumber.setMessage(String.format("+%s %s", userInfo.getAreaCode(), userInfo.getEncryptPhoneNumber()));
            phoneNumber.setMessageTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
        } else {
            phoneNumber.setMessage(getString(R.string.no_bind));
            phoneNumber.setMessageTextColor(ResourceUtils.getColor(R.color.dark_third_text_color));
        }
        String email = SingleManager.getUserInfo().getEmail();
        if (TextUtils.isEmpty(email)) {
            modifyEmail.setMessage(getString(R.string.no_bind));
        } else {
            modifyEmail.setMessage(SingleManager.getUserInfo().getEncryptEmail());
        }
        // Trade settings appear only when trade authentication is needed. With two-factor support,
        // exactly one of the set and modify rows shows, depending on whether a trade password
        // exists. Without two-factor support, the modify row always shows and is relabelled with
        // the account-password title.
        if (UserUtil.needsTradeAuth()) {
            layoutTradeSetting.setVisibility(View.VISIBLE);
            boolean twoFactorSupported = isTwoFactorSupported();
            boolean supportBiometric = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_ACCOUNT_FACEFINGERPRINT);
            boolean isDirectLogin = SingleManager.getFeatureStrategy().isSupportFeature(Feature.ACCOUNT_HIDE_LOGIN);
            if (twoFactorSupported) {
                boolean hasTradePassword = SingleManager.getUserInfo().isTradePassword();
                setTradePassword.setVisibility(hasTradePassword ? View.GONE : View.VISIBLE);
                modifyTradePassword.setVisibility(hasTradePassword ? View.VISIBLE : View.GONE);
            } else {
                setTradePassword.setVisibility(View.GONE);
                modifyTradePassword.setVisibility(View.VISIBLE);
                modifyTradePassword.setTitle(getString(R.string.modify_account_password));
            }
            // The separate account-password row needs two-factor support and also needs the
            // ACCOUNT_HIDE_LOGIN feature to be off.
            modifyAccountPassword.setVisibility(twoFactorSupported && !isDirectLogin ? View.VISIBLE : View.GONE);
            assetProtect.setVisibility(supportBiometric ? View.VISIBLE : View.GONE);
        } else {
            layoutTradeSetting.setVisibility(View.GONE);
        }
        //特定机构下，修改交易密码名称改为修改登录密码
        if (Global.getAppType() == Organization.SHIFU.getAppType()) {
            modifyTradePassword.setTitle(getString(R.string.modify_login_password));
        }
        // Each switch listener is detached before its checked state is set from stored values, so
        // that setting the state does not run the listener from the previous refresh.
        biometricLoginSwitch.setOnCheckChangeListener(null);
        // When biometric login is not offered or not usable, the switch is hidden and the stored
        // flag is also turned off, so biometric login cannot stay enabled without a visible
        // switch.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_LOGIN_BIOMETRICLOGIN)
                && SecureManager.INSTANCE.isBiometricUsableDefault()) {
            biometricLoginSwitch.setVisibility(View.VISIBLE);
            biometricLoginSwitch.setChecked(BiometricLoginManager.INSTANCE.isBiometricLoginEnabled());
        } else {
            biometricLoginSwitch.setVisibility(View.GONE);
            BiometricLoginManager.INSTANCE.setEnabled(false);
        }
        // From here on, toggling the switch writes straight to BiometricLoginManager. On this
        // screen, this listener is the only place that can set the flag to true.
        biometricLoginSwitch.setOnCheckChangeListener((v, checked) -> {
            //更新登录指纹开关
            BiometricLoginManager.INSTANCE.setEnabled(checked);
        });
        lockSwitch.setOnCheckChangeListener(null);
        // Either DIRECT_LOGIN or ACCOUNT_LOGIN counts as a merged account, which hides the
        // app-lock rows here and the modify-login-password row further down.
        boolean isTradeAccountMerged = SingleManager.getFeatureStrategy().isSupportFeaturesOr(
                Feature.DIRECT_LOGIN,
                Feature.ACCOUNT_LOGIN
        );
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_LOGIN_FACEFINGERPRINT)
                && SecureManager.INSTANCE.isBiometricUsableDefault()
                && !isTradeAccountMerged) {
            long lockTime = SecureManager.INSTANCE.getLockTime();
            boolean isUserLockOn = SecureManager.INSTANCE.isUserLockOn();
            // The lock time is in milliseconds and is shown in whole minutes using integer
            // division. For example, 300000 gives "5" followed by the minutes text, and 90000
            // gives 1.
            String lockMessage = String.format("%s %s", lockTime / 60 / 1000, getString(R.string.minutes));
            lockInterval.setMessage(lockMessage);
            lockInterval.setVisibility(isUserLockOn ? View.VISIBLE : View.GONE);
            lockSwitch.setChecked(isUserLockOn);
            lockSwitch.setVisibility(View.VISIBLE);
        } else {
            lockSwitch.setVisibility(View.GONE);
            lockInterval.setVisibility(View.GONE);
        }
        // A user toggle stores the lock flag, shows a toast for the new state and shows or hides
        // the interval row to match, all without a full refresh.
        lockSwitch.setOnCheckChangeListener((v, checked) -> {
            SecureManager.INSTANCE.setUserLockSwitch(checked);
            Tip.showToastFromAnyThread(checked ? getString(R.string.turn_on_biometric_login_tip) : getString(R.string.turn_off_biometric_login_tip), true, false);
            lockInterval.setVisibility(checked ? View.VISIBLE : View.GONE);
        });

        // The trade lock switch depends only on biometric usability, not on a feature flag, and
        // its checked state comes from the stored trade-lock flag.
        boolean isBiometricUsable = SecureManager.isBiometricUsable();
        if (isBiometricUsable) {
            tradeLockSwitch.setVisibility(View.VISIBLE);
            boolean tradeBiometricLockOn = SecureManager.INSTANCE.isTradeBiometricLockOn();
            tradeLockSwitch.setChecked(tradeBiometricLockOn);
        } else {
            tradeLockSwitch.setVisibility(View.GONE);
        }
        tradeLockSwitch.setOnCheckChangeListener((v, isChecked) -> SecureManager.INSTANCE.setTradeBiometricLockSwitch(isChecked));
        // Uses the same millisecond-to-minute conversion as the app lock, passed as a string
        // argument into the trade-unlock format string. The row is hidden for the SHIFU app type.
        long tradePageLockTime = SecureManager.INSTANCE.getTradeUnlockMillis();
        String tradeLockInterValMessage = getString(R.string.trade_page_unlock_pattern_mins, String.valueOf(tradePageLockTime / 60 / 1000));
        tradeLockInterval.setMessage(tradeLockInterValMessage);
        tradeLockInterval.setVisibility(Global.getAppType() == Organization.SHIFU.getAppType() ? View.GONE : View.VISIBLE);

        loginDeviceManagement.setVisibility(SingleManager.getFeatureStrategy()
                .isSupportFeature(Feature.SETTING_LOGIN_MANAGEMENT) ? View.VISIBLE : View.GONE);
        modifyLoginPassword.setVisibility(isTradeAccountMerged ? View.GONE : View.VISIBLE);
        boolean isSupportOldToken = SingleManager.getFeatureStrategy().isSupportFeaturesOr(
                Feature.SETTING_LOGIN_TOKEN,
                Feature.SETTING_OLD_TOKEN
        );
        tokenApp.setVisibility(isSupportOldToken ? View.VISIBLE : View.GONE);

        // The account section title shows when at least one of its four rows is visible, so an
        // empty section has no header.
        if (modifyLoginPassword.getVisibility() == View.VISIBLE
                || lockSwitch.getVisibility() == View.VISIBLE
                || lockInterval.getVisibility() == View.VISIBLE
                || tokenApp.getVisibility() == View.VISIBLE) {
            findViewById(R.id.tv_account_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_account_title).setVisibility(View.GONE);
        }
        // The temporary security code row needs both the embedded-token feature and an opened
        // account.
        boolean embeddedOldToken = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_EMBEDDED_OLDTOKEN);
        boolean opened = SingleManager.getUserInfo().isOpenedAccount();
        securityCode.setVisibility(embeddedOldToken && opened ? View.VISIBLE : View.GONE);
        // Divider recalculation runs last because each divider depends on the visibility set
        // above. Any exception it throws is discarded, and the visibility already applied stays in
        // place.
        try {
            updateDividers(findViewById(R.id.layout_root));
        } catch (Exception ignore) {
        }
    }


    /**
     * Reached from the dialog shown when BiometricLoginManager has no config. It logs out without
     * callbacks, signs in as a guest if needed, then opens the login screen and closes this one.
     */
    private void logoutToLoginForBiometric() {
        UserUtil.logoutWithoutCallback();
        UserUtil.guestLoginIfNeeded();
        LoginActivity.start(this);
        finish();
    }

    /**
     * Only for the SHIFU app type does a successful change lead to a confirm dialog, which then
     * logs out and closes this screen. Any other outcome does nothing.
     */
    private void handleModifyAccountPasswordResult(BaseActivity host, int reId, int resultId, Intent data) {
        if (resultId == RESULT_OK && Global.getAppType() == Organization.SHIFU.getAppType()) {
            Tip.showSimpleConfirm(this, "", getString(R.string.modify_login_password_success),
                    this::exitAfterLoginPasswordChangeFromAccount);
        }
    }

    /**
     * Logs out without triggering callbacks and closes this screen, after the confirm dialog for a
     * successful account-password change.
     */
    private void exitAfterLoginPasswordChangeFromAccount() {
        UserUtil.logoutWithoutCallback();
        finish();
    }

    /**
     * On success, the SHIFU app type logs out after confirmation. Otherwise an enabled trade
     * biometric lock is switched off, and the user is offered to turn it on again.
     */
    private void handleModifyTradePasswordResult(BaseActivity host, int reId, int resultId, Intent data) {
        if (resultId == RESULT_OK) {
            if (Global.getAppType() == Organization.SHIFU.getAppType()) {
                Tip.showSimpleConfirm(this, "", getString(R.string.modify_login_password_success),
                        this::exitAfterLoginPasswordChangeFromTrade);
            } else if (SecureManager.INSTANCE.isTradeBiometricLockOn()) {
                SecureManager.INSTANCE.setTradeBiometricLockSwitch(false);
                // The "go to open" action taps the trade lock switch programmatically, so turning
                // the lock back on goes through the same onClick checks as a real tap.
                Tip.showConfirmWithTitle(this, getString(R.string.need_to_reset_trade_biometric_lock_setting), getString(R.string.go_to_open), this::performTradeLockSwitchClick,
                        getString(R.string.cancel), AccountSafeActivity::onResetTradeLockCancelled);
            }
        }
    }

    /**
     * Same logout-and-close step as the other exit methods, reached from the trade-password change
     * confirmation.
     */
    private void exitAfterLoginPasswordChangeFromTrade() {
        UserUtil.logoutWithoutCallback();
        finish();
    }

    /**
     * performClick delivers the click to the switch's listener, which is onClick, exactly as if
     * the user had tapped it.
     */
    private void performTradeLockSwitchClick() {
        tradeLockSwitch.performClick();
    }

    private void openChangeUser(View v) {
        ChangeUserActivity.start(this,true);
    }

    /**
     * Same logout-and-close step, reached from the fund-password change confirmation.
     */
    private void exitAfterLoginPasswordChange() {
        UserUtil.logoutWithoutCallback();
        finish();
    }

    /**
     * Used when the modify-trade-password row opens the fund-password screen because two-factor
     * support is off; only the SHIFU app type reacts to a success.
     */
    private void handleFundPasswordResult(BaseActivity host, int reId, int resultId, Intent data) {
        if (resultId == RESULT_OK && Global.getAppType() == Organization.SHIFU.getAppType()) {
            Tip.showSimpleConfirm(this, "", getString(R.string.modify_login_password_success),
                    this::exitAfterLoginPasswordChange);
        }
    }

    /**
     * An account with a bound fund account only gets an informational dialog and cannot be
     * unregistered from here. Other accounts get a confirm dialog that sends the unregister
     * request.
     */
    private void showUnRegisterTip() {
        if (SingleManager.getUserInfo().isHasBindFundAccount()) {
            String message = ResourceUtils.getString(R.string.un_register_binded_account_tip);
            String buttonText = getString(R.string.i_know);
            Tip.showConfirmNoTitle(this, message, new Tip.ConfirmListener() {
                @Override
                public void onConfirm() {
                }
            }, buttonText);
        } else {
            String message = ResourceUtils.getString(R.string.un_register_account_tip);
            String positiveText = ResourceUtils.getString(R.string.confirm_un_register);
            String negativeText = ResourceUtils.getString(R.string.let_me_think);
            Tip.showConfirmDialog(this, "", message, positiveText, new Tip.ConfirmListener() {
                @Override
                public void onConfirm() {
                    userLoader.unRegister().compose(new WithLoading<>(AccountSafeActivity.this))
                            .subscribe(new ResponseObserver<BaseResponse>() {
                                @Override
                                public void onNext(BaseResponse response) {
                                    super.onNext(response);
                                    if (response.isSuccess()) {
                                        // On success the shared user info is cleared, and the
                                        // screen finishes with RESULT_OK so its caller can react
                                        // to the account being gone.
                                        SingleManager.getUserInfo().clearUserInfo();
                                        Tip.showShortMessageRes(R.string.un_register_success);
                                        AccountSafeActivity.this.setResult(RESULT_OK);
                                        AccountSafeActivity.this.finish();
                                    } else {
                                        // A failed response keeps the user on this screen and
                                        // shows the server's message in a one-button dialog.
                                        Tip.showConfirmDialog(AccountSafeActivity.this, "", response.getMsg(),
                                                AccountSafeActivity.this.getString(R.string.i_know), null, null, null, true);
                                    }
                                }
                            });
                }
            }, negativeText, null, false);
        }
    }

    /**
     * Shown only when the screen was opened with SET_TRADE_BIOMETRIC_SWITCH. Confirming taps the
     * trade lock switch, which starts the normal enable flow.
     */
    private void showEnableFaceTouchIdTip() {
        Tip.showConfirmWithCancel(this, "", getString(R.string.enable_face_touch_id_for_transaction_orders),
                this::enableTradeLockFromTip, AccountSafeActivity::onEnableFaceTouchIdCancelled);
    }

    private void enableTradeLockFromTip() {
        tradeLockSwitch.performClick();
    }

    /**
     * Changing the phone number or the login password both need an existing login password.
     * Without one, this dialog offers the set-password screen instead.
     */
    private void promptSetLoginPassword() {
        Tip.showConfirmDialog(this, "", getString(R.string.no_login_password), getString(R.string.go_set), new Tip.ConfirmListener() {
            @Override
            public void onConfirm() {
                SetLoginPwdActivity.start(AccountSafeActivity.this);
            }
        }, getString(R.string.cancel), null, true);
    }

    /**
     * The three setup methods all open the system biometric settings through SecureManager, one
     * per switch that can ask for enrolment.
     */
    private void openLoginBiometricSetup() {
        SecureManager.INSTANCE.goToBiometricSetting(this);
    }

    private void openLockBiometricSetup() {
        SecureManager.INSTANCE.goToBiometricSetting(this);
    }

    private void openTradeBiometricSetup() {
        SecureManager.INSTANCE.goToBiometricSetting(this);
    }

    /**
     * Runs from the no-trade-password dialog and opens the flow for setting a trade password with
     * identity check. Completion is handled by AccountSafeTradePwdCallback.
     */
    private void onTradeLockEnableRequested() {
        UserUtil.createSetTradePwdDialogWithIdentify(this, new AccountSafeTradePwdCallback(this));
    }

    /**
     * Runs after the password dialog has been passed. The biometric prompt calls
     * onBiometricLoginEnabled when it succeeds. The Unit return type lets this method be passed
     * where a Kotlin function is expected, and it returns null.
     */
    private Unit enableBiometricLoginAfterVerify() {
        SecureManager.showLoginBiometricPrompt(this, 3, 0, this::onBiometricLoginEnabled);
        return null;
    }

    /**
     * Checking the switch here is what leads to the flag being stored, through the listener
     * attached in refreshAccountSettings.
     */
    private Unit onBiometricLoginEnabled() {
        biometricLoginSwitch.setChecked(true);
        Tip.showShortMessage(getString(R.string.turn_on_biometric_login_tip));
        return null;
    }

    /**
     * Called when the biometric prompt for the app lock succeeds. The lock switch's listener then
     * stores the flag and shows the interval row.
     */
    private Unit onLockSwitchEnabled() {
        lockSwitch.setChecked(true);
        return null;
    }

    /**
     * Only the message text is shown; the type argument is ignored.
     */
    private static Unit showTipMessage(Integer type, String message) {
        Tip.showShortMessage(message);
        return null;
    }

    /**
     * Stores the picked time in milliseconds and updates the row. For example, 600000 shows "10"
     * followed directly by the minute text.
     */
    private Unit onLockIntervalPicked(Integer lockTime) {
        SecureManager.INSTANCE.setLockTime(lockTime);
        String message = String.format("%s%s", lockTime / 60 / 1000, getString(R.string.minute));
        lockInterval.setMessage(message);
        return null;
    }

    /**
     * These static no-op methods are passed as cancel or dismiss callbacks, so closing those
     * dialogs does nothing further.
     */
    private static void onEnableFaceTouchIdCancelled() {
    }

    private static void onBiometricUnsupportedDismissed() {
    }

    private static void onBiometricSetupCancelled() {
    }

    private static void onOpenBiometricLoginCancelled() {
    }

    private static void onBiometricLockUnsupportedDismissed() {
    }

    private static void onTradeLockSetupCancelled() {
    }

    private static void onTradeLockCancelled() {
    }

    private static void onResetTradeLockCancelled() {
    }

    /**
     * Single click dispatcher keyed on view id. Each switch branch decides, based on its current
     * checked state, whether a tap means enable, which needs verification, or disable, which
     * happens at once.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.phone_number) {
            // Editing the phone number needs a login password; without one, the user is sent to
            // set one first.
            if (SingleManager.getUserInfo().isSetLoginPwd()) {
                ModifyPhoneActivity.start(AccountSafeActivity.this, 101);
            } else {
                promptSetLoginPassword();
            }
        } else if (i == R.id.modify_login_password) {
            if (SingleManager.getUserInfo().isSetLoginPwd()) {
                Intent intent = new Intent(AccountSafeActivity.this, ModifyLoginPasswordActivity.class);
                // A cancelled or successful login-password change also finishes this screen,
                // passing the same result code on to this screen's caller.
                startActivityForResult(intent, (host, reId, resultId, data) -> {
                    if (resultId == BaseActivity.RESULT_CODE_CANCEL || resultId == RESULT_OK) {
                        host.setResult(resultId);
                        host.finish();
                    }
                });
            } else {
                promptSetLoginPassword();
            }
        } else if (i == R.id.security_code) {
            FlowSecurityCodeActivity.Launcher.launch(AccountSafeActivity.this);
        } else if (i == R.id.set_trade_password) {
            // When this feature is on, identity verification comes before setting a trade
            // password.
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_PASSWORD_ID_VERIFICATION)) {
                TradePwdIdentifyActivity.launch(AccountSafeActivity.this, true);
            } else {
                SetTradePwdActivity.start(AccountSafeActivity.this);
            }
        } else if (i == R.id.modify_trade_password) {
            // Mirrors the relabelling in refreshAccountSettings: without two-factor support this
            // row opens the fund-password screen.
            if (isTwoFactorSupported()) {
                Intent intent = new Intent(AccountSafeActivity.this, ModifyTradePwdActivity.class);
                startActivityForResult(intent, this::handleModifyTradePasswordResult);
            } else {
                Intent intent = ModifyFundPasswordActivity.createIntent(AccountSafeActivity.this);
                startActivityForResult(intent, this::handleFundPasswordResult);
            }
        } else if (i == R.id.modify_account_password) {
            Intent intent = ModifyFundPasswordActivity.createIntent(AccountSafeActivity.this);
            startActivityForResult(intent, this::handleModifyAccountPasswordResult);
        } else if (i == R.id.un_register_account) {
            showUnRegisterTip();
        } else if (i == R.id.biometric_login_switch) {
            // If biometrics are unusable, a dialog explains this and the switch is forced off.
            if (!SecureManager.isBiometricUsable()) {
                Tip.showConfirmRes(this, R.string.devices_not_support_for_biometric_identification, AccountSafeActivity::onBiometricUnsupportedDismissed);
                biometricLoginSwitch.setChecked(false);
            } else if (SecureManager.hasNoBiometricEnrolled() && !biometricLoginSwitch.isChecked()) {
                String message = getString(R.string.enable_biometric_setting_tip);
                String positiveText = getString(R.string.go_to_set_biometric);
                String negativeText = getString(R.string.cancel);
                Tip.showConfirmDialog(this, "", message, positiveText, this::openLoginBiometricSetup,
                        negativeText, AccountSafeActivity::onBiometricSetupCancelled, true);
            } else {
                if (!biometricLoginSwitch.isChecked()) {
                    //打开指纹登录，需要输入登录密码
                    BiometricLoginManager manager = BiometricLoginManager.INSTANCE;
                    // Without a stored config, biometric login cannot be enabled in place, so the
                    // user is offered a logout and fresh login instead.
                    if (manager.getConfig() == null) {
                        Tip.showConfirmDialog(this, "", getString(R.string.open_biometric_login_need_login_again),
                                getString(R.string.confirm), this::logoutToLoginForBiometric,
                                getString(R.string.cancel), AccountSafeActivity::onOpenBiometricLoginCancelled, true);
                        return;
                    }
                    manager.showPasswordDialog(this, this::enableBiometricLoginAfterVerify);
                } else {
                    // Turning off flips the switch, and the check-change listener stores the
                    // disabled flag.
                    Tip.showShortMessage(getString(R.string.turn_off_biometric_login_tip));
                    biometricLoginSwitch.setChecked(!biometricLoginSwitch.isChecked());
                }
            }
        } else if (i == R.id.lock_switch) {
            if (!SecureManager.isBiometricUsable()) {
                Tip.showConfirmRes(this, R.string.devices_not_support_for_biometric_identification, AccountSafeActivity::onBiometricLockUnsupportedDismissed);
                lockSwitch.setChecked(false);
            } else if (SecureManager.hasNoBiometricEnrolled() && !lockSwitch.isChecked()) {
                String message = getString(R.string.enable_biometric_setting_tip);
                String positiveText = getString(R.string.go_to_set_biometric);
                String negativeText = getString(R.string.cancel);
                Tip.showConfirmDialog(this, "", message, positiveText, this::openLockBiometricSetup,
                        negativeText, AccountSafeActivity::onTradeLockSetupCancelled, true);
            } else if (!lockSwitch.isChecked()) {
                // On success onLockSwitchEnabled checks the switch, whose listener stores the
                // flag, and any error message is shown as a toast.
                SecureManager.showTradeBiometricPrompt(this,
                        4, 0, this::onLockSwitchEnabled, AccountSafeActivity::showTipMessage);
            } else {
                // Turning the app lock off needs no verification; the listener stores false and
                // hides the interval row.
                lockSwitch.setChecked(!lockSwitch.isChecked());
            }
        } else if (i == R.id.trade_lock_switch) {
            // Enabling the trade lock needs three things in order: enrolled biometrics, an
            // existing trade password, and verification of that password followed by a biometric
            // prompt.
            if (SecureManager.INSTANCE.isNoneEnrolledDefault() && !tradeLockSwitch.isChecked()) {
                //未录入生物识别，引导去系统设置
                String message = getString(R.string.enable_biometric_setting_tip);
                String positiveText = getString(R.string.go_to_set_biometric);
                String negativeText = getString(R.string.cancel);
                Tip.showConfirmDialog(this, "", message, positiveText, this::openTradeBiometricSetup,
                        negativeText, AccountSafeActivity::onTradeLockCancelled, true);
            } else if (!SingleManager.getUserInfo().isTradePassword() && !tradeLockSwitch.isChecked()) {
                //未设置交易密码，需要去设置交易密交易密码
                UserUtil.showNoTradePwdDialog(this, this::onTradeLockEnableRequested);
            } else if (!tradeLockSwitch.isChecked()) {
                //创建交易密码验证弹窗
                UserUtil.createTradePwdLoginDialog(this, true, new UserUtil.TradePwdCallback() {
                    @Override
                    public boolean shouldShowErrorTip() {
                        return UserCallbackUtils.canProceed(this);
                    }

                    @Override
                    public boolean isBioUnlockVisible() {
                        return UserCallbackUtils.isLoginRequired(this);
                    }

                    @Override
                    public void onBioUnlock(YXDialog dialog) {
                        UserCallbackUtils.onDialogShow(this, dialog);
                    }

                    @Override
                    public boolean isForgetPasswordVisible() {
                        return UserCallbackUtils.canRetry(this);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        UserCallbackUtils.onError(this, code, msg);
                    }

                    @Override
                    public void onSuccessResponse(BaseResponse response) {
                        UserCallbackUtils.onResponse(this, response);
                    }

                    // A correct trade password only opens the biometric prompt; the lock turns on
                    // only after that prompt succeeds.
                    @Override
                    public void onSuccess() {
                        SecureManager.showBiometricPrompt(AccountSafeActivity.this,
                                1, 0,
                                this::onBiometricTradeEnabled, this::showMessage);
                    }

                    private Unit showMessage(Integer type, String error) {
                        Tip.showShortMessage(error);
                        return null;
                    }

                    // Checking the switch is what leads to
                    // SecureManager.setTradeBiometricLockSwitch(true), through the listener
                    // attached in refreshAccountSettings.
                    private Unit onBiometricTradeEnabled() {
                        Tip.showShortMessage(getString(R.string.turn_on_biometric_trade_tip));
                        tradeLockSwitch.setChecked(true);
                        return null;
                    }

                });
            } else {
                // Turning the trade lock off needs no verification; unchecking makes the listener
                // store false.
                Tip.showShortMessage(getString(R.string.turn_off_biometric_trade_tip));
                tradeLockSwitch.setChecked(false);
            }
        } else if (i == R.id.lock_interval) {
            // The stored millisecond value is narrowed to int for the picker, and the picked value
            // comes back through onLockIntervalPicked.
            long lockTime = SecureManager.INSTANCE.getLockTime();
            Tip.showLockTimeDialog(this, (int) lockTime, (Function<Integer, Unit>) this::onLockIntervalPicked);
        } else if (i == R.id.asset_protect) {
            startActivity(new Intent(this, AssetProtectActivity.class));
        } else if (i == R.id.trade_setting) {
            TradeSettingsActivity.start(this);
        } else if (i == R.id.trade_lock_interval) {
            Intent intent=new Intent(this,TradeLockSettingActivity.class);
            startActivity(intent);
        } else if (i == R.id.login_device_management) {
            startActivity(new Intent(this, LoginDeviceManagementActivity.class));
        } else if (i == R.id.modify_email) {
            // Matches the row text from refreshAccountSettings: an empty email opens the bind
            // screen, and any other value opens the modify screen.
            String email = SingleManager.getUserInfo().getEmail();
            if (TextUtils.isEmpty(email)) {
                startActivity(new Intent(this, BindEmailActivity.class));
            } else {
                startActivity(new Intent(this, ModifyEmailActivity.class));
            }
        } else if (i == R.id.token_app) {
            TokenAppConnectActivity.Companion.launch(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        initView();
    }

}
