/*
 * Shows an about screen built from the organization info in TradeConfigManager and checks for an
 * app update. onCreate reads the "key_upgrade" extra and calls checkUpdate. The result reaches
 * onCheckUpdateResponse on the main thread, which stores it in updateResponse and restyles the
 * version button; if the screen was opened for an upgrade, it goes straight on to onUpgradeCheck.
 * Taps on the version button also lead to onUpgradeCheck, which opens a market page, Google Play
 * or the in-app dialog, or fetches again when no result is stored. updateDisposable holds the one
 * pending request; it is disposed before a new request starts and in onDestroy.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivityAboutBinding;
import com.fentalor.stock.module.config.bean.OrganizationInfoResponseV2;
import com.fentalor.stock.module.update.api.CheckUpdateResponse;
import com.fentalor.stock.module.update.api.UpdateLoader;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.Organization;
import com.yx.basic.base.BaseBindActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import update.UpdateManager;

import kotlin.Unit;

public class AboutActivity extends BaseBindActivity<ActivityAboutBinding> implements View.OnClickListener {
    /**
     * Result of the last successful check. It stays null until onCheckUpdateResponse gets a
     * success, and while it is null onUpgradeCheck fetches again instead of acting.
     */
    private CheckUpdateResponse updateResponse;
    /**
     * Taken from the "key_upgrade" extra. When true, a check that finds an update calls
     * onUpgradeCheck without waiting for a tap.
     */
    private boolean upgradeFromIntent = false;
    /**
     * The single in-flight check. It is disposed before a new check starts and in onDestroy, so a
     * late response cannot update views after teardown.
     */
    private Disposable updateDisposable;

    private void onUpgradeClick(Unit ce) {
        onUpgradeCheck();
    }

    /**
     * On the "googleplay" channel this returns before showing anything, so callers on that channel
     * never get the in-app dialog.
     */
    private void showUpdateDialog(CheckUpdateResponse updateResp) {
        // 渠道为googleplay
        if (TextUtils.equals(Global.getApkChannel(), "googleplay")) {
            return;
        }
        UpdateDialogActivity.start(this, updateResp, UpdateDialogActivity.downloadPageMode);
    }

    private void onBackClick(View v) {
        this.onBackPressed();
    }

    /**
     * The flag is stored as "key_upgrade", which onCreate reads with a default of false.
     */
    public static void start(Context context, boolean upgrade) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("key_upgrade", upgrade);
        context.startActivity(intent);
    }

    /**
     * 判断更新
     */
    private void onUpgradeCheck() {

        // Three outcomes: no stored result fetches again, update false shows the "latest version"
        // tip, and update true continues below.
        if (updateResponse != null) {
            if (updateResponse.update) {

                // If the shared UpdateManager flag is not set yet, this tap only sets it, restyles
                // the button and shows a tip. A market, Play or the dialog opens only on a later
                // tap.
                if (UpdateManager.getInstance().hasNewVersion()) {
                    // Market page only for non-mainland responses when a market app is
                    // installed; if it cannot open, onUpdateAllowed falls back to the in-app
                    // dialog.
                    if (StockUiUtils.isHuaweiChannel() && StockUiUtils.isHuaweiMarketInstalled(this) && !updateResponse.mainland) {
                        StockUiUtils.openMarketDetail(this, getPackageName(), this::onUpdateAllowed);
                    } else {
                        //渠道 google play
                        if (TextUtils.equals(Global.getApkChannel(), "googleplay")) {
                            // The result of openGooglePlay is ignored here; showUpdateDialog would
                            // return on this channel anyway.
                            StockUiUtils.openGooglePlay(this);
                        } else if (GlobalSettingManager.get().isAppUpgradeFromGooglePlay()
                                && StockUiUtils.isGooglePlayAvailable()) {
                            // Play is tried only when the global setting asks for it and Play is
                            // available. If it fails to open (returns false), the in-app dialog is
                            // shown instead.
                            if (!StockUiUtils.openGooglePlay(this)) {
                                showUpdateDialog(updateResponse);
                            }
                        } else {
                            showUpdateDialog(updateResponse);
                        }
                    }
                } else {
                    UpdateManager.getInstance().setHasNewVersion(true);
                    mViewBinding.versionOpTv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_update));
                    mViewBinding.versionOpTv.setText(R.string.check_new_version);
                    Tip.showShortMessageRes(R.string.have_new_version);
                }
            } else {
                Tip.showShortMessageRes(R.string.current_version_is_latest);
            }
        } else {
            //尝试重新获取是否有更新
            checkUpdate();
        }
    }

    /**
     * Callback passed to openMarketDetail; it shows the dialog for the stored result.
     */
    private void onUpdateAllowed() {
        showUpdateDialog(updateResponse);
    }

    /**
     * A failed response is ignored, so updateResponse keeps its previous value, which may still be
     * null.
     */
    private void onCheckUpdateResponse(BaseResponse<CheckUpdateResponse> response) {
        if (response.isSuccess()) {
            updateResponse = response.getData();
            if (response.getData().update) {
                mViewBinding.versionOpTv.setText(R.string.check_new_version);
                mViewBinding.versionOpTv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_update));
                // Setting the shared flag here means a later tap in onUpgradeCheck goes straight
                // to a market, Play or the dialog.
                UpdateManager.getInstance().setHasNewVersion(true);
                if (upgradeFromIntent) {
                    onUpgradeCheck();
                }
            } else {
                mViewBinding.versionOpTv.setText(R.string.current_version_is_latest);
                mViewBinding.versionOpTv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_version));
            }
        }

    }

    private void onUpdateError(Throwable throwable) {
        // Only logs. Under RxJava an error ends the click stream, so later taps are not handled.
        YXLog.e(TAG, throwable);
    }

    /**
     * Error handler for the update request; it prints the trace and leaves updateResponse
     * unchanged.
     */
    private static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void start(Context context) {
        start(context, false);
    }


    @Override
    protected void initBaseView() {
        mViewBinding.titleBar.setLeftViewOnClickListener(this::onBackClick);
        // throttleFirst lets through the first click in each one-second window and drops the rest,
        // so a quick double tap runs onUpgradeCheck once.
        RxViewClicks.clicks(mViewBinding.versionOpTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onUpgradeClick,
                        this::onUpdateError);

        mViewBinding.registerAgreementTv.setOnClickListener(this);
        mViewBinding.privacyPolicyTv.setOnClickListener(this);
        mViewBinding.disclaimerTv.setOnClickListener(this);
        mViewBinding.appLinkTv.setOnClickListener(this);
    }

    /**
     * Disposes any pending check so only one response reaches onCheckUpdateResponse. It then
     * requests with Global.getChannel() and observes on the main thread.
     */
    public void checkUpdate() {
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }

        updateDisposable = new UpdateLoader().checkAppUpdate(Global.getChannel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckUpdateResponse,
                        AboutActivity::printError);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Tries an external viewer for the official site first. If startActivity throws, for
        // example when no app handles the URI, the same URL opens in CommonWebViewActivity.
        if (viewId == R.id.app_link) {
            String url = TradeConfigManager.INSTANCE.getOrganizationInfo().getOfficialSite();
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            } catch (Exception e) {
                CommonWebViewActivity.start(AboutActivity.this, "", url);
            }
        } else if (viewId == R.id.tv_register_agreement) {
            // The agreement, privacy and disclaimer pages are built by HttpDomainPath from fixed
            // page keys and open in the in-app web view.
            CommonWebViewActivity.start(AboutActivity.this, "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR008"));
        } else if (viewId == R.id.tv_privacy_policy) {
            CommonWebViewActivity.start(AboutActivity.this, "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR009"));
        } else if (viewId == R.id.disclaimer_tv) {
                CommonWebViewActivity.start(AboutActivity.this, "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=Disclaimer_3"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read before checkUpdate so that onCheckUpdateResponse sees it when the
        // response arrives.
        upgradeFromIntent = getIntent().getBooleanExtra("key_upgrade", false);
        checkUpdate();

        OrganizationInfoResponseV2 organizationInfoResponse = TradeConfigManager.INSTANCE.getOrganizationInfo();
        //公司名称
        String companyName = organizationInfoResponse.getAboutNameForLang();
        String aboutTitle = String.format(getString(R.string.about_pattern), companyName);
        String intro1 = organizationInfoResponse.getIntroduction();
        String intro2 = organizationInfoResponse.getDesc();
        String appLink = organizationInfoResponse.getOfficialSite();
        String allRight = organizationInfoResponse.getCopyright();
        if (TextUtils.isEmpty(allRight)) {
            allRight = String.format(getString(R.string.all_right_reserved_pattern), organizationInfoResponse.getEnFullName());
        }

        mViewBinding.titleBar.setTitle(aboutTitle);
        mViewBinding.intro1Tv.setText(intro1);
        mViewBinding.intro2Tv.setText(intro2);
        mViewBinding.appLinkTv.setText(appLink);
        mViewBinding.allRightTv.setText(allRight);
        String showVersionFormat = ResourceUtils.getFormattedString(
                R.string.show_version_format,
                organizationInfoResponse.getVersionPrefixForLang(),
                AppUtils.getVersionName(this));
        mViewBinding.versionInfoTv.setText(showVersionFormat);
        // An empty site link hides its row, so onClick never gets a tap with an empty URL.
        if (TextUtils.isEmpty(appLink)) {
            mViewBinding.appLinkTv.setVisibility(View.GONE);
        }

        // hide the registration agreement when this build's app type is SHIFU's
        if (Global.getAppType() == Organization.SHIFU.getAppType()) {
            findViewById(R.id.tv_register_agreement).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }
    }
}
