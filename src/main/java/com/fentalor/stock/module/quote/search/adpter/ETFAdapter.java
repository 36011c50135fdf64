/*
 * Lists multi-asset blocks, each with an icon, heading, subheading and its top stock's name, code
 * and rate, plus a delay badge when the user's quote permission for that stock's market is zero.
 * Tapping a row opens a web page for the block, but only after setColumnId has supplied a column,
 * because the page URL is built from both the column id and the block's id.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.MultiassetBean;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ClickThrottle;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ETFAdapter extends RecyclerView.Adapter<ETFAdapter.Holder> {
    /**
     * Expected to hold MultiassetBean.BlocksBean items, cast on each bind.
     */
    public List items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 means no column yet; taps are ignored until setColumnId changes it.
     */
    private int columnId = -1;

    public ETFAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.layout_item_etf, parent, false));
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MultiassetBean.BlocksBean item = (MultiassetBean.BlocksBean) items.get(position);
        GlideUtil.loadUrlPlaceholderOnly(context, item.getIcon(), R.drawable.icon_multi_default, holder.logoView);
        holder.titleView.setText(item.getBlockHeading());
        holder.descView.setText(item.getBlockSubhead());
        holder.nameView.setText(item.getTopStockName());
        holder.codeView.setText(item.getTopStockId());
        // The rate is treated as a fraction: "0.0123" becomes about 1.23 before going through
        // Utils.addCommaForStr and getting a "%" suffix; a non-numeric rate shows "--".
        if (Utils.isDouble(item.getTopStockRate())) {
            double k = Double.parseDouble(item.getTopStockRate());
            String val = Utils.addCommaForStr(2, k * 100 + "", true) + "%";
            holder.profitView.setText(val);
        } else {
            holder.profitView.setText("--");
        }
        // Colour is set on every bind, including the "--" case, so a recycled row never keeps a
        // previous row's colour.
        holder.profitView.setTextColor(StockUiUtils.getPriceTextColor(Utils.stringToDoubleWithZero(item.getTopStockRate())));
        // The null check keeps getQuotePermission from being asked about a missing market; only a
        // permission of 0 shows the delay badge.
        holder.delayView.setVisibility(item.getTopStockMarket() != null && SingleManager.getUserInfo().getQuotePermission(item.getTopStockMarket()) == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(item, view);
        });
    }

    private void onItemClick(MultiassetBean.BlocksBean item, View view) {
        if (columnId == -1) {
            return;
        }
        // The throttle is tried after the column check, so taps made before a column is set never
        // consume it.
        if (!ClickThrottle.tryAcquire()) {
            return;
        }
        // Both ids go through %d, e.g. column 7 and block 42 give column_id=7&block_id=42; the
        // path is then passed to HttpDomainPath.buildWebUrl and opened in CommonWebViewActivity
        // with an empty first string.
        String url = String.format("/webapp/stock-king/multi-asset.html?column_id=%d&block_id=%d", columnId, item.getBlockId());
        CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(url));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView nameView;
        public TextView codeView;
        public TextView profitView;
        public ImageView logoView;
        public TextView delayView;

        public Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            nameView = itemView.findViewById(R.id.tv_name);
            codeView = itemView.findViewById(R.id.tv_code);
            profitView = itemView.findViewById(R.id.tv_profit);
            logoView = itemView.findViewById(R.id.iv_logo);
            delayView = itemView.findViewById(R.id.tv_delay);
        }
    }
}
