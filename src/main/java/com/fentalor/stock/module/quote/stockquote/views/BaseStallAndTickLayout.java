/*
 * Frame that delegates to a single BaseTickLayout built by subclasses. attachStock calls create so
 * a subclass can fill mBaseStallTickLayout, then forwards the stock to it. Lifecycle, data and
 * setting calls are forwarded only when that child exists, so they do nothing until create has set
 * it.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public abstract class BaseStallAndTickLayout extends FrameLayout {
    //五档及买卖盘
    protected BaseTickLayout mBaseStallTickLayout;

    public BaseStallAndTickLayout(@NonNull Context context) {
        super(context);
    }

    public BaseStallAndTickLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStallAndTickLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on each attachStock before the stock is forwarded; if it leaves mBaseStallTickLayout
     * null, the forward is skipped.
     */
    protected abstract void create(Stock stocks);

    public void attachStock(Stock stocks) {
        create(stocks);
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.attachStock(stocks);
        }
    }

    public void onResume(){
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.onResume();
        }
    }

    public void onPause(){
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.onPause();
        }
    }

    public void initTickDataOnce(int limit){
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.initTickDataOnce(limit);
        }
    }
    public void setFiveStall(QuoteInfo quoteInfo) {
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.setFiveStall(quoteInfo);
        }
    }

    public BaseTickLayout getBaseStallTickLayout() {
        return mBaseStallTickLayout;
    }

    public void setQuoteSession(int quoteSession) {
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.setQuoteSession(quoteSession);
        }
    }

    public void setRefreshCallback(AppbarRecyclerView.RefreshCallback refreshCallback) {
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.setRefreshCallback(refreshCallback);
        }
    }

    public void setGreyType(@GreyType int greyType){
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.setGreyType(greyType);
        }
    }


    /**
     * The frame becomes visible only when the child's showView returns true; otherwise its
     * visibility is left unchanged.
     */
    public void showView() {
        if (mBaseStallTickLayout!=null){
            if (mBaseStallTickLayout.showView()){
                setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Hides the frame even when no child exists.
     */
    public void hideView() {
        if (mBaseStallTickLayout!=null){
            mBaseStallTickLayout.hideView();
        }
        setVisibility(GONE);
    }
    /**
     * False when there is no child.
     */
    public boolean isShowingEnable(){
        return mBaseStallTickLayout!=null? mBaseStallTickLayout.isShowingEnable(): false;
    }
}
