/*
 * Builds the account ("mine") screen: a header with avatar and nickname or a login prompt,
 * per-market quote permission rows, and menu entries shown or hidden by feature flags.
 * initBaseView binds every view once, sets the entries whose visibility never changes, and
 * registers click, refresh and event-bus handlers. updateViews then redraws the parts that depend
 * on login state from the cached user info. refreshUserInfo refetches that info, and the invite
 * URL held in the inviteUrl field, and redraws when each response arrives. updateViews
 * dereferences the bound fields, so it must not run before initBaseView.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import theme.ThemeManager;

import com.fentalor.stock.R;
import com.fentalor.stock.banner.BannersFragment;
import com.fentalor.stock.module.user.wiget.FlowSecurityCodeDialog;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.Organization;
import com.yx.basic.common.Global;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.QuotePermission;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import app.message.MessageHandler;

import ui.clicks.RxViewClicks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import events.DrawStatus;
import event.RefreshFailedEvent;

import ai.assistant.AiViewHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Most entries share the onClick below, which dispatches on view id; the back arrow, the quote
 * rows and the refresh callback use method references instead.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView nicknameText;
    private ImageView avatarImage;

    /**
     * Every path that starts or answers a refresh has to call finishRefresh, or the
     * pull-to-refresh spinner keeps spinning.
     */
    private SmartRefreshLayout refreshLayout;
    private ImageView messageIcon;

    /**
     * Callback passed to SwitchAccountActivity.launchForResult; it only redraws from the cached
     * user info and does not refetch.
     */
    private void onSwitchAccountResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancel, leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            updateViews();
        }
    }


    /**
     * Sends up to two requests that run independently: the user-info aggregation and, when the
     * invite feature is on, the invite config. Each one ends the refresh on its own, so whichever
     * answers first stops the spinner.
     */
    private void refreshUserInfo() {
        if (!SingleManager.getUserInfo().isLogin()) {
            return;
        }
        UserLoader loader = new UserLoader();
        loader.getUserInfoAggregation().compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // Compared before saveUserInfo, because once the new data is saved the cached
                    // role equals it and the test would always be false. For example, cached role
                    // 2 and response role 5 gives true.
                    boolean roleChanged = ((UserInfoResponse) response.getData()).getUserRoleType()
                            != SingleManager.getUserInfo().getUserRoleType();
                    // updateViews, the quote text and the security-code row all read this cache.
                    SingleManager.getUserInfo().saveUserInfo((UserInfoResponse) response.getData());
                    refreshLayout.finishRefresh(true);
                    if (roleChanged) {
                        updateRoleQuoteTags();
                    }
                    updateViews();
                } else {
                    // A non-success response still ends the refresh, in the failed state.
                    refreshLayout.finishRefresh(false);
                }
            }
        });
        // With the feature off, inviteUrl keeps its last value (null at first), and updateViews
        // hides the invite entry anyway because it checks the same flag.
        if (isInviteFeatureSupported()) {
            loader.getUserInviteConfig().compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshLayout.finishRefresh(false);
                }

                @Override
                public void onNext(BaseResponse response) {
                    if (response.isSuccess()) {
                        // The response data is cast to String and stored for updateViews
                        // (visibility) and the inviteFriend click (target URL).
                        inviteUrl = (String) response.getData();
                        refreshLayout.finishRefresh(true);
                        updateViews();
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                }
            });
        }
    }

    /**
     * Checks the token again at click time, since the row's visibility was decided at the last
     * updateViews call. The dialog comes from initSecurityCodeDialog and is shown again on each
     * click.
     */
    private void showSecurityCodeDialog() {
        if (TextUtils.isEmpty(SingleManager.getUserInfo().getSwToken())) {
            return;
        }
        securityCodeDialog.show(getChildFragmentManager(), "flowSecurityCodeDialog");
    }

    /**
     * Bound to the US row only when the national-level US permission exists; it opens the quotes
     * page with levelType=1.
     */
    private void openUsaNationQuotes(View view) {
        CommonWebViewActivity.start(mActivity, "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=us&levelType=1");
    }


    /**
     * Logged-in quote area; updateViews shows either this or noLoginQuoteLayout, depending on
     * login state.
     */
    private LinearLayout loggedInQuoteLayout;
    private LinearLayout hkQuoteLayout;
    private TextView hkQuoteText;
    /**
     * Set only in the logged-out branch of updateViews, based on the BMP_QUOTE_HK flag.
     */
    private TextView hkNoLoginQuoteText;
    private LinearLayout usQuoteLayout;
    private TextView usQuoteText;
    private View noLoginQuoteLayout;


    private TextView aboutText;
    private View dividerView;
    private LinearLayout clickLoginLayout;

    private ConstraintLayout nicknameLayout;

    private FlowSecurityCodeDialog securityCodeDialog;
    private View getSecurityCodeView;
    private View inviteFriendView;
    private View w8ConfirmView;
    private View questionnaireView;
    private View usQuotaLayout;
    private View hkQuotaLayout;

    /**
     * Kotlin callback handed to UserUtil.logout3; whenever UserUtil invokes it, the screen
     * redraws.
     */
    private Unit onUserUtilCallback() {
        updateViews();
        return null;
    }

    /**
     * Used both to decide whether refreshUserInfo requests the invite config and whether
     * updateViews shows the invite entry.
     */
    private boolean isInviteFeatureSupported() {
        return SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKETING_INVITATION);
    }

    /**
     * The row is visible only when all three hold: logged in, SETTING_EMBEDDED_OLDTOKEN supported,
     * and a non-empty swToken. For example, logged in with an empty token gives GONE.
     */
    private void updateSecurityCodeVisibility() {
        if (getSecurityCodeView == null) {
            return;
        }
        boolean supportFeature = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_EMBEDDED_OLDTOKEN);
        boolean hasToken = !TextUtils.isEmpty(SingleManager.getUserInfo().getSwToken());
        boolean login = SingleManager.getUserInfo().isLogin();
        getSecurityCodeView.setVisibility(login && supportFeature && hasToken ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run after getSecurityCodeView is bound. Clicks go to onClick, which calls
     * showSecurityCodeDialog.
     */
    private void initSecurityCodeDialog() {
        securityCodeDialog = new FlowSecurityCodeDialog();
        getSecurityCodeView.setOnClickListener(this);
    }

    /**
     * Reachable only when the back arrow is shown, that is, when the key_intent_activity argument
     * is true.
     */
    private void onBackClicked(View view) {
        mActivity.finish();
    }

    /**
     * When logged out there is nothing to fetch, so the refresh is closed at once rather than left
     * spinning.
     */
    private void onRefreshRequested(RefreshLayout layout) {
        if (SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Bound when the usda permission exists; it opens the same quotes page with market=us and no
     * level parameter.
     */
    private void openUsQuotes(View view) {
        CommonWebViewActivity.start(mActivity, "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=us");
    }

    /**
     * Bound when only the plain US permission exists; it opens the page with levelType=0.
     */
    private void openUsQuotesLevel0(View view) {
        CommonWebViewActivity.start(mActivity, "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=us&levelType=0");
    }

    private void openHkQuotes(View view) {
        CommonWebViewActivity.start(mActivity, "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=hk");
    }

    /**
     * Maps the cached role type to a single tag: 5, 2 and 4 each pick their own value, and any
     * other type gets the fallback. The list always ends with exactly one entry.
     */
    private void updateRoleQuoteTags() {
        List<String> tags = new ArrayList<>();
        if (SingleManager.getUserInfo().getUserRoleType() == 5) {
            tags.add("PRO3-GAC");
        } else if (SingleManager.getUserInfo().getUserRoleType() == 2) {
            tags.add("PRO2-GAC");
        } else if (SingleManager.getUserInfo().getUserRoleType() == 4) {
            tags.add("PRO1-GAC");
        } else {
            tags.add("PRO0-GAC");
        }
    }

    /**
     * Hands the redraw callback to UserUtil, then clears the cached user info right after that
     * call returns.
     */
    private void logout() {
        UserUtil.logout3(true, this::onUserUtilCallback);
        SingleManager.getUserInfo().clearUserInfo();
    }

    private View switchAccountView;
    private View logoutView;

    /**
     * Refetches only when the login screen returned RESULT_OK and the cache now reports a login; a
     * cancelled login does nothing.
     */
    private void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }
    }

    private void onMineQuoteLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }
    }

    /**
     * Also refetches on BaseActivity.RESULT_CODE_CANCEL, so leaving the account-security screen
     * either way reloads the user info while logged in.
     */
    private void onAccountSecurityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if ((resultCode == BaseActivity.RESULT_CODE_CANCEL || resultCode == Activity.RESULT_OK) && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }
    }

    /**
     * Maps the cached permission code for the market: 0 gives the delayed-quote string, 1 "BMP", 2
     * "LV1", 3 "LV2", 6 the reference string, and any other code an empty string. For example,
     * code 4 gives "". Only the logged-out branch of updateViews uses it.
     */
    private String getQuotePermissionText(String market) {
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        if (quotePermission != 0) {
            if (quotePermission != 1) {
                if (quotePermission != 2) {
                    if (quotePermission != 3) {
                        if (quotePermission != 6) {
                            return "";
                        }
                        return ResourceUtils.getString(R.string.reference);
                    }
                    return "LV2";
                }
                return "LV1";
            }
            return "BMP";
        }
        return ResourceUtils.getString(R.string.quote_delay);
    }

    /**
     * Null until an invite-config response succeeds; while null or empty, the invite entry stays
     * hidden.
     */
    private String inviteUrl;

    /**
     * Redraws every login-dependent view from cached state and feature flags. It is called on each
     * visibility change, after activity results, and after each successful response.
     */
    private void updateViews() {
        updateSecurityCodeVisibility();
        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
        boolean usSupported = featureStrategy.isSupportFeature(Feature.OPTIONAL_US);
        boolean hkSupported = featureStrategy.isSupportFeature(Feature.OPTIONAL_HK);
        boolean login = SingleManager.getUserInfo().isLogin();
        // Logged out: shows the login prompt and default avatar, and hides every account-only
        // entry before returning early.
        if (!login) {
            loggedInQuoteLayout.setVisibility(View.GONE);
            noLoginQuoteLayout.setVisibility(View.VISIBLE);
            nicknameLayout.setVisibility(View.GONE);
            clickLoginLayout.setVisibility(View.VISIBLE);
            avatarImage.setImageResource(R.drawable.ic_mine_avatar_default);
            dividerView.setVisibility(View.VISIBLE);
            // Both rows take their text from getQuotePermissionText, and each row shows only when
            // its market flag is on.
            hkQuoteText.setText(getQuotePermissionText("hk"));
            usQuoteText.setText(getQuotePermissionText("us"));
            usQuoteLayout.setVisibility(usSupported ? View.VISIBLE : View.GONE);
            hkQuoteLayout.setVisibility(hkSupported ? View.VISIBLE : View.GONE);
            usQuotaLayout.setVisibility(usSupported ? View.VISIBLE : View.GONE);
            hkQuotaLayout.setVisibility(hkSupported ? View.VISIBLE : View.GONE);
            questionnaireView.setVisibility(View.GONE);
            inviteFriendView.setVisibility(View.GONE);
            w8ConfirmView.setVisibility(View.GONE);
            switchAccountView.setVisibility(View.GONE);
            logoutView.setVisibility(View.GONE);
            if (featureStrategy.isSupportFeature(Feature.BMP_QUOTE_HK)) {
                hkNoLoginQuoteText.setText(R.string.quote_bmp);
            } else {
                hkNoLoginQuoteText.setText(R.string.quote_delay);
            }
            return;
        }
        // Logged in: swaps in the account header and the account-only entries.
        noLoginQuoteLayout.setVisibility(View.GONE);
        loggedInQuoteLayout.setVisibility(View.VISIBLE);
        loggedInQuoteLayout.setVisibility(View.VISIBLE);
        nicknameLayout.setVisibility(View.VISIBLE);
        clickLoginLayout.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        // The flag works inverted: when the feature is supported, the switch-account entry is
        // hidden.
        switchAccountView.setVisibility(SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_HIDE_SWITCH_ACCOUNT)
                ? View.GONE : View.VISIBLE);
        logoutView.setVisibility(View.VISIBLE);
        boolean inviteSupported = isInviteFeatureSupported();
        boolean openedAccount = SingleManager.getUserInfo().isOpenedAccount();
        // Needs all three: a non-empty invite URL, the invite feature, and an opened account.
        inviteFriendView.setVisibility(!TextUtils.isEmpty(inviteUrl) && inviteSupported && openedAccount ? View.VISIBLE : View.GONE);
        boolean w8Supported = featureStrategy.isSupportFeature(Feature.W8_CONFIRM);
        w8ConfirmView.setVisibility(w8Supported && openedAccount ? View.VISIBLE : View.GONE);
        boolean riskAssessmentSupported = featureStrategy.isSupportFeature(Feature.RISK_ASSESSMENT);
        // The questionnaire is hidden when this build's app type is either FUCHANG one's, even if
        // RISK_ASSESSMENT is supported.
        questionnaireView.setVisibility(riskAssessmentSupported && Global.getAppType() != Organization.FUCHANG.getAppType()
                && Global.getAppType() != Organization.FUCHANG_HS.getAppType() ? View.VISIBLE : View.GONE);
        UserInfo userInfo = SingleManager.getUserInfo();
        String nickname = userInfo.getNickname();
        // An empty or null nickname shows "--".
        nicknameText.setText(TextUtils.isEmpty(nickname) ? "--" : nickname);
        String avatar = userInfo.getAvatar();
        // An empty avatar URL sets the default drawable directly; otherwise Glide loads it with
        // the same drawable as fallback.
        if (TextUtils.isEmpty(avatar)) {
            avatarImage.setImageResource(R.drawable.ic_mine_avatar_default);
        } else {
            GlideUtil.loadUrlOrDefault(mActivity, avatar, avatarImage, R.drawable.ic_mine_avatar_default);
        }
        updateRoleQuoteTags();
        LoginResponse.UserQuotationVOList quotationList = SingleManager.getUserInfo().getHighestUserQuotationVOList();
        // Without a quotation list, only the HK row is hidden before returning, so the US row
        // keeps whatever an earlier call set.
        if (quotationList == null) {
            hkQuoteLayout.setVisibility(View.GONE);
            return;
        }
        QuotePermission hkQuotePermission = quotationList.getHkQuotePermission();
        if (hkQuotePermission != null && hkSupported) {
            hkQuoteLayout.setVisibility(View.VISIBLE);
            hkQuoteText.setText(hkQuotePermission.getShorterName());
            hkQuoteLayout.setOnClickListener(this::openHkQuotes);
        } else {
            hkQuoteLayout.setVisibility(View.GONE);
        }
        // The three US checks run in order, and each later match overwrites the text, visibility
        // and click target. For example, with plain US and usda both present, the row shows the
        // usda name and opens openUsQuotes. With only usda present, the row is first hidden and
        // then shown again.
        QuotePermission usQuotePermission = quotationList.getUsQuotePermission();
        if (usQuotePermission != null && usSupported) {
            usQuoteLayout.setVisibility(View.VISIBLE);
            usQuoteText.setText(usQuotePermission.getShorterName());
            usQuoteLayout.setOnClickListener(this::openUsQuotesLevel0);
        } else {
            usQuoteLayout.setVisibility(View.GONE);
        }
        QuotePermission usdaQuotePermission = quotationList.getUsdaQuotePermission();
        if (usdaQuotePermission != null && usSupported) {
            usQuoteLayout.setVisibility(View.VISIBLE);
            // When the usda short name is empty, the text falls back to "LV2".
            usQuoteText.setText(TextUtils.isEmpty(usdaQuotePermission.getShorterName()) ? "LV2"
                    : usdaQuotePermission.getShorterName());
            usQuoteLayout.setOnClickListener(this::openUsQuotes);
        }
        QuotePermission usaNationQuotePermission = quotationList.getUsaNationQuotePermission();
        if (usaNationQuotePermission != null && usSupported) {
            usQuoteLayout.setVisibility(View.VISIBLE);
            // The national permission is checked last, so it wins over both earlier US matches; an
            // empty name falls back to "National".
            usQuoteText.setText(TextUtils.isEmpty(usaNationQuotePermission.getShorterName()) ? "National"
                    : usaNationQuotePermission.getShorterName());
            usQuoteLayout.setOnClickListener(this::openUsaNationQuotes);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);

        View titleBar = rootView.findViewById(R.id.title_bar);
        View backIv = rootView.findViewById(R.id.back_iv);
        View tvTitle = rootView.findViewById(R.id.tv_title);
        backIv.setOnClickListener(this::onBackClicked);
        Bundle bundle = getArguments();
        // True only when arguments exist and key_intent_activity is true. Then a back arrow
        // replaces the title, and the title bar uses its own background color.
        boolean hasBundle = bundle != null && (getArguments().getBoolean("key_intent_activity"));
        if (hasBundle) {
            backIv.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            titleBar.setBackgroundResource(R.color.titleBarBackground);
        } else {
            backIv.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            titleBar.setBackgroundResource(R.color.colorForeground);
        }

        AiViewHelper.bindAiEntry((ImageView) rootView.findViewById(R.id.aiView));


        rootView.findViewById(R.id.user_info_layout).setOnClickListener(this);


        loggedInQuoteLayout = rootView.findViewById(R.id.quote_layout);
        hkQuoteLayout = rootView.findViewById(R.id.hk_quote_vo_layout);
        hkQuoteText = rootView.findViewById(R.id.hk_quote_vo_tv);
        hkNoLoginQuoteText = rootView.findViewById(R.id.tv_hk_no_login_quote_permission);
        usQuoteLayout = rootView.findViewById(R.id.us_quote_vo_layout);
        usQuoteText = rootView.findViewById(R.id.us_quote_vo_tv);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setBackgroundColor(ResourceUtils.getColor(R.color.grayBackground));
        noLoginQuoteLayout = rootView.findViewById(R.id.nologin_quote_layout);
        usQuotaLayout = rootView.findViewById(R.id.layout_quota_us);
        hkQuotaLayout = rootView.findViewById(R.id.layout_quota_hk);
        nicknameLayout = rootView.findViewById(R.id.nickname_layout);
        nicknameText = rootView.findViewById(R.id.nickname_tv);
        avatarImage = rootView.findViewById(R.id.avatar_iv);
        aboutText = rootView.findViewById(R.id.about);
        messageIcon = rootView.findViewById(R.id.message_iv);
        // Paired with removeBadge in onDestroyView, which releases the icon when the view is torn
        // down.
        MessageHandler.getInstance().showBadge(messageIcon, 0, 2);

        getSecurityCodeView = rootView.findViewById(R.id.getSecurityCode);
        inviteFriendView = rootView.findViewById(R.id.inviteFriend);
        w8ConfirmView = rootView.findViewById(R.id.mine_w8Confirm);//W8重签
        // The online service entry is shown and clickable only when the organization config has a
        // non-empty URL; otherwise it stays GONE with no listener.
        if (!TextUtils.isEmpty(TradeConfigManager.INSTANCE.getOrganizationInfo().getOnlineServiceUrl())) {
            rootView.findViewById(R.id.online_service_tv).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.online_service_tv).setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.online_service_tv).setVisibility(View.GONE);
        }
        dividerView = rootView.findViewById(R.id.divider);
        //风险测评
        questionnaireView = rootView.findViewById(R.id.mine_questionnaire);
        questionnaireView.setOnClickListener(this);


        String aboutName = TradeConfigManager.INSTANCE.getOrganizationInfo().getAboutNameForLang();
        // The about_pattern format string gets the organization's localized about name.
        String aboutString = String.format(getString(R.string.about_pattern), aboutName);
        aboutText.setText(aboutString);

        // throttleFirst passes the first click in each 500 ms window. For example, taps at 0, 200
        // and 600 ms open the message center twice, at 0 and 600.
        RxViewClicks.clicks(messageIcon).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                MessageCenterActivity.openMessageCenter((BaseActivity) mActivity);

            }
        });

        RxViewClicks.clicks(rootView.findViewById(R.id.theme_view)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                SkinSettingActivity.launch(mActivity);
            }
        });
        clickLoginLayout = rootView.findViewById(R.id.click_login_layout);
        clickLoginLayout.setOnClickListener(this);

        // The banner is a child fragment swapped into bannerContainer. commitAllowingStateLoss
        // lets the commit go through even after the state has been saved.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKETING_BANNER)) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.bannerContainer, BannersFragment.newInstance(5, "4:1", 4000L))
                    .commitAllowingStateLoss();
        }

        //切换账号
        switchAccountView = rootView.findViewById(R.id.tv_switch_account);
        switchAccountView.setOnClickListener(this);
        //退出
        logoutView = rootView.findViewById(R.id.tv_logout);
        logoutView.setOnClickListener(this);

        //帮助中心 ,意见反馈
        rootView.findViewById(R.id.help_center).setOnClickListener(this);
        rootView.findViewById(R.id.feedback).setOnClickListener(this);
        rootView.findViewById(R.id.about).setOnClickListener(this);
        rootView.findViewById(R.id.setting).setOnClickListener(this);
        rootView.findViewById(R.id.mine_quote).setOnClickListener(this);
        rootView.findViewById(R.id.activityCenter).setOnClickListener(this);
        rootView.findViewById(R.id.couponCenter).setOnClickListener(this);
        rootView.findViewById(R.id.inviteFriend).setOnClickListener(this);
        rootView.findViewById(R.id.account_security).setOnClickListener(this);
        rootView.findViewById(R.id.mine_w8Confirm).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Each DrawStatus event on the bus triggers a refetch. observeOn moves the handler to the
        // main thread because the responses touch views.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, DrawStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<DrawStatus>() {
                    @Override
                    public void onNext(DrawStatus openAccountStatusEvent) {
                        refreshUserInfo();
                    }
                });
        // A RefreshFailedEvent from elsewhere closes the spinner in the failed state.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, RefreshFailedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RefreshFailedEvent>() {
                    @Override
                    public void onNext(RefreshFailedEvent event) {
                        refreshLayout.finishRefresh(false);
                    }
                });

        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();

        if (featureStrategy.isSupportFeature(Feature.SETTING_THEME)) {
            rootView.findViewById(R.id.theme_view).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the theme entry keeps its space in the title bar.
            rootView.findViewById(R.id.theme_view).setVisibility(View.INVISIBLE);

        }
        //报价
        boolean showQuote = featureStrategy.isSupportFeaturesOr(Feature.MY_QUOTE_HK, Feature.MY_QUOTE_US);
        // Shown when either the HK or the US quote feature is supported.
        rootView.findViewById(R.id.mine_quote).setVisibility(showQuote ? View.VISIBLE : View.GONE);

        //活动中心
        boolean showActivityCenter = featureStrategy.isSupportFeature(Feature.MARKETING_OTHER);
        rootView.findViewById(R.id.activityCenter).setVisibility(showActivityCenter ? View.VISIBLE : View.GONE);


        boolean showCouponCenter = featureStrategy.isSupportFeature(Feature.COUPON_CENTER);
        rootView.findViewById(R.id.couponCenter).setVisibility(showCouponCenter ? View.VISIBLE : View.GONE);

        //帮助中心
        boolean showHelpCenter = featureStrategy.isSupportFeature(Feature.HELP_CENTER);
        rootView.findViewById(R.id.help_center).setVisibility(showHelpCenter ? View.VISIBLE : View.GONE);
        boolean showFeedback = !featureStrategy.isSupportFeature(Feature.FEATURE_SUGGESTION_HIDDEN);
        // Feedback is shown unless the hiding flag is supported.
        rootView.findViewById(R.id.feedback).setVisibility(showFeedback ? View.VISIBLE : View.GONE);


        // Must come after getSecurityCodeView is bound above, since it registers a listener on
        // that view.
        initSecurityCodeDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_info_layout) {
            if (SingleManager.getUserInfo().isLogin()) {
                UserInfoActivity.start(mActivity);
            } else {
                LoginActivity.start(mActivity);
            }

        } else if (v.getId() == R.id.click_login_layout) {
            LoginActivity.start(mActivity);

        } else if (v.getId() == R.id.feedback) {
            if (SingleManager.getUserInfo().isLogin()) {
                FeedbackActivity.start(mActivity);
            } else {
                LoginActivity.start(mActivity);
            }

        } else if (v.getId() == R.id.about) {
            AboutActivity.start(mActivity);
            // Resets the about entry's left drawable each time the about screen is opened.
            aboutText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mine_about, 0, 0, 0);


        } else if (v.getId() == R.id.account_security) {
            if (SingleManager.getUserInfo().isLogin()) {
                // Uses BaseActivity's callback form of startActivityForResult, so the host
                // activity must be a BaseActivity or the cast throws.
                Intent intent = new Intent(getContext(), AccountSafeActivity.class);
                ((BaseActivity) mActivity).startActivityForResult(intent, this::onAccountSecurityResult);
            } else {
                // Logging in from here comes back through onLoginResult, which refetches on
                // success.
                Intent intent = new Intent(getContext(), LoginActivity.class);
                ((BaseActivity) mActivity).startActivityForResult(intent, this::onLoginResult);
            }

        } else if (v.getId() == R.id.getSecurityCode) {
            showSecurityCodeDialog();
        } else if (v.getId() == R.id.mine_quote) {
            if (SingleManager.getUserInfo().isLogin()) {
                String url = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index");
                CommonWebViewActivity.start(getContext(), "", url);
            } else {
                // Logging in from here comes back through onMineQuoteLoginResult; the quotes page
                // is not opened afterward.
                Intent intent = new Intent(getContext(), LoginActivity.class);
                ((BaseActivity) mActivity).startActivityForResult(intent, this::onMineQuoteLoginResult);
            }
        } else if (v.getId() == R.id.activityCenter) {
            CommonWebViewActivity.start(getContext(), "", HttpDomainPath.buildWebUrl("/webapp/market/other-ad.html#/ad-list"));
        } else if (v.getId() == R.id.couponCenter) {
            CommonWebViewActivity.start(getContext(), "", HttpDomainPath.buildWebUrl("/webapp/market/reward-center.html#/"));
        } else if (v.getId() == R.id.inviteFriend) {
            // Opens the stored invite URL; the entry is only visible when that URL is non-empty.
            CommonWebViewActivity.start(getContext(), "", inviteUrl);
        } else if (v.getId() == R.id.setting) {
            SettingsActivity.launch(mActivity);
        } else if (v.getId() == R.id.help_center) {
            CommonWebViewActivity.start(requireContext(), "", HttpDomainPath.buildWebUrl("/webapp/market/help.html"));
        } else if (v.getId() == R.id.mine_questionnaire) {
            CommonWebViewActivity.start(requireContext(), "", HttpDomainPath.buildWebUrl("/hqzx/market/risk-assessment.html"));
        } else if (v.getId() == R.id.mine_w8Confirm) {
            CommonWebViewActivity.start(getContext(), "", HttpDomainPath.buildWebUrl("/acct/open-account-hk/re-sign-w8.html "));
        } else if (v.getId() == R.id.online_service_tv) {

            // The URL is read again at click time and routed three ways. A URL passing the first
            // substring check together with a non-empty IM key opens OnlineServiceActivity. One
            // containing "weixin" goes to StockUiUtils.openExplorer. Anything else opens the
            // in-app web view.
            TradeConfigManager configManager = TradeConfigManager.INSTANCE;
            String url = configManager.getOrganizationInfo().getOnlineServiceUrl();
            if (!TextUtils.isEmpty(url)) {
               String imKey = configManager.getOrganizationInfo().getImUserKey();
                if(url.contains(".udesk") && !TextUtils.isEmpty(imKey)){
                    OnlineServiceActivity.start2(requireContext(),url,imKey);
                }else if (url.contains("weixin")){
                    StockUiUtils.openExplorer(requireActivity(), url);
                }else {
                    CommonWebViewActivity.start(requireContext(), "", url);
                }

            }
        }else if (v.getId() == R.id.tv_switch_account) {
            // When the host is not a BaseActivity, the click does nothing.
            if (requireActivity() instanceof BaseActivity) {
                SwitchAccountActivity.launchForResult((BaseActivity) requireActivity(), this::onSwitchAccountResult);
            }
        } else if (v.getId() == R.id.tv_logout) {
            // The dialog calls logout only on confirm; cancel passes a null action.
            Tip.showConfirmDialog(requireActivity(), "", getString(R.string.logout), getString(R.string.confirm), this::logout, getString(R.string.cancel), null, true);

        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YXLog.v(TAG, SafetyUtil.rsaEncrypt(TAG));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the badge registered on messageIcon in initBaseView.
        MessageHandler.getInstance().removeBadge(messageIcon);
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onSkinChanged(boolean mode) {
        super.onSkinChanged(mode);
        // The background color was set in code in initBaseView, so a skin change has to resolve
        // and apply it again.
        refreshLayout.setBackgroundColor(ResourceUtils.getColor(R.color.grayBackground));
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        // Each time the page becomes visible while logged in, it refetches. It also picks the
        // status-bar style from the theme mode and redraws from cache at once; the network
        // responses redraw again when they arrive.
        super.onVisibleChange(isVisible);
        if (isVisible && SingleManager.getUserInfo().isLogin()) {
            refreshUserInfo();
        }

        if (isVisible) {
            if (!ThemeManager.getInstance().isNormalMode()) {
                //夜间模式
                UIUtil.lightMode(mActivity);
            } else {
                //白天模式
                UIUtil.darkMode(mActivity);
            }
            updateViews();
        }
    }




}
