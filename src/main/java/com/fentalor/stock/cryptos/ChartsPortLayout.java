/*
 * Builds the portrait chart panel of a quote screen. It holds a tab strip, a time-sharing chart, a
 * k-line chart created in code, a lazily inflated pair of indicator pickers and a lazily inflated
 * order-book/tick panel. Tab taps, the minute popup and the session-gear popup each save an
 * integer chart type under "key_chart_type" and then go through switchTab, switchMiniTab or
 * switchGearsTab to the base showTimeView/showKlineView. onRefreshKLine reads that integer back to
 * restore the tab, so the tab-to-type mappings in onTabSelect, initMiniView and onRefreshKLine
 * must stay in step. Indicator choices live in the k-line config and are mirrored into two radio
 * groups, which a bus subscription made on attach and disposed on detach rebuilds.
 */
package com.fentalor.stock.cryptos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;
import com.fentalor.stock.module.quote.stockquote.views.UsGearPopupView;
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.fentalor.stock.module.quote.stockquote.views.MinutePopup;
import com.fentalor.stock.module.quote.view.ChartSettingDialog;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.callback.OnCommonCallback3;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;
import com.flyco.tablayout.listener.OnTabSelectListener;
import kotlin.Unit;
import event.ChartRefreshEvent;
import new_.TechDescriptionHelper;
import app.kline.AppConfig;
import app.kline.ConfigProvider;
import avgline.AvgLineSettings;

/**
 * 竖屏k线
 */

public class ChartsPortLayout extends ChartsLayout {
    
    /**
     * Its inflate listener in init binds mTargetScroll, mRadioGroup2 and mRadioGroup3, so all
     * three stay null until the stub is first made visible, which showKlineView does.
     */
    protected ViewStub mStubTech;
    
    /**
     * Kept so that a tick panel inflated after setRefreshCallback still receives the callback in
     * the stub's inflate listener.
     */
    private AppbarRecyclerView.RefreshCallback mRefreshCallback;
    
    /**
     * attachStock hides this group for US option stocks and shows it for any other non-null stock.
     */
    protected Group mklineMiniGroup;
    
    /**
     * Index into the minute popup, or -1 before any minute chart was chosen; switchMiniTab sets it
     * to the chart type minus 7, so types 7 to 11 map to 0 to 4.
     */
    protected int mMinSelected = -1;
    
    /**
     * Labels for the session-gear tab, indexed by mGearsSelected; only indices inside its size are
     * used for the tab text.
     */
    private List<String> mGearsPopupData;
    
    /**
     * When false, visibleTickView hides the tick panel and its close icon whatever the saved
     * preference says.
     */
    private boolean mIsTickShowing = true;
    
    /**
     * Receives the time-share nodes, the new price base and the k-line view's price base from
     * onTimeShareDateChanged.
     */
    private OnCommonCallback3<List<KLineNode>, Integer, Integer> mOnTimeShareCallback;
    
    /**
     * Handle of the ChartRefreshEvent subscription made in onAttachedToWindow;
     * onDetachedFromWindow disposes it and clears the field.
     */
    private Disposable mSortKLineDisposable;
    
    /**
     * Its layout height is switched by updateChartHeight depending on whether a sub indicator is
     * shown.
     */
    protected View mChartContainer;
    /**
     * Clicks open the chart settings dialog; the view is also handed out through
     * getKlineSettingView.
     */
    private View mKlineSettingView;
    /**
     * Scroll view around the sub-indicator group; onTechChange scrolls it so the newly checked
     * button is fully visible.
     */
    HorizontalScrollView mTargetScroll;
    
    
    /**
     * Each shorter constructor passes null or zero defaults on to the four-argument constructor.
     */
    public ChartsPortLayout(Context context) {
        this(context, null);
    }
    
    public ChartsPortLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ChartsPortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    
    /**
     * Calls the base constructor first and only then sets vertical orientation.
     */
    public ChartsPortLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.VERTICAL);
    }
    
    /**
     * Subclasses may swap the layout, but it must provide the views init uses without null checks,
     * such as the tab layout, state layout, indicator stub, mini group and chart containers.
     */
    protected int getLayoutId() {
        return R.layout.layout_port_charts_cryptos;
    }
    
    @Override
    protected void init(Context context) {
        // Inflates into this layout, so every later findViewById in init searches the inflated
        // children.
        inflate(context, getLayoutId(), this);
        mklineMiniGroup = findViewById(R.id.kline_mini_group);
        mStubTech = findViewById(R.id.stub_tech);
        // Runs once, when the stub is inflated; listeners are installed and the buttons built
        // before the saved main and sub indicators are checked, so the pickers open with the
        // stored choice.
        mStubTech.setOnInflateListener((viewStub, view) -> {
            mTargetScroll = view.findViewById(R.id.target_scroll);
            mRadioGroup2 = view.findViewById(R.id.rg2);
            mRadioGroup2.setRadioBoxEnable(true);
            mRadioGroup3 = view.findViewById(R.id.rg3);
            mRadioGroup3.setRadioBoxEnable(true);
            setTargetChangedListener();
            initTechView();
            checkMainTechPos();
            checkSubTechPos();
        });
        // The config is read once here; later indicator changes write back through saveIfChanged.
        mKLineConfig = ConfigProvider.getKlineConfig();
        mChartContainer = findViewById(R.id.container_chart);
        mTabLayout = (ChartTabLayout) findViewById(R.id.chats_tab);
        // Reserves 60dp at the end of the tab strip.
        mTabLayout.setMarginEnd(DensityUtils.dp2px(60.0F));
        mTabLayout.setIndicatorColors(ResourceUtils.getColor(R.color.stock_buy_start),
                ResourceUtils.getColor(R.color.stock_buy_end));
        mTabLayout.setTabData(getTabEntity());
        
        // The tick panel is inflated only when setQuoteInfo first makes this stub visible; the
        // listener then binds the stock and any refresh callback stored earlier.
        mStubTickDeal = findViewById(R.id.buysell_trade_view);
        if (mStubTickDeal != null) {
            mStubTickDeal.setOnInflateListener((stub, inflated) -> {
                mFiveAndHandLayout = (BaseStallAndTickLayout) inflated;
                mFiveAndHandLayout.attachStock(mStock);
                mFiveAndHandLayout.setRefreshCallback(mRefreshCallback);
            });
        }
        // The close icon mirrors the "key_show_tick" preference, which defaults to true: the close
        // image while ticks are shown, the open image while hidden.
        mTickCloseIv = findViewById(R.id.tick_close_iv);
        if (mTickCloseIv != null) {
            if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
                mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
            } else {
                mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
            }
            // Hiding calls goneTickView(false) so the icon itself stays on screen and the user can
            // turn ticks back on.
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
        mStateLayout = (StateLayout) findViewById(R.id.state_layout);
        // Reload opens the permission screen for a US index when the user's index permission was
        // revoked; otherwise it repeats the current chart.
        mStateLayout.setOnReloadListener(() -> {
            if (QuoteExtKt.isUSIndex(mStock) && SingleManager.getUserInfo().isUsIndexPermissionKickOut()) {
                PermissionKickActivity.startIfNeeded(getContext(), ResourceUtils.getString(R.string.permission_msg));
            } else {
                int currentTab  = getCurrentTab();
                // Type 0 with the tab strip at -2 means the session-gear tab is active, so the
                // reload goes through switchGearsTab with the stored gear instead of switchTab.
                if (currentTab == 0 && mTabLayout.getCurrentTab() == -2) {
                    switchGearsTab(mGearsSelected);
                } else {
                    switchTab(currentTab);
                }
            }
        });
        mStateLayout.setEmptySrc(R.drawable.ic_nodata);
        //容器
        mChartViewContainer = (FrameLayout) findViewById(R.id.chart_view_container);
        mTabContainer = findViewById(R.id.container_tab);
        //分时线
        mTimeSharingView = (TimeSharingView) findViewById(R.id.time_sharing_view);
        // Both charts draw in software with auto-hiding crosshairs; the average line follows the
        // global average-line setting.
        mTimeSharingView.setAutoHideCrossLine(true);
        mTimeSharingView.setHardwareAccelerationEnabled(false);
        mTimeSharingView.setVolumeLabel(false);
        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());
        //k线图
        mKLineView = new KLineView(context);
        mKLineView.setShowAboutIcon(true);
        mKLineView.setShowAdjustType(true);
        mKLineView.setAutoHideCrossLine(true);
        mKLineView.setTechChartChangeEnable(true);
        mKLineView.setHardwareAccelerationEnabled(false);
        mKLineView.setTechChartPopEnable(false);
        mKLineView.setTextHeight(KLineDrawUtils.dip2px(18.0F));
        // A saved "zaldavex_channel" main tech is reset to "ma" and saved before the chart is
        // configured.
        String kLineChartType = mKLineConfig.getKlineType();
        if ("zaldavex_channel".equals(kLineChartType)) {
            mKLineConfig.setKlineType("ma");
            mKLineConfig.saveIfChanged();
            kLineChartType = "ma";
        }
        mKLineView.setKLineChartType(kLineChartType);
        mKLineView.setTechChartType(mKLineConfig.getTechType());
        // Bridges k-line gestures to paging, the landscape screen, indicator help dialogs and the
        // callbacks held by this layout.
        mKLineView.setOnKLineListener(new KLineView.OnKLineListener() {
            @Override
            public void onKLineMove(int count, int position, int tag, boolean direction) {
                // Loads more history when the reported position drops to 50 or below while more
                // data exists, passing isReset false.
                if (mHasMore && position <= 50) {
                    fillDataToKLineView(false);
                }
            }
            
            @Override
            public void onKLineZoom(float oldScale, float newScale) {
                // A zoom only triggers loading when the scale actually changed and the view
                // reports it needs more nodes.
                if (oldScale != newScale) {
                    if (mKLineView.isNeedMoreData() && mHasMore) {
                        fillDataToKLineView(false);
                    }
                }
            }
            
            @Override
            public void onChartClick() {
                // Without a stock nothing is opened.
                if (mStock == null) {
                    return;
                }
                
                // On a type-7 chart showing the channel indicator, a guest is sent to login and a
                // non-pro user whose signal right is known to be missing is sent to the unlock
                // page; a null right response lets the click through.
                if (mStock != null &&
                        "zaldavex_channel".equals(mKLineView.getKLineChartType())
                        && mKLineView.getKLineType() == 7) {
                    if (!SingleManager.getUserInfo().isLogin()) {
                        LoginActivity.start(getContext());
                        return;
                    }
                    if (!SingleManager.getUserInfo().isProUser() && mSignalRightResponse != null
                            && !mSignalRightResponse.hasRight) {
                        CommonWebViewActivity.start(getContext(), "",
                                HttpDomainPath.buildWebUrl("/webapp/diagnose/unlock.html?product_type=24&item_id=1"));
                        return;
                    }
                }
                if (mTabLayout.getCurrentTab() < 0) {
                    int minSelected = mMinSelected;
                }
                
                // Inside CryptoDetailActivity the host's own intent extras are reused and given
                // the time-sharing index, so the landscape screen gets the same arguments;
                // elsewhere only the stock is passed.
                if (getContext() instanceof CryptoDetailActivity) {
                    Bundle extras = ((CryptoDetailActivity) getContext()).
                            getIntentExtras();
                    extras.putInt("key_us_gear_type", getTsIndex());
                    StockDetailLandActivity.startActivity(getContext(), extras, true, false);
                } else {
                    Bundle args = new Bundle();
                    args.putParcelable("key_stock", mStock);
                    StockDetailLandActivity.startActivity(getContext(), args, true, false);
                }
            }
            
            @Override
            public void onMainTechClick(View v, Rect rect, int x, int y) {
                // Without a main indicator there is nothing to describe, so the tap is ignored.
                if (TextUtils.isEmpty(mKLineView.getKLineChartType())) {
                    return;
                }
                // For the channel indicator on a type-7 chart, a logged-in user with pro status or
                // a signal right who taps right of the label's center gets the channel detail page
                // for this stock; every other tap falls through to the help dialog.
                if (mStock != null &&
                        mKLineView.getKLineType() == 7
                        && "zaldavex_channel".equals(mKLineView.getKLineChartType())) {
                    if (SingleManager.getUserInfo().isLogin()) {
                        if ((SingleManager.getUserInfo().isProUser()
                                || (mSignalRightResponse != null && mSignalRightResponse.hasRight))) {
                            if (x > rect.centerX()) {
                                String path = String.format("/hqzx/smart/profit-channel.html#/detail/%s",
                                        mStock.getId());
                                CommonWebViewActivity.start(getContext(), "", HttpDomainPath.buildWebUrl(path));
                                return;
                            }
                        }
                    }
                }
                // The builder takes the context passed to init cast to Activity, so this layout
                // must be created with an Activity context.
                YXDialog.newBuilder(((Activity) context))
                        .setTitle(ResourceUtils.getString(R.string.tech_desc))
                        .setContent(TechDescriptionHelper.describe(mKLineView.
                                getKLineChartType()))
                        .setConfirmText(ResourceUtils.getString(R.string.i_know))
                        .setCancelText("")
                        .setContentGravity(Gravity.START)
                        .create()
                        .show();
            }
            
            @Override
            public void onSubTechClick(View v, Rect rect) {
                // Same help dialog as for the main indicator, described from the sub indicator
                // key.
                if (TextUtils.isEmpty(mKLineView.getTechChartType())) {
                    return;
                }
                YXDialog.newBuilder(((Activity) context))
                        .setTitle(ResourceUtils.getString(R.string.tech_desc))
                        .setContent(TechDescriptionHelper.describe(mKLineView.
                                getTechChartType()))
                        .setConfirmText(ResourceUtils.getString(R.string.i_know))
                        .setCancelText("")
                        .setContentGravity(Gravity.START)
                        .create()
                        .show();
            }
            
            @Override
            public void onCrossLineChange(int pos, KLineNode klineNode) {
                // Forwards the crosshair node together with the current k-line type.
                if (mCrossCallBack != null) {
                    mCrossCallBack.onCrossKlineMoved(klineNode, mKLineView.getKLineType());
                }
            }
            
            @Override
            public void onKlineMove(int pos, boolean ishand) {
                // Delegates move state reporting to KLineListenerNotifier with this listener.
                KLineListenerNotifier.notifyKLineState(this, pos, ishand);
            }
            
            // A sub indicator picked on the chart itself is saved first and then mirrored into the
            // radio group.
            @Override
            public void onTechChange(String tech) {
                mKLineConfig.setTechType(tech);
                mKLineConfig.saveIfChanged();
                
                checkSubTechPos();
                
                // Before the indicator stub is inflated there is no group to scroll.
                if (mRadioGroup3 == null || mTargetScroll == null) return;
                View view = mRadioGroup3.getChildAt(mRadioGroup3.getCurrentCheckedPosition());
                if (view == null) return;
                int width = view.getMeasuredWidth();
                int scrollWidth = mTargetScroll.getWidth();
                Rect rect = new Rect();
                view.getLocalVisibleRect(rect);
                // A visible rect starting at 0 means the button's left edge is shown; if it is
                // clipped on the right, e.g. width 60 with 40 visible, the scroll moves right by
                // 20 plus 2dp.
                if (rect.left == 0) {
                    if (width != rect.width()) {
                        mTargetScroll.smoothScrollBy(width - rect.width() + DensityUtils.dp2px(2.0F), 0);
                    }
                } else {
                    // With a nonzero left offset and the full width reported, the scroll aligns
                    // the button's right edge with the scroll view's width plus 2dp; otherwise it
                    // is clipped on the left, e.g. 45 of 60 visible scrolls left by 15 plus 2dp.
                    if (width == rect.width()) {
                        mTargetScroll.smoothScrollBy(width + rect.left - scrollWidth + DensityUtils.dp2px(2.0F), 0);
                    } else {
                        mTargetScroll.smoothScrollBy(-(width - rect.width() + DensityUtils.dp2px(2.0F)), 0);
                    }
                }
            }
            
            @Override
            public void onTimeShareDateChanged(List<KLineNode> datas, int newPriceBase) {
                // Passes both price bases so the receiver can compare the time-share base with the
                // k-line base.
                if (mOnTimeShareCallback != null) {
                    mOnTimeShareCallback.onCalled(datas, newPriceBase, mKLineView.getPriceBase());
                }
            }
            
            @Override
            public boolean onChartDoubleClick() {
                // The double-click result comes from KLineListenerNotifier for this listener.
                return KLineListenerNotifier.hasKLineSelection(this);
            }
        });
        // Converts a tab index into the chart type saved under "key_chart_type", which
        // onRefreshKLine later turns back into a tab.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                int newPosition;
                int tabPosition = position;
                // For US options, tabs 3, 4, 5 and 6 are saved as types 7, 8, 9 and 11, but
                // switchTab still receives the raw tab index, because switchUsOptionTab works in
                // tab indices.
                if (mStock != null && mStock.isUSStockOpt()) {
                    if (position == 3) {
                        newPosition = 7;
                    } else if (position == 4) {
                        newPosition = 8;
                    } else if (position == 5) {
                        newPosition = 9;
                    } else if (position == 6) {
                        newPosition = 11;
                    } else {
                        newPosition = position;
                    }
                } else {
                    // When all sessions are supported, type 0 belongs to the gear tab, so every
                    // strip tab is shifted by one; tab 0 is saved as type 1 and switchTab(1) shows
                    // the five-day chart.
                    newPosition = QuoteExtKt.getSupportAllSession(mStock) ? position + 1 : position;
                    tabStats(newPosition);
                    tabPosition = newPosition;
                }
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", newPosition);
                switchTab(tabPosition);
                // The external tab callback runs only after the new chart was switched in.
                if (tabChangeCallBack != null) {
                    tabChangeCallBack.onTabChange();
                }
            }
            
            @Override
            public void onTabReselect(int position) {
            
            }
        });
        mKlineSettingView = findViewById(R.id.kline_set_tv);
        // throttleFirst drops repeat clicks within 500ms, so one dialog opens per burst of taps.
        RxViewClicks.clicks(mKlineSettingView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit t) {
                        super.onNext(t);
                        int position = mGearsSelected;
                        // The dialog receives the stock and the currently selected session gear.
                        ChartSettingDialog chartSettingDialog = new ChartSettingDialog(getContext(), mStock, position);
                        chartSettingDialog.show();
                    }
                });
        // Time-sharing clicks and crosshair moves are routed the same way as the k-line ones.
        mTimeSharingView.setTimeSharingListener(new TimeSharingView.OnTimeSharingListener() {
            @Override
            public void onChartClick() {
                // Like the k-line click, this opens the landscape screen, reusing the detail
                // activity's extras when hosted there.
                if (mStock == null) {
                    return;
                }
                mTabLayout.getCurrentTab();
                
                if (getContext() instanceof CryptoDetailActivity) {
                    Bundle extras = ((CryptoDetailActivity) getContext()).
                            getIntentExtras();
                    extras.putInt("key_us_gear_type", getTsIndex());
                    StockDetailLandActivity.startActivity(getContext(), extras, true, false);
                } else {
                    Bundle args = new Bundle();
                    args.putParcelable("key_stock", mStock);
                    StockDetailLandActivity.startActivity(getContext(), args, true, false);
                }
            }
            
            @Override
            public void onCrossLineChange(TimeSharingNode node) {
                if (mCrossCallBack != null) {
                    // Passes the node with the number of days shown, so the receiver can tell
                    // one-day from multi-day charts.
                    mCrossCallBack.onCrossTimeMoved(node, mTimeSharingView.getDays());
                }
            }
            
            @Override
            public boolean onChartDoubleClick() {
                return TimeSharingListenerHelper.isListening(this);
            }
        });
        
        // Run last, so the minute tab, its popup and the gear labels exist before any later tab
        // switch uses them.
        initMiniView();
        initUsGearView();
    }
    
    /**
     * Called from setQuoteInfo; only while no gear is chosen yet does it pick the default gear via
     * getGearPosition(-1) and label the tab.
     */
    private void initGearView() {
        if (mTsGearsTab == null) {
            return;
        }
        // Once a gear is set, later quote updates leave the user's choice alone.
        if (mGearsSelected < 0) {
            mGearsSelected = getGearPosition(-1);
            if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
                mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
            }
            // If the gear tab is already active, the chart is reloaded with reset and progress so
            // it shows the chosen session.
            if (mTabLayout.getCurrentTab() == -2) {
                refreshChartsData(true, true);
            }
        }
    }
    
    /**
     * Shows the tick panel only for a non-null, non-FX stock whose panel is inflated and enabled
     * while the current chart type is 0; type 1 and every other type hide it with its icon.
     */
    private void initTickView() {
        int currentTab = getCurrentTab();
        if (mStock == null
                || mStock.isFXStock()
                || mFiveAndHandLayout == null
                || !mFiveAndHandLayout.isShowingEnable()
                || currentTab < 0 || currentTab > 1) {
            goneTickView();
        } else {
            if (currentTab == 0) {
                visibleTickView();
            } else {
                goneTickView();
            }
        }
    }
    
    /**
     * The minute tab opens a popup of minute intervals whose selection becomes chart types 7 to
     * 11.
     */
    private void initMiniView() {
        mKlineMinTab = findViewById(R.id.kline_mini_tv);
        mKlineMinTab.setOnClickListener(v -> {
            // With no minute chart chosen yet, or the minute tab already selected, the tap opens
            // the popup on the current choice.
            if (mMinSelected == -1 || mKlineMinTab.isSelected()) {
                mMinPopupWindow.setSelectedIndex(mMinSelected);
                mMinPopupWindow.showAsDropDown(mKlineMinTab);
            } else {
                mTabLayout.setCurrentTab(-1);
                // Otherwise the last minute interval is reopened without the popup, e.g.
                // mMinSelected 2 saves type 9 and shows k-line type 4.
                int type = mMinSelected + 7;
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
                switchMiniTab(type);
            }
        });

        mMinPopupWindow = new MinutePopup(getContext(), true);
        // The tab strip is cleared to -1 so no strip tab looks selected while a minute chart
        // shows.
        mMinPopupWindow.setCallback((position, data) -> {
            if (mTabLayout.getCurrentTab() != -1) {
                mTabLayout.setCurrentTab(-1);
            }
            // Picking the interval already shown leaves the chart unchanged.
            if (position != mMinSelected) {
                int type = position + 7;
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
                switchMiniTab(type);
            }
        });
    }
    
    /**
     * Loads the gear labels before the null check, so mGearsPopupData is set even in layouts
     * without a gear tab.
     */
    private void initUsGearView() {
        mGearsPopupData = Arrays.asList(getResources().getStringArray(R.array.ts_gears_array));
        mTsGearsTab = (MinTabText) findViewById(R.id.us_gear_tv);
        if (mTsGearsTab == null) {
            return;
        }
        mTsGearsTab.setOnClickListener(v -> {
            // Same pattern as the minute tab: the popup opens if no gear was chosen or the gear
            // tab is already selected.
            if (mGearsSelected == -1 || mTsGearsTab.isSelected()) {
                showGearsPopup(mGearsSelected, mTsGearsTab);
            } else {
                // Marks the gear tab as active with -2, saves type 0 and stores whether gear 0
                // (the full-session flag) is chosen before switching.
                mTabLayout.setCurrentTab(-2);
                int index = mGearsSelected;
                int type = 0;
                SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
                SettingsPrefs.getSettingsPrefs().saveBoolean("key_chat_ts_full", index == 0);
                switchGearsTab(index);
            }
        });
    }
    
    /**
     * Keeps the k-line view and the saved config in step with the two radio groups; a negative
     * position means no button is checked and clears the indicator to an empty key.
     */
    private void setTargetChangedListener() {
        mRadioGroup2.setOnCheckedChangeListener((group, checkPosition) -> {
            if (checkPosition < 0) {
                mKLineView.setKLineChartType("");
                mKLineConfig.setKlineType("");
            } else {
                CompoundButton radioButton = (CompoundButton) mRadioGroup2.getChildAt(checkPosition);
                String targetName = radioButton.getText().toString();
                // Button text is the display string, so the channel label is mapped back to its
                // stored key before lower-casing.
                if (ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(targetName)) {
                    targetName = "zaldavex_channel";
                }
                // initTechView upper-cases button text, so lower-casing here restores the config
                // key, e.g. "MACD" becomes "macd".
                mKLineView.setKLineChartType(targetName.toLowerCase());
                mKLineConfig.setKlineType(targetName.toLowerCase());
            }
            mKLineConfig.saveIfChanged();
            if ("zaldavex_channel".equals(mKLineView.getKLineChartType())) {
                requestHistorySignal();
            }
        });

        // A sub-indicator change also resizes the chart container, since an empty sub indicator
        // uses the shorter height.
        mRadioGroup3.setOnCheckedChangeListener((group, checkPosition) -> {
            if (checkPosition < 0) {
                mKLineView.setTechChartType("");
                mKLineConfig.setTechType("");
            } else {
                CompoundButton radioButton = (CompoundButton) mRadioGroup3.getChildAt(checkPosition);
                String targetName = radioButton.getText().toString();
                mKLineView.setTechChartType(targetName.toLowerCase());
                mKLineConfig.setTechType(targetName.toLowerCase());
            }
            // The height is updated before saving, so the layout follows even when the config
            // reports no change.
            updateChartHeight();
            mKLineConfig.saveIfChanged();
        });
    }
    
    /**
     * Builds a text-only indicator button: no check drawable, 10sp text, 6dp horizontal padding
     * and selector-based text colors.
     */
    private RadioButton createRadioButton(String targetName) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(6.0F);
        radioButton.setPadding(padding, 0, padding, 0);
        radioButton.setTextColor(ResourceUtils.getColorStateList(getContext(),
                R.color.selector_radiobutton_text_color));
        radioButton.setTextSize(10);
        radioButton.setText(targetName);
        radioButton.setButtonDrawable(null);
        return radioButton;
    }
    
    /**
     * Rebuilds both pickers from the tech config; it also runs on every ChartRefreshEvent, so it
     * clears the groups before adding.
     */
    @Override
    protected void initTechView() {
        if (mRadioGroup2 == null) {
            return;
        }
        mRadioGroup2.removeAllViewsInLayout();
        List<String> rg2Array = ConfigProvider.getKlineTechConfig().getMainTechNames();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        for (String value : rg2Array) {
            // The channel entry is added only when the current quote info supports it; every other
            // main indicator is always listed.
            if (QuoteUtil.isZaldavexChannelSupported(mQuoteInfo)
                    || !ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(value)) {
                mRadioGroup2.addView(createRadioButton(value.toUpperCase()), params);
            }
        }
        if (mRadioGroup3 == null) {
            return;
        }
        // The sub group is only rebuilt when the main group exists, as both come from the same
        // stub.
        mRadioGroup3.removeAllViewsInLayout();
        List<String> rg3Array = ConfigProvider.getKlineTechConfig().getSubTechNames();
        for (String value : rg3Array) {
            mRadioGroup3.addView(createRadioButton(value.toUpperCase()), params);
        }
    }
    
    /**
     * Checks the main button whose text matches the k-line view's indicator, ignoring case.
     */
    @Override
    protected void checkMainTechPos() {
        if (mRadioGroup2 == null) {
            return;
        }
        int position = -1;
        // An empty indicator matches no button with text.
        String configurableName = mKLineView.getKLineChartType();
        // The stored key "zaldavex_channel" is compared against the channel's display string, since
        // the button shows that text.
        if ("zaldavex_channel".equals(configurableName)) {
            configurableName = ResourceUtils.getString(R.string.zaldavex_channel);
        }

        for (int i = 0; i < mRadioGroup2.getChildCount(); i++) {
            CompoundButton child = (CompoundButton) mRadioGroup2.getChildAt(i);
            String text = child.getText().toString();
            if (configurableName.equalsIgnoreCase(text)) {
                position = i;
                break;
            }
        }
        // When nothing matches, the current check is left as it is.
        if (position != -1) {
            mRadioGroup2.setCheckedPos(position);
        }
    }
    
    /**
     * Same matching for the sub indicator.
     */
    @Override
    protected void checkSubTechPos() {
        if (mRadioGroup3 == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < mRadioGroup3.getChildCount(); i++) {
            CompoundButton child = (CompoundButton) mRadioGroup3.getChildAt(i);
            String text = child.getText().toString();
            if (mKLineView.getTechChartType().equalsIgnoreCase(text)) {
                position = i;
                break;
            }
        }
        // Unlike the main group, -1 is passed on when nothing matches.
        mRadioGroup3.setCheckedPos(position);
    }
    
    /**
     * Each attach subscribes again; the detach counterpart disposes the handle saved in
     * onSubscribe.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On each ChartRefreshEvent the indicator buttons are rebuilt and the groups' click
        // handling reset.
        SingleManager.getRxBus().toObservable(ChartRefreshEvent.class).subscribe(
                new NextObserver<ChartRefreshEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mSortKLineDisposable = d;
                    }
                    
                    @Override
                    public void onNext(ChartRefreshEvent chartRefreshEvent) {
                        super.onNext(chartRefreshEvent);
                        initTechView();
                        // Checking only mRadioGroup2 covers both groups, since the inflate
                        // listener sets them together.
                        if (mRadioGroup2 != null) {
                            mRadioGroup2.resetOnclickListener();
                            mRadioGroup3.resetOnclickListener();
                        }
                    }
                }
        );
    }
    
    /**
     * Disposing here stops bus events from touching views of a detached layout.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSortKLineDisposable != null && !mSortKLineDisposable.isDisposed()) {
            mSortKLineDisposable.dispose();
            mSortKLineDisposable = null;
        }
    }
    
    /**
     * After the base switch, the chart is refilled with reset when a request is wanted, the
     * indicator pickers are shown (inflating them the first time) and the tick panel and its icon
     * are hidden.
     */
    @Override
    protected void showKlineView(int type, boolean needRequest) {
        super.showKlineView(type, needRequest);
        if (needRequest) {
            fillDataToKLineView(true);
        }
        mStubTech.setVisibility(VISIBLE);
        goneTickView();
    }
    
    @Override
    protected void showTimeView(int days, boolean needRequest) {
        super.showTimeView(days, needRequest);
    }
    
    /**
     * Session-aware time views hide the indicator pickers, which apply only to k-line charts.
     */
    @Override
    protected void showTimeView(int type, int market, boolean needRequest) {
        super.showTimeView(type, market, needRequest);
        mStubTech.setVisibility(GONE);
    }
    
    /**
     * The gear tab only appears for stocks that support all sessions.
     */
    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        if (mTsGearsTab != null) {
            mTsGearsTab.setVisibility(QuoteExtKt.getSupportAllSession(stock) ? VISIBLE : GONE);
        }
        
        if (stock != null) {
            // Minute intervals are hidden for US options, whose strip already has its own minute
            // tabs.
            mklineMiniGroup.setVisibility(stock.isUSStockOpt() ? GONE : VISIBLE);
        }
    }
    
    /**
     * Uses the adjust type stored in AppConfig for every k-line fill.
     */
    private void fillDataToKLineView(boolean isReset) {
        fillDataToKLineView(isReset, AppConfig.getAdjustedType());
    }

    private void tabStats(int position) {
    }
    
    /**
     * Resets market status on the tick panel's inner layout when the panel is inflated.
     */
    public void resetMarketStatus() {
        if (mFiveAndHandLayout != null
                && mFiveAndHandLayout.getBaseStallTickLayout() != null) {
            mFiveAndHandLayout.getBaseStallTickLayout().resetMarketStatus();
        }
    }
    
    /**
     * Switching from a tab tap always requests data.
     */
    private void switchTab(int position) {
        switchTab(position, true);
    }
    
    /**
     * Takes a chart type from 7 to 11, selects the minute tab and clears the gear tab.
     */
    private void switchMiniTab(int index) {
        mKlineMinTab.setSelected(true);
        if (mTsGearsTab != null) {
            mTsGearsTab.setSelected(false);
        }
        // Stores the popup index, e.g. type 10 becomes index 3, and labels the tab with that popup
        // item.
        mMinSelected = index - 7;
        mKlineMinTab.setText((CharSequence) mMinPopupWindow.getItemPosition(mMinSelected));
        // Types 7, 8, 9, 10 and 11 show k-line types 1, 2, 4, 5 and 6; other values only change
        // selection state.
        switch (index) {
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
            default:
                break;
        }
    }
    
    /**
     * Takes a chart type, except for US options, where the value is a tab index handed to
     * switchUsOptionTab.
     */
    protected void switchTab(int position, boolean needRequest) {
        // needRequest is only forwarded on the US option path; the other branches use the base
        // class overloads without it.
        if (mStock != null && mStock.isUSStockOpt()) {
            switchUsOptionTab(position, needRequest);
            return;
        }
        mKlineMinTab.setSelected(false);
        if (mTsGearsTab != null) {
            mTsGearsTab.setSelected(false);
        }
        // Types 0 and 1 are one-day and five-day time sharing, the one-day chart showing ticks;
        // types 2 to 6 show k-line types 7, 8, 9, 10 and 12.
        switch (position) {
            case 0:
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
            // Values beyond 6 are treated as minute types and go through switchMiniTab.
            default:
                switchMiniTab(position);
                break;
        }
    }
    
    /**
     * Works in US option tab indices: 0 and 1 are time sharing, 2 to 6 show k-line types 7, 1, 2,
     * 4 and 6.
     */
    private void switchUsOptionTab(int position, boolean needRequest) {
        YXLog.d("switchUsOptionTab", "" + position);
        switch (position) {
            case 0:
                showTimeView(1, needRequest);
                visibleTickView();
                break;
            case 1:
                showTimeView(5, needRequest);
                goneTickView();
                break;
            case 2:
                showKlineView(7, needRequest);
                break;
            case 3:
                showKlineView(1, needRequest);
                break;
            case 4:
                showKlineView(2, needRequest);
                break;
            case 5:
                showKlineView(4, needRequest);
                break;
            case 6:
                showKlineView(6, needRequest);
                break;
            default:
                break;
        }
    }
    
    /**
     * Hides the tick panel and its close icon, like goneTickView(true).
     */
    private void invisibleTickView() {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.hideView();
        }
        if (mTickCloseIv != null) {
            mTickCloseIv.setVisibility(GONE);
        }
    }
    
    protected void goneTickView() {
        goneTickView(true);
    }
    
    /**
     * Passing false keeps the close icon, so the user can reopen the ticks it hid.
     */
    protected void goneTickView(boolean hideIcon) {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.hideView();
        }
        if (hideIcon) {
            if (mTickCloseIv != null) {
                mTickCloseIv.setVisibility(GONE);
            }
        }
    }
    
    /**
     * Does nothing unless the panel is inflated and enabled and the stock is non-null and not FX.
     */
    protected void visibleTickView() {
        if (mFiveAndHandLayout == null
                || !mFiveAndHandLayout.isShowingEnable()
                || mStock == null
                || mStock.isFXStock()) {
            return;
        }
        
        // The saved "key_show_tick" choice decides whether the panel shows, but the close icon is
        // shown either way so the choice can be toggled.
        if (mIsTickShowing) {
            if (SharedPrefsUtils.getTools().getBoolean("key_show_tick", true)) {
                mFiveAndHandLayout.showView();
            } else {
                mFiveAndHandLayout.hideView();
            }
            
            if (mTickCloseIv != null) {
                mTickCloseIv.setVisibility(VISIBLE);
            }
        } else {
            mFiveAndHandLayout.hideView();
            
            if (mTickCloseIv != null) {
                mTickCloseIv.setVisibility(GONE);
            }
        }
    }
    
    /**
     * Refreshes only when the saved chart type differs from the current one, e.g. after another
     * screen changed it.
     */
    public void changeKline() {
        int charType = SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0);
        if (charType != getCurrentTab()) {
            onRefreshKLine();
        }
    }
    
    /**
     * Clears tick market status before a full reload with reset and progress.
     */
    public void refreshChartsData() {
        resetMarketStatus();
        refreshChartsData(true, true);
    }
    
    /**
     * Reloads the current chart type; types 0 and 1 refill time sharing, every other type refills
     * the k-line.
     */
    protected void refreshChartsData(boolean resetData, boolean progress) {
        int index = getCurrentTab();
        switch (index) {
            case 0:
                // With the gear tab active, the one-day chart is loaded for the selected gear's
                // session, and only when that gear resolves to a valid position.
                if (mTabLayout.getCurrentTab() == -2) {
                    int gearPosition = getGearPosition(mGearsSelected);
                    if (gearPosition >= 0) {
                        fillDataToTimeSharingView(1, getQuoteSession(mGearsSelected), progress);
                    }
                } else {
                    fillDataToTimeSharingView(1, true, progress);
                }
                break;
            case 1:
                fillDataToTimeSharingView(5, true, progress);
                break;
            // resetData false keeps the k-line nodes, which onResume relies on to avoid a blank
            // chart.
            default:
                if (resetData) {
                    mKLineView.clearData();
                }
                fillDataToKLineView(progress);
                break;
        }
    }
    
    /**
     * Refreshes with the state shown and session -1.
     */
    public void onRefreshKLine() {
        onRefreshKLine(-1);
    }
    
    public void onRefreshKLine(int session) {
        onRefreshKLine(true, session);
    }
    
    /**
     * Passes false and session -1 whatever value is given.
     */
    public void onRefreshKLine(boolean isShowState) {
        onRefreshKLine(false, -1);
    }
    
    /**
     * Uses 243dp without a sub indicator and 320dp with one.
     */
    public void updateChartHeight() {
        ViewGroup.LayoutParams params = mChartContainer.getLayoutParams();
        // The height is compared before assignment, but setLayoutParams is called either way.
        if (TextUtils.isEmpty(mKLineView.getTechChartType())) {
            if (params.height != DensityUtils.dp2px(243f)) {
                params.height = DensityUtils.dp2px(243f);
            }
        } else {
            if (params.height != DensityUtils.dp2px(320f)) {
                params.height = DensityUtils.dp2px(320f);
            }
        }
        mChartContainer.setLayoutParams(params);
    }

    /**
     * Resyncs the pickers and height with the config, then refreshes without clearing data.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkMainTechPos();
        checkSubTechPos();
        updateChartHeight();
        // A progress indicator is requested only when the current chart has no data: time sharing
        // for types 0 and 1, k-line for the others.
        boolean needRequestTimeSharing = getCurrentTab() <= 1 && mTimeSharingData == null;
        boolean needRequestKline = getCurrentTab() > 1 && mKLineView.getNode(0) == null;
        refreshChartsData(false, needRequestTimeSharing || needRequestKline);
    }
    
    public void resetDayKLineState() {
        mKLineView.resetTimeShareState();
    }
    
    /**
     * Calls dispose after the base pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }
    
    public void setCrossIndex(Integer index) {
        mKLineView.setCrossIndex(index);
    }
    
    /**
     * The popup is created once and reused; later calls only update its selection and show it
     * under the given view.
     */
    private void showGearsPopup(int selectPosition, View view) {
        if (mGearsPopupWindow == null) {
            mGearsPopupWindow = new UsGearPopupView(getContext());
            mGearsPopupWindow.setCallback((position, data) -> {
                if (mTabLayout.getCurrentTab() != -2) {
                    mTabLayout.setCurrentTab(-2);
                }
                // A different gear needs login and a US quote permission of at least 2; otherwise
                // a login screen or a purchase dialog appears and nothing switches.
                if (position != mGearsSelected) {
                    if (!SingleManager.getUserInfo().isLogin()) {
                        LoginActivity.start(getContext());
                        return;
                    } else if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                        Tip.showConfirmDialog(((Activity) getContext()), "", ResourceUtils.getString(R.string.quote_us_no_permission),
                                ResourceUtils.getString(R.string.quote_get), () -> {
                                    CommonWebViewActivity.start(getContext(), "",
                                            HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") +
                                                    "?market=us");
                                }, ResourceUtils.getString(R.string.cancel), () -> {
                                }, false);
                        return;
                    }
                    // Gears always save type 0 and whether gear 0 was chosen, matching what
                    // onRefreshKLine restores.
                    int type = 0;
                    SettingsPrefs.getSettingsPrefs().saveInteger("key_chart_type", type);
                    SettingsPrefs.getSettingsPrefs().saveBoolean("key_chat_ts_full", position == 0);
                    switchGearsTab(position);
                }
            });
        }
        mGearsPopupWindow.setSelectedIndex(selectPosition);
        mGearsPopupWindow.showAsDropDown(view);
    }
    
    private void switchGearsTab(int position) {
        switchGearsTab(position, true);
    }
    
    /**
     * Selects the gear tab, clears the minute tab and normalizes the index with getGearPosition.
     */
    private void switchGearsTab(int index, boolean needRequest) {
        MinTabText minTabText = mTsGearsTab;
        if (minTabText != null) {
            minTabText.setSelected(true);
        }
        mKlineMinTab.setSelected(false);
        mGearsSelected = getGearPosition(index);
        if (mTsGearsTab != null) {
            if (mGearsSelected >= 0 && mGearsSelected < mGearsPopupData.size()) {
                mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
            }
        }
        
        // The gear's session is also passed to an enabled tick panel, so ticks match the chart's
        // session.
        int session = getQuoteSession(mGearsSelected);
        if (mFiveAndHandLayout != null && mFiveAndHandLayout.isShowingEnable()) {
            mFiveAndHandLayout.setQuoteSession(session);
        }
        // No request is made when the gear did not resolve to a valid position.
        showTimeView(1, session, (mGearsSelected >= 0 && needRequest));
        visibleTickView();
    }
    
    /**
     * The callback is passed on now if the panel exists and stored for a panel inflated later.
     */
    public void setRefreshCallback(AppbarRecyclerView.RefreshCallback callback) {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.setRefreshCallback(callback);
        }
        mRefreshCallback = callback;
    }
    
    /**
     * Restores the tab and chart from the saved type; without a stock nothing happens.
     */
    public void onRefreshKLine(boolean isShowState, int session) {
        if (mStock == null) {
            return;
        }
        int type = SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0);
        // Saved types at or past the tab count are minute types.
        if (type >= getTabCount()) {
            // For US options, types 7, 8, 9 and 11 are mapped back to tabs 3, 4, 5 and 6 and any
            // other to tab 0, so type now holds the tab index switchUsOptionTab expects.
            if (mStock.isUSStockOpt()) {
                switch (type) {
                    case 7:
                        type = 3;
                        break;
                    case 8:
                        type = 4;
                        break;
                    case 9:
                        type = 5;
                        break;
                    case 11:
                        type = 6;
                        break;
                    default:
                        type = 0;
                        break;
                }
                mTabLayout.setCurrentTab(type);
            } else {
                // Other stocks clear the strip and keep the type, so switchTab's default branch
                // reopens the minute chart, e.g. 9 shows k-line type 4.
                mTabLayout.setCurrentTab(-1);
            }
        } else {
            // A negative saved value falls back to the one-day chart.
            if (type < 0) {
                type = 0;
            }
            // With all sessions, type 0 selects the gear tab (-2) and type n selects strip tab
            // n-1, reversing the shift in onTabSelect.
            if (QuoteExtKt.getSupportAllSession(mStock)) {
                if (type == 0) {
                    mTabLayout.setCurrentTab(-2);
                } else {
                    mTabLayout.setCurrentTab(type - 1);
                }
            } else {
                mTabLayout.setCurrentTab(type);
            }
        }
        // The session argument becomes the gear index here, so the default -1 lets switchGearsTab
        // pick the gear.
        if (type == 0 && QuoteExtKt.getSupportAllSession(mStock)) {
            switchGearsTab(session, isShowState);
        } else {
            switchTab(type, isShowState);
        }
        
        // For a crypto coin on a time-sharing type the method stops before reapplying indicator
        // types and line settings.
        if (type <= 1 && mStock.isCryptosCoin()) {
            return;
        }
        
        // Reapplies the saved indicators, then the chart line and shape preferences.
        mKLineView.setKLineChartType(mKLineConfig.getKlineType());
        mKLineView.setTechChartType(mKLineConfig.getTechType());
        
        // Every line toggle defaults to true and the shape to 0 when nothing was saved.
        boolean isPriceLineOpen = AppConfig.getPrefs().getBoolean("key_kline_price_line_open", true);
        boolean isCostLineOpen = AppConfig.getPrefs().getBoolean("key_kline_cost_line_open", true);
        boolean isOrderTradeOpen = AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", true);
        boolean isCompanyActOpen = AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        int shapeType = AppConfig.getPrefs()
                .getInteger("key_shape_type", 0);
        mKLineView.setShowPriceLine(isPriceLineOpen);
        mKLineView.setShowCostLine(isCostLineOpen);
        mKLineView.setShowOrderTrade(isOrderTradeOpen);
        mKLineView.setShowCompanyAct(isCompanyActOpen);
        mKLineView.setKLineShape(shapeType);
        
        mTimeSharingView.setShowPriceLine(isPriceLineOpen);
        mTimeSharingView.setShowCostLine(isCostLineOpen);
        mTimeSharingView.setShowOrderTrade(isOrderTradeOpen);
        mTimeSharingView.setAvgLineEnable(AvgLineSettings.INSTANCE.isEnabled());
    }
    
    /**
     * The first quote makes the tick stub visible, inflating the panel, before the base class
     * applies the quote.
     */
    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        if (mFiveAndHandLayout == null && mStubTickDeal != null) {
            mStubTickDeal.setVisibility(VISIBLE);
        }
        super.setQuoteInfo(quoteInfo);
        // Gear and tick state are set up after the base call so they see the new quote.
        initGearView();
        initTickView();
    }
    
    public View getKlineSettingView() {
        return mKlineSettingView;
    }
    
    /**
     * Called from the k-line listener whenever the time-share data changes.
     */
    public void setOnTimeShareCallback(
            OnCommonCallback3<List<KLineNode>, Integer, Integer> onTimeShareCallback) {
        this.mOnTimeShareCallback = onTimeShareCallback;
    }
    
    /**
     * 数据变灰
     */
    @Override
    public void setGreyType(@GreyType int greyType) {
        // Greys out this layout's data through QuoteViewHelper for the given grey type.
        QuoteViewHelper.applyItem(this, greyType);
    }
    
    public ChartTabLayout getTabLayout() {
        return mTabLayout;
    }
}
