/*
 * Fills the header panel shown above a chart crosshair: the time of the touched point, a summary
 * of buy and sell order events, and a summary of corporate action events. A subclass supplies the
 * layout resource, and the constructor inflates it and caches the child views. Either event
 * section may be missing from a layout, so both are null-checked before use. attachStock should
 * run before order data arrives, because order formatting reads the stored stock and price
 * precision. Shared preference flags gate each section, and tapping the act section opens a dialog
 * that lists every event through the nested RecyclerView adapter.
 */
package com.fentalor.stock.cryptos;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ItemCompanyActBinding;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.Utils;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;
import java.util.List;

import app.kline.AppConfig;

/**
 * 十字线浮层的头部布局
 */
public abstract class BaseCrossFloatLayout extends LinearLayout {

    /**
     * Always written by both crosshair setters, even when the layout has no event sections.
     */
    protected TextView mTvTime;
    /**
     * Primary order label, which names whichever side is shown first (buy, or sell when there are
     * no buys); label 2 is the sell label and appears only when both sides exist.
     */
    protected TextView mOrderLabel1;
    protected TextView mOrderLabel2;
    /**
     * Value 1 holds the first order of the primary side, value 2 a second order of a single side,
     * and value 3 the sell order when both sides are shown.
     */
    protected TextView mOrderValue1;
    protected TextView mOrderValue2;
    protected TextView mOrderValue3;
    protected TextView mOrderNum;
    /**
     * If the layout lacks this container, order display is skipped everywhere, and
     * setCrossKlineData also skips the act section.
     */
    protected View mOrderTradeView;
    protected View mCompanyActView;
    protected TextView mActLabel1;
    protected TextView mActLabel2;
    protected TextView mActCount;

    protected HandicapView mKlineHandicapView;
    protected HandicapView mTimeHandicapView;

    /**
     * Left false here; when a subclass sets it true, kline times show only the date with weekday
     * instead of date plus hour and minute.
     */
    protected boolean mIsNotMinK;
    /**
     * Replaced only by a quote that carries a stock, so a later quote without one keeps the
     * earlier stock.
     */
    protected Stock mStock;
    protected Stock mOptionRelatedStock;
    /**
     * -1 means no quote has been attached yet; it is passed directly as the decimal count when
     * formatting order prices.
     */
    protected int mPriceBase = -1;

    /**
     * Resolved once per instance, before initAttrs runs, and reused for every act label.
     */
    final String mFinanceFormat = ResourceUtils.getString(R.string.kline_act_finance);
    final String mDividendFormat = ResourceUtils.getString(R.string.kline_act_dividend);

    public BaseCrossFloatLayout(Context context) {
        this(context, null);
    }

    public BaseCrossFloatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The panel is made clickable so that touches landing on it are consumed by it rather than
     * passing to views behind it.
     */
    public BaseCrossFloatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context);
        setClickable(true);
    }

    /**
     * 返回布局id
     */
    protected abstract int getLayoutId();

    /**
     * Called from the constructor before subclass fields are initialised, so a subclass's
     * getLayoutId must not depend on its own instance fields.
     */
    protected void initAttrs(Context context) {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated children become children of this view;
        // findViewById then returns null for any id the subclass layout omits.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mTvTime = findViewById(R.id.tv_time);
        mOrderTradeView = findViewById(R.id.order_trade_view);
        mOrderLabel1 = findViewById(R.id.tv_label1);
        mOrderLabel2 = findViewById(R.id.tv_label2);
        // Only label 1 is null-checked, so a layout that contains tv_label1 must also contain
        // tv_label2.
        if(mOrderLabel1 != null){
            mOrderLabel1.setTextColor(StockUiUtils.getPriceColorDefault());
            mOrderLabel2.setTextColor(StockUiUtils.getFallRiseColor());
        }
        mOrderValue1 = findViewById(R.id.tv_value1);
        mOrderValue2 = findViewById(R.id.tv_value2);
        mOrderValue3 = findViewById(R.id.tv_value3);
        mOrderNum = findViewById(R.id.tv_info);

        mCompanyActView = findViewById(R.id.company_act_view);
        mActLabel1 = findViewById(R.id.tv_act1);
        mActLabel2 = findViewById(R.id.tv_act2);
        mActCount = findViewById(R.id.tv_act_count);
    }

    public void attachStock(QuoteInfo quoteInfo) {
        // A null quote changes nothing, while a non-null quote always overwrites the price base,
        // even when its stock is null.
        if (quoteInfo != null) {
            mPriceBase = quoteInfo.getPrice_base();
            if (quoteInfo.getStock() != null) {
                mStock = quoteInfo.getStock();
            }
            Stock optionRelatedStock = QuoteExtKt.getOptionRelatedStock(quoteInfo);
            if (optionRelatedStock != null) {
                mOptionRelatedStock = optionRelatedStock;
            }
        }
    }

    /**
     * Derives the precision from the price value itself through QuoteUtil and ignores the attached
     * quote.
     */
    protected int getPriceBase(double price) {
        return QuoteUtil.getCryptosQuotePriceBase(price);
    }

    /**
     * 获取乘数
     */
    protected int getPriceBase(int defaultValue) {
        // 0 is a valid base; for example, getPriceBase(2) returns 2 before any quote is attached
        // and 3 after a quote with price_base 3.
        if (mPriceBase >= 0) {
            return mPriceBase;
        }
        return defaultValue;
    }

    /**
     * 在k线上的十字线浮层
     */
    @CallSuper
    public void setCrossKlineData(KLineNode data, int index) {
        // The time is set before the mOrderTradeView check, so layouts without event sections
        // still show it.
        if (mIsNotMinK) {
            mTvTime.setText(DateUtil.formatQuoteTimeToYYYYMMDDWeek(data.mTime)); //非分钟K线只展示日期
        } else {
            mTvTime.setText(DateUtil.formatQuoteTimeToYYYYMMDDHHmm(data.mTime));
        }
        if (mOrderTradeView == null) return;
        // The order section needs an event bean and an order event, and the preference must not be
        // switched off; a missing preference counts as on.
        if (data.mEventListBean != null && data.mEventListBean.getOrderEvent() != null &&
                AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", true)) {
            setOrderData(data.mEventListBean);
        } else {
            mOrderTradeView.setVisibility(View.GONE);
        }
        if (data.mEventListBean != null && data.mEventListBean.getActEvents().size() > 0 &&
                AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true)) {
            // The first eight characters of the latest time are later parsed as yyyyMMdd, so that
            // value must have at least eight digits.
            String actDateStr = String.valueOf(data.mEventListBean.getLatestTime()).substring(0, 8);
            setCompanyActData(actDateStr, data.mEventListBean.getActEvents());
        } else {
            mCompanyActView.setVisibility(View.GONE);
        }
    }

    /**
     * 在分时线上的十字线浮层
     */
    @CallSuper
    public void setCrossTimeSharingData(TimeSharingNode data, int index) {
        // Only the order section is refreshed on the intraday chart; the act section keeps
        // whatever visibility it last had.
        mTvTime.setText(DateUtils2.formatTime12(data.mTime, R.string.format_MM_DD_HH_MM));

        if (mOrderTradeView != null) {
            if (data.mEventListBean != null &&
                    AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", true)) {
                setOrderData(data.mEventListBean);
            } else {
                mOrderTradeView.setVisibility(View.GONE);
            }
        }
    }

    protected void setOrderData(QuoteEventsResponseV2.ListBean listBean) {
        // The guard checks the order event's content, but the rows below are built from every
        // type-0 event in getEventBeans.
        if (mOrderTradeView == null) return;
        if (listBean == null || listBean.getOrderEvent() == null
                || listBean.getOrderEvent().getContent() == null) {
            mOrderTradeView.setVisibility(View.GONE);
            return;
        }
        List<QuoteEventsResponseV2.OrderBean> boughtBeans = new ArrayList<>();
        List<QuoteEventsResponseV2.OrderBean> soldBeans = new ArrayList<>();
        // Bought and sold orders are merged across all type-0 events in event order, so index 0 is
        // the first order of the earliest such event.
        for (QuoteEventsResponseV2.EventBean eventBean : listBean.getEventBeans()) {
            if (eventBean.getType() != 0) continue;
            QuoteEventsResponseV2.ContentBean contentBean = eventBean.getContent();
            if (contentBean == null) continue;
            if (Check.isNotEmpty(contentBean.getBoughtBeans())) {
                boughtBeans.addAll(contentBean.getBoughtBeans());
            }
            if (Check.isNotEmpty(contentBean.getSoldBeans())) {
                soldBeans.addAll(contentBean.getSoldBeans());
            }
        }
        boolean hasBuy = !boughtBeans.isEmpty();
        boolean haskSell = !soldBeans.isEmpty();
        if (!hasBuy && !haskSell) {
            mOrderTradeView.setVisibility(View.GONE);
            return;
        }
        // Both templates take price then volume; in the option template, %1s and %2s are minimum
        // field widths, not argument indices.
        String valueText = mStock.isUSStockOpt() ? "%1s/%2s" + ResourceUtils.getString(R.string.option_unit) : "%s/" + ResourceUtils.getString(R.string.unit_amount);

        // With both sides present, only the first buy goes in value 1 and the first sell in value
        // 3; value 2 is hidden.
        if (hasBuy && haskSell) {
            mOrderTradeView.setVisibility(View.VISIBLE);
            mOrderLabel2.setVisibility(View.VISIBLE);
            //买卖各仅展示首条
            QuoteEventsResponseV2.OrderBean buyOrder = boughtBeans.get(0);
            QuoteEventsResponseV2.OrderBean sellOrder = soldBeans.get(0);
            mOrderLabel1.setText(String.format("%s:", ResourceUtils.getString(R.string.buy)));
            mOrderLabel1.setTextColor(StockUiUtils.getPriceColorDefault());
            mOrderLabel2.setText(String.format("%s:", ResourceUtils.getString(R.string.sale)));
            mOrderLabel2.setTextColor(StockUiUtils.getFallRiseColor());
            mOrderValue2.setVisibility(View.GONE);
            mOrderValue3.setVisibility(View.VISIBLE);
            mOrderValue1.setText(String.format(valueText, getPrice(buyOrder.getPrice(), mPriceBase), getVolume(buyOrder.getVolume())));
            mOrderValue3.setText(String.format(valueText, getPrice(sellOrder.getPrice(), mPriceBase), getVolume(sellOrder.getVolume())));
        } else if (hasBuy) {
            mOrderTradeView.setVisibility(View.VISIBLE);
            mOrderLabel2.setVisibility(View.GONE);
            mOrderValue2.setVisibility(View.VISIBLE);
            mOrderValue3.setVisibility(View.GONE);
            mOrderLabel1.setText(String.format("%s:", ResourceUtils.getString(R.string.buy)));
            mOrderLabel1.setTextColor(StockUiUtils.getPriceColorDefault());
            mOrderValue1.setText(String.format(valueText,
                    getPrice(boughtBeans.get(0).getPrice(), mPriceBase),
                    getVolume(boughtBeans.get(0).getVolume())));
            if (boughtBeans.size() > 1) {
                mOrderValue2.setText(String.format(valueText,
                        getPrice(boughtBeans.get(1).getPrice(), mPriceBase),
                        getVolume(boughtBeans.get(1).getVolume())));
            } else {
                mOrderValue2.setVisibility(View.GONE);
            }
        } else {
            mOrderTradeView.setVisibility(View.VISIBLE);
            mOrderLabel2.setVisibility(View.GONE);
            mOrderValue2.setVisibility(View.VISIBLE);
            mOrderValue3.setVisibility(View.GONE);
            mOrderLabel1.setText(String.format("%s:", ResourceUtils.getString(R.string.sale)));
            mOrderLabel1.setTextColor(StockUiUtils.getFallRiseColor());
            mOrderValue1.setText(String.format(valueText,
                    getPrice(soldBeans.get(0).getPrice(), mPriceBase),
                    getVolume(soldBeans.get(0).getVolume())));
            if (soldBeans.size() > 1) {
                mOrderValue2.setText(String.format(valueText,
                getPrice(soldBeans.get(1).getPrice(), mPriceBase),
                        getVolume(soldBeans.get(1).getVolume())));
            } else {
                mOrderValue2.setVisibility(View.GONE);
            }
        }
        mOrderTradeView.setOnClickListener(v -> {
            mStock.isUSStockOpt();
            List<QuoteEventsResponseV2.EventBean> orderEvent = listBean.getEventBeans();
            com.yx.basic.utils.DateUtil.changeDateFormat("" + orderEvent.get(0).getContent().getLatestTime(),
                    "yyyyMMddHHmmssSSS", "yyyyMMdd");
            com.yx.basic.utils.DateUtil.changeDateFormat("" + orderEvent.get(orderEvent.size() - 1).getContent().getLatestTime(),
                    "yyyyMMddHHmmssSSS", "yyyyMMdd");
        });
        // Counts every merged order, not just the shown ones; for example, 3 buys and 1 sell show
        // one of each but display 4.
        int orderNum = boughtBeans.size() + soldBeans.size();
        mOrderNum.setText(orderNum + "");
    }

    private void setCompanyActData(String actDate, List<QuoteEventsResponseV2.EventBean> beans) {
        // At most two events get inline labels. Type 1 uses the finance text with an accent tint,
        // and any other type uses the dividend text with a warning tint.
        if (mCompanyActView == null || beans.isEmpty()) return;
        mCompanyActView.setVisibility(View.VISIBLE);
        mActLabel2.setVisibility(beans.size() > 1 ? View.VISIBLE : View.GONE);
        QuoteEventsResponseV2.EventBean eventBean1 = beans.get(0);
        String context1 = eventBean1.getContent() != null ? eventBean1.getContent().getContext() : "";
        mActLabel1.setText(String.format("%1s:%2s", eventBean1.getType() == 1 ? mFinanceFormat : mDividendFormat, context1));
        // Each label gets its own drawable from ResourceUtils before tinting, so each legend dot
        // can take its own colour.
        Drawable drawable1 = ResourceUtils.getDrawable(R.drawable.bg_legend_company_act);
        DrawableCompat.setTint(drawable1, ResourceUtils.getColor(eventBean1.getType() == 1 ? R.color.colorAccent : R.color.risk_warning));
        mActLabel1.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        if (beans.size() > 1) {
            QuoteEventsResponseV2.EventBean eventBean2 = beans.get(1);
            String context2 = eventBean2.getContent() != null ? eventBean2.getContent().getContext() : "";
            mActLabel2.setText(String.format("%1s:%2s", eventBean2.getType() == 1 ? mFinanceFormat : mDividendFormat, context2));
            Drawable drawable2 = ResourceUtils.getDrawable(R.drawable.bg_legend_company_act);
            DrawableCompat.setTint(drawable2, ResourceUtils.getColor(eventBean2.getType() == 1 ? R.color.colorAccent : R.color.risk_warning));
            mActLabel2.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        }
        // The count covers every act event, while the dialog below lists them all.
        mActCount.setText(String.valueOf(beans.size()));
        mCompanyActView.setOnClickListener(v -> {
            // The cast requires this view's context to be an Activity; the adapter receives the
            // full event list and the shared date.
            YXDialog dialog = YXDialog.newBuilder((Activity) getContext())
                    .setTitle(ResourceUtils.getString(R.string.kline_company_act))
                    .setAdapter(new CompanyActAdapter(getContext(), beans, actDate))
                    .setGravity(Gravity.CENTER)
                    .setConfirmText(ResourceUtils.getString(R.string.confirm))
                    .setCancelText("")
                    .setContent("")
                    .create();
            // The window is taken from the created dialog and resized before show, so the dialog
            // first appears at the new width.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 80% of the shorter screen side; for example, a 1080x2340 display gives
            // 864 pixels.
            params.width = (int) (Math.min(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels) * 0.8f);
            window.setAttributes(params);
            dialog.show();
        });
    }

    /**
     * US stocks priced under 1 always get four decimals regardless of priceBase; for example, 0.5
     * uses four decimals and 12.3 uses priceBase.
     */
    private String getPrice(double price, int priceBase) {
        // 美股价格小于1时保留4位小数
        return Utils.reBuildNum(mStock.isUSStock() && price < 1 ? 4 : priceBase, price);
    }

    private String getVolume(double volume) {
        // Values under 1 are formatted to four decimals, then trailing zeros and a bare point are
        // trimmed; for example, 0.5000 becomes 0.5 and 0.0000 becomes 0.
        if (volume < 1) {
            String t = Utils.reBuildNum(4, volume);
            StringBuilder stringBuilder = new StringBuilder(t);
            while (stringBuilder.charAt(stringBuilder.length() - 1) == '0') {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            if (stringBuilder.charAt(stringBuilder.length() - 1) == '.') {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        }
        // Values of 1 or more use QuoteUtil's unit formatting.
        return QuoteUtil.formatNumWithUnit(volume);
    }

    /**
     * Keeps a reference to the caller's event list and one date string that every row shows.
     */
    static class CompanyActAdapter extends RecyclerView.Adapter<CompanyActAdapter.ActHolder> {

        private final Context mContext;
        private final List<QuoteEventsResponseV2.EventBean> mActEvents;
        private final String mDate;

        public CompanyActAdapter(Context context,
                                 List<QuoteEventsResponseV2.EventBean> actEvents,
                                 String date) {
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
            QuoteEventsResponseV2.EventBean eventBean = mActEvents.get(position);
            // A null entry binds nothing, leaving the row's views with their current text.
            if (eventBean == null) {
                return;
            }
            holder.getBinding().companyActTitle.setText(
                    eventBean.getType() == 1 ? R.string.kline_act_finance : R.string.kline_act_dividend);
            String quarterType = eventBean.getContent() != null ? eventBean.getContent().getQuarterType() : null;
            // The quarter is shown only for finance events (type 1) with a non-empty quarter,
            // nested as ((quarter)date); otherwise only (date) is shown.
            if (!TextUtils.isEmpty(quarterType) && eventBean.getType() == 1) {
                holder.getBinding().companyActDate.setText(
                        String.format("((%s)%s)", quarterType,
                                DateUtils2.changeDateFormat(mDate, "yyyyMMdd", R.string.format_YYYY_MM_DD)));
            } else {
                holder.getBinding().companyActDate.setText(
                        String.format("(%s)",
                                DateUtils2.changeDateFormat(mDate, "yyyyMMdd", R.string.format_YYYY_MM_DD)));
            }
            String context = (eventBean.getContent() != null && eventBean.getContent().getContext() != null) ?
                    eventBean.getContent().getContext() : "";
            holder.getBinding().companyActContext.setText(context);
        }

        @NonNull
        @Override
        public ActHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_act, parent, false);
            return new ActHolder(view);
        }

        static class ActHolder extends RecyclerView.ViewHolder {

            private final ItemCompanyActBinding mBinding;

            public ActHolder(@NonNull View itemView) {
                super(itemView);
                // Binding once per holder means row views are looked up when the holder is
                // created, not on every bind.
                mBinding = ItemCompanyActBinding.bind(itemView);
            }

            public ItemCompanyActBinding getBinding() {
                return mBinding;
            }
        }
    }
}
