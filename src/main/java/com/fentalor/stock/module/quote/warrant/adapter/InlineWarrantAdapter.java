/*
 * Feeds a two-way scrolling warrant list where the adapter reports the full result size but holds
 * only one page of rows. setItems stores where the page starts and the total. getItem shifts each
 * adapter position by that start to find the row in the held page. The row holder then binds
 * price, change, volume, amount, floor, ceiling and expiry texts from the found WarrantStock, or
 * dashes when the position lies outside the page. An adapter-wide delay flag is read only while
 * binding, and an optional tip row is added through a separate view type.
 */
package com.fentalor.stock.module.quote.warrant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import java.util.List;

import app.finance.QuoteFormatter;

/**
 * 轮证列表的adapter
 */
public class InlineWarrantAdapter extends HVSRecyclerAdapter<WarrantStock> {
    /**
     * Row count reported to the list, taken from setItems' totalSize; it can exceed the number of
     * rows held in the data list.
     */
    private int itemCount = 0;
    /**
     * Adapter position of the first held row; for example offset 40 with 20 held rows makes
     * positions 40 to 59 real rows.
     */
    private int offset = 0;

    /**
     * Read in every bindData call, so rows already on screen keep the old state until they are
     * rebound.
     */
    private boolean delayShown = false;
    /**
     * Gates the extra tip row in both getItemCount and getItemViewType.
     */
    private boolean tipEnabled = false;

    public InlineWarrantAdapter(Context context) {
        super(context, null, R.layout.layout_inline_warrant_item, R.id.scroll_layout);
    }

    @Override
    public WarrantStock getItem(int position) {
        // With offset 40, position 45 gives index 5. Position 65 gives 25, which fails the bounds
        // check with 20 held rows, so null is returned and the row draws dashes.
        int dataIndex = toDataIndex(position);
        if (dataList != null && dataIndex >= 0 && dataIndex < dataList.size()) {
            return dataList.get(dataIndex);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Counts from the total rather than the held page, so the list can scroll over rows not
        // loaded yet; with the tip flag on and at least 20 rows, one more row is appended for the
        // tip.
        if (tipEnabled && itemCount >= 20) {
            return itemCount + 1;
        } else {
            return itemCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While the tip flag is on, each position from 20 upward takes view type 1, which
        // onCreateViewHolder turns into the tip holder.
        if (tipEnabled && position >= 20) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // BMP刷新延迟显示提示
            return new InlineBmpTipViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 将adapter位置转换为当前页数据的下标
     */
    public int toDataIndex(int position) {
        // Negative for positions before the page; getItem treats any result outside the held range
        // as no data.
        return position - offset;
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View parent, int viewType) {
        // Every data row gets the same holder; type 1 is caught earlier in onCreateViewHolder.
        return new InlineWarrantViewHolder(parent);
    }

    /**
     * Does not refresh the list itself; the marker changes only on rows bound after this call.
     */
    public void setDelayShown(boolean delayShown) {
        this.delayShown = delayShown;
    }

    /**
     * @param offset    当前页偏移量
     * @param totalSize 总大小
     * @param newItems  更新数据
     */
    public void setItems(int offset, int totalSize, List<WarrantStock> newItems) {
        // Offset and total are set before setDataList, so rows bound afterwards map positions and
        // count against the new page.
        this.offset = offset;
        this.itemCount = totalSize;
        setDataList(newItems);
    }

    /**
     * Holds the text views of one warrant row, looked up once here and rewritten on each bind.
     */
    private class InlineWarrantViewHolder extends HVSRecyclerViewHolder {
        private TextView stockNameTv;
        private TextView stockCodeTv;
        private TextView nowTv;
        private TextView rocTv;
        private TextView changeTv;
        private TextView priceFloorTv;
        private TextView priceCeilingTv;
        private TextView volumeTv;
        private TextView amountTv;
        private TextView toPriceFloorTv;
        private TextView toPriceCeilingTv;
        private TextView expiryDateTv;
        private View delayView;

        public InlineWarrantViewHolder(@NonNull View itemView) {
            super(itemView);

            stockNameTv = itemView.findViewById(R.id.stock_name_tv);
            stockCodeTv = itemView.findViewById(R.id.stock_code_tv);
            nowTv = itemView.findViewById(R.id.now_tv);
            rocTv = itemView.findViewById(R.id.roc_tv);
            changeTv = itemView.findViewById(R.id.change_tv);
            priceFloorTv = itemView.findViewById(R.id.price_floor_tv);
            priceCeilingTv = itemView.findViewById(R.id.price_ceiling_tv);
            volumeTv = itemView.findViewById(R.id.volume_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
            toPriceFloorTv = itemView.findViewById(R.id.to_price_floor_tv);
            toPriceCeilingTv = itemView.findViewById(R.id.to_price_ceiling_tv);
            expiryDateTv = itemView.findViewById(R.id.expiry_date_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        @Override
        protected void bindData(int position, Object item) {
            super.bindData(position, item);
            // Resolves the row through the offset-aware getItem instead of the passed item, so a
            // position outside the held page comes back null.
            WarrantStock warrant = InlineWarrantAdapter.this.getItem(position);
            if (warrant != null) {
                stockNameTv.setText(warrant.name);

                stockCodeTv.setText(warrant.code);
                nowTv.setText(warrant.getNowPriceText());

                rocTv.setText(warrant.getRocText());
                changeTv.setText(warrant.getChangeText());
                // Price, change and change rate all take the single color the warrant gives for
                // its price move.
                nowTv.setTextColor(warrant.getPriceTextColor());
                changeTv.setTextColor(warrant.getPriceTextColor());
                rocTv.setTextColor(warrant.getPriceTextColor());

                volumeTv.setText(warrant.getVolumeText());
                amountTv.setText(warrant.getAmountText());

                expiryDateTv.setText(warrant.getExpiryDateText());
                priceFloorTv.setText(warrant.getPriceFloorText());
                priceCeilingTv.setText(warrant.getPriceCeilingText());
                toPriceFloorTv.setText(warrant.getToPriceFloorText());
                toPriceCeilingTv.setText(warrant.getToPriceCeilingText());
                // The delay marker follows the adapter-wide flag for every row that has data.
                if (delayShown) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            } else {
                // no data for this position yet: show placeholders
                int textColor = QuoteFormatter.changeColorOf(0.0);

                stockNameTv.setText("--");
                stockCodeTv.setText("--");
                nowTv.setText("--");
                changeTv.setText("--");
                rocTv.setText("--");
                nowTv.setTextColor(textColor);
                changeTv.setTextColor(textColor);
                rocTv.setTextColor(textColor);

                volumeTv.setText("--");
                amountTv.setText("--");

                expiryDateTv.setText("--");
                priceFloorTv.setText("--");
                priceCeilingTv.setText("--");
                toPriceFloorTv.setText("--");
                toPriceCeilingTv.setText("--");

                // Hidden here too, so a recycled row that showed the marker does not keep it.
                delayView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holder for the tip row inflated from item_bmp_tip; nothing is bound to it.
     */
    private class InlineBmpTipViewHolder extends HVSRecyclerViewHolder {
        public InlineBmpTipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
