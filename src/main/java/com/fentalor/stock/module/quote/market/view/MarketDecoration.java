/*
 * Sets spacing around market list rows based on the class of the data item at each adapter
 * position. getItemOffsets looks up that item in the list given to the constructor, so the list
 * must be indexed the same way as the adapter's data. MarketItem, MarketOverviewBean,
 * ModuleEntrancePage and HkEtfItem rows get a 10dp top gap, QuoteItem grid cells get a 1dp top gap
 * plus a 1dp column gap, and any other type keeps the default offsets.
 */
package com.fentalor.stock.module.quote.market.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.HkEtfItem;
import com.fentalor.stock.bean.market.MarketItem;
import com.fentalor.stock.bean.market.MarketOverviewBean;
import com.fentalor.stock.bean.market.ModuleEntrancePage;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public class MarketDecoration extends RecyclerView.ItemDecoration {
    /**
     * The constructor stores the caller's list reference, not a copy, so later changes to that
     * list are seen here.
     */
    private List items;
    private Paint dividerPaint;

    public MarketDecoration(List items) {
        this.items = items;
        // Anti-aliased fill paint in the market background color.
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ResourceUtils.getColor(R.color.market_background));
        // 设置画笔重叠效果
        dividerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Becomes NO_POSITION (-1) for a view being removed, and items.get(-1) would throw, so
        // such a view keeps the default offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object itemData=items.get(position);
        if (items.get(position) instanceof MarketItem) {
            outRect.set(0, UIUtil.dip2px(10),0,0);
        } else if (items.get(position) instanceof MarketOverviewBean||items.get(position) instanceof ModuleEntrancePage) {
            outRect.set(0, UIUtil.dip2px(10),0,0);
        } else if (items.get(position) instanceof HkEtfItem) {
            outRect.set(0, UIUtil.dip2px(10),0,0);
        } else if (items.get(position) instanceof QuoteItem) {
            // A QuoteItem ending in the last span is the last cell in its row and gets no right
            // gap; other cells get a 1dp right gap as a column divider.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
            // With span count 3, a one-span cell at span index 2 gives 2 + 1 = 3 and is last in
            // the row, so it gets no right gap. A cell at index 0 gives 1, so it gets a 1dp right
            // gap.
            if (lookup.getSpanIndex(position, layoutManager.getSpanCount()) + lookup.getSpanSize(position) == layoutManager.getSpanCount()){
                outRect.set(0, UIUtil.dip2px(1),0,0);
            }else {
                outRect.set(0, UIUtil.dip2px(1),UIUtil.dip2px(1),0);
            }

        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
