/*
 * Renders one underlying asset (name, code, price, change and percent change) tinted by the
 * direction of the change, on a background chosen from the user's color preference. A throttled
 * tap on the switch label opens DerivativeStockListActivity for a result. A valid picked market
 * and symbol go to the UnderlyingSelectionListener, which also supplies the derivative type sent
 * with the request. updateData is the only way data enters, and it ignores a null response or
 * asset.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.finance.QuoteFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.market.DerivativeStockListActivity;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.Utils;

import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;

import observer.ResponseObserver;

import kotlin.Unit;

public class UnderlyingItemView extends ConstraintLayout {
    private Context mContext;
    private TextView mCodeTv, mPriceTv, mChangeTv, mRocTv, mNameTv, mSwitchTv;
    private View mBottonLine;
    private UnderlyingSelectionListener mUnderlyingView;

    public UnderlyingItemView(Context context) {
        this(context, null);
    }

    public UnderlyingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlyingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    /**
     * When the user's line color setting is 1, a change of zero or more gets the rise background
     * and a negative one the fall background; any other setting swaps them. A change of exactly
     * zero takes the non-negative branch.
     */
    private int getBgColor(double changeValue) {
        int color;
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            if (changeValue >= 0) {
                color = ColorUtils2.getColor(R.color.cbbc_bg_rise);
            } else {
                color = ColorUtils2.getColor(R.color.cbbc_bg_fall);
            }
        } else {
            if (changeValue >= 0) {
                color = ColorUtils2.getColor(R.color.cbbc_bg_fall);
            } else {
                color = ColorUtils2.getColor(R.color.cbbc_bg_rise);
            }
        }
        return color;
    }

    private void initView() {
        View.inflate(mContext, R.layout.underlying_item_view, this);
        mNameTv = findViewById(R.id.tv_stock_name);
        mCodeTv = findViewById(R.id.tv_code);
        mPriceTv = findViewById(R.id.tv_price);
        mChangeTv = findViewById(R.id.tv_change);
        mRocTv = findViewById(R.id.tv_roc);
        mSwitchTv = findViewById(R.id.tv_switch);
        mBottonLine = findViewById(R.id.bottom_line);
        //底层资产选取跳转
        RxViewClicks.clicks(mSwitchTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver() {
            // Forwards only a RESULT_OK result whose market and symbol extras are both non-empty,
            // and only when a listener is set.
            private void handleResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String stockMarket = data.getStringExtra("key_market");
                    String stockSymbol = data.getStringExtra("key_symbol");
                    if (!TextUtils.isEmpty(stockMarket) && !TextUtils.isEmpty(stockSymbol) && mUnderlyingView != null) {
                        mUnderlyingView.onMarketSymbolPicked(stockMarket, stockSymbol);
                    }
                }
            }

            public void handleClick(Unit clickEvent) {
                super.onNext(clickEvent);
                // The result callback needs a BaseActivity; from any other context the tap does
                // nothing.
                if (mContext instanceof BaseActivity) {
                    Intent intent = new Intent(mContext, DerivativeStockListActivity.class);
                    // Without a listener the request carries no derivative type.
                    if (mUnderlyingView != null) {
                        intent.putExtra("DerivativeType", mUnderlyingView.getDerivativeType());
                    }
                    ((BaseActivity) mContext).startActivityForResult(intent, (activity, requestCode, resultCode, data) ->
                            handleResult(activity, requestCode, resultCode, data));
                }
            }

            @Override
            public void onNext(Object o) {
                handleClick((Unit) o);
            }
        });
    }


    public void setUnderlyingView(UnderlyingSelectionListener underlyingView) {
        mUnderlyingView = underlyingView;
    }

    /**
     * Implemented by the host: receives the picked asset and supplies the derivative type for the
     * picker.
     */
    public interface UnderlyingSelectionListener {
        void onMarketSymbolPicked(String stockMarket, String stockSymbol);

        String getDerivativeType();
    }

    public void updateData(AssetWarrantResponse assetWarrantResponse) {
        if (assetWarrantResponse == null || assetWarrantResponse.getAsset() == null) {
            return;
        }
        // The background follows the preference-based color, while text and bottom line share the
        // market change color.
        AssetQuote asset = assetWarrantResponse.getAsset();
        //设置背景色
        setBackgroundColor(getBgColor(asset.getNetchng()));
        //获取颜色值
        int changeColor = QuoteFormatter.changeColorOf((asset.getNetchng()));
        mNameTv.setText(asset.getName());
        // The market is upper-cased after a dot, so symbol abc with market hk gives abc.HK; a null
        // market would throw here.
        mCodeTv.setText(asset.getSymbol() + "." + asset.getMarket().toUpperCase());
        mBottonLine.setBackgroundColor(changeColor);
        mPriceTv.setTextColor(changeColor);
        mChangeTv.setTextColor(changeColor);
        mRocTv.setTextColor(changeColor);
        // Prices are scaled integers: latestPrice 12345 with priceBase 3 becomes 12.345 before
        // formatting by addCommaForNumStr; zero shows --.
        mPriceTv.setText(asset.getLatestPrice() == 0 ? "--" : Utils.addCommaForNumStr(asset.getPriceBase(), asset.getLatestPrice() / Math.pow(10, asset.getPriceBase()), "--"));
        // Net change uses the same scaling, so a zero change also shows -- rather than a number.
        mChangeTv.setText(asset.getNetchng() == 0 ? "--" : Utils.addCommaForStr(asset.getPriceBase(), asset.getNetchng() / Math.pow(10, asset.getPriceBase()) + "", true));
        // Percent change is stored times 100: 256 becomes 2.56, formatted with 2 as the digit
        // count and a % appended.
        mRocTv.setText(asset.getPctchng() == 0 ? "--" : Utils.reBuildNumWidthSign(2, asset.getPctchng() / 100) + "%");
    }

}
