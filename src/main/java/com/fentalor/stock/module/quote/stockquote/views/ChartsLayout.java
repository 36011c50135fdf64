/*
 * Abstract chart host view that picks the chart tab titles for the attached stock and maps the
 * selected tab to a numeric chart type. The three title sets are for US options, other US stocks,
 * and everything else. It swaps either the K-line view or the time-sharing view into
 * mChartViewContainer. Pause, resume, grey-type, quote and tick calls are forwarded to the
 * optional quote panel in mFiveAndHandLayout. When a new quote changes which main indicator set
 * applies, it rebuilds the indicator radio groups through hooks that subclasses override.
 * mTabList, mMinSelected and mGearsSelected are the state that tab selection and type mapping
 * share.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.view.MinTabText;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KLineConfig;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.finance.QuoteFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stocktype.StockTypeUtil;

import app.kline.ConfigProvider;

import com.flyco.tablayout.listener.CustomTabEntity;

public abstract class ChartsLayout extends BaseChartsLayout {

    //k线时间区间
    public static final int K_TYPE_DAY = 2;
    /**
     * Week, month, quarter and year follow day in order, so these types run from 2 to 6.
     */
    public static final int K_TYPE_WEEK = 3;
    public static final int K_TYPE_MONTH = 4;

    public static final int K_TYPE_QUARTER = 5;
    public static final int K_TYPE_YEAR = 6;

    /**
     * The US option minute types reuse the values 3 to 6 that K_TYPE_WEEK through K_TYPE_YEAR also
     * use, so a bare type number does not tell the two groups apart.
     */
    public static final int K_TYPE_USOPTION_MIN1 = 3;

    public static final int K_TYPE_USOPTION_MIN5 = 4;
    public static final int K_TYPE_USOPTION_MIN15 = 5;
    public static final int K_TYPE_USOPTION_MIN60 = 6;


    /**
     * Minute K-line types start at 7; getCurrentTab adds the minute popup index to K_TYPE_MIN1 to
     * reach one of them.
     */
    public static final int K_TYPE_MIN1 = 7;
    public static final int K_TYPE_MIN5 = 8;
    public static final int K_TYPE_MIN10 = 9;
    public static final int K_TYPE_MIN15 = 10;
    public static final int K_TYPE_MIN30 = 11;
    public static final int K_TYPE_MIN60 = 12;

    public static final int TIME_SHARING_POS = 0;    //分时所在的位置

    public static final int FIVE_DAY_TIME_SHARING_POS = 1;    //5日分时所在的位置

    public static final int TS_POS_FULL = 0;    //全时段所在的位置
    public static final int TS_POS_PRE = 1;    //盘前
    public static final int TS_POS_NORMAL = 2;    //正常交易日
    public static final int TS_POS_AFTER = 3;    //盘后

    /**
     * Special tab positions outside the normal 0-based range: -1 is the minute K-line tab and -2
     * is the US time-sharing tab, both decoded in getCurrentTab.
     */
    public static final int TAB_MIN_INDEX = -1;
    public static final int TAB_US_INDEX = -2;

    protected final String TAG = getClass().getSimpleName();

    //位数默认为3
    private static final int PRICEBASE_DEFAULT = 3;



    protected FrameLayout mChartViewContainer;//各种图表container

    protected MyRadioGroup mRadioGroup2;
    protected MyRadioGroup mRadioGroup3;//指标radioGroup3



    /**
     * 分+美股 的tab
     */
    protected ChartTabLayout mTabLayout;//tab布局
    /**
     * 美股分钟选择btn
     */
    protected MinTabText mTsGearsTab;//美股分时选择按钮
    /**
     * 分鍾Tab
     */
    protected MinTabText mKlineMinTab;

    protected MinutePopup mMinPopupWindow;//分鍾k線彈窗

    protected UsGearPopupView mGearsPopupWindow;//美股分时档位弹窗


    /**
     * Index chosen in the minute popup; -1 until a choice is made.
     */
    protected int mMinSelected = -1;
    /**
     * Index chosen in the US time-sharing gear popup; getTsIndex reports it only while tab -2 is
     * current.
     */
    protected int mGearsSelected = -1;


    /**
     * 是否暂停刷新
     */
    protected boolean mIsPaused = false;

    /**
     * Starts with the default stock titles; attachStock and initCharsData replace it once the
     * stock kind is known.
     */
    protected List<String> mTabList = new ArrayList<>(Arrays.asList(getResources()
            .getStringArray(R.array.charts_stock_title)));

    protected KLineConfig mKLineConfig;

    protected BaseStallAndTickLayout mFiveAndHandLayout;

    protected int marketStatus = 0;

    protected ImageView mTickCloseIv;//关闭盘口

    protected TabChangeCallBack tabChangeCallBack;

    /**
     * Tab entry that carries only a title; both icon ids are 0, so tabs show text only.
     */
    public static class ChartTabEntity implements CustomTabEntity {
        public String title;

        public ChartTabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    public ChartsLayout(Context context) {
        this(context, null);
    }

    public ChartsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChartsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 公共初始化代码放在这里
     */
    @Override
    protected abstract void init(Context context);

    @Override
    public void attachStock(Stock stock) {

        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.attachStock(stock);
        }

        // The tabs are rebuilt only when the stock id changes, so attaching the same stock again
        // keeps the user's current tab. The check runs before super.attachStock, so mStock still
        // holds what was set before this call.
        if(stock != null && (mStock == null || !mStock.getId().equals(stock.getId()))){


            // US options have no minute K-line tab, so that button is hidden for them.
            mKlineMinTab.setVisibility(stock.isUSStockOpt()?View.GONE:View.VISIBLE);
            if (stock.isUSStockOpt()) {
                mTabList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.charts_usoption_title)));
            } else if(StockTypeUtil.isUsStock(stock)){
                mTabList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.charts_stock_title_without_timeshare)));
            } else {
                mTabList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.charts_stock_title)));
            }

            if(mTabLayout != null){
                mTabLayout.setTabData(getTabEntity());
                //配置项里面顺序缺1


                int tabPos = SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type",0);


                // The saved chart type counts time-sharing as position 0, but the US title list
                // has no time-sharing entry. So 0 selects the -2 US time-sharing tab and any other
                // value moves down by one; for example, a saved 3 selects tab 2.
                if (StockTypeUtil.isUsStock(stock)) {
                    if (tabPos == 0) {
                        mTabLayout.setCurrentTab(-2);

                    } else {
                        tabPos--;
                        mTabLayout.setCurrentTab(tabPos);

                    }
                } else {
                    mTabLayout.setCurrentTab(tabPos);

                }
            }
        }

        // The base class is called last, even when the stock id is unchanged or the stock is null.
        super.attachStock(stock);
    }

    /**
     * Number of chart types, not of visible tabs: for US stocks the time-sharing chart lives on
     * the separate -2 tab, so one is added.
     */
    protected int getTabCount() {
        int tabCount = mTabLayout.getTabCount();
        if (StockTypeUtil.isUsStock(mStock)) {
            tabCount = tabCount + 1;//美股多一个分时类型
        }
        return tabCount;
    }

    /**
     * Turns the tab position into a chart type. -2 gives 0 (time-sharing), and -1 gives
     * K_TYPE_MIN1 plus the minute choice, so choice 2 gives 9 (K_TYPE_MIN10). For US stocks a
     * normal tab is raised by one to undo the shift made in attachStock, so tab 2 gives 3 again.
     */
    public int getCurrentTab() {
        int currentTab = mTabLayout.getCurrentTab();
        if (currentTab == -2) {

            return 0;
        } else if (currentTab == -1) {
            return K_TYPE_MIN1 + mMinSelected;
        }
        if (StockTypeUtil.isUsStock(mStock)) {
            currentTab = currentTab + 1;//美股多一个分时类型
        }
        return currentTab;
    }


    protected ArrayList<CustomTabEntity> getTabEntity() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String title : mTabList) {
            mTabEntities.add(new ChartTabEntity(title));
        }

        return mTabEntities;
    }

    /**
     * 获取时间区间
     */
    protected int getQuoteSession(int klinetype) {
        switch (klinetype) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 3:
                return 3;
        }
        return 1;
    }


    /**
     * Falls back to 3 decimal places until a quote has arrived.
     */
    protected int getPriceBase() {

        if (mQuoteInfo != null) {
            return mQuoteInfo.getPrice_base();
        } else {
            return PRICEBASE_DEFAULT;
        }
    }

    protected void showKlineView(int type) {
        showKlineView(type, true);

    }

    /**
     * Clears the K-line view and gives it the new type and stock before it is put back into the
     * container. removeAllViews drops whatever chart was shown. Its drawing view is added second,
     * so it is drawn above the chart.
     */
    protected void showKlineView(int type, boolean showLoading) {
        mKLineView.clear();
        mKLineView.setKLineType(type);
        mKLineView.setStock(mStock);

        mChartViewContainer.removeAllViews();
        mChartViewContainer.addView(mKLineView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mChartViewContainer.addView(mKLineView.getDrawingView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    }

    /**
     * Uses position 1 and loads data.
     */
    protected void showTimeView(int days) {

        showTimeView(days, true);
    }

    protected void showTimeView(int days, boolean showLoading) {
        showTimeView(days, 1, showLoading);
    }

    /**
     * Data is requested only when showLoading is true; otherwise the view keeps only the days,
     * stock and latest quote set here. As in showKlineView, the drawing view is added after the
     * chart so it sits on top.
     */
    protected void showTimeView(int days, int pos, boolean showLoading) {

        mTimeSharingView.clear();
        mTimeSharingView.setDays(days);
        if (showLoading) {
            fillDataToTimeSharingView(days, pos, true);
        }

        mTimeSharingView.setStock(mStock);

        mChartViewContainer.removeAllViews();
        mChartViewContainer.addView(mTimeSharingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSharingView.updateQuote(mQuoteInfo);

        mChartViewContainer.addView(mTimeSharingView.getDrawingView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Chooses the same three title sets as attachStock; the option check is skipped when no stock
     * is attached yet.
     */
    @Override
    protected void initCharsData() {
        if(mStock!=null&&mStock.isUSStockOpt()){
            mTabList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.charts_usoption_title)));
        }else if(StockTypeUtil.isUsStock(mStock)){
            mTabList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.charts_stock_title_without_timeshare)));
        } else {
            mTabList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.charts_stock_title)));
        }
    }

    /**
     * Empty hooks that initZaldavexChannel calls in order after a rebuild; subclasses fill them
     * in.
     */
    protected void checkMainTechPos() {}

    protected void checkSubTechPos() {}

    protected void initTechView() {}


    @Override
    public void setGreyType(int type) {
        super.setGreyType(type);
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.setGreyType(type);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.onResume();
        }
    }

    /**
     * The reference is cleared only when this call actually disposes it; an already disposed one
     * is kept.
     */
    @Override
    protected void dispose() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
        }

    }

    /**
     * The quote panel gets the quote first and the base class second; the indicator check runs
     * last.
     */
    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo){
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.setFiveStall(quoteInfo);
        }
        super.setQuoteInfo(quoteInfo);
        initZaldavexChannel(quoteInfo);
    }

    /**
     * Stores the market status as well as passing it to the quote panel.
     */
    public void initTickDataOnce(int type) {
        this.marketStatus = type;
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.initTickDataOnce(type);
        }
    }

    /**
     * 根据行情类型重设置主图技术指标选项
     */
    private void initZaldavexChannel(QuoteInfo quoteInfo) {

        // The main indicator group is rebuilt only when its child count does not fit the quote
        // kind. With fewer children than configured main indicators, a standard stock needs the
        // full set. With exactly that many, a non-standard quote needs the reduced set. In any
        // other case nothing is rebuilt, so repeated quotes of one kind cause no work.
        if(mRadioGroup2 != null && mRadioGroup3 != null){
            boolean isShowZaldavex = false;
            boolean isHideZaldavex = false;
            if(mRadioGroup2.getChildCount() < ConfigProvider.getKlineTechConfig().getMainTechNames().size() && QuoteFormatter.isStandardStock(quoteInfo)){
                isShowZaldavex = true;
            }
            if(mRadioGroup2.getChildCount() == ConfigProvider.getKlineTechConfig().getMainTechNames().size() && !QuoteFormatter.isStandardStock(quoteInfo)){
                isHideZaldavex = true;

            }

            // Views are rebuilt first, then click listeners are reattached, and then the selected
            // main and sub indicators are checked again.
            if(isShowZaldavex || isHideZaldavex){
                initTechView();
                mRadioGroup2.resetOnclickListener();
                mRadioGroup3.resetOnclickListener();
                checkMainTechPos();
                checkSubTechPos();
            }
        }

    }

    /**
     * Returns -1 unless the US time-sharing tab (-2) is current.
     */
    public int getTsIndex(){
        int pos = -1;
        if(mTabLayout.getCurrentTab() == -2){
            pos = mGearsSelected;
        }
        return pos;
    }

    /**
     * A non-negative session is returned unchanged. For a negative one, users whose US quote
     * permission is 2 or more get FULL if the full-session setting is on. Otherwise they get PRE
     * or AFTER from the quote, or FULL outside the regular session. With no quote yet, the
     * negative input is returned as is. Every other case ends at NORMAL; for example, -1 with
     * permission 1 gives 2.
     */
    protected int getGearPosition(int quoteSession) {

        int gearposition = quoteSession;

        if (gearposition < 0) {
            if(SingleManager.getUserInfo().getUSQuotePermission() >= 2){
                boolean isTsGroupReadType = SettingsPrefs.getSettingsPrefs().getBoolean("key_chat_ts_full");
                if (isTsGroupReadType) {
                    return TS_POS_FULL;
                }
                if (mQuoteInfo == null) {
                    return gearposition;
                }
                if(mQuoteInfo.isSimplePreHours()){
                    return TS_POS_PRE;
                }
                if(mQuoteInfo.isSimpleAfterHourTrading()){
                    return TS_POS_AFTER;
                }
                if(!StockTypeUtil.isRegularSession(mQuoteInfo)){
                    return TS_POS_FULL;
                }
            }
            gearposition = TS_POS_NORMAL;
        }
        return gearposition;
    }

    public void setTabChangeCallBack(TabChangeCallBack callBack) {
        tabChangeCallBack = callBack;
    }

    public interface TabChangeCallBack{

        void onTabChange();

    }

    /**
     * Exposes the K-line view held by the base class.
     */
    public KLineView getKLineView() {
        return mKLineView;
    }
}
