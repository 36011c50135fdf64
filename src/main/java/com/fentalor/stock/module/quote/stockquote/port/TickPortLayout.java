/*
 * Shows a portrait tick list on the level-2 stall layout, with trade direction shown. attachStock
 * resets the inherited paging state and clears the ticks for each new stock. For HK stocks that
 * are not grey, when the user's HK quote permission is 1 or lower, it also shows a delayed-quote
 * notice. The notice's link opens a confirm dialog: confirming sends a logged-out user to login,
 * and anyone else to a web page for the stock's market.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseTickLayout;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

public class TickPortLayout extends BaseTickLayout {
    public TickPortLayout(Context context) {
        super(context);
    }

    public TickPortLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TickPortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_level2;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTickAdapter.setShowingDirection(true);
    }

    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);

        // Per-stock state is cleared so that tick loading restarts for the new stock.
        mMarketStatus = null;
        mStartSeq = 0;
        mTradeTime = 0;
        mTickAdapter.clearData();

        View flBmpInfo = findViewById(R.id.layout_bmp_info);
        // The notice needs all three conditions: an HK stock, HK quote permission of 1 or lower,
        // and no grey flag.
        if (stock.isHKStock() && SingleManager.getUserInfo().getHKQuotePermission() <= 1 && !stock.isGrey_flag()) {
            flBmpInfo.setVisibility(View.VISIBLE);
            flBmpInfo.findViewById(R.id.text_tick_record_more).setOnClickListener(v -> {
                String content = ColorUtils2.getString(R.string.bmp_delay_quote_info);
                String left = ColorUtils2.getString(R.string.to_know);
                String right = ColorUtils2.getString(R.string.cancel);
                // The cast needs the view's context to be an Activity. The cancel action does
                // nothing.
                Tip.showConfirmCancelDialog((Activity) getContext(), content, left, () -> {
                    if (!SingleManager.getUserInfo().isLogin()) {
                        LoginActivity.start(getContext());
                    } else {
                        // The stock's market is added to the page address as the market query
                        // parameter.
                        String url = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=" + stock.getMarket();
                        CommonWebViewActivity.start(getContext(), "", url);
                    }
                }, right, () -> {
                });
            });
        } else {
            flBmpInfo.setVisibility(View.GONE);
        }
    }

}
