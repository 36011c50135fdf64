/*
 * Draws letter section headers above a vertical RecyclerView of Industry items and keeps the
 * current section's header pinned at the top. Sections are runs of consecutive items whose pinyin
 * initial, uppercased, is the same. getItemOffsets leaves a header-height gap above each item that
 * starts a section, and onDraw paints the band and letter into that gap. onDrawOver then paints
 * the pinned header over everything; it is pushed upward as the next section's header scrolls in.
 * The list is held by reference, so it must be kept in step with the adapter's data.
 */
package com.fentalor.stock.module.quote.stockpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.List;

/**
 * Section Header
 * 目前只适用 线性布局 Linear layout 并且分类标题大小一致 Section是 Industry
 */
public class IndustryHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * 标题高度
     */
    private int headerHeight;
    /**
     * 分组标题绘制相关
     */
    private Paint textPaint;
    private Paint backgroundPaint;
    /**
     * Reused on every draw to measure the letter, so no Rect is allocated per frame.
     */
    private Rect textBounds;
    /**
     * 分组标题文字左边距
     */
    private int textPadding;

    /**
     * Indexed by layout or adapter position and cast to Industry, so positions must line up one to
     * one with this list.
     */
    private List industries;

    public IndustryHeaderDecoration(Context context, List sections) {
        industries = sections;
        headerHeight = UIUtil.dip2px(24);
        textPadding = UIUtil.dip2px(18);

        textBounds = new Rect();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ResourceUtils.getColor(R.color.backgroundSecond));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(UIUtil.sp2px(14));
        textPaint.setColor(context.getResources().getColor(R.color.textColorPrimary));
    }


    /**
     * A position starts a section when it is the first item or its initial differs from the item
     * before it: B followed by C gives true, B followed by B gives false. The list size and
     * negative positions such as NO_POSITION give false, so no gap or header is drawn for them.
     */
    private boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        } else if (position == industries.size()) {
            return false;
        } else if (position > 0 && position < industries.size()) {
            Industry preIndustry = (Industry) industries.get(position - 1);
            Industry currentIndustry = (Industry) industries.get(position);
            return !getSectionKey(preIndustry).equals(getSectionKey(currentIndustry));
        }
        return false;
    }

    /**
     * Uppercasing makes mixed-case initials such as b and B fall in one section.
     */
    private String getSectionKey(Industry section) {
        return section.getPinyinFirst().toUpperCase();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (isSectionStart(position)) {
            // Reserves the header band above the view, and onDraw paints into this gap.
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            // Unlike onDrawOver, this uses the layout position, which can differ from the adapter
            // position while changes are still pending.
            Industry section = (Industry) industries.get(position);
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            if (isSectionStart(position)) {
                //绘制背景色
                canvas.drawRect(left, view.getTop() - headerHeight, right, view.getTop(), backgroundPaint);
                //绘制首字母
                textPaint.getTextBounds(getSectionKey(section), 0, getSectionKey(section).length(), textBounds);
                // The baseline sits half the header height below the gap's top plus half the text
                // height, which roughly centres the letter: with a 72 px header, view top 300 and
                // text height 20, the gap spans 228 to 300 and the baseline is 228 + 36 + 10 =
                // 274.
                canvas.drawText(getSectionKey(section), left + textPadding, view.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPos = manager.findFirstVisibleItemPosition();
        if (firstVisibleItemPos < 0) {
            return;
        }
        View firstView = parent.findViewHolderForAdapterPosition(firstVisibleItemPos).itemView;
        Industry section = (Industry) industries.get(firstVisibleItemPos);
        int paddingTop = parent.getPaddingTop();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int nextPosition = firstVisibleItemPos + 1;
        // When the item after the first visible one opens a new section, the pinned header is
        // clipped to the first view's bottom so the incoming header pushes it up.
        if (isSectionStart(nextPosition)) {
            // With a 72 px header and a first view bottom of 30, this gives 30, and the letter
            // below moves up by 72 - 30 = 42.
            int nextHeaderHeight = Math.min(headerHeight, firstView.getBottom());
            //绘制递增背景色
            canvas.drawRect(left, paddingTop + firstView.getTop() - headerHeight, right, paddingTop + nextHeaderHeight, backgroundPaint);
            textPaint.getTextBounds(getSectionKey(section), 0, getSectionKey(section).length(), textBounds);
            //绘制递增的首字母
            canvas.drawText(getSectionKey(section), left + textPadding, paddingTop + headerHeight / 2 + textBounds.height() / 2 - (headerHeight - nextHeaderHeight), textPaint);
        } else {
            //绘制背景色
            canvas.drawRect(left, paddingTop, right, paddingTop + headerHeight, backgroundPaint);
            //绘制首字母
            textPaint.getTextBounds(getSectionKey(section), 0, getSectionKey(section).length(), textBounds);
            // With no section change ahead, the header stays fixed at the top padding with the
            // same centring as in onDraw.
            canvas.drawText(getSectionKey(section), left + textPadding, paddingTop + headerHeight / 2 + textBounds.height() / 2, textPaint);
        }
    }
}
