/*
 * Base layout for stock chart screens. It keeps the tab titles, the tab bar and a FrameLayout that
 * holds either a K-line view or a time-sharing view, each with its drawing overlay added on top.
 * attachStock picks the title set for the kind of stock and restores the saved tab, getCurrentTab
 * converts the selected tab back into a chart type, and getGearPosition plus getQuoteSession turn
 * a time-sharing gear into a quote session. Subclasses supply init and the technical-indicator
 * hooks. Lifecycle and quote updates are passed on to the optional five-level and tick layout.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;
import com.fentalor.stock.module.quote.stockquote.views.UsGearPopupView;
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.fentalor.stock.module.quote.stockquote.views.MinutePopup;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KLineConfig;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import app.kline.ConfigProvider;

/**
 * 图表布局
 */
public abstract class ChartsLayout extends BaseChartsLayout {

  /**
   * 分钟K线tab
   */
  protected MinTabText mKlineMinTab;
  /**
   * 分时美股盘前
   */
  public static final int TS_POS_PRE = 1;
  /**
   * 分时盘中
   */
  public static final int TS_POS_NORMAL = 2;
  /**
   * 分时美股盘后
   */
  public static final int TS_POS_AFTER = 3;

  /**
   * 全时段
   */
  public static final int TS_POS_FULL = 0;
  /**
   * 分时tab位置
   */
  public static final int TIME_SHARING_POS = 0;
  public static final int FIVE_DAY_TIME_SHARING_POS = 1;

  /**
   * These option minute types use the values 3 to 6, the same values as K_TYPE_WEEK to
   * K_TYPE_YEAR, so an int alone does not say which set it comes from.
   */
  public static final int K_TYPE_USOPTION_MIN1 = 3; // 美股期权1分
  public static final int K_TYPE_USOPTION_MIN5 = 4; // 美股期权5分
  public static final int K_TYPE_USOPTION_MIN15 = 5; // 美股期权15分
  public static final int K_TYPE_USOPTION_MIN60 = 6; // 美股期权1小时

  public static final int K_TYPE_DAY = 2; // 日
  public static final int K_TYPE_WEEK = 3; // 周
  public static final int K_TYPE_MONTH = 4; // 月
  public static final int K_TYPE_QUARTER = 5; // 季度
  public static final int K_TYPE_YEAR = 6; // 年

  public static final int K_TYPE_MIN1 = 7; // 1分
  public static final int K_TYPE_MIN5 = 8; // 5分
  public static final int K_TYPE_MIN15 = 9; // 15分
  public static final int K_TYPE_MIN30 = 10; // 30分
  public static final int K_TYPE_MIN60 = 11; // 1小时

  /**
   * 分钟K线tab的坐标
   */
  public static final int TAB_MIN_INDEX = -1;
  /**
   * 美股分时档位tab的坐标
   */
  public static final int TAB_US_INDEX = -2;
  /**
   * tab标题集合
   */
  protected List<String> mTabList;
  /**
   * 图表tab
   */
  protected ChartTabLayout mTabLayout;
  protected View mTabContainer;
  /**
   * 图表显示容器 —— 包括分时图 和k线图
   */
  protected FrameLayout mChartViewContainer;
  protected KLineConfig mKLineConfig;

  /**
   * Both start at -1 before any choice is made; getCurrentTab adds mMinSelected to K_TYPE_MIN1,
   * and getTsIndex returns mGearsSelected.
   */
  protected int mMinSelected = -1;
  protected int mGearsSelected = -1;
  /**
   * 主图技术指标
   */
  protected MyRadioGroup mRadioGroup2;
  /**
   * 副图技术指标
   */
  protected MyRadioGroup mRadioGroup3;
  protected MinutePopup mMinPopupWindow;
  /**
   * 美股分时档位tab
   */
  protected MinTabText mTsGearsTab;
  /**
   * 美股分时档位弹框
   */
  protected UsGearPopupView mGearsPopupWindow;
  /**
   * 是否暂停
   */
  protected boolean mIsPaused = false;

  protected BaseStallAndTickLayout mFiveAndHandLayout;

  /**
   * Used by getPriceBase only while no quote is held.
   */
  private static final int PRICEBASE_DEFAULT = 3;
  protected ViewStub mStubTickDeal;
  protected ImageView mTickCloseIv;

  protected final String TAG = getClass().getSimpleName();

  protected TabChangeCallBack tabChangeCallBack;

  public ChartsLayout(Context context) {
    this(context, null);
  }

  public ChartsLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChartsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public ChartsLayout(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Sets the default stock titles again once the super constructor has returned.
    mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title)));
  }

  @Override
  protected void initCharsData() {
    // Runs from the BaseChartsLayout constructor, before init reads the tab titles.
    mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title)));
  }

  /**
   * 主图技术指标数量与是否支持该渠道不一致时，重建技术指标
   */
  private void initZaldavexChannel(QuoteInfo quoteInfo) {
    if (mRadioGroup2 == null || mRadioGroup3 == null) {
      return;
    }

    // Example: if the main tech config has 6 entries, the group has 5 children and the channel is
    // supported, isAdd is true; if the group has 6 and the channel is unsupported, isRemove is
    // true.
    boolean isAdd = mRadioGroup2.getChildCount() < ConfigProvider.getKlineTechConfig().getMainTech().size() && QuoteUtil.isZaldavexChannelSupported(quoteInfo);
    boolean isRemove =
        mRadioGroup2.getChildCount() == ConfigProvider.getKlineTechConfig().getMainTech().size() && !QuoteUtil.isZaldavexChannelSupported(quoteInfo);
    if (isAdd || isRemove) {
      // The views are rebuilt first so that listeners are reset and the selected positions
      // rechecked on the new children.
      initTechView();
      mRadioGroup2.resetOnclickListener();
      mRadioGroup3.resetOnclickListener();

      checkMainTechPos();
      checkSubTechPos();
    }
  }

  @Override
  protected abstract void init(Context context);

  /**
   * These three are empty by default, so only subclasses that override them react when the
   * indicators are rebuilt.
   */
  protected void initTechView() {
  }

  protected void checkMainTechPos() {
  }

  protected void checkSubTechPos() {
  }

  @Override
  public void attachStock(Stock stock) {
    if (mFiveAndHandLayout != null) {
      mFiveAndHandLayout.attachStock(stock);
    }
    // Tabs are rebuilt only when the stock id differs from the mStock held before
    // super.attachStock runs, so attaching the same stock again keeps the current tab.
    if (stock != null && (mStock == null || !mStock.getId().equals(stock.getId()))) {
      //分K
      mKlineMinTab.setVisibility(stock.isUSStockOpt() ? View.GONE : View.VISIBLE);
      //美股期权
      if (stock.isUSStockOpt()) {
        mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_usoption_title)));
      } else if (QuoteExtKt.getSupportAllSession(stock)) {
        mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title_without_timeshare)));
      } else if (stock.isCryptosCoin()) {
        mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_cryptos_title)));
      } else {
        //分时
        mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title)));
      }
      if (mTabLayout != null) {
        mTabLayout.setTabData(getTabEntity());
        // For all-session stocks a saved 0 means the gear tab and other values move down one; for
        // example, saved 3 selects tab 2. This undoes the +1 that getCurrentTab adds.
        int selectedTab = SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0);
        if (QuoteExtKt.getSupportAllSession(stock)) {
          //上次保存的0表示分时档位tab
          if (selectedTab == 0) {
            mTabLayout.setCurrentTab(TAB_US_INDEX);
          } else {
            mTabLayout.setCurrentTab(selectedTab - 1);
          }
        } else {
          mTabLayout.setCurrentTab(selectedTab);
        }
      }
    }
    super.attachStock(stock);
  }


  @Override
  protected void dispose() {
    // The reference is cleared after disposal, so calling this again does nothing.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
      mDisposable = null;
    }
  }


  public static class TabEntity implements CustomTabEntity {
    public String mTitle;

    public TabEntity(String title) {
      this.mTitle = title;
    }

    @Override
    public String getTabTitle() {
      return mTitle;
    }

    /**
     * Both icon ids are 0, so each tab is given only its title.
     */
    @Override
    public int getTabSelectedIcon() {
      return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
      return 0;
    }
  }

  /**
   * Entries follow mTabList order, so tab indexes line up with title indexes.
   */
  protected ArrayList<CustomTabEntity> getTabEntity() {
    ArrayList<CustomTabEntity> tabList = new ArrayList<>();
    for (String tabTitle : mTabList) {
      tabList.add(new TabEntity(tabTitle));
    }
    return tabList;
  }

  /**
   * 获取当前tab项
   */
  public int getCurrentTab() {
    // TAB_US_INDEX maps to 0, and TAB_MIN_INDEX maps to K_TYPE_MIN1 plus the chosen minute option.
    // With mMinSelected 1 that gives 8. For all-session stocks the other tabs are then shifted up
    // by one, matching what attachStock stores.
    int selectTab = mTabLayout.getCurrentTab();
    if (selectTab == TAB_US_INDEX) {
      return 0;
    }
    if (selectTab == TAB_MIN_INDEX) {
      return K_TYPE_MIN1 + mMinSelected;
    }
    return QuoteExtKt.getSupportAllSession(mStock) ? selectTab + 1 : selectTab;
  }

  /**
   * Adds one for all-session stocks so the count follows the shifted numbering that getCurrentTab
   * returns.
   */
  protected int getTabCount() {
    int count = mTabLayout.getTabCount();
    return QuoteExtKt.getSupportAllSession(mStock) ? count + 1 : count;
  }

  /**
   * 获取当前分时档位图
   */
  public int getTsIndex() {
    // Returns -1 whenever the gear tab is not the current tab, whatever gear was chosen earlier.
    return mTabLayout.getCurrentTab() == TAB_US_INDEX ? mGearsSelected : -1;
  }

  public void setTabChangeCallBack(TabChangeCallBack callBack) {
    tabChangeCallBack = callBack;
  }

  public interface TabChangeCallBack {
    void onTabChange();
  }

  public KLineView getKLineView() {
    return mKLineView;
  }

  public void initTickDataOnce(int index) {
    if (mFiveAndHandLayout != null) {
      mFiveAndHandLayout.initTickDataOnce(index);
    }
  }

  /**
   * A null stock counts as no change. The same id and all three type fields count as a change only
   * if the grey flag differs. Anything else, including no current stock, counts as a change.
   */
  public boolean isStockChange(Stock stock) {
    if (stock == null) {
      return false;
    }
    if (mStock != null && mStock.getId().equals(stock.getId()) && mStock.getType1() == stock.getType1()
        && mStock.getType2() == stock.getType2() && mStock.getType3() == stock.getType3()) {
      return mStock.getGrey_flag() != stock.getGrey_flag();
    }
    return true;
  }

  protected void showKlineView(int type) {
    showKlineView(type, true);
  }

  protected void showKlineView(int type, boolean init) {
    // The container is emptied before the chart is added, and the drawing view is added second so
    // the FrameLayout draws it above the chart.
    mKLineView.clear();
    mKLineView.setKLineType(type);
    mKLineView.setStock(mStock);
    mChartViewContainer.removeAllViews();
    mChartViewContainer.addView(mKLineView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    mChartViewContainer.addView(mKLineView.getDrawingView(), ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
  }

  protected void showTimeView(int days) {
    showTimeView(days, true);
  }

  protected void showTimeView(int days, boolean init) {
    // qtSupported is fixed at 1 on this path.
    showTimeView(days, 1, init);
  }

  protected void showTimeView(int days, int qtSupported, boolean init) {
    mTimeSharingView.clear();
    mTimeSharingView.setDays(days);
    // Data is filled only when init is true; otherwise the view is cleared and shown without a
    // fresh fill.
    if (init) {
      fillDataToTimeSharingView(days, qtSupported, true);
    }
    mTimeSharingView.setStock(mStock);
    mChartViewContainer.removeAllViews();
    mChartViewContainer.addView(mTimeSharingView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    mTimeSharingView.updateQuote(mQuoteInfo);
    mChartViewContainer.addView(mTimeSharingView.getDrawingView(),
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /**
   * 获取分时图档位，美股有盘前盘后，传入负数时按行情状态转换
   */
  protected int getGearPosition(int realPos) {
    // A negative position is worked out from settings and quote state. Example: realPos -1, US
    // permission 2, full-session setting off and the quote in after-hours trading returns
    // TS_POS_AFTER (3).
    if (realPos < 0) {
      if (SingleManager.getUserInfo().getUSQuotePermission() >= 2) {
        if (SettingsPrefs.getSettingsPrefs().getBoolean("key_chat_ts_full")) {
          return TS_POS_FULL;
        } else {
          // With no quote yet, the negative input is returned unchanged, so callers can receive a
          // value below 0.
          if (mQuoteInfo == null) {
            return realPos;
          }
          if (mQuoteInfo.isSimplePreHours()) {
            return TS_POS_PRE;
          } else if (mQuoteInfo.isSimpleAfterHourTrading()) {
            return TS_POS_AFTER;
          } else if (!QuoteExtKt.isUsOpenHours(mQuoteInfo)) {
            //非盘中时间
            return TS_POS_FULL;
          }
        }
      }
      //无美股权限或者盘中
      return TS_POS_NORMAL;
    } else {
      return realPos;
    }
  }

  /**
   * 档位转行情时段
   */
  protected int getQuoteSession(int gearPosition) {
    // Example: TS_POS_PRE (1) returns session 2; any value not listed, as well as TS_POS_NORMAL,
    // returns 1.
    switch (gearPosition) {
      case TS_POS_FULL:
        return 0;
      case TS_POS_PRE:
        return 2;
      case TS_POS_AFTER:
        return 3;
      case TS_POS_NORMAL:
      default:
        return 1;
    }
  }

  public void onResume() {
    // The base layout resumes first, then the five-level layout; onPause keeps the same order.
    super.onResume();
    if (mFiveAndHandLayout != null) {
      mFiveAndHandLayout.onResume();
    }
  }

  public void onPause() {
    super.onPause();
    if (mFiveAndHandLayout != null) {
      mFiveAndHandLayout.onPause();
    }
  }

  @Override
  public void setGreyType(@GreyType int greyType) {
    // Delegates entirely to QuoteViewHelper without calling the superclass.
    QuoteViewHelper.applyItem(this, greyType);
  }

  public void setQuoteInfo(QuoteInfo quoteInfo) {
    if (mFiveAndHandLayout != null) {
      // The five-level panel gets the quote before the base layout stores it.
      mFiveAndHandLayout.setFiveStall(quoteInfo);
    }
    super.setQuoteInfo(quoteInfo);
  }

  protected int getPriceBase() {
    return mQuoteInfo != null ? mQuoteInfo.getPrice_base() : PRICEBASE_DEFAULT;
  }
}
