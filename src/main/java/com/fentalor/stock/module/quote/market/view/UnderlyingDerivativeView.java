/*
 * Combines an underlying asset row with a falling and a rising derivative row, and opens the stock
 * detail screen for whichever row is tapped. updateUnderlyingDerivative stores the latest response
 * and hands each part to its row. The three click subscriptions read that stored response at click
 * time, so they follow the most recent update. Taps within 500 ms of a handled tap are dropped,
 * and before the first update a tap does nothing.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;

import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

public class UnderlyingDerivativeView extends LinearLayout {
    public static final int Type_WARRANT = 0;
    public static final int Type_CBBC = 1;
    private Context mContext;
    /**
     * Null until the first update; every click handler checks it before navigating.
     */
    private AssetWarrantResponse mAssetWarrant;
    private DerivativeItemView mTrendFallView, mTrendRiseView;
    private UnderlyingItemView mUnderlyingItemView;

    public UnderlyingDerivativeView(Context context) {
        this(context, null);
    }

    public UnderlyingDerivativeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlyingDerivativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View.inflate(mContext, R.layout.underlying_derivative_view, this);
        mUnderlyingItemView = findViewById(R.id.mUnderlyingItemView);
        mTrendFallView = findViewById(R.id.mTrendFallView);
        mTrendRiseView = findViewById(R.id.mTrendRiseView);
        //跳转到底层股票
        RxViewClicks.clicks(mUnderlyingItemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver() {
            @Override
            public void onNext(Object o) {
                // Each click arrives as a Unit value, hence the cast.
                handleClick((Unit) o);
            }

            public void handleClick(Unit clickEvent) {
                super.onNext(clickEvent);
                // Both the response and its asset must be present, or the tap is ignored.
                if (mAssetWarrant != null && mAssetWarrant.getAsset() != null) {
                    StockDetailActivity.startActivity(mContext, mAssetWarrant.getAsset().getMarket(), mAssetWarrant.getAsset().getSymbol());
                }
            }
        });
        // Same pattern for the falling row, navigating with the fall security's market and symbol.
        RxViewClicks.clicks(mTrendFallView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver() {
            @Override
            public void onNext(Object o) {
                handleClick((Unit) o);
            }

            public void handleClick(Unit clickEvent) {
                super.onNext(clickEvent);
                if (mAssetWarrant != null && mAssetWarrant.getFall() != null) {
                    StockDetailActivity.startActivity(mContext, mAssetWarrant.getFall().getMarket(), mAssetWarrant.getFall().getSymbol());
                }
            }
        });
        // Same pattern for the rising row, using the rise security.
        RxViewClicks.clicks(mTrendRiseView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver() {
            @Override
            public void onNext(Object o) {
                handleClick((Unit) o);
            }

            public void handleClick(Unit clickEvent) {
                super.onNext(clickEvent);
                if (mAssetWarrant != null && mAssetWarrant.getRise() != null) {
                    StockDetailActivity.startActivity(mContext, mAssetWarrant.getRise().getMarket(), mAssetWarrant.getRise().getSymbol());
                }
            }
        });
    }

    public void setUnderlyingView(UnderlyingItemView.UnderlyingSelectionListener listener) {
        // Only forwards the listener; the item view uses it for its switch action.
        mUnderlyingItemView.setUnderlyingView(listener);
    }

    public void updateUnderlyingDerivative(AssetWarrantResponse assetWarrantResponse, int type) {
        // Stored first so the click handlers see the new data.
        mAssetWarrant = assetWarrantResponse;
        mUnderlyingItemView.updateData(assetWarrantResponse);
        // assetWarrantResponse must not be null here, since getFall is called on it directly; the
        // last argument marks the row as fall (0) or rise (1), and type is passed through
        // unchanged.
        mTrendFallView.updateData(assetWarrantResponse.getFall(), type, 0);
        mTrendRiseView.updateData(assetWarrantResponse.getRise(), type, 1);

    }
}
