/*
 * Builds the settings screen and sends each row tap in onClick to a picker, a sub-screen or a
 * login flow. Settings live in shared singletons (user info, feature strategy, shared prefs), so
 * the update methods re-read them to refresh row summaries at creation and again on resume. For a
 * logged-in user, quote colour and language changes go to the server first and are applied locally
 * only when the response reports success; guests get the change applied at once. The language
 * dialog uses the nested OptionAdapter2, which highlights the entry matching currentLanguage.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.module.debug.DebugActivity;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.DomainManager;
import com.yx.basic.Organization;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.bean.LanguageChangeEvent;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.ratels.WebConfig;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UserConfigRequest;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.LocalLanguageManage;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.SkinUtil;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;

import update.AppUpdater;

import i18n.lang.CacheManager;

import kotlin.Unit;

import observer.ResponseObserver;

import event.LineColorEvent;

/**
 * 设置页
 */
public class SettingsActivity extends BaseActivity {


    private CommonNextItemView languageSwitch;
    private TextView switchAccountView;
    private TextView logoutTv;
    private CommonNextItemView skinSetting;
    private CommonNextItemView mineInfo;
    private SwitchCompat smartSortSwitch;
    private CommonNextItemView debugInfo;
    private CommonNextItemView quoteSetting;
    private View notificationSettings;
    /**
     * Holds the language dialog opened by showLanguagePicker, so that onLanguageSelected can
     * dismiss it once a row is tapped.
     */
    private YXDialog dialog;
    private CommonNextItemView quoteColor;
    private TitleBar titleBar;
    private CommonNextItemView domainSwitch;

    /**
     * Label of the active language, set by updateLanguageSummary. OptionAdapter2 compares each row
     * label to it to choose the highlight colour, so it must be set before the picker opens;
     * initViews takes care of this.
     */
    private String currentLanguage;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Title taps in the current burst. onTitleClick reschedules resetTapCountTask after every tap,
     * so the count returns to zero once two seconds pass without a tap.
     */
    private int tapCount;
    private Runnable resetTapCountTask = new Runnable() {
        @Override
        public void run() {
            resetTapCount();
        }
    };

    /**
     * Shared loader for the user config requests sent by applyLineColor and applyLanguage; logout2
     * creates a loader of its own.
     */
    private UserLoader userLoader = new UserLoader();

    /**
     * 更新域名icon显示
     */
    private Unit updateDomainSwitch() {
        // Passed as the callback to DomainManager.fetchConfig in initViews, so the row's
        // visibility is checked again once the domain config arrives. It returns Unit to fit that
        // callback shape.
        boolean aSwitch = DomainManager.INSTANCE.getSwitch();
        domainSwitch.setVisibility(aSwitch ? View.VISIBLE : View.GONE);
        return null;
    }

    private void initViews() {
        // This must run before every findViewById below, and the update calls further down read
        // the fields assigned here.
        setContentView(R.layout.activity_settings);
        titleBar = findViewById(R.id.title_bar);
        titleBar.getTitleView().setOnClickListener(this::onTitleClick);
        domainSwitch = findViewById(R.id.domain_switch);
        mineInfo = findViewById(R.id.mine_info);
        switchAccountView = findViewById(R.id.tvSwitchAccount);
        logoutTv = findViewById(R.id.logout_tv);
        languageSwitch = findViewById(R.id.language_switch);
        quoteColor = findViewById(R.id.quote_color);
        skinSetting = findViewById(R.id.skin_setting);
        quoteSetting = findViewById(R.id.quote_setting);
        notificationSettings = findViewById(R.id.notification_settings);

        // Without the classic quote feature the row is hidden; onResume still refreshes its
        // summary, which then only changes a hidden view.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_CLASSICS_QUOTE)) {
            quoteSetting.setVisibility(View.GONE);
        }

        smartSortSwitch = findViewById(R.id.smart_sort_switch);
        Drawable thumbDrawable = ColorUtils2.getDrawable(R.drawable.selector_setting_switch_thumb);
        smartSortSwitch.setThumbDrawable(thumbDrawable);
        Drawable trackDrawable = ColorUtils2.getDrawable(R.drawable.selector_setting_switch_track);
        smartSortSwitch.setTrackDrawable(trackDrawable);
        // The initial state comes from the stored smart sort setting. The listener is attached
        // after setChecked, so this first assignment does not write the setting back.
        smartSortSwitch.setChecked(SingleManager.getPriveRaManager().isSmartSort());
        smartSortSwitch.setOnCheckedChangeListener(SettingsActivity::onSmartSortChanged);

        // These summaries use languageSwitch, quoteColor and quoteSetting, which are all looked up
        // above; debugInfo is looked up only after them.
        updateLanguageSummary();
        updateQuoteColorView();
        updateQuoteSummary();
        debugInfo = findViewById(R.id.debug_info);
        debugInfo.setMessage(AppConnEnvMgr.getCurrEnvName());
        // The debug row shows in debug builds, or when onTitleClick has saved the flag as true, so
        // a toggle made from the title survives restarts.
        debugInfo.setVisibility((Global.isDebugBuildMode() || SharedPrefsUtils.getTools().getBoolean("key_debug_info_show")) ? View.VISIBLE : View.GONE);
        // debugInfo is assigned by now, so this call also fills in the environment name on the
        // debug row.
        updateAccountViews();

        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_THEME)) {
            skinSetting.setVisibility(View.VISIBLE);
        } else {
            skinSetting.setVisibility(View.GONE);
        }
        //域名切换
        domainSwitch.setVisibility(DomainManager.INSTANCE.getSwitch() ? View.VISIBLE : View.GONE);
        // The row first reflects the cached switch value, and fetchConfig then calls
        // updateDomainSwitch to refresh it.
        DomainManager.INSTANCE.fetchConfig(this, false, this::updateDomainSwitch);
    }


    /**
     * Dispatches row taps by view id; an id with no branch does nothing.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.domain_switch) {
            Tip.showDomainSwitchDialog(this);

        } else if (i == R.id.mine_info) {
            // Logged-in users open their profile; guests go to login instead.
            if (SingleManager.getUserInfo().isLogin()) {
                UserInfoActivity.start(SettingsActivity.this);
            } else {
                LoginActivity.start(SettingsActivity.this);
            }

        } else if (i == R.id.language_switch) {
            showLanguagePicker();

        } else if (i == R.id.quote_color) {
            showQuoteColorPicker();

        } else if (i == R.id.skin_setting) {
            SkinSettingActivity.launch(SettingsActivity.this);
        } else if (i == R.id.quote_setting) {
            QuoteSettingActivity.start(SettingsActivity.this);
        } else if (i == R.id.message_settings) {
            // Guests are sent to login first. The listener opens message settings only if login
            // returned RESULT_OK and the user is now logged in, so backing out of login leaves the
            // user on this screen.
            if (SingleManager.getUserInfo().isLogin()) {
                MessageSettingActivity.start(SettingsActivity.this);
            } else {
                startActivityForResult(new Intent(this, LoginActivity.class), new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
                        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
                            MessageSettingActivity.start(SettingsActivity.this);
                        }
                    }
                });
            }

        } else if (i == R.id.clear_cache) {
            showClearCacheConfirm();

        } else if (i == R.id.notification_settings) {
            // Same login-then-continue flow as the message row, but it ends at
            // MessageSettingsActivity.
            if (SingleManager.getUserInfo().isLogin()) {
                MessageSettingsActivity.start(SettingsActivity.this);
            } else {
                startActivityForResult(new Intent(this, LoginActivity.class), new OnActivityResultListener() {
                    @Override
                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
                        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
                            MessageSettingsActivity.start(SettingsActivity.this);
                        }
                    }
                });
            }

        } else if (i == R.id.debug_info) {
            Intent intent = new Intent(SettingsActivity.this, DebugActivity.class);
            startActivity(intent);

        } else if (i == R.id.tvSwitchAccount) {
            // The settings screen closes only when account switching returns RESULT_OK.
            SwitchAccountActivity.launchForResult(SettingsActivity.this, (a, requestCode, resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
            });
        } else if (i == R.id.logout_tv) {
            // After the user confirms, logout2 starts the asynchronous logout and
            // guestLoginIfNeeded is called right away, without waiting for the logout response.
            Tip.showConfirmDialog(this, "", getString(R.string.logout), getString(R.string.confirm), () -> {
                logout2();
                UserUtil.guestLoginIfNeeded();
            }, getString(R.string.cancel), null, true);
        }
    }

    //非debug包连续点击标题10次切换调试信息的显示
    private void onTitleClick(View v) {
        // Debug builds already show the debug row from initViews, so title taps are ignored there.
        if (Global.isDebugBuildMode()) {
            return;
        }
        tapCount++;
        // Removing and then re-posting keeps one pending reset, two seconds after the latest tap.
        // Taps spaced further apart start counting again from zero.
        SingleManager.getHandlerTools().removeCallbacksFromUi(resetTapCountTask);
        SingleManager.getHandlerTools().postDelayToUi(resetTapCountTask, 2000);
        // Only the tenth tap toggles the row. Taps eleven to nineteen in the same burst do
        // nothing, and the count must reset before another ten taps can toggle it again.
        if (tapCount == 10) {
            debugInfo.setVisibility(debugInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The new visibility is saved under the same key that initViews reads.
            SharedPrefsUtils.getTools().saveBoolean("key_debug_info_show", debugInfo.getVisibility() == View.VISIBLE);
        }
    }

    private void resetTapCount() {
        tapCount = 0;
    }

    private void showClearCacheConfirm() {
        // Clearing starts only from the confirm action of this dialog.
        Tip.showConfirmWithTitle(this, getString(R.string.clear_cache_confirm), getString(R.string.ok), () -> {
            clearCache();
        }, getString(R.string.cancel), null);
    }

    private void clearCache() {
        // Clearing the cache means clearing the cache files and nothing else.
        clearCacheFiles();
    }


    private void clearCacheFiles() {
        // Deleting the directories runs off the UI thread on the single-thread executor. The
        // success toast is shown from that same background task after all the directories have
        // been cleared.
        // Glide clears its memory cache on the main thread only
        GlideUtil.clearMemory(SettingsActivity.this);
        // The executor runs one task at a time, so clears confirmed back to back run one after
        // another rather than at the same time.
        SingleManager.getThreadPool().executeInSingle(new Runnable() {
            @Override
            public void run() {
                //清除更新目录
                FileUtils.clearDirectory(AppUpdater.getUpdateDirectory());
                //清除下载目录
                FileUtils.clearDirectory(Global.DOWNLOAD_DIR);
                //清除结算单directory
                FileUtils.clearDirectory(Global.APP_DIR + "settle/");
                //清除相机缓存
                FileUtils.clearDirectory(Global.NATIVE_CAMERA_CACHE);
                //清除缓存
                FileUtils.clearDirectory(WebConfig.PATH_ROOT);
                Tip.showShortToastRes(R.string.clear_cache_success);
            }
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews builds all the views here, once, after the base activity setup.
        initViews();
    }

    @Override
    protected void onResume() {
        // Refreshes what other screens may have changed while this one was paused: login state,
        // skin mode and quote type. Language is not re-read here because changing it closes this
        // screen.
        super.onResume();
        updateAccountViews();
        updateSkinSummary();
        updateQuoteSummary();
    }

    /**
     * Static because it touches only the shared smart sort setting and nothing on this screen;
     * every toggle is written at once.
     */
    private static void onSmartSortChanged(CompoundButton buttonView, boolean isChecked) {
        SingleManager.getPriveRaManager().setSmartSort(isChecked);
    }


    /**
     * which is the tapped row position, and sidList holds the language id at that same position.
     * For example, with simplified Chinese off and English on, the list is [2, 3], so position 1
     * applies id 3.
     */
    private void onLanguageSelected(ArrayList<Integer> sidList, int which) {
        applyLanguage(sidList.get(which));
        dialog.dismiss();
    }

    private void showLanguagePicker() {
        IFeatureStrategy strategy = SingleManager.getFeatureStrategy();
        // Without either optional language the only entry would be traditional Chinese, so no
        // dialog opens; updateLanguageSummary hides the row arrow in the same case.
        if (!strategy.isSupportFeaturesOr(Feature.SETTING_LANG_EN, Feature.SETTING_LANG_SIMPLE)) {
            return;
        }
        ArrayList<CharSequence> contentList = new ArrayList<>();
        final ArrayList<Integer> langList = new ArrayList<>();
        // Traditional Chinese, id 2, always comes first, and the optional languages follow in a
        // fixed order. Labels and ids are added in pairs so that their positions line up.
        contentList.add(getString(R.string.traditional_chinese));
        langList.add(2);
        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
        if (featureStrategy.isSupportFeature(Feature.SETTING_LANG_SIMPLE)) {
            contentList.add(getString(R.string.simplified_chinese));
            langList.add(1);
        }
        if (featureStrategy.isSupportFeature(Feature.SETTING_LANG_EN)) {
            contentList.add(getString(R.string.english));
            langList.add(3);
        }
        CharSequence[] items = contentList.toArray(new CharSequence[0]);

        dialog = Tip.showAdapterDialogDefault(
                this,
                "",
                new OptionAdapter2(items, (position) -> {
                    onLanguageSelected(langList, position);
                }),
                1,
                Gravity.CENTER,
                true
        );
    }


    private void showQuoteColorPicker() {
        // The current row text is passed as the selected entry. The tapped index is used directly
        // as the colour value: index 0 is green rise and red fall, index 1 red rise and green
        // fall, which matches updateQuoteColorView.
        Tip.showQuoteColorDialog(this,
                new CharSequence[]{getString(R.string.green_rise_and_fall_red), getString(R.string.red_rise_and_fall_green)},
                quoteColor.getMessageTv().getText(),
                true,
                Gravity.CENTER, 0,
                (dialog1, itemView, index, text) -> applyLineColor(dialog1, itemView, index, text));
    }

    private void applyLineColor(MaterialDialog dialog, View itemView, int index, CharSequence text) {
        // Picking the colour already stored does nothing, and no request is sent.
        if (index == SingleManager.getUserInfo().getLineColorHk()) {
            return;
        }
        // Guests have no server config, so the colour is stored, shown and broadcast locally at
        // once. These are the same steps LineColorSubscriber takes after a successful request.
        if (!SingleManager.getUserInfo().isLogin()) {
            SingleManager.getUserInfo().setLineColorHk(index);
            updateQuoteColorView();
            //行情颜色修改
            SingleManager.getRxBus().post(new LineColorEvent(SingleManager.getUserInfo().getLineColorHk()));
            return;
        }

        // Logged-in users send the new index to the server. bindToLifecycle ties the request to
        // this activity, WithLoading shows progress, and LineColorSubscriber applies the index
        // only if the response reports success.
        UserConfigRequest userConfigRequest = new UserConfigRequest();
        userConfigRequest.setLineColorHk(index);
        userLoader.modifyUserConfig(userConfigRequest)
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(SettingsActivity.this))
                .subscribe(new LineColorSubscriber(SettingsActivity.this, index));
    }

    /**
     * Package-private so that LineColorSubscriber can call it. The value 1 selects the red-up icon
     * and label; any other value, 0 included, selects the green-up pair.
     */
    void updateQuoteColorView() {
        int iconResource;
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            iconResource = R.drawable.ic_red_green;
            quoteColor.setMessage(getString(R.string.red_rise_and_fall_green));
        } else {
            iconResource = R.drawable.ic_green_red;
            quoteColor.setMessage(getString(R.string.green_rise_and_fall_red));
        }
        Drawable drawable = getDrawable(iconResource);
        if (drawable != null) {
            // Bounds are set by hand because setCompoundDrawables uses the drawable's own bounds,
            // unlike the WithIntrinsicBounds variant; the icon is drawn at 16 by 20 dp.
            drawable.setBounds(0, 0, UIUtil.dip2px(16.0F), UIUtil.dip2px(20.0F));

        }
        quoteColor.getMessageTv()
                .setCompoundDrawables(drawable, null, null, null);


    }

    private void updateSkinSummary() {
        // Mode 2 is labelled follow system and mode 1 night; any other value falls back to the
        // light skin label.
        int mode = SkinUtil.getSkinMode();
        if (mode == 2) {
            skinSetting.setMessage(ColorUtils2.getString(R.string.follow_system));
        } else if (mode == 1) {
            skinSetting.setMessage(ColorUtils2.getString(R.string.night_skin));
        } else {
            skinSetting.setMessage(ColorUtils2.getString(R.string.white_skin));
        }

    }

    private void updateAccountViews() {
        // Logged in: switch account shows unless the hide feature is on, logout shows, and the
        // profile row has an empty summary. Guest: both account actions are hidden, and the
        // profile row reads not logged in in the primary text colour.
        if (SingleManager.getUserInfo().isLogin()) {
            boolean hideSwitchAccount = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_HIDE_SWITCH_ACCOUNT);
            switchAccountView.setVisibility(hideSwitchAccount ? View.GONE : View.VISIBLE);
            logoutTv.setVisibility(View.VISIBLE);
            mineInfo.setMessage("");
            mineInfo.setVisibility(View.VISIBLE);
        } else {
            switchAccountView.setVisibility(View.GONE);
            logoutTv.setVisibility(View.GONE);
            mineInfo.setMessageTextColor(ColorUtils2.getColor(R.color.textColorPrimary));
            mineInfo.setMessage(getString(R.string.not_login));
        }

        // Refreshes the environment name on the debug row, and skips it while debugInfo is still
        // unset.
        if (null != debugInfo) {
            debugInfo.setMessage(AppConnEnvMgr.getCurrEnvName());
        }

    }

    @Override
    protected void onSkinChanged(boolean isNight) {
        // Reapplies colours set in code rather than by the skin: the switch text colour and, for
        // guests, the profile summary colour through updateAccountViews.
        super.onSkinChanged(isNight);
        smartSortSwitch.setTextColor(ColorUtils2.getColor(R.color.textColorPrimary));
        updateAccountViews();
    }

    private void logout2() {
        UserLoader loader = new UserLoader();
        loader.logout()
                .compose(new WithLoading<>(SettingsActivity.this, getString(R.string.logouting)))
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Local user info is cleared on error as well as on a response, so the
                        // screen switches to the guest state even when the server call fails.
                        // onNext does not check isSuccess.
                        SingleManager.getUserInfo().clearUserInfo();
                        updateAccountViews();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        SingleManager.getUserInfo().clearUserInfo();
                        updateAccountViews();
                    }
                });
    }

    private void applyLanguage(int sid) {
        // Choosing the language already in use does nothing.
        if (sid == Global.getAppLangType()) {
            return;
        }
        String languageIdentification;
        // Ids map to locale tags: 1 to zh_CN, 2 to zh_HK, and any other id to en_US.
        if (sid == 1) {
            languageIdentification = "zh_CN";
        } else if (sid == 2) {
            languageIdentification = "zh_HK";
        } else {
            languageIdentification = "en_US";
        }
        if (SingleManager.getUserInfo().isLogin()) {
            UserConfigRequest userConfigRequest = new UserConfigRequest();
            userConfigRequest.setLanguageHk(sid);
            String finalLanguageIdentification = languageIdentification;
            userLoader.modifyUserConfig(userConfigRequest)
                    .compose(bindToLifecycle())
                    .compose(new WithLoading<>(SettingsActivity.this))
                    .subscribe(new ResponseObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse response) {
                            // On success the locale tag, user info, saved preference and bus event
                            // are updated in that order, then the screen closes. On failure
                            // nothing changes locally and the server message is shown.
                            if (response.isSuccess()) {
                                CacheManager.requireInstance().setLanguage(finalLanguageIdentification);
                                SingleManager.getUserInfo().setLanguageHk(sid);
                                LocalLanguageManage.saveSelectLanguage(SettingsActivity.this, sid);
                                SingleManager.getRxBus().post(new LanguageChangeEvent(sid));
                                finish();
                            } else {
                                Tip.showShortToast(response.getMsg());
                            }
                        }
                    });
        } else {
            // Guests switch at once with no request; here finish() comes before the bus post, the
            // reverse of the success path above.
            CacheManager.requireInstance().setLanguage(languageIdentification);
            SingleManager.getUserInfo().setLanguageHk(sid);
            LocalLanguageManage.saveSelectLanguage(this, sid);
            finish();
            SingleManager.getRxBus().post(new LanguageChangeEvent(sid));
        }
    }

    private void updateLanguageSummary() {
        String languageIdentification;
        // An unknown language type falls back to zh_HK, so the summary then shows traditional
        // Chinese.
        if (Global.getAppLangType() == 2) {
            languageIdentification = "zh_HK";
        } else if (Global.getAppLangType() == 1){
            languageIdentification = "zh_CN";
        } else if (Global.getAppLangType() == 3){
            languageIdentification = "en_US";
        } else {
            languageIdentification = "zh_HK";
        }

        if ("zh_HK".equals(languageIdentification)) {
            languageSwitch.setMessage(getString(R.string.traditional_chinese));
            currentLanguage = getString(R.string.traditional_chinese);
        } else if ("zh_CN".equals(languageIdentification)) {
            languageSwitch.setMessage(getString(R.string.simplified_chinese));
            currentLanguage = getString(R.string.simplified_chinese);
        } else if ("en_US".equals(languageIdentification)){
            languageSwitch.setMessage(getString(R.string.english));
            currentLanguage = getString(R.string.english);
        } else {
            languageSwitch.setMessage(getString(R.string.traditional_chinese));
            currentLanguage = getString(R.string.traditional_chinese);
        }
        // The arrow shows only when the picker would actually open; this is the same feature check
        // that showLanguagePicker makes.
        boolean supportOtherLanguages = SingleManager.getFeatureStrategy().isSupportFeaturesOr(Feature.SETTING_LANG_EN, Feature.SETTING_LANG_SIMPLE);
        languageSwitch.getRightIcon().setVisibility(supportOtherLanguages ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新显示报价选项
     */
    private void updateQuoteSummary() {
        // A stored choice wins. With nothing stored, the default is true (traditional) unless the
        // app type matches either of the two Organization types compared here, which default to
        // standard.
        boolean userQuoteType = SharedPrefsUtils.getTools().getBoolean(
                "key_user_quote_type",
                (Global.getAppType() != Organization.FUCHANG.getAppType() && Global.getAppType() != Organization.FUCHANG_HS.getAppType()));
        if (userQuoteType) {
            quoteSetting.setMessage(ColorUtils2.getString(R.string.quote_traditional));
        } else {
            quoteSetting.setMessage(ColorUtils2.getString(R.string.quote_standard));
        }
    }

    /**
     * 操作list select的回调接口。
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * An inner class so that it can read currentLanguage and use the activity as its inflation
     * context. Each row shows one label and reports the tapped position to the listener.
     */
    class OptionAdapter2 extends RecyclerView.Adapter<OptionAdapter2.OptionViewHolder> {

        private OnItemClickListener itemClickListener;
        private CharSequence[] labels;

        public OptionAdapter2(CharSequence[] items, OnItemClickListener itemClickListener) {
            this.labels = items;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return labels.length;
        }

        public void bindItem(OptionViewHolder holder, final int position) {
            // The row whose text equals currentLanguage gets the primary text colour and the
            // others the dark default. Matching is done on the displayed label text, not on the
            // language id.
            if (currentLanguage.equals(labels[position].toString())) {
                holder.textView.setTextColor(ColorUtils2.getColor(com.fentalor.stock.R.color.textColorPrimary));
            } else {
                holder.textView.setTextColor(ColorUtils2.getColor(com.fentalor.stock.R.color.dark_default_text_color));
            }
            holder.textView.setText(labels[position]);
            // The listener captures the bound position; labels are set only in the constructor, so
            // that position stays valid.
            holder.textView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            // The last row hides its divider; with three labels, only position 2 does.
            if (position == labels.length - 1)
                holder.dividerView.setVisibility(View.GONE);
            else
                holder.dividerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBindViewHolder(SettingsActivity.OptionAdapter2.OptionViewHolder viewHolder, int position) {
            bindItem(viewHolder, position);
        }

        @Override
        public SettingsActivity.OptionAdapter2.OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated against the parent but not attached, since the RecyclerView attaches rows
            // itself.
            View rootView = LayoutInflater.from(SettingsActivity.this).inflate(com.fentalor.stock.R.layout.language_item, viewGroup, false);
            return new SettingsActivity.OptionAdapter2.OptionViewHolder(rootView);
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;
            private View dividerView;

            public OptionViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(com.fentalor.stock.R.id.text_tv);
                dividerView = itemView.findViewById(com.fentalor.stock.R.id.divider_view);
            }
        }
    }
}
