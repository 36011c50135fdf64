/*
 * Builds the portrait chart area for one stock. A tab strip, a minute tab and a US-gears tab
 * choose between a one-day or five-day time-sharing chart and several k-line periods. An
 * order-book/tick panel and a row of main and sub technical-indicator buttons are inflated only
 * when first needed. The chosen chart is persisted as an integer under "key_chart_type": 0 is one
 * day or gears, 1 is five days, 2 and up are k-lines, and 7 to 12 are minute k-lines.
 * onRefreshKLine turns that stored value back into a tab selection before switchTab,
 * switchMiniTab, switchUsOptionTab or switchGearsTab shows a view; strip index -1 marks the minute
 * tab and -2 the gears tab as active. Indicator choices flow from the radio groups and the k-line
 * view into the shared k-line config, are read back on refresh, and chart taps open the landscape
 * quote screen.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import avgline.AvgLineSettings;

import event.ChartRefreshEvent;

import kotlin.Unit;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.module.quote.stockquote.views.BaseStallAndTickLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartsLayout;
import com.fentalor.stock.module.quote.stockquote.views.MinutePopup;
import com.fentalor.stock.module.quote.stockquote.views.UsGearPopupView;
import com.fentalor.stock.module.quote.view.ChartSettingDialog;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineViewHelper;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingViewHooks;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.callback.OnCommonCallback3;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import stocktype.StockTypeUtil;
import new_.TechDescriptionHelper;

import app.finance.QuoteFormatter;

import app.kline.AppConfig;
import app.kline.ConfigProvider;

import com.flyco.tablayout.listener.OnTabSelectListener;

import ui.clicks.RxViewClicks;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 分时K线布局
 *
 */

public class ChartsPortLayout extends ChartsLayout {

    /**
     * Its height is switched between 243dp and 320dp by updateChartHeight, depending on whether a
     * sub indicator is set.
     */
    protected View mChartContainer;
    /**
     * 是否显示5档和tick
     */
    private boolean mIsTickShowing = true;
    private View mKlineSettingView;
    HorizontalScrollView mTargetScroll;

    /**
     * Index into the minute popup, or -1 while no minute period has been chosen; it always equals
     * the stored minute type minus 7.
     */
    private int mMinSelected = -1;
    /**
     * Receiver for time-share day changes from the k-line view, called with the day data, the date
     * and the k-line view's price base.
     */
    private OnCommonCallback3<List<KLineSnapshot>, Integer, Integer> mOnTimeShareCallback;
    /**
     * Stub for the order-book/tick panel; it is inflated by setQuoteInfo on the first quote.
     */
    private ViewStub mStubTickDeal;
    /**
     * Holds the ChartRefreshEvent subscription made in onAttachedToWindow, so onDetachedFromWindow
     * can end it.
     */
    private Disposable mSortKLineDisposable;
    /**
     * Kept so the tick panel receives the callback even when setRefreshCallback runs before the
     * panel is inflated.
     */
    private AppbarRecyclerView.RefreshCallback mRefreshCallback;
    /**
     * Stub for the indicator row; showKlineView makes it visible and showTimeView with a period
     * hides it.
     */
    private ViewStub mStubTech;
    /**
     * Gear labels from resources; a gear index is only used to label the tab when it falls inside
     * this list.
     */
    private List<String> mGearsPopupData;

    public ChartsPortLayout(Context context) {
        this(context, null);
    }

    public ChartsPortLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartsPortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChartsPortLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Makes a styled indicator button with 6dp padding, 10sp text, the selector text colour and no
     * radio drawable, so only the label shows; initTechView builds the sub-indicator row from it.
     */
    private RadioButton createRadioButton(String titlt) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setPadding(DensityUtils.dp2px(6f), DensityUtils.dp2px(6f),
                DensityUtils.dp2px(6f), DensityUtils.dp2px(6f));
        radioButton.setTextColor(ResourceUtils.getColorStateList(getContext(),
                com.fentalor.stock.R.color.selector_radiobutton_text_color));
        radioButton.setTextSize(10f);
        radioButton.setText(titlt);
        radioButton.setButtonDrawable(null);
        return radioButton;
    }

    /**
     * Loads k-line data using the adjusted-price type currently stored in AppConfig; changed is
     * passed through unchanged.
     */
    private void fillDataToKLineView(boolean changed) {
        fillDataToKLineView(changed, AppConfig.getAdjustedType());
    }

    /**
     * Hides the tick panel together with its close icon and label, unlike goneTickView(false)
     * which keeps the icon.
     */
    private void goneTickView() {
        goneTickView(true);
    }

    /**
     * Resolves the gear once a quote arrives. It acts only while no gear has been chosen
     * (mGearsSelected below 0) and asks getGearPosition(-1) for the default gear. It shows that
     * gear's label when the index is valid and reloads with reset and progress if the gears state
     * (-2) is the active tab.
     */
    private void initGearView() {

        if (mGearsSelected < 0) {
            mGearsSelected = getGearPosition(-1);

            // The bounds check keeps a negative or too large index away from List.get, so the
            // label only changes for a real entry.
            if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
                mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
            }
            if (mTabLayout.getCurrentTab() == -2) {
                refreshChartsData(true, true);
            }
        }
    }

    /**
     * Wires the minute tab and its popup. Both paths store the minute type as index + 7 in
     * "key_chart_type" and hand it to switchMiniTab, which turns it back into mMinSelected.
     */
    private void initMiniView() {
        mKlineMinTab = findViewById(com.fentalor.stock.R.id.kline_mini_tv);
        mKlineMinTab.setOnClickListener(view -> {
            // With no minute period chosen yet, or with the minute tab already active, a tap opens
            // the popup at the current index. Otherwise the tap restores the last minute period;
            // for example, mMinSelected 2 gives stored type 9.
            if (mMinSelected == -1 || mKlineMinTab.isSelected()) {
                mMinPopupWindow.setSelectedIndex(mMinSelected);
                mMinPopupWindow.showAsDropDown(mKlineMinTab);
            } else {
                // -1 tells the tab strip that none of its own tabs is current, since the minute
                // tab sits outside it.
                mTabLayout.setCurrentTab(-1);
                int tab = mMinSelected + 1 + 6;
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", tab);
                switchMiniTab(tab);
            }
        });
        mMinPopupWindow = new MinutePopup(getContext());
        mMinPopupWindow.setCallback((position, text) -> {
            // Choosing from the popup always moves the strip to the minute state, even when the
            // same period is picked again.
            if (mTabLayout.getCurrentTab() != -1) {
                mTabLayout.setCurrentTab(-1);

            }
            // Re-picking the active period stops here, so the chart is not reloaded.
            if (position == mMinSelected) return;
            int type = position + 1 + 6;
            SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
            switchMiniTab(type);
        });
    }

    /**
     * Shows the tick panel only on the one-day tab (0) when the panel allows it; the five-day tab
     * and every k-line tab hide it. mFiveAndHandLayout is read without a null check, so the panel
     * must already be inflated, which setQuoteInfo ensures before calling this.
     */
    private void initTickView() {
        int currentTabIndex = getCurrentTab();
        if (mFiveAndHandLayout.isShowingEnable() && currentTabIndex >= 0 && currentTabIndex <= 1) {
            if (currentTabIndex == 0) {
                visibleTickView();
            } else {
                goneTickView();
            }
        } else {
            goneTickView();
        }
    }

    /**
     * Loads the gear labels and wires the gears tab. A tap opens the gears popup when no gear is
     * chosen or the tab is already active. Otherwise it reactivates the last gear, storing chart
     * type 0 and setting key_chat_ts_full to true only for gear index 0.
     */
    private void initUsGearView() {
        mGearsPopupData = Arrays.asList(getResources().getStringArray(R.array.ts_gears_array));
        mTsGearsTab = findViewById(R.id.us_gear_tv);
        mTsGearsTab.setOnClickListener(view -> {
            if (mGearsSelected == -1 || mTsGearsTab.isSelected()) {
                showGearsPopup(mGearsSelected, mTsGearsTab);
            } else {
                mTabLayout.setCurrentTab(-2);
                int gearsCurrentIndex = mGearsSelected;
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 0);
                SettingsPrefs.getSettingsPrefs().saveBoolean("key_chat_ts_full", gearsCurrentIndex==0);
                switchGearsTab(gearsCurrentIndex, true);
            }
        });
    }

    /**
     * Hides the tick panel plus its close icon and label; switchTab uses it for the five-day
     * chart.
     */
    private void invisibleTickView() {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.hideView();
        }
        mTickCloseIv.setVisibility(View.GONE);
        findViewById(R.id.label_tick_close_iv).setVisibility(View.GONE);
    }

    /**
     * 打开每日竞猜页面
     */
    private void jumpDailyStock(int position) {
        // A position of 0 is sent to the guessing page as -1; any other value goes into the URL as
        // is.
        if (position == 0) {
            position = -1;
        }
        // Without a stock there is no symbol to build the URL from, so nothing opens.
        if (mStock == null) return;
        // The market segments of the path depend on the stock type. A-share (HS) stocks use their
        // own market and "0", HK stocks use "hk" and "warrant", and all others use "us" and
        // "option". For example, an HK stock with position 2 gives /index/hk/warrant/2?symbol=
        // followed by its code.
        if (mStock.isHSStock()) {
            CommonWebViewActivity.start(getContext(), "",
                    HttpDomainPath.buildWebUrl(
                            String.format(
                                    "/hqzx/market/guess-rise-fall.html#/index/%s/%s/%d?symbol=%s",
                                    mStock.getMarket(), "0", position,
                                    mStock.getCode())));
        } else if (mStock.isHKStock()) {
            CommonWebViewActivity.start(getContext(), "",
                    HttpDomainPath.buildWebUrl(
                            String.format(
                                    "/hqzx/market/guess-rise-fall.html#/index/%s/%s/%d?symbol=%s",
                                    "hk", "warrant", position,
                                    mStock.getCode())));
        } else {
            CommonWebViewActivity.start(getContext(), "",
                    HttpDomainPath.buildWebUrl(
                            String.format(
                                    "/hqzx/market/guess-rise-fall.html#/index/%s/%s/%d?symbol=%s",
                                    "us", "option", position,
                                    mStock.getCode())));
        }
    }

    /**
     * After the base class records the stock, the gears tab is shown only for stocks that
     * StockTypeUtil reports as supporting US gears.
     */
    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        mTsGearsTab.setVisibility(StockTypeUtil.supportsUsGears(stock)
                ? View.VISIBLE : View.GONE);
    }

    /**
     * K线入口。 切离界面前K线周期切换会影响下次进入获取K线上次周期
     */
    public void changeKline() {
        // 如果切换的周期与当前的界面的周期不对，则正确当前的界面周期
        int tab = SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0);
        // Only a mismatch between the stored type and the current tab triggers a refresh. The -1
        // period reaches switchGearsTab when the stored chart is the gears chart, letting
        // getGearPosition pick the default gear.
        if (tab != getCurrentTab()) {
            // 调用切换的方法即可
            onRefreshKLine(-1);
        }
    }

    /**
     * Marks the main-indicator button whose text equals the k-line view's main indicator, ignoring
     * case because buttons show upper-case names; when no button matches, the previous selection
     * is kept.
     */
    @Override
    protected void checkMainTechPos() {
        if (mRadioGroup2 == null) return;
        String techName = mKLineView.getKLineChartType();
        // The config stores the internal key "zaldavex_channel", but the radio button shows the
        // localized name, so the key is translated before comparing text.
        if ("zaldavex_channel".equals(techName)) {
            techName = ResourceUtils.getString(R.string.zaldavex_channel);
        }
        // -1 means no button has matched yet; the loop stops at the first match.
        int checkedIndex = -1;
        for (int i = 0; i < mRadioGroup2.getChildCount(); i++) {
            CompoundButton button = (CompoundButton) mRadioGroup2.getChildAt(i);
            if (techName.equalsIgnoreCase(button.getText().toString())) {
                // 类型判断
                checkedIndex = i;
                break;
            }
        }
        if (checkedIndex != -1) {
            mRadioGroup2.setCheckedPos(checkedIndex);
        }
    }

    /**
     * Marks the sub-indicator button matching the k-line view's sub indicator. Unlike
     * checkMainTechPos, it passes -1 to setCheckedPos when nothing matches, for example when the
     * sub indicator is empty.
     */
    @Override
    protected void checkSubTechPos() {
        if (mRadioGroup3 == null) return;
        int checkedIndex = -1;
        for (int i = 0; i < mRadioGroup3.getChildCount(); i++) {
            CompoundButton button = (CompoundButton) mRadioGroup3.getChildAt(i);
            if (mKLineView.getTechChartType().equalsIgnoreCase(button.getText().toString())) {
                // 类型判断
                checkedIndex = i;
                break;
            }
        }
        mRadioGroup3.setCheckedPos(checkedIndex);
    }

    public View getKlineSettingView() {
        return mKlineSettingView;
    }

    public ChartTabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Inflates the portrait layout and wires every child view. The indicator row and the tick
     * panel sit in ViewStubs whose listeners finish their setup only when the stubs are first made
     * visible.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_port_charts, this, true);
        mStubTech = findViewById(R.id.stub_tech);
        // Runs once, when showKlineView first makes the stub visible. Only then do the scroll view
        // and both radio groups exist, so their listeners are attached and the buttons are built
        // and synced with the k-line view here.
        mStubTech.setOnInflateListener((stub, inflated) -> {
            mTargetScroll = findViewById(R.id.target_scroll);
            mRadioGroup2 = findViewById(R.id.rg2);
            mRadioGroup2.setRadioBoxEnable(true);
            mRadioGroup3 = findViewById(R.id.rg3);
            mRadioGroup3.setRadioBoxEnable(true);
            setTargetChangedListener();
            initTechView();
            checkMainTechPos();
            checkSubTechPos();
        });
        // The k-line config is read before the k-line view is configured below, because the view
        // takes its main and sub indicators from it.
        mKLineConfig = ConfigProvider.getKlineConfig();

        mChartContainer = findViewById(R.id.container_chart);
        mTabLayout = findViewById(com.fentalor.stock.R.id.chats_tab);
        mTabLayout.setIndicatorColors(ResourceUtils.getColor(R.color.stock_buy_start), ResourceUtils.getColor(R.color.stock_buy_end));
        mTabLayout.setTabData(getTabEntity());
        mStubTickDeal = findViewById(R.id.buysell_trade_view);
        // Runs when setQuoteInfo first makes the stub visible. The new panel gets the stock, the
        // grey type and any refresh callback stored earlier, and loads its tick data once for the
        // current market status.
        mStubTickDeal.setOnInflateListener((stub, inflated) -> {
            mFiveAndHandLayout = (BaseStallAndTickLayout) inflated;
            mFiveAndHandLayout.attachStock(mStock);
            mFiveAndHandLayout.setGreyType(mGreyType);
            mFiveAndHandLayout.setRefreshCallback(mRefreshCallback);
            mFiveAndHandLayout.initTickDataOnce(marketStatus);
        });
        mTickCloseIv = findViewById(R.id.tick_close_iv);
        // The icon reflects the persisted "key_show_tick" flag, which defaults to true: a close
        // icon while the panel is meant to show, an open icon while it is hidden.
        boolean isShowTick = SharedPrefsUtils.getTools().getBoolean("key_show_tick", true);
        if (isShowTick) {
            mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
        } else {
            mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
        }
        // Each tap flips the stored flag. Hiding uses goneTickView(false), which keeps the icon on
        // screen with the open image so the panel can be brought back.
        mTickCloseIv.setOnClickListener(v -> {
            boolean isShow = SharedPrefsUtils.getTools().getBoolean("key_show_tick", true);
            if (isShow) {
                SharedPrefsUtils.getTools().saveBoolean("key_show_tick", false);
                goneTickView(false);
                mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
            } else {
                SharedPrefsUtils.getTools().saveBoolean("key_show_tick", true);
                mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
                visibleTickView();
            }
        });
        mStateLayout = findViewById(R.id.state_layout);
        // On reload, a US index whose user permission is below the highest level opens the
        // permission page instead of reloading. Otherwise the one-day tab with the gears state
        // (-2) reloads the current gear, and any other tab is shown again through switchTab.
        mStateLayout.setOnReloadListener(() -> {
            if (StockTypeUtil.isUsIndex(mStock) && SingleManager.getUserInfo().getUSIndexQuotePermission()
                    < SingleManager.getUserInfo().getHighestUSIndexQuotePermission()) {

                PermissionKickActivity.startIfNeeded(getContext(), ResourceUtils.getString(R.string.permission_msg));
                return;
            }
            int tabPos = getCurrentTab();
            if (tabPos == 0 && mTabLayout.getCurrentTab() == -2) {
                switchGearsTab(mGearsSelected);
            } else {
                switchTab(tabPos);
            }
        });
        mStateLayout.setEmptySrc(com.fentalor.stock.R.drawable.ic_nodata);
        mChartViewContainer = findViewById(R.id.chart_view_container);
        mTimeSharingView = findViewById(com.fentalor.stock.R.id.time_sharing_view);
        mTimeSharingView.setAutoHideCrossLine(true);
        mTimeSharingView.setHardwareAccelerationEnabled(false);
        mTimeSharingView.setVolumeLabel(false);
        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());
        // The k-line view is created in code rather than found in the layout, with the about icon,
        // the adjust-type label, the auto-hiding cross line and indicator switching enabled.
        mKLineView = new KLineView(context);
        mKLineView.setShowAboutIcon(true);
        mKLineView.setShowAdjustType(true);
        mKLineView.setAutoHideCrossLine(true);
        mKLineView.setTechChartChangeEnable(true);
        mKLineView.setHardwareAccelerationEnabled(false);
        mKLineView.setTechChartPopEnable(false);
        mKLineView.setTextHeight(KLineDrawUtils.dip2px(12f));
        String type = mKLineConfig.getKlineType();
        // The channel tech is not restored as the startup main tech. A saved "zaldavex_channel" is
        // reset to "ma" and persisted.
        if ("zaldavex_channel".equals(type)){
            mKLineConfig.setKlineType("ma");
            mKLineConfig.saveIfChanged();
            type = "ma";
        }
        mKLineView.setKLineChartType(type);
        // For US option stocks the sub indicator comes from getUsOptionTechOrTech. A null result
        // falls back to "iv", which is saved so later reads find it.
        if (mStock!=null&& mStock.isUSStockOpt()){
            String subType= mKLineConfig.getUsOptionTechOrTech();
            if (subType ==null){
                mKLineConfig.setUsOptionTech("iv");
                mKLineConfig.saveIfChanged();
                subType = "iv";
            }
            mKLineView.setTechChartType(subType);
        } else {
            mKLineView.setTechChartType(mKLineConfig.getTechType());
        }
        // Handles k-line events: loading older data, opening the landscape screen, indicator taps,
        // indicator changes and cross-line reports.
        mKLineView.setOnKLineListener(new KLineView.OnKLineListener() {
            @Override
            public void onNodeWidthChanged(int oldZoom, int newZoom) {
                // More history is requested only when the node width changed and the view reports
                // it needs data while the server has more.
                if (oldZoom != newZoom) {
                    if (mKLineView.isNeedMoreData() && mHasMore) {
                        fillDataToKLineView(false);
                    }
                }
            }

            @Override
            public void onChartClick() {
                // For the channel main indicator on k-line type 7, a tap first requires login. A
                // non-pro user whose signal-right response says there is no right is sent to the
                // unlock page instead. In both of these cases the landscape screen does not open.
                if (mStock == null) return;
                if (mStock != null && "zaldavex_channel".equals(mKLineView.getKLineChartType())
                        && mKLineView.getKLineType()==7){
                    if (!SingleManager.getUserInfo().isLogin()) {
                        LoginActivity.start(getContext());
                        return;
                    }
                    if (!SingleManager.getUserInfo().isProUser()
                            && mSignalRightResponse != null
                            && !mSignalRightResponse.hasRight) {
                        String targetUrl = "/webapp/diagnose/unlock.html?product_type=24&item_id=1";
                        CommonWebViewActivity.start(getContext(), "",
                                HttpDomainPath.buildWebUrl(targetUrl));
                        return;
                    }
                }
                if (mTabLayout.getCurrentTab() < 0) {
                    getMinSelected(ChartsPortLayout.this);
                }
                // From the stock detail screen, the landscape activity gets that screen's intent
                // extras plus the current time-sharing index under "key_us_gear_type"; elsewhere
                // it gets only the stock under "KEY_STOCK".
                if (getContext() instanceof StockDetailActivity) {
                    Bundle extras = ((StockDetailActivity) getContext()).getIntentExtras();
                    extras.putInt("key_us_gear_type",
                            getTsIndex());
                    StockQuoteLandActivity.startActivity(
                            getContext(),
                            extras, true, false);
                } else {
                    Bundle extras = new Bundle();
                    extras.putParcelable("KEY_STOCK", mStock);
                    StockQuoteLandActivity.startActivity(getContext(),
                            extras, true, false);
                }
            }

            @Override
            public boolean onChartDoubleClick() {
                return KLineViewHelper.isReady(this);
            }

            @Override
            public void onKLineMove(int leftIndex, int rightIndex, int totalCount, boolean touch) {
                // Older candles are requested while the server reports more data and the visible
                // right index is at most 50; for example, right index 40 triggers a load and 51
                // does not.
                if (mHasMore) {
                    if (rightIndex <= 50) {
                        fillDataToKLineView(false);
                    }
                }
            }


            @Override
            public void onKlineMove(int newCrossIndex, boolean touch) {
                KLineViewHelper.setItemSelected(this,newCrossIndex,touch);
            }

            @Override
            public void onMainTechClick(View view, Rect rect, int x, int y) {
                // An empty main indicator has no description, so the tap is ignored.
                if (TextUtils.isEmpty(mKLineView.getKLineChartType())) return;
                // This applies to the channel indicator on k-line type 7. A user who is logged in
                // and is either pro or holds the signal right opens the channel detail page by
                // tapping right of the label rect's centre. All other taps fall through to the
                // description dialog.
                if (mStock != null
                        && mKLineView.getKLineType() == 7
                        && "zaldavex_channel".equals(mKLineView.getKLineChartType())) {
                    if (SingleManager.getUserInfo().isLogin()
                            && ( SingleManager.getUserInfo().isProUser()
                            ||mSignalRightResponse!=null && mSignalRightResponse.hasRight)) {
                        // 可以点击
                        if (x > rect.centerX()) {
                            String targetUrl = String.format("/hqzx/smart/profit-channel.html#/detail/%s", mStock.getId());
                            CommonWebViewActivity.start(getContext(), "",
                                    HttpDomainPath.buildWebUrl(targetUrl));
                            return;
                        }
                    }
                }

                // The dialog builder needs an Activity, so the cast requires the view to live in
                // an activity context.
                YXDialog.newBuilder((Activity) context)
                        .setTitle(ResourceUtils.getString(R.string.tech_desc))
                        .setContent(TechDescriptionHelper.describe(mKLineView.getKLineChartType()))
                        .setConfirmText(ResourceUtils.getString(R.string.i_know))
                        .setCancelText("")
                        .setContentGravity(Gravity.LEFT | Gravity.START)
                        .show();
            }

            @Override
            public void onSubTechClick(View view, Rect rect) {
                YXDialog.newBuilder((Activity) context)
                        .setTitle(ResourceUtils.getString(R.string.tech_desc))
                        .setContent(TechDescriptionHelper.describe(mKLineView.getTechChartType()))
                        .setConfirmText(ResourceUtils.getString(R.string.i_know))
                        .setCancelText("")
                        .setContentGravity(Gravity.LEFT | Gravity.START)
                        .show();
            }

            @Override
            public void onTechChange(String techType) {

                // Choosing "iv" stores it only as the option sub indicator. Any other type clears
                // the option entry and becomes the general sub indicator.
                if (!"iv".equalsIgnoreCase(techType)){
                    mKLineConfig.setUsOptionTech("");
                    mKLineConfig.setTechType(techType);
                }else {
                    mKLineConfig.setUsOptionTech(techType);
                }
                mKLineConfig.saveIfChanged();
                // After the sub-indicator buttons are synced, the scroll view is nudged so the
                // checked button is fully visible; this step is skipped while the indicator row is
                // not inflated.
                checkSubTechPos();
                if (mRadioGroup3 == null || mTargetScroll == null) return;
                View v = mRadioGroup3.getChildAt(mRadioGroup3.getCurrentCheckedPosition());
                if (v == null) return;
                int w = v.getMeasuredWidth();
                int parentW = mTargetScroll.getWidth();
                Rect rect = new Rect();
                v.getLocalVisibleRect(rect);
                // rect is the part of the button visible inside the scroll view. With left at 0
                // and a narrower rect, the button is cut on the right, so the row scrolls right by
                // the hidden width plus 2dp; for example, width 60 and visible 40 scroll by 20
                // plus 2dp. Otherwise a full-width rect scrolls by width + left - scroll width +
                // 2dp, and a partial one scrolls left by the hidden width plus 2dp.
                if (rect.left == 0) {
                    if (w != rect.width()) {
                        mTargetScroll.smoothScrollBy(w - rect.width() + DensityUtils.dp2px(2f), 0);
                    }
                } else {
                    if (w == rect.width()) {
                        mTargetScroll.smoothScrollBy(w + rect.left - parentW + DensityUtils.dp2px(2f), 0);
                    } else {
                        mTargetScroll.smoothScrollBy(-(w - rect.width() + DensityUtils.dp2px(2f)), 0);
                    }
                }
            }

            @Override
            public void onTimeShareDateChanged(List dataList, int date) {
                // Forwards the new day data and date, with the k-line view's price base, to the
                // callback set by setOnTimeShareCallback, if there is one.
                if (getOnTimeShareCallback(ChartsPortLayout.this) != null)
                    getOnTimeShareCallback(ChartsPortLayout.this).onCalled(dataList, date, mKLineView.getPriceBase());
            }

            @Override
            public void onCrossLineChanged(int index, KLineSnapshot node) {
                if (mCrossCallBack != null)
                    mCrossCallBack.onKLineCross(node, mKLineView.getKLineType());
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // US option tabs 3 to 6 are stored as minute types 7, 8, 10 and 12, the same
                // values onRefreshKLine maps back to these tabs; the tab position itself still
                // goes to switchTab.
                if (mStock.isUSStockOpt()) {
                    // 期权的分钟周期按分钟图的存储值保存
                    int type = position;
                    switch (type) {
                        case 3:
                            type = 7;
                            break;
                        case 4:
                            type = 8;
                            break;
                        case 5:
                            type = 10;
                            break;
                        case 6:
                            type = 12;
                            break;
                        default:
                            break;
                    }
                    SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
                    switchTabDirect(ChartsPortLayout.this,position);
                } else {
                    // For gear-capable stocks, stored value 0 belongs to the gears tab, so strip
                    // position p is stored and shown as p + 1; for example, strip tab 0 becomes
                    // value 1, the five-day chart.
                    if (StockTypeUtil.supportsUsGears(mStock)) {
                        position++;
                    }
                    SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", position);
                    switchTabDirect(ChartsPortLayout.this,position);
                }

                // tabChangeCallBack is notified after every selection made on the strip.
                if (tabChangeCallBack != null) {
                    tabChangeCallBack.onTabChange();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mKlineSettingView = findViewById(com.fentalor.stock.R.id.fl_setting);
        // Rapid taps on the settings button are throttled to one per 500 ms; the dialog receives
        // the stock and the selected gear index.
        RxViewClicks.clicks(mKlineSettingView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit clickEvent) {
                        super.onNext(clickEvent);
                        new ChartSettingDialog(getContext(), mStock, mGearsSelected).show();
                    }
                });
        mTimeSharingView.setTimeSharingListener(new TimeSharingView.TimeSharingListener() {
            @Override
            public void onChartClick() {
                if (mStock == null) return;
                mTabLayout.getCurrentTab();
                // Same landscape navigation as a k-line chart click, without the channel login and
                // right checks.
                if (getContext() instanceof StockDetailActivity) {
                    Bundle extras = ((StockDetailActivity) getContext()).getIntentExtras();
                    extras.putInt("key_us_gear_type",
                            getTsIndex());
                    StockQuoteLandActivity.startActivity(
                            getContext(),
                            extras, true, false);
                } else {
                    Bundle extras = new Bundle();
                    extras.putParcelable("KEY_STOCK", mStock);
                    StockQuoteLandActivity.startActivity(getContext(),
                            extras, true, false);
                }
            }

            @Override
            public boolean onChartDoubleClick() {
                return TimeSharingViewHooks.isActive(this);
            }

            @Override
            public void onCrossNodeSelected(TimeSharingPoint node) {
                if (mCrossCallBack != null)
                    mCrossCallBack.onTimeSharingCross(node, mTimeSharingView.getDays());
            }
        });

        // Both tab setups run after the tab strip exists, because their click handlers change its
        // current tab.
        initMiniView();
        initUsGearView();
    }

    /**
     * Rebuilds both indicator rows from the k-line tech config. It does nothing until the
     * indicator stub is inflated, and it runs again whenever a ChartRefreshEvent arrives.
     */
    @Override
    protected void initTechView() {
        if (mRadioGroup2 == null) return;
        mRadioGroup2.removeAllViewsInLayout();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        List<String> mainTechArray = ConfigProvider.getKlineTechConfig().getMainTechNames();
        Iterator<String> iterator = mainTechArray.iterator();
        while (iterator.hasNext()) {
            String tech = iterator.next();
            // The channel indicator is offered only when QuoteFormatter treats the quote as a
            // standard stock; it is matched here by its localized name.
            if (!QuoteFormatter.isStandardStock(mQuoteInfo)) {
                if (ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(tech)) {
                    continue;
                }
            }
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setPadding(DensityUtils.dp2px(6f), DensityUtils.dp2px(6f),
                    DensityUtils.dp2px(6f), DensityUtils.dp2px(6f));
            radioButton.setTextColor(ResourceUtils.getColorStateList(getContext(),
                    com.fentalor.stock.R.color.selector_radiobutton_text_color));
            radioButton.setTextSize(10f);
            // Labels are upper-cased; checkMainTechPos and the change listener compare them
            // ignoring case or lower-case them, so they still line up with the config keys.
            radioButton.setText(tech.toUpperCase());
            radioButton.setButtonDrawable(null);
            mRadioGroup2.addView(radioButton, params);
        }
        if (mRadioGroup3 == null) return;
        mRadioGroup3.removeAllViewsInLayout();
        // US option stocks get an IV button first, ahead of the configured sub indicators.
        if (mStock!=null&& mStock.isUSStockOpt()){
            RadioButton radioButton = createRadioButton(ResourceUtils.getString(R.string.iv));
            mRadioGroup3.addView(radioButton, params);
        }
        List<String> subTechArray = ConfigProvider.getKlineTechConfig().getSubTechNames();
        iterator = subTechArray.iterator();
        while (iterator.hasNext()) {
            String tech = iterator.next();
            RadioButton radioButton = createRadioButton(tech.toUpperCase());
            mRadioGroup3.addView(radioButton, params);
        }
    }

    /**
     * Listens for ChartRefreshEvent while attached to a window; the subscription is saved in
     * mSortKLineDisposable so detaching can end it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SingleManager.getRxBus().toObservable(ChartRefreshEvent.class)
                .subscribe(new NextObserver<ChartRefreshEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mSortKLineDisposable = d;
                    }

                    @Override
                    public void onNext(ChartRefreshEvent event) {
                        super.onNext(event);
                        initTechView();
                        // The rebuilt buttons need their click handling reset. Both groups are
                        // assigned in the same inflate listener, so checking mRadioGroup2 also
                        // covers mRadioGroup3.
                        if (mRadioGroup2 != null) {
                            mRadioGroup2.resetOnclickListener();
                            mRadioGroup3.resetOnclickListener();
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing and clearing here ends the subscription made on attach, so events stop
        // reaching a detached view.
        if (mSortKLineDisposable != null && !mSortKLineDisposable.isDisposed()) {
            mSortKLineDisposable.dispose();
            mSortKLineDisposable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }

    /**
     * 调用K线一次
     */
    public void onRefreshKLine(int period) {
        // Always fetches data; period is only used when the stored chart turns out to be the gears
        // chart.
        onRefreshKLine(true, period);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkMainTechPos();
        checkSubTechPos();
        updateChartHeight();
        // Progress is shown only when the visible chart has no data yet: tabs 0 and 1 without
        // time-sharing data, or a k-line tab whose view has no first node.
        boolean tickShow = getCurrentTab() <= 1 && mTimeSharingData == null;
        boolean klineShow = getCurrentTab() > 1 && mKLineView.getNode(0) == null;
        // resetData is false, so existing k-line nodes stay on screen while new data is fetched.
        refreshChartsData(false, tickShow || klineShow);
    }

    /**
     * Resets the tick panel's market status, then reloads the current chart from scratch with
     * progress.
     */
    public void refreshChartsData() {
        resetMarketStatus();
        refreshChartsData(true, true);
    }

    /**
     * Reloads the chart of the current base tab. Tab 0 is the one-day time share, loaded by gear
     * session when the gears tab is active; tab 1 is the five-day time share; any other index is a
     * k-line.
     */
    protected void refreshChartsData(boolean resetData, boolean progress) {
        int index = getCurrentTab();
        switch (index) {
            case 0:
                // On tab 0, the gears tab loads the chosen gear's session, and nothing until a
                // valid gear exists.
                if (mTabLayout.getCurrentTab() == -2) {
                    if (getGearPosition(mGearsSelected) >= 0) {
                        fillDataToTimeSharingView(1, getQuoteSession(mGearsSelected), progress);
                    }
                } else {
                    fillDataToTimeSharingView(1, true, progress);
                }
                break;
            case 1:
                // 5 requests five days of time-sharing data.
                fillDataToTimeSharingView(5, true, progress);
                break;
            default:
                // resetData clears the k-line nodes first, so old candles are not mixed with new ones.
                if (resetData) {
                    mKLineView.clearData();
                }
                fillDataToKLineView(progress);
                break;
        }
    }

    public void resetDayKLineState() {
        mKLineView.resetTimeShareState();
    }

    /**
     * The tick panel may not be inflated yet, so both it and its inner layout are checked before
     * resetting.
     */
    public void resetMarketStatus() {
        if (mFiveAndHandLayout != null
                && mFiveAndHandLayout.getBaseStallTickLayout() != null) {
            mFiveAndHandLayout.getBaseStallTickLayout().resetMarketStatus();
        }
    }

    public void setCrossIndex(Integer index) {
        mKLineView.setCrossIndex(index);
    }

    @Override
    public void setGreyType(int greyType) {
        super.setGreyType(greyType);
    }

    /**
     * The stored receiver is read through getOnTimeShareCallback when the k-line view reports a
     * time-share day change.
     */
    public void setOnTimeShareCallback(OnCommonCallback3<List<KLineSnapshot>, Integer, Integer> onTimeShareCallback) {
        this.mOnTimeShareCallback = onTimeShareCallback;
    }

    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        // Making the stub visible inflates the tick panel on the first quote and fires its inflate
        // listener, which sets mFiveAndHandLayout. initTickView, called after the base update,
        // reads that field without a null check.
        if (mFiveAndHandLayout == null) {
            mStubTickDeal.setVisibility(View.VISIBLE);
        }
        super.setQuoteInfo(quoteInfo);
        // The gear and tick visibility are resolved only after the base class has taken the new
        // quote.
        this.initGearView();
        this.initTickView();
    }

    public void setRefreshCallback(AppbarRecyclerView.RefreshCallback refreshCallback) {
        // The callback also goes into mRefreshCallback, so a panel inflated later still receives
        // it.
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.setRefreshCallback(refreshCallback);
        }
        this.mRefreshCallback = refreshCallback;
    }

    /**
     * Switching to a k-line turns off the view's time-share mode, loads data when asked, inflates
     * or shows the indicator row and hides the tick panel.
     */
    @Override
    protected void showKlineView(int type, boolean getData) {
        super.showKlineView(type, getData);
        mKLineView.setTimeShareEnable(false);
        if (getData) {
            fillDataToKLineView(true);
        }
        mStubTech.setVisibility(View.VISIBLE);
        goneTickView();
    }

    @Override
    protected void showTimeView(int days, boolean getData) {
        super.showTimeView(days, getData);
    }

    /**
     * Sets the chart container height to 243dp when there is no sub indicator and to 320dp when
     * there is one.
     */
    public void updateChartHeight() {
        ViewGroup.LayoutParams params = mChartContainer.getLayoutParams();
        if (TextUtils.isEmpty(mKLineView.getTechChartType())) {
            if (params.height != DensityUtils.dp2px(243f)) {
                params.height = DensityUtils.dp2px(243f);
            }
        } else {
            if (params.height != DensityUtils.dp2px(320f)) {
                params.height = DensityUtils.dp2px(320f);
            }
        }
        // setLayoutParams is called even when the height is unchanged, which requests a new layout
        // either way.
        mChartContainer.setLayoutParams(params);
    }

    /**
     * With imageHidden, the close icon and its label disappear with the panel. Without it, only
     * the icon image changes to the open state, so the user can show the panel again.
     */
    private void goneTickView(boolean imageHidden) {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.hideView();
        }
        if (imageHidden) {
            mTickCloseIv.setVisibility(View.GONE);
            findViewById(R.id.label_tick_close_iv).setVisibility(View.GONE);
        } else {
            mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
        }
    }

    private void switchGearsTab(int position) {
        switchGearsTab(position, true);
    }

    /**
     * Activates the minute tab for a stored minute type from 7 to 12. mMinSelected becomes type -
     * 7, and types 7 to 12 show k-line periods 1 to 6; for example, type 9 gives index 2 and
     * showKlineView(3). Any other value updates the selection state but shows no chart.
     */
    private void switchMiniTab(int position) {
        mKlineMinTab.setSelected(true);
        mTsGearsTab.setSelected(false);

        mMinSelected = position - 6 - 1;
        // The tab label is taken from the popup entry at the new index.
        mKlineMinTab.setText((CharSequence) mMinPopupWindow.getItemPosition(mMinSelected));

        switch (position) {
            case 7:
                showKlineView(1);
                break;
            case 8:
                showKlineView(2);
                break;
            case 9:
                showKlineView(3);
                break;
            case 10:
                showKlineView(4);
                break;
            case 11:
                showKlineView(5);
                break;
            case 12:
                showKlineView(6);
                break;
            default:
                break;
        }
    }

    private void switchTab(int position) {
        switchTab(position, true);
    }

    /**
     * US option charts: tabs 0 and 1 are the one-day and five-day time shares, with the tick panel
     * only on one day, and tabs 2 to 6 show k-line types 7, 1, 2, 4 and 6.
     */
    private void switchUsOptionTab(int position, boolean getData) {
        YXLog.d("switchUsOptionTab", position + "");
        switch (position) {
            case 0:
                showTimeView(1, getData);
                visibleTickView();
                break;
            case 1:
                showTimeView(5, getData);
                goneTickView();
                break;
            case 2:
                showKlineView(7, getData);
                break;
            case 3:
                showKlineView(1, getData);
                break;
            case 4:
                showKlineView(2, getData);
                break;
            case 5:
                showKlineView(4, getData);
                break;
            case 6:
                showKlineView(6, getData);
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the tick panel by the saved "key_show_tick" flag, while the close icon and
     * label stay visible for toggling. Nothing happens before the panel is inflated or when it
     * does not allow showing. With mIsTickShowing false, the panel and its controls are hidden.
     */
    private void visibleTickView() {
        if (mFiveAndHandLayout != null) {
            if (mFiveAndHandLayout.isShowingEnable()) {
                if (mIsTickShowing) {
                    boolean isShow = SharedPrefsUtils.getTools().getBoolean("key_show_tick", true);
                    if (isShow) {
                        mFiveAndHandLayout.showView();
                        mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
                    } else {
                        mFiveAndHandLayout.hideView();
                        mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
                    }
                    mTickCloseIv.setVisibility(View.VISIBLE);
                    findViewById(R.id.label_tick_close_iv).setVisibility(View.VISIBLE);
                } else {
                    mFiveAndHandLayout.hideView();
                    mTickCloseIv.setVisibility(View.GONE);
                    findViewById(R.id.label_tick_close_iv).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Attaches the indicator row listeners; each choice is written to both the k-line view and the
     * shared config, then saved.
     */
    private void setTargetChangedListener() {

        mRadioGroup2.setOnCheckedChangeListener((checkedId, checkedPos) -> {
            // A negative position means no main indicator is checked, so the type is cleared in
            // the view and the config.
            if (checkedPos < 0) {
                mKLineView.setKLineChartType("");
                mKLineConfig.setKlineType("");
            } else {
                CompoundButton button = (CompoundButton) mRadioGroup2.getChildAt(checkedPos);
                String techTitle = button.getText().toString();
                // The localized channel label is turned back into its config key before it is
                // stored.
                if (ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(techTitle)) {
                    techTitle = "zaldavex_channel";
                }
                mKLineView.setKLineChartType(techTitle.toLowerCase());
                mKLineConfig.setKlineType(techTitle.toLowerCase());
            }
            mKLineConfig.saveIfChanged();
            // Picking the channel indicator also requests its history signal data.
            if ("zaldavex_channel".equals(mKLineView.getKLineChartType())) {
                requestHistorySignal();
            }
        });
        mRadioGroup3.setOnCheckedChangeListener((checkedId, checkedPos) -> {
            if (checkedPos < 0) {
                mKLineView.setTechChartType("");
                mKLineConfig.setTechType("");
                mKLineConfig.setUsOptionTech("");
            } else {
                CompoundButton button = (CompoundButton) mRadioGroup3.getChildAt(checkedPos);
                String text = button.getText().toString();
                mKLineView.setTechChartType(text.toLowerCase());
                // IV is kept apart from the general sub indicator, the same way as in
                // onTechChange.
                if (!"iv".equalsIgnoreCase(text)){
                    mKLineConfig.setUsOptionTech("");
                    mKLineConfig.setTechType(text.toLowerCase());
                }else {
                    mKLineConfig.setUsOptionTech(text.toLowerCase());
                }

            }
            // The chart height depends on whether a sub indicator is set, so it is recalculated on
            // every change.
            updateChartHeight();
            mKLineConfig.saveIfChanged();
        });
    }

    /**
     * Creates the gears popup on first use and reuses it afterwards; position marks the selected
     * row each time the popup opens.
     */
    private void showGearsPopup(int position, View anchor) {
        if (mGearsPopupWindow == null) {
            mGearsPopupWindow = new UsGearPopupView(getContext());
            mGearsPopupWindow.setCallback((index, text) -> {
                // Any pick first moves the strip to the gears state (-2); re-picking the current
                // gear then stops without reloading.
                if (mTabLayout.getCurrentTab() != -2) {
                    mTabLayout.setCurrentTab(-2);
                }
                if (index == mGearsSelected) {
                    return;
                }
                // A US quote permission below 2 shows an upgrade dialog whose confirm button opens
                // the US quote purchase page, and the gear is not switched.
                if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                    Tip.showConfirmDialog((Activity) getContext(), ResourceUtils.getString(R.string.no_permission_title),
                            ResourceUtils.getString(R.string.quote_us_no_permission), ResourceUtils.getString(R.string.upgrade_margin), () -> {

                                CommonWebViewActivity.start(getContext(), "",
                                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=us");
                            }, ResourceUtils.getString(R.string.cancel), () -> {

                            }, false);
                } else {
                    // Otherwise the gears chart is stored as type 0, and key_chat_ts_full records
                    // whether gear 0 was picked.
                    SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 0);
                    SettingsPrefs.getSettingsPrefs().saveBoolean("key_chat_ts_full", index==0);
                    switchGearsTab(index);
                }

            });
        }
        mGearsPopupWindow.setSelectedIndex(position);
        mGearsPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Lets the anonymous tab listener reach the private switchTab.
     */
    static void switchTabDirect(ChartsPortLayout layout, int pos) {
        layout.switchTab(pos);
    }

    /**
     * Activates the gears tab: the gear index is resolved through getGearPosition, and its label
     * is shown when it is in range. Its quote session goes to the tick panel and to the one-day
     * time-sharing view. Data is fetched only when getData is true and a gear of index 0 or above
     * exists.
     */
    private void switchGearsTab(int position, boolean getData) {
        mTsGearsTab.setSelected(true);
        mKlineMinTab.setSelected(false);
        mGearsSelected = getGearPosition(position);
        if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
            mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
        }
        int session = getQuoteSession(mGearsSelected);
        if (mFiveAndHandLayout != null && mFiveAndHandLayout.isShowingEnable()) {
            mFiveAndHandLayout.setQuoteSession(session);
        }
        showTimeView(1, session, mGearsSelected>=0 && getData);
        visibleTickView();
    }

    /**
     * Shows the chart for a base tab; option stocks use their own mapping. For other stocks the
     * minute and gears tabs are deselected. Tabs 0 and 1 show one-day and five-day time sharing
     * refreshed with the latest quote, tabs 2 to 6 show k-line types 7, 8, 9, 10 and 12, and any
     * other value is treated as a stored minute type.
     */
    private void switchTab(int position, boolean getData) {
        if (mStock != null && mStock.isUSStockOpt()) {
            switchUsOptionTab(position, getData);
            return;
        }
        mKlineMinTab.setSelected(false);
        mTsGearsTab.setSelected(false);
        switch (position) {
            case 0:
                // 分时
                showTimeView(1);
                mTimeSharingView.updateQuote(mQuoteInfo);
                visibleTickView();
                break;
            case 1:
                showTimeView(5);
                mTimeSharingView.updateQuote(mQuoteInfo);
                invisibleTickView();
                break;
            case 2:
                showKlineView(7);
                break;
            case 3:
                showKlineView(8);
                break;
            case 4:
                showKlineView(9);
                break;
            case 5:
                showKlineView(10);
                break;
            case 6:
                showKlineView(12);
                break;
            default:
                // 分钟图
                switchMiniTab(position);
                break;
        }

    }

    /**
     * Restores the saved chart, then reapplies indicator and display settings. A stored value at
     * or above the tab count is a minute type: option stocks map 7, 8, 10 and 12 back to tabs 3 to
     * 6 and anything else to 0, while other stocks set the minute state (-1). Smaller values are
     * clamped to 0; for gear-capable stocks, 0 selects the gears state and n selects strip tab n -
     * 1.
     */
    public void onRefreshKLine(boolean getData, int period) {
        int position = SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0);
        if (position >= getTabCount()) {
            if (mStock.isUSStockOpt()) {
                switch (position) {
                    case 7:
                        position = 3;
                        break;
                    case 8:
                        position = 4;
                        break;
                    case 10:
                        position = 5;
                        break;
                    case 12:
                        position = 6;
                        break;
                    default:
                        position = 0;
                        break;
                }
                mTabLayout.setCurrentTab(position);
            } else {
                mTabLayout.setCurrentTab(-1);
            }
        } else {
            if (position < 0) {
                position = 0;
            }
            if (StockTypeUtil.supportsUsGears(mStock)) {
                if (position == 0) {
                    mTabLayout.setCurrentTab(-2);
                } else {
                    mTabLayout.setCurrentTab(position - 1);
                }
            } else {
                mTabLayout.setCurrentTab(position);
            }
        }
        // Stored value 0 on a gear-capable stock opens the gear given by period. Every other value
        // goes through switchTab, which sends minute types on to switchMiniTab.
        if (position == 0 && StockTypeUtil.supportsUsGears(mStock)) {
            switchGearsTab(period, getData);
        } else {
            switchTab(position, getData);
        }

        // Indicators are reapplied from the config on every refresh, with the same IV default for
        // option stocks as in init.
        mKLineView.setKLineChartType(mKLineConfig.getKlineType());
        if (mStock!=null && mStock.isUSStockOpt()){
            String subType= mKLineConfig.getUsOptionTechOrTech();
            if (subType ==null){
                mKLineConfig.setUsOptionTech("iv");
                mKLineConfig.saveIfChanged();
                subType = "iv";
            }
            mKLineView.setTechChartType(subType);
        }else {
            mKLineView.setTechChartType(mKLineConfig.getTechType());
        }

        // Price and company-action lines default to on and the cost line to off, and entry/exit
        // markers depend on the STOCK_ENTRY_EXIT feature. The time-sharing view gets the same
        // price, cost and marker flags plus the current average-line setting.
        boolean showPriceLine = AppConfig.getPrefs().getBoolean("key_kline_price_line_open", true);
        boolean showCostLine = AppConfig.getPrefs().getBoolean("key_kline_cost_line_open", false);
        boolean showOrderTrade = SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT);
        boolean showCompanyAct = AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        int klineShapeType = AppConfig.getPrefs().getInteger("key_shape_type", 0);

        mKLineView.setShowPriceLine(showPriceLine);
        mKLineView.setShowCostLine(showCostLine);
        mKLineView.setShowOrderTrade(showOrderTrade);
        mKLineView.setShowCompanyAct(showCompanyAct);
        mKLineView.setKLineShape(klineShapeType);

        mTimeSharingView.setShowPriceLine(showPriceLine);
        mTimeSharingView.setShowCostLine(showCostLine);
        mTimeSharingView.setShowOrderTrade(showOrderTrade);
        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());
    }

    @Override
    protected void showTimeView(int type, int period, boolean getData) {
        // Hides the indicator row whenever a time-sharing chart is shown with a session period.
        super.showTimeView(type, period, getData);
        mStubTech.setVisibility(View.GONE);
    }

    /**
     * Static accessors that give the anonymous listeners access to the minute index, k-line
     * loading, the event subscription and the time-share callback.
     */
    static int getMinSelected(ChartsPortLayout chartsLayout) {
        return chartsLayout.mMinSelected;
    }

    static void fillKLineData(ChartsPortLayout chartsLayout, boolean getData) {
        chartsLayout.fillDataToKLineView(getData);
    }

    static void setSortKLineDisposable(ChartsPortLayout chartsLayout, Disposable disposable) {
        chartsLayout.mSortKLineDisposable = disposable;
    }

    static OnCommonCallback3 getOnTimeShareCallback(ChartsPortLayout chartsLayout) {
        return chartsLayout.mOnTimeShareCallback;
    }


}
