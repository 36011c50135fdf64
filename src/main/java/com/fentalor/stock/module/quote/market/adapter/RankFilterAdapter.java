/*
 * Supplies the eight option chips of a rank filter: seven fixed titles from titleResIds, plus a
 * last entry whose title is replaceable through setMarketCapTitleResId. The caller stores the
 * selected index; getView gives that chip white text and the selected background, and gives only
 * the last chip an arrow, which is white when it is selected. getSelectedTitleResId maps the
 * stored index back to its title resource.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

public class RankFilterAdapter extends BaseAdapter {

    /**
     * Indexes 0 to 6 refer to titleResIds and index 7 refers to the market-cap entry. The default
     * of 0 selects the first title.
     */
    private int selectedIndex;
    private int[] titleResIds = {
            R.string.optionalStockManager_roc,
            R.string.rank_speed_change_5,
            R.string.stock_detail_vol2,
            R.string.stock_detail_sum_trade2,
            R.string.main_inflow,
            R.string.net_inflow,
            R.string.stock_detail_turnover2,
    };

    private Drawable arrowDrawable = ResourceUtils.getDrawable(R.drawable.ic_rank_filter_arrow);
    private Drawable arrowWhiteDrawable = ResourceUtils.getDrawable(R.drawable.ic_rank_filter_arrow_white);
    /**
     * Title of position 7. It is replaceable, unlike the fixed array.
     */
    private int marketCapTitleResId = R.string.stock_detail_mkt_cap2;
    private Context context;

    public RankFilterAdapter(Context context) {
        this.context = context;
    }

    public void setMarketCapTitleResId(int marketCapTitleResId) {
        this.marketCapTitleResId = marketCapTitleResId;
    }

    public int getSelectedTitleResId() {
        // Example: index 3 returns the fourth array entry, and index 7 returns
        // marketCapTitleResId.
        return selectedIndex < 7 ? titleResIds[selectedIndex] : marketCapTitleResId;
    }

    @Override
    public int getCount() {
        // Seven fixed titles plus the market-cap entry.
        return 8;
    }

    @Override
    public Object getItem(int position) {
        // No item objects exist, so callers work with positions only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankFilterViewHolder viewHolder;
        // Inflates and caches the holder only for a fresh row. Recycled rows reuse the TextView
        // found earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rank_filter, parent, false);
            viewHolder = new RankFilterViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RankFilterViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(ResourceUtils.getString(position == 7 ? marketCapTitleResId : titleResIds[position]));
        // Only position 7 gets an arrow. It is the white one when that position is also selected.
        viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, position == 7 ? position == selectedIndex ? arrowWhiteDrawable : arrowDrawable : null, null);
        viewHolder.textView.setTextColor(ResourceUtils.getColor(position == selectedIndex ? R.color.white : R.color.colorAccent));
        viewHolder.textView.setBackground(ResourceUtils.getDrawable(position == selectedIndex ? R.drawable.shape_rank_filter_selected : R.drawable.shape_rank_filter_unselected));

        return convertView;
    }

    static class RankFilterViewHolder {
        TextView textView;
    }

    /**
     * Setting the index does not redraw the chips, so the adapter must be notified for the new
     * selection to show.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
