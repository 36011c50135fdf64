/*
 * Decides where an app launch leads. Push data is read from the intent. A push goes straight to
 * MainActivity when it reports active instances, and duplicate launcher starts are finished.
 * Otherwise the privacy agreement dialog is shown, or, once agreed, a cached splash ad. Scheduled
 * steps go through scheduleAction, which passes a runnable to TradeConfigManager.requestAllConfigs
 * and keeps the returned Disposable in scheduledTask, so at most one is pending. While an ad
 * shows, that pending step is replaced by doNothing, and the real step runs from the skip button,
 * an ad click or the end of the three-second countdown. onDestroy cancels both the timer and the
 * pending task.
 */
package com.fentalor.stock.enter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.Organization;
import com.yx.basic.OrganizationKt;
import com.yx.basic.common.Global;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.http.api.user.response.AdvertisementData;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import scheme.UriBuilders;
import app.message.MessageHandler;
import splash.SplashAdManager;
import src.GotoRouter;

/**
 * 启动页广告逻辑
 */
public class LauncherActivity extends BaseActivity {

    // ==================== 成员变量 ====================

    /** 推送消息参数 */
    private String pushParam = null;

    /** 推送消息ID */
    private String pushId = null;

    /** 广告图片视图 */
    private ImageView adImageView;

    /** 跳过按钮 */
    private TextView skipButton;

    /** 倒计时器 */
    private CountDownTimer countDownTimer;

    /** 定时任务 */
    private Disposable scheduledTask;

    // ==================== 生命周期方法 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UIUtil.hideNavigationBar(this);
        super.onCreate(savedInstanceState);
        YXLog.v(TAG, "onCreate");

        // On a failed signature check onCreate stops here: no layout is set, no views are found
        // and no dialog or navigation follows.
        if (!SafetyUtil.checkSignature()) {
            return;
        }

        setContentView(R.layout.activiy_launcher_ad);

        adImageView = findViewById(R.id.imageView);
        skipButton = findViewById(R.id.skipButton);

        // Must run before the pushParam check below, because init is what fills pushParam and
        // pushId from the intent.
        init();

        if (pushParam != null) {
            // A push that arrives while MainActivity reports active instances skips both the
            // privacy dialog and the splash ad.
            if (MainActivity.getActiveInstanceCount() > 0) {
                runWithoutDelay(this::openMainWithPush);
                return;
            } else {
                // Writing the values back as extras matters for pushes that came in as a URI
                // query: navigateTo forwards getExtras() to MainActivity, and URI-derived values
                // are not extras until copied here.
                getIntent().putExtra("zaldavex_push_param", pushParam);
                getIntent().putExtra("zaldavex_push_id", pushId);
            }
        } else if (getIntent().getData() != null && UriBuilders.isAppScheme(getIntent().getData().getScheme())) {
            // The URI stays on the intent and navigateTo later copies it onto the MainActivity
            // intent.
            YXLog.i(TAG, "外部启动App url = " + getIntent().getData());
        } else if (!isTaskRoot() &&
                getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                getIntent().getAction() != null &&
                getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // A MAIN/LAUNCHER start into a task that already has a root is treated as a repeat
            // launch and dropped.
            YXLog.i(TAG, "初次安装，应用已经启动了，Launcher启动重复，finish");
            finish();
            return;
        } else {
            // Only a plain launch with no push, no app-scheme URI and no repeat start reaches
            // MessageHandler.onLaunch.
            MessageHandler.getInstance().onLaunch(this);
        }

        // Every path that did not return ends here; the first dialog is always the single-button
        // variant with a title.
        showPrivacyDialog(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
        disposeScheduledTask();
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    // ==================== 初始化逻辑 ====================

    private void init() {
        YXLog.v(TAG, "init");

        try {
            Uri pushUri = getIntent().getData();
            if (pushUri != null &&
                    TextUtils.equals("yxpush", pushUri.getScheme()) &&
                    TextUtils.equals("yx.zaldavex.push", pushUri.getHost())) {

                // getQueryParameter returns null for an absent key, so a push URI without param
                // leaves pushParam null and is then handled as a non-push launch.
                pushParam = pushUri.getQueryParameter("param");
                pushId = pushUri.getQueryParameter("taskId");
                YXLog.v(TAG, "receive scheme push:" + pushParam + " pushId:" + pushId);
            } else {
                if (getIntent().hasExtra("zaldavex_push_param")) {
                    pushParam = getIntent().getStringExtra("zaldavex_push_param");
                    YXLog.i(TAG, "receive push:" + pushParam);
                }

                if (getIntent().hasExtra("zaldavex_push_id")) {
                    pushId = getIntent().getStringExtra("zaldavex_push_id");
                    YXLog.i(TAG, "receive pushId:" + pushId);
                }
            }
        } catch (Exception e) {
            YXLog.e(TAG, e);
            YXLog.e(TAG, "on LauncherActivity init error");
        }
    }

    // ==================== 隐私政策对话框 ====================

    private void showPrivacyDialog(boolean showTwoBtn) {
        boolean hasAgreed = SharedPrefsUtils.getTools().getBoolean("key_user_privacy_agreement_agree");

        // Once the flag is saved by completePrivacyAgreement, later launches never see the dialog
        // and go through the splash ad path to MainActivity.
        if (hasAgreed) {
            showSplashAd(this::openMainActivity, 1500);
            return;
        }

        String appName = getString(R.string.app_name);
        String fundNumber = getString(R.string.fund_service_dialog_number);
        String title = "";

        String tips;
        String boldText = getString(R.string.register_agreement);

        // showTwoBtn is true only on the second showing, after a first refusal in handleDisagree;
        // that variant keeps an empty title and uses the tips_2 text.
        if (showTwoBtn) {
            if (OrganizationKt.checkType(Organization.DIYISHANGHAI)) {
                tips = String.format(getString(R.string.user_service_agreement_tips_2),
                        getString(R.string.register_agreement),
                        getString(R.string.privacy_policy));
            } else {
                tips = String.format(getString(R.string.user_service_agreement_tips_2),
                        appName, getString(R.string.register_agreement),
                        getString(R.string.privacy_policy));
            }
        } else {
            title = getString(R.string.service_agreement_dialog_title);

            if (OrganizationKt.checkType(Organization.DIYISHANGHAI)) {
                String fundEmail = getString(R.string.fund_service_email);
                tips = String.format(getString(R.string.user_service_agreement_tips_dysh), fundEmail);
            } else {
                tips = String.format(getString(R.string.user_service_agreement_tips_1),
                        appName, getString(R.string.register_agreement),
                        getString(R.string.privacy_policy), appName, fundNumber);
            }
        }

        // For this app type the agreement wording is swapped for the disclaimer text, and boldText
        // follows it so the spans below locate the replaced words.
        if (Global.getAppType() == Organization.SHIFU.getAppType()) {
            tips = tips.replace(getString(R.string.register_agreement),
                    getString(R.string.disclaimer));
            boldText = getString(R.string.disclaimer);
        }

        // Each span range is the first occurrence of its phrase in tips. For example, a
        // six-character boldText found at index 10 gets the range 10 to 16.
        SpannableString spannableString = new SpannableString(tips);

        // 用户协议点击事件
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page key matches the replacement done above, so the link opens the
                // disclaimer page when the disclaimer wording is shown.
                if (Global.getAppType() == Organization.SHIFU.getAppType()) {
                    CommonWebViewActivity.start(LauncherActivity.this, "",
                            HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=Disclaimer_3"));
                } else {
                    CommonWebViewActivity.start(LauncherActivity.this, "",
                            HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR008"));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is turned off; the colour comes from the ForegroundColorSpan
                // laid over the same range.
                ds.setUnderlineText(false);
            }
        };

        // 隐私政策点击事件
        ClickableSpan privacyProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(LauncherActivity.this, "",
                        HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR009"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ForegroundColorSpan blackSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.textColorPrimary));
        ForegroundColorSpan primarySpan = new ForegroundColorSpan(
                getResources().getColor(R.color.textColorPrimary));

        // 设置用户协议样式
        spannableString.setSpan(blackSpan,
                tips.indexOf(boldText),
                tips.indexOf(boldText) + boldText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The click span shares the colour span's range, so the whole coloured phrase is tappable.
        spannableString.setSpan(userProtocol,
                tips.indexOf(boldText),
                tips.indexOf(boldText) + boldText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 设置隐私政策样式
        spannableString.setSpan(primarySpan,
                tips.indexOf(getString(R.string.privacy_policy)),
                tips.indexOf(getString(R.string.privacy_policy)) +
                        getString(R.string.privacy_policy).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyProtocol,
                tips.indexOf(getString(R.string.privacy_policy)),
                tips.indexOf(getString(R.string.privacy_policy)) +
                        getString(R.string.privacy_policy).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The returned dialog view is searched for tv_content so the styled text can be set again
        // with LinkMovementMethod; without a movement method the ClickableSpans do not receive
        // taps.
        TextView contentText = (TextView) Tip.showConfirmDialog(this, title, spannableString,
                getString(R.string.agree),
                this::onPrivacyAgree,
                getString(R.string.dont_agree_for_the_moment),
                () -> handleDisagree(showTwoBtn),
                false).findViewById(R.id.tv_content);

        if (contentText != null) {
            contentText.setText(spannableString);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void onPrivacyAgree() {
        // Agreement bypasses the splash ad and goes straight on through the scheduled task.
        runWithoutDelay(this::completePrivacyAgreement);
    }

    /**
     * The first refusal reopens the dialog in its two-button form, and a refusal there finishes
     * the launcher, ending the launch.
     */
    private void handleDisagree(boolean showTwoBtn) {
        if (!showTwoBtn) {
            showPrivacyDialog(true);
        } else {
            finish();
        }
    }

    // ==================== 广告展示逻辑 ====================

    /**
     * 启动广告展示
     */
    private void showSplashAd(Runnable runnable, long ms) {
        // The ad shows only if the feature is supported, no ad was shown today, the period is
        // valid and a local image exists. Each early exit schedules the runnable at once, and the
        // three inner exits also request a fresh ad.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKETING_FLASHSCREEN)) {
            // 不支持闪屏广告，直接执行
            scheduleAction(runnable);
            return;
        }

        // 已经弹过广告，请求广告后直接执行
        if (SplashAdManager.isSplashShownToday()) {
            SplashAdManager.requestSplash(this);
            scheduleAction(runnable);
            return;
        }

        // 不在有效期内，请求更新广告，当前不弹
        if (!SplashAdManager.isWithinValidPeriod()) {
            SplashAdManager.requestSplash(this);
            scheduleAction(runnable);
            return;
        }

        // 检查本地广告图片
        File localFile = SplashAdManager.getImageFile(this);
        // The image file must already be cached; a download requested now serves a later launch,
        // not this one.
        if (!localFile.exists()) {
            // 本地没有广告图片，请求广告后直接执行
            SplashAdManager.requestSplash(this);
            scheduleAction(runnable);
            return;
        }

        // ========== 触发广告展示 ==========
        // 有广告时，不主动执行 runnable，由用户点击或倒计时结束后执行

        // 用空任务替换定时任务
        scheduleAction(LauncherActivity::doNothing);

        // 获取缓存的广告数据
        AdvertisementData.Data splashData = SplashAdManager.getCachedAd();

        adImageView.setVisibility(View.VISIBLE);
        adImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        GlideUtil.loadFile(this, localFile, adImageView);

        // 广告图片点击事件
        adImageView.setOnClickListener(v -> onAdClick(splashData, runnable, v));

        // 设置跳过按钮
        skipButton.setVisibility(View.VISIBLE);

        // The skip button sits below the status bar. For example, at density 2 with a 48 px status
        // bar, the top margin is 24 + 48 = 72 px and the right margin 40 px.
        ViewGroup.LayoutParams layoutParams = skipButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(
                    0,
                    UIUtil.dip2px(12) + UIUtil.getStatusBarHeight(this),
                    UIUtil.dip2px(20),
                    0
            );
            skipButton.setLayoutParams(marginLayoutParams);
        }

        skipButton.setOnClickListener(v -> onSkipClick(runnable, v));

        // 开启倒计时
        countDownTimer = new CountDownTimer(3000, 1000) {
            // The label is derived from timeCount, not millisUntilFinished. On successive ticks
            // timeCount is 0, 1000 and 2000, so integer division shows 3, 2 and 1.
            private long timeCount = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                long timeLeft = 3000 - timeCount;
                Log.d("CountDownTimer", "millisUntilFinished=" +
                        millisUntilFinished + ", timeLeft=" + timeLeft);
                String text = getString(R.string.skip_s, timeLeft / 1000);
                skipButton.setText(text);
                timeCount += 1000;
            }

            @Override
            public void onFinish() {
                Log.d("CountDownTimer", "onFinish");
                String text = getString(R.string.skip_s, 0);
                skipButton.setText(text);
                // The skip and ad-click handlers cancel this timer before running the same
                // runnable, so it does not run twice from both sources.
                runnable.run();
            }
        }.start();

        // 记录当前已经弹过广告弹窗
        SplashAdManager.markSplashShown();

        // 请求更新广告
        SplashAdManager.requestSplash(this);
    }

    /**
     * 广告点击事件
     */
    private void onAdClick(AdvertisementData.Data splashData, Runnable runnable, View v) {
        // With no ad data or jump URL the tap is ignored and the countdown keeps running.
        if (splashData == null || splashData.getJumpUrl() == null) {
            return;
        }

        String jumpUrl = splashData.getJumpUrl();

        // Type 1 runs the next step first, which for openMainActivity starts MainActivity and
        // finishes this activity, then opens the URL in a web view on top. Jump types other than 1
        // and 2 do nothing.
        if (splashData.getJumpType() == 1) {
            cancelCountDown();
            runnable.run();
            CommonWebViewActivity.start(v.getContext(), "", jumpUrl);
        } else if (splashData.getJumpType() == 2) {
            cancelCountDown();

            // 需要登录的链接，未登录时先登录
            if (StockUiUtils.isIpoCenterUrl(jumpUrl) && !SingleManager.getUserInfo().isLogin()) {
                // The next step waits for the login result instead of running now, so it is not
                // taken before login is done.
                startActivityForResult(
                        new Intent(this, LoginActivity.class),
                        (requestActivity, requestCode, resultCode, data) ->
                                onLoginResult(runnable, jumpUrl, requestActivity, requestCode, resultCode, data)
                );
            } else {
                runnable.run();
                GotoRouter.openGotoUrl(v.getContext(), jumpUrl);
            }
        }
    }

    /**
     * 跳过按钮点击事件
     */
    private void onSkipClick(Runnable runnable, View v) {
        cancelCountDown();
        runnable.run();
    }

    /**
     * 登录结果回调
     */
    private void onLoginResult(Runnable runnable, String jumpUrl,
                                BaseActivity requestActivity, int requestCode,
                                int resultCode, Intent data) {
        // The next step runs whatever the login outcome; the target URL opens only when login
        // returns RESULT_OK.
        runnable.run();
        if (resultCode == RESULT_OK) {
            GotoRouter.openGotoUrl(this, jumpUrl);
        }
    }

    /**
     * 替换并执行定时任务
     */
    private void scheduleAction(Runnable runnable) {
        // Disposing first keeps at most one pending task, which is how doNothing replaces an
        // earlier step in the ad path.
        disposeScheduledTask();
        scheduledTask = TradeConfigManager.INSTANCE.requestAllConfigs(runnable);
    }

    /**
     * 释放定时任务资源
     */
    private void disposeScheduledTask() {
        // The null check covers onDestroy after an early return in onCreate, when nothing was ever
        // scheduled.
        if (scheduledTask != null && !scheduledTask.isDisposed()) {
            scheduledTask.dispose();
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // Setting the field to null makes later calls, such as the one in onDestroy after a skip,
        // into no-ops.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static void doNothing() {
        // 空方法，用于广告展示时的兜底回调
    }

    /**
     * 完成隐私协议同意后的初始化
     */
    private void completePrivacyAgreement() {
        // The flag is saved before SDK setup and navigation, so a crash after this point still
        // skips the dialog next launch.
        SharedPrefsUtils.getTools().saveBoolean("key_user_privacy_agreement_agree", true);
        BaseApplication.get().initSDK();
        navigateTo(MainActivity.class);
    }

    private void runWithoutDelay(Runnable r) {
        scheduleAction(r);
    }

    /**
     * 跳转到主界面
     */
    private void openMainActivity() {
        navigateTo(MainActivity.class);
    }

    /**
     * 跳转到目标 Activity
     */
    private void navigateTo(Class<?> targetActivity) {
        // Copies the launch URI and all extras, then sets pushParam again, so push and deep-link
        // data reach the target. Finishing removes the launcher from the back stack.
        Intent intent = new Intent(LauncherActivity.this, targetActivity);
        Intent sourceIntent = getIntent();
        if (sourceIntent != null) {
            intent.setData(sourceIntent.getData());
            Bundle extras = sourceIntent.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (pushParam != null) {
                intent.putExtra("zaldavex_push_param", pushParam);
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Unlike navigateTo, only the two push values are passed on; the launch URI and other extras
     * are not copied.
     */
    private void openMainWithPush() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("zaldavex_push_param", pushParam);
        intent.putExtra("zaldavex_push_id", pushId);
        startActivity(intent);
        finish();
    }
}
