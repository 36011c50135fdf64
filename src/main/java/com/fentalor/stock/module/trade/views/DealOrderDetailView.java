/*
 * Fills a card with the fill details of an order: status, time, price, quantity, traded value,
 * fees and, for the "hk" market, a broker code and name. There are two ways to fill it. setData
 * takes one detail row and hides the fee row. setFinalData takes the whole order response, shows
 * the fee row and adds one inflated row per charge item. Each constructor calls initView first, so
 * the cached views exist before either setter runs. Crypto markets show eight decimal places
 * followed by the currency; other markets use the plain-integer price format and two-digit comma
 * formatting.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import app.finance.BrokerManager;
import app.trade.NumberFormatter;

public class DealOrderDetailView extends RelativeLayout {

    private TextView mFinalName;
    private TextView mEndTime;
    private TextView mTradeAvg;
    private TextView mTradeAmount;
    private TextView mTradeBalance;
    private TextView mFeeSum;
    /**
     * Row titles whose visibility or text differs between setData and setFinalData.
     */
    private TextView mTitleFeeSum, mTitleTradePrice;
    /**
     * Fee breakdown container, shown or hidden by tapping mFeeSum.
     */
    private LinearLayout mFeeLayout;
    private View mFailLayout;
    /**
     * Broker row, collapsed to zero height rather than hidden when no broker is shown.
     */
    private ViewGroup mLayoutBroker;
    private TextView mTitleBrokerCode, mBrokerCode, mBrokerName;

    public DealOrderDetailView(Context context) {
        super(context);
        initView(context);
    }

    public DealOrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DealOrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shrinks the text from the bracket to the end to 14dp, checking both ASCII "(" and full-width
     * "（". A missing bracket gives -1, so Math.max picks the one that is present, or the later one
     * when both are present. For "Filled(Part)", start is 6 and the span covers "(Part)". A null
     * or empty name is returned unchanged.
     */
    private CharSequence getTitle(String name){
        if(TextUtils.isEmpty(name))return name;
        SpannableString str = new SpannableString(name);

        int start = Math.max(name.indexOf("("),name.indexOf("（"));
        if(start != -1){
            str.setSpan(new AbsoluteSizeSpan(UIUtil.dip2px(14)), start,
                    str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_deal_order_detail, this, true);

        // Adds 15dp of bottom padding below the inflated content.
        setPadding(0, 0, 0, UIUtil.dip2px(15));

        mFinalName = (TextView) findViewById(R.id.title_trade_status);
        mEndTime = (TextView) findViewById(R.id.tv_final_time);
        mTradeAvg = (TextView) findViewById(R.id.tv_trade_avg);
        mTradeAmount = (TextView) findViewById(R.id.tv_final_valume);
        mTradeBalance = (TextView) findViewById(R.id.tv_trade_amount);
        mTitleFeeSum = (TextView) findViewById(R.id.title_commission_and_fee);
        mTitleTradePrice = (TextView) findViewById(R.id.title_trade_avg);

        mTitleBrokerCode = (TextView) findViewById(R.id.title_broker_code);
        mBrokerCode = (TextView) findViewById(R.id.tv_broker_code);
        mBrokerName = (TextView) findViewById(R.id.tv_broker_name);

        mLayoutBroker = (ViewGroup) findViewById(R.id.layout_broker);

        mFeeSum = (TextView) findViewById(R.id.tv_commission_and_fee);
        mFeeLayout = (LinearLayout) findViewById(R.id.layout_fee);
        // Each tap flips the fee value's selected state, and the breakdown follows it: selected
        // shows the breakdown, unselected removes it from layout.
        mFeeSum.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            mFeeLayout.setVisibility(v.isSelected() ? VISIBLE : GONE);
        });

        mFailLayout = findViewById(R.id.layout_fail);
    }

    public void hide(){

    }

    /**
     * Fills the card from a single detail row. This path always hides the fee title and value, and
     * labels the price row with trade_price.
     */
    public void setData(OrderDetailResponse.ListBean data) {

        mFinalName.setText(getTitle(data.detailStatusName));
        mEndTime.setText(data.createTime);

        boolean isCryptos = StockUtils.isCryptosMarket(data.market);

        if(isCryptos){
            String tradeAvg = NumberFormatter.formatPlainDigits(data.businessAvgPrice,8);
            mTradeAvg.setText(tradeAvg + " " + data.currency);
            String tradeBalance = NumberFormatter.formatPlainDigits(data.businessBalance,8);
            mTradeBalance.setText(tradeBalance + " " + data.currency);
        }else{
            mTradeAvg.setText(NumberFormatter.formatPlainInteger(data.businessAvgPrice));
            mTradeBalance.setText(Utils.addCommaForNumStr(2, data.businessBalance, "--"));
        }
        mTradeAmount.setText(data.getTradeAmount(0));

        mTitleFeeSum.setVisibility(View.GONE);
        mFeeSum.setVisibility(View.GONE);

        mTitleTradePrice.setText(R.string.trade_price);

        if("hk".equalsIgnoreCase(data.market)){
            // When the entrust side equals "B" (case ignored), the sell broker code is shown;
            // otherwise the buy broker code is shown. The name lookup runs before "--" replaces an
            // empty code, so the lookup receives the raw code.
            String brokerCode = "B".equalsIgnoreCase(data.entrustSideLocal) ? data.sellBrokerCode : data.buyBrokerCode;
            String brokerName =  BrokerManager.getInstance().getAbbName(brokerCode);

            if(TextUtils.isEmpty(brokerCode)){
                brokerCode = "--";
            }
            if(TextUtils.isEmpty(brokerName)){
                brokerName = "";
            }

            mBrokerCode.setText(brokerCode);
            mBrokerName.setText(brokerName);
            // With no abbreviated name, the name view is removed so the row shows only the code.
            mBrokerName.setVisibility((TextUtils.isEmpty(brokerName))?GONE:VISIBLE);
        }else{
            // Height 0 collapses the broker row while its visibility stays as set in the layout.
            ViewGroup.LayoutParams layoutParams = mLayoutBroker.getLayoutParams();
            layoutParams.height = 0;
            mLayoutBroker.setLayoutParams(layoutParams);
        }

        // The fail layout is expanded to wrap its content only when the row asks for a fail
        // reason.
        if (data.showFailReason()) {
            ViewGroup.LayoutParams layoutParams = mFailLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mFailLayout.setLayoutParams(layoutParams);
            ((TextView) findViewById(R.id.tv_fail_reason)).setText(data.failReason);
        }
    }

    /**
     * Fills the card from the whole order, using lastUpdateTime and businessAmount instead of the
     * row's createTime and businessBalance. It also makes the fee row visible and labels the price
     * row with trade_avg.
     */
    public void setFinalData(OrderDetailResponse response) {
        mFinalName.setText(response.statusName);
        mEndTime.setText(response.lastUpdateTime);

        boolean isCryptos = StockUtils.isCryptosMarket(response.market);
        if(isCryptos){
            String tradeAvg = NumberFormatter.formatPlainDigits(response.businessAvgPrice,8);
            mTradeAvg.setText(tradeAvg + " " + response.currency);
            String tradeBalance = NumberFormatter.formatPlainDigits(response.businessAmount,8);
            mTradeBalance.setText(tradeBalance + " " + response.currency);
            // An empty fee becomes "--" before the currency is appended, giving "--", a space and
            // the currency.
            String feeStr = (TextUtils.isEmpty(response.entrustFee) ? "--" : response.entrustFee) + " " + response.currency;
            mFeeSum.setText(feeStr);
        }else{
            mTradeAvg.setText(NumberFormatter.formatPlainInteger(response.businessAvgPrice));
            mTradeBalance.setText(Utils.addCommaForNumStr(2, response.businessAmount, "--"));
            mFeeSum.setText(Utils.addCommaForNumStr(2, response.entrustFee, "--"));
        }

        mTradeAmount.setText(response.getTradeAmount(0));

        mTitleFeeSum.setVisibility(View.VISIBLE);
        mFeeSum.setVisibility(View.VISIBLE);

        mTitleTradePrice.setText(R.string.trade_avg);

        // Each charge item gets a row inflated with attachToRoot false and then added to
        // content_layout. Existing rows are not removed, so each call appends after them. Crypto
        // amounts keep eight digits plus the currency; other markets keep two digits and no
        // currency.
        if (response.chargeList != null && !response.chargeList.isEmpty()){
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
            for ( OrderDetailResponse.ChargeItem chazeLItem : response.chargeList){
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fee_item, contentLayout, false);
                TextView title = (TextView) itemView.findViewById(R.id.title_tv);
                title.setText(chazeLItem.name);
                TextView feeTv = (TextView) itemView.findViewById(R.id.fee_tv);
                if(StockUtils.isCryptosMarket(response.market)){
                    feeTv.setText(NumberFormatter.formatPlainDigits(chazeLItem.amt,8) + " " + response.currency);
                }else{
                    feeTv.setText(NumberFormatter.formatPlainDigits(chazeLItem.amt,2));
                }

                contentLayout.addView(itemView);
            }

        }

        // Only an "hk" order with no detail rows fills the broker row and returns early. An "hk"
        // order that has detail rows, and every other market, fall through to the collapse below.
        if("hk".equalsIgnoreCase(response.market)){
            if(response.detailList == null || response.detailList.isEmpty()){
                String brokerCode = "B".equalsIgnoreCase(response.entrustSide)?response.sellBrokerCode:response.buyBrokerCode;
                String brokerName = BrokerManager.getInstance().getAbbName(brokerCode);

                if(TextUtils.isEmpty(brokerCode)){
                    brokerCode = "--";
                }
                if(TextUtils.isEmpty(brokerName)){
                    brokerName = "";
                }

                mBrokerCode.setText(brokerCode);
                mBrokerName.setText(brokerName);
                mBrokerName.setVisibility((TextUtils.isEmpty(brokerName))?GONE:VISIBLE);
                return;
            }
        }

        ViewGroup.LayoutParams layoutParams = mLayoutBroker.getLayoutParams();
        layoutParams.height = 0;
        mLayoutBroker.setLayoutParams(layoutParams);
    }
}
