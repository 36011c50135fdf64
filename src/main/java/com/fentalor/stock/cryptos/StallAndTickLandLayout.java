/*
 * Landscape holder for the five-level/tick panel that keeps one child layout in
 * mBaseStallTickLayout. The child is the crypto variant when the stock is a crypto coin and the HK
 * variant otherwise. create builds a child when none exists and rebuilds it only when the stock's
 * market differs from the current child's market, so repeated calls for the same market keep the
 * existing view.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.quote.domainmodel.model.Stock;

/**
 * Description: 五档/TICK 横屏
 */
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

    /**
     * This overwrites the field and adds a new child without removing the old one, so the caller
     * must detach any previous child first; create removes it before calling here.
     */
    private void addStallTickView(Stock stock) {
        if (stock == null) {
            return;
        }
        if (stock.isCryptosCoin()) {
            mBaseStallTickLayout = new CryptosStallTickLandLayout(getContext());
        } else {
            mBaseStallTickLayout = new HkStallTickLandLayout(getContext());
        }
        addView(mBaseStallTickLayout);
    }

    @Override
    protected void create(Stock stock) {
        if (stock != null) {
            if (this.mBaseStallTickLayout == null) {
                addStallTickView(stock);
            } else if (!TextUtils.equals(stock.getMarket(), mBaseStallTickLayout.getMarket())) {
                this.removeView(this.mBaseStallTickLayout);
                addStallTickView(stock);
            }
        }
    }


}
