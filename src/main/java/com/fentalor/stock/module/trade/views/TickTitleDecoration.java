/*
 * Draws a sticky group title over the top of a RecyclerView that uses a LinearLayoutManager.
 * Subclasses decide which items are group headers and what title each item carries. Positions from
 * the layout manager index into the list given to the constructor, so that list must match the
 * adapter's order. On each draw, the title of the first visible item is rendered through a header
 * view built once. That header is shifted upward as a row with a different title approaches, so
 * the two titles do not overlap.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public abstract class TickTitleDecoration<T> extends RecyclerView.ItemDecoration{

    private   Context context;
    private  List<T> items;

    private TextView dateTitleView;
    private View headerView;
    /**
     * 40dp. It serves as the push-up threshold and as the exact height when the header's layout
     * params give a fixed height.
     */
    private  int headerHeight = UIUtil.dip2px(40);
    /**
     * Passed to TextView.setTextSize(float), which reads it in sp.
     */
    private  float titleTextSize = 20f;

    public  TickTitleDecoration(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public  TickTitleDecoration(Context context, List<T> items, float titleTextSize) {
        this.context = context;
        this.items = items;
        this.titleTextSize = titleTextSize;
    }

    /**
     * title 与 最顶上 的 触发条件
     */
    public abstract boolean isGroupHeader(T item);

    /**
     * Returning null for the top item suppresses the overlay.
     */
    public abstract String getGroupTitle(T item);

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager manager = ((LinearLayoutManager) parent.getLayoutManager());
        int topChildPosition = manager.findFirstVisibleItemPosition();
        // Skips drawing when nothing is visible (-1) or the position is past the end of the list.
        if (topChildPosition<0||topChildPosition>=items.size())return ;

        String groupData = getGroupTitle(items.get(topChildPosition));
        // Despite its name, nextChildView is the view of the first visible item; its top and
        // height drive both checks below.
        View nextChildView = parent.findViewHolderForLayoutPosition(topChildPosition).itemView;
        if (groupData == null) return;
        // A header row at or below the top edge shows its own title, so no overlay is drawn.
        if (isGroupHeader(items.get(topChildPosition)) && nextChildView.getY() >= 0) return;

        boolean drawableState = false;
        // Pushes the header up only when the next item's title differs and the top item's bottom
        // edge is above headerHeight. For example, with a 120px header, top -100 and height 150,
        // the bottom is at 50, so the canvas shifts by 50 - 120 = -70 and the header's bottom
        // meets that edge.
        if (topChildPosition + 1 < items.size() && !groupData.equals(getGroupTitle(items.get(topChildPosition + 1))) && nextChildView.getHeight() + nextChildView.getTop() < headerHeight) {
            // The canvas is saved before translating so that restore below undoes the shift for
            // any later drawing.
            c.save();
            drawableState = true;
            c.translate(0, nextChildView.getHeight() + nextChildView.getTop() - headerHeight);
        }

        // The view is built on the first draw and reused afterwards; only its text and size change
        // per frame.
        ensureHeaderView(parent);
        dateTitleView.setText(groupData);
        dateTitleView.setTextSize(titleTextSize);
        headerView.draw(c);


        if (drawableState) {
            c.restore();
        }

    }

    /**
     * Inflates, measures and lays out the header once, when headerView is still null; later calls
     * return at once.
     */
    private void ensureHeaderView(RecyclerView parent) {
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.order_record_title_item, parent, false);
            dateTitleView = headerView.findViewById(R.id.tv_date);
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) headerView.getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(lp);
            }
            headerView.setLayoutParams(lp);

            //宽
            int childWidthSpec;
            // MATCH_PARENT takes the parent's full width exactly, WRAP_CONTENT takes up to that
            // width, and a fixed width is used as given.
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST);
            } else {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
            }
            //高
            int childHeightSpec;
            // MATCH_PARENT and WRAP_CONTENT use the parent's height minus vertical padding; any
            // fixed height is replaced by headerHeight exactly.
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
            } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
            }
            headerView.measure(childWidthSpec, childHeightSpec);

            // Places the header at the parent's top-left padding corner, so drawing starts inside
            // the padding.
            headerView.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + headerView.getMeasuredWidth(), parent.getPaddingTop() + headerView.getMeasuredHeight());
        }
    }
}
