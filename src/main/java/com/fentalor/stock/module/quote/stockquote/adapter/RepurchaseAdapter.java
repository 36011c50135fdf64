/*
 * Lists a company's share buyback records, one row per record, showing the date, the number of
 * shares and the money spent. onCreateView inflates the buyback row layout. onBindView reads the
 * record at the row position from mDataList and writes the formatted values through the holder's
 * static accessors.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;

import app.finance.QuoteFormatter;

public class RepurchaseAdapter extends BaseProfileAdapter<RepurchaseAdapter.RepurchaseViewHolder, ProfileDetailResponse.BuybackBean> {

    public RepurchaseAdapter(Context context, int businessType) {
        super(context, businessType);
    }

    @Override
    protected RepurchaseViewHolder onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repurchase_company, parent, false);
        return new RepurchaseViewHolder(view);
    }

    @Override
    protected void onBindView(RepurchaseViewHolder holder, int position) {
        // The row position is used directly as the list index, with no offset.
        ProfileDetailResponse.BuybackBean buybackBean = mDataList.get(position);
        RepurchaseViewHolder.getDateView(holder).setText(buybackBean.getBackDate());
        // The share count and the money amount both use the plain amount format.
        RepurchaseViewHolder.getNumberView(holder).setText(QuoteFormatter.formatAmountPlain(buybackBean.getBuyBackSum()));
        RepurchaseViewHolder.getMoneyView(holder).setText(QuoteFormatter.formatAmountPlain(buybackBean.getBuyBackMoney()));
    }

    class RepurchaseViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView numberView;
        private TextView moneyView;

        public RepurchaseViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_repurchase_date);
            numberView = itemView.findViewById(R.id.tv_repurchase_number);
            moneyView = itemView.findViewById(R.id.tv_repurchase_money);
        }
        /**
         * Static accessors let the outer adapter reach the holder's private view fields.
         */
        static TextView getDateView(RepurchaseViewHolder holder){
            return holder.dateView;
        }
        static TextView getNumberView(RepurchaseViewHolder holder){
            return holder.numberView;
        }
        static TextView getMoneyView(RepurchaseViewHolder holder){
            return holder.moneyView;
        }
    }
}
