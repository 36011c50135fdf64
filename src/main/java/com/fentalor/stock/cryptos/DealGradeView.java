/*
 * One bid/ask row of an order book, with a price, a volume and a count on each side. setData
 * colours the prices on every call, but rewrites each text only when its paired QuoteFormatKt
 * comparison against the previous BidAskData reports a difference. It then stores the new data as
 * the previous data and reinstalls the tap handlers, which vibrate briefly and pass the shown
 * price text to the listener. The overload that takes a position also numbers the row and sizes
 * the bid and ask background bars relative to a maximum size through ConstraintLayout horizontal
 * weights.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ViewDealGradeCryptosBinding;
import com.fentalor.stock.module.quote.view.stockdetail.BidAskData;
import com.fentalor.stock.module.quote.view.stockdetail.QuoteFormatKt;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.yx.basic.utils.UIUtil;

public class DealGradeView extends ConstraintLayout {

    /**
     * When this is null, taps on either side neither vibrate nor report anything.
     */
    private DealGradeViewClickListener mCallback;

    /**
     * Null before the first setData; it is the baseline for each comparison that decides whether a
     * text is rewritten.
     */
    private BidAskData mOldData;

    /**
     * Public so callers can reach the row's change animations directly.
     */
    public ChangeAnimLayout mSellAnim;
    public ChangeAnimLayout mBuyAnim;

    private final ViewDealGradeCryptosBinding binding;

    public DealGradeView(Context context) {
        this(context, null);
    }

    public DealGradeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as the parent, so the layout's children are added to this
        // ConstraintLayout.
        binding = ViewDealGradeCryptosBinding.inflate(LayoutInflater.from(getContext()), this);
        initViews();
    }

    private void initViews() {
        mBuyAnim = binding.dealBuyAnim;
        mSellAnim = binding.dealSellAnim;

        // Initial bar colours; setColor replaces them.
        binding.buyBgView.setBackgroundColor(ColorUtils2.getColor(R.color.stall_sell_second));
        binding.sellBgView.setBackgroundColor(ColorUtils2.getColor(R.color.stall_buy_second));
    }

    /**
     * Each bar has weight 1 beside a spacer of weight max/size − 1, so the bar fills size/max of
     * the span. With max 100 and size 25 the spacer gets 3 and the bar 1, which is a quarter. A
     * size of 0 gives the spacer 1 and the bar 0, so no bar is drawn.
     */
    private void setBgWeight(BidAskData bidAskData, double max) {
        // 1. 获取 布局对象
        ConstraintLayout.LayoutParams buyWeightParams
                = (ConstraintLayout.LayoutParams) binding.viewBuyWeight.getLayoutParams();
        ConstraintLayout.LayoutParams sellWeightParams
                = (ConstraintLayout.LayoutParams) binding.viewSellWeight.getLayoutParams();

        // Reset first, so no weight from an earlier row survives when a branch below does not set
        // it.
        buyWeightParams.horizontalWeight = 0;
        sellWeightParams.horizontalWeight = 0;

        ConstraintLayout.LayoutParams buyBgParams
                = (ConstraintLayout.LayoutParams) binding.buyBgView.getLayoutParams();
        ConstraintLayout.LayoutParams sellBgParams
                = (ConstraintLayout.LayoutParams) binding.sellBgView.getLayoutParams();

        buyBgParams.horizontalWeight = 1;
        sellBgParams.horizontalWeight = 1;

        if (max > 0 && bidAskData != null) {
            if (bidAskData.getBidData().getSize() > 0) {
                buyWeightParams.horizontalWeight = (float) (max / bidAskData.getBidData().getSize() - 1);
            } else {
                buyWeightParams.horizontalWeight = 1;
                buyBgParams.horizontalWeight = 0;
            }
            if (bidAskData.getAskData().getSize() > 0) {
                sellWeightParams.horizontalWeight = (float) (max / bidAskData.getAskData().getSize() - 1);
            } else {
                sellWeightParams.horizontalWeight = 1;
                sellBgParams.horizontalWeight = 0;
            }
        } else {
            buyWeightParams.horizontalWeight = 1;
            sellWeightParams.horizontalWeight = 1;
            buyBgParams.horizontalWeight = 0;
            sellBgParams.horizontalWeight = 0;
        }

        // 4. 重新设置布局属性
        binding.viewBuyWeight.setLayoutParams(buyWeightParams);
        binding.viewSellWeight.setLayoutParams(sellWeightParams);
        binding.buyBgView.setLayoutParams(buyBgParams);
        binding.sellBgView.setLayoutParams(sellBgParams);
    }

    /**
     * 设置经纪数的最小宽度
     */
    public void setBrokerMinWidth(int minWidth) {
        // The argument is in dp and is converted to pixels.
        binding.tvBuyBrokerCount.setMinWidth(UIUtil.dip2px(minWidth));
        binding.tvSellBrokerCount.setMinWidth(UIUtil.dip2px(minWidth));
    }

    public void setColor(@ColorInt int buyColor, @ColorInt int sellColor) {
        binding.buyBgView.setBackgroundColor(buyColor);
        binding.sellBgView.setBackgroundColor(sellColor);
    }

    public void setData(BidAskData newData, double max, int precision) {
        // Colours are recomputed on every call, whether or not the texts change.
        binding.tvBuyPrice.setTextColor(QuoteFormatKt.getDiffTicks(newData, max));
        binding.tvSellPrice.setTextColor(QuoteFormatKt.getSpreadTicks(newData, max));
        if (!QuoteFormatKt.isSameVolume(newData, mOldData)) {
            binding.tvBuyPrice.setText(QuoteFormatKt.getChangeText(newData, precision));
        }
        if (!QuoteFormatKt.isSameHigh(newData, mOldData)) {
            binding.tvSellPrice.setText(QuoteFormatKt.getPriceText(newData, precision));
        }
        if (!QuoteFormatKt.isSameChange(newData, mOldData)) {
            binding.tvBuyNum.setText(QuoteFormatKt.getVolumeText(newData));
        }
        if (!QuoteFormatKt.isSameOpen(newData, mOldData)) {
            binding.tvSellNum.setText(QuoteFormatKt.getAskVolumeText(newData));
        }
        if (!QuoteFormatKt.isSameLow(newData, mOldData)) {
            // %3s right-pads the value to at least three characters, so "7" shows as "(  7)".
            binding.tvBuyBrokerCount.setText(String.format("(%3s)", QuoteFormatKt.getWholeNumberText(newData)));
        }
        if (!QuoteFormatKt.isSamePrice(newData, mOldData)) {
            binding.tvSellBrokerCount.setText(String.format("(%3s)", QuoteFormatKt.getTotalText(newData)));
        }
        // Saved only after every comparison, so all of them use the data from the previous call.
        mOldData = newData;
        // Set again on every call, replacing the previous listener; the handler reads the price
        // text at tap time.
        binding.layoutBuy.setOnClickListener(v -> {
            if (mCallback != null) {
                Vibrator vibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                // A 50 ms pulse, which needs the VIBRATE permission.
                vibrator.vibrate(50);
                mCallback.onFillBuyPriceText(binding.tvBuyPrice.getText().toString());
            }
        });

        binding.layoutSell.setOnClickListener(v -> {
            if (mCallback != null) {
                Vibrator vibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
                mCallback.onFillSellPriceText(binding.tvSellPrice.getText().toString());
            }
        });
    }

    public void setOnStallItemClick(DealGradeViewClickListener listener) {
        mCallback = listener;
    }

    public void setShowBroker(boolean bool) {
        if (bool) {
            binding.tvBuyBrokerCount.setVisibility(View.VISIBLE);
            binding.tvSellBrokerCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvBuyBrokerCount.setVisibility(View.GONE);
            binding.tvSellBrokerCount.setVisibility(View.GONE);
        }
    }

    public void setShowGrade(boolean bool) {
        if (bool) {
            binding.tvBuyOrder.setVisibility(View.VISIBLE);
            binding.tvSellOrder.setVisibility(View.VISIBLE);
        } else {
            binding.tvBuyOrder.setVisibility(View.GONE);
            binding.tvSellOrder.setVisibility(View.GONE);
        }
    }

    public void setTextSize(int textSize) {
        // TextView.setTextSize(float) reads the value as sp.
        binding.tvBuyPrice.setTextSize(textSize);
        binding.tvBuyNum.setTextSize(textSize);
        binding.tvSellPrice.setTextSize(textSize);
        binding.tvSellNum.setTextSize(textSize);
        binding.tvBuyBrokerCount.setTextSize(textSize);
        binding.tvSellBrokerCount.setTextSize(textSize);
    }

    /**
     * Both sides show the same name.
     */
    public void showStallName(boolean bool, String stallName) {
        if (bool) {
            binding.tvUsBidName.setVisibility(View.VISIBLE);
            binding.tvUsSellName.setVisibility(View.VISIBLE);
            binding.tvUsBidName.setText(stallName);
            binding.tvUsSellName.setText(stallName);
        } else {
            binding.tvUsBidName.setVisibility(View.GONE);
            binding.tvUsSellName.setVisibility(View.GONE);
        }
    }

    /**
     * The three-argument setData receives minusOne where it expects max, so colouring uses
     * minusOne while the bars use max. The row number is 1-based, so position 0 shows "1".
     */
    public void setData(int position, BidAskData newData, double max, double minusOne, int precision) {
        setData(newData, minusOne, precision);
        binding.tvBuyOrder.setText("" + (position + 1));
        binding.tvSellOrder.setText("" + (position + 1));

        setBgWeight(newData, max);
    }

    /**
     * Each method receives the price text currently shown on the tapped side.
     */
    public interface DealGradeViewClickListener {

        void onFillBuyPriceText(String priceText);

        void onFillSellPriceText(String priceText);
    }
}
