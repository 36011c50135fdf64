/*
 * Landscape chart panel for one instrument that switches between a one-day or five-day
 * time-sharing chart, K-line charts of several periods, a mini-period tab and, for instruments
 * that support all sessions, a session-gear tab. Tab taps, restored settings and the two popups
 * all end in switchTab, switchMiniTab or switchGearsTab. Those call the inherited showTimeView or
 * showKlineView and then adjust the tick panel, the indicator scroll and the chip-distribution
 * panel. The value saved under "key_chart_type" is one index: 0 to 6 for the main tabs, with 0
 * also standing for the session gear, and 7 to 11 for mini periods; onTabSelect and setTabIndex
 * translate between it and tab positions. Chip distribution loads only on the day K-line, for the
 * time kept in mChipTime, which K-line gestures move. Drawing-tool callbacks go to whichever chart
 * is showing and need setDrawToolsLayout to have been called first.
 */
package com.fentalor.stock.cryptos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;
import com.fentalor.stock.module.quote.stockquote.views.UsGearPopupView;
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.fentalor.stock.module.quote.stockquote.views.MinutePopup;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.state.StateLayout;
import com.zaldavex.draw.DrawConfig;
import com.zaldavex.draw.DrawMode;
import com.zaldavex.draw.shape.Shape;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.Arrays;
import java.util.List;

import app.kline.AppConfig;
import app.kline.ConfigProvider;
import avgline.AvgLineSettings;

public class ChartsLandLayout extends ChartsLayout implements KLineView.IKlineChatListener, DrawToolsLayout.ToolsSelectListener {
    /**
     * Static, so every instance shares it and it outlives a single layout; true keeps the chip
     * panel hidden. Only the chip checkbox writes it; initChipDistribution, showKlineView and
     * loadChipDistribution read it.
     */
    public static boolean sIsChipClosed = true;
    /**
     * 复权复选框
     */
    private MyRadioGroup mAdjust;
    private DrawToolsLayout drawToolsLayout;

    private TextView mExitDrawTv;
    private ImageView mDrawIv;
    private ShapeSelectorLayout mDrawSelectorLayout;

    private KLineView.OnDrawStatusChangeListener onDrawStatusChangeListener;
    private CheckBox mChipCb;
    private View mChioDivider;
    protected ChipDistributionLayout mChipDistributionLayout;
    protected Group mklineMiniGroup;
    /**
     * -1 means no K-line node has been chosen yet, and loadChipDistribution then uses the current
     * time. Gesture callbacks compare it with node.mTime so that the same node does not load
     * twice.
     */
    protected long mChipTime = -1;
    private OnSelectShapeListener onSelectShapeListener;
    //全时段档位名称
    private List<String> mGearsPopupData;
    /**
     * Shown for K-line charts and hidden for time-sharing views. onTechChange scrolls it so the
     * checked sub-indicator button stays in view.
     */
    ScrollView mTargetScroll;

    public ChartsLandLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartsLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChartsLandLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
    }


    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        // Setting a ViewStub to VISIBLE inflates it, which runs the inflate listener from init and
        // fills mFiveAndHandLayout. This has to happen before initTickView below, which calls
        // isShowingEnable on that layout.
        if (mFiveAndHandLayout == null) {
            if (mStubTickDeal != null) {
                mStubTickDeal.setVisibility(VISIBLE);
            }
        }
        super.setQuoteInfo(quoteInfo);
        // Runs after super.setQuoteInfo so that mQuoteInfo is set for the chip check and the
        // current tab is known for the tick and gear views.
        initTickView();
        initChipDistribution();
        initGearView();
    }

    private void initChipDistribution() {

        // Without chip data for the quote, the checkbox, its divider and the panel are all hidden
        // whatever the tab.
        boolean hasChipDistribution = QuoteExtKt.getHasChipDistribution(mQuoteInfo);
        if (!hasChipDistribution) {
            mChipCb.setVisibility(GONE);
            mChioDivider.setVisibility(GONE);
            mChipDistributionLayout.setVisibility(GONE);
            return;
        }
        // Tab 2 is the day K-line (switchTab shows K-line type 7 for it). The checkbox mirrors
        // sIsChipClosed, and the panel opens only when the shared flag says it was left open.
        if (getCurrentTab() == 2) {
            mChipCb.setChecked(!sIsChipClosed);
            mChipCb.setVisibility(VISIBLE);
            mChioDivider.setVisibility(VISIBLE);
            if (!sIsChipClosed) {
                mChipDistributionLayout.setVisibility(VISIBLE);
            }
        }
    }

    protected int getLayoutId() {
        return R.layout.layout_land_charts_cryptos;
    }

    @Override
    protected void init(Context context) {
        // Inflates the landscape layout into this view; every findViewById below depends on it.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mklineMiniGroup = (Group) findViewById(R.id.kline_mini_group);
        mChipDistributionLayout = (ChipDistributionLayout) findViewById(R.id.layout_chip_distribution);
        mTabLayout = (ChartTabLayout) findViewById(R.id.chats_tab);
        mTabLayout.setLandScreen(true);
        // Leaves 100 dp at the end of the tab strip; the mini-period and gear tabs sit next to it.
        mTabLayout.setMarginEnd(DensityUtils.dp2px(100));
        mTabLayout.setTabData(getTabEntity());
        mTabLayout.setIndicatorColors(ResourceUtils.getColor(R.color.stock_buy_start), ResourceUtils.getColor(R.color.stock_buy_end));
        mTargetScroll = findViewById(R.id.target_scroll);
        // The K-line view is created in code, not found in the layout, and is set up here before
        // any stock is attached.
        mKLineView = new KLineView(context);
        mKLineView.setTechChartChangeEnable(true);
        mKLineView.setAutoHideCrossLine(true);
        mKLineView.setHardwareAccelerationEnabled(false);
        mKLineView.setTechChartPopEnable(false);
        mKLineView.setTextHeight(KLineDrawUtils.dip2px(18));
        // 设置顶部标注距离顶边的距离
        mKLineView.setTopLabelMargin(KLineDrawUtils.dip2px(12));
        mKLineView.setKlineChatListener(this);
        mStateLayout = (StateLayout) findViewById(R.id.state_layout);
        mStateLayout.setEmptySrc(R.drawable.ic_nodata);
        // Reload repeats the switch to the strip's current tab, which runs the show and fill path
        // for that tab again.
        mStateLayout.setOnReloadListener(() -> {
            switchTab(mTabLayout.getCurrentTab());
        });
        mChartViewContainer = (FrameLayout) findViewById(R.id.chart_view_container);
        mTimeSharingView = findViewById(R.id.time_sharing_view);
        mTimeSharingView.setAutoHideCrossLine( true);
        mTimeSharingView.setHardwareAccelerationEnabled(false);
        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());

        mStubTickDeal = findViewById(R.id.buysell_trade_view);
        // Runs once, when setQuoteInfo makes the stub visible. It hands over the current mStock,
        // so attachStock should have run before then.
        mStubTickDeal.setOnInflateListener((stub, inflated) -> {
            mFiveAndHandLayout = (BaseStallAndTickLayout) inflated;
            mFiveAndHandLayout.attachStock(mStock);
        });
        mTickCloseIv = findViewById(R.id.tick_close_iv);
        if (mTickCloseIv != null) {
            //判断是否有缓存值
            if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
                // The icon reflects the saved "key_show_tick" flag, which defaults to true (panel
                // shown, close icon).
                mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
            } else {
                mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
            }
            // Toggles and saves the flag. goneTickView(false) hides the panel but keeps this icon
            // visible so the panel can be reopened from it.
            mTickCloseIv.setOnClickListener(v -> {
                if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
                    SharedPrefsUtils.getTools().saveBoolean("key_show_tick", false);
                    goneTickView(false);
                    mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
                } else {
                    SharedPrefsUtils.getTools().saveBoolean("key_show_tick", true);
                    mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
                    visibleTickView();
                }
            });
        }

        // 横屏特有的views

        mChartViewContainer = findViewById(R.id.chart_view_container);
        mAdjust = (MyRadioGroup) findViewById(R.id.rg_adjust);
        mChipCb = findViewById(R.id.t_chip);
        mChioDivider = findViewById(R.id.chip_divider);
        mAdjust.setRadioBoxEnable(false);
        mRadioGroup2 = (MyRadioGroup) findViewById(R.id.rg2);
        mRadioGroup2.setRadioBoxEnable(true);
        mRadioGroup3 = (MyRadioGroup) findViewById(R.id.rg3);
        mRadioGroup3.setRadioBoxEnable(true);

        mTabContainer = findViewById(R.id.container_tab);
        mDrawIv = findViewById(R.id.draw_iv);
        mDrawSelectorLayout = findViewById(R.id.shape_selector_layout);
        mExitDrawTv = findViewById(R.id.exit_draw_tv);
        if (mDrawIv != null) {
            mDrawIv.setOnClickListener(
                    v -> showShapeSelectList()
            );
        }

        if (mExitDrawTv != null) {
            mExitDrawTv.setOnClickListener(v -> {
                mDrawSelectorLayout.hide();
                hideExitDrawTv();
            });
        }

        // Listeners are wired only after every view above has been found, because they capture
        // those fields.
        setShapeSelectListener();
        setTabChangedListener();
        setOnLineListener();
        setTargetChangedListener();
        //K线迷你图tab
        mKlineMinTab = findViewById(R.id.kline_mini_tv);
        mKlineMinTab.setOnClickListener(v -> {
            //切换切换tab，需要判断当前tab类型
            if (mMinSelected != -1 && !mKlineMinTab.isSelected()) {
                // -1 leaves no main tab current, the state this class uses for the mini-period
                // tab; -2 is used for the session gear.
                mTabLayout.setCurrentTab(-1);
                //同时需要修改存储的值，下次刷新或者重新打开可以默认选中
                int index = mMinSelected + 7;
                // Mini periods are stored 7 above their popup position. For example, mMinSelected
                // 2 saves 9, and switchMiniTab(9) shows K-line type 4.
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", index);
                switchMiniTab(index);
            } else {
                //展示分钟弹窗
                mMinPopupWindow.setSelectedIndex(mMinSelected);
                // Tapping the mini tab while it is selected, or before any period was chosen
                // (mMinSelected -1), opens the period list instead of switching.
                mMinPopupWindow.showAsDropDown(mKlineMinTab);
            }
        });
        mMinPopupWindow = new MinutePopup(getContext(), true);
        // Any pick first clears the main tab. Re-picking the current period then stops; a new one
        // is saved as position + 7 and shown.
        mMinPopupWindow.setCallback((position, data) -> {

            if (mTabLayout.getCurrentTab() != -1) {
                mTabLayout.setCurrentTab(-1);
            }
            if (position == mMinSelected) {
                //选中的是当前，无需处理
                return;
            }
            int index = position + 7;
            SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", index);
            switchMiniTab(index);
        });
        // Gear labels come from a string array; a gear index is used for a label only when it
        // falls inside this list.
        mGearsPopupData = Arrays.asList(getResources().getStringArray(R.array.ts_gears_array));
        //美股全时段档位
        mTsGearsTab = findViewById(R.id.us_gear_tv);
        if (mTsGearsTab != null) {
            // Same two-step behaviour as the mini tab: switch back to the remembered gear if the
            // tab is not selected, otherwise open the gear popup. Chart type 0 is saved because
            // the gear replaces main slot 0.
            mTsGearsTab.setOnClickListener((v) -> {
                //切换切换tab，需要判断当前tab类型
                if (mGearsSelected != -1 && !mTsGearsTab.isSelected()) {
                    mTabLayout.setCurrentTab(-2);
                    //同时需要修改存储的值，下次刷新或者重新打开可以默认选中
                    int index = mGearsSelected;
                    SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 0);
                    switchGearsTab(index);
                } else {
                    //展示档位弹窗
                    showGearsPopup(mGearsSelected, mTsGearsTab);
                }

            });
        }

        ChipDistributionView distributionView = mChipDistributionLayout.findViewById(R.id.chip_distribution);
        // A double tap on the chip chart closes the hosting activity, the same as a double tap on
        // either chart.
        distributionView.setDoubleClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        // Each overlay flag defaults to on when never saved; the K-line and time-sharing views get
        // the same values, and only the K-line view gets the shape type.
        boolean isShowPriceLine = AppConfig.getPrefs().getBoolean("key_kline_price_line_open", true);
        boolean isShowCostLine = AppConfig.getPrefs().getBoolean("key_kline_cost_line_open", true);
        boolean isShowCompanyAct = AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        boolean isShowOrderTrade = AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", true);
        int shapeType = AppConfig.getPrefs().getInteger("key_shape_type", 0);
        mKLineView.setShowPriceLine(isShowPriceLine);
        mKLineView.setShowCostLine(isShowCostLine);
        mKLineView.setShowOrderTrade(isShowOrderTrade);
        mKLineView.setShowCompanyAct(isShowCompanyAct);
        mKLineView.setKLineShape(shapeType);
        // Forwards drawing state to the outside listener. It resets the shape selector once a
        // shape is finished or the mode is Locked, so the next tap does not keep the old tool.
        mKLineView.setOnDrawStatusChangeListener(new KLineView.OnDrawStatusChangeListener() {
            @Override
            public void onDrawStatusChange(DrawMode mode, @Nullable Shape curDrawShape) {
                if (onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.onDrawStatusChange(mode, curDrawShape);
                }
                if ((curDrawShape != null && curDrawShape.isDrawDone()) ||
                        mode instanceof DrawMode.Locked) {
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
        // Same forwarding as for the K-line view, so drawing behaves the same on both charts.
        mTimeSharingView.setOnDrawStatusChangeListener(new KLineView.OnDrawStatusChangeListener() {
            @Override
            public void onDrawStatusChange(DrawMode mode, @Nullable Shape curDrawShape) {
                if (onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.onDrawStatusChange(mode, curDrawShape);
                }
                if ((curDrawShape != null && curDrawShape.isDrawDone()) ||
                        mode instanceof DrawMode.Locked) {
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

        mTimeSharingView.setShowPriceLine(isShowPriceLine);
        mTimeSharingView.setShowCostLine(isShowCostLine);
        mTimeSharingView.setShowOrderTrade(isShowOrderTrade);
        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());

    }

    @Override
    public void attachStock(Stock stock) {
        // Rebuilds the indicator buttons for the new stock, restores saved chart settings and
        // resets the gear selection to -1 so initGearView resolves it again on the next
        // setQuoteInfo.
        super.attachStock(stock);
        initTechView();
        initData();
        initUsGearView();
        if (stock != null) {
            // The K-line mini group is hidden for US stock options, whose mini periods are regular
            // tabs (see onTabSelect).
            mklineMiniGroup.setVisibility(stock.isUSStockOpt() ? GONE : VISIBLE);
        }
    }

    private void initTickView() {
        int tabIndex = getCurrentTab();
        // The tick panel is kept only on the one-day tab (0), and only for stocks that are neither
        // crypto coins nor FX; every other case hides it along with its close icon.
        if (mFiveAndHandLayout.isShowingEnable() && (tabIndex >= 0 && tabIndex <= 1) && !mStock.isCryptosCoin() && !mStock.isFXStock()) {
            if (tabIndex == 0) {
                visibleTickView();
            } else {
                goneTickView();
            }
        } else {
            goneTickView();
        }
    }

    /**
     * Hides the panel and also the close icon, unlike the toggle in init, which keeps the icon.
     */
    protected void goneTickView() {
        goneTickView(true);
    }

    protected void visibleTickView() {
        // Does nothing until the stub has inflated the panel, or for crypto and FX stocks.
        // Otherwise the saved flag decides shown or hidden, and the close icon is always made
        // visible so the user can toggle.
        if (mFiveAndHandLayout != null && mFiveAndHandLayout.isShowingEnable() && !mStock.isCryptosCoin() && !mStock.isFXStock()) {
            if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
                mFiveAndHandLayout.showView();
            } else {
                mFiveAndHandLayout.hideView();
            }

            if (mTickCloseIv != null) {
                mTickCloseIv.setVisibility(VISIBLE);
            }
        }
    }

    protected void goneTickView(boolean isCloseVisible) {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.hideView();
        }

        if (isCloseVisible && mTickCloseIv != null) {
            mTickCloseIv.setVisibility(GONE);
        }
    }

    /**
     * Restores the saved K-line main and sub indicators and the adjustment type, then checks the
     * matching radio buttons. It must follow initTechView, which creates those buttons.
     */
    private void initData() {
        mKLineConfig = ConfigProvider.getKlineConfig();
        if (mTimeSharingView != null) {
            mTimeSharingView.setStock(mStock);
            mTimeSharingView.setVolumeLabel(false);
            mTimeSharingView.setDrawEnable(true);

        }

        String label = mKLineConfig.getKlineType();
        mKLineView.setKLineChartType(label);

        mKLineView.setTechChartType(mKLineConfig.getTechType());
        mKLineView.setDrawEnable(true);

        mAdjust.setCheckedPos(ConfigProvider.getAdjustedConfig().getAdjustType());
        checkMainTechPos();
        checkSubTechPos();
    }

    /**
     * Shows the gear tab only when the stock supports all sessions, and marks the gear as
     * unresolved so initGearView picks it up.
     */
    private void initUsGearView() {
        if (mTsGearsTab != null) {
            mTsGearsTab.setVisibility(QuoteExtKt.getSupportAllSession(mStock) ? VISIBLE : GONE);
            mGearsSelected = -1;
        }
    }

    /**
     * With the gear unresolved, getGearPosition(-1) supplies a position and its label is shown. If
     * the gear view is current and the saved state is not full session, the chart data is
     * refetched, presumably for the resolved session; the tab is then selected only when the strip
     * is at -2.
     */
    private void initGearView() {
        if (mTsGearsTab == null) {
            return;
        }
        if (mGearsSelected < 0) {
            mGearsSelected = getGearPosition(-1);
            if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
                mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
            }
            if (mTabLayout.getCurrentTab() == -2
                    && !SettingsPrefs.getSettingsPrefs().getBoolean("key_chat_ts_full")) {
                refreshChartData();
            }
        }
        mTsGearsTab.setSelected(mTabLayout.getCurrentTab() == -2);
    }


    /**
     * Buttons show the localized label for the channel indicator, while the view holds the key, so
     * the key is mapped to that label before a case-insensitive match. With no match the checked
     * button is left as it was.
     */
    @Override
    protected void checkMainTechPos() {
        int index = -1;
        String name = mKLineView.getKLineChartType();
        if ("zaldavex_channel".equals(name)) {
            name = ResourceUtils.getString(R.string.zaldavex_channel);
        }
        for (int k = 0; k < mRadioGroup2.getChildCount(); k++) {
            if (name.equalsIgnoreCase(((CompoundButton) mRadioGroup2.getChildAt(k)).getText().toString())) {
                index = k;
                break;
            }
        }
        if (index != -1) {
            mRadioGroup2.setCheckedPos(index);
        }
    }

    /**
     * Matches the sub-indicator type against button labels, ignoring case because labels are
     * upper-cased and stored types are lower-cased.
     */
    @Override
    protected void checkSubTechPos() {
        int index = -1;
        for (int k = 0; k < mRadioGroup3.getChildCount(); k++) {
            CompoundButton button = (CompoundButton) mRadioGroup3.getChildAt(k);
            if (mKLineView.getTechChartType().equalsIgnoreCase(button.getText().toString())) {
                index = k;
                break;
            }
        }
        if (index != -1) {
            mRadioGroup3.setCheckedPos(index);
        }
    }

    @Override
    protected void initTechView() {
        // Buttons are rebuilt from the tech config on every attachStock, so listeners using
        // checkedId as a child index depend on this order.
        mRadioGroup2.removeAllViewsInLayout();
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        List<String> list = ConfigProvider.getKlineTechConfig().getMainTechNames();
        for (String mainChartType : list) {
            // The channel indicator button is left out when the quote does not support it, which
            // shifts the indexes of later buttons.
            if (
                    !QuoteUtil.isZaldavexChannelSupported(mQuoteInfo) &&
                            ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(mainChartType)
            ) {
                continue;
            }
            RadioButton rb = createRadioButton(mainChartType.toUpperCase());
            mRadioGroup2.addView(rb, param);
        }


        mRadioGroup3.removeAllViewsInLayout();
        List<String> list2 = ConfigProvider.getKlineTechConfig().getSubTechNames();
        for (String type : list2) {
            RadioButton rb = createRadioButton(type.toUpperCase());
            mRadioGroup3.addView(rb, param);
        }
    }

    /**
     * Text-only radio button (the button drawable is removed) with 6 dp padding on every side and
     * 10 sp text; the colour selector marks the checked state.
     */
    private RadioButton createRadioButton(String text) {
        RadioButton rb = new RadioButton(getContext());
        rb.setGravity(Gravity.CENTER);
        rb.setPadding(DensityUtils.dp2px(6), DensityUtils.dp2px(6), DensityUtils.dp2px(6), DensityUtils.dp2px(6));
        rb.setTextColor(ResourceUtils.getColorStateList(getContext(), R.color.selector_radiobutton_text_color));
        rb.setTextSize(10);
        rb.setText(text);
        rb.setButtonDrawable(null);
        return rb;
    }

    private void setTargetChangedListener() {
        // A new adjustment type is saved, the K-line is cleared and reloaded, and mChipTime goes
        // back to -1 so the chip reload uses the current time instead of a node from the old
        // series.
        mAdjust.setOnCheckedChangeListener((group, checkedId) -> {
            ConfigProvider.getAdjustedConfig().setAdjustType(checkedId);
            ConfigProvider.getAdjustedConfig().saveIfChanged();
            mKLineView.clear();
            mKLineView.setStock(mStock);
            mChipTime = -1;
            fillDataToKLineView(true);
            loadChipDistribution();
        });
        mRadioGroup2.setOnCheckedChangeListener((group, checkedId) -> {
            // A negative id means nothing is checked, and an empty type is saved.
            if (checkedId < 0) {
                mKLineView.setKLineChartType("");
                mKLineConfig.setKlineType("");
            } else {
                // checkedId is used as a child index; the saved type is the lowercased label text,
                // or the key of the channel indicator.
                String currentTech = ((CompoundButton) mRadioGroup2.getChildAt(checkedId)).getText().toString();
                // Turns the localized channel label back into its key, so the saved type does not
                // depend on the display language.
                if (ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(currentTech)) {
                    currentTech = "zaldavex_channel";
                }
                mKLineView.setKLineChartType(currentTech.toLowerCase());
                mKLineConfig.setKlineType(currentTech.toLowerCase());
            }
            mKLineConfig.saveIfChanged();

            // Selecting the channel indicator also triggers requestHistorySignal.
            if ("zaldavex_channel".equals(mKLineView.getKLineChartType())) {
                requestHistorySignal();
            }
        });

        mRadioGroup3.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId < 0) {
                mKLineView.setTechChartType("");
                mKLineConfig.setTechType("");
            } else {
                String currentTech = ((CompoundButton) mRadioGroup3.getChildAt(checkedId)).getText().toString();
                mKLineView.setTechChartType(currentTech.toLowerCase());
                mKLineConfig.setTechType(currentTech.toLowerCase());
            }

            mKLineConfig.saveIfChanged();
        });

        mChipCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking the box forces the day K-line (setTabIndex(2, -1)) and saves chart type 2,
            // because chips show only on that chart; unchecking only hides the panel and keeps the
            // tab.
            if (isChecked) {
                sIsChipClosed = false;
                setTabIndex(2, -1);
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 2);
                mChipDistributionLayout.setVisibility(VISIBLE);
            } else {
                sIsChipClosed = true;
                mChipDistributionLayout.setVisibility(GONE);
            }
        });

        // A reload shows the loading state and repeats the request; loadChipDistribution may still
        // return early if its conditions no longer hold.
        mChipDistributionLayout.setOnReloadListener(() -> {
            mChipDistributionLayout.showLoadingView();
            loadChipDistribution();
        });
    }

    private void setOnLineListener() {
        mTimeSharingView.setTimeSharingListener(new TimeSharingView.OnTimeSharingListener() {
            @Override
            public void onChartClick() {
                TimeSharingListenerHelper.resetListener(this);
            }

            @Override
            public boolean onChartDoubleClick() {
                // A double tap on the time-sharing chart closes the activity when the context is
                // one; it returns true in either case.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                return true;
            }

            @Override
            public void onCrossLineChange(TimeSharingNode curNode) {
                /**
                 * 当图形十字线移动时回调
                 */
                if (mCrossCallBack != null) {
                    // The cross-line node travels outward with the number of days shown, for
                    // example 5 on the five-day tab.
                    mCrossCallBack.onCrossTimeMoved(curNode, mTimeSharingView.getDays());
                }
            }

        });

        mKLineView.setOnKLineListener(new KLineView.OnKLineListener() {
            @Override
            public void onChartClick() {
                if (mStock == null) {
                    return;
                }
                // Only the channel indicator on the day K-line (type 7) reacts to a tap.
                // Logged-out users go to login, and non-pro users without signal rights go to the
                // unlock web page.
                if ("zaldavex_channel".equals(
                        mKLineView.getKLineChartType()) && mKLineView.getKLineType() == 7) {
                    if (!SingleManager.getUserInfo().isLogin()) {
                        LoginActivity.start(getContext());
                        return;
                    }
                    if (!SingleManager.getUserInfo().isProUser() && mSignalRightResponse != null && !mSignalRightResponse.hasRight) {
                        //跳转到解锁页面
                        String url = HttpDomainPath.buildWebUrl("/webapp/diagnose/unlock.html?product_type=24&item_id=1");
                        CommonWebViewActivity.start(getContext(), "", url);
                    }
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
            public void onCrossLineChange(int position, KLineNode curNode) {
                // The cross-line node goes outward with the K-line type, and the chip panel
                // follows the node under the cross line.
                if (mCrossCallBack != null) {
                    mCrossCallBack.onCrossKlineMoved(curNode, mKLineView.getKLineType());
                }
                // 筹码十字线
                if (curNode != null && mChipTime != curNode.mTime) {
                    // The chip reload runs only when the node time changes, so moving within one
                    // bar does not repeat requests.
                    mChipTime = curNode.mTime;
                    loadChipDistribution();
                }

                // 没有十字线节点时，取屏幕末端的节点
                if (curNode == null) {
                    // Once the cross line disappears, the chip panel falls back to the last node
                    // visible on screen.
                    curNode = mKLineView.getScreenEndNode();
                    if (curNode != null && mChipTime != curNode.mTime) {
                        mChipTime = curNode.mTime;
                        loadChipDistribution();
                    }
                }
            }

            @Override
            public void onKLineMove(int newStartEndIndex, int newStartEndNodeCount, int type, boolean leftToRight) {
                // More history is requested while the view still reports more data and 50 or fewer
                // nodes remain beyond the visible range.
                if (mHasMore && newStartEndNodeCount <= 50) {
                    fillDataToKLineView(false);
                }
            }

            @Override
            public void onKLineZoom(float oldZoom, float newZoom) {
                //缩放时加载更多
                if (oldZoom != newZoom && mKLineView.isNeedMoreData() && mHasMore) {
                    // More history is loaded when the zoom really changed and the view asks for
                    // more data.
                    fillDataToKLineView(false);
                }

                // After a zoom the visible end node can change, so the chips are synced to it.
                KLineNode node = mKLineView.getScreenEndNode();
                if (node != null && mChipTime != node.mTime) {
                    mChipTime = node.mTime;
                    loadChipDistribution();
                }
            }

            @Override
            public void onKlineMove(int position, boolean moving) {
                // Acts only when movement stops. If no node exists at the position, the previous
                // mChipTime is kept but the chip reload is still requested.
                if (!moving) {
                    KLineNode node = mKLineView.getNode(position);
                    if (node != null) {
                        mChipTime = node.mTime;
                    }
                    loadChipDistribution();
                }
            }

            @Override
            public void onTechChange(String indexName) {
                /**
                 * 当副图指标切换时，回调该方法
                 */
                mKLineConfig.setTechType(indexName);
                // Saves the indicator picked on the chart itself and checks the matching button
                // before scrolling it into view.
                mKLineConfig.saveIfChanged();
                checkSubTechPos();
                View view = mRadioGroup3.getChildAt(mRadioGroup3.getCurrentCheckedPosition());
                if (view == null) return;
                // Compares the button's full height with its visible part from getLocalVisibleRect
                // to choose a scroll direction and amount, with 2 dp extra.
                int targetHeight = view.getMeasuredHeight();
                //滚动布局高度
                int scrollHeight = mTargetScroll.getHeight();
                Rect rect = new Rect();
                view.getLocalVisibleRect(rect);
                //条目顶部可见
                if (rect.top == 0) {
                    // Top edge visible but bottom clipped: scroll down by the hidden part. For
                    // example, 40 px tall with 25 px visible scrolls by 15 px plus 2 dp.
                    if (targetHeight != rect.height()) {
                        mTargetScroll.smoothScrollBy(0, targetHeight - rect.height() + DensityUtils.dp2px(2));
                    }
                } else {
                    // Full height reported with a non-zero top scrolls by height + top - scroll
                    // height; any other clipped case scrolls up by the hidden part plus 2 dp.
                    if (targetHeight == rect.height()) {
                        mTargetScroll.smoothScrollBy(0, (targetHeight + rect.top - scrollHeight + DensityUtils.dp2px(2)));
                    } else {
                        mTargetScroll.smoothScrollBy(0, -(targetHeight - rect.height() + DensityUtils.dp2px(2)));
                    }
                }
            }

            @Override
            public void onMainTechClick(View view, Rect rect, int x, int y) {
                if (mStock == null) {
                    return;
                }
                // Only on the day K-line with the channel indicator, for logged-in users. Non-pro
                // users also need signal rights, and only a tap right of the area's centre opens
                // the detail page for this stock id.
                if (mKLineView.getKLineType() == 7 &&
                        "zaldavex_channel".equals(
                                mKLineView.getKLineChartType())) {
                    if (SingleManager.getUserInfo().isLogin()) {
                        if (!SingleManager.getUserInfo().isProUser()) {
                            if (mSignalRightResponse == null || !mSignalRightResponse.hasRight) {
                                return;
                            }
                        }
                        if (x > rect.centerX()) {
                            String path = String.format("/hqzx/smart/profit-channel.html#/detail/%s",
                                    mStock.getId());
                            String url = HttpDomainPath.buildWebUrl(path);
                            CommonWebViewActivity.start(getContext(), "", url);
                        }
                    }
                }
            }

            @Override
            public void onSubTechClick(View view, Rect rect) {
                // Sub-chart taps and time-share date changes are passed on through
                // KLineListenerNotifier.
                KLineListenerNotifier.notifyKLineTouch(this,view, rect);
            }

            @Override
            public void onTimeShareDateChanged(List<KLineNode> lineMap, int position) {
                KLineListenerNotifier.notifyKLineList(this,lineMap, position);
            }
        });
    }


    private void showExitDrawTv() {
        // Slides the exit label in from 88 dp to the right over 200 ms; it is made visible at the
        // start so the slide can be seen.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mExitDrawTv, "translationX",
                DensityUtils.dp2px(88), 0);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mExitDrawTv.setVisibility(View.VISIBLE);
            }
        });
        objectAnimator.start();
    }

    private void hideExitDrawTv() {
        // The reverse slide; the label goes GONE only at the end, so it stays visible while it
        // moves out.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mExitDrawTv, "translationX",
                0, DensityUtils.dp2px(88));
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mExitDrawTv.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }

    public void loadChipDistribution() {

        // Every condition must hold for a request: chip data exists, a stock is attached, the day
        // K-line tab is current and the panel is open.
        if (!QuoteExtKt.getHasChipDistribution(mStock)) {
            return;
        }
        if (mStock == null) {
            return;
        }
        if (getCurrentTab() != 2) {
            return;
        }

        if (sIsChipClosed) {
            return;
        }
        if (mChipTime == -1) {
            // With no node chosen, the current time is turned into the time format DateUtil uses
            // for chip requests.
            mChipTime = DateUtil.getTimeLongFromStamp(System.currentTimeMillis());
        }

        // The type is always 1 here, and the adjustment comes from the global config, not from
        // mAdjust.
        int type = 1;
        mChipDistributionLayout.loadChipDistribution(mStock, mChipTime, type, AppConfig.getAdjustedType());
    }

    private void setShapeSelectListener() {
        // The selector is optional in the layout; without it no drawing callbacks are wired.
        if (mDrawSelectorLayout == null) {
            return;
        }
        mDrawSelectorLayout.setOnSelectShapeListener(new ShapeSelectorLayout.OnSelectShapeListener() {
            @Override
            public void onSelectShape(ShapeSelectorLayout.ShapeItem item) {
                if (onSelectShapeListener != null) {
                    onSelectShapeListener.onSelectShape(item);
                }

                //选中绘图
                if (isTimeShareViewShowing()) {

                    // The draw type goes only to the chart now showing, with the config from
                    // drawToolsLayout, which must already be set.
                    mTimeSharingView.updateDrawType(item.getType(), drawToolsLayout.getDrawConfig());
                } else if (isKLineViewShowing()) {
                    mKLineView.updateDrawType(item.getType(), drawToolsLayout.getDrawConfig());
                }
                // Tabs are locked while drawing so the chart cannot change under a shape in
                // progress; onExit unlocks them.
                setTabLayoutEnable(false);
            }

            @Override
            public void onExit() {
                if (onSelectShapeListener != null) {
                    onSelectShapeListener.onExit();
                }
                // Leaving drawing unlocks the tabs, shows the draw button hidden by
                // showShapeSelectList again and ends drawing on the visible chart.
                setTabLayoutEnable(true);

                mDrawIv.setVisibility(VISIBLE);
                if (isTimeShareViewShowing()) {
                    mTimeSharingView.exitDraw();
                } else if (isKLineViewShowing()) {
                    mKLineView.exitDraw();
                }
            }

            @Override
            public void onDeleteAll() {
                if (mStock == null) {
                    return;
                }

                if (isTimeShareViewShowing()) {
                    mTimeSharingView.deleteAll();
                } else if (isKLineViewShowing()) {
                    mKLineView.deleteAll();
                }
            }

            @Override
            public void onContinueDraw(boolean isContinue) {
                //更新绘图配置
                DrawConfig config = drawToolsLayout.getDrawConfig();
                // The continue-draw flag is set on the shared draw config object and then passed
                // to the visible chart.
                config.setContinueDraw(isContinue);
                if (isTimeShareViewShowing()) {
                    mTimeSharingView.updateDrawConfig(config);
                } else if (isKLineViewShowing()) {
                    mKLineView.updateDrawConfig(config);
                }
            }

        });
    }

    /**
     * Both the main strip and the mini-period tab are toggled, so neither can switch charts while
     * drawing.
     */
    public void setTabLayoutEnable(boolean isEnable) {

        mTabLayout.setEnabled(isEnable);
        mKlineMinTab.setEnabled(isEnable);

    }

    private void setTabChangedListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // For US options, tabs 0 to 2 keep their index and tabs 3 to 6 save mini types 7,
                // 8, 9 and 11, while switchTab still gets the tab position for switchUsOptionTab.
                int tabIndex = position;
                if (mStock.isUSStockOpt()) {
                    switch (position) {
                        case 3:
                            position = 7;
                            break;
                        case 4:
                            position = 8;
                            break;
                        case 5:
                            position = 9;
                            break;
                        case 6:
                            position = 11;
                            break;
                    }
                } else {
                    if (QuoteExtKt.getSupportAllSession(mStock)) {
                        // With all sessions supported, the gear takes logical slot 0, so tab 2
                        // saves and switches to 3, which shows K-line type 8.
                        position = position + 1;
                    }
                    tabIndex = position;
                }
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", position);
                switchTab(tabIndex);

                if (mCrossCallBack != null) {
                    // Cleared cross-line state is sent out with a null node and -1 after any tab
                    // change.
                    mCrossCallBack.onCrossTimeMoved(null, -1);
                    mCrossCallBack.onCrossKlineMoved(null, -1);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 显示图形绘制集合layout
     */
    public void showShapeSelectList() {
        // Opens the shape list, slides in the exit label and hides the draw button; onExit shows
        // the button again.
        mDrawSelectorLayout.show();
        showExitDrawTv();

        mDrawIv.setVisibility(INVISIBLE);
    }

    public void setDrawToolsLayout(DrawToolsLayout drawToolsLayout) {
        this.drawToolsLayout = drawToolsLayout;
    }

    public void setOnDrawStatusChangeListener(KLineView.OnDrawStatusChangeListener onDrawStatusChangeListener) {
        this.onDrawStatusChangeListener = onDrawStatusChangeListener;
    }

    public void setOnSelectShapeListener(OnSelectShapeListener onSelectShapeListener) {
        this.onSelectShapeListener = onSelectShapeListener;
    }

    @Override
    protected int getTabCount() {
        // Adds one for the gear slot when all sessions are supported, so setTabIndex sees indexes
        // 0 to tabCount.
        int count = mTabLayout.getTabCount();
        if (QuoteExtKt.getSupportAllSession(mStock)) {
            return count + 1;
        } else {
            return count;
        }
    }

    @Override
    public void setGreyType(@GreyType int greyType) {
        QuoteViewHelper.applyItem(this, greyType);

    }

    @Override
    public void onSizeChanged(int size) {
        if (mChipDistributionLayout != null) {
            mChipDistributionLayout.onKlineSizeChanged(size);
        }
        // 检查一下未关闭筹码的情况
        KLineNode node = mKLineView.getScreenEndNode();
        if (node != null && mChipTime != node.mTime) {
            mChipTime = node.mTime;
            loadChipDistribution();
        }
    }

    @Override
    public void onCalculated(double min, double max, double avg) {
        // The price range and average from the K-line are passed to the chip panel so both share a
        // price scale.
        if (mChipDistributionLayout != null) {
            mChipDistributionLayout.setPriceLimit(min, max, avg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so onResume refetches, and releases ongoing requests via dispose.
        mIsPaused = true;
        dispose();
        mChipDistributionLayout.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only after a real pause, so a first resume does not load twice.
        if (mIsPaused) {
            refreshChartData();
            loadChipDistribution();
            mIsPaused = false;
        }
    }

    /**
     * 刷新界面数据
     */
    public void refreshData() {
        // Chart data is refetched, then mChipTime goes to -1 so chips load for the current time.
        refreshChartData();

        mChipTime = -1;
        loadChipDistribution();
    }


    @Override
    public void onDelete() {
        // Drawing edits go to the K-line when it is showing and otherwise to the time-sharing
        // view.
        if (isKLineViewShowing()) {
            mKLineView.deleteShape();
        } else {
            mTimeSharingView.deleteShape();
        }
    }

    @Override
    public void onColorSelect(@NonNull DrawConfig drawConfig) {
        if (isKLineViewShowing()) {
            mKLineView.updateDrawConfig(drawConfig);
        } else {
            mTimeSharingView.updateDrawConfig(drawConfig);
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
    public void onEditText() {
        if (isKLineViewShowing()) {
            mKLineView.onEditText();
        } else {
            mTimeSharingView.onEditText();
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
    protected void showTimeView(int type) {
        super.showTimeView(type);
        mTargetScroll.setVisibility(GONE);
    }

    @Override
    protected void showKlineView(int type) {
        super.showKlineView(type);
        // Each K-line switch reloads data with the current adjustment and hides the tick panel
        // with its close icon.
        fillDataToKLineView(true);
        // K 线隐藏five 和 hand
        goneTickView();
        mTargetScroll.setVisibility(VISIBLE);
        // The chip controls appear only on the day K-line (type 7); the panel opens and loads only
        // if the shared flag says it was left open.
        if (QuoteExtKt.getHasChipDistribution(mQuoteInfo) && type == 7) {
            mChipCb.setVisibility(VISIBLE);
            mChioDivider.setVisibility(VISIBLE);
            if (!sIsChipClosed) {
                mChipDistributionLayout.setVisibility(VISIBLE);
                loadChipDistribution();
            }
        } else {
            mChipCb.setVisibility(GONE);
            mChioDivider.setVisibility(GONE);
            mChipDistributionLayout.setVisibility(GONE);
        }
    }

    private void fillDataToKLineView(boolean refreshData) {
        // Uses the checked adjustment button's position as the adjustment index.
        int index = mAdjust.getCurrentCheckedPosition();
        fillDataToKLineView(refreshData, index);

    }

    /**
     * Lets the host follow the shape selector; calls are forwarded before this layout updates its
     * charts.
     */
    public interface OnSelectShapeListener {
        void onSelectShape(ShapeSelectorLayout.ShapeItem item);

        void onExit();

        void onContinueDraw(boolean isDraw);

        void onDeleteAll();

    }

    public void setTabIndex(int index, int gearIndex) {
        // Turns a saved chart type into tab state. Types beyond the tab count are mini periods;
        // for US options 7, 8, 9 and 11 map back to tabs 3 to 6, and anything else goes to 0.
        if (index >= getTabCount()) {
            if (mStock.isUSStockOpt()) {
                switch (index) {
                    case 7:
                        index = 3;
                        break;
                    case 8:
                        index = 4;
                        break;
                    case 9:
                        index = 5;
                        break;
                    case 11:
                        index = 6;
                        break;
                    default:
                        index = 0;
                        break;
                }
                mTabLayout.setCurrentTab(index);
            } else {
                // Other stocks show mini periods with no main tab current, and switchTab then
                // passes the type to switchMiniTab.
                mTabLayout.setCurrentTab(-1);
            }
        } else {
            if (index < 0) {
                // Negative indexes fall back to tab 0. With all sessions, 0 selects the gear (-2)
                // and other values move down one, so saved 3 selects visual tab 2.
                index = 0;
            }
            if (QuoteExtKt.getSupportAllSession(mStock)) {
                if (index == 0) {
                    mTabLayout.setCurrentTab(-2);
                } else {
                    mTabLayout.setCurrentTab(index - 1);
                }
            } else {
                mTabLayout.setCurrentTab(index);
            }
        }
        // Slot 0 with all sessions opens the gear given by gearIndex; everything else goes through
        // switchTab.
        if (index == 0 && QuoteExtKt.getSupportAllSession(mStock)) {
            switchGearsTab(gearIndex);
        } else {
            switchTab(index);
        }
    }

    protected void switchTab(int position) {
        // US options have their own tab mapping, and their mini group is hidden.
        if (mStock != null && mStock.isUSStockOpt()) {
            switchUsOptionTab(position);
            return;
        }
        //取消迷你图和档位tab的选中状态
        mKlineMinTab.setSelected(false);
        if (mTsGearsTab != null) {
            mTsGearsTab.setSelected(false);
        }

        // Main tabs: 0 is one-day and 1 is five-day time sharing, with the chip panel hidden; 2 to
        // 6 are K-line types 7, 8, 9, 10 and 12. Larger values are mini periods.
        switch (position) {
            case 0:
                showTimeView(1);
                visibleTickView();
                mChipDistributionLayout.setVisibility(GONE);
                break;
            case 1:
                showTimeView(5);
                goneTickView();
                mChipDistributionLayout.setVisibility(GONE);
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
                //处理底部迷你图类型
                switchMiniTab(position);
        }
    }

    private void switchMiniTab(int position) {
        //选中迷你图tab，取消档位tab的选中状态
        mKlineMinTab.setSelected(true);
        if (mTsGearsTab != null) {
            mTsGearsTab.setSelected(false);
        }
        // The popup position is the saved type minus 7. Only 7 to 11 show a chart, as K-line types
        // 1, 2, 4, 5 and 6.
        mMinSelected = position - 7;
        mKlineMinTab.setText((CharSequence) mMinPopupWindow.getItemPosition(mMinSelected));
        switch (position) {
            case 7:
                showKlineView(1);
                break;
            case 8:
                showKlineView(2);
                break;
            case 9:
                showKlineView(4);
                break;
            case 10:
                showKlineView(5);
                break;
            case 11:
                showKlineView(6);
                break;
        }
    }

    //美股期权切换tab

    private void switchUsOptionTab(int position) {
        // Option tabs 0 and 1 are time sharing as for other stocks; tabs 2 to 6 are K-line types
        // 7, 1, 2, 4 and 6, so no separate mini tab is needed.
        switch (position) {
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


    /**
     * 显示全时段档位弹窗
     */
    private void showGearsPopup(int selected, View anchor) {
        // The popup is built once and reused; its callback reads mGearsSelected at call time.
        if (mGearsPopupWindow == null) {
            mGearsPopupWindow = new UsGearPopupView(getContext());
            mGearsPopupWindow.setCallback((position, data) -> {

                // The gear state is selected even when the pick is the current gear, which then
                // returns early.
                if (mTabLayout.getCurrentTab() != -2) {
                    mTabLayout.setCurrentTab(-2);
                }
                if (position == mGearsSelected) {
                    //选中的是当前，无需处理
                    return;
                }

                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(getContext());
                    return;
                }
                //判断用户美股行情权限，没有则弹窗提示
                if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                    // A US quote permission below 2 shows a confirm dialog whose positive action
                    // opens the quote-purchase page for the US market, and the choice is dropped.
                    Dialog dialog = Tip.showConfirmDialog((Activity) getContext(), "",
                            ResourceUtils.getString(R.string.quote_us_no_permission), ResourceUtils.getString(R.string.quote_get),
                            () -> {
                                String url = com.yx.basic.common.HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index");
                                url = url + "?market=us";
                                CommonWebViewActivity.start(getContext(), "", url);
                            }, ResourceUtils.getString(R.string.cancel), () -> {
                            }, false);
                    if (dialog != null && dialog.getWindow() != null) {
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        // The dialog is as wide as the shorter screen side less 32 dp on each
                        // side, so it fits the same way in landscape.
                        layoutParams.width = Math.min(
                                DensityUtils.getScreenWidth(anchor.getContext()),
                                DensityUtils.getScreenHeight(anchor.getContext())
                        ) - (DensityUtils.dp2px(32) * 2);
                        window.setAttributes(layoutParams);
                    }
                    return;
                }
                //存储选中状态
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", 0);
                // Saves chart type 0 and whether gear position 0 was chosen; initGearView reads
                // that flag to decide on a refetch.
                SettingsPrefs.getSettingsPrefs().saveBoolean("key_chat_ts_full", position == 0);
                switchGearsTab(position);
            });
        }
        mGearsPopupWindow.setSelectedIndex(selected);
        mGearsPopupWindow.showAsDropDown(anchor);

    }

    private void switchGearsTab(int position) {
        // Selects the gear tab and clears the mini tab. getGearPosition resolves the requested
        // position before its label is shown.
        mTsGearsTab.setSelected(true);
        mKlineMinTab.setSelected(false);
        mGearsSelected = getGearPosition(position);
        if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
            mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
        }
        // The session for the gear goes to the tick panel, when shown, and to the one-day
        // time-sharing chart; K-line-only views are hidden.
        int session = getQuoteSession(mGearsSelected);
        if (mFiveAndHandLayout != null && mFiveAndHandLayout.isShowingEnable()) {
            mFiveAndHandLayout.setQuoteSession(session);
        }

        showTimeView(1, session, true);
        mTargetScroll.setVisibility(GONE);
        mChipDistributionLayout.setVisibility(GONE);
        visibleTickView();
    }

    /**
     * 刷新分时/日K数据
     */
    private void refreshChartData() {

        // Refetches for the current logical tab. In the gear state it uses the gear's session, and
        // only when the gear position resolves to 0 or more; K-line tabs clear and reload their
        // data.
        int tabIndex = getCurrentTab();
        switch (tabIndex) {
            case 1:
                //5日
                fillDataToTimeSharingView(5);
                break;
            case 0:
                //分时
                if (mTabLayout.getCurrentTab() == -2) {
                    if (getGearPosition(mGearsSelected) >= 0) {
                        fillDataToTimeSharingView(1, getQuoteSession(mGearsSelected));

                    }
                } else {
                    fillDataToTimeSharingView(1, true);
                }
                break;
            default:
                mKLineView.clearData();
                fillDataToKLineView(true);
        }
    }

    /**
     * Writes the K-line config only if it changed.
     */
    public void saveConfig() {
        mKLineConfig.saveIfChanged();
    }

}
