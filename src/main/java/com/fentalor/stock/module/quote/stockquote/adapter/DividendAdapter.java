/*
 * Generic list of dividend records, each row showing ex-date, payable date and description text.
 * Row creation inflates one layout. bindItem fetches the item through the base adapter and hands
 * it to the holder. Row limiting is inherited from BaseProfileAdapter, with a default cap of 3.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.model.http.api.ashare.response.BaseDividend;

/**
 * 分红派息
 */
public abstract class DividendAdapter<T extends BaseDividend> extends BaseProfileAdapter<DividendAdapter.ViewHolder, T> {
    /**
     * Delegates with a cap of 3, the same value as the base default.
     */
    public DividendAdapter(Context context) {
        this(context, 3);
    }

    public DividendAdapter(Context context, int maxShowCount) {
        super(context, maxShowCount);
    }

    @Override
    protected ViewHolder onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dividend_transfer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Takes the item from the inherited getItemPosition and passes it, possibly null, to the
     * holder.
     */
    public void bindItem(ViewHolder holder, int position) {
        T t = getItemPosition(position);
        holder.bindDividend(t);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView announcementDayText;
        private TextView effectiveDateText;
        private TextView descriptionText;

        public ViewHolder(View itemView) {
            super(itemView);
            announcementDayText = itemView.findViewById(R.id.tv_announcement_day);
            effectiveDateText = itemView.findViewById(R.id.tv_effective_date);
            descriptionText = itemView.findViewById(R.id.tv_program_description);
        }

        /**
         * 绑定数据
         */
        public void bindDividend(BaseDividend model) {
            // For a null model no text is touched, so the views keep whatever they held before.
            if (model != null) {
                announcementDayText.setText(model.getExdate());
                effectiveDateText.setText(model.getDivPayableDate());
                descriptionText.setText(model.getStatements());
            }
        }
    }
}
