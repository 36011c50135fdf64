/*
 * Lists stock search results, showing each row's name and "code.MARKET" and tinting the first
 * case-insensitive match of the current keyword in both. The keyword is read only at bind time, so
 * a new keyword reaches rows only when they are bound again.
 */
package com.fentalor.stock.module.trade.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.quote.domainmodel.model.Stock;

public class DailyMarginSearchAdapter extends SimpleRecyclerAdapter<DailyMarginSearchAdapter.StockViewHolder, Stock> {

    /**
     * Search text to highlight. It may be null or empty, in which case no row is highlighted.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public DailyMarginSearchAdapter(Context context) {
        super(context);
    }


    @Override
    protected StockViewHolder onCreateView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_margin_search_item, parent, false);
        return new StockViewHolder(itemView);
    }

    @Override
    protected void onBindView(StockViewHolder holder, int position) {
        Stock stock = mDataList.get(position);

        holder.nameTv.setText(stock.getName());
        //匹配名称
        int index = indexOfIgnoreCase(keyword, stock.getName());
        if (index != -1) {
            holder.nameTv.setSpanTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary), index, index + keyword.length());
        }

        holder.codeTv.setText(String.format("%s.%s", stock.getCode(), stock.getMarket().toUpperCase()));
        //匹配代码
        index = indexOfIgnoreCase(keyword, stock.getCode());
        if (index != -1) {
            holder.codeTv.setSpanTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary), index, index + keyword.length());
        }
    }

    /**
     * Returns -1 when either string is null or empty; otherwise it returns the first position of
     * key in src, ignoring case.
     */
    private int indexOfIgnoreCase(String key, String src) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(key)) {
            return -1;
        }
        return src.toUpperCase().indexOf(key.toUpperCase());
    }

    class StockViewHolder extends RecyclerView.ViewHolder {
        public SpanTextView nameTv;
        public SpanTextView codeTv;
        public View dividerView;

        public StockViewHolder(View itemView) {
            super(itemView);
            nameTv = (SpanTextView) itemView.findViewById(R.id.stock_name_tv);
            codeTv = (SpanTextView) itemView.findViewById(R.id.stock_code_tv);
            dividerView = itemView.findViewById(R.id.divider_view);
        }

    }
}
