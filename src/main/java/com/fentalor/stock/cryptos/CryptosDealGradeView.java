/*
 * Shows one numbered row of a bid/ask depth list, with four text views over bid and ask
 * backgrounds. setColor paints the two halves. setData fixes the row height, numbers it, and fills
 * the texts and text colors from QuoteFormatKt helpers, or puts "--" in all four when data is
 * null.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.databinding.ViewCryptosDealGradeBinding;
import com.fentalor.stock.module.quote.view.stockdetail.BidAskData;
import com.fentalor.stock.module.quote.view.stockdetail.QuoteFormatKt;
import com.fentalor.stock.utils.DensityUtils;

public class CryptosDealGradeView extends ConstraintLayout {
    private final ViewCryptosDealGradeBinding binding;

    public CryptosDealGradeView(Context context) {
        this(context, null);
    }

    public CryptosDealGradeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCryptosDealGradeBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public void setColor(@ColorInt int bid, @ColorInt int ask) {
        binding.bidLayout.setBackgroundColor(bid);
        binding.askLayout.setBackgroundColor(ask);
    }

    public void setData(int index, BidAskData data, double close, double prePrice, int basePrice, int baseAmount) {
        // The 24dp height is applied on every call, before the null check, so empty rows keep the
        // same height as filled ones.
        binding.getRoot().getLayoutParams().height = DensityUtils.dp2px(24.0F);
        // The index is zero-based, so index 0 is labelled "1".
        binding.stallPosTv.setText(String.valueOf(index + 1));

        if (data == null) {
            binding.bidAmountTv.setText("--");
            binding.askAmountTv.setText("--");
            binding.askPriceTv.setText("--");
            binding.bidPriceTv.setText("--");

            // Empty rows color both prices with the quote color for a zero change.
            binding.bidPriceTv.setTextColor(QuoteUtil.getQuoteTextColor(0.0));
            binding.askPriceTv.setTextColor(QuoteUtil.getQuoteTextColor(0.0));
            return;
        }

        binding.bidAmountTv.setText(QuoteFormatKt.getSymbolText(data));
        binding.askAmountTv.setText(QuoteFormatKt.getPriceLabel(data));
        binding.askPriceTv.setText(QuoteFormatKt.getNameLabel(data));
        binding.bidPriceTv.setText(QuoteFormatKt.getCodeText(data));

        // The two text colors come from QuoteFormatKt helpers evaluated against prePrice.
        binding.bidPriceTv.setTextColor(QuoteFormatKt.getDiffTicks(data, prePrice));
        binding.askPriceTv.setTextColor(QuoteFormatKt.getSpreadTicks(data, prePrice));

    }
}
