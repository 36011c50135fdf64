/*
 * Binds stock search results, highlighting where the current keyword appears in each name and code
 * and, in most modes, showing a favourite toggle. Favourite state is read from SingleManager's
 * list on every bind, while the actual add or remove is left to the OnStockSelectListener; the
 * adapter only blocks adding to a full list and then redraws. A new keyword shows only in rows
 * bound after setKeyword is called.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SpanTextView;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * Description: 搜索adapter.
 */
public class SearchAdapter extends SimpleRecyclerAdapter<SearchAdapter.SearchViewHolder, Stock> {

    public interface OnStockSelectListener {
        void onStockSelected(Stock stock);
    }
    /**
     * Null when built with the two-argument constructor, in which case the favourite icons stay
     * hidden.
     */
    private OnStockSelectListener selectListener;
    private String keyword;
    /**
     * Modes 3 and 4 hide the favourite toggle; any other value shows it when a listener exists.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public SearchAdapter(Context context, List datas) {
        super(context, datas);
    }

    public SearchAdapter(Context context, List datas, OnStockSelectListener listener) {
        super(context, datas);
        this.selectListener = listener;
    }

    @Override
    protected SearchViewHolder onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_item, parent, false);

        return new SearchViewHolder(view);
    }

    @Override
    protected void onBindView(SearchViewHolder holder, int position) {
        final Stock stock = mDataList.get(position);
        holder.stockNameView.setText(stock.getName());
        // Case-insensitive match: keyword "ten" in "Tencent" gives start 0, so characters 0 to 3
        // are coloured.
        int start = indexOfIgnoreCase(keyword, stock.getName());
        if (start != -1) {
            holder.stockNameView.setSpanTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary),
                    start, start + keyword.length());

        }
        // The raw code is the prefix of the displayed text, so an index found in the code is also
        // valid in the code-plus-market string, e.g. "00700" inside "00700.HK".
        holder.stockCodeView.setText(stock.getCode() + "." + stock.getMarket().toUpperCase());
        start = indexOfIgnoreCase(keyword, stock.getCode());
        if (start != -1) {
            holder.stockCodeView.setSpanTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary),
                    start, start + keyword.length());
        }

        if (selectListener == null || mode == 3
                || mode == 4) {
            holder.selectIcon.setVisibility(View.GONE);
            // A second view in the row, looked up by id on each bind, follows the icon's
            // visibility.
            holder.itemView.findViewById(R.id.label_stock_select_iv).setVisibility(View.GONE);
        } else {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.label_stock_select_iv).setVisibility(View.VISIBLE);
            if (isFavorite(stock)) {
                holder.selectIcon.setImageResource(R.drawable.like);
            } else {
                holder.selectIcon.setImageResource(R.drawable.like_normal);
            }
            holder.selectIcon.setOnClickListener((view) -> onFavoriteClick(stock, view));
        }
        // Set both ways because holders are recycled between the last and other positions.
        if (position == mDataList.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void onFavoriteClick(Stock stock, View view) {
        // Only additions are blocked when the favourite list is full; removing an existing
        // favourite always reaches the listener.
        if (!isFavorite(stock) && SingleManager.getPriveRaManager().optStockisFull()) {
            Tip.showShortMessageRes(R.string.opt_stock_over_max);
            return;
        }
        selectListener.onStockSelected(stock);
        // Full refresh so each icon re-reads the favourite state the listener has just changed.
        notifyDataSetChanged();
    }

    private boolean isFavorite(Stock stock) {
        return SingleManager.getPriveRaManager().isPriveRa(stock);
    }

    private int indexOfIgnoreCase(String keyword, String content) {
        // An empty or null keyword or content counts as no match, so no colour span is applied.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            return -1;
        }
        return content.toUpperCase().indexOf(keyword.toUpperCase());
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
    public String getKeyword(){
        return this.keyword;
    }



    class SearchViewHolder extends RecyclerView.ViewHolder {
        public SpanTextView stockNameView;
        public SpanTextView stockCodeView;
        public ImageView selectIcon;
        public View dividerView;
        public SearchViewHolder(View itemView) {
            super(itemView);
            stockNameView = (SpanTextView) itemView.findViewById(R.id.stock_name_tv);
            stockCodeView = (SpanTextView) itemView.findViewById(R.id.stock_code_tv);
            selectIcon = (ImageView) itemView.findViewById(R.id.stock_select_iv);
            dividerView = itemView.findViewById(R.id.divider_view);
        }
    }
}
