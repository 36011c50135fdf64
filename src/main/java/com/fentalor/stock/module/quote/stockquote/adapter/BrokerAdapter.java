/*
 * Fills a two-sided broker queue table, with bid brokers on the left and ask brokers on the right
 * of each row. Each row reads the same index from the bid and ask id lists of the current
 * BrokerQuoteData. The row count is the count field, not the list sizes, so rows past the end of a
 * list show that side blank. Broker short names and the highlight state come from the
 * BrokerManager singleton.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.finance.BrokerManager;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;

public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.BrokerViewHolder> {

    private LayoutInflater inflater;

    /**
     * Source of both id lists. While it is null, every row shows empty text.
     */
    private BrokerQuoteData quoteData;

    /**
     * 行数量
     */
    private int count;

    /**
     * Uses the inflater field, so it must be set before the RecyclerView asks for views.
     */
    @Override
    public BrokerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrokerViewHolder(inflater.inflate(R.layout.item_broker, parent, false));
    }

    @Override
    public void onBindViewHolder(BrokerViewHolder holder, int position) {
        // Views are recycled, so all four texts are cleared first. Rows with no bid or ask entry
        // at this position then stay blank instead of showing an older row's broker.
        holder.bidIdText.setText("");
        holder.askIdText.setText("");
        holder.bidNameText.setText("");
        holder.askNameText.setText("");
        if (quoteData != null) {
            // Bid side is filled only when the index lies inside the bid list. The two lists can
            // differ in length, so each side is checked on its own.
            if (quoteData.getBid_id_list() != null && position >= 0 && position < quoteData.getBid_id_list().size()) {
                String bid = quoteData.getBid_id_list().get(position);
                //以 s 结尾的经纪号去掉后缀显示
                if (!TextUtils.isEmpty(bid) && bid.endsWith("s")) {
                    // An id ending in "s" is shown without that letter, for example "1234s" shows
                    // as "1234". It also gets the darker text color and the buy divider background
                    // instead of the normal buy colors.
                    holder.bidIdText.setText(bid.substring(0, bid.length()-1));
                    holder.bidIdText.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
                    holder.buyLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_buy_divider));
                } else {
                    holder.bidIdText.setText(bid);
                    holder.bidIdText.setTextColor(ResourceUtils.getColor(R.color.stock_broker_buy_text));
                    holder.buyLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_buy));
                }
                // Name lookup and the exclusion check use the full id, including any trailing "s",
                // not the trimmed text shown above.
                holder.bidNameText.setText(BrokerManager.getInstance().getAbbName(bid));
                boolean excluded = BrokerManager.getInstance().isExcluded(bid);
                // Brokers that BrokerManager reports as excluded get the highlight color. All
                // others get the default text color, which resets recycled rows.
                if (excluded) {
                    holder.bidNameText.setTextColor(ResourceUtils.getColor(R.color.broker_highlight));
                } else {
                    holder.bidNameText.setTextColor(ResourceUtils.getColor(R.color.textColorDefault));
                }
            }
            // Ask side follows the same rules as the bid side, using the sell colors and
            // sellLayout.
            if (quoteData.getAsk_id_list() != null && position >= 0 && position < quoteData.getAsk_id_list().size()) {
                String ask = quoteData.getAsk_id_list().get(position);
                if (!TextUtils.isEmpty(ask) && ask.endsWith("s")) {
                    holder.askIdText.setText(ask.substring(0, ask.length()-1));
                    holder.askIdText.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
                    holder.sellLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_sell_divider));
                } else {
                    holder.askIdText.setText(ask);
                    holder.askIdText.setTextColor(ResourceUtils.getColor(R.color.stock_broker_sell_text));
                    holder.sellLayout.setBackgroundColor(ResourceUtils.getColor(R.color.stock_broker_sell));
                }
                holder.askNameText.setText(BrokerManager.getInstance().getAbbName(ask));
                boolean excluded = BrokerManager.getInstance().isExcluded(ask);
                if (excluded) {
                    holder.askNameText.setTextColor(ResourceUtils.getColor(R.color.broker_highlight));
                } else {
                    holder.askNameText.setTextColor(ResourceUtils.getColor(R.color.textColorDefault));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes only from count, however long the id lists are.
        return count;
    }


    /**
     * Holds one row's bid and ask id and name texts, plus the two layouts whose background marks
     * the side.
     */
    class BrokerViewHolder extends RecyclerView.ViewHolder {

        TextView bidIdText;

        TextView bidNameText;

        TextView askIdText;

        TextView askNameText;

        LinearLayout buyLayout;

        LinearLayout sellLayout;

        public BrokerViewHolder(View itemView) {
            super(itemView);
            bidIdText = (TextView) itemView.findViewById(R.id.broker_bid_id_tv);
            bidNameText = (TextView) itemView.findViewById(R.id.broker_bid_name_tv);
            askIdText = (TextView) itemView.findViewById(R.id.broker_ask_id_tv);
            askNameText = (TextView) itemView.findViewById(R.id.broker_ask_name_tv);
            buyLayout = (LinearLayout) itemView.findViewById(R.id.layout_buy);
            sellLayout = (LinearLayout) itemView.findViewById(R.id.layout_sell);
        }
    }
}
