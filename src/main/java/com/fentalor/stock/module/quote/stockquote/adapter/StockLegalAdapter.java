/*
 * Lists a stock's top ten shareholders: name, shares held, percentage held and a last column whose
 * content depends on the stock. onBindView passes the item from getItemPosition to the holder,
 * which ignores anything that is not a shareholder record. For Hong Kong stocks the last column
 * shows the holding type text on as many lines as it needs. Otherwise it shows the change in
 * holding on one line, with a plus sign when positive or an unchanged label when zero.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import app.finance.QuoteFormatter;

public class StockLegalAdapter extends BaseProfileAdapter<StockLegalAdapter.LegalViewHolder, StockProfileResponse.TopTenShareholdersBean> {

    /**
     * May be null, in which case every row uses the non-Hong Kong layout.
     */
    private final Stock stock;

    public StockLegalAdapter(final Context context,final int businessType, Stock stock) {
        super(context, businessType);
        this.stock = stock;
    }


    @Override
    protected void onBindView(LegalViewHolder holder, int position) {
        holder.bind(position , getItemPosition(position));
    }

    @Override
    protected LegalViewHolder onCreateView(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_legal, parent, false);
        return new LegalViewHolder(view);
    }

    class LegalViewHolder extends RecyclerView.ViewHolder {

        TextView investorView;
        TextView numberView;
        TextView proportionView;
        TextView changeView;

        public LegalViewHolder(View itemView) {
            super(itemView);
            investorView = itemView.findViewById(R.id.investor_name_tv);
            numberView = itemView.findViewById(R.id.ownership_number_tv);
            proportionView = itemView.findViewById(R.id.ownership_proportion_tv);
            changeView = itemView.findViewById(R.id.ownership_change_tv);
        }

        protected void bind(int position,Object item) {
            // An item of any other type, including null, returns before any view is touched.
            if (!(item instanceof StockProfileResponse.TopTenShareholdersBean)) {
                return;
            }
            StockProfileResponse.TopTenShareholdersBean shareholdersBean = (StockProfileResponse.TopTenShareholdersBean) item;
            // A null or empty investor name shows as "--".
            investorView.setText(TextUtils.isEmpty(shareholdersBean.getInvestor()) ? "--" : shareholdersBean.getInvestor());
            numberView.setText(QuoteFormatter.formatAmount(shareholdersBean.getOwnershipNumber()));
            proportionView.setText(Utils.reBuildNum(2,shareholdersBean.getProportion()) +"%");
            if(stock != null && stock.isHKStock()){
                String holdTyeDesc = shareholdersBean.getHoldTyeDesc();
                // Max lines are set in both branches, so a reused view always matches the branch
                // being bound.
                changeView.setMaxLines(Integer.MAX_VALUE);
                changeView.setText(TextUtils.isEmpty(holdTyeDesc) ? "--" : holdTyeDesc);
            }else{
                changeView.setMaxLines(1);
                // Only an exact zero change shows the unchanged label.
                if (shareholdersBean.getOwnershipChange() == 0) {
                    changeView.setText(R.string.stock_detail_share_unchanged);

                } else {
                    String formatAmount = QuoteFormatter.formatAmount(shareholdersBean.getOwnershipChange());
                    if (shareholdersBean.getOwnershipChange() > 0) {
                        // A plus is added here only for positive changes, e.g. a change of 500
                        // gets a leading plus before its formatted amount.
                        formatAmount = "+" + formatAmount;
                    }
                    changeView.setText(formatAmount);
                }
            }

        }
    }
}
