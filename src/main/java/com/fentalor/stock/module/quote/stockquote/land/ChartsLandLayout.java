/*
 * Landscape chart panel for a quote that switches between time-sharing and K-line charts, and also
 * holds drawing tools, indicator lists and a chip distribution panel. init inflates the layout and
 * wires every listener once; attachStock then rebuilds the indicator buttons and restores saved
 * chart settings, and setQuoteInfo adjusts the tick, chip and gear views. Tab clicks, the minute
 * popup and the US gear popup all end in switchTab, switchMiniTab or switchGearsTab, which choose
 * showTimeView or showKlineView and persist "key_chart_type". The chart listeners share mChipTime
 * and the static sIsChipClosed to decide which day's chip data loadChipDistribution fetches.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.views.ChartsLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.fentalor.stock.module.quote.stockquote.views.MinutePopup;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;
import com.fentalor.stock.module.quote.stockquote.views.UsGearPopupView;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineViewHelper;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingViewHooks;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.zaldavex.draw.DrawConfig;
import com.zaldavex.draw.DrawMode;
import com.zaldavex.draw.DrawStatusListener;
import com.zaldavex.draw.shape.Shape;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import avgline.AvgLineSettings;
import app.finance.QuoteFormatter;
import stocktype.StockTypeUtil;
import app.kline.AppConfig;
import app.kline.ConfigProvider;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

/**
 * Receives K-line callbacks for price limits and size changes, and drawing toolbar callbacks, each
 * routed to the chart currently on screen.
 */
public class ChartsLandLayout extends ChartsLayout implements KLineView.KLineChatListener, DrawToolsLayout.ToolsSelectListener {

    private CheckBox mChipCb;
    private View mChioDivider;
    private TextView mExitDrawTv;
    /**
     * Outer listener that is told about a chosen shape or an exit from drawing before this class
     * acts on it.
     */
    private ShapeSelectorLayout.OnSelectShapeListener onSelectShapeListener;
    /**
     * Supplies the DrawConfig for new shapes and continuous drawing; the selector callbacks read
     * it without a null check.
     */
    private DrawToolsLayout drawToolsLayout;
    /**
     * Outer listener that gets every draw status change from both charts before the shape selector
     * is reset.
     */
    private DrawStatusListener onDrawStatusChangeListener;
    /**
     * Gear labels from the string array, indexed by mGearsSelected when the gear tab text is set.
     */
    private List<String> mGearsPopupData;
    /**
     * Single-choice price adjustment group; its checked position is saved in the adjusted config
     * and used for K-line requests.
     */
    private MyRadioGroup mAdjust;
    private ImageView mDrawIv;
    private ShapeSelectorLayout mDrawSelectorLayout;
    /**
     * Scroll view holding both indicator groups; shown only while a K-line chart is on screen.
     */
    ScrollView mTargetScroll;

    //是否收起了筹码分布图
    public static boolean sIsChipClosed = true;
    protected ChipDistributionLayout mChipDistributionLayout;
    /**
     * Time of the K-line whose chip distribution is shown; -1 means none chosen yet, and
     * loadChipDistribution then uses the current time.
     */
    protected long mChipTime = -1;

    public ChartsLandLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartsLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChartsLandLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The order matters: the indicator buttons are rebuilt before initData checks the saved
     * indicators against them, and the gear selection is reset last so a later setQuoteInfo
     * chooses a fresh gear for this stock.
     */
    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        initTechView();
        initData();
        initUsGearView();
    }

    /**
     * The stored chart type "zaldavex_channel" is a key, while the radio button shows a localized
     * label, so the key is turned into that label before the two are compared. No change is made
     * when nothing matches.
     */
    @Override
    protected void checkMainTechPos() {
        String chartTypeName = mKLineView.getKLineChartType();
        if ("zaldavex_channel".equals(chartTypeName)) {
            chartTypeName = ResourceUtils.getString(R.string.zaldavex_channel);
        }
        int checkPos = -1;
        for (int i = 0; i < mRadioGroup2.getChildCount(); i++) {
            String name = ((CompoundButton) mRadioGroup2.getChildAt(i)).getText().toString();
            if (chartTypeName.equalsIgnoreCase(name)) {
                checkPos = i;
                break;
            }
        }
        if (checkPos != -1) {
            mRadioGroup2.setCheckedPos(checkPos);
        }
    }

    /**
     * Checks the sub-indicator button whose text equals the K-line view's tech type, ignoring
     * case; for example "macd" matches the button "MACD", since buttons show upper-cased names.
     * With no match the current check is left unchanged.
     */
    @Override
    protected void checkSubTechPos() {
        int checkPos = -1;
        for (int i = 0; i < mRadioGroup3.getChildCount(); i++) {
            CompoundButton cb = (CompoundButton) mRadioGroup3.getChildAt(i);
            String name = cb.getText().toString();
            if (mKLineView.getTechChartType().equalsIgnoreCase(name)) {
                checkPos = i;
                break;
            }
        }
        if (checkPos != -1) {
            mRadioGroup3.setCheckedPos(checkPos);
        }
    }

    /**
     * Resets both charts and the quote; clearing mChipTime makes the next chip load use the
     * current time rather than an old K-line.
     */
    public void clearData() {
        if (mKLineView != null) {
            mKLineView.clear();
        }
        mChipTime = -1;
        if (mTimeSharingView != null) {
            mTimeSharingView.clearData();
        }
        clearSignalData();
        mQuoteInfo = null;
    }

    /**
     * The US gear time-sharing tab sits outside mTabLayout, so US stocks count one extra tab;
     * setTabIndex compares saved indices against this count.
     */
    @Override
    protected int getTabCount() {
        int tabCount = mTabLayout.getTabCount();
        if (StockTypeUtil.isUsStock(mStock)) {
            tabCount++;
        }
        return tabCount;
    }

    /**
     * Hides the order book panel together with its toggle button and label.
     */
    protected void goneTickView() {
        goneTickView(true);
    }

    /**
     * Runs once from the constructor. The landscape layout is inflated into this view first, and
     * every findViewById below depends on that.
     */
    @Override
    protected void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_land_charts, this, true);
        mChipDistributionLayout = findViewById(R.id.layout_chip_distribution);
        //tab 设置
        mTabLayout = findViewById(R.id.chats_tab);
        mTabLayout.setLandScreen(true);
        mTabLayout.setMarginEnd(DensityUtils.dp2px(100.0F));
        mTabLayout.setTabData(getTabEntity());
        mTabLayout.setIndicatorColors(
                ResourceUtils.getColor(R.color.stock_buy_start),
                ResourceUtils.getColor(R.color.stock_buy_end)
        );
        mTargetScroll = findViewById(R.id.target_scroll);
        //kline and time 设置
        mKLineView = new KLineView(context);
        //控制是否允许切换K线的主副图
        mKLineView.setTechChartChangeEnable(true);
        mKLineView.setAutoHideCrossLine(true);
        //关闭硬件加速
        mKLineView.setHardwareAccelerationEnabled(false);
        mKLineView.setTechChartPopEnable(false);
        mKLineView.setTextHeight(KLineDrawUtils.dip2px(12.0F));
        mKLineView.setKlineChatListener(this);

        mStateLayout = findViewById(R.id.state_layout);
        mStateLayout.setEmptySrc(R.drawable.ic_nodata);
        // Retries whichever chart was showing. Current tab -1 is the minute tab, so the saved
        // minute index gets 7 added to turn it back into a type; -2 is the US gear tab; any other
        // value is an ordinary tab.
        mStateLayout.setOnReloadListener(() -> {
            int currentTab = mTabLayout.getCurrentTab();
            if (currentTab == -1) {
                switchMiniTab(mMinSelected + 7);
            } else if (currentTab == -2) {
                switchGearsTab(mGearsSelected);
            } else {
                switchTab(currentTab);
            }
        });
        //加入时间和K线
        mChartViewContainer = findViewById(R.id.chart_view_container);
        mTimeSharingView = findViewById(R.id.time_sharing_view);
        mTimeSharingView.setAutoHideCrossLine(true);
        mTimeSharingView.setHardwareAccelerationEnabled(false);

        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());

        mFiveAndHandLayout = findViewById(R.id.buysell_trade_view);

        mTickCloseIv = findViewById(R.id.tick_close_iv);
        // The "key_show_tick" preference defaults to true. The icon shows what a tap will do:
        // close while the panel is shown, open while it is hidden.
        if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
            //显示
            mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
        } else {
            //隐藏
            mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
        }

        // Toggles and persists the preference. Hiding goes through goneTickView(false), so the
        // toggle stays on screen and can bring the panel back.
        mTickCloseIv.setOnClickListener(v -> {
            if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
                //隐藏该view
                SharedPrefsUtils.getTools().saveBoolean("key_show_tick", false);
                goneTickView(false);
                mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
            } else {
                //显示
                SharedPrefsUtils.getTools().saveBoolean("key_show_tick", true);
                mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
                visibleTickView();
            }
        });

        mChartViewContainer = findViewById(R.id.chart_view_container);
        mAdjust = findViewById(R.id.rg_adjust);
        mChipCb = findViewById(R.id.t_chip);
        mChioDivider = findViewById(R.id.chip_divider);
        //不能多选
        mAdjust.setRadioBoxEnable(false);
        //可多选
        mRadioGroup2 = findViewById(R.id.rg2);
        mRadioGroup2.setRadioBoxEnable(true);
        mRadioGroup3 = findViewById(R.id.rg3);
        mRadioGroup3.setRadioBoxEnable(true);

        mDrawIv = findViewById(R.id.draw_iv);
        // When the drawing feature is off, the draw button and its label are removed, so the shape
        // selector cannot be opened from this button.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_DRAWLINE)) {
            mDrawIv.setVisibility(GONE);
            findViewById(R.id.label_draw_iv).setVisibility(GONE);
        }
        mDrawSelectorLayout = findViewById(R.id.shape_selector_layout);

        mExitDrawTv = findViewById(R.id.exit_draw_tv);
        mDrawIv.setOnClickListener(v -> showShapeSelectList());
        //退出画线
        mExitDrawTv.setOnClickListener(v -> {
            mDrawSelectorLayout.hide();
            hideExitDrawTv();
        });
        setShapeSelectListener();
        setTabChangedListener();
        setOnLineListener();
        setTargetChangedListener();

        //每分钟
        mKlineMinTab = findViewById(R.id.kline_mini_tv);
        // A tap on an unselected minute tab that has a remembered minute goes straight to that
        // minute; otherwise the popup opens for a new pick. Example: mMinSelected 2 gives type 9,
        // which is saved and shown by switchMiniTab as K-line type 3.
        mKlineMinTab.setOnClickListener(v -> {
            if (mMinSelected != -1 && !mKlineMinTab.isSelected()) {
                //如果当前未选中就直接切换到当前选中的分钟值
                mTabLayout.setCurrentTab(-1);
                int type = mMinSelected + 7;
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
                switchMiniTab(type);
            } else {
                mMinPopupWindow.setSelectedIndex(mMinSelected);
                mMinPopupWindow.showAsDropDown(mKlineMinTab);
            }
        });
        mMinPopupWindow = new MinutePopup(getContext());
        // The tab strip always moves to -1. Picking the minute that is already selected returns at
        // that point; a new index is saved as index plus 7 and then shown.
        mMinPopupWindow.setCallback((index, content) -> {
            if (mTabLayout.getCurrentTab() != -1) {
                mTabLayout.setCurrentTab(-1);
            }
            //显示对应的选择K线
            if (index == mMinSelected) {
                return;
            }
            //分钟K线类型从7开始
            int type = index + 7;
            SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
            switchMiniTab(type);
        });
        mGearsPopupData = Arrays.asList(getResources().getStringArray(R.array.ts_gears_array));
        //展示美股逐笔显示效果
        mTsGearsTab = findViewById(R.id.us_gear_tv);
        // Works like the minute tab: an unselected gear tab with a remembered gear switches to it
        // and saves chart type 0, otherwise the gear popup opens at the current gear.
        mTsGearsTab.setOnClickListener(v -> {
            if (mGearsSelected != -1 && !mTsGearsTab.isSelected()) {
                //如果当前未选中就直接切换到当前选中的档位
                mTabLayout.setCurrentTab(-2);
                int gearsSelected = mGearsSelected;
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 0);
                switchGearsTab(gearsSelected);
            } else {
                showGearsPopup(mGearsSelected, mTsGearsTab);
            }
        });
        ((ChipDistributionView) mChipDistributionLayout.findViewById(R.id.chip_distribution)).setDoubleClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        // Display switches come from saved K-line preferences. The price line and company actions
        // default to on and the cost line to off; trade marks follow the entry and exit feature
        // flag.
        boolean isPriceLineOpen = AppConfig.getPrefs().getBoolean("key_kline_price_line_open", true);

        boolean isCostLineOpen = AppConfig.getPrefs().getBoolean("key_kline_cost_line_open", false);
        boolean isSupportEntryTrade = SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT);
        boolean isCoActOpen = AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);

        mKLineView.setShowPriceLine(isPriceLineOpen);
        mKLineView.setShowCostLine(isCostLineOpen);

        mKLineView.setShowOrderTrade(isSupportEntryTrade);
        mKLineView.setShowCompanyAct(isCoActOpen);

        mKLineView.setKLineShape(AppConfig.getPrefs().getInteger("key_shape_type", 0));
        // Both charts share the same status handling. The outer listener is told first, then the
        // shape selector is reset once a shape is finished or the mode is locked; the && binds
        // before the ||.
        mKLineView.setOnDrawStatusChangeListener(new DrawStatusListener() {
            @Override
            public void onDrawStatusChange(DrawMode drawMode, Shape shape) {
                if (onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.onDrawStatusChange(drawMode, shape);
                }
                if (shape != null && shape.isDrawDone()
                        || drawMode instanceof DrawMode.Locked) {
                    mDrawSelectorLayout.resetStatus();
                }
            }

            @Override
            public void outside(String msg) {
                if (onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.outside(msg);
                }
            }
        });
        // Mirrors the K-line handler above for the time-sharing chart, so drawing behaves the same
        // on both.
        mTimeSharingView.setOnDrawStatusChangeListener(new DrawStatusListener() {
            @Override
            public void onDrawStatusChange(DrawMode drawMode, Shape shape) {
                if (onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.onDrawStatusChange(drawMode, shape);
                }
                if (shape != null && shape.isDrawDone()
                        || drawMode instanceof DrawMode.Locked) {
                    mDrawSelectorLayout.resetStatus();
                }
            }

            @Override
            public void outside(String msg) {
                if (onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.outside(msg);
                }
            }
        });
        // The time-sharing chart gets the same switches as the K-line view except company actions,
        // which are set only on the K-line view.
        mTimeSharingView.setShowPriceLine(isPriceLineOpen);
        mTimeSharingView.setShowCostLine(isCostLineOpen);
        mTimeSharingView.setShowOrderTrade(isSupportEntryTrade);
        //设置均线默认显示
        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());
    }

    /**
     * Rebuilds both indicator lists from the config each time a stock is attached. The zaldavex
     * channel is left out when the quote is not a standard stock. Options get an IV entry at the
     * top of the sub list.
     */
    @Override
    protected void initTechView() {
        RadioButton rb;
        // Old buttons are removed first; this runs on every attachStock and would otherwise stack
        // duplicates.
        mRadioGroup2.removeAllViewsInLayout();

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        List<String> list = ConfigProvider.getKlineTechConfig().getMainTechNames();

        for (String tech : list) {
            //不支持时不显示 zaldavex 通道
            if (!QuoteFormatter.isStandardStock(mQuoteInfo)
                    && ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(tech)) {
                continue;
            }
            // Buttons show upper-cased names, which is why checkMainTechPos and checkSubTechPos
            // compare ignoring case.
            rb = createRadioButton(tech.toUpperCase());
            mRadioGroup2.addView(rb, lp);
        }
        mRadioGroup3.removeAllViewsInLayout();
        //期权显示iv
        if (mStock != null && mStock.isUSStockOpt()) {
            // IV is added first, so for options every sub indicator from the config sits one
            // position lower in mRadioGroup3.
            rb = createRadioButton(ResourceUtils.getString(R.string.iv));
            mRadioGroup3.addView(rb, lp);
        }
        list = ConfigProvider.getKlineTechConfig().getSubTechNames();
        for (String tech : list) {
            rb = createRadioButton(tech.toUpperCase());
            mRadioGroup3.addView(rb, lp);
        }

    }

    /**
     * Opens the drawing selector and slides in the exit button. The draw button and label become
     * INVISIBLE rather than GONE, keeping their space, until onExit shows them again.
     */
    public void showShapeSelectList() {
        mDrawSelectorLayout.show();
        showExitDrawTv();
        mDrawIv.setVisibility(INVISIBLE);
        findViewById(R.id.label_draw_iv).setVisibility(INVISIBLE);
    }

    /**
     * Loads only when the stock type allows chips, the current tab is 2 (the day K-line shown by
     * showKlineView(7)) and the panel is open; otherwise it returns without a request.
     */
    public void loadChipDistribution() {
        if (!StockTypeUtil.canLoadChip(mStock)) {
            return;
        }
        if (mStock == null || getCurrentTab() != 2 || sIsChipClosed) {
            return;
        }
        // With no K-line chosen, the current time is converted through DateUtil and kept, so later
        // calls reuse it until a K-line moves it.
        if (mChipTime == -1) {
            mChipTime = DateUtil.getTimeLongFromStamp(System.currentTimeMillis());
        }
        // The saved price adjustment type is passed so the chip data matches the adjusted K-line
        // prices.
        mChipDistributionLayout.loadChipDistribution(
                mStock,
                mChipTime,
                1,
                AppConfig.getAdjustedType()
        );
    }

    @Override
    public void onCalculated(double prePrice, double hPrice, double lPrice) {
        if (mChipDistributionLayout != null) {
            mChipDistributionLayout.setPriceLimit(prePrice, hPrice, lPrice);
        }
    }

    @Override
    public void onColorSelect(DrawConfig drawConfig) {
        if (isKLineViewShowing()) {
            mKLineView.updateDrawConfig(drawConfig);
        } else {
            mTimeSharingView.updateDrawConfig(drawConfig);
        }
    }

    @Override
    public void onDelete() {
        if (isKLineViewShowing()) {
            mKLineView.deleteShape();
        } else {
            mTimeSharingView.deleteShape();
        }
    }

    @Override
    public void onEditText() {
        if (isKLineViewShowing()) {
            mKLineView.onEditText();
        } else {
            mTimeSharingView.onEditText();
        }
    }

    @Override
    public void onLineStyleSelect(@NonNull DrawConfig drawConfig) {
        if (isKLineViewShowing()) {
            mKLineView.updateDrawConfig(drawConfig);
        } else {
            mTimeSharingView.updateDrawConfig(drawConfig);
        }
    }

    @Override
    public void onLock(@NonNull DrawConfig drawConfig) {
        if (isKLineViewShowing()) {
            mKLineView.updateDrawConfig(drawConfig);
        } else {
            mTimeSharingView.updateDrawConfig(drawConfig);
        }
    }

    @Override
    public void onMagnet(@NonNull DrawConfig drawConfig) {
        if (isKLineViewShowing()) {
            mKLineView.updateDrawConfig(drawConfig);
        } else {
            mTimeSharingView.updateDrawConfig(drawConfig);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mIsPaused = true;
        dispose();
        mChipDistributionLayout.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsPaused) {
            refreshChartData();
            loadChipDistribution();
            mIsPaused = !mIsPaused;
        }
    }

    @Override
    public void onSizeChanged(int size) {
        if (mChipDistributionLayout != null) {
            mChipDistributionLayout.onKlineSizeChanged(size);
        }
        if (!mKLineView.isCrossLineState()) {
            //不处于十字线状态时才进行数据更新
            KLineSnapshot snapshot = mKLineView.getScreenEndNode();
            if (snapshot != null && snapshot.time != mChipTime) {
                mChipTime = snapshot.time;
                loadChipDistribution();
            }
        }
    }

    /**
     * Reloads the current tab and resets mChipTime, so the chip data follows the current time
     * instead of a K-line picked earlier.
     */
    public void refreshData() {
        refreshChartData();
        mChipTime = -1;
        loadChipDistribution();
    }

    /**
     * 保存配置文件
     */
    public void saveConfig() {
        mKLineConfig.saveIfChanged();
    }

    /**
     * Must be set before a shape is chosen or continuous drawing is toggled, because those
     * selector callbacks read the draw config from it.
     */
    public void setDrawToolsLayout(DrawToolsLayout drawToolsLayout) {
        this.drawToolsLayout = drawToolsLayout;
    }

    @Override
    public void setGreyType(int greyType) {
        if (this.mGreyType != greyType) {
            this.mGreyType = greyType;
            refreshData();
        }
        super.setGreyType(mGreyType);
    }

    public void setOnDrawStatusChangeListener(DrawStatusListener onDrawStatusChangeListener) {
        this.onDrawStatusChangeListener = onDrawStatusChangeListener;
    }

    public void setOnSelectShapeListener(ShapeSelectorLayout.OnSelectShapeListener onSelectShapeListener) {
        this.onSelectShapeListener = onSelectShapeListener;
    }

    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        super.setQuoteInfo(quoteInfo);
        initTickView();
        initChipDistribution();
        initGearView();
    }

    /**
     * Maps a saved chart index to the tab strip. Indices at or past getTabCount are minute
     * K-lines: for US options 7, 8, 10 and 12 map back to tabs 3 to 6, the reverse of the tab
     * listener, and any other value falls to 0; other stocks select tab -1. For US stocks index 0
     * is the gear tab (-2) and index k selects tab k-1, so 3 selects tab 2.
     */
    public void setTabIndex(int tabIndex, int gearIndex) {
        if (tabIndex >= getTabCount()) {
            if (mStock.isUSStockOpt()) {
                switch (tabIndex) {
                    case 7:
                        tabIndex = 3;
                        break;
                    case 8:
                        tabIndex = 4;
                        break;
                    case 10:
                        tabIndex = 5;
                        break;
                    case 12:
                        tabIndex = 6;
                        break;
                    default:
                        tabIndex = 0;
                        break;
                }
                mTabLayout.setCurrentTab(tabIndex);
            } else {
                //需要切换到每分钟
                mTabLayout.setCurrentTab(-1);
            }
        } else {
            if (tabIndex < 0) {
                tabIndex = 0;
            }
            if (StockTypeUtil.isUsStock(mStock)) {
                // 如果是美股，有2个分时
                if (tabIndex == 0) {
                    mTabLayout.setCurrentTab(-2);
                } else {
                    mTabLayout.setCurrentTab(tabIndex - 1);
                }
            } else {
                mTabLayout.setCurrentTab(tabIndex);
            }
        }
        // Index 0 on a US stock opens the gear time-sharing view with gearIndex. Everything else
        // goes through switchTab, where an index above 6 becomes a minute type.
        if (tabIndex == 0 && StockTypeUtil.isUsStock(mStock)) {
            //美股分时上面的逐购指标切换
            switchGearsTab(gearIndex);
        } else {
            switchTab(tabIndex);
        }
    }

    /**
     * Disabled while a shape is being drawn and enabled again on exit, so the chart cannot change
     * under an unfinished drawing.
     */
    public void setTabLayoutEnable(boolean enable) {
        mTsGearsTab.setEnabled(enable);
        mTabLayout.setEnabled(enable);
        mKlineMinTab.setEnabled(enable);
    }

    @Override
    protected void showKlineView(int type) {
        super.showKlineView(type);
        fillDataToKLineView(true);
        goneTickView();
        mTargetScroll.setVisibility(VISIBLE);
        if (!StockTypeUtil.isChipSupported(mQuoteInfo) || type != 7 || sIsChipClosed) {
            mChipDistributionLayout.setVisibility(View.GONE);
        } else {
            mChipDistributionLayout.setVisibility(View.VISIBLE);
            loadChipDistribution();
        }
    }

    @Override
    protected void showTimeView(int type) {
        super.showTimeView(type);
        mTargetScroll.setVisibility(View.GONE);
    }

    /**
     * Builds text-only buttons: the default radio circle is removed and the colour comes from the
     * selector state list, with 6 dp padding and 10 sp text.
     */
    private RadioButton createRadioButton(String tech) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setPadding(
                DensityUtils.dp2px(6.0F),
                DensityUtils.dp2px(6.0F),
                DensityUtils.dp2px(6.0F),
                DensityUtils.dp2px(6.0F)
        );
        radioButton.setTextColor(
                ResourceUtils.getColorStateList(getContext(), R.color.selector_radiobutton_text_color)
        );
        radioButton.setTextSize(10f);
        radioButton.setText(tech);
        radioButton.setButtonDrawable(null);
        return radioButton;
    }

    /**
     * 隐藏滑倒最右边
     */
    private void hideExitDrawTv() {
        // Slides the exit button 88 dp to the right over 200 ms and marks it GONE only when the
        // slide ends, so the motion stays visible.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mExitDrawTv, "translationX", new float[]{0, UIUtil.dip2px(88.0F)});
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mExitDrawTv.setVisibility(GONE);
            }
        });
        objectAnimator.start();
    }

    /**
     * Uses the checked adjustment position so the K-line data matches the adjust buttons.
     */
    private void fillDataToKLineView(boolean reset) {
        fillDataToKLineView(reset, mAdjust.getCurrentCheckedPosition());
    }

    /**
     * Without chip support the checkbox, divider and panel are all hidden. Otherwise the checkbox
     * mirrors the shared open state, and the panel is shown only when tab 2 is current and the
     * panel is open; in other cases this method leaves it as it is.
     */
    private void initChipDistribution() {
        if (!StockTypeUtil.isChipSupported(mQuoteInfo)) {
            mChipCb.setVisibility(View.GONE);
            mChioDivider.setVisibility(GONE);
            mChipDistributionLayout.setVisibility(View.GONE);
            return;
        }
        mChipCb.setVisibility(View.VISIBLE);
        mChioDivider.setVisibility(VISIBLE);
        // setChecked fires the checkbox listener when the state changes, and checking it also
        // switches to tab 2.
        mChipCb.setChecked(!sIsChipClosed);
        if (getCurrentTab() != 2) {
            return;
        }
        if (!sIsChipClosed) {
            mChipDistributionLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Restores the chart type, indicator and adjust position from saved config, then checks the
     * matching buttons, which initTechView must already have built.
     */
    private void initData() {
        mKLineConfig = ConfigProvider.getKlineConfig();

        if (mTimeSharingView != null) {
            mTimeSharingView.setStock(mStock);
            mTimeSharingView.setVolumeLabel(false);
            mTimeSharingView.setDrawEnable(true);
        }
        String type = mKLineConfig.getKlineType();

        mKLineView.setKLineChartType(type);
        // Options keep their own indicator. When none is saved, IV is chosen and saved as the
        // default.
        if (mStock != null && mStock.isUSStockOpt()) {
            //期权
            String tech = mKLineConfig.getUsOptionTechOrTech();
            if (tech == null) {
                mKLineConfig.setUsOptionTech("iv");
                mKLineConfig.saveIfChanged();
                tech = "iv";
            }
            mKLineView.setTechChartType(tech);
        } else {
            mKLineView.setTechChartType(mKLineConfig.getTechType());
        }
        mKLineView.setDrawEnable(true);
        mAdjust.setCheckedPos(ConfigProvider.getAdjustedConfig().getAdjustType());

        checkMainTechPos();
        checkSubTechPos();
    }

    private void initGearView() {
        // Runs only while no gear is chosen, as after attachStock resets it to -1. The label is
        // set only when the index falls within the popup labels, and the chart reloads if the gear
        // tab is current and the full-session flag is off.
        if (mGearsSelected < 0) {
            mGearsSelected = getGearPosition(-1);
            if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
                mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
            }
            if (mTabLayout.getCurrentTab() == -2 && !SettingsPrefs.getSettingsPrefs().getBoolean("key_chat_ts_full")) {
                refreshChartData();
            }
        }
        // The gear tab is highlighted exactly when the tab strip is on -2.
        mTsGearsTab.setSelected(mTabLayout.getCurrentTab() == -2);
    }

    private void initTickView() {
        // The order book shows only on tab 0 and only when its layout allows showing; tab 1 and
        // every K-line tab hide it together with its toggle.
        int currentIndex = getCurrentTab();
        if (!mFiveAndHandLayout.isShowingEnable() || currentIndex < 0 || currentIndex > 1) {
            goneTickView();
        } else {
            if (currentIndex == 0) {
                //分时图
                visibleTickView();
            } else {
                goneTickView();
            }
        }
    }

    private void initUsGearView() {
        // The gear tab exists only for US stocks. Resetting to -1 makes initGearView choose a gear
        // again for the new stock.
        mTsGearsTab.setVisibility(StockTypeUtil.isUsStock(mStock) ? View.VISIBLE : View.GONE);
        mGearsSelected = -1;
    }

    private void goneTickView(boolean isGone) {
        // With true the toggle and its label are hidden as well; with false the toggle stays and
        // shows the open icon so the panel can be reopened.
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.hideView();
        }
        if (isGone) {
            mTickCloseIv.setVisibility(GONE);
            findViewById(R.id.label_tick_close_iv).setVisibility(GONE);
        } else {
            mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
        }
    }

    /**
     * 刷新当前数据,只是刷新当前tab
     */
    private void refreshChartData() {
        // Reloads only the chart for getCurrentTab. 0 is the one-day time-sharing chart, loaded
        // through the gear's session when tab -2 is current and a gear position resolves; 1 is the
        // five-day chart; any other value clears and reloads the K-line and requests hold cost.
        int type = getCurrentTab();
        if (type == 0) {
            int currentTab = mTabLayout.getCurrentTab();
            if (currentTab == -2) {
                int position = getGearPosition(mGearsSelected);
                if (position >= 0) {
                    fillDataToTimeSharingView(1, getQuoteSession(mGearsSelected));
                }
            } else {
                fillDataToTimeSharingView(1, true);
            }
        } else if (type == 1) {
            fillDataToTimeSharingView(5);
        } else {
            mKLineView.clearData();
            requestHoldCost();
            fillDataToKLineView(true);
        }
    }

    //按十字线状态回调分时图和K线图数据
    private void setOnLineListener() {
        // Time-sharing taps go to TimeSharingViewHooks, a double tap closes the Activity, and a
        // selected cross point goes to mCrossCallBack with the shown day count.
        mTimeSharingView.setTimeSharingListener(new TimeSharingView.TimeSharingListener() {
            @Override
            public void onChartClick() {
                TimeSharingViewHooks.onRelease(this);
            }

            @Override
            public boolean onChartDoubleClick() {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                return true;
            }

            @Override
            public void onCrossNodeSelected(TimeSharingPoint point) {
                if (mCrossCallBack != null) {
                    mCrossCallBack.onTimeSharingCross(point, mTimeSharingView.getDays());
                }
            }
        });

        mKLineView.setOnKLineListener(new KLineView.OnKLineListener() {
            @Override
            public void onNodeWidthChanged(int oldZoom, int newZoom) {
                // More history is fetched only when the zoom really changed, the view needs more
                // data and more exists. The chip date then follows the last visible K-line.
                if (oldZoom != newZoom) {
                    if (mKLineView.isNeedMoreData() && mHasMore) {
                        fillDataToKLineView(false);
                    }
                }
                KLineSnapshot snapshot = mKLineView.getScreenEndNode();
                if (snapshot != null && snapshot.time != mChipTime) {
                    mChipTime = snapshot.time;
                    loadChipDistribution();
                }
            }

            // Tapping a zaldavex channel chart with kline type 7 asks a logged-out user to log in. A
            // non-pro user without signal rights gets the unlock page. Nothing happens if the
            // rights response has not arrived yet.
            @Override
            public void onChartClick() {
                if (mStock == null || !"zaldavex_channel".equals(mKLineView.getKLineChartType())
                        || mKLineView.getKLineType() != 7) {
                    return;
                }
                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(getContext());
                    return;
                }
                if (!SingleManager.getUserInfo().isProUser()) {
                    if (mSignalRightResponse == null || mSignalRightResponse.hasRight) {
                        return;
                    }
                    CommonWebViewActivity.start(getContext(), "",
                            HttpDomainPath.buildWebUrl("/webapp/diagnose/unlock.html?product_type=24&item_id=1"));
                }
            }

            @Override
            public boolean onChartDoubleClick() {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                return true;
            }

            @Override
            public void onKlineMove(int klineIndex, boolean isTimeShare) {
                //根据K线切换筹码数据
                if (!isTimeShare) {
                    // Time-sharing moves are ignored. Otherwise the chip date follows the node at
                    // klineIndex, and a load is attempted even when that node is missing.
                    KLineSnapshot snapshot = mKLineView.getNode(klineIndex);
                    if (snapshot != null) {
                        mChipTime = snapshot.time;
                    }
                    loadChipDistribution();
                }
            }

            @Override
            public void onKLineMove(int showState, int visibleSize, int totalSize, boolean isTimeShare) {
                //当K线拉到最左端时，其他视图加载更多
                if (mHasMore && visibleSize <= 50) {
                    fillDataToKLineView(false);
                }
            }

            @Override
            public void onSubTechClick(View view, Rect pRect) {
                KLineViewHelper.prepareView(this, view, pRect);
            }

            // Only the right half of the main indicator area opens the detail page. It also needs
            // the zaldavex channel on kline type 7 and a logged-in user who is either a pro user or
            // has signal rights.
            @Override
            public void onMainTechClick(View view, Rect pRect, int x, int y) {
                if (mStock == null
                        || mKLineView.getKLineType() != 7
                        || !"zaldavex_channel".equals(mKLineView.getKLineChartType())
                        || !SingleManager.getUserInfo().isLogin()
                        || !(SingleManager.getUserInfo().isProUser()
                        || (mSignalRightResponse != null && mSignalRightResponse.hasRight))) {
                    return;
                }
                if (x <= pRect.centerX()) {
                    return;
                }
                String chartUrl = String.format("/hqzx/smart/profit-channel.html#/detail/%s", mStock.getId());
                CommonWebViewActivity.start(getContext(), "", HttpDomainPath.buildWebUrl(chartUrl));
            }

            @Override
            public void onTechChange(String newTech) {
                // An indicator chosen on the chart itself is saved the same way as from the
                // sub-indicator buttons, and the matching button is then checked.
                if (!"iv".equalsIgnoreCase(newTech)) {
                    mKLineConfig.setUsOptionTech("");
                    mKLineConfig.setTechType(newTech);
                } else {
                    mKLineConfig.setUsOptionTech(newTech);
                }
                mKLineConfig.saveIfChanged();
                checkSubTechPos();

                // Scrolls the indicator list so the checked button is fully visible.
                // getLocalVisibleRect gives its visible part. With top 0 but a shorter visible
                // height the bottom is cut off, so the list scrolls down by the hidden part plus 2
                // dp; for example height 40 with 25 visible scrolls 15 px plus 2 dp.
                View rb = mRadioGroup3.getChildAt(mRadioGroup3.getCurrentCheckedPosition());
                if (rb == null) return;
                int height = rb.getMeasuredHeight();
                int scrollViewHeight = mTargetScroll.getHeight();
                Rect screenRect = new Rect();
                rb.getLocalVisibleRect(screenRect);
                if (screenRect.top == 0) {
                    if (height != screenRect.height()) {
                        mTargetScroll.smoothScrollBy(0, height - screenRect.height() + DensityUtils.dp2px(2.0F));
                    }
                } else {
                    // With a non-zero top, a fully visible height scrolls by height plus top minus
                    // the scroll view height plus 2 dp, and a partly visible one scrolls up by its
                    // hidden part plus 2 dp.
                    if (height == screenRect.height()) {
                        mTargetScroll.smoothScrollBy(0, height + screenRect.top - scrollViewHeight + DensityUtils.dp2px(2.0F));
                    } else {
                        mTargetScroll.smoothScrollBy(0, -(height - screenRect.height() + DensityUtils.dp2px(2.0F)));
                    }
                }
            }

            @Override
            public void onTimeShareDateChanged(List list, int dayOfMonth) {
                KLineViewHelper.updateList(this, list, dayOfMonth);
            }

            @Override
            public void onCrossLineChanged(int crossIndex, KLineSnapshot node) {
                // Reports the cross node and K-line type, then moves the chip date to the node.
                // Once the cross line is gone it falls back to the last visible K-line, loading
                // only when the time changed.
                if (mCrossCallBack != null) {
                    mCrossCallBack.onKLineCross(node, mKLineView.getKLineType());
                }

                if (node != null && mChipTime != node.time) {
                    mChipTime = node.time;
                    loadChipDistribution();
                }
                if (node == null) {
                    //如果十字完全消失,以最新的K线数据为准进行重新加载
                    KLineSnapshot snapshot = mKLineView.getScreenEndNode();
                    if (snapshot != null && mChipTime != snapshot.time) {
                        mChipTime = snapshot.time;
                        loadChipDistribution();
                    }
                }
            }
        });
    }

    private void setShapeSelectListener() {
        // Selector actions go to whichever chart reports itself as showing; when neither does,
        // nothing is drawn, deleted or exited.
        mDrawSelectorLayout.setOnSelectShapeListener(new ShapeSelectorLayout.OnSelectShapeListener() {
            @Override
            public void onContinueDraw(boolean isContinue) {
                // drawToolsLayout is read with no check, so it must already be set when this
                // fires.
                DrawConfig drawConfig = drawToolsLayout.getDrawConfig();
                drawConfig.setContinueDraw(isContinue);
                if (isTimeShareViewShowing()) {
                    mTimeSharingView.updateDrawConfig(drawConfig);
                } else if (isKLineViewShowing()) {
                    mKLineView.updateDrawConfig(drawConfig);
                }
            }

            @Override
            public void onDeleteAll() {
                if (mStock != null) {
                    //删除所有的线
                    if (isTimeShareViewShowing()) {
                        mTimeSharingView.deleteAll();
                    } else if (isKLineViewShowing()) {
                        mKLineView.deleteAll();
                    }
                }
            }

            @Override
            public void onExit() {
                // The outer listener hears about the exit first. Then the tabs are re-enabled, the
                // draw button returns and the showing chart leaves draw mode.
                if (onSelectShapeListener != null) {
                    onSelectShapeListener.onExit();
                }
                //设置其他控件可点击
                setTabLayoutEnable(true);
                mDrawIv.setVisibility(VISIBLE);
                findViewById(R.id.label_draw_iv).setVisibility(VISIBLE);
                if (isTimeShareViewShowing()) {
                    mTimeSharingView.exitDraw();
                } else if (isKLineViewShowing()) {
                    mKLineView.exitDraw();
                }
            }

            @Override
            public void onSelectShape(ShapeSelectorLayout.ShapeItem shape) {
                // After the outer listener is told, the chosen type and the toolbar config go to
                // the showing chart, and the tabs stay locked until onExit.
                if (onSelectShapeListener != null) {
                    onSelectShapeListener.onSelectShape(shape);
                }
                //绘制指定的图形
                if (isTimeShareViewShowing()) {
                    mTimeSharingView.updateDrawType(shape.getType(), drawToolsLayout.getDrawConfig());
                } else if (isKLineViewShowing()) {
                    mKLineView.updateDrawType(shape.getType(), drawToolsLayout.getDrawConfig());
                }
                //设置其他控件不可点击
                setTabLayoutEnable(false);
            }
        });
    }

    private void setTabChangedListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Turns a tab strip position into the saved chart type and the switchTab index. US
                // options save 7, 8, 10 and 12 for positions 3 to 6 but switch with the raw
                // position. Other US stocks shift both by one because the gear tab takes index 0,
                // so position 2 saves 3 and shows showKlineView(8).
                int type = position;
                int usType = position;
                if (mStock.isUSStockOpt()) {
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
                    }
                } else if (StockTypeUtil.isUsStock(mStock)) {
                    type ++;
                    usType = type;
                }
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
                switchTab(usType);
                // Clears any cross line reported to the host, since the new chart starts with
                // none.
                if (mCrossCallBack != null) {
                    mCrossCallBack.onTimeSharingCross(null, -1);
                    mCrossCallBack.onKLineCross(null, -1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setTargetChangedListener() {
        // Saves the new adjustment, clears the K-line view and attaches the stock to it again,
        // reloads from scratch, and resets the chip date; the chip reload still happens only on
        // tab 2.
        mAdjust.setOnCheckedChangeListener((v, index) -> {
            //复权设置
            ConfigProvider.getAdjustedConfig().setAdjustType(index);
            ConfigProvider.getAdjustedConfig().saveIfChanged();
            mKLineView.clear();
            mKLineView.setStock(mStock);
            fillDataToKLineView(true);
            mChipTime = -1;
            loadChipDistribution();
        });
        // The checked label is stored lower-cased, except the zaldavex channel, which is stored as
        // its key. Choosing the zaldavex channel also requests its signal history.
        mRadioGroup2.setOnCheckedChangeListener((radioGroup, checkPos) -> {
            // A negative position means no main indicator is checked, and it is stored as an empty
            // type.
            if (checkPos < 0) {
                mKLineView.setKLineChartType("");
                mKLineConfig.setKlineType("");
            } else {
                String type = ((CompoundButton) mRadioGroup2.getChildAt(checkPos)).getText().toString();
                // The localized label is turned back into its key, the reverse of
                // checkMainTechPos, so the saved value does not depend on the language.
                if (ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(type)) {
                    type = "zaldavex_channel";
                }
                mKLineView.setKLineChartType(type.toLowerCase());
                mKLineConfig.setKlineType(type.toLowerCase());
            }
            mKLineConfig.saveIfChanged();
            if ("zaldavex_channel".equals(mKLineView.getKLineChartType())) {
                requestHistorySignal();
            }
        });
        mRadioGroup3.setOnCheckedChangeListener((radioGroup, checkPos) -> {
            // IV is stored only in the option slot; any other sub indicator clears that slot and
            // becomes the tech type. A negative position clears all three values.
            if (checkPos < 0) {
                mKLineView.setTechChartType("");
                mKLineConfig.setTechType("");
                mKLineConfig.setUsOptionTech("");
            } else {
                String type = ((CompoundButton) mRadioGroup3.getChildAt(checkPos)).getText().toString();
                mKLineView.setTechChartType(type.toLowerCase());
                if (!"iv".equalsIgnoreCase(type)) {
                    mKLineConfig.setUsOptionTech("");
                    mKLineConfig.setTechType(type.toLowerCase());
                } else {
                    mKLineConfig.setUsOptionTech(type.toLowerCase());
                }
            }
            mKLineConfig.saveIfChanged();
        });

        mChipCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking opens the panel and forces tab index 2 so the day K-line behind it is
            // shown, and saves chart type 2. Unchecking only hides the panel and marks it closed
            // for every instance.
            if (isChecked) {
                sIsChipClosed = false;
                //打开筹码分布
                setTabIndex(2, -1);
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 2);
                mChipDistributionLayout.setVisibility(VISIBLE);
            } else {
                sIsChipClosed = true;
                mChipDistributionLayout.setVisibility(GONE);
            }
        });
        mChipDistributionLayout.setOnReloadListener(() -> {
            // The chip panel's retry shows its loading view before asking again;
            // loadChipDistribution may still return without a request when its conditions fail.
            mChipDistributionLayout.showLoadingView();
            loadChipDistribution();
        });
    }

    /**
     * 显示滑倒最左边
     */
    private void showExitDrawTv() {
        // Makes the exit button visible as the slide starts and moves it from 88 dp to the right
        // back to its place over 200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mExitDrawTv, "translationX", new float[]{UIUtil.dip2px(88.0F), 0});
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mExitDrawTv.setVisibility(VISIBLE);
            }
        });
        objectAnimator.start();
    }


    private void showGearsPopup(int checkedPosition, View anchor) {
        // The popup is created once and reused; each call only sets the checked row and shows it
        // under the anchor.
        if (mGearsPopupWindow == null) {
            mGearsPopupWindow = new UsGearPopupView(getContext());
            mGearsPopupWindow.setCallback((index, data) -> {
                if (mTabLayout.getCurrentTab() != -2) {
                    mTabLayout.setCurrentTab(-2);
                }
                // Choosing the gear that is already selected only moves the tab strip to -2.
                if (index == mGearsSelected) {
                    return;
                }
                // With a US quote permission below 2 the change is refused and a dialog offers the
                // upgrade page. Otherwise chart type 0 is saved, the full-session flag is set for
                // index 0, and the gear is shown.
                if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                    Tip.showConfirmDialog((Activity) getContext(),
                            ResourceUtils.getString(R.string.no_permission_title),
                            ResourceUtils.getString(R.string.quote_us_no_permission),
                            ResourceUtils.getString(R.string.upgrade_margin),
                            () -> {
                                CommonWebViewActivity.start(getContext(), "",
                                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=us");
                            }, ResourceUtils.getString(R.string.cancel), () -> {
                            }, false);
                } else {
                    SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 0);
                    SettingsPrefs.getSettingsPrefs().saveBoolean("key_chat_ts_full", index == 0);
                    switchGearsTab(index);
                }
            });
        }
        mGearsPopupWindow.setSelectedIndex(checkedPosition);
        mGearsPopupWindow.showAsDropDown(anchor);
    }

    private void switchGearsTab(int index) {
        // Shows the one-day time-sharing chart for the chosen gear's quote session. The gear label
        // is set only when its index is in range, and the session goes to the order book only when
        // that layout is enabled; the indicators and chip panel are hidden, and the tick panel
        // follows its preference.
        mTsGearsTab.setSelected(true);
        mKlineMinTab.setSelected(false);
        mGearsSelected = getGearPosition(index);
        if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
            mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
        }
        final int quoteSession = getQuoteSession(mGearsSelected);
        if (mFiveAndHandLayout != null && mFiveAndHandLayout.isShowingEnable()) {
            mFiveAndHandLayout.setQuoteSession(quoteSession);
        }
        showTimeView(1, quoteSession, true);
        mTargetScroll.setVisibility(View.GONE);
        mChipDistributionLayout.setVisibility(View.GONE);
        visibleTickView();
    }

    private void switchMiniTab(int type) {
        // Minute types 7 to 12 map to K-line types 1 to 6, and mMinSelected holds the type minus
        // 7; for example type 10 stores 3 and shows type 4. Any other type only updates the tab
        // state and label.
        mKlineMinTab.setSelected(true);
        mTsGearsTab.setSelected(false);
        mMinSelected = type - 7;
        mKlineMinTab.setText((CharSequence) mMinPopupWindow.getItemPosition(mMinSelected));
        switch (type) {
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
        }
    }

    private void switchTab(int n) {
        // Options use their own table. Otherwise 0 and 1 are the one-day and five-day time-sharing
        // charts, 2 to 6 are K-line types 7, 8, 9, 10 and 12, and any other value is treated as a
        // minute type.
        if (mStock != null && mStock.isUSStockOpt()) {
            switchUsOptionTab(n);
            return;
        }
        mKlineMinTab.setSelected(false);
        mTsGearsTab.setSelected(false);
        switch (n) {
            case 0:
                showTimeView(1);

                visibleTickView();
                mChipDistributionLayout.setVisibility(View.GONE);
                break;
            case 1:
                showTimeView(5);
                goneTickView();
                mChipDistributionLayout.setVisibility(View.GONE);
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
                switchMiniTab(n);
                break;
        }
    }


    private void switchUsOptionTab(int n) {
        // Option tabs: 0 and 1 work as for stocks, 2 is K-line type 7, and 3 to 6 are K-line types
        // 1, 2, 4 and 6; any other index changes nothing.
        switch (n) {
            case 0:
                showTimeView(1);

                visibleTickView();
                break;
            case 1:
                showTimeView(5);
                goneTickView();
                break;
            case 2:
                showKlineView(7);
                break;
            case 3:
                showKlineView(1);
                break;
            case 4:
                showKlineView(2);
                break;
            case 5:
                showKlineView(4);
                break;
            case 6:
                showKlineView(6);
                break;
        }
    }

    private void visibleTickView() {
        // The toggle and its label are always shown, and the order book only when "key_show_tick"
        // is on, so the user's choice carries across tab switches.
        if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
            //显示
            mFiveAndHandLayout.showView();
            mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
        } else {
            //隐藏
            mFiveAndHandLayout.hideView();
            mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
        }
        mTickCloseIv.setVisibility(VISIBLE);
        findViewById(R.id.label_tick_close_iv).setVisibility(VISIBLE);
    }
}
