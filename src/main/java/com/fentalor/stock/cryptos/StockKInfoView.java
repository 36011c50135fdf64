/*
 * Grid of title/value cells for the selected K-line point. An IKInfoStrategy supplies the ordered
 * string resource ids for the cells, and later fills their PankouData entries in mMap for a given
 * point. notifyDataSetChanged walks mMap in insertion order, pairs each entry with the child at
 * the same index, and inflates the children that are missing.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.lifecycle.Observer;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description:今日开盘等动态的布局
 */
public class StockKInfoView extends GridLayout {
    private IKInfoStrategy mInfoStrategy;
    /**
     * Keyed by the title string resource id. LinkedHashMap keeps the strategy's order, which fixes
     * each cell's grid position.
     */
    private final LinkedHashMap<Integer, PankouData> mMap = new LinkedHashMap<>();

    public StockKInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initStrategy(new CommonKInfoStrategy());
    }

    public final Observer<IKInfoStrategy> strategyObserver = this:: initStrategy;

    /**
     * Splits the screen width minus 16dp into two columns. For example, 1080px minus 48px at 3x
     * density gives 516px per cell.
     */
    private final int columnWidth = (getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(16.0F)) / 2;

    private final LayoutInflater mInflater;

    /**
     * 刷新界面
     */
    private void notifyDataSetChanged() {
        int childCount = getChildCount();
        int i = 0;
        for (Map.Entry<Integer, PankouData> entry : mMap.entrySet()) {
            PankouData pankouData = entry.getValue();
            KInfoView view;
            // A reused child keeps its old title, because titles are set only when a child is
            // inflated. initStrategy therefore removes all children, so a new key set gets fresh
            // titles.
            if (i < childCount) {
                view = (KInfoView) getChildAt(i);
            } else {
                view = (KInfoView) mInflater.inflate(R.layout.item_kline_info_cryptos, this, false);
                GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = columnWidth;
                view.setLayoutParams(layoutParams);
                addView(view);
                view.setTitle(ResourceUtils.getString(entry.getKey()));
            }
            view.setValue(pankouData.getValue());
            view.setColor(pankouData.getColor());
            view.setVisibility(pankouData.getVisibility());
            i++;
        }
    }

    public void initStrategy(IKInfoStrategy strategy) {
        if (strategy == null) {
            return;
        }
        mMap.clear();
        this.mInfoStrategy = strategy;
        for (int res : strategy.initModel()) {
            mMap.put(res, new PankouData(res));
        }
        // Clearing must come before the refresh. Otherwise the old children would be reused under
        // the new keys with their stale titles.
        removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * @param index 选中的点的索引值
     * @param node  选中的点的值
     */
    public void setKlinePoint(Stock stock, int index, KLineNode node, int abbr) {
        if (mInfoStrategy == null) {
            return;
        }
        // The strategy writes into mMap in place, and nothing shows on screen until the refresh
        // below.
        mInfoStrategy.setData(index, stock, node, abbr, mMap);
        notifyDataSetChanged();
    }
}
