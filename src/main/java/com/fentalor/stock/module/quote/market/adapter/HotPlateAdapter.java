/*
 * Binds plate rows for a RecyclerView: each row shows a plate's name, its roc text and colour, and
 * the name of its lead stock, all produced by QuoteFormatter from the item's quote info.
 * setPlateData sets the header offset and the row count before storing the list. getItemCount
 * returns that count rather than the list size, so positions before the offset or past the list
 * show dashes. Clicks on the row and on the lead stock text are limited to one per second and
 * passed to OnPlateClickListener with the data index.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteItem;
import com.yx.basic.common.rx.NextObserver;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

import app.finance.QuoteFormatter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class HotPlateAdapter extends RecyclerView.Adapter<HotPlateAdapter.PlateViewHolder> {

    private LayoutInflater inflater;
    /**
     * Rows reported to the list; only setPlateData changes it.
     */
    private int count = 0;
    /**
     * Positions before the first plate; subtracted to get a data index.
     */
    private int offset = 0;
    private Context context;
    /**
     * Untyped list; each entry is cast to QuoteItem when bound.
     */
    private ArrayList plates;
    private OnPlateClickListener listener;

    public HotPlateAdapter(Context context, OnPlateClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Replaces the list and redraws every row, but leaves count and offset as they were.
     */
    public void setPlates(ArrayList plates) {
        this.plates = plates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(
                R.layout.hot_plate_list_item,
                parent, false);
        return new PlateViewHolder(view);
    }

    public void setPlateData(int headerCount, int rowCount, ArrayList plateData) {
        this.offset = headerCount;
        this.count = rowCount;
        setPlates(plateData);
    }

    @Override
    public void onBindViewHolder(PlateViewHolder holder, int position) {


        // With offset 1 and five plates, position 3 binds data index 2, while position 0 and
        // positions 6 and above take the dash branch.
        if (position >= offset && position - offset < plates.size()) {
            int dataIndex = position - offset;
            final QuoteItem item = (QuoteItem) plates.get(dataIndex);
            // The lead stock is worked out once per bind, and the click on the lead stock text
            // hands on this same object.
            final RelativeStockData data = QuoteFormatter.indexLeadStock(item.getQuoteInfo());

            holder.plateNameView.setText(QuoteFormatter.stockNameText(item.getQuoteInfo()));
            holder.rocView.setText(QuoteFormatter.rocText(item.getQuoteInfo()));
            holder.rocView.setTextColor(QuoteFormatter.rocColor(item.getQuoteInfo()));
            holder.leadStockView.setText(QuoteFormatter.stockNameOrDash(data));
            // Captured so both handlers report the data index, not the adapter position.
            final int index = dataIndex;
            // throttleFirst passes the first click in each one-second window and drops the rest; a
            // new subscription is made on every bind of this holder.
            RxViewClicks.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NextObserver<Unit>() {
                @Override
                public void onNext(Unit o) {
                    super.onNext(o);
                    if (listener != null) {
                        listener.onPlateClick(item, index);
                    }
                }
            });
            RxViewClicks.clicks(holder.leadStockView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NextObserver<Unit>() {
                @Override
                public void onNext(Unit o) {
                    super.onNext(o);
                    if (listener != null) {
                        listener.onLeadStockClick(data, index);
                    }
                }
            });
        } else {
            holder.plateNameView.setText("--");
            holder.rocView.setText("--");
            holder.rocView.setTextColor(ContextCompat.getColor(context, R.color.flat));
            holder.leadStockView.setText("--");

            // Clears the click listeners on the row and on the lead stock view, so neither keeps
            // the click handler it got on an earlier bind.
            holder.itemView.setOnClickListener(null);
            holder.leadStockView.setOnClickListener(null);
        }
    }

    /**
     * Gets the clicked plate or lead stock together with its index in the data list.
     */
    public interface OnPlateClickListener {

        void onPlateClick(QuoteItem item, int position);

        void onLeadStockClick(RelativeStockData stock, int position);
    }

    /**
     * Finds the three text views once when created.
     */
    static class PlateViewHolder extends RecyclerView.ViewHolder {

        public TextView plateNameView;
        public TextView rocView;
        public TextView leadStockView;

        public PlateViewHolder(View itemView) {
            super(itemView);

            plateNameView = (TextView) itemView.findViewById(R.id.tv_plate_name);
            rocView = (TextView) itemView.findViewById(R.id.tv_roc);
            leadStockView = (TextView) itemView.findViewById(R.id.tv_lead_stock);
        }
    }
}
