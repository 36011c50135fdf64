/*
 * Floating panel shown at a chart's crosshair. It fills in a time line and can hide its
 * order-trade and company-action sections for the touched K-line node or time-sharing point. The
 * constructor inflates the subclass layout from getLayoutId() into this vertical layout and looks
 * up its child views. After that, attachStock supplies the price precision and the stocks that
 * subclasses read. Both setCross methods are @CallSuper, so overrides must call them to keep the
 * time text and hiding rules. CompanyActAdapter binds a list of event beans into item_company_act
 * rows that share one date suffix.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ItemCompanyActBinding;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

import app.finance.QuoteFormatter;

import stocktype.StockTypeUtil;

import app.kline.AppConfig;

public abstract class BaseCryptosCrossFloatLayout extends LinearLayout {

  /**
   * Kept from the last attachStock whose quote carried a stock; a later quote without one leaves
   * it unchanged.
   */
  @Nullable
  protected Stock mStock;
  @Nullable
  protected Stock mOptionRelatedStock;
  /**
   * -1 means no quote has been attached yet, so getPriceBase falls back to its default.
   */
  protected int mPriceBase = -1;

  protected HandicapView mTimeHandicapView;
  protected TextView mTvTime;
  protected View mOrderTradeView;
  protected TextView mOrderLabel1;
  protected TextView mOrderLabel2;
  protected TextView mOrderValue1;
  protected TextView mOrderValue2;
  protected TextView mOrderValue3;

  protected View mCompanyActView;
  protected TextView mActLabel1;
  protected TextView mActLabel2;
  protected TextView mActCount;
  private String mFinanceFormat;
  private String mDividendFormat;
  protected HandicapView mKlineHandicapView;
  /**
   * When true, the K-line time shows the date and weekday; when false, a year-to-minute time.
   */
  protected boolean mIsNotMinK;

  public BaseCryptosCrossFloatLayout(Context context) {
    this(context, null);
  }

  public BaseCryptosCrossFloatLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseCryptosCrossFloatLayout(Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // initAttrs calls the abstract getLayoutId() while this constructor runs, before subclass
    // field initializers, so an override must not depend on the subclass's own fields.
    initAttrs(context);
    setClickable(true);
  }

  public void attachStock(QuoteInfo quoteInfo) {
    if (quoteInfo != null) {
      // A non-null quote always overwrites the price base, while the stock and related stock are
      // replaced only by non-null values.
      mPriceBase = quoteInfo.getPrice_base();
      if (quoteInfo.getStock() != null) {
        mStock = quoteInfo.getStock();
      }
      Stock relatedStock = StockTypeUtil.getRelatedStock(quoteInfo);
      if (relatedStock != null) {
        mOptionRelatedStock = relatedStock;
      }
    }
  }

  protected int getPriceBase(int defaultValue) {
    // Example: before any attachStock, mPriceBase is -1, so getPriceBase() returns 3; after a
    // quote with price base 2 it returns 2.
    if (mPriceBase < 0){
      return defaultValue;
    }else {
      return mPriceBase;
    }
  }

  protected int getPriceBase(){
    return getPriceBase(3);
  }

  protected void initAttrs(Context context) {
    mFinanceFormat = context.getString(R.string.kline_act_finance);
    mDividendFormat = context.getString(R.string.kline_act_dividend);
    setOrientation(VERTICAL);
    // Inflating with this view as root means the ids below are searched in the subclass layout; an
    // id absent from it leaves its field null.
    LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    mTvTime = (TextView) findViewById(R.id.tv_time);
    mOrderTradeView = findViewById(R.id.order_trade_view);
    mOrderLabel1 = (TextView) findViewById(R.id.tv_label1);
    mOrderLabel2 = (TextView) findViewById(R.id.tv_label2);
    mOrderValue1 = (TextView) findViewById(R.id.tv_value1);
    mOrderValue2 = (TextView) findViewById(R.id.tv_value2);
    mOrderValue3 = (TextView) findViewById(R.id.tv_value3);
    mCompanyActView = findViewById(R.id.company_act_view);
    mActLabel1 = (TextView) findViewById(R.id.tv_act1);
    mActLabel2 = (TextView) findViewById(R.id.tv_act2);
    mActCount = (TextView) findViewById(R.id.tv_act_count);
  }

  protected abstract int getLayoutId();

  public void setCompanyActView(View companyActView, TextView actLabel1, TextView actLabel2,
                                TextView actCount) {
    // Replaces the company-action views found at inflation, so later visibility changes in
    // setCrossKlineData act on these instead.
    mCompanyActView = companyActView;
    mActLabel1 = actLabel1;
    mActLabel2 = actLabel2;
    mActCount = actCount;
  }

  @CallSuper
  public void setCrossKlineData(KLineNode kLineNode, int quoteSession) {
    // The time format is chosen by the period flag on this layout, not by anything in the node.
    if (mIsNotMinK){
      mTvTime.setText(String.format("%1s %2s",QuoteFormatter.formatDateFromLong(kLineNode.mTime) ,QuoteFormatter.weekdayText(kLineNode.mTime)));
    }else{
      mTvTime.setText(com.yx.basic.utils.DateUtil.formatQuoteTimeToYYYYMMDDHHmm(kLineNode.mTime));
    }
    // Without an order-trade view the method stops here, leaving the company-action section as it
    // is.
    if (mOrderTradeView == null) {
      return;
    }
    // Only session 7 with an event list and the order-trade preference turned on (off by default)
    // escapes hiding; this method never makes the view visible.
    if (quoteSession != 7 || kLineNode.mEventListBean == null
        || !AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", false)) {
      mOrderTradeView.setVisibility(GONE);
    }
    // The company-action section is hidden unless session 7 has at least one action event and its
    // preference, on by default, is enabled.
    if (quoteSession != 7 || kLineNode.mEventListBean == null
        || kLineNode.mEventListBean.getActEvents().size() <= 0
        || !AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true)) {
      mCompanyActView.setVisibility(GONE);
    } else {
      // Keeps the first eight characters of the latest time's decimal text; a value shorter than
      // that makes substring throw.
      String date = kLineNode.mEventListBean.getLatestTime() + "";
      date = date.substring(0, 8);
    }
  }

  @CallSuper
  public void setCrossTimeSharingData(final TimeSharingPoint point, int quoteSession) {
    mTvTime.setText(com.yx.basic.utils.DateUtil.formatTimeSharingNodeTimeToMMDDHHmm(point.time));
    // The null check covers layouts without an order-trade view; a point with no quote event, or
    // with the preference off, hides it.
    if (mOrderTradeView != null
        && (point.quoteEvent == null || !AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", false))) {
      mOrderTradeView.setVisibility(GONE);
    }
  }

  /**
   * Binds one row per action event; the list is read in place, so getItemCount needs it non-null.
   */
  static class CompanyActAdapter extends RecyclerView.Adapter<CompanyActAdapter.ActHolder> {
    private final Context mContext;
    private final List<QuoteEventsResponse.EventBean> mActEvents;
    private final String mDate;

    public CompanyActAdapter(Context context,
                             List<QuoteEventsResponse.EventBean> actEvents, String date) {
      mContext = context;
      mActEvents = actEvents;
      mDate = date;
    }

    @Override
    public int getItemCount() {
      return mActEvents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ActHolder holder, int position) {
      QuoteEventsResponse.EventBean bean = mActEvents.get(position);
      // A null bean returns early, leaving whatever a recycled row showed before.
      if (bean == null) return;
      ActHolder.getBinding(holder)
              .companyActTitle
              .setText(
                      bean.getType() == 1
                              ? R.string.kline_act_finance
                              : R.string.kline_act_dividend);
      // A null content yields no quarter type.
      String type = bean.getContent() == null ? null : bean.getContent().getQuarterType();
      // Example: a type-1 bean with quarter type Q1 and date D shows ((Q1)D); any other bean shows
      // (D).
      if (!TextUtils.isEmpty(type) && bean.getType() == 1) {
        ActHolder.getBinding(holder)
                .companyActDate
                .setText(String.format("((%s)%s)", type, mDate));
      } else {
        ActHolder.getBinding(holder).companyActDate.setText(String.format("(%s)", mDate));
      }
      // Missing content or missing text yields an empty string, which also clears text left in a
      // recycled row.
      String text =
              (bean.getContent() == null || bean.getContent().getContext() == null)
                      ? ""
                      : bean.getContent().getContext();
      ActHolder.getBinding(holder).companyActContext.setText(text);
    }

    @NonNull
    @Override
    public ActHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row view itself.
      View inflate =
              LayoutInflater.from(mContext).inflate(R.layout.item_company_act, parent, false);
      return new ActHolder(inflate);
    }

    static class ActHolder extends RecyclerView.ViewHolder {
      private final ItemCompanyActBinding mBinding;

      public ActHolder(@NonNull View itemView) {
        super(itemView);
        // The binding is created once per row view and reused on every bind through getBinding.
        mBinding = ItemCompanyActBinding.bind(itemView);
      }

      static ItemCompanyActBinding getBinding(ActHolder holder) {
        return holder.mBinding;
      }
    }
  }
}
