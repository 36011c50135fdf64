/*
 * Lists stocks found by a warrant search. In each row's name and code it highlights the first
 * case-insensitive match of the current keyword. Tapping a row's delete icon passes that stock to
 * a listener and then redraws all rows. The keyword and delete visibility are stored on the
 * adapter and read during binding, so they take effect on rows bound after they are set.
 */
package com.fentalor.stock.module.quote.warrant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.quote.domainmodel.model.Stock;

public class WarrantSearchAdapter extends SimpleRecyclerAdapter<WarrantSearchAdapter.SearchItemViewHolder, Stock> {
    private StockSelectListener selectListener;
    private String keyword;

    private boolean deleteVisible = true;

    public WarrantSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Returns -1 when either string is null or empty. Otherwise, for example, finding "ten" in
     * "Tencent" searches "TEN" in "TENCENT" and returns 0.
     */
    private int indexOfIgnoreCase(String find, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(find)) return -1;
        return text.toUpperCase().indexOf(find.toUpperCase());
    }

    private void onItemClick(int pos, View v) {
        // The stock is taken from the position fixed at bind time, then every row is redrawn.
        if (null != selectListener) selectListener.onStockSelected(mDataList.get(pos));
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectListener(StockSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void onBindView(SearchItemViewHolder holder, final int pos) {
        Stock stock = mDataList.get(pos);
        holder.nameTv.setText(stock.getName());
        // On a match, the span from index to index plus the keyword length, such as 0 to 3, gets
        // the primary text color.
        int index = indexOfIgnoreCase(keyword, stock.getName());
        if (index != -1)
            holder.nameTv.setSpanTextColor(ContextCompat.getColor(mContext,R.color.textColorPrimary), index, index + keyword.length());

        // The code text is the code, a dot and the upper-cased market; because it starts with the
        // code, an index found in the code alone also fits this text.
        StringBuilder codeBuilder = new StringBuilder(stock.getCode()).append(".").append(stock.getMarket().toUpperCase());
        holder.codeTv.setText(codeBuilder);
        index = indexOfIgnoreCase(keyword, stock.getCode());
        if (index != -1)
            holder.codeTv.setSpanTextColor(ContextCompat.getColor(mContext,R.color.textColorPrimary), index, index +keyword.length());

        holder.deleteIv.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        // A second delete-labelled view in the row follows the same flag.
        holder.itemView.findViewById(R.id.label_iv_delete).setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        // pos is captured when bound, so the click reports the stock that held that position at
        // binding.
        holder.deleteIv.setOnClickListener(v -> onItemClick(pos, v));
    }

    @Override
    protected SearchItemViewHolder onCreateView(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.warrant_search_item, parent, false);
        return new SearchItemViewHolder(v);
    }

    public void setDeleteVisible(boolean deleteVisible){
        this.deleteVisible=deleteVisible;
    }

    public String getKeyword() {
        return keyword;
    }

    public interface StockSelectListener {
        void onStockSelected(Stock stock);
    }

    class SearchItemViewHolder extends RecyclerView.ViewHolder {

        public SpanTextView nameTv;
        public SpanTextView codeTv;
        public ImageView deleteIv;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.stock_name_tv);
            codeTv = itemView.findViewById(R.id.stock_code_tv);
            deleteIv = itemView.findViewById(R.id.iv_delete);
        }
    }
}
