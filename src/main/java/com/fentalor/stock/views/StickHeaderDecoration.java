/*
 * Draws alphabetical group headers for a RecyclerView of country/area entries, grouped by the
 * uppercase first pinyin initial of each entry's index name. getItemOffsets reserves a band of
 * headerHeight pixels above each item that starts a group, onDraw paints a header into that band,
 * and onDrawOver paints a pinned header at the top for the first visible item's group. All three
 * use isSectionStart on the shared items list, so that list must hold CountryArea objects in the
 * adapter's order. onDrawOver casts the layout manager to LinearLayoutManager.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.utils.PinyinUtils;
import com.yx.basic.utils.UIUtil;

import java.util.List;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    // RecyclerView分组列表要悬浮的列表项
    private List items;
    /**
     * Pixel height of every header band (57dp), used both as the reserved top offset and as the
     * drawn band height.
     */
    private int headerHeight;
    /**
     * Horizontal inset of header text, added to the parent's left padding.
     */
    private int textPaddingLeft;
    /**
     * Scratch rectangle reused by getTextBounds to center text vertically without allocating per
     * draw.
     */
    private Rect textBounds;
    private Paint headerPaint;
    private Paint textPaint;

    public StickHeaderDecoration(Context context, List items) {
        this.items = items;
        headerHeight = UIUtil.dip2px(57.0F);
        textPaddingLeft = UIUtil.dip2px(18.0F);
        textBounds = new Rect();

        headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setColor(ResourceUtils.getColor(R.color.mainBackground));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(UIUtil.sp2px(12.0F));
        textPaint.setColor(context.getResources().getColor(R.color.textColorPrimary));
    }

    /**
     * 判断当前列表项是不是组标题
     */

    private boolean isSectionStart(int position) {
        // Position 0 always starts a group; position equal to the list size returns false, so
        // onDrawOver can probe pos + 1 on the last item without indexing past the end.
        if (position == 0) {
            return true;
        } else if (position == items.size()) {
            return false;
        } else if (position > 0 && position < items.size()) {
            // A group starts where the key differs from the previous item's, e.g. previous "A",
            // current "B" gives true.
            String curKey = getSectionKey((CountryAreaResponse.CountryArea)items.get(position));
            String preKey = getSectionKey((CountryAreaResponse.CountryArea)items.get(position-1));
            return !curKey.equals(preKey);
        } else {
            // Negative positions, such as -1 for a child without a layout position, land here.
            return false;
        }
    }

    /**
     * 获取列表项的分组字段：名称拼音首字母的大写
     */
    private String getSectionKey(CountryAreaResponse.CountryArea item) {
        // Keeps only the first character of the pinyin initials, uppercased, so the initials
        // string must be non-empty.
        return PinyinUtils.getPinYinHeadChar(item.getIndexName())
                .substring(0, 1)
                .toUpperCase();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (isSectionStart(position)) {
            // 分组标题需要留出空间来显示，这里是向上移动了高度headerHeight，RecyclerView会自动为该列表项保留这部分空间
            outRect.top = headerHeight;
        }
    }

    // 绘制RecyclerView上被留出的空间，只要在getItemOffset里面设置过的这里都可以绘制
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildLayoutPosition(child);
            if (isSectionStart(position)) {
                // 绘制列表项上的标题，这里是向上移动了headerHeight，所以是绘制在了上面的空间里
                CountryAreaResponse.CountryArea item = (CountryAreaResponse.CountryArea)items.get(position);
                int headerLeft = parent.getPaddingLeft();
                int headerRight = parent.getWidth() - parent.getPaddingRight();
                // The band spans from headerHeight above the child's top down to its top, exactly
                // the space reserved in getItemOffsets.
                int headerTop = child.getTop() - headerHeight;
                int headerBottom = child.getTop();
                c.drawRect(headerLeft, headerTop, headerRight, headerBottom, headerPaint);
                // 绘制标题文字，注意绘制文字的位置
                textPaint.getTextBounds(getSectionKey(item), 0, getSectionKey(item).length(), textBounds);
                // Baseline is the band's middle plus half the text height, e.g. a 171px band and
                // 30px text put it 100px below the band top.
                c.drawText(getSectionKey(item),
                        headerLeft + textPaddingLeft,
                        headerTop + headerHeight / 2 + textBounds.height() / 2,
                        textPaint);
            }
        }
    }

    // 绘制RecyclerView顶部悬浮的标题，由于列表会滚动，所以这里的顶部位置也会变化，需要单独判断
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int pos = ((LinearLayoutManager)parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        // -1 is returned when no item is visible, for example on an empty list.
        if (pos < 0) {
            return ;
        }
        View itemView = parent.findViewHolderForAdapterPosition(pos).itemView;
        // 获取当前标题的group信息
        CountryAreaResponse.CountryArea item = (CountryAreaResponse.CountryArea)items.get(pos);
        int paddingTop = parent.getPaddingTop();
        int headerLeft = parent.getPaddingLeft();
        int headerRight = parent.getWidth() - parent.getPaddingRight();
        // When the next item starts a new group, the pinned header is pushed up as the current
        // group's last item scrolls away.
        if (isSectionStart(pos + 1)) {
            // 开始绘制下一组的标题，可是绘制到中间就开始向下滚动了。
            // 此时需要可以固定住，只能绘制一部分，借助Math.min的帮助计算最小值
            int dis = Math.min(headerHeight, itemView.getBottom());
            c.drawRect(headerLeft,
                    paddingTop + itemView.getTop() - headerHeight,
                    headerRight,
                    paddingTop + dis,
                    headerPaint);

            textPaint.getTextBounds(getSectionKey(item), 0, getSectionKey(item).length(), textBounds);
            c.drawText(getSectionKey(item),
                    headerLeft + textPaddingLeft,
                    paddingTop + headerHeight / 2 + textBounds.height() / 2 - (headerHeight - dis),
                    textPaint);
        } else {
            // Otherwise the header stays fixed at full height just below the parent's top padding.
            c.drawRect(headerLeft,
                    paddingTop,
                    headerRight,
                    headerHeight + paddingTop,
                    headerPaint);
            textPaint.getTextBounds(getSectionKey(item), 0, getSectionKey(item).length(), textBounds);
            c.drawText(getSectionKey(item),
                    headerLeft + textPaddingLeft,
                    paddingTop + headerHeight / 2 + textBounds.height() / 2,
                    textPaint);
        }
    }
}
