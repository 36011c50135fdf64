/*
 * Shows a three-step grey-market progress bar for an IPO, driven by two LiveData observers the
 * owner registers, one for QuoteInfo and one for IpoInfo. The IPO observer fills the date
 * subtitles and the session time range from the IPO's grey trade time. The quote observer maps
 * market status codes to the middle title, the highlighted step and the time range. Both write to
 * the same bar, so whichever fires last sets what is shown, and the IPO observer fills times only
 * once the quote observer has stored a stock with a non-zero grey flag. A click opens the
 * subscription page in a web view.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.finance.QuoteFormatter;

import app.subscription.IpoUrlBuilder;

/**
 * 灰市进度条
 */
public class GreyProgressView extends FrameLayout implements View.OnClickListener {

    /**
     * Assigned by the owner. onClick reads its stock, so it must be set before the view can be
     * clicked while IPO info is present.
     */
    public StockDetailViewModel mViewModel;
    private PurchaseProgressBar mPurchaseProgressBar;
    private IpoInfo mIpoInfo;
    private MarketStatusInfo mMarketStatusInfo;
    private Stock stock;

    public GreyProgressView(@NonNull Context context) {
        this(context, null);
    }

    public GreyProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Observer<QuoteInfo> mQuoteInfoObserver = quoteInfo -> {
        if (quoteInfo == null) return;
        if (quoteInfo.getMarket_status_info() == null) return;
        // The stock is stored before the duplicate-status check, so an update with an unchanged
        // status still refreshes it.
        stock = quoteInfo.getStock();
        MarketStatusInfo marketStatusInfo = quoteInfo.getMarket_status_info();
        // Updates with the same status code return here, so the bar is rewritten only when the
        // status changes.
        if (mMarketStatusInfo != null &&
                marketStatusInfo.getStatus() == mMarketStatusInfo.getStatus()) {
            return;
        }
        mMarketStatusInfo = marketStatusInfo;

        CharSequence[] titleStr = mPurchaseProgressBar.getTitleArray();
        String thirdTitle = "";
        String tradTime = "";
        String startTime = "";
        // The times depend on the grey flag and need IPO info: flag 1 gives 16:15 to 18:30, flag 2
        // gives 14:15 to 16:30, and anything else leaves both empty.
        if (stock != null && stock.getGrey_flag() == 1 && mIpoInfo != null) {
            startTime = "16:15";
        }else if (stock != null && stock.getGrey_flag() == 2 && mIpoInfo != null) {
            startTime = "14:15";
        }
        if (stock != null && stock.getGrey_flag() == 1 && mIpoInfo != null) {
            tradTime = "18:30";
        }else if (stock != null && stock.getGrey_flag() == 2 && mIpoInfo != null) {
            tradTime = "16:30";
        }
        // Status 55 shows the full range and highlights step 0. Status 57 shows only the end time,
        // and status 56 shows the range; both highlight step 1. Any other status still replaces
        // mMarketStatusInfo but leaves the middle third title empty.
        if (mMarketStatusInfo.getStatus() == 55) {
            thirdTitle = String.format("%s-%s", startTime, tradTime);
            titleStr[1] = getResources().getString(R.string.grey_mkt_trade);
            mPurchaseProgressBar.setHighlightPosition(0);
        }else if (mMarketStatusInfo.getStatus() == 57) {
            thirdTitle = tradTime;
            titleStr[1] = getResources().getString(R.string.grey_mkt_closed);
            mPurchaseProgressBar.setHighlightPosition(1);
        }else if (mMarketStatusInfo.getStatus() == 56) {
            thirdTitle = String.format("%s-%s", startTime, tradTime);
            titleStr[1] = getResources().getString(R.string.grey_mkt_trading_session);
            mPurchaseProgressBar.setHighlightPosition(1);
        }
        mPurchaseProgressBar.setThirdTitleArray("", thirdTitle, "");
    };

    public Observer<IpoInfo> mIpoInfoObserver = ipoInfo -> {
        mIpoInfo = ipoInfo;
        String subTitle1 = "";
        String subTitle2 = "";
        String subTitle3 = "";
        // Each subtitle takes the first ten characters of its time string; a null or shorter value
        // leaves that slot empty.
        if (ipoInfo != null && ipoInfo.getPublishTime() != null && ipoInfo.getPublishTime().length() >= 10) {
            subTitle1 = ipoInfo.getPublishTime().substring(0, 10);
        }
        if (ipoInfo != null && ipoInfo.getGreyTradeDate() != null && ipoInfo.getGreyTradeDate().length() >= 10) {
            subTitle2 = ipoInfo.getGreyTradeDate().substring(0, 10);
        }
        if (ipoInfo != null && ipoInfo.getListingTime() != null && ipoInfo.getListingTime().length() >= 10) {
            subTitle3 = ipoInfo.getListingTime().substring(0, 10);
        }
        mPurchaseProgressBar.setSubTitleArray(subTitle1, subTitle2, subTitle3);

        String startTime = "";
        String tradTime = "";
        // Needs the stock stored by the quote observer. If IPO info arrives before any quote, both
        // times stay empty.
        if (ipoInfo != null && ipoInfo.getGreyTradeTime() != null &&
                !ipoInfo.getGreyTradeTime().isEmpty() &&
                stock != null && stock.getGrey_flag() != 0) {
            try {
                String ipoGreyTradeTime = ipoInfo.getGreyTradeTime();
                startTime = ipoGreyTradeTime.split("-")[0].trim();
                // Example: 16:15 - 18:30 splits into 16:15 and 18:30. Without a dash, index 1
                // throws, the catch runs, and startTime keeps its value while tradTime stays
                // empty.
                tradTime = ipoGreyTradeTime.split("-")[1].trim();
            } catch (Exception e) {
                // 时间格式不符时结束时间保持为空
            }
        }
        String thirdTitle;
        CharSequence[] titleStr = mPurchaseProgressBar.getTitleArray();
        // The same three layouts as in the quote observer, chosen here by QuoteFormatter from the
        // IPO data instead of from the market status.
        if (QuoteFormatter.isBeforeGreyTime(ipoInfo)) {
            thirdTitle = String.format("%s-%s", startTime, tradTime);
            titleStr[1] = getResources().getString(R.string.grey_mkt_trade);
            mPurchaseProgressBar.setHighlightPosition(0);
        }else if (QuoteFormatter.isAfterGreyEnd(ipoInfo)) {
            thirdTitle = tradTime;
            titleStr[1] = getResources().getString(R.string.grey_mkt_closed);
            mPurchaseProgressBar.setHighlightPosition(1);
        }else {
            thirdTitle = String.format("%s-%s", startTime, tradTime);
            titleStr[1] = getResources().getString(R.string.grey_mkt_trading_session);
            mPurchaseProgressBar.setHighlightPosition(1);
        }
        // If either time is missing, all third titles are blanked rather than showing a lone dash.
        if (startTime.isEmpty() || tradTime.isEmpty()) {
            mPurchaseProgressBar.setThirdTitleArray("","","");
        }else {
            mPurchaseProgressBar.setThirdTitleArray("",thirdTitle,"");
        }
    };

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ipo_progress, this, true);
        mPurchaseProgressBar = (PurchaseProgressBar) findViewById(R.id.purchase_progress_bar);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click does nothing without IPO info, or when both its status and its ECM status are 0.
        if (mIpoInfo == null) return;
        if (mIpoInfo.getStatus() == 0 && mIpoInfo.getEcmStatus() == 0) {
            return;
        }
        String ipoDetailUrl = IpoUrlBuilder.buildSubscriptionUrl(mViewModel.getStock().getMarket(),
                mViewModel.getStock().getCode());
        CommonWebViewActivity.start(getContext(), "", ipoDetailUrl);
    }
}
