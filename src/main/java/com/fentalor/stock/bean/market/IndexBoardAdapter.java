/*
 * Holds three fixed index stocks chosen by market ("hk", "us", or anything else for the
 * Shanghai/Shenzhen set), caches incoming quotes for those stocks, and binds name, price and
 * change to reused item views. Quotes flow in through updateQuotes, are filtered by cacheQuote and
 * containsStock, and are stored by stock id. bindView later reads that cache, so until a matching
 * quote arrives the formatter gets a null quote. Each view's holder also carries a throttled click
 * that opens the detail screen for the stock the view currently shows.
 */
package com.fentalor.stock.bean.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.finance.QuoteFormatter;
import ui.clicks.RxViewClicks;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.yx.basic.R;
import com.yx.basic.common.rx.NextObserver;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class IndexBoardAdapter {

    private Context context;
    private Stock[] indexStocks;
    private final String market;
    private int selectedPosition = 0;
    /**
     * Raw map from stock id to QuoteInfo; it only ever holds ids of indexStocks, and a newer quote
     * for the same id replaces the older one.
     */
    private Map quoteCache = new HashMap();

    public IndexBoardAdapter(Context context, String market) {
        this.context = context;
        this.market = market;
        // TextUtils.equals is null-safe, so a null or unknown market falls through to the
        // Shanghai/Shenzhen set.
        if(TextUtils.equals("hk", market)){
            indexStocks = new Stock[]{
                    new IndexStock("hk", "HSI", context.getString(R.string.basic_hkHSI), 6),
                    new IndexStock("hk", "HSCEI", context.getString(R.string.basic_hkHSCEI), 6),
                    new IndexStock("hk", "HSTECH", context.getString(R.string.basic_HSTECH), 6)
            };
        }else if(TextUtils.equals("us", market)) {
            indexStocks = new Stock[]{
                    new IndexStock("us", ".SPX", context.getString(com.fentalor.stock.R.string.us_spx), 6),
                    new IndexStock("us", ".VIX", context.getString(com.fentalor.stock.R.string.us_vix), 6),
                    new IndexStock("us", ".DJX", context.getString(com.fentalor.stock.R.string.us_djx), 6)

            };
        }
        else{
            indexStocks = new Stock[]{
                    new IndexStock("sh", "000001", context.getString(R.string.basic_shINDEX), 6),
                    new IndexStock("sz", "399001", context.getString(R.string.basic_szINDEX), 6),
                    new IndexStock("sz", "399006", context.getString(R.string.basic_startupINDEX), 6),
            };
        }
    }

    /**
     * Linear scan with equalsId over the three entries; it returns on the first match.
     */
    private boolean containsStock(Stock stock) {
        for (Stock i : indexStocks) {
            if (i.equalsId(stock)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null quotes and quotes for stocks outside indexStocks are dropped, which keeps the cache
     * bounded to three entries.
     */
    private void cacheQuote(QuoteInfo quote) {
        if (quote != null && containsStock(quote.getStock())) {
            quoteCache.put(quote.getStock().getId(), quote);
        }
    }

    public Stock[] getStocks() {
        return indexStocks;
    }
    /**
     * Unchecked cast: a non-QuoteInfo element throws ClassCastException during iteration, and a
     * null list throws NullPointerException.
     */
    public void updateQuotes(List data) {
        for (QuoteInfo t : (List<QuoteInfo>) data) {
            cacheQuote(t);
        }
    }



    /**
     * position must be 0 to 2 (the length of indexStocks), or the array access throws.
     */
    public void bindView(int position, View convertView) {
        IndexViewHolder holder = (IndexViewHolder) convertView.getTag();
        // The new holder is stored with setTag, so the same view keeps one holder and one click
        // subscription across binds.
        if (holder == null) {
            holder = new IndexViewHolder(context, indexStocks[position], convertView);
            convertView.setTag(holder);
        }
        // Reassigned on every bind so that a recycled view's click opens the stock it now shows,
        // not the one it was first created for.
        holder.stock = indexStocks[position];
        // With no cached quote this is null, and the formatters below receive null.
        QuoteInfo quote = (QuoteInfo) quoteCache.get(IndexViewHolder.getStock(holder).getId());
        int color = QuoteFormatter.changeColor(quote);
        IndexViewHolder.getNameView(holder).setText(indexStocks[position].getName());
        IndexViewHolder.getPriceView(holder).setText(QuoteFormatter.nowText(quote));
        IndexViewHolder.getRocView(holder).setText(QuoteFormatter.rocText(quote));
        IndexViewHolder.getPriceView(holder).setTextColor(color);
        IndexViewHolder.getRocView(holder).setTextColor(color);

    }
    //指数条目的HOLDER
    private static class IndexViewHolder {
        private Stock stock;
        private TextView nameView;
        private TextView priceView;
        private TextView rocView;

        /**
         * Runs once per item view. The click reads the holder's stock at click time, so it follows
         * the later reassignments made in bindView.
         */
        IndexViewHolder(Context context, Stock stock, View itemView) {
            this.stock = stock;
            //点击事件
            RxViewClicks.clicks(itemView)
                    //防抖动
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit clickEvent) {
                            super.onNext(clickEvent);
                            StockDetailActivity.startActivity(context, getStock(IndexViewHolder.this).getMarket(), getStock(IndexViewHolder.this).getCode());
                        }
                    });
            priceView = itemView.findViewById(com.fentalor.stock.R.id.plate_item_price_tv);
            nameView = itemView.findViewById(com.fentalor.stock.R.id.plate_item_name_tv);
            rocView = itemView.findViewById(com.fentalor.stock.R.id.plate_item_roc_tv);
            nameView.setText(stock.getName());
        }

        static TextView getNameView(IndexViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        static TextView getPriceView(IndexViewHolder viewHolder) {
            return viewHolder.priceView;
        }

        static TextView getRocView(IndexViewHolder viewHolder) {
            return viewHolder.rocView;
        }

        static Stock getStock(IndexViewHolder viewHolder) {
            return viewHolder.stock;
        }
    }

    /**
     * Builds a Stock from market and code only, with its name and type1 set through setters.
     */
    private static class IndexStock extends Stock {
        IndexStock(String market, String code, String name, int type1) {
            super(market, code);
            setName(name);
            setType1(type1);
        }
    }
}
