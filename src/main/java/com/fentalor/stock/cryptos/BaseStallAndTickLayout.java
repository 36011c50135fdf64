/*
 * Wraps one tick layout that a subclass builds in create(stock) and forwards lifecycle, quote and
 * paging calls to it. attachStock is the only method here that calls create, so until it runs each
 * forwarding call does nothing and isShowingEnable reports false. Visibility follows the child:
 * hideView hides the child and then this frame, and showView makes this frame visible only when
 * the child's showView returns true.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public abstract class BaseStallAndTickLayout extends FrameLayout {

  protected BaseTickLayout mBaseStallTickLayout;

  public BaseStallAndTickLayout(@NonNull Context context) {
    super(context);
  }

  public BaseStallAndTickLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseStallAndTickLayout(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  protected abstract void create(Stock stock);

  public BaseTickLayout getBaseStallTickLayout() {
    return mBaseStallTickLayout;
  }

  /**
   * create runs on every call before the child receives the stock, so whichever child exists after
   * create gets it; if create leaves the field null, nothing is forwarded.
   */
  public void attachStock(Stock mStock) {
    create(mStock);
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.attachStock(mStock);
    }
  }

  public void onPause() {
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.onPause();
    }
  }

  public void hideView() {
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.hideView();
    }
    // The frame is hidden even when no child exists.
    setVisibility(GONE);
  }

  public void initTickDataOnce(int pageSize) {
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.initTickDataOnce(pageSize);
    }
  }

  public boolean isShowingEnable() {
    if (mBaseStallTickLayout != null) {
      return mBaseStallTickLayout.isShowingEnable();
    }
    return false;
  }

  public void onResume() {
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.onResume();
    }
  }

  public void setFiveStall(QuoteInfo mQuoteInfo) {
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.setFiveStall(mQuoteInfo);
    }
  }

  public void setQuoteSession(int sessionType) {
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.setQuoteSession(sessionType);
    }
  }

  public void setRefreshCallback(AppbarRecyclerView.RefreshCallback refreshCallback) {
    if (mBaseStallTickLayout != null) {
      mBaseStallTickLayout.setRefreshCallback(refreshCallback);
    }
  }

  public void showView() {
    if (mBaseStallTickLayout != null) {
      // If the child declines to show, this frame keeps its current visibility.
      if (mBaseStallTickLayout.showView()) {
        setVisibility(VISIBLE);
      }
    }
  }

}
