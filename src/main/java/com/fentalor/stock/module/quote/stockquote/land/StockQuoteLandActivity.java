/*
 * Shows one stock's quote full-screen with a header of price fields, a chart area, a crosshair
 * detail panel and chart drawing tools, and lets the user step through a list of stocks. Startup
 * reads either a list of stock codes or a single stock from the intent, then binds the views and
 * points the chart at the chosen stock. Each resume subscribes to a realtime quote stream whose
 * level depends on the user's quote permission, and every data item from it refreshes the header,
 * the chart and the crosshair panel. Switching stocks and finishing a permission refresh both end
 * by resubscribing and rechecking the permission overlay. Drawing callbacks from the chart toggle
 * the tip and toolbar views, with a main-thread handler hiding short-lived tips after two seconds,
 * and an orientation listener closes the screen when the device turns from landscape to portrait.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import theme.ThemeManager;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.views.BaseChartsLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.zaldavex.draw.DrawConfig;
import com.zaldavex.draw.DrawMode;
import com.zaldavex.draw.DrawStatusListener;
import com.zaldavex.draw.shape.Shape;
import com.zaldavex.draw.views.DragViewGroup;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.finance.QuoteFormatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.ChartChangedEvent;
import event.StockSwitchEvent;

import stocktype.StockTypeUtil;

import app.kline.ConfigProvider;

import src.GotoRouter;

public class StockQuoteLandActivity extends BaseActivity {
    /**
     * Permission level computed by subscribeRealtime and read back in the stream callback to
     * decide whether a low ADR stock must be resubscribed.
     */
    private int quotePermission;
    private TextView stockNameView;
    private TextView statusView;
    private TextView nowPriceView;
    private TextView changeView, changeRateView;
    private TextView openView, closeView, highView, lowPriceView;
    private TextView volumeView, amountView;
    private TextView lastLabelView, topLabelView;
    private TextView tipsView, btnView;
    private TextView greyMarketView;
    private ImageView bgImage;
    private View noPermissionLayout, greyMarketLayout;
    private ChartsLandLayout chartsLayout;
    private CrossSuspendLandLayout crossContainer;
    private TextView shapeNameView;
    private TextView stepView;
    private TextView outsideTipView;
    private LinearLayout drawTipLayout;
    private LinearLayout preNextLayout;
    private DragViewGroup dragLayout;
    private DrawToolsLayout drawToolsLayout;

    private String quoteTime;

    /**
     * Grey-market type handed to the chart in onCreate; read from the intent only when a stock
     * code list was passed, otherwise it stays 1.
     */
    private int greyType = 1;
    /**
     * Passed with the saved tab index to setTabIndex; stays -1 unless the stock list bundle
     * carried a value.
     */
    private int usGearType = -1;
    private int gearIndex = -1;

    /**
     * Stock currently shown; replaced on prev/next and by the stock inside each request-source
     * quote.
     */
    private Stock stock;
    /**
     * Latest quote from the stream; its stock becomes preStock on the next item so updateQuote can
     * tell whether the code changed.
     */
    private QuoteInfo quoteInfo;
    /**
     * 股票列表，用于上下切换
     */
    private List stockList;
    /**
     * 当前股票索引位置
     */
    protected int position;

    private Disposable pendingDisposable;
    /**
     * Handle of the current quote subscription, stored in onSubscribe; disposed before each
     * resubscribe and on pause so only one stream feeds the views.
     */
    private Disposable streamDisposable;

    /**
     * When true, stepping forward onto the last list entry shows a "last stock" tip.
     */
    private boolean sourceFlag;


    private OrientationEventListener orientationListener;
    /**
     * Coarse orientation from the last sensor reading; it starts at 0, which equals neither
     * Configuration.ORIENTATION_LANDSCAPE nor ORIENTATION_PORTRAIT, so the first reading only
     * records a value and cannot close the screen.
     */
    private int orientation;
    private String stockId;
    /**
     * Set from KEY_QUOTE_PORT; when true, finish also posts a StockSwitchEvent and startup skips
     * forcing the MA indicator.
     */
    private boolean quotePort;

    @Override
    protected int getLayoutId() {
        // Orientation comes from the "orientation" extra and defaults to landscape; none of the
        // starters in this class put that extra.
        setRequestedOrientation(getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        return R.layout.activity_stock_quote_land;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    public void finish() {
        // Chart settings are saved and the current tab and time-sharing index are broadcast before
        // super.finish, so listeners get the final chart state whether the screen closes by the
        // back button or by rotation.
        chartsLayout.saveConfig();
        SingleManager.getRxBus().post(new ChartChangedEvent(chartsLayout.getCurrentTab(),
                chartsLayout.getTsIndex()));
        if (quotePort) {
            SingleManager.getRxBus().post(new StockSwitchEvent(position, stockId));
        }
        ChartsLandLayout.sIsChipClosed = true;
        super.finish();
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Codes arrive as strings; any code that Stock.newStock turns into null is dropped, so the
        // list can be shorter than the extra.
        List kstock = getIntent().getStringArrayListExtra("key_stocks");
        if (kstock != null && !kstock.isEmpty()) {
            stockList = new ArrayList<>();
            for (String sst : (List<String>) kstock) {
                Stock stock = Stock.newStock(sst);
                if (stock == null) {
                    continue;
                }
                stockList.add(stock);
            }
            // Position, source flag, grey type and US gear type are read only when a non-empty
            // code list was passed; the single-stock path keeps their defaults.
            position = getIntent().getIntExtra("key_position", 0);
            sourceFlag = getIntent().getBooleanExtra("key_source", true);
            greyType = getIntent().getIntExtra("key_grey_type", 1);
            usGearType = getIntent().getIntExtra("key_us_gear_type", -1);
        }
        // 没有拿到股票列表，再从Stock中取
        if (stockList == null || stockList.isEmpty()) {
            if (getIntent().getParcelableExtra("KEY_STOCK") != null) {
                stock = getIntent().getParcelableExtra("KEY_STOCK");
            }
            // Without a usable list the single stock becomes a one-element list, so prev/next
            // always have a list to index.
            stockList = Collections.singletonList(stock);
        } else {
            // An out-of-range position falls back to the first stock; for example three codes with
            // key_position 5 show index 0.
            if (position < 0 || position >= stockList.size()) {
                position = 0;
            }
            stock = (Stock) stockList.get(position);
        }
        if (stock == null) {
            // Fallback stock, so the stock.getId() call below and later chart setup always get a
            // stock.
            stock = Stock.newStock("hk", "00700");
        }
        stockId = stock.getId();
        quotePort = getIntent().getBooleanExtra("KEY_QUOTE_PORT", false);
        String channel = ConfigProvider.getKlineConfig().getKlineType();
        // For one particular K-line channel value the indicator is forced to MA, but only when the
        // screen was not opened as quote-port.
        if (!quotePort && "zaldavex_channel".equals(channel)) {
            applyMaIndicator();
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        stockNameView = findViewById(R.id.tv_stock_name);
        statusView = findViewById(R.id.tv_status);
        nowPriceView = findViewById(R.id.now_tv);
        changeView = findViewById(R.id.change_tv);
        changeRateView = findViewById(R.id.t_chg_rate);
        openView = findViewById(R.id.t_open);
        closeView = findViewById(R.id.t_close);
        highView = findViewById(R.id.t_high);
        lowPriceView = findViewById(R.id.t_low);

        volumeView = findViewById(R.id.volume_tv);
        amountView = findViewById(R.id.amount_tv);

        lastLabelView = findViewById(R.id.label_last_tv);
        topLabelView = findViewById(R.id.label_top_tv);


        noPermissionLayout = findViewById(R.id.no_permission_layout);
        bgImage = findViewById(R.id.bg_iv);
        tipsView = findViewById(R.id.tips_tv);
        btnView = findViewById(R.id.btn_tv);

        greyMarketLayout = findViewById(R.id.layout_grey_market);
        greyMarketView = findViewById(R.id.tv_grey_market);

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.bg_iv).setOnClickListener(StockQuoteLandActivity::onBackgroundClick);
        btnView.setOnClickListener(this::onTradeButtonClick);

        TextView preView = findViewById(R.id.pre_tv);
        TextView nextView = findViewById(R.id.next_tv);
        // The prev/next arrows are hidden when there is at most one stock, while their click
        // handlers stay attached.
        if (stockList == null || stockList.size() <= 1) {
            preView.setVisibility(View.GONE);
            nextView.setVisibility(View.GONE);
        }
        ResourceUtils.setRightDrawableRes(this, preView, R.drawable.ic_arrow_pre, UIUtil.dip2px(20), UIUtil.dip2px(20));
        preView.setOnClickListener(this::onPrevClick);
        ResourceUtils.setLeftDrawableRes(this, nextView, R.drawable.ic_arrow_next, UIUtil.dip2px(20), UIUtil.dip2px(20));
        nextView.setOnClickListener(this::onNextClick);


        // initDrawViews registers callbacks that use crossContainer; they run only on later chart
        // events, after initCrossContainer has assigned it.
        initDrawViews();
        initCrossContainer();
        initOrientationListener();
    }

    private void initCrossContainer() {
        crossContainer = findViewById(R.id.cross_container);
        // Registering a listener makes the container clickable, so taps on the crosshair panel are
        // consumed there instead of reaching the views below; the handler itself does nothing.
        crossContainer.setOnClickListener(StockQuoteLandActivity::onChartClick);
    }

    private static void onChartClick(View v) {
        return;
    }

    private void initOrientationListener() {
        // Maps the 0–359 degree sensor reading to a coarse orientation and closes the screen on a
        // landscape-to-portrait change while system auto-rotate is on.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientationE) {
                if (orientationE == ORIENTATION_UNKNOWN) {
                    return;
                }
                int currentOrientation;
                // Readings of 46–135 and 226–315 count as landscape; 0–45, 136–225 and 316–359
                // count as portrait. For example 90 gives landscape, while 180 and 10 give
                // portrait.
                if (orientationE > 45 && orientationE <= 135) {
                    currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
                } else if (orientationE > 135 && orientationE <= 225) {
                    currentOrientation = Configuration.ORIENTATION_PORTRAIT;
                } else if (orientationE > 225 && orientationE <= 315) {
                    currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
                } else {
                    currentOrientation = Configuration.ORIENTATION_PORTRAIT;
                }
                // Stays true if the setting cannot be read, so a missing setting does not block
                // the close.
                boolean isAutoRotateOpen = true;
                try {
                    // 检测您的应用的“设置->自动旋转”是否勾选
                    isAutoRotateOpen = Settings.System.getInt(getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION) == 1;
                } catch (Settings.SettingNotFoundException e) {
                    YXLog.e(TAG, e);
                } finally {
                    if (isAutoRotateOpen && !isFinishing()) {
                        // Only a landscape-to-portrait change closes the screen; the listener is
                        // disabled first so further readings cannot call finish again.
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE
                                && currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                            YXLog.d(TAG, "横屏切竖屏:orientation=" + orientationE);
                            orientationListener.disable();
                            finish();
                        }
                    }
                    // Recorded in the finally block for every known reading, even with auto-rotate
                    // off, so turning auto-rotate on later compares against the latest position.
                    orientation = currentOrientation;
                }
            }
        };
    }

    private void initDrawViews() {
        chartsLayout = findViewById(R.id.chat_container);
        // Crosshair data from either chart type fills the suspended panel; null data means the
        // crosshair ended, so the panel is hidden.
        chartsLayout.setCrossCallBack(new BaseChartsLayout.CrossCallBack() {
            @Override
            public void onKLineCross(KLineSnapshot data, int kLineType) {
                if (data != null) {
                    if(crossContainer.getVisibility()!=View.VISIBLE){
                        crossContainer.setVisibility(View.VISIBLE);
                    }
                    crossContainer.setCrossKlineData(data, kLineType);
                } else {
                    crossContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTimeSharingCross(TimeSharingPoint data, int days) {
                if (data != null) {
                    if(crossContainer.getVisibility()!=View.VISIBLE){
                        crossContainer.setVisibility(View.VISIBLE);
                    }
                    crossContainer.setCrossTimeSharingData(data, days);
                } else {
                    crossContainer.setVisibility(View.GONE);
                }
            }
        });
        drawTipLayout = findViewById(R.id.draw_tip_layout);
        shapeNameView = findViewById(R.id.shape_name_tv);
        stepView = findViewById(R.id.step_tv);
        outsideTipView = findViewById(R.id.outside_tip_tv);
        dragLayout = findViewById(R.id.drag_layout);
        preNextLayout = findViewById(R.id.pre_next_layout);
        drawToolsLayout = findViewById(R.id.draw_tools);
        chartsLayout.setDrawToolsLayout(drawToolsLayout);

        // 如果进入页面，要直接显示形状选择列表
        if (getIntent() != null && getIntent().getBooleanExtra("key_open_draw", false)) {
            chartsLayout.showShapeSelectList();
        }

        chartsLayout.setOnSelectShapeListener(new ShapeSelectorLayout.OnSelectShapeListener() {
            @Override
            public void onSelectShape(ShapeSelectorLayout.ShapeItem shapeItem) {
                if (shapeItem != null) {
                    // Pending hide messages are removed first so a timer started for an earlier
                    // shape cannot hide the new hint.
                    handler.removeMessages(msgHideDrawTip);
                    handler.removeMessages(msgHideOutsideTip);
                    setDrawViewsVisibility(View.VISIBLE);
                    setShapeHint(ResourceUtils.getString(R.string.has_select) + shapeItem.getText(), shapeItem.getHintText());
                    drawToolsLayout.reset();
                    drawToolsLayout.updateDrawConfig(drawToolsLayout.getDrawConfig(), shapeItem.getType());
                    setPreNextLayoutVisibility(View.GONE);
                    // A disabled name view takes no clicks, so the full-name tip is blocked while
                    // drawing; onExit and Locked mode enable it again.
                    stockNameView.setEnabled(false);
                }
            }

            @Override
            public void onContinueDraw(boolean isContinue) {

            }

            @Override
            public void onExit() {
                setDrawViewsVisibility(View.GONE);
                StockQuoteLandActivity.this.setPreNextLayoutVisibility(View.VISIBLE);
                stockNameView.setEnabled(true);
            }

            @Override
            public void onDeleteAll() {

            }
        });
        chartsLayout.setOnDrawStatusChangeListener(new DrawStatusListener() {
            @Override
            public void onDrawStatusChange(DrawMode drawMode, Shape shape) {
                // Standard mode keeps the toolbar open with the shape's own config and locks tabs
                // and stock switching, so the chart cannot change under an unfinished drawing.
                if (drawMode instanceof DrawMode.Standard) {
                    drawToolsLayout.setVisibility(View.VISIBLE);
                    if (shape != null) {
                        drawToolsLayout.updateDrawConfig(shape.getDrawConfig(), shape.getDrawType());
                    }
                    chartsLayout.setTabLayoutEnable(false);
                    StockQuoteLandActivity.this.setPreNextLayoutVisibility(View.GONE);
                    stockNameView.setEnabled(false);
                    // A finished, newly added shape shows "completed", enables lock and delete and
                    // hides the tip after 2000 ms; a pending outside-tip hide is cancelled so it
                    // cannot bring the name and step views back over this state.
                    if (shape != null && shape.isDrawDone() && shape.isAdd()) {
                        stepView.setVisibility(View.GONE);
                        shapeNameView.setVisibility(View.VISIBLE);
                        outsideTipView.setVisibility(View.GONE);
                        setShapeHint(ResourceUtils.getString(R.string.completed), "");
                        drawToolsLayout.enableLockDelete(true);
                        handler.sendEmptyMessageDelayed(msgHideDrawTip, 2000);
                        handler.removeMessages(msgHideOutsideTip);
                    }
                } else if (drawMode instanceof DrawMode.Magnet) { // 开启吸附模式
                    outsideTipView.setVisibility(View.GONE);
                    shapeNameView.setVisibility(View.VISIBLE);
                    stepView.setVisibility(View.VISIBLE);
                    if (shape != null) {
                        // The step hint is formatted with the shape's point limit and progress; a
                        // shape with a limit of 3 and one placed point passes 3 and "1/3".
                        setShapeHint(shapeNameView.getText().toString(),
                                String.format(ResourceUtils.getString(R.string.click_point_to_draw),
                                        shape.maxPoint(), shape.getPoints().size() + "/" + shape.maxPoint()));
                    }
                } else if (drawMode instanceof DrawMode.Locked) {// 进入了锁定模式，当前是不能画画的
                    // Locked mode undoes what Standard mode disabled and hides every drawing view.
                    setDrawViewsVisibility(View.GONE);
                    drawToolsLayout.setVisibility(View.GONE);
                    chartsLayout.setTabLayoutEnable(true);
                    StockQuoteLandActivity.this.setPreNextLayoutVisibility(View.VISIBLE);
                    stockNameView.setEnabled(true);
                }
            }

            @Override
            public void outside(String hint) {
                // The hint replaces the name and step views for 2000 ms, after which
                // msgHideOutsideTip brings them back.
                outsideTipView.setText(hint);
                outsideTipView.setVisibility(View.VISIBLE);
                shapeNameView.setVisibility(View.GONE);
                stepView.setVisibility(View.GONE);
                handler.sendEmptyMessageDelayed(msgHideOutsideTip, 2000);
            }
        });
        drawToolsLayout.setOnToolsSelectListener(new DrawToolsLayout.ToolsSelectListener() {
            @Override
            public void onColorSelect(DrawConfig drawConfig) {
                chartsLayout.onColorSelect(drawConfig);
            }

            @Override
            public void onLineStyleSelect(DrawConfig drawConfig) {
                chartsLayout.onLineStyleSelect(drawConfig);
            }

            @Override
            public void onEditText() {
                chartsLayout.onEditText();
            }

            @Override
            public void onDelete() {
                chartsLayout.onDelete();
            }

            @Override
            public void onLock(DrawConfig drawConfig) {
                chartsLayout.onLock(drawConfig);
            }

            @Override
            public void onMagnet(DrawConfig drawConfig) {
                chartsLayout.onMagnet(drawConfig);
            }
        });
        dragLayout.registerDragAction(drawToolsLayout.getDragIv());
    }

    public void setDrawViewsVisibility(int visibility) {
        // Tip row and toolbar are always shown or hidden together.
        drawTipLayout.setVisibility(visibility);
        drawToolsLayout.setVisibility(visibility);
    }

    public void setPreNextLayoutVisibility(int visibility) {
        preNextLayout.setVisibility(visibility);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // chartsLayout and stock are used right after super.onCreate, so the base onCreate must
        // already have run initBaseData and initBaseView, or this line fails.
        chartsLayout.attachStock(stock);
        chartsLayout.setGreyType(greyType);
        // The last chart tab saved in settings, 0 if none was saved.
        int tabIndex = SettingsPrefs.getSettingsPrefs()
                .getInteger("key_chart_type", 0);
        chartsLayout.setTabIndex(tabIndex, usGearType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending tip messages are removed so the handler does not touch views after destroy.
        handler.removeMessages(msgHideDrawTip);
        handler.removeMessages(msgHideOutsideTip);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Streams are disposed here and subscribed again in onResume, so no quote updates arrive
        // while the screen is paused.
        disposeStreams();
        chartsLayout.onPause();
        // Cancels an enable still pending from onResume, which could otherwise re-enable the
        // listener after this disable.
        chartsLayout.removeCallbacks(enableOrientationRunnable);
        orientationListener.disable();
    }

    /**
     * Posted from onResume with a 200 ms delay, so readings are ignored for a short time after the
     * screen returns.
     */
    private Runnable enableOrientationRunnable = new Runnable() {
        @Override
        public void run() {
            orientationListener.enable();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // subscribeRealtime disposes any previous stream itself, so resuming cannot leave two
        // subscriptions.
        subscribeRealtime();
        chartsLayout.onResume();
        chartsLayout.postDelayed(enableOrientationRunnable, 200);
        updatePermissionView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onTradeButtonClick(View v) {
        int extendStatus = SingleManager.getUserInfo().getExtendStatus();
        // Bit value 2 of extendStatus serves as the declaration flag; it is computed before the
        // login check but used only after it.
        boolean isDeclare = (extendStatus & 2) == 2;
        if (!SingleManager.getUserInfo().isLogin()) { // 没有登录
            LoginActivity.start(this);
            return;
        }
        if (!SingleManager.getUserInfo().isOpenedAccount()) {
            GotoRouter.openGotoUrl(StockQuoteLandActivity.this, "fentaLor-goto://main_trade");
        }
        // Undeclared users go to the statement screen, whose result triggers a user info refresh
        // and then onUserInfoUpdated; declared users whose US index permission was kicked out get
        // the same refresh with onPermissionUpdated.
        if (!isDeclare) {
            UsQuoteStatementActivity.startForResult(this, this::onStatementResult);
        } else {
            if (SingleManager.getUserInfo().isUsIndexPermissionKickOut()) {
                UserUtil.refreshUserInfoAndQuote(this, true, bindToLifecycle(), this::onPermissionUpdated);
            }
        }
    }

    private void onStatementResult(BaseActivity act, int request, int result, Intent intent) {
        // The request and result codes are ignored; any return from the statement screen refreshes
        // user info and quote permission.
        UserUtil.refreshUserInfoAndQuote(this, true, bindToLifecycle(), this::onUserInfoUpdated);
    }

    private void onUserInfoUpdated(Object o) {
        // After a refresh the overlay is recomputed and the stream rebuilt, so a changed
        // permission level takes effect at once.
        updatePermissionView();
        subscribeRealtime();
    }

    private void onPermissionUpdated(Object o) {
        updatePermissionView();
        subscribeRealtime();
    }

    private void onPrevClick(View v) {
        if (stockList == null) {
            return;
        }
        // Steps back one with wrap-around: with 4 stocks, position 0 becomes 3 and position 2
        // becomes 1.
        int index = position;
        index--;
        int i;
        if (index < 0) {
            i = stockList.size() - 1;
        } else {
            i = index % (stockList.size());
        }
        position = i;
        // The crosshair panel is hidden and old chart data cleared before the new stock is
        // attached; subscribeRealtime then replaces the old stream so quotes of the previous stock
        // stop.
        crossContainer.setVisibility(View.GONE);
        stock = (Stock) stockList.get(i);
        chartsLayout.clearData();
        String channel = ConfigProvider.getKlineConfig().getKlineType();
        // Unlike at startup, the MA switch is applied on every stock switch whatever quotePort is.
        if ("zaldavex_channel".equals(channel)) {
            applyMaIndicator();
        }
        chartsLayout.getKLineView().postInvalidate();
        chartsLayout.attachStock(stock);
        chartsLayout.refreshData();
        subscribeRealtime();
        updatePermissionView();
    }

    private void onNextClick(View v) {
        if (stockList == null) {
            return;
        }
        // Steps forward with wrap-around: with 4 stocks, position 3 becomes 0; the index is below
        // zero only if position was negative.
        int index = position + 1;
        int i;
        if (index < 0) {
            i = stockList.size() - 1;
        } else {
            i = index % (stockList.size());
        }
        position = i;

        crossContainer.setVisibility(View.GONE);
        stock = (Stock) stockList.get(position);
        chartsLayout.clearData();
        String channel = ConfigProvider.getKlineConfig().getKlineType();
        if ("zaldavex_channel".equals(channel)) {
            applyMaIndicator();
        }
        chartsLayout.getKLineView().postInvalidate();
        chartsLayout.attachStock(stock);
        chartsLayout.refreshData();

        subscribeRealtime();
        updatePermissionView();

        if (sourceFlag) {
            // The tip appears on landing on the last index; position > 0 excludes a one-stock
            // list. With 4 stocks, going from 2 to 3 shows it, while wrapping from 3 to 0 does
            // not.
            if (position > 0 && position == stockList.size() - 1) {
                Tip.showShortMessageRes(R.string.switched_last_stock);
            }
        }
    }

    private void applyMaIndicator() {
        ConfigProvider.getKlineConfig().setKlineType("ma");
        // The new indicator type is persisted only if it differs from the stored one.
        ConfigProvider.getKlineConfig().saveIfChanged();
    }

    private void updatePermissionView() {
        // The overlay shows only for US index stocks whose US index permission is not 2; every
        // other stock hides it.
        boolean usPermission = StockTypeUtil.isUsIndex(stock) &&
                SingleManager.getUserInfo().getUSIndexQuotePermission() != 2;
        if (usPermission) {
            int extendStatus = SingleManager.getUserInfo().getExtendStatus();
            boolean isDeclare = (extendStatus & 2) == 2;
            // Tip and button text are chosen in this order: no account, then undeclared, then
            // declared but below the highest permission; if none matches, the previous text stays.
            if (!SingleManager.getUserInfo().isOpenedAccount()) {
                tipsView.setText(ResourceUtils.getString(R.string.us_index_quote_open_account_tip));
                btnView.setText(ResourceUtils.getString(R.string.quote_open_account));
            } else {
                if (!isDeclare) { // 未声明
                    tipsView.setText(ResourceUtils.getString(R.string.quote_declare_tips));
                    btnView.setText(ResourceUtils.getString(R.string.quote_declare));
                } else {
                    if (SingleManager.getUserInfo().getUSIndexQuotePermission() < SingleManager.getUserInfo().getHighestUSIndexQuotePermission()) {
                        tipsView.setText(ResourceUtils.getString(R.string.permission_msg_short));
                        btnView.setText(ResourceUtils.getString(R.string.get_permission));
                    }
                }
            }
            // In a non-normal theme the background image is replaced by the plain foreground
            // colour.
            if (!ThemeManager.getInstance().isNormalMode()) {
                //背景
                bgImage.setImageDrawable(null);
                bgImage.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground));
            }
            noPermissionLayout.setVisibility(View.VISIBLE);
        } else {
            noPermissionLayout.setVisibility(View.GONE);
        }
    }

    private void subscribeRealtime() {
        // Without a stock id nothing is built and the current stream is kept.
        if (stock == null || TextUtils.isEmpty(stock.getId())) {
            return;
        }
        if (streamDisposable != null && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
            streamDisposable = null;
        }
        StockID stockID = new StockID(stock);
        int interval = 0;//订阅频率
        // Low ADR stocks always subscribe at level 0; US indexes use the US index permission and
        // all other stocks use their market's permission.
        if (stock.isLowAdr()) {
            quotePermission = 0;
        } else {
            if (StockTypeUtil.isUsIndex(stock)) {
                quotePermission = SingleManager.getUserInfo().getUSIndexQuotePermission();
            } else {
                quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
            }
        }
        RealtimeStream timeSharingStream = QuoteManager.buildRealtimeStream(stockID,
                0,
                quotePermission);
        // Level 2 or above: grey stocks get subscription off with the delayed frequency, other
        // stocks keep subscription on with the resend frequency; level 1: subscription off,
        // interval 0; lower: subscription off with the delayed frequency, or 0 for US indexes.
        if (quotePermission >= 2) {
            if (stock.isGrey_flag()) { //暗盘
                timeSharingStream.setSubscribeEnable(false);
                interval = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
            } else { //实时权限
                interval = GlobalSettingManager.get().getQuoteResendFreq();
            }
        } else if (quotePermission == 1) { //延时权限
            timeSharingStream.setSubscribeEnable(false);
        } else { // 未开通权限
            timeSharingStream.setSubscribeEnable(false);
            //走补时频率
            interval = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
            if (StockTypeUtil.isUsIndex(stock)) {
                interval = 0;
            }
        }
        subscribeStream(timeSharingStream, interval);
    }

    private void subscribeStream(RealtimeStream stream, int luFreq) {
        // Only data items pass the first filter; the rest runs on the main thread, where only
        // successful items reach onNext.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, luFreq)
                .filter(this::isDataStream)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isStreamValid)
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onError(Throwable errorBean) {
                        super.onError(errorBean);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The handle is kept so subscribeRealtime and disposeStreams can cancel
                        // this subscription.
                        streamDisposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream stream) {
                        super.onNext(stream);
                        YXLog.v(TAG, "receive RealtimeStream:" + stream.toString());
                        // preStock is read before quoteInfo is replaced, so updateQuote compares
                        // the previous code with the new one.
                        Stock preStock = null;
                        if (quoteInfo != null && quoteInfo.getStock() != null) {
                            preStock = quoteInfo.getStock();
                        }
                        // Request-source items carry a full snapshot and also replace stock; push
                        // items only refresh quoteInfo and the chart.
                        if (stream.isRequestSource()) {
                            quoteInfo = stream.getSingleInfo();
                            stock = quoteInfo.getStock();
                            YXLog.v(TAG, "receive request RealtimeStream:" + quoteInfo);
                            // 港股暗盘
                            int stockGrey = stream.getSingleSecuID().getGreyMarket();
                            // Every grey-market bit of the stream must be among the stock's
                            // supported bits, or the stream is rebuilt; for example supported 1
                            // and stream grey 2 give 1 & 2 = 0, which is not 2, so it
                            // resubscribes.
                            if (stock.isGrey_flag() && ((stock.getSupportGreyMarkets() & stockGrey) != stockGrey)) {
                                subscribeRealtime();
                                return;
                            }
                            crossContainer.attachStock(quoteInfo);
                            chartsLayout.setQuoteInfo(quoteInfo);
                            chartsLayout.setGreyType(quoteInfo.getGreyMarket());
                            // With no market status info, status 0 is passed to initTickDataOnce.
                            int marketStatus = quoteInfo.getMarket_status_info() == null ?
                                    0 : quoteInfo.getMarket_status_info().getStatus();
                            chartsLayout.initTickDataOnce(marketStatus);
                            // A low ADR stock is resubscribed only while quotePermission is
                            // non-zero; the rebuild sets it to 0 for such a stock, so this branch
                            // does not fire again for the new stream.
                            if (stock.isGrey_flag() && stream.isSubscribe()) {
                                subscribeRealtime();
                            } else if (stock.isLowAdr()) {
                                if (quotePermission != 0) {
                                    subscribeRealtime();
                                }
                            }
                        } else if (stream.isPushSource()) {
                            YXLog.v(TAG, "receive push RealtimeStream:" + stream.getSingleInfo());
                            quoteInfo = stream.getSingleInfo();
                            chartsLayout.setQuoteInfo(quoteInfo);
                        }
                        // The status line reads "status time" plus a US-time suffix for US stocks
                        // and options.
                        String timelineStatus = QuoteFormatter.tradingStatusText(quoteInfo);
                        String time = QuoteFormatter.marketTimeText(quoteInfo);
                        boolean isUsTime = QuoteFormatter.isUsMarket(quoteInfo)
                                || QuoteFormatter.isUsOption(quoteInfo);
                        statusView.setText(String.format("%s %s %s", timelineStatus, time,
                                isUsTime ? getString(R.string.stock_time_us) : ""));
                        updateQuote(quoteInfo, preStock);
                    }
                });
    }

    private void disposeStreams() {
        if (streamDisposable != null && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
            streamDisposable = null;
        }
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
    }

    private boolean isStreamValid(RealtimeStream addRealtimeStream) {
        // Errors are only logged, with a toast when the network is down; the item passes only if
        // it succeeded.
        if (addRealtimeStream.getError() != null) {
            YXLog.v(TAG, "receive TimeSharingStream error:"
                    + addRealtimeStream.getError().toString());
            if (!NetUtil.isNetWorkConnected(this)) {
                Tip.showShortToast(getString(R.string.network_error));
            }
        }
        return addRealtimeStream.isSuccessed();
    }

    private boolean isDataStream(RealtimeStream realtimeStream) {
        // Subscribe responses are logged but filtered out because they are not data items.
        if (realtimeStream.isSubscribeSource()) {
            YXLog.v(TAG, "RealtimeStream subscribe response");
        }
        return realtimeStream.isDataSource();
    }

    private void updateQuote(QuoteInfo newInfo, Stock preStock) {
        // Without quote data nothing is updated, not even the stock name.
        if (newInfo == null || newInfo.getQuote_data() == null) {
            return;
        }
        Stock stock = newInfo.getStock();
        if (stock != null) {
            updateGreyMarket(newInfo);
            setStockNameText(stock, stockNameView);
            if (StockTypeUtil.isUsIndex(stock)) {
                lastLabelView.setText(R.string.stock_detail_vol_ratio);
            }
        }
        QuoteData data = newInfo.getQuote_data();
        quoteTime = DateUtil.formatQuoteTimeToMMDDHHmmss(data.getTime());
        // For a US index without permission 2, only the first quote of a given code updates the
        // prices: preStock is null or has another code at first, while later items with the same
        // code return here after refreshing the name.
        if (StockTypeUtil.isUsIndex(stock) && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2) {
            if (preStock != null && stock != null && preStock.getCode().equals(stock.getCode())) {
                return;
            }
        }
        nowPriceView.setText(QuoteFormatter.nowText(newInfo));
        nowPriceView.setTextColor(QuoteFormatter.changeColor(newInfo));
        if (StockTypeUtil.isUsIndex(stock)
                && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2) {
            changeView.setText("--");
            changeRateView.setText("--");
        } else {
            changeView.setText(QuoteFormatter.changeText(newInfo));
            changeRateView.setText(QuoteFormatter.rocText(newInfo));
        }
        changeView.setTextColor(QuoteFormatter.changeColor(newInfo));
        changeRateView.setTextColor(QuoteFormatter.rocColor(newInfo));

        openView.setText(Utils.reBuildNumWithoutZero(newInfo.getPrice_base(), data.getOpen()));
        // Colour comes from the offset to the previous close, and a zero price counts as no
        // offset; open 10.5 with close 10 gives 0.5, while open 0 gives 0 rather than -10.
        double priceOpenOffset = Utils.doubleEqualsZero(data.getOpen()) ? 0 : (data.getOpen() - data.getPclose());
        StockUiUtils.setPriceTextColor(priceOpenOffset, openView);

        closeView.setText(Utils.reBuildNumWithoutZero(newInfo.getPrice_base(), data.getPclose()));
        highView.setText(Utils.reBuildNumWithoutZero(newInfo.getPrice_base(), data.getHigh()));
        double priceHighOffset = Utils.doubleEqualsZero(data.getHigh()) ? 0 : (data.getHigh() - data.getPclose());
        StockUiUtils.setPriceTextColor(priceHighOffset, highView);

        lowPriceView.setText(Utils.reBuildNumWithoutZero(newInfo.getPrice_base(), data.getLow()));
        double priceLowOffset = Utils.doubleEqualsZero(data.getLow()) ? 0 : (data.getLow() - data.getPclose());
        StockUiUtils.setPriceTextColor(priceLowOffset, lowPriceView);

        if (stock != null) {
            // Labels and visibility are reset on every update, because the HK index branch hides
            // them and would otherwise leave them hidden after a stock switch.
            lastLabelView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);

            lastLabelView.setText(R.string.stock_detail_sum_trade);
            topLabelView.setText(R.string.stock_detail_vol);
            // US, HK and A-share stocks fill volume and amount differently; other markets only get
            // the label reset.
            if (stock.isUSStock() || stock.isUSStockOpt()) {
                if (stock.isIndexStock()) {
                    lastLabelView.setText(R.string.stock_detail_vol_ratio);
                    amountView.setText(QuoteFormatter.volumeRatioText(newInfo));
                } else {
                    amountView.setText(QuoteFormatter.amountText(newInfo));
                }
                if (StockTypeUtil.isUsIndex(stock)
                        && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2) {
                    volumeView.setText("--");
                } else {
                    volumeView.setText(QuoteFormatter.volumeWithUnit(newInfo));
                }

            } else if (stock.isHKStock()) {
                if (stock.isIndexStock()) {
                    topLabelView.setText(R.string.stock_detail_sum_trade);
                    volumeView.setText(QuoteFormatter.amountText(newInfo));
                    // INVISIBLE keeps the slots' space, so the header layout does not shift.
                    lastLabelView.setVisibility(View.INVISIBLE);
                    amountView.setVisibility(View.INVISIBLE);
                } else {
                    volumeView.setText(QuoteFormatter.volumeWithUnit(newInfo));
                    amountView.setText(QuoteFormatter.amountText(newInfo));
                }
            } else if (stock.isHSStock()) {

                volumeView.setText(QuoteFormatter.volumeWithUnit(newInfo));
                amountView.setText(QuoteFormatter.amountText(newInfo));
            }
        }

    }

    private void updateGreyMarket(QuoteInfo newInfo) {
        // Grey stocks show one of two labels, chosen by whether greyMarket is 2.
        if (newInfo != null && newInfo.getStock() != null && newInfo.getStock().isGrey_flag()) {
            greyMarketLayout.setVisibility(View.VISIBLE);
            String txt = ResourceUtils.getString(
                    newInfo.getGreyMarket() == 2
                            ? R.string.quote_futu : R.string.quote_pmp);
            greyMarketView.setText(txt);
        } else {
            greyMarketLayout.setVisibility(View.GONE);
        }
    }

    private void setStockNameText(Stock stock, TextView stockNameView) {
        // Missing parts become "--"; name "Foo", code "00700" and market "hk" give
        // "Foo(00700.HK)", while options show the name alone.
        String name = TextUtils.isEmpty(stock.getName()) ? "--" : stock.getName();
        String code = TextUtils.isEmpty(stock.getCode()) ? "--" : stock.getCode();
        String market = TextUtils.isEmpty(stock.getMarket()) ? "--" : stock.getMarket();
        String text;
        if (stock.isUSStockOpt()) {
            text = name;
        } else {
            text = String.format("%s(%s.%s)", name, code, market.toUpperCase());
        }
        stockNameView.setText(text);
        // The listener is set again on every update; it opens the tip only when the name is cut
        // off.
        stockNameView.setOnClickListener((v) -> showFullNameTip(stockNameView, v));
    }

    private void showFullNameTip(TextView textView, View v) {
        // getLayout is null before the view is laid out, and an ellipsis count above zero on the
        // first line means the text was truncated.
        if (textView.getLayout() != null && textView.getLayout().getEllipsisCount(0) != 0) {
            Tip.showTipDialog(this, textView.getText(), null);
        }
    }

    private static void onBackgroundClick(View view) {
        return;
    }

    public void setShapeHint(String shapeName, String stepHint) {
        shapeNameView.setText(shapeName);
        stepView.setText(stepHint);
    }

    public static void startActivity(Context context, Stock stock) {
        // Single-stock start with quote-port and drawing both off.
        startActivity(context, stock, false, false);
    }

    public static void startActivity(Context context, Stock stock, boolean quotePort, boolean openDraw) {
        // A null stock starts nothing.
        if (stock == null) {
            return;
        }
        Intent i = new Intent(context, StockQuoteLandActivity.class);
        i.putExtra("KEY_STOCK", stock);
        i.putExtra("KEY_QUOTE_PORT", quotePort);
        i.putExtra("key_open_draw", openDraw);
        context.startActivity(i);
    }

    public static void startActivity(Context context, ArrayList stockList,
                                     int position) {
        startActivity(context, stockList, position,false);
    }

    public static void startActivity(Context context, ArrayList stockList,
                                     int position, boolean sourceFlag) {
        // Stock codes go in as a string list; the 3-argument overload passes sourceFlag false,
        // while initBaseData defaults it to true only when the extra is missing.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key_stocks", stockList);
        bundle.putInt("key_position", position);
        bundle.putBoolean("key_source", sourceFlag);
        startActivity(context, bundle);
    }

    public static void startActivity(Context context, Bundle bundle) {
        startActivity(context, bundle, false, false);
    }

    public static void startActivity(Context context, Bundle bundle, boolean quotePort, boolean openDraw) {
        Intent i = new Intent(context, StockQuoteLandActivity.class);
        // The bundle's extras are copied first and then the two flags; key_grey_type and
        // key_us_gear_type come only from such a bundle and are read only alongside key_stocks.
        i.putExtras(bundle);
        i.putExtra("KEY_QUOTE_PORT", quotePort);
        i.putExtra("key_open_draw", openDraw);
        context.startActivity(i);
    }

    /**
     * Message codes for the two delayed tip hides, removed before new tips and on destroy.
     */
    private final int msgHideDrawTip = 0;
    private final int msgHideOutsideTip = 1;
    /**
     * Runs on the main looper, so the delayed hides may touch views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgHideDrawTip: {
                    drawTipLayout.setVisibility(View.GONE);
                    // The step view is made visible again inside the hidden tip layout, so the
                    // next shown tip includes the step hint.
                    stepView.setVisibility(View.VISIBLE);
                }
                break;
                case msgHideOutsideTip: {
                    outsideTipView.setVisibility(View.GONE);
                    shapeNameView.setVisibility(View.VISIBLE);
                    stepView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    };
}
