/*
 * A vertical linear layout that inflates the trend signal layout into itself and holds a stock id
 * and derivative type set by callers.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;

public class TrendSignalLayout extends LinearLayout {
    private String mStockId;
    private String mDerivativeType;

    public TrendSignalLayout(Context context) {
        this(context, null);
    }

    public TrendSignalLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendSignalLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(VERTICAL);

        // Passing this as root attaches the inflated views directly as children of this layout.
        View.inflate(getContext(), R.layout.layout_trend_signal,this);
    }

    /**
     * Both setters only store their value; no view is refreshed.
     */
    public void setStockId(String stockId) {
        this.mStockId = stockId;
    }

    public void setType(String type) {
        this.mDerivativeType = type;
    }
}
