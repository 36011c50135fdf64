/*
 * Shows a table of broker rows for the bid and ask sides of a quote, with 5, 10 or 40 rows chosen
 * from a popup and saved in shared preferences under key_broker. QuoteInfo arrives through
 * onChanged as a LiveData observer, and updateDate writes each visible row. A popup choice goes
 * through setItemCount, which shows, hides or adds rows before it updates mCount. mItemViewList
 * only grows, so it always holds at least mCount rows, and the broker indices parsed last are kept
 * as defaults for rows added later.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.GradePopup;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;
import com.brirotix.support.skin.widget.SkinCompatFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 经纪商
 */

public class BrokerView extends SkinCompatFrameLayout implements LifecycleObserver, Observer<QuoteInfo> {

    /**经纪商档数 五档*/
    public static final int GRADE_FIVE = 5;

    /**经纪商档数 十档*/
    public static final int GRADE_TEN = 10;

    /**经纪商档数 四十档*/
    public static final int GRADE_FORTY = 40;

    private LinearLayout mContainerLayout;

    /**
     * Read once per view; the popup callback saves each new choice under the same key.
     */
    private int mCount = SharedPrefsUtils.getTools().getInteger("key_broker", GRADE_FIVE);

    private TextView mGradeTv;

    private LinearLayout mGradeLayout;

    private GradePopup mPopupWindow;

    /**
     * Bid and ask indices parsed for the last row in updateDate. setItemCount uses them for an
     * added row whose id has no trailing s.
     */
    private int mInitBidIndex = 0;

    private int mInitAskIndex = 0;


    private QuoteInfo mQuoteInfo;

    /**
     * Fixed pixel height for rows added after construction, taken from broker_item_height.
     */
    private int mItemHeight;
    private List<NewBrokerItemView> mItemViewList = new ArrayList<>();
    private BrokerQuoteData mBrokerQuoteData;

    public BrokerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = getResources().getDimensionPixelOffset(R.dimen.broker_item_height);
        // The layout must be inflated into this view before initViews looks up its children.
        // initViews in turn builds the rows before the popup.
        LayoutInflater.from(context).inflate(R.layout.view_stock_broker,this,true);
        initViews(context);
        initListener();
        initSpreadTable();
    }

    /**
     * 初始化经纪商视图
     * @param context 上下文
     */
    private void initBrokerItem(Context context) {
        for (int i = 0; i < mCount; i++) {
            NewBrokerItemView brokerItemView = new NewBrokerItemView(context);
            brokerItemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mContainerLayout.addView(brokerItemView);
            mItemViewList.add(brokerItemView);
        }
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        mGradeLayout.setOnClickListener(v -> showPopWin());
    }

    /**
     * 初始化档位popWindow
     * @param context
     */
    private void initPopupWindow(Context context) {
        // The popup opens with the current row count. The callback casts the chosen item to
        // Integer, which holds because showPopWin supplies only the grade constants.
        mPopupWindow = new GradePopup(context, mCount);
        mPopupWindow.setCallback((index, info) -> {
            mGradeTv.setText(info.toString());
            // The label, the row count and the saved preference all take the same chosen value.
            setItemCount((Integer) info);
            SharedPrefsUtils.getTools().saveInteger("key_broker", (Integer) info);
        });
    }

    private void initSpreadTable() {
        SpreadTableHelper.loadSpreadTables();
    }


    private void initViews(Context context) {
        mGradeLayout = (LinearLayout) findViewById(R.id.view_grade);
        mGradeTv = (TextView) findViewById(R.id.tv_grade);
        mGradeTv.setText(String.valueOf(mCount));
        mContainerLayout = (LinearLayout) findViewById(R.id.ll_broker);
        //初始化经纪商item视图
        initBrokerItem(context);
        //初始化档位popWindow
        initPopupWindow(context);
    }

    public LinearLayout getContainerLayout() {
        return mContainerLayout;
    }

    public QuoteInfo getQuoteInfo() {
        return mQuoteInfo;
    }

    /**
     * 初始化经纪商数据
     * @param count 档位
     */
    private void setItemCount(int count) {

        // Without quote data rows are still shown, hidden or added, so the shown row count and
        // mCount stay in step; new rows get data on the next update.

        int preItemCount = mCount;

        String bid = "";
        String ask = "";

        // Example: going from 5 to 40 shows again any hidden rows up to the list size and adds new
        // rows for the rest. Going from 40 to 5 hides rows 5 to 39 but keeps them.
        if (count > preItemCount) {
            //由低到高变化，已有的item先显示，再添加后续布局
            for (int i = preItemCount; i < count; i++) {
                if (i < mItemViewList.size()) {
                    // A row shown again keeps whatever data it last received.
                    mItemViewList.get(i).setVisibility(VISIBLE);
                }else {
                    //添加重新布局的item
                    int bidIndex = mInitBidIndex;
                    int askIndex = mInitAskIndex;
                    NewBrokerItemView brokerItemView = new NewBrokerItemView(getContext());
                    brokerItemView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            mItemHeight));
                    mContainerLayout.addView(brokerItemView);
                    mItemViewList.add(brokerItemView);
                    // bid and ask are declared outside the loop. An added row beyond a list's end
                    // keeps the id from the previous added row, or an empty string if it is the
                    // first.
                    if (mQuoteInfo == null || mBrokerQuoteData == null) continue;

                    if (mBrokerQuoteData.getBid_id_list() != null &&
                                    mBrokerQuoteData.getBid_id_list().size() > i) {
                        bid = mBrokerQuoteData.getBid_id_list().get(i);
                    }
                    if (mBrokerQuoteData.getAsk_id_list() != null &&
                            mBrokerQuoteData.getAsk_id_list().size() > i) {
                        ask = mBrokerQuoteData.getAsk_id_list().get(i);
                    }
                    // An id ending in s is parsed by dropping its first and last characters, so
                    // b12s gives 12. parseInt throws NumberFormatException if what remains is not
                    // a decimal integer.
                    if (bid != null && !bid.isEmpty() && bid.endsWith("s")) {
                        int lastIndex = bid.length() - 1;
                        bidIndex = Integer.parseInt(bid.substring(1, lastIndex));
                    }
                    if (ask != null && !ask.isEmpty() && ask.endsWith("s")) {
                        int lastIndex = ask.length() - 1;
                        askIndex = Integer.parseInt(ask.substring(1, lastIndex));
                    }

                    // The fifth argument is the larger of the two indices. The forty-row flag
                    // follows the new count, because mCount still holds the old one here.
                    mItemViewList.get(i).setData(bid,
                            ask,
                            bidIndex,
                            askIndex,
                            Math.max(bidIndex,askIndex),
                            count == GRADE_FORTY,
                            mQuoteInfo);
                }
            }
        } else if (count < preItemCount) {
            // Rows are only hidden, never removed, so a later increase can show them again without
            // rebuilding them.
            for (int i = count; i < mCount; i++) {
                mItemViewList.get(i).setVisibility(GONE);
            }
        }
        // mCount changes only after the loops, since the hiding loop above reads the old value.
        mCount = count;
    }


    /**
     * 设置背景透明度
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // UIUtil.setBackgroundAlpha needs an Activity, so with any other context this call does
        // nothing.
        if (getContext() instanceof Activity) {
            UIUtil.setBackgroundAlpha((Activity) getContext(), alpha);
        }
    }

    /**
     * 更新数据
     * @param quoteInfo
     */
    public void updateDate(QuoteInfo quoteInfo) {

        if (quoteInfo == null) return;

        // mBrokerQuoteData is replaced before the null check. A quote without broker data
        // therefore clears it, while mQuoteInfo keeps the earlier quote.
        mBrokerQuoteData = quoteInfo.getBroker_quote();

        if (mBrokerQuoteData == null) return;
        mQuoteInfo = quoteInfo;

        String bid = "";
        String ask = "";

        // 某档没有数据时沿用上一档的经纪商编号
        for (int i = 0; i < mCount; i++) {
            if (mBrokerQuoteData.getBid_id_list() != null &&
                    mBrokerQuoteData.getBid_id_list().size() > i) {
                bid = mBrokerQuoteData.getBid_id_list().get(i);
            }
            if (mBrokerQuoteData.getAsk_id_list() != null &&
                    mBrokerQuoteData.getAsk_id_list().size() > i) {
                ask = mBrokerQuoteData.getAsk_id_list().get(i);
            }
            // Unlike in setItemCount, an id without a trailing s gives index 0 here.
            int bidIndex = 0;
            if (bid != null && !bid.isEmpty() && bid.endsWith("s")) {
                int lastIndex = bid.length() - 1;
                bidIndex = Integer.parseInt(bid.substring(1, lastIndex));
            }
            int askIndex = 0;
            if (ask != null && !ask.isEmpty() && ask.endsWith("s")) {
                int lastIndex = ask.length() - 1;
                askIndex = Integer.parseInt(ask.substring(1, lastIndex));
            }
            // Overwritten on every row, so after the loop they hold the last visible row's
            // indices.
            mInitBidIndex = bidIndex;
            mInitAskIndex = askIndex;
            // get(i) stays in range because mItemViewList never has fewer than mCount rows.
            mItemViewList.get(i).setData(bid, ask,
                    bidIndex, askIndex,
                    Math.max(bidIndex,askIndex),
                    mCount == GRADE_FORTY,
                    mQuoteInfo);
        }
    }

    @Override
    public void onChanged(QuoteInfo info) {
        this.updateDate(info);
    }

    /**
     * 展示popWin
     */
    private void showPopWin() {

        // The options are set again each time the popup opens: the three grade constants in
        // ascending order.
        mPopupWindow.setData(Arrays.asList(GRADE_FIVE, GRADE_TEN, GRADE_FORTY));
        mPopupWindow.setAlphaBack(true);
        mPopupWindow.showAsDropDown(mGradeLayout);

    }

}
