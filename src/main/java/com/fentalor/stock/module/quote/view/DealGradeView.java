/*
 * Shows one price level of an order book as a row with a buy half and a sell half, each holding a
 * price, a size and a bracketed count, plus an optional level label on both halves. On every call,
 * setData colors both prices against a base value. It then asks QuoteFormatter whether each field
 * differs from the previous item and rewrites only the texts that changed. Appearance is set
 * separately through setColor, setTextSize, setShowBroker, setBrokerMinWidth and showStallName,
 * and the two animation layouts are public fields for callers to drive.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;

import app.finance.QuoteFormatter;

/**
 * 买卖挡（一条）
 */
public class DealGradeView extends ConstraintLayout {

    private TextView mBuyStallName;
    private TextView mSellStallName;
    private TextView mBuyPriceTv;
    private TextView mBuyNumTv;
    private TextView mSellPriceTv;
    private TextView mSellNumTv;
    private TextView mBuyBrokerCountTv;
    private TextView mSellBrokerCountTv;

    private View mBuyBgView;
    private View mSellBgView;

    public ChangeAnimLayout mBuyAnim;
    public ChangeAnimLayout mSellAnim;

    /**
     * Item passed to the previous setData, null until the first call. Every field comparison in
     * setData is made against it.
     */
    private PositionQuoteData.PositionItem mOldData;


    public DealGradeView(Context context) {
        this(context, null);
    }

    public DealGradeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_deal_grade, this, true);
        initViews();
    }

    private void initViews() {
        mBuyStallName = findViewById(R.id.tv_us_bid_name);
        mSellStallName = findViewById(R.id.tv_us_sell_name);

        mBuyPriceTv = findViewById(R.id.tv_buy_price);
        mBuyNumTv = findViewById(R.id.tv_buy_num);
        mSellPriceTv = findViewById(R.id.tv_sell_price);
        mSellNumTv = findViewById(R.id.tv_sell_num);
        mBuyBrokerCountTv = findViewById(R.id.tv_buy_broker_count);
        mSellBrokerCountTv = findViewById(R.id.tv_sell_broker_count);

        mBuyBgView = findViewById(R.id.buy_bg_view);
        mSellBgView = findViewById(R.id.sell_bg_view);


        mBuyAnim = findViewById(R.id.deal_buy_anim);
        mSellAnim = findViewById(R.id.deal_sell_anim);
    }



    public void setBrokerMinWidth(int minWidth) {
        // Width arrives in dp and is converted to pixels, then applied to both counts so the two
        // halves line up.
        mBuyBrokerCountTv.setMinWidth(UIUtil.dip2px((float) minWidth));
        mSellBrokerCountTv.setMinWidth(UIUtil.dip2px((float) minWidth));
    }

    public void setColor(@ColorInt int buyBgColor, @ColorInt int sellBgColor) {
        //设置买卖背景颜色
        mBuyBgView.setBackgroundColor(buyBgColor);
        mSellBgView.setBackgroundColor(sellBgColor);
    }

    public void setData(PositionQuoteData.PositionItem data, double base, int digits) {
        // Without data both prices take the flat color, and the null item still flows into the
        // comparisons and formatters below.
        if (null == data) {
            mBuyPriceTv.setTextColor(ResourceUtils.getColorInt(getContext(), R.color.flat));
            mSellPriceTv.setTextColor(ResourceUtils.getColorInt(getContext(), R.color.flat));
        } else {
            double bid = data.getBid_price();
            double ask = data.getAsk_price();

            // Color is chosen from the price minus base; for example, bid 10.25 with base 10.00
            // passes 0.25.
            mBuyPriceTv.setTextColor(StockUiUtils.getPriceTextColor(bid - base));
            mSellPriceTv.setTextColor(StockUiUtils.getPriceTextColor(ask - base));
        }
        // Colors above are applied on every call, but each text is replaced only when its field
        // changed, which keeps an unchanged level from being rewritten on every quote update.
        boolean samePrice = QuoteFormatter.isSameBidPrice(mOldData, data);
        if (!samePrice) {
            mBuyPriceTv.setText(QuoteFormatter.bidPriceText(data, digits));
        }
        boolean sameAskPrice = QuoteFormatter.isSameAskPrice(mOldData, data);
        if (!sameAskPrice) {
            mSellPriceTv.setText(QuoteFormatter.askPriceText(data, digits));
        }
        boolean sameBidSize = QuoteFormatter.isSameBidSize(mOldData, data);
        if (!sameBidSize) {
            mBuyNumTv.setText(QuoteFormatter.bidSizeText(data));
        }
        boolean sameAskSize = QuoteFormatter.isSameAskSize(mOldData, data);
        if (!sameAskSize) {
            mSellNumTv.setText(QuoteFormatter.askSizeText(data));
        }
        boolean sameBidOrderCount = QuoteFormatter.isSameBidOrderCount(mOldData, data);
        if (!sameBidOrderCount) {
            String bidText = QuoteFormatter.bidOrderCountText(data);
            // %3s pads on the left to three characters, so "7" becomes "(  7)", while "1234" is
            // kept whole as "(1234)".
            mBuyBrokerCountTv.setText(String.format("(%3s)", bidText));
        }
        boolean sameAskOrderCount = QuoteFormatter.isSameAskOrderCount(mOldData, data);
        if (!sameAskOrderCount) {
            String askText = QuoteFormatter.askOrderCountText(data);
            mSellBrokerCountTv.setText(String.format("(%3s)", askText));
        }
        // Saved only after all comparisons, since saving earlier would make every field look
        // unchanged on this call.
        mOldData = data;
    }

    /**
     * GONE frees the count columns' space instead of leaving blank gaps.
     */
    public void setShowBroker(boolean isShow) {
        if (isShow) {
            mBuyBrokerCountTv.setVisibility(VISIBLE);
            mSellBrokerCountTv.setVisibility(VISIBLE);
        } else {
            mBuyBrokerCountTv.setVisibility(GONE);
            mSellBrokerCountTv.setVisibility(GONE);
        }
    }

    /**
     * Stall labels keep their size; only prices, sizes and counts change.
     */
    public void setTextSize(int sp) {
        mBuyPriceTv.setTextSize(sp);
        mBuyNumTv.setTextSize(sp);
        mSellPriceTv.setTextSize(sp);
        mSellNumTv.setTextSize(sp);
        mBuyBrokerCountTv.setTextSize(sp);
        mSellBrokerCountTv.setTextSize(sp);
    }

    /**
     * Both halves get the same label, and when hidden their old text is left in place.
     */
    public void showStallName(boolean show, String stallName) {
        if (show) {
            mBuyStallName.setVisibility(VISIBLE);
            mSellStallName.setVisibility(VISIBLE);
            mBuyStallName.setText(stallName);
            mSellStallName.setText(stallName);
        } else {
            mBuyStallName.setVisibility(GONE);
            mSellStallName.setVisibility(GONE);
        }
    }

}
