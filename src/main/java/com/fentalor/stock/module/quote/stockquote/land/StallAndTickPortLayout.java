/*
 * Portrait container holding one tick child. It chooses between TickPortLayout and
 * TickDealPortLayout from the stock type, the grey flag and the HK permission, and swaps the child
 * only when a market change calls for a different type.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.stockquote.port.TickDealPortLayout;
import com.fentalor.stock.module.quote.stockquote.port.TickPortLayout;
import com.fentalor.stock.module.quote.stockquote.views.BaseStallAndTickLayout;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

public class StallAndTickPortLayout extends BaseStallAndTickLayout {

    public StallAndTickPortLayout(@NonNull Context context) {
        super(context);
    }

    public StallAndTickPortLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StallAndTickPortLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addStallTickView(Stock stock) {
        if (stock == null) return;
        // For example, a non-grey HK stock at permission 1 gets TickPortLayout. The same stock at
        // permission 2, or any grey HK stock, gets TickDealPortLayout.
        if (stock.isUSStockOpt() || (stock.isHKStock() && !stock.isGrey_flag() && SingleManager.getUserInfo().getHKQuotePermission() < 2)) {
            mBaseStallTickLayout = new TickPortLayout(getContext());
        } else {
            mBaseStallTickLayout = new TickDealPortLayout(getContext());
        }
        addView(mBaseStallTickLayout);

    }

    @Override
    protected void create(Stock stock) {
        if (stock == null) return;
        if (mBaseStallTickLayout == null) {
            addStallTickView(stock);
        } else if (!TextUtils.equals(stock.getMarket(), mBaseStallTickLayout.getMarket())) {
            // Across a market change the child is replaced when entering or leaving US
            // options or when the required view type differs; otherwise it is reused.
            if (stock.isUSStockOpt() || TextUtils.equals("usoption", mBaseStallTickLayout.getMarket())
                    || (stock.isHKStock() && !stock.isGrey_flag() && SingleManager.getUserInfo().getHKQuotePermission() < 2)
                    != (mBaseStallTickLayout.getClass() == TickPortLayout.class)) {
                // Because != binds tighter than ||, the view-type comparison applies only to the
                // HK condition versus whether the child is exactly TickPortLayout. getClass
                // equality means a subclass would count as a different type.
                removeView(mBaseStallTickLayout);
                addStallTickView(stock);
            }
        }
    }
}
