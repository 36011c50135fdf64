/*
 * Builds a table of label/value cells from a vertical stack of an optional divider, a GridLayout
 * of HandicapItemView cells, and a vertical list of HandicapRowView rows. Cells share one flat
 * index space: grid cells come first and are placed at row*columns+column, and the slots of the
 * row views follow them. Styling attributes are read once in the constructor and applied to each
 * cell as it is added. Values are then written by flat index, and setItemValue decides whether
 * that index falls in the grid or in a row view. setColumnCount clears every cell, so it must run
 * before items are added.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public class HandicapView extends LinearLayout {
    static final String TAG = "HandicapView";
    /**
     * Divisor that turns a flat index into grid row and column. It is read from hv_column_count
     * with a default of 3 and changed only through setColumnCount.
     */
    private int mColumnCount;
    /**
     * Top margin for each new grid cell and row view. Changing it with setMarginTop affects only
     * views added afterwards; setItemHeightAndMarginTop also rewrites the existing grid cells.
     */
    private int mMarginTop;
    /**
     * Left margin given only to grid cells that are not in the first column.
     */
    private int mMarginStart;
    private boolean mHasDivider;

    /**
     * Read with getLayoutDimension, so the attribute may also hold MATCH_PARENT or WRAP_CONTENT
     * instead of a pixel size. The default is 18dp.
     */
    private int mItemHeight;
    private int mItemWidth;
    private int mItemMargin;
    private int mLabelGravity;
    private int mValueGravity;

    private int mLabelTextColor;
    private int mLabelTextSize;
    /**
     * Holds -1 when the attribute is absent, and is passed unchanged to every cell.
     */
    private int mLabelMaxWidth;
    private @FontRes
    int mValueFont;
    private int mValueTextSize;

    /**
     * Holds the indexed cells, created in initAttrs and never replaced.
     */
    private GridLayout mGridLayout;
    /**
     * Holds HandicapRowView children, whose slots are indexed after all grid cells.
     */
    private LinearLayout mRowLayout;

    private int mQuoteType;

    public HandicapView(@NonNull Context context) {
        this(context, null);
    }

    public HandicapView(@NonNull Context context,
                        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandicapView(@NonNull Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The TypedArray is recycled in finally, so it is released even if reading one attribute
        // throws.
        TypedArray t = context.
                obtainStyledAttributes(attrs, R.styleable.HandicapView,
                        defStyleAttr, 0);
        try {
            mColumnCount = t.getInteger(R.styleable.HandicapView_hv_column_count, 3);
            mMarginTop = t.getDimensionPixelSize(R.styleable.HandicapView_hv_marginTop, UIUtil.dip2px(8.0F));
            mMarginStart = t.getDimensionPixelSize(R.styleable.HandicapView_hv_marginStart, UIUtil.dip2px(16.0F));
            mHasDivider = t.getBoolean(R.styleable.HandicapView_hv_divider, true);
            mItemHeight = t.getLayoutDimension(R.styleable.HandicapView_hv_item_height, UIUtil.dip2px(18.0F));
            mItemWidth = t.getDimensionPixelSize(R.styleable.HandicapView_hv_left_width, LayoutParams.WRAP_CONTENT);
            mItemMargin = t.getDimensionPixelSize(R.styleable.HandicapView_hv_item_margin, UIUtil.dip2px(2.0F));
            mLabelGravity = t.getInt(R.styleable.HandicapView_hv_left_gravity, Gravity.START | Gravity.CENTER_VERTICAL);
            mValueGravity = t.getInt(R.styleable.HandicapView_hv_right_gravity, Gravity.END | Gravity.CENTER_VERTICAL);
            mLabelTextColor = ResourceUtils.getColorInt(getContext(), t.getResourceId(R.styleable.HandicapView_hv_label_text_color, R.color.dark_second_text_color));
            mLabelTextSize = t.getDimensionPixelSize(R.styleable.HandicapView_hv_label_text_size, UIUtil.sp2px(12.0F));
            mLabelMaxWidth = t.getDimensionPixelOffset(R.styleable.HandicapView_hv_label_max_width, -1);
            mValueFont = t.getResourceId(R.styleable.HandicapView_hv_text_font, 0);
            mValueTextSize = t.getDimensionPixelSize(R.styleable.HandicapView_hv_text_size, UIUtil.sp2px(14.0F));
        } finally {
            t.recycle();
        }
        // Runs after the attribute block because it reads mHasDivider.
        initAttrs(context);
    }

    /**
     * Gives the capacity of the flat index space: grid rows times grid columns, plus the slots in
     * the row views. For example, a 3x2 grid with two rows of HandicapRowView.getItemCount() slots
     * each gives 6 + 2*getItemCount().
     */
    private int getMaxItemCount() {
        return mGridLayout.getColumnCount() * mGridLayout.getRowCount() +
                HandicapRowView.getItemCount() * mRowLayout.getChildCount();
    }

    private void initAttrs(Context context) {
        // The divider is added first so that it sits above the grid.
        if (mHasDivider) {
            View divider = new View(context);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_default_text_color));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.divider_height));
            addView(divider, layoutParams);
        }

        // The order of addView (divider, grid, rows) sets the vertical stacking. The grid is
        // created without a column count; one is only set by setColumnCount.
        mGridLayout = new GridLayout(context);
        LayoutParams gridLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mGridLayout, gridLayoutParams);

        mRowLayout = new LinearLayout(context);
        mRowLayout.setOrientation(VERTICAL);
        LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mRowLayout, rowLayoutParams);
    }

    public void addRowView(@StringRes int text, @StringRes int leftText) {
        addRowView(getContext().getString(text), getContext().getString(leftText));
    }

    /**
     * The row goes into mRowLayout, so its slots take the indices after all grid cells.
     */
    public void addRowView(@NonNull String text, @NonNull String leftText) {
        HandicapRowView row = new HandicapRowView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = mMarginTop;
        mRowLayout.addView(row, layoutParams);
        row.setLabel(text, leftText);
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * Non-positive counts are ignored. Both containers are emptied before the new count is
     * applied, so no cell keeps a row/column position computed for the old count.
     */
    public void setColumnCount(int columnCount) {
        if (columnCount > 0) {
            mGridLayout.removeAllViews();
            mRowLayout.removeAllViews();
            this.mColumnCount = columnCount;
            mGridLayout.setColumnCount(mColumnCount);
        }
    }

    /**
     * Each string becomes the label of a new cell, filled in index order after the reset.
     */
    public void setColumnCount(int columnCount, @NonNull List<String> values) {
        setColumnCount(columnCount);
        for (int i = 0; i < values.size(); i++) {
            addItemView(values.get(i));
        }
    }

    /**
     * Appends a cell at the next free grid index with an empty label, then writes an empty value
     * into that same index.
     */
    public void addEmptyItemView() {
        int count = mGridLayout.getChildCount();
        addItemView("",count);
        setItemValue(count, "");
    }

    public void addItemView(int row, int column, @StringRes int text) {
        addItemView(row, column, getContext().getString(text));
    }

    public void addItemView(int row, int column, @NonNull String text) {
        // With 3 columns, row 1, column 2 maps to index 1*3+2 = 5.
        addItemView(text, row * mColumnCount + column);
    }

    public void addItemView(@StringRes int text) {
        addItemView(getContext().getString(text));
    }

    public void addItemView(@StringRes int text, OnClickListener listener) {
        addItemView(getContext().getString(text), listener);
    }

    public void addItemView(@NonNull String text) {
        addItemView(text, null);
    }

    public void addItemView(@NonNull String text, OnClickListener listener) {
        // The next free index equals the current grid child count, so cells fill the grid left to
        // right and then top to bottom.
        addItemView(text, mGridLayout.getChildCount(), false, listener);
    }

    public void addItemView(@NonNull String text, boolean isBold, OnClickListener listener) {
        addItemView(text, mGridLayout.getChildCount(), isBold, listener);
    }

    private void addItemView(@NonNull String text, int count) {
        addItemView(text, count, false, null);
    }

    /**
     * Places a cell at a flat index. With 3 columns, index 4 gives row 4/3 = 1 and column 4%3 = 1.
     * The row spec has weight 0 and the column spec weight 1, so extra width is shared by the
     * columns.
     */
    private void addItemView(@NonNull String text, int count, boolean isBold, OnClickListener listener) {
        HandicapItemView handicapItemView = new HandicapItemView(getContext());
        GridLayout.Spec rowSpec = GridLayout.spec(count / mColumnCount, 0.0F);
        GridLayout.Spec columnSpec = GridLayout.spec(count % mColumnCount, 1.0F);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
        params.height = mItemHeight;
        // A zero width together with column weight 1 and FILL_HORIZONTAL makes every column take
        // an equal share of the grid width.
        params.width = 0;
        params.setGravity(Gravity.FILL_HORIZONTAL);
        params.topMargin = mMarginTop;
        // Only cells after the first column get the start margin. Index 3 with 3 columns is column
        // 0, so it gets none.
        if (count % mColumnCount != 0) {
            params.leftMargin = mMarginStart;
        }
        handicapItemView.setLabel(text, isBold, listener);
        handicapItemView.setLabel(mLabelTextColor, mLabelTextSize, mLabelMaxWidth);
        handicapItemView.setLabelParas(mItemWidth, mItemHeight, mLabelGravity);
        handicapItemView.setValueParas(mItemHeight, mItemMargin, mValueGravity);
        handicapItemView.setValueFont(mValueTextSize, mValueFont);
        mGridLayout.addView(handicapItemView, params);
    }

    public void setItemLabel(int row, int column, String label) {
        // The label goes through the shared label/value setter with null passed as the value.
        int count = row * mColumnCount + column;
        setItemValue(count, label, null);
    }

    public void setItemLabel(int row, int column, @StringRes int label) {
        setItemLabel(row, column, getContext().getString(label));
    }

    public void setItemValue(int row, int column, String value) {
        int count = row * mColumnCount + column;
        setItemValue(count, value);
    }

    public void setItemValue(int count, String value) {
        // Color 0 is passed along with the value.
        setItemValue(count, value, 0);
    }

    private void setItemValue(int count, String label, String value) {
        setItemValue(count, label, value, 0);
    }

    public void setItemValue(int row, int column, String value, @ColorInt int color) {
        int count = row * mColumnCount + column;
        setItemValue(count, value, color);
    }

    public void setItemValue(int count, String value, @ColorInt int color) {
        // A null label is passed along with the value and color.
        setItemValue(count, null, value, color);
    }

    public void setItemValue(int row, int column, String label, String value, @ColorInt int color) {
        int index = row * mColumnCount + column;
        setItemValue(index, label, value, color);
    }

    /**
     * Routes a flat index to its target. An index below the grid child count updates that grid
     * cell. An index from the grid's row*column capacity up to getMaxItemCount goes to a row view.
     * Any other index is ignored.
     */
    private void setItemValue(int count, String label, String value, @ColorInt int color) {
        if (count < mGridLayout.getChildCount()) {
            HandicapItemView view = (HandicapItemView) mGridLayout.getChildAt(count);
            view.setLabel(label);
            view.setValue(value, color);
        } else if (count >= mGridLayout.getRowCount() * mGridLayout.getColumnCount()
                && count < getMaxItemCount()) {
            int gridItemCount = mGridLayout.getRowCount() * mGridLayout.getColumnCount();
            int realCount = count - gridItemCount;
            // For example, if getItemCount returns 2 and the grid is 3x2: index 9 gives realCount
            // 3, row view 1, and, since 3 % 2 is 1, the right side.
            int row = realCount / HandicapRowView.getItemCount();
            HandicapRowView rowView = (HandicapRowView) mRowLayout.getChildAt(row);

            // A remainder of 0 writes the left label and value of the row view; any other
            // remainder writes the right ones.
            if (realCount % HandicapRowView.getItemCount() == 0) {
                rowView.setLabelLeftText(label);
                rowView.setValueLeftText(value);
            } else {
                rowView.setLabelRightText(label);
                rowView.setValueRightText(value);
            }
        }
    }

    /**
     * Only grid cells can be shown or hidden; an index that falls in a row view is ignored.
     */
    public void visibleItem(int row, int column, int visible) {
        int count = row * mColumnCount + column;
        visibleItem(count, visible);
    }

    private void visibleItem(int count, int visible) {
        if (count < mGridLayout.getChildCount()) {
            View item = mGridLayout.getChildAt(count);
            item.setVisibility(visible);
        }
    }

    public int getItemCount() {
        // Counts grid cells plus every slot in the row views, whether or not a value has been
        // written to it.
        return mGridLayout.getChildCount() + HandicapRowView.getItemCount() * mRowLayout.getChildCount();
    }

    public void setMarginTop(int marginTop) {
        this.mMarginTop = marginTop;
    }

    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
    }

    public void setItemHeightAndMarginTop(int h, int marginTop) {
        // Returns early when nothing changed. Only the grid cells are rewritten; row views keep
        // the margin they were added with.
        if (mItemHeight == h && mMarginTop == marginTop) {
            return;
        }
        mItemHeight = h;
        mMarginTop = marginTop;
        int count = mGridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mGridLayout.getChildAt(i);
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
            params.height = mItemHeight;
            params.topMargin = mMarginTop;
            view.setLayoutParams(params);
        }
    }

    public int getQuoteType() {
        return mQuoteType;
    }

    public void setQuoteType(int quoteType) {
        // The value is only stored here and read back through getQuoteType.
        this.mQuoteType = quoteType;
    }
}
