/*
 * Shows a set number of stock quote rows, each filled from the quote list shifted by an offset,
 * plus an optional tip row at the end. The row count comes from setItemCount, not from the list
 * size, so rows with no matching quote show dashes. getItemViewType marks positions at or beyond
 * itemCount as type 1 when the tip is enabled. onCreateView inflates the tip layout for that type
 * and the stock row layout otherwise, and onBindView fills only stock rows. setOffset,
 * setDelayVisible and setExtraItemEnabled take effect on the next bind or count query, as none of
 * them refreshes the list.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import ui.clicks.RxViewClicks;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class IndexRandAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, QuoteInfo> {
    /**
     * Number of stock rows shown, which can differ from how many quotes the list holds.
     */
    private int itemCount = 0;
    /**
     * Subtracted from a row position to get the index into the quote list.
     */
    private int offset = 0;
    private boolean delayVisible = false;
    private boolean extraItemEnabled = false;

    public IndexRandAdapter(Context context, String cls, List<QuoteInfo> list) {
        super(context, list);

    }

    /**
     * Returns early when the count is unchanged, avoiding a full refresh.
     */
    public void setItemCount(int itemCount) {
        if (this.itemCount == itemCount) {
            return;
        }
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }
    public void setExtraItemEnabled(boolean enabled){
        extraItemEnabled = enabled;
    }


    @Override
    public int getItemCount() {
        // The tip row is added only when it is enabled and at least 20 stock rows are shown; e.g.
        // 25 rows give a count of 26, while 15 rows stay at 15.
        if(extraItemEnabled){
            if(itemCount >= 20){
                return itemCount + 1;
            }

        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With itemCount 25, position 25 is the tip row and gets type 1.
        if(extraItemEnabled && position >= itemCount) return 1;
        return super.getItemViewType(position);
    }

    public void setDelayVisible(boolean delayVisible) {
        this.delayVisible = delayVisible;
    }


    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Tip rows carry no data, so only stock holders are bound.
        if(holder instanceof StockViewHolder){
            ((StockViewHolder)holder).bind(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        if(viewType == 1){
            return new TipViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bmp_tip, parent, false));
        }
        return onCreateView(parent);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_constiuent_stock, parent, false);
        return new StockViewHolder(view);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    class TipViewHolder extends RecyclerView.ViewHolder{
        public TipViewHolder(View itemView) {
            super(itemView);
        }
    }

    class StockViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView codeView;
        private TextView priceView;
        private TextView changeView;
        private View delayView;

        public StockViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.stock_name_tv);
            codeView = view.findViewById(R.id.stock_code_tv);
            priceView = view.findViewById(R.id.stock_price_tv);
            changeView = view.findViewById(R.id.stock_chg_tv);
            delayView = view.findViewById(R.id.tv_delay);

        }

        public void bind(int position) {
            // Example: with offset 3 and 10 quotes, positions 3 to 12 map to list indexes 0 to 9.
            // Positions 0 to 2 and 13 onward get dashes, the colour for a zero change, no click
            // listener and a hidden delay marker. Every view is reset here because holders are
            // reused between positions.
            if (position - offset < 0 || position - offset>= mDataList.size()) {
                nameView.setText("--");
                codeView.setText("--");
                priceView.setText("--");
                changeView.setText("--");
                StockUiUtils.setPriceTextColor(0, priceView);
                StockUiUtils.setPriceTextColor(0, changeView);
                itemView.setOnClickListener(null);
                delayView.setVisibility(View.GONE);
            } else {

                YXLog.i(IndexRandAdapter.class.getSimpleName(), position + "----" + offset + "-----" + mDataList.size());

                QuoteInfo quoteBean = mDataList.get(position - offset);
                nameView.setText(quoteBean.getStock().getName());
                // Shows the stock code and the upper-cased market joined by a dot.
                String code = String.format("%s.%s", quoteBean.getStock().getCode(), quoteBean.getStock().getMarket().toUpperCase());
                codeView.setText(code);
                double change = quoteBean.getQuote_data().getChange();
                priceView.setText(Utils.reBuildNum(quoteBean.getPrice_base(), quoteBean.getQuote_data().getNow()));
                changeView.setText(Utils.reBuildNumWidthSign(2, quoteBean.getQuote_data().getRoc()) + "%");
                // Both the price and the percentage text take their colour from the change value,
                // while the percentage text shows the rate of change.
                StockUiUtils.setPriceTextColor(change, priceView);
                StockUiUtils.setPriceTextColor(change, changeView);
                // Only the first click in any one-second window is passed on. The listener
                // receives the list index, not the row position.
                RxViewClicks.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit clickEvent) {
                        super.onNext(clickEvent);
                        if (mClickListener != null) {
                            mClickListener.onItemClick(position - offset, quoteBean);
                        }
                    }
                });

                // The delay marker follows the adapter-wide flag for every row that has data.
                if (delayVisible) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            }
        }
    }
}
