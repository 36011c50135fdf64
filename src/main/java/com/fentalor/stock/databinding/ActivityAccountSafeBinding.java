/*
 * Gives typed, final references to the views of the activity_account_safe layout, so callers can
 * use each row without their own id lookups. inflate builds that layout and hands its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * twenty-three descendant views by id in a fixed order. It calls the private constructor only when
 * every lookup succeeds, so each public field of a finished instance refers to a real view. The
 * root view is held separately and returned through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was created from. A fresh tree needs a new call to bind or inflate.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {

    @NonNull
    public final CommonNextItemView addLoginAccount;

    @NonNull
    public final CommonNextItemView assetProtect;

    @NonNull
    public final CommonSettingItemSwitchView biometricLoginSwitch;

    /**
     * Despite its name this is not the root of the binding. It is a descendant found under
     * R.id.layout_root, while the view returned by getRoot is kept in rootLayout.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ScrollView layoutScroll;

    @NonNull
    public final LinearLayout layoutTradeSetting;

    @NonNull
    public final CommonNextItemView lockInterval;

    @NonNull
    public final CommonSettingItemSwitchView lockSwitch;

    @NonNull
    public final CommonNextItemView loginDeviceManagement;

    @NonNull
    public final CommonNextItemView modifyAccountPassword;

    @NonNull
    public final CommonNextItemView modifyEmail;

    @NonNull
    public final CommonNextItemView modifyLoginPassword;

    @NonNull
    public final CommonNextItemView modifyTradePassword;

    @NonNull
    public final CommonNextItemView phoneNumber;

    @NonNull
    public final CommonNextItemView securityCode;

    @NonNull
    public final CommonNextItemView setTradePassword;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final CommonNextItemView tokenApp;

    @NonNull
    public final CommonNextItemView tradeLockInterval;

    @NonNull
    public final CommonSettingItemSwitchView tradeLockSwitch;

    @NonNull
    public final CommonNextItemView tradeSetting;

    /**
     * Bound from the view with id R.id.tv_account_title, so the field name and the id differ.
     */
    @NonNull
    public final TextView accountTitle;

    @NonNull
    public final CommonNextItemView unRegisterAccount;

    /**
     * The view passed to bind, cast to LinearLayout; it is private and reached only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private ActivityAccountSafeBinding(@NonNull LinearLayout rootLayout, @NonNull CommonNextItemView addLoginAccount, @NonNull CommonNextItemView assetProtect, @NonNull CommonSettingItemSwitchView biometricLoginSwitch, @NonNull LinearLayout layoutRoot, @NonNull ScrollView layoutScroll, @NonNull LinearLayout layoutTradeSetting, @NonNull CommonNextItemView lockInterval, @NonNull CommonSettingItemSwitchView lockSwitch, @NonNull CommonNextItemView loginDeviceManagement, @NonNull CommonNextItemView modifyAccountPassword, @NonNull CommonNextItemView modifyEmail, @NonNull CommonNextItemView modifyLoginPassword, @NonNull CommonNextItemView modifyTradePassword, @NonNull CommonNextItemView phoneNumber, @NonNull CommonNextItemView securityCode, @NonNull CommonNextItemView setTradePassword, @NonNull TitleBar titleBar, @NonNull CommonNextItemView tokenApp, @NonNull CommonNextItemView tradeLockInterval, @NonNull CommonSettingItemSwitchView tradeLockSwitch, @NonNull CommonNextItemView tradeSetting, @NonNull TextView accountTitle, @NonNull CommonNextItemView unRegisterAccount) {
        this.rootLayout = rootLayout;
        this.addLoginAccount = addLoginAccount;
        this.assetProtect = assetProtect;
        this.biometricLoginSwitch = biometricLoginSwitch;
        this.layoutRoot = layoutRoot;
        this.layoutScroll = layoutScroll;
        this.layoutTradeSetting = layoutTradeSetting;
        this.lockInterval = lockInterval;
        this.lockSwitch = lockSwitch;
        this.loginDeviceManagement = loginDeviceManagement;
        this.modifyAccountPassword = modifyAccountPassword;
        this.modifyEmail = modifyEmail;
        this.modifyLoginPassword = modifyLoginPassword;
        this.modifyTradePassword = modifyTradePassword;
        this.phoneNumber = phoneNumber;
        this.securityCode = securityCode;
        this.setTradePassword = setTradePassword;
        this.titleBar = titleBar;
        this.tokenApp = tokenApp;
        this.tradeLockInterval = tradeLockInterval;
        this.tradeLockSwitch = tradeLockSwitch;
        this.tradeSetting = tradeSetting;
        this.accountTitle = accountTitle;
        this.unRegisterAccount = unRegisterAccount;
    }

    /**
     * Resolves each required view under the given root and returns a binding holding them all. The
     * lookups run in the order written, and the first one that comes back null ends the search and
     * falls through to the exception at the bottom; views after it are never looked up. A view
     * that exists but has a different class than expected fails on its cast with a
     * ClassCastException instead.
     */
    @NonNull
    public static ActivityAccountSafeBinding bind(@NonNull View view) {
        // id always holds the id of the most recent lookup, so when control drops out of the
        // nested checks it names exactly the view that was missing. Each step must assign id
        // before calling findChildViewById for that to stay true.
        int id = R.id.add_login_account;
        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself, so an id placed on the root would not be found here.
        CommonNextItemView addLoginAccount = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
        if (addLoginAccount != null) {
            id = R.id.asset_protect;
            CommonNextItemView assetProtect = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
            if (assetProtect != null) {
                id = R.id.biometric_login_switch;
                CommonSettingItemSwitchView biometricLoginSwitch = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, id);
                if (biometricLoginSwitch != null) {
                    id = R.id.layout_root;
                    LinearLayout layoutRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutRoot != null) {
                        id = R.id.layout_scroll;
                        ScrollView layoutScroll = (ScrollView) ViewBindings.findChildViewById(view, id);
                        if (layoutScroll != null) {
                            id = R.id.layout_trade_setting;
                            LinearLayout layoutTradeSetting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutTradeSetting != null) {
                                id = R.id.lock_interval;
                                CommonNextItemView lockInterval = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                if (lockInterval != null) {
                                    id = R.id.lock_switch;
                                    CommonSettingItemSwitchView lockSwitch = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, id);
                                    if (lockSwitch != null) {
                                        id = R.id.login_device_management;
                                        CommonNextItemView loginDeviceManagement = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                        if (loginDeviceManagement != null) {
                                            id = R.id.modify_account_password;
                                            CommonNextItemView modifyAccountPassword = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                            if (modifyAccountPassword != null) {
                                                id = R.id.modify_email;
                                                CommonNextItemView modifyEmail = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                if (modifyEmail != null) {
                                                    id = R.id.modify_login_password;
                                                    CommonNextItemView modifyLoginPassword = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                    if (modifyLoginPassword != null) {
                                                        id = R.id.modify_trade_password;
                                                        CommonNextItemView modifyTradePassword = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                        if (modifyTradePassword != null) {
                                                            id = R.id.phone_number;
                                                            CommonNextItemView phoneNumber = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                            if (phoneNumber != null) {
                                                                id = R.id.security_code;
                                                                CommonNextItemView securityCode = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                if (securityCode != null) {
                                                                    id = R.id.set_trade_password;
                                                                    CommonNextItemView setTradePassword = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                    if (setTradePassword != null) {
                                                                        // The title bar is found under R.id.title_bar here,
                                                                        // while the other bindings in this package use
                                                                        // R.id.tb_title for a field of the same name, so ids
                                                                        // cannot be copied between them.
                                                                        id = R.id.title_bar;
                                                                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                                                                        if (titleBar != null) {
                                                                            id = R.id.token_app;
                                                                            CommonNextItemView tokenApp = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                            if (tokenApp != null) {
                                                                                id = R.id.trade_lock_interval;
                                                                                CommonNextItemView tradeLockInterval = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                                if (tradeLockInterval != null) {
                                                                                    id = R.id.trade_lock_switch;
                                                                                    CommonSettingItemSwitchView tradeLockSwitch = (CommonSettingItemSwitchView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tradeLockSwitch != null) {
                                                                                        id = R.id.trade_setting;
                                                                                        CommonNextItemView tradeSetting = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tradeSetting != null) {
                                                                                            id = R.id.tv_account_title;
                                                                                            TextView accountTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (accountTitle != null) {
                                                                                                id = R.id.un_register_account;
                                                                                                CommonNextItemView unRegisterAccount = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                                                if (unRegisterAccount != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned non-null. The root is cast to
                                                                                                    // LinearLayout here, so any other root type throws
                                                                                                    // ClassCastException after all the lookups have
                                                                                                    // already run.
                                                                                                    return new ActivityAccountSafeBinding((LinearLayout) view, addLoginAccount, assetProtect, biometricLoginSwitch, layoutRoot, layoutScroll, layoutTradeSetting, lockInterval, lockSwitch, loginDeviceManagement, modifyAccountPassword, modifyEmail, modifyLoginPassword, modifyTradePassword, phoneNumber, securityCode, setTradePassword, titleBar, tokenApp, tradeLockInterval, tradeLockSwitch, tradeSetting, accountTitle, unRegisterAccount);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a lookup failed. For example, if the tree lacks asset_protect, the first
        // check passes and the second fails, so id still holds R.id.asset_protect. The message is
        // then the fixed prefix followed by that resource's full name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same root instance on every call, the view that was passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates the layout, optionally attaches it to viewGroup, then binds it. When attachToParent
     * is true, viewGroup must be non-null or addView throws a NullPointerException; when it is
     * false, viewGroup may be null.
     */
    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is wanted. Passing viewGroup
        // still lets the inflater create layout params suited to that parent. Attaching separately
        // below means inflate returns the layout's own root rather than viewGroup, which is what
        // bind needs.
        View view = layoutInflater.inflate(R.layout.activity_account_safe, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding happens after any attach, so a missing view still throws even though the root
        // may already be inside viewGroup.
        return bind(view);
    }
}
