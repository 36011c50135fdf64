/*
 * Wraps the debug settings screen's layout, R.layout.activity_debug, in an object whose public
 * fields hold its eighteen child views: nine CommonNextItemSwitchView toggles, eight
 * CommonNextItemView rows and a TitleBar. inflate builds the tree and hands its LinearLayout root
 * to bind, and bind can also be called directly on a tree inflated elsewhere. bind finds each
 * child by id in the order of the fields and stops at the first one that is absent, throwing with
 * that id's name. So a returned binding always has every field set, and no caller needs a null
 * check.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemSwitchView;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityDebugBinding implements ViewBinding {
    /**
     * Private and read through getRoot. bind casts the passed view to LinearLayout, so the
     * layout's root element must be a LinearLayout or that cast fails.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * bind casts each row to CommonNextItemView and each switch to CommonNextItemSwitchView,
     * exactly as the fields are typed. Changing a row's class in the layout therefore means
     * changing its field type here as well.
     */
    @NonNull
    public final CommonNextItemView buglyTest;
    @NonNull
    public final CommonNextItemSwitchView captchaSwitch;
    @NonNull
    public final CommonNextItemView clearLanguage;
    @NonNull
    public final CommonNextItemView connectEnv;
    @NonNull
    public final CommonNextItemView featureConfig;
    @NonNull
    public final CommonNextItemSwitchView globalSettingSwitch;
    @NonNull
    public final CommonNextItemView googleApi;
    @NonNull
    public final CommonNextItemView h5Test;
    @NonNull
    public final CommonNextItemSwitchView infoShowAlgorithmSwitch;
    @NonNull
    public final CommonNextItemSwitchView leakCanarySwitch;
    @NonNull
    public final CommonNextItemSwitchView logSwitch;
    @NonNull
    public final CommonNextItemSwitchView proxySwitch;
    @NonNull
    public final CommonNextItemSwitchView quoteSwitch;
    @NonNull
    public final CommonNextItemSwitchView ratelsSwitch;
    @NonNull
    public final CommonNextItemSwitchView tcpConnectingToastSwitch;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final CommonNextItemView userIdItem;
    @NonNull
    public final CommonNextItemView versionInfo;

    /**
     * Private, so the only way to get an instance is through bind, which has already resolved and
     * null-checked every argument. The constructor only copies the nineteen references into final
     * fields.
     */
    private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull CommonNextItemView buglyTest, @NonNull CommonNextItemSwitchView captchaSwitch, @NonNull CommonNextItemView clearLanguage, @NonNull CommonNextItemView connectEnv, @NonNull CommonNextItemView featureConfig, @NonNull CommonNextItemSwitchView globalSettingSwitch, @NonNull CommonNextItemView googleApi, @NonNull CommonNextItemView h5Test, @NonNull CommonNextItemSwitchView infoShowAlgorithmSwitch, @NonNull CommonNextItemSwitchView leakCanarySwitch, @NonNull CommonNextItemSwitchView logSwitch, @NonNull CommonNextItemSwitchView proxySwitch, @NonNull CommonNextItemSwitchView quoteSwitch, @NonNull CommonNextItemSwitchView ratelsSwitch, @NonNull CommonNextItemSwitchView tcpConnectingToastSwitch, @NonNull TitleBar titleBar, @NonNull CommonNextItemView userIdItem, @NonNull CommonNextItemView versionInfo) {
        this.rootLayout = rootView;
        this.buglyTest = buglyTest;
        this.captchaSwitch = captchaSwitch;
        this.clearLanguage = clearLanguage;
        this.connectEnv = connectEnv;
        this.featureConfig = featureConfig;
        this.globalSettingSwitch = globalSettingSwitch;
        this.googleApi = googleApi;
        this.h5Test = h5Test;
        this.infoShowAlgorithmSwitch = infoShowAlgorithmSwitch;
        this.leakCanarySwitch = leakCanarySwitch;
        this.logSwitch = logSwitch;
        this.proxySwitch = proxySwitch;
        this.quoteSwitch = quoteSwitch;
        this.ratelsSwitch = ratelsSwitch;
        this.tcpConnectingToastSwitch = tcpConnectingToastSwitch;
        this.titleBar = titleBar;
        this.userIdItem = userIdItem;
        this.versionInfo = versionInfo;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. The root gets no parent-derived
     * LayoutParams, and the caller must add getRoot() to a window or container itself.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater returns the inflated
        // LinearLayout rather than the parent, and the parent only builds the root's LayoutParams.
        // Attaching is done by the if below, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_debug, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. Each nested if continues only when its view was found,
        // so a null result falls straight through to the throw with id still naming that view. For
        // example, if the layout lacked log_switch, the lookups up to leak_canary_switch would
        // succeed and id would be R.id.log_switch. proxy_switch and the later ids would not be
        // searched.
        int id = R.id.bugly_test;
        CommonNextItemView buglyTest = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
        if (buglyTest != null) {
            id = R.id.captcha_switch;
            CommonNextItemSwitchView captchaSwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
            if (captchaSwitch != null) {
                id = R.id.clear_language;
                CommonNextItemView clearLanguage = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                if (clearLanguage != null) {
                    id = R.id.connect_env;
                    CommonNextItemView connectEnv = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                    if (connectEnv != null) {
                        id = R.id.feature_config;
                        CommonNextItemView featureConfig = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                        if (featureConfig != null) {
                            id = R.id.global_setting_switch;
                            CommonNextItemSwitchView globalSettingSwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                            if (globalSettingSwitch != null) {
                                id = R.id.google_api;
                                CommonNextItemView googleApi = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                if (googleApi != null) {
                                    id = R.id.h5_test;
                                    CommonNextItemView h5Test = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                    if (h5Test != null) {
                                        // The id is spelled info_show_algrorithm_switch, which
                                        // differs from the field name. Any search or rename of the
                                        // id must use this spelling, while the Java field stays
                                        // infoShowAlgorithmSwitch.
                                        id = R.id.info_show_algrorithm_switch;
                                        CommonNextItemSwitchView infoShowAlgorithmSwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                                        if (infoShowAlgorithmSwitch != null) {
                                            id = R.id.leak_canary_switch;
                                            CommonNextItemSwitchView leakCanarySwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                                            if (leakCanarySwitch != null) {
                                                id = R.id.log_switch;
                                                CommonNextItemSwitchView logSwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                                                if (logSwitch != null) {
                                                    id = R.id.proxy_switch;
                                                    CommonNextItemSwitchView proxySwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                                                    if (proxySwitch != null) {
                                                        id = R.id.quote_switch;
                                                        CommonNextItemSwitchView quoteSwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                                                        if (quoteSwitch != null) {
                                                            id = R.id.ratels_switch;
                                                            CommonNextItemSwitchView ratelsSwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                                                            if (ratelsSwitch != null) {
                                                                id = R.id.tcp_connecting_toast_switch;
                                                                CommonNextItemSwitchView tcpConnectingToastSwitch = (CommonNextItemSwitchView) ViewBindings.findChildViewById(view, id);
                                                                if (tcpConnectingToastSwitch != null) {
                                                                    // title_bar is the same R.id constant the other
                                                                    // bindings in this package use. The search covers
                                                                    // only the tree passed into bind, so the same id in
                                                                    // other layouts does not interfere.
                                                                    id = R.id.title_bar;
                                                                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                                                                    if (titleBar != null) {
                                                                        // Bound from R.id.user_id, not from an id named
                                                                        // after the field, so the field name alone won't
                                                                        // locate its view in the layout.
                                                                        id = R.id.user_id;
                                                                        CommonNextItemView userIdItem = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                        if (userIdItem != null) {
                                                                            id = R.id.version_info;
                                                                            CommonNextItemView versionInfo = (CommonNextItemView) ViewBindings.findChildViewById(view, id);
                                                                            if (versionInfo != null) {
                                                                                // Reached only after all eighteen lookups succeed.
                                                                                // Many arguments share a type, so two switch views
                                                                                // swapped here would still compile and bind each
                                                                                // field to the wrong row. The argument order has to
                                                                                // follow the constructor's parameter list exactly.
                                                                                return new ActivityDebugBinding((LinearLayout) view, buglyTest, captchaSwitch, clearLanguage, connectEnv, featureConfig, globalSettingSwitch, googleApi, h5Test, infoShowAlgorithmSwitch, leakCanarySwitch, logSwitch, proxySwitch, quoteSwitch, ratelsSwitch, tcpConnectingToastSwitch, titleBar, userIdItem, versionInfo);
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
        // Reached from any failed lookup. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the missing view instead of giving a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
