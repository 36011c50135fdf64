/*
 * Abstract quote view that turns a quote's order-book levels into a RecyclerView list, choosing
 * how many levels to show from the stock type and the user's quote permission for the stock's
 * market. initAttrs binds the recycler and adapter, and setFiveStall later fills that adapter, so
 * the adapter must exist before any quote arrives.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;

import java.util.ArrayList;
import java.util.List;

/**
 *  带档位列表的盘口基类，档位数由行情权限和股票类型决定
 */
public abstract class BaseStallTickLayout extends BaseTickLayout {

    private static final String TAG = "BaseStallTickLayout";

    protected RecyclerView mStallRecyclerView;
    protected FiveStallAdapter mStallAdapter;
    protected List<FiveStallBean> mFiveStallList;

    /**
     * Subclasses override this to supply their own adapter; initAttrs installs whatever it
     * returns.
     */
    protected FiveStallAdapter getStallAdapter(Context context) {
        return new FiveStallAdapter(context);
    }

    protected void initAttrs(Context context){
        super.initAttrs(context);
        mStallRecyclerView = findViewById(R.id.fivestall_recycler_view);
        mStallRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mStallAdapter =getStallAdapter(context);
        mStallRecyclerView.setAdapter(mStallAdapter);
    }

    public BaseStallTickLayout(Context context) {
        this(context,null);
    }

    public BaseStallTickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseStallTickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void getStallData() {
        //子类重写调用
    }

    @Override
    public void getBrokenData() {
        //子类重写调用
    }


    @Override
    public void setFiveStall(QuoteInfo quoteInfo) {
        super.setFiveStall(quoteInfo);
        // The superclass still handles the quote first; only the level list is skipped while the
        // view is hidden.
        if (!mIsShowing) {
            return;
        }
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(super.mStock.getMarket());
        // The reference price for the adapter is the close for a simple after-hours quote and the
        // previous close otherwise.
        if (quoteInfo.isSimpleQuoteAfterHours()) {
            mStallAdapter.setClosePrice(quoteInfo.getQuote_data().getClose());
        } else {
            mStallAdapter.setClosePrice(quoteInfo.getQuote_data().getPclose());
        }
        if((QuoteUtil.getValidPositionQuote(quoteInfo) instanceof PositionQuoteData)) {
            List<PositionQuoteData.PositionItem> position_list = ((PositionQuoteData)QuoteUtil.getValidPositionQuote(quoteInfo)).getPosition_list();

            // A null or empty level list leaves the adapter's current rows untouched.
            if (position_list != null && position_list.size() > 0) {
                mFiveStallList = new ArrayList<>();
                int i;
                // 暗盘或 HS 股票 --- 只显示5档
                if (quoteInfo.getStock().isGrey_flag() || quoteInfo.getStock().isHSStock()) {
                    // The grey and HS checks come first, so such stocks get 5 levels whatever the
                    // permission.
                    i = 5;
                } else if (quotePermission == 3) {
                    // 权限3：非新加坡股票显示10档，新加坡股票显示1档
                    if (!quoteInfo.getStock().isSGStock()) {
                        i = 10;
                    } else {
                        i = 1;
                    }
                } else if (quotePermission == 1 || quotePermission == 2 || quotePermission == 5) {
                    // 权限1、2、5只显示1档
                    i = 1;
                } else {
                    // Any other permission yields depth 0, so the adapter receives an empty list
                    // and setBusinessNumber is not called.
                    i = 0;
                }
                // Both bounds apply: with depth 5 and only 3 levels in the quote, 3 levels are
                // shown.
                for (int j = 0; j < position_list.size() && j < i; ++j) {
                    PositionQuoteData.PositionItem item = position_list.get(j);
                    FiveStallBean fiveStallBidBean = new FiveStallBean(item.getBid_price(), item.getBid_size());
                    FiveStallBean fiveStallAskBean = new FiveStallBean(item.getAsk_price(), item.getAsk_size());
                    mFiveStallList.add(fiveStallBidBean);
                    // Asks are prepended and bids appended, so with 2 levels the list becomes
                    // [ask1, ask0, bid0, bid1]: asks run from deepest down to the best, then bids
                    // from best outward.
                    mFiveStallList.add(0, fiveStallAskBean);
                }
                // Only depths 1, 5 and 10 are passed on.
                if (i == 1) {
                    mStallAdapter.setBusinessNumber(1);
                } else if (i == 5) {
                    mStallAdapter.setBusinessNumber(5);
                } else if (i == 10) {
                    mStallAdapter.setBusinessNumber(10);
                }
                mStallAdapter.setDataList(mFiveStallList);
            }
        }
    }

    @Override
    public void setGreyType(@GreyType int grayType) {
        // Grey-market styling is delegated entirely to the helper.
        QuoteViewHelper.applyItem(this,grayType);
    }
}
