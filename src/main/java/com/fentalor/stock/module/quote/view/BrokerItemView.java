/*
 * Renders one broker row with a bid-side and an ask-side broker code, each next to the short name
 * that BrokerManager returns for it. setData remembers the last code shown on each side and
 * redraws a side only when its code differs, so repeated calls with the same pair cause no view
 * updates. A code ending in "s" is shown without that letter and with different text and
 * background colors. The name turns the highlight color when BrokerManager reports the code as
 * excluded.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

import app.finance.BrokerManager;

public class BrokerItemView extends RelativeLayout {

    private TextView mBidIdTv;
    private TextView mBidNameTv;
    private TextView mAskIdTv;
    private TextView mAskNameTv;

    private FrameLayout mBuyLayout;
    private FrameLayout mSellLayout;

    /**
     * Last codes applied per side. Both start null, so a first call passing null for a side
     * matches and leaves that side as inflated.
     */
    private String mBidCode;
    private String mAskCode;

    public BrokerItemView(Context context) {
        this(context, null);
    }

    public BrokerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.item_broker, this, true);
        mBidIdTv = findViewById(R.id.broker_bid_id_tv);
        mBidNameTv = findViewById(R.id.broker_bid_name_tv);
        mAskIdTv = findViewById(R.id.broker_ask_id_tv);
        mAskNameTv = findViewById(R.id.broker_ask_name_tv);
        mBuyLayout = findViewById(R.id.layout_buy);
        mSellLayout = findViewById(R.id.layout_sell);
    }

    public void setData(String bidCode, String askCode) {
        // TextUtils.equals treats two nulls as equal, so a null code is redrawn only when the
        // previous code was not null.
        if (!TextUtils.equals(bidCode, mBidCode)) {
            mBidCode = bidCode;
            // For "1234s" the label reads "1234" on the divider background, while "1234" keeps its
            // text on the plain buy background. Null and empty codes take the plain branch.
            if (!TextUtils.isEmpty(bidCode) && bidCode.endsWith("s")) {
                mBidIdTv.setText(bidCode.substring(0, bidCode.length() - 1));
                mBidIdTv.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
                mBuyLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_buy_divider));
            } else {
                mBidIdTv.setText(bidCode);
                mBidIdTv.setTextColor(ResourceUtils.getColor(R.color.stock_broker_buy_text));
                mBuyLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_buy));
            }
            // The name lookup and the exclusion check use the full code, including any trailing
            // "s".
            mBidNameTv.setText(BrokerManager.getInstance().getAbbName(bidCode));
            if (BrokerManager.getInstance().isExcluded(bidCode)) {
                mBidNameTv.setTextColor(ResourceUtils.getColor(R.color.broker_highlight));
            } else {
                mBidNameTv.setTextColor(ResourceUtils.getColor(R.color.textColorDefault));
            }
        }

        // The ask side follows the same rules with the sell colors.
        if (!TextUtils.equals(askCode, mAskCode)) {
            mAskCode = askCode;
            if (!TextUtils.isEmpty(askCode) && askCode.endsWith("s")) {
                mAskIdTv.setText(askCode.substring(0, askCode.length() - 1));
                mAskIdTv.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
                mSellLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_sell_divider));
            } else {
                mAskIdTv.setText(askCode);
                mAskIdTv.setTextColor(ResourceUtils.getColor(R.color.stock_broker_sell_text));
                mSellLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_sell));
            }
            mAskNameTv.setText(BrokerManager.getInstance().getAbbName(askCode));
            if (BrokerManager.getInstance().isExcluded(askCode)) {
                mAskNameTv.setTextColor(ResourceUtils.getColor(R.color.broker_highlight));
            } else {
                mAskNameTv.setTextColor(ResourceUtils.getColor(R.color.textColorDefault));
            }
        }
    }

}
