/*
 * Shows a watch list of stocks as a RecyclerView: one row per Stock, plus one footer row at the
 * end that holds the add-stock entry, an empty state and quote-permission tips. setDataList stores
 * the list and rebuilds the id-to-position map and the HK-stock flag that the footer reads. Each
 * stock row pulls its quote and trend data from SingleManager.getPriveRaManager() using
 * sourceType. listType, displayMode and nameCodeMode are adapter-wide settings read during
 * binding. Changing the display mode, name/code mode or icon list sends an Integer payload (100,
 * 101 or 102), so only the matching views are refreshed instead of the whole row.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.FundTrendView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.StockIconView;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.privera.OptListAction;
import com.yx.basic.model.privera.StockIcon;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;

import app.finance.QuoteFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import ui.clicks.RxViewClicks;

import stocktype.StockTypeUtil;

public class PriveRaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied: moveItem reorders this same list object, so the caller's list
     * changes too; null means no stock rows.
     */
    private List<Stock> stockList;
    /**
     * Chooses which quote figures fill the price and extra text views in bindQuoteFields: 1, 2 and
     * 11 are handled, and any other value shows only the rate of change.
     */
    private int listType = 1;
    /**
     * Snapshot of whether the watch list is full; it is re-read only when setDataList runs, and
     * bindEmptyState uses it to hide the add entry.
     */
    private boolean priveRaFull = SingleManager.getPriveRaManager().optStockisFull();
    /**
     * Maps stock id to its index in stockList as of the last setDataList call; if ids repeat, the
     * later index wins, and moveItem does not update it.
     */
    private final Map<String, Integer> stockPositions = new ConcurrentHashMap<>();
    /**
     * True when any stock in the last setDataList list is an HK stock; the footer uses it to
     * choose the HK permission tip.
     */
    private boolean hasHkStock = false;
    /**
     * 1 shows the trend chart, 2 shows the stock icon and the extra quote row, and any other value
     * shows neither.
     */
    private int displayMode = OptListAction.getOptListMode();
    /**
     * 1 puts the name in the stockCode view and the code in the stockName view; any other value
     * keeps the views matching their names.
     */
    private int nameCodeMode = OptListAction.getOptListNameCodeMode();
    /**
     * The adapter's own copy of the icons, filled by setIconList and searched by stock id in
     * updateStockIcon.
     */
    private final List<StockIcon> iconList = new ArrayList<>();

    private final LayoutInflater inflater;
    /**
     * Passed to every quote and trend lookup, and it controls which footer parts appear in
     * bindEmptyState.
     */
    private final int sourceType;


    /**
     * Any view type other than the footer, including 2 for grey rows, is inflated as a
     * StockViewHolder.
     */
    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    public PriveRaAdapter(Context context, int sourceType) {
        this.inflater = LayoutInflater.from(context);
        this.sourceType = sourceType;
    }

    /**
     * Only setDataList calls this, so the full flag can be stale until the next data set.
     */
    private void refreshPriveRaFull() {
        this.priveRaFull = SingleManager.getPriveRaManager().optStockisFull();
    }

    /**
     * Declares no methods; the click handlers only call getListener and discard its result.
     */
    public interface ActionListener {

    }

    // No click listener is attached to this adapter.
    private ActionListener getListener() {
        return null;
    }


    /**
     * Parameters are filled by position, not by name: bindStock passes the holder's indexText as
     * priceText and its priceText as indexText, so the holder's priceText shows the current price
     * and its indexText shows the listType-chosen figure.
     */
    private void bindQuoteFields(QuoteInfo quoteInfo, TextView priceText, TextView indexText,
                                 TextView abPriceText, TextView abIndexText, TextView greyText,
                                 TextView otherText1, TextView otherText2) {

        // Visibility is set again on every bind because a recycled holder may have been hidden by
        // a status branch earlier.
        indexText.setVisibility(View.VISIBLE);
        indexText.setText(QuoteFormatter.nowText(quoteInfo));

        // otherText1 appears only for listType 11; otherText2 appears for 1, 2 and 11; the default
        // branch hides both again.
        otherText1.setVisibility(listType == 11 ? View.VISIBLE : View.GONE);
        boolean isSecondOtherViewVisible = listType == 2 || listType == 1 || listType == 11;
        otherText2.setVisibility(isSecondOtherViewVisible ? View.VISIBLE : View.GONE);
        otherText1.setTextColor(QuoteFormatter.rocColor(quoteInfo));
        otherText2.setTextColor(QuoteFormatter.rocColor(quoteInfo));
        // For example, listType 2 puts the change amount in the main text and the rate of change
        // in otherText2; listType 1 swaps these two.
        switch (listType) {
            case 1:
                priceText.setText(QuoteFormatter.rocText(quoteInfo));
                otherText2.setText(QuoteFormatter.changeText(quoteInfo));
                break;
            case 2:
                priceText.setText(QuoteFormatter.changeText(quoteInfo));
                otherText2.setText(QuoteFormatter.rocText(quoteInfo));
                break;
            case 11:
                priceText.setText(QuoteFormatter.thisYearRocText(quoteInfo));
                otherText1.setText(QuoteFormatter.changeText(quoteInfo));
                otherText2.setText(QuoteFormatter.rocText(quoteInfo));
                break;
            default:
                priceText.setText(QuoteFormatter.rocText(quoteInfo));
                otherText1.setVisibility(View.GONE);
                otherText2.setVisibility(View.GONE);
                break;
        }
        // The pre-market or after-hours line appears only during simple-quote hours; its label is
        // chosen by isSimplePreHours.
        if (quoteInfo != null && quoteInfo.isSimpleQuoteHours()) {
            abPriceText.setVisibility(View.VISIBLE);
            abIndexText.setVisibility(View.VISIBLE);
            greyText.setVisibility(View.VISIBLE);
            abPriceText.setText(QuoteFormatter.simpleNowText(quoteInfo.getSimple_quote()));
            abIndexText.setText(QuoteFormatter.simpleRocText(quoteInfo.getSimple_quote()));
            greyText.setText(ResourceUtils.getString(quoteInfo.isSimplePreHours() ? R.string.before_plate : R.string.after_plate));
        } else {
            abPriceText.setVisibility(View.GONE);
            abIndexText.setVisibility(View.GONE);
            greyText.setVisibility(View.GONE);
        }

        // The shared parent of both extra texts is shown only when displayMode is 2 and there is a
        // quote, otherwise the whole row is removed.
        View view = (View) otherText1.getParent();
        if (displayMode != 2) {
            view.setVisibility(View.GONE);
        } else if (quoteInfo != null) {
            final Stock stock = quoteInfo.getStock();
            // HK and HS-market stocks always show the row in mode 2; US stocks show it only
            // outside simple-quote hours, when the pre/after line is hidden.
            if (stock.isHKStock() || StockUtils.isHSMarket(stock.getMarket())
            ) {
                view.setVisibility(View.VISIBLE);
            } else if (stock.isUSStock()) {
                view.setVisibility(quoteInfo.isSimpleQuoteHours() ? View.GONE : View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 for an unknown id.
     */
    public int indexOfStock(String str) {
        Integer i = stockPositions.get(str);
        if (i != null) {
            return i;
        }
        return -1;
    }

    /**
     * Moves one item by swapping neighbours step by step; e.g. from 1 to 3 swaps (1,2) then (2,3),
     * so the moved item lands at 3 and the items that were at 2 and 3 shift up to 1 and 2.
     */
    void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(stockList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(stockList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        // A null list still yields a count of 1, so the footer is always present.
        int stockCount = stockList == null ? 0 : stockList.size();
        // One extra row for the add-stock footer
        return stockCount + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so the last position is never treated as a grey stock.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        // Grey stocks get view type 2, which keeps them in a separate recycling pool but still
        // uses the stock row layout.
        if (isGreyItem(position)) {
            return 2;
        }
        return VIEW_TYPE_CONTENT;
    }


    public boolean isGreyItem(int position) {
        // Positions past the end of the list, such as the footer, count as not grey.
        if (stockList != null && stockList.size() > position) {
            return stockList.get(position).isGrey_flag();
        }
        return false;
    }

    /**
     * Valid only for positions below stockList.size(); the footer position has no stock.
     */
    public Stock getStock(int position) {
        return stockList.get(position);
    }

    public boolean isAddItem(int position) {
        return getItemViewType(position) == VIEW_TYPE_FOOTER;
    }

    public void setIconList(List<StockIcon> iconList) {
        // A null or empty list is ignored, so the icons already held stay in place.
        if (iconList == null || iconList.isEmpty()) return;
        this.iconList.clear();
        this.iconList.addAll(iconList);
        // Payload 102 asks only for icon refresh through partialUpdate; the footer ignores
        // payloads.
        notifyItemRangeChanged(0, getItemCount(), Integer.valueOf(102));
    }

    public void setNameCodeMode(int nameCodeMode) {
        this.nameCodeMode = nameCodeMode;
        // Payload 101 reruns only updateNameCode on each stock row.
        notifyItemRangeChanged(0, getItemCount(), Integer.valueOf(101));
    }


    /**
     * Full bind: resets the bottom margin, then fills either a stock row or the footer.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Recycled holders keep their layout params, so the margin is set on every bind: 60 dp
        // under the last row and 0 elsewhere.
        layoutParams.setMargins(0, 0, 0, position == getItemCount() - 1 ? UIUtil.dip2px(60f) : 0);
        if (holder instanceof StockViewHolder) {
            ((StockViewHolder) holder).bindStock(stockList.get(position), position);
        } else if (holder instanceof AddStockViewHolder) {
            ((AddStockViewHolder) holder).bindEmptyState();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the footer type gets the add-item layout; types 0 and 2 both get the stock row
        // layout.
        if (viewType == VIEW_TYPE_FOOTER) {
            return new AddStockViewHolder(inflater.inflate(R.layout.optional_stock_add_item, parent, false));
        }
        return new StockViewHolder(inflater.inflate(R.layout.optional_stock_item, parent, false));
    }

    /**
     * Replaces the whole list, refreshes the full flag, requests a full rebind, then rebuilds the
     * id map and HK flag from scratch.
     */
    public void setDataList(List<Stock> stockList) {
        this.stockList = stockList;
        refreshPriveRaFull();
        notifyDataSetChanged();
        // The map and flag are cleared before the empty check, so a null or empty list leaves no
        // stale entries behind.
        stockPositions.clear();
        hasHkStock = false;
        if (stockList == null || stockList.isEmpty()) return;

        for (int i = 0; i < stockList.size(); i++) {
            stockPositions.put(stockList.get(i).getId(), i);
            if (stockList.get(i).isHKStock()) {
                hasHkStock = true;
            }
        }

    }


    /**
     * Payload 100 reruns only updateModeViews; the extra quote row visibility set in
     * bindQuoteFields stays as it was until a full bind.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyItemRangeChanged(0, getItemCount(), Integer.valueOf(100));
    }

    /**
     * listType affects texts, colours and backgrounds across the row, so a full rebind is
     * requested instead of a payload.
     */
    public void setListType(int listType) {
        this.listType = listType;
        notifyDataSetChanged();
    }

    /**
     * With no payloads this falls back to the full bind; with payloads only stock rows get
     * partialUpdate, and the footer is left as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (holder instanceof StockViewHolder) {
            ((StockViewHolder) holder).partialUpdate(stockList.get(position), payloads);
        }
    }

    /**
     * Holds the views of one stock row; it reads the adapter's modes, icon list and sourceType at
     * bind time, so it reflects the adapter's current settings.
     */
    class StockViewHolder extends RecyclerView.ViewHolder {
        FrameLayout cardView;
        StockIconView stockIcon;
        FrameLayout trendLayout;
        TextView stockName;
        TextView stockCode;
        TextView priceText;
        TextView indexText;
        TrendView trendView;
        FundTrendView fundTrendView;
        TextView delayTip;
        TextView greyTip;
        TextView abPriceText;
        TextView abIndexText;
        TextView greyTag;
        TextView otherText1;
        TextView otherText2;

        /**
         * Looks up all child views once; the bind methods then only set their content and
         * visibility.
         */
        StockViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            stockIcon = itemView.findViewById(R.id.stockIconView);
            trendLayout = itemView.findViewById(R.id.layout_trend);
            stockName = itemView.findViewById(R.id.stock_name);
            stockCode = itemView.findViewById(R.id.stock_code);
            priceText = itemView.findViewById(R.id.tv_price);
            indexText = itemView.findViewById(R.id.tv_index);
            trendView = itemView.findViewById(R.id.trend_view);
            fundTrendView = itemView.findViewById(R.id.fund_trend_view);
            delayTip = itemView.findViewById(R.id.tv_delay);
            greyTip = itemView.findViewById(R.id.tv_grey);
            abPriceText = itemView.findViewById(R.id.tv_ab_price);
            abIndexText = itemView.findViewById(R.id.tv_ab_index);
            greyTag = itemView.findViewById(R.id.tvGreyTag);
            otherText1 = itemView.findViewById(R.id.tv_other_1);
            otherText2 = itemView.findViewById(R.id.tv_other_2);

            // throttleFirst passes the first click in each 500 ms window and drops the rest; the
            // handler only calls getListener and ignores its result.
            RxViewClicks.clicks(itemView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit clickEvent) {
                            getListener();
                        }
                    });

            // Same throttling for taps on the quote text, which also end in getListener.
            RxViewClicks.clicks(indexText)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit clickEvent) {
                            getListener();
                        }
                    });
        }

        /**
         * Outside display mode 2 the icon is hidden and the icon list is not consulted.
         */
        private void updateStockIcon(Stock stock) {
            if (displayMode != 2) {
                stockIcon.setVisibility(View.GONE);
                return;
            }
            stockIcon.setVisibility(View.VISIBLE);
            if (iconList.isEmpty()) {
                stockIcon.setDefaultIcon(R.drawable.shape_divider_color);
                return;
            }
            // Only an icon whose id matches the stock is applied. If nothing matches, the holder
            // shows the placeholder drawable.
            stockIcon.setDefaultIcon(R.drawable.shape_divider_color);
            // Each matching icon is applied in turn, so if several icons share the stock id, the
            // last one wins.
            for (StockIcon icon : iconList) {
                if (!icon.getId().equals(stock.getId())) continue;
                stockIcon.setStockIcon(stock, icon);
            }
        }

        /**
         * Shared by full binds and payload 100, so both end with the same trend and icon
         * visibility.
         */
        private void updateModeViews(Stock stock) {
            if (displayMode == 1) {
                stockIcon.setVisibility(View.GONE);
                trendLayout.setVisibility(View.VISIBLE);
            } else if (displayMode == 2) {
                trendLayout.setVisibility(View.GONE);
                updateStockIcon(stock);
            } else {
                stockIcon.setVisibility(View.GONE);
                trendLayout.setVisibility(View.GONE);
            }
        }

        /**
         * The quote is fetched only to supply a fallback name when the stock has none.
         */
        private void updateNameCode(Stock stock) {
            QuoteInfo quoteInfo = SingleManager.getPriveRaManager()
                    .getQuoteInfo(stock, true, sourceType);

            // Mode 1 swaps the two views: the name goes in stockCode and the code in stockName.
            if (nameCodeMode == 1) {
                stockCode.setText(TextUtils.isEmpty(stock.getName()) ? QuoteFormatter.stockNameText(quoteInfo) : stock.getName());
                if (stock.isUSStockOpt() || stock.isOtcFundStock()) {
                    stockName.setText(stock.getCode());
                } else {
                    // Codes get a market suffix in upper case, e.g. code "ABC" on market "us"
                    // becomes "ABC.US"; US options and OTC funds keep the bare code.
                    stockName.setText(String.format("%s%s%s", stock.getCode(), ".", stock.getMarket().toUpperCase()));
                }
            } else {
                stockName.setText(TextUtils.isEmpty(stock.getName()) ? QuoteFormatter.stockNameText(quoteInfo) : stock.getName());
                if (stock.isUSStockOpt() || stock.isOtcFundStock()) {
                    stockCode.setText(stock.getCode());
                } else {
                    stockCode.setText(String.format("%s%s%s", stock.getCode(), ".", stock.getMarket().toUpperCase()));
                }
            }
        }

        /**
         * Used by every trading-status branch so that only indexText, holding the status text,
         * remains.
         */
        private void hideQuoteTexts() {
            // INVISIBLE keeps the price slot's space so the row layout does not shift; the other
            // views are removed.
            priceText.setVisibility(View.INVISIBLE);
            abPriceText.setVisibility(View.GONE);
            abIndexText.setVisibility(View.GONE);
            greyTag.setVisibility(View.GONE);
            ((View) otherText1.getParent()).setVisibility(View.GONE);
        }

        /**
         * RecyclerView may merge several payloads into one list, so each one is handled in order;
         * values other than 100, 101 and 102 are ignored.
         */
        public void partialUpdate(Stock stock, List<Object> payloads) {
            for (Object item : payloads) {
                if (item instanceof Integer && ((Integer) item) == 100) {
                    updateModeViews(stock);
                    continue;
                }
                if (item instanceof Integer && ((Integer) item) == 101) {
                    updateNameCode(stock);
                    continue;
                }
                if (item instanceof Integer && ((Integer) item) == 102) {
                    updateStockIcon(stock);
                }
            }
        }

        /**
         * Full bind of one stock row: trend data, status or quote texts, grey and delay tips, then
         * mode, name and icon views.
         */
        public void bindStock(Stock stock, int position) {
            QuoteInfo quoteInfo = SingleManager.getPriveRaManager()
                    .getQuoteInfo(stock, true, sourceType);
            // OTC funds use the fund trend view with fund time-sharing data; all other stocks use
            // the regular trend view, and the unused one is hidden.
            if (stock.isOtcFundStock()){
                fundTrendView.setData(SingleManager.getPriveRaManager().getTimeSharingFromFund(stock));
                fundTrendView.setVisibility(View.VISIBLE);
                trendView.setVisibility(View.GONE);
            }else {
                trendView.setData(SingleManager.getPriveRaManager().getTimeSharing(stock, true, sourceType));
                fundTrendView.setVisibility(View.GONE);
                trendView.setVisibility(View.VISIBLE);
            }
            priceText.setTextColor(QuoteFormatter.changeColor(quoteInfo));
            // The background depends on listType as well as the quote.
            indexText.setBackground(QuoteFormatter.changeDrawable(quoteInfo, listType));
            // Reset to one line on every bind because the status 4 branch raises it to two and
            // holders are recycled.
            indexText.setMaxLines(1);

            // Status checks run in order and the first match wins, so status 1 shows "suspended"
            // even if a later check would also match.
            if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
                final QuoteData quote_data = quoteInfo.getQuote_data();
                // Each status branch hides the quote texts, puts only a status string in
                // indexText, and sizes it between 10 and 14 sp in 1 px steps (unit 0 is pixels,
                // hence sp2px).
                if (quote_data.getTrading_status() == 1) {
                    hideQuoteTexts();
                    indexText.setText(R.string.suspended);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(14f), 1, 0);
                } else if (quote_data.getTrading_status() == 3 || StockTypeUtil.isUnlisted(quoteInfo)) {
                    hideQuoteTexts();
                    indexText.setText(R.string.unlisted);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(14f), 1, 0);
                } else if (quote_data.getTrading_status() == 5) {
                    hideQuoteTexts();
                    indexText.setText(R.string.delisted);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(14f), 1, 0);
                } else if (quote_data.getTrading_status() == 4) {
                    // Status 4 is the only branch that allows two lines of text.
                    hideQuoteTexts();
                    indexText.setText(R.string.zanting);
                    indexText.setMaxLines(2);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(14f), 1, 0);
                } else if (StockTypeUtil.isVolatility(quoteInfo)) {
                    hideQuoteTexts();
                    indexText.setText(R.string.volatility);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(14f), 1, 0);
                } else if (StockTypeUtil.isToBeOpened(quoteInfo)) {
                    hideQuoteTexts();
                    indexText.setText(R.string.to_be_opened);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(14f), 1, 0);
                } else {
                    // Normal trading: quote fields are filled and the text may grow to 16 sp,
                    // larger than in the status branches.
                    bindQuoteFields(quoteInfo, indexText, priceText, abPriceText, abIndexText, greyTag, otherText1, otherText2);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(16f), 1, 0);
                }
            } else {
                // Without quote data the same normal path runs, passing quoteInfo even when it is
                // null.
                bindQuoteFields(quoteInfo, indexText, priceText, abPriceText, abIndexText, greyTag, otherText1, otherText2);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.sp2px(10f), UIUtil.sp2px(16f), 1, 0);
            }



            // For a row bound from stockList both checks read the same flag; grey rows show the
            // grey tip and remove the delay tip entirely.
            if (!isGreyItem(position) && !stock.isGrey_flag()) {
                greyTip.setVisibility(View.GONE);
                if (quoteInfo != null && !stock.isOtcFundStock()) {
                    // The delay tip appears only for non-fund stocks with a quote whose quote
                    // level is 0 and that are not US options; otherwise INVISIBLE keeps its space.
                    delayTip.setVisibility((stock.isUSStockOpt() || quoteInfo.getQuote_level() != 0) ? View.INVISIBLE : View.VISIBLE);
                } else {
                    delayTip.setVisibility(View.INVISIBLE);
                }
            } else {
                greyTip.setVisibility(View.VISIBLE);
                delayTip.setVisibility(View.GONE);
            }
            // When displayMode is 2, updateModeViews already calls updateStockIcon, so the icon is
            // set twice in that mode.
            updateModeViews(stock);
            updateNameCode(stock);
            updateStockIcon(stock);
        }
    }

    /**
     * Footer row: add and import entries, the empty-list view, and quote-permission tips, all
     * driven by the adapter's list, flags and sourceType.
     */
    class AddStockViewHolder extends RecyclerView.ViewHolder {

        private final View addLayout;
        private final View addPicLayout;
        public TextView emptyTip;
        public ImageView emptyIcon;
        public TextView permissionTip;
        public TextView permissionButton;
        public RelativeLayout tipsLayout;
        public TextView permissionTitle;
        public TextView addStockText;
        public TextView importStockText;

        public AddStockViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyIcon = (ImageView) itemView.findViewById(R.id.empty_iv);
            emptyTip = (TextView) itemView.findViewById(R.id.empty_tip_tv);
            addLayout = itemView.findViewById(R.id.layout_add);
            permissionTip = (TextView) itemView.findViewById(R.id.tv_tip_for_quote_permission);
            permissionButton = (TextView) itemView.findViewById(R.id.tv_btn_for_quote_permission);
            tipsLayout = (RelativeLayout) itemView.findViewById(R.id.tips_layout);
            permissionTitle = (TextView) itemView.findViewById(R.id.tv_title_quote_permission);
            addStockText = itemView.findViewById(R.id.tv_add_stock);
            importStockText = itemView.findViewById(R.id.tv_import_stock);
            addPicLayout = itemView.findViewById(R.id.layout_add_pic);
            // The import entry is removed when the OPTIONAL_IMPORT feature is unsupported; nothing
            // here makes it visible again.
            if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_IMPORT)) {
                addPicLayout.setVisibility(View.GONE);
            }
            // Same 500 ms click throttling as the stock rows; the handler only calls getListener.
            RxViewClicks.clicks(addLayout).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {

                        @Override
                        public void onNext(Unit clickEvent) {
                            getListener();
                        }
                    });
            // Bottom padding is a fifth of the screen width, e.g. 216 px on a 1080 px wide window.
            itemView.setPadding(0, 0, 0, UIUtil.getWindowScreenWidth(itemView.getContext()) / 5);
        }

        /**
         * Reads stockList, hasHkStock, priveRaFull and sourceType at bind time, so it shows the
         * state as of the last setDataList.
         */
        public void bindEmptyState() {
            // The add entry is hidden when the list is full or for sourceType 4, 5, 6 or 8. A null
            // stockList is treated as empty.
            addLayout.setVisibility(!priveRaFull && sourceType != 4 && sourceType != 5 && sourceType != 6 && sourceType != 8 ? View.VISIBLE : View.GONE);
            // With stocks present the empty icon and tip are hidden and one permission tip may be
            // shown; with none, only the empty state is shown.
            if (stockList != null && !stockList.isEmpty()) {
                emptyIcon.setVisibility(View.GONE);
                emptyTip.setVisibility(View.GONE);
                permissionButton.setVisibility(View.GONE);
                // HK permission 1 with at least one HK stock shows the two permission strings
                // joined by a newline.
                if (SingleManager.getUserInfo().getHKQuotePermission() == 1 && hasHkStock) {
                    String bmpQuotePermission = ResourceUtils.getString(R.string.tip_quote_permission_bmp) + "\n";
                    String bmpQuoteUpgrade = ResourceUtils.getString(R.string.tip_quote_permission_bmp_upgrade);
                    tipsLayout.setVisibility(View.VISIBLE);
                    permissionTip.setText(String.format("%s%s", bmpQuotePermission, bmpQuoteUpgrade));
                    permissionTitle.setText(R.string.title_bmp_quote_permission);

                } else if (SingleManager.getUserInfo().getHKQuotePermission() == 0
                        && sourceType != 2
                        && sourceType != 3
                        && sourceType != 6) {
                    // The tip text set here is overwritten just below, according to login state.
                    tipsLayout.setVisibility(View.VISIBLE);
                    permissionTip.setText(R.string.tip_quote_permission_delay);
                    permissionTitle.setText(R.string.title_delay_quote_permission);
                    if (SingleManager.getUserInfo().isLogin()) {
                        permissionTip.setText(R.string.tip_quote_permission_delay);
                    } else {
                        permissionTip.setText(R.string.tip_quote_permission_delay_no_login);
                    }
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
            } else {
                // permissionButton is hidden only in the non-empty branch; this branch leaves it
                // as it was.
                tipsLayout.setVisibility(View.GONE);
                emptyIcon.setVisibility(View.VISIBLE);
                emptyTip.setVisibility(View.VISIBLE);
            }

            // sourceType 8 overrides the branches above: no import entry, no tips, and the empty
            // text reads as having no fund.
            if (sourceType == 8) {
                addPicLayout.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                emptyTip.setText(R.string.no_fund);
            }


        }
    }


}
