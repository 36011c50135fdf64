/*
 * Landscape container holding a single order-book/tick child whose class is chosen from the
 * stock's market and the user's HK quote permission.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.stockquote.views.BaseStallAndTickLayout;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

public class StallAndTickLandLayout extends BaseStallAndTickLayout {

    public StallAndTickLandLayout(@NonNull Context context) {
        super(context);
    }

    public StallAndTickLandLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StallAndTickLandLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addStallTickView(Stock stock) {
        if (stock == null) return;
        // US stocks, US options and HK stocks at HK permission 2 use the US layout. Every other
        // stock, including HK stocks at permission 0 or 1, uses the HK layout.
        if (stock.isUSStock() || stock.isUSStockOpt()
                || (stock.isHKStock() && SingleManager.getUserInfo().getHKQuotePermission() == 2)) {
            mBaseStallTickLayout = new UsStallTickLandLayout(getContext());
        } else {
            mBaseStallTickLayout = new HkStallTickLandLayout(getContext());
        }
        addView(mBaseStallTickLayout);

    }

    @Override
    protected void create(Stock stock) {
        if (stock == null) return;
        // The child is built once and rebuilt only when the new stock's market differs from the
        // child's market. The old child is removed first, so the container never holds two
        // children.
        if (mBaseStallTickLayout == null) {
            addStallTickView(stock);
        } else if (!TextUtils.equals(stock.getMarket(), mBaseStallTickLayout.getMarket())) {
            removeView(mBaseStallTickLayout);
            addStallTickView(stock);
        }

    }
}
