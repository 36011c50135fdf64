/*
 * Fills rows of a horizontally and vertically scrollable holding-history table from
 * EconomicHistoryResponse list entries. Each row shows the date, held volume, hold ratio, ratio
 * change and volume change. The ratio fields arrive scaled by 100 and are divided before
 * formatting. A missing item turns every cell into "--".
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.finance.QuoteFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.utils.Utils;

public class EconomicHoldAdapter extends HVSRecyclerAdapter<EconomicHistoryResponse.ListBean> {
    /**
     * Passes no initial data, the row layout, and the id of the part of the row that scrolls
     * horizontally.
     */
    public EconomicHoldAdapter(Context context) {
        super(context, null, R.layout.layout_economic_hold_item, R.id.scroll_layout);
    }

    @Override
    public EconomicHistoryResponse.ListBean getItem(int position) {
        // Out-of-range positions or a null list return null instead of throwing. bindData relies
        // on this to draw placeholder rows.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View itemView, int viewType) {
        return new EconomicHoldViewHolder(itemView);
    }

    private class EconomicHoldViewHolder extends HVSRecyclerViewHolder {

        private TextView dateText;

        private TextView ratioNumText;

        private TextView holdRatioText;

        private TextView changeRatioText;

        private TextView changeVolumeText;

        EconomicHoldViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.economic_date);
            ratioNumText = itemView.findViewById(R.id.economic_ratio_num);
            holdRatioText = itemView.findViewById(R.id.economic_hold_ratio);
            changeRatioText = itemView.findViewById(R.id.economic_change_ratio);
            changeVolumeText = itemView.findViewById(R.id.economic_change_volume);
        }

        @Override
        protected void bindData(int position, Object object) {
            // Parent binding runs first. The row's own texts are then looked up through the outer
            // adapter by position, and the object argument is not used.
            super.bindData(position, object);
            EconomicHistoryResponse.ListBean bean = EconomicHoldAdapter.this.getItem(position);
            if (bean != null) {
                dateText.setText(EconomicUtils.formatDate(bean.getDate()));
                String holdRatio = QuoteFormatter.formatNumber(bean.getHoldVolume(), 2,false);
                // Held volume is formatted to 2 digits and then placed into the stock_unit_str
                // pattern with String.format.
                ratioNumText.setText(String.format(ResourceUtils.getString(R.string.stock_unit_str),holdRatio));
                double holdRatioNum = bean.getHoldRatio() / 100.0;
                // Decimal places depend on the size of the value. A holdRatio of 523 becomes 5.23,
                // which is over 1 and gets 2 places. A holdRatio of 45 becomes 0.45 and gets 3
                // places.
                int scale = holdRatioNum > 1 ? 2 : 3;
                String holdRatioStr = EconomicUtils.formatNumber(scale, holdRatioNum) + "%";
                holdRatioText.setText(holdRatioStr);
                // Change ratio reuses the scale chosen from the hold ratio, not one based on its
                // own size. It is formatted with a sign, and "%" is appended.
                String changeNum = Utils.reBuildNumWidthSign(scale, bean.getChangeRatio() / 100.0) + "%";
                changeRatioText.setText(changeNum);
                // Same formatting call as the held volume, but with true as the third argument.
                // The result goes into the same unit pattern.
                String changeVolume = QuoteFormatter.formatNumber(bean.getChangeVolume(), 2,true);
                changeVolumeText.setText(String.format(ResourceUtils.getString(R.string.stock_unit_str),changeVolume));
            } else {
                // Placeholder row, used when getItem returns null.
                dateText.setText("--");
                ratioNumText.setText("--");
                holdRatioText.setText("--");
                changeRatioText.setText("--");
                changeVolumeText.setText("--");
            }
        }
    }
}
