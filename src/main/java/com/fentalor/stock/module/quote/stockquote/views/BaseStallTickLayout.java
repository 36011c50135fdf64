/*
 * Adds a bid/ask price-level list to the tick layout, shown in a RecyclerView. initAttrs connects
 * the list to its adapter. When the view is showing, setFiveStall picks a reference price and
 * decides how many levels to show from the stock type and the user's quote permission for the
 * market. It then passes the adapter a flat list with asks above bids.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.adapter.FiveStallAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;

import java.util.ArrayList;
import java.util.List;

import app.finance.QuoteFormatter;

public abstract class BaseStallTickLayout extends BaseTickLayout implements PopupContainer {

    private static final String TAG = "BaseStallTickLayout";

    protected RecyclerView mStallRecyclerView;
    protected FiveStallAdapter mStallAdapter;

    public BaseStallTickLayout(Context context) {
        this(context, null);
    }

    public BaseStallTickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseStallTickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mStallRecyclerView = findViewById(R.id.fivestall_recycler_view);
        // LinearLayoutManager defaults to a vertical list, so each price point takes one row.
        mStallRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mStallAdapter = new FiveStallAdapter(context);
        mStallRecyclerView.setAdapter(mStallAdapter);
    }

    public void getStallData() {
    }

    private List<PricePoint> mFiveStallList;

    @Override
    public void setFiveStall(QuoteInfo quoteInfo) {
        super.setFiveStall(quoteInfo);
        // When the layout is hidden, only the superclass update runs and the adapter keeps its old
        // rows.
        if (mIsShowing) {
            int num;
            int quotePermission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());

            if (quoteInfo.isSimpleQuoteAfterHours()){//判断盘后
                mStallAdapter.setClosePrice(quoteInfo.getQuote_data().getClose());// 收盘价
            } else {
                mStallAdapter.setClosePrice(quoteInfo.getQuote_data().getPclose());// 昨收价
            }

            if (null != QuoteFormatter.positionQuote(quoteInfo)){
                List<PositionQuoteData.PositionItem> position_list = QuoteFormatter.positionQuote(quoteInfo).getPosition_list();
                if (position_list != null && position_list.size() > 0) {
                    // A new list is built on every update, so the adapter never gets the instance
                    // it was given before.
                    mFiveStallList = new ArrayList<>();
                    // number of price levels shown depends on the stock type and the quote permission
                    if (quoteInfo.getStock().isGrey_flag() || quoteInfo.getStock().isHSStock()) {
                        // Grey-market and HS stocks always get 5 levels, whatever the permission.
                        // Permission 3 gives 10 levels, permissions 1, 2 and 5 give 1, and any
                        // other value gives 0, so no rows are added.
                        num = 5;
                    } else if (quotePermission == 3) {
                        num = 10;
                    } else if (quotePermission == 1
                            || quotePermission == 2
                            || quotePermission == 5) {
                        num = 1;
                    } else {
                        num = 0;
                    }

                    for (int i = 0; i < position_list.size(); i++) {
                        // Levels past num are skipped. If the quote has fewer levels than num,
                        // only those present are shown.
                        if (i < num) {
                            PositionQuoteData.PositionItem positionItem = position_list.get(i);
                            PricePoint pricePoint01 = new PricePoint(positionItem.getBid_price(), positionItem.getBid_size());
                            PricePoint pricePoint02 = new PricePoint(positionItem.getAsk_price(), positionItem.getAsk_size());
                            mFiveStallList.add(pricePoint01);
                            // Bids are appended and asks are inserted at the front. With two
                            // levels, this gives [bid1], then [ask1, bid1], then [ask1, bid1,
                            // bid2], then [ask2, ask1, bid1, bid2].
                            mFiveStallList.add(0, pricePoint02);
                        }
                    }

                    // When num is 0, the business number stays at its previous value while the
                    // data list is empty.
                    if (num == 10) {
                        mStallAdapter.setBusinessNumber(10);
                    } else if (num == 5) {
                        mStallAdapter.setBusinessNumber(5);
                    } else if (num == 1) {
                        mStallAdapter.setBusinessNumber(1);
                    }
                    mStallAdapter.setDataList(mFiveStallList);
                }
            }


        }
    }


    public void getBrokenData() {
    }
}
