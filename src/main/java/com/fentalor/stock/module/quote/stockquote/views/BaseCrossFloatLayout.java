/*
 * Floating panel shown at a chart crosshair. It writes the crosshair time and builds two rows from
 * the point's quote events: an order row with buy and sell counts and optional total@average text,
 * and a company-action row. attachStock must run first, because it supplies the price base and the
 * Stock that the order-row click reads. initAttrs inflates the subclass layout from the
 * constructor and caches the child views, and setOrderTradeAndActLayout can swap them for views in
 * another container. setCrossKlineData and setCrossTimeSharingData decide visibility, then hand
 * off to setOrderData and setCompanyActData, which fill the text and install click handlers that
 * open the order list or a dialog.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

import app.finance.QuoteFormatter;

import app.kline.AppConfig;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ItemCompanyActBinding;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.trade.hold.model.AccountTypes;
import com.fentalor.stock.module.trade.hold.model.AssetAccount;
import com.fentalor.stock.module.trade.order.AllOrderActivity;
import com.fentalor.stock.utils.CollectionUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.SpannableTextUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse.ContentBean;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse.EventBean;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse.ListBean;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse.OrderBean;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stocktype.StockTypeUtil;

public abstract class BaseCrossFloatLayout extends LinearLayout {
    protected TextView mTvTime;
    protected HandicapView mTimeHandicapView;

    /**
     * Set only by subclasses. When true, the crosshair time shows the date and weekday; otherwise
     * it shows the date and time to the minute.
     */
    protected boolean mIsNotMinK;
    protected HandicapView mKlineHandicapView;
    /**
     * -1 means no quote has been attached yet. getPriceBase then falls back to a default, while
     * getOrderDataDesc passes the raw value on.
     */
    protected int mPriceBase = -1;
    protected Stock mStock;
    /**
     * Kept from the last quote that had a related stock; a later quote without one leaves the old
     * value in place.
     */
    protected Stock mOptionRelatedStock;

    private String mFinanceFormat;
    private String mDividendFormat;
    protected abstract int getLayoutId();

    private View mOrderTradeView;
    private TextView mOrderTradeCountView;
    private TextView mOrderTradeTitleView;
    private TextView mOrderTradeDescView;

    private View mCompanyActView;
    private TextView mActLabel1;
    private TextView mActLabel2;
    private TextView mActCount;

    private View mOrderTradeAndActLayout;
    private View mDividerBetweenOrderTradeAndAct;



    public BaseCrossFloatLayout(Context context) {
        this(context, null);
    }

    public BaseCrossFloatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * initAttrs calls the abstract getLayoutId while this constructor is still running, before
     * subclass field initializers have run, so subclasses must return the id without relying on
     * their own instance fields.
     */
    public BaseCrossFloatLayout(Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context);
        setClickable(true);
    }

    public void attachStock(QuoteInfo quoteInfo) {
        // A null quote changes nothing. A quote with a null stock still updates the price base but
        // keeps the previous mStock.
        if (quoteInfo == null) {
            return;
        }

        this.mPriceBase = quoteInfo.getPrice_base();
        if (quoteInfo.getStock()!=null) {
            this.mStock = quoteInfo.getStock();
        }
        Stock relatedStock = StockTypeUtil.getRelatedStock(quoteInfo);
        if (relatedStock != null) this.mOptionRelatedStock = relatedStock;

    }

    /**
     * Example: before attachStock mPriceBase is -1, so getPriceBase() returns 3; after a quote
     * with price base 2 it returns 2. Zero counts as a real value.
     */
    protected int getPriceBase(int defaultPriceBase) {
        return mPriceBase>=0?mPriceBase:defaultPriceBase;
    }

    protected int getPriceBase() {
        return getPriceBase(3);
    }

    protected void initAttrs(Context context) {
        mFinanceFormat = context.getString(R.string.kline_act_finance);
        mDividendFormat = context.getString(R.string.kline_act_dividend);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById lookups below search it. Ids absent from a subclass layout yield null,
        // which the data setters check for.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mTvTime = findViewById(R.id.tv_time);
        mOrderTradeView = findViewById(R.id.layout_order_trade);
        mOrderTradeTitleView = findViewById(R.id.tv_order_title);
        mOrderTradeDescView = findViewById(R.id.tv_order_desc);
        mOrderTradeCountView = findViewById(R.id.tv_order_count);

        mCompanyActView = findViewById(R.id.layout_act);
        mActLabel1 = findViewById(R.id.tv_act1);
        mActLabel2 = findViewById(R.id.tv_act2);
        mActCount = findViewById(R.id.tv_act_count);

        mOrderTradeAndActLayout = findViewById(R.id.layout_order_and_act);
        mDividerBetweenOrderTradeAndAct = findViewById(R.id.divider);

    }

    /**
     * Subclasses overriding this must call super. Only period 7 can show the order or
     * company-action rows; any other period hides all of them.
     */
    @CallSuper
    public void setCrossKlineData(KLineSnapshot kLineSnapshot,int period){
        if (mIsNotMinK){
            mTvTime.setText(String.format("%1s %2s",
                    QuoteFormatter.formatDateFromLong(kLineSnapshot.time),
                    QuoteFormatter.weekdayText(kLineSnapshot.time)));
        }else{
            mTvTime.setText(DateUtil.formatQuoteTimeToYYYYMMDDHHmm(kLineSnapshot.time));
        }

        // Layouts without these views stop after the time text, since the visibility calls below
        // and setCompanyActData use them without further checks.
        if (mOrderTradeAndActLayout==null
                || mOrderTradeView==null
                || mCompanyActView==null
                || mDividerBetweenOrderTradeAndAct==null){
            return;
        }
        // The order row needs the STOCK_ENTRY_EXIT feature plus an order event with content. The
        // action row needs at least one action event and the preference, which counts as on when
        // it was never written.
        boolean hasOrderTrade = (period == 7) && SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT) &&
                kLineSnapshot.quoteEvent != null && kLineSnapshot.quoteEvent.getOrderEvent() != null && kLineSnapshot.quoteEvent.getOrderEvent().getContent() != null;
        boolean hasAct = period == 7
                && kLineSnapshot.quoteEvent != null
                && kLineSnapshot.quoteEvent.getActEvents().size() > 0
                && AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        mOrderTradeAndActLayout.setVisibility((hasOrderTrade || hasAct)? VISIBLE:GONE);
        mOrderTradeView.setVisibility(hasOrderTrade?VISIBLE:GONE);
        mCompanyActView.setVisibility(hasAct?VISIBLE:GONE);
        mDividerBetweenOrderTradeAndAct.setVisibility(hasOrderTrade&&hasAct?VISIBLE:GONE);
        // hasAct is passed as hidePrice. When actions share the container, the order text drops
        // the total@average parts, and an empty order list does not hide the container that the
        // action row still needs.
        if (hasOrderTrade){
            setOrderData(kLineSnapshot.quoteEvent,hasAct);
        }
        if (hasAct){
            // getLatestTime is turned into its decimal text, and its first eight characters are
            // used as the date, the same way setOrderData takes it.
            String date = kLineSnapshot.quoteEvent.getLatestTime() + "";
            setCompanyActData(date.substring(0,8),kLineSnapshot.quoteEvent.getActEvents());
        }

    }

    @CallSuper
    public void setCrossTimeSharingData(TimeSharingPoint point, int timeSharingShowMode){
        mTvTime.setText(DateUtil.formatTimeSharingNodeTimeToMMDDHHmm(point.time));
        // The container is hidden first. setOrderData shows it again only when the point carries
        // order content, and the action row is never shown in time-sharing mode.
        if (mOrderTradeAndActLayout!=null){
           mOrderTradeAndActLayout.setVisibility(View.GONE);
        }
        if (mOrderTradeView!=null) {
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT)){
                // hidePrice is false here, so time-sharing order text always includes
                // total@average, and an order event with empty buy and sell lists hides the
                // container again.
                if (point.quoteEvent != null && point.quoteEvent.getOrderEvent() != null && point.quoteEvent.getOrderEvent().getContent() != null){
                    setOrderData(point.quoteEvent,false);
                }else{
                    mOrderTradeView.setVisibility(GONE);
                }
            }else{
                mOrderTradeView.setVisibility(GONE);
            }
        }
        if (mCompanyActView!=null){
            mCompanyActView.setVisibility(GONE);
        }
    }

    /**
     * When mOrderTradeView is present, mOrderTradeAndActLayout must be too, because it is made
     * visible below without a null check.
     */
    protected void setOrderData(ListBean listBean,boolean hidePrice){
        if (mOrderTradeView==null||listBean==null||listBean.getOrderEvent()==null||listBean.getOrderEvent().getContent()==null){
            return;
        }
        mOrderTradeAndActLayout.setVisibility(View.VISIBLE);
        mOrderTradeView.setVisibility(VISIBLE);
        ContentBean contentBean = listBean.getOrderEvent().getContent();
        List<OrderBean> buyList = contentBean.getBoughtBeans();
        List<OrderBean> sellList = contentBean.getSoldBeans();
        String latestTime = listBean.getLatestTime()+"";
        // The first eight characters are read as yyyyMMdd, both here and in the click handler's
        // date arithmetic below.
        String date = latestTime.substring(0, 8);
        boolean hasBuy = !Check.isEmpty(buyList);
        boolean hasSell = !Check.isEmpty(sellList);
        // hidePrice picks the title without the average wording.
        mOrderTradeTitleView.setText(ResourceUtils.getString(hidePrice?R.string.total_bs_point: R.string.total_and_avg_bs_point));
        // The title is set first, but with no buy and no sell entries the whole order row is
        // hidden, with its divider, and so is the container when no company actions share it.
        if (!hasBuy && !hasSell){
            mOrderTradeView.setVisibility(GONE);
            if (mDividerBetweenOrderTradeAndAct != null) {
                mDividerBetweenOrderTradeAndAct.setVisibility(GONE);
            }
            if (!hidePrice) {
                mOrderTradeAndActLayout.setVisibility(GONE);
            }
            return;
        }

        // The count is the number of buy entries plus sell entries, not the summed volume: two
        // buys and one sell show 3.
        if (hasBuy && hasSell){ //同时有买入和卖出
            int currentCount = buyList.size()+sellList.size();
            String currentBuyDesc = getOrderDataDesc(buyList);
            String currentSellDesc = getOrderDataDesc(sellList);
            mOrderTradeCountView.setText(String.valueOf(currentCount));
            // The calls run in a fixed order on the same view: beginSpannable first, then the
            // appends, then restoreText last.
            SpannableTextUtils.beginSpannable(mOrderTradeDescView);
             SpannableTextUtils.appendDrawable(mOrderTradeDescView, R.drawable.icon_b_point,42,42); //插入买点drawable表情
             SpannableTextUtils.appendColoredText(mOrderTradeDescView,ResourceUtils.getString(R.string.buy)+" ",ResourceUtils.getColor(R.color.buy)); //插入买入颜色文字
            if (!hidePrice){
                SpannableTextUtils.appendColoredText(mOrderTradeDescView,currentBuyDesc,ResourceUtils.getColor(R.color.textColorDefault)); //插入买入描述文字
            }
             // The transparent space separates the buy group from the sell icon.
             SpannableTextUtils.appendColoredText(mOrderTradeDescView," ",ResourceUtils.getColor(R.color.transparent)); //插入空格
             SpannableTextUtils.appendDrawable(mOrderTradeDescView,R.drawable.icon_s_point,42,42); //插入卖点drawable表情
             SpannableTextUtils.appendColoredText(mOrderTradeDescView,ResourceUtils.getString(R.string.sale)+" ",ResourceUtils.getColor(R.color.sell)); //插入卖出文字
            if (!hidePrice){
                SpannableTextUtils.appendColoredText(mOrderTradeDescView,currentSellDesc,ResourceUtils.getColor(R.color.textColorDefault)); //插入卖出描述文字
            }

             SpannableTextUtils.restoreText(mOrderTradeDescView); //恢复被修改的文本
        }else { //只有买入或卖出
            // With only one side present, the icon, color and label follow that side; for example,
            // only sells gives the sell icon, sell color and sale text.
            List<OrderBean> orderBeans = hasBuy ? buyList : sellList;
            int currentCount = orderBeans.size();
            String currentDesc = getOrderDataDesc(orderBeans);
            mOrderTradeCountView.setText(String.valueOf(currentCount));

            int orderImgRes = hasBuy?R.drawable.icon_b_point:R.drawable.icon_s_point;
            int orderTextColor = ResourceUtils.getColor(hasBuy?R.color.buy:R.color.sell);
            String orderResText = ResourceUtils.getString(hasBuy?R.string.buy:R.string.sale);
            SpannableTextUtils.beginSpannable(mOrderTradeDescView);
            SpannableTextUtils.appendDrawable(mOrderTradeDescView, orderImgRes,42,42);
            SpannableTextUtils.appendColoredText(mOrderTradeDescView,orderResText+" ",orderTextColor); //插入买入或卖出文字
            if (!hidePrice){
                SpannableTextUtils.appendColoredText(mOrderTradeDescView,currentDesc,ResourceUtils.getColor(R.color.textColorDefault)); //插入描述文字
            }
             SpannableTextUtils.restoreText(mOrderTradeDescView); //恢复被修改的文本
        }
        // The listener is replaced on every call and reads mStock when clicked, so attachStock
        // must have set a stock by then. date is the value captured from this call.
        mOrderTradeView.setOnClickListener(v->{
            // The HK account is the default. The four market codes are distinct, so at most one of
            // the later checks overrides it.
            AssetAccount assetAccount = AccountTypes.getHk();
            if ("us".equalsIgnoreCase(mStock.getMarket())) {
                assetAccount = AccountTypes.getUs();
            }
            if ("hk".equalsIgnoreCase(mStock.getMarket())) {
                assetAccount = AccountTypes.getHk();
            }
            if ("hs".equalsIgnoreCase(mStock.getMarket())) {
                assetAccount = AccountTypes.getCn();
            }
            if ("usoption".equalsIgnoreCase(mStock.getMarket())) {
                assetAccount = AccountTypes.getUsOption();
            }

            //美股及美股期权的结束日期加一天
            String optionDate = date;
            // For US stocks and options, the end date is the start date plus one day, and Calendar
            // carries month and year ends over, so a month's last day becomes the first of the
            // next month. Other markets pass the same date twice.
            if(mStock.isUSStock() || mStock.isUSStockOpt()){
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
                calendar.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6, 8)));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // %02d pads month and day to two digits, so the result keeps the same
                // eight-character yyyyMMdd shape as date.
                optionDate = String.format(Locale.getDefault(), "%s%02d%02d",
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            }

            AllOrderActivity.startWithStock(getContext(), AllOrderActivity.OrderType.ORDER, assetAccount, mStock.getId(), null, date,optionDate);
        });

    }


    /**
     * The average is the total absolute price times volume over the total volume. Example: 100 at
     * 10 and 200 at 13 give 1000+2600=3600 over volume 300, an average of 12, so the text is
     * "300@" plus 12 formatted by Utils.reBuildNum with mPriceBase.
     */
    private String getOrderDataDesc(List<OrderBean> beans){
        double totalValue = CollectionUtils.sumOfDouble(beans,orderBean -> Math.abs(orderBean.getPrice()* orderBean.getVolume()));
        long totalCount = CollectionUtils.sumOfLong(beans,OrderBean::getVolume);
        double avgPrice = totalValue/totalCount;
        String avgPriceString = Utils.reBuildNum(mPriceBase,avgPrice);
        return String.format(Locale.getDefault(),"%d@%s",totalCount,avgPriceString);
    }

    /**
     * Only the first two events get labels, while the count and the dialog cover the whole list.
     * Type 1 uses the finance format and tint; any other type uses the dividend ones.
     */
    private void setCompanyActData(String date, List<EventBean> values) {
        if (mCompanyActView==null || values.isEmpty()){
            return;
        }
        mOrderTradeAndActLayout.setVisibility(View.VISIBLE);
        mCompanyActView.setVisibility(VISIBLE);
        // The second label is hidden for a single event, so it does not show text left from an
        // earlier call.
        mActLabel2.setVisibility(values.size()>1?VISIBLE:GONE);
        EventBean firstActEvent = values.get(0);
        String firstActContent = firstActEvent.getContent() != null ? firstActEvent.getContent().getContext() : "";
        // %1s and %2s are minimum widths, not argument positions. The arguments fill in order, and
        // an empty content is padded to two spaces.
        mActLabel1.setText(String.format("%1s:%2s",(firstActEvent.getType()==1? mFinanceFormat : mDividendFormat),firstActContent));
        Drawable firstDrawable = ResourceUtils.getDrawable(R.drawable.bg_legend_company_act);
        DrawableCompat.setTint(firstDrawable, ResourceUtils.getColor(firstActEvent.getType()==1? R.color.timesharingCostDashColor : R.color.timesharingAvgLineColor));
        mActLabel1.setCompoundDrawablesWithIntrinsicBounds(firstDrawable, null, null, null);
        if (values.size() >1 ){
            EventBean secondActEvent = values.get(1);
            String secondActContent = secondActEvent.getContent() != null ? secondActEvent.getContent().getContext() : "";
            mActLabel2.setText(String.format("%1s:%2s",(secondActEvent.getType()==1? mFinanceFormat : mDividendFormat),secondActContent));
            Drawable secondDrawable = ResourceUtils.getDrawable(R.drawable.bg_legend_company_act);
            DrawableCompat.setTint(secondDrawable, ResourceUtils.getColor(secondActEvent.getType()==1? R.color.timesharingCostDashColor : R.color.timesharingAvgLineColor));
            mActLabel2.setCompoundDrawablesWithIntrinsicBounds(secondDrawable, null, null, null);
        }
        mActCount.setText(String.valueOf(values.size()));

        mCompanyActView.setOnClickListener(v -> {
            // The cast needs this view to sit in an Activity context.
            YXDialog yxDialog = YXDialog.newBuilder((Activity) getContext())
                    .setTitle(ResourceUtils.getString(R.string.kline_company_act))
                    .setAdapter(new CompanyActAdapter(getContext(), values, date))
                    .setGravity(Gravity.CENTER)
                    .setConfirmText(ResourceUtils.getString(R.string.confirm)).setCancelText("")
                    .setContent("")
                    .create();
            Window window = yxDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The width is 80% of the shorter screen side, so it is the same in both orientations;
            // for example, 1080x2340 pixels gives 864.
            attributes.width =(int) (Math.min(dm.widthPixels,dm.heightPixels)*0.8f);
            window.setAttributes(attributes);
            yxDialog.show();
        });
    }

    /**
     * Redirects every order and action view field to children of the given container, replacing
     * those found at inflation, while mTvTime keeps pointing into this layout. Call it with a
     * non-null view before setting crosshair data.
     */
    public void setOrderTradeAndActLayout(View orderTradeAndActLayout) {
        mOrderTradeAndActLayout = orderTradeAndActLayout;
        mCompanyActView = mOrderTradeAndActLayout.findViewById(R.id.layout_act);
        mActLabel1 = mOrderTradeAndActLayout.findViewById(R.id.tv_act1);
        mActLabel2 = mOrderTradeAndActLayout.findViewById(R.id.tv_act2);
        mActCount = mOrderTradeAndActLayout.findViewById(R.id.tv_act_count);
        mOrderTradeView = mOrderTradeAndActLayout.findViewById(R.id.layout_order_trade);
        mOrderTradeTitleView = mOrderTradeAndActLayout.findViewById(R.id.tv_order_title);
        mOrderTradeDescView = mOrderTradeAndActLayout.findViewById(R.id.tv_order_desc);
        mOrderTradeCountView = mOrderTradeAndActLayout.findViewById(R.id.tv_order_count);
        mDividerBetweenOrderTradeAndAct = mOrderTradeAndActLayout.findViewById(R.id.divider);
    }

    /**
     * Holds the events list and date passed by the click handler. Each row shows the action title,
     * the date and the event text.
     */
    static class CompanyActAdapter extends RecyclerView.Adapter<CompanyActAdapter.ViewHolder> {
        private final Context context;
        private final List<EventBean> events;
        private final String date;

        public CompanyActAdapter(Context context, List<EventBean> events, String date) {
            this.context = context;
            this.events = events;
            this.date = date;
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            EventBean current = events.get(position);
            // A null entry returns early and leaves whatever a recycled holder showed before.
            if (current == null) return;
            holder.getBinding().companyActTitle.setText(current.getType() == 1 ? R.string.kline_act_finance : R.string.kline_act_dividend);
            // A null content yields no quarter type.
            String quarterType = current.getContent() != null ? current.getContent().getQuarterType() : null;
            // Only type 1 events with a non-empty quarter type put it before the date: quarter
            // type X gives "((X)date)", while others show "(date)".
            if (!TextUtils.isEmpty(quarterType) && current.getType() == 1) {
                holder.getBinding().companyActDate.setText(String.format("((%s)%s)", quarterType, date));
            } else {
                holder.getBinding().companyActDate.setText(String.format("(%s)", date));
            }
            String content;
            // Missing content or text shows an empty string, so a reused row does not keep older
            // text.
            if (current.getContent() != null && current.getContent().getContext() != null){
                content = current.getContent().getContext();
            }else{
                content = "";
            }

            holder.getBinding().companyActContext.setText(content);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_company_act, parent, false);
            return new ViewHolder(view);
        }

        static class ViewHolder extends RecyclerView.ViewHolder{
            private final ItemCompanyActBinding binding;

            public ViewHolder(View view) {
                super(view);
                binding = ItemCompanyActBinding.bind(view);

            }

            public ItemCompanyActBinding getBinding() {
                return binding;
            }
        }
    }
}
