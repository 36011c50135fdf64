/*
 * Table of Stock Connect holding changes over fixed windows (1, 5, 20 and 60 days). Each row shows
 * a window label, the volume change, the amount change scaled by the response's price base, and
 * the signed ratio change. setData takes the list and price base from one response and redraws,
 * and getItemCount follows that list.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.finance.QuoteFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.GGTHoldChangeResponse;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.Utils;
import com.yx.quote.conduct.common.DomainModelDataUtil;

import java.util.List;

public class GGTHoldChangeAdapter extends RecyclerView.Adapter<GGTHoldChangeAdapter.GGTHoldChangeViewHolder> {

    private final Context context;

    /**
     * Raw list of GGTHoldChangeResponse.ListBean. It stays null until a non-null response arrives.
     */
    private List list;

    /**
     * Price base from the same response as list, used to scale each row's change amount.
     */
    private int priceBase;

    public GGTHoldChangeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GGTHoldChangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GGTHoldChangeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ggt_hold_change, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GGTHoldChangeViewHolder holder, int position) {
        GGTHoldChangeResponse.ListBean bean = (GGTHoldChangeResponse.ListBean) list.get(position);
        // Only 1, 5, 20 and 60 set a label. Any other dateType leaves the date text as it was.
        switch (bean.getDateType()) {
            case 1:
                holder.dateText.setText(R.string.recent_one_day);
                break;
            case 5:
                holder.dateText.setText(R.string.recent_five_day);
                break;
            case 20:
                holder.dateText.setText(R.string.recent_twenty_day);
                break;
            case 60:
                holder.dateText.setText(R.string.recent_sixty_day);
                break;
        }
        String changVolume = QuoteFormatter.formatNumber(bean.getChangeVolume(), 2,true);
        holder.volumeText.setText(String.format(ResourceUtils.getString(R.string.stock_unit_str),changVolume));
        // Before formatting, the raw change amount is divided by
        // DomainModelDataUtil.priceBaseValue of the response's priceBase.
        String amount = QuoteFormatter.formatNumber(bean.getChangeAmount() / DomainModelDataUtil.priceBaseValue(priceBase), 2, true);
        holder.amountText.setText(amount);
        // Ratio arrives scaled by 100. A changeRatio of 125 becomes 1.25, which is formatted with
        // sign and 2 places, followed by "%".
        String holdRatio = Utils.reBuildNumWidthSign(2, bean.getChangeRatio() / 100.0) + "%";
        holder.ratioText.setText(holdRatio);
    }

    @Override
    public int getItemCount() {
        // No rows before the first setData, or if the response's list is null.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setData(GGTHoldChangeResponse response) {
        // A null response keeps the previous rows and price base unchanged.
        if (response == null) {
            return;
        }
        // Both values are taken from the same response before redrawing, so amounts are always
        // scaled with the price base that belongs to their list.
        priceBase = response.getPriceBase();
        list = response.getList();
        notifyDataSetChanged();
    }

    /**
     * Static holder with no link to the adapter. It holds the four text cells of a row.
     */
    static class GGTHoldChangeViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;

        private TextView volumeText;

        private TextView amountText;

        private TextView ratioText;

        GGTHoldChangeViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.holding_date);
            volumeText = itemView.findViewById(R.id.ggt_change_volume);
            amountText = itemView.findViewById(R.id.ggt_change_amount);
            ratioText = itemView.findViewById(R.id.ggt_hold_ratio);
        }
    }
}
