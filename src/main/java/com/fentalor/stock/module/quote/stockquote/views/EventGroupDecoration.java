/*
 * Item decoration that leaves a gap above the first item of each section and draws the section
 * title, upper-cased, in that gap. Sections come from the callback: a new section starts wherever
 * the id differs from the previous position's id. Items whose id is negative get neither a gap nor
 * a title.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;

public class EventGroupDecoration extends RecyclerView.ItemDecoration {

    private SectionCallback sectionCallback;

    private TextPaint textPaint;

    private int topOffset;
    private int leftPadding;

    public EventGroupDecoration(Context context, SectionCallback callback) {
        context.getResources();
        this.sectionCallback = callback;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.sp2px(14.0f));
        textPaint.setColor(ResourceUtils.getColor(R.color.dark_default_text_color));
        textPaint.setTextAlign(Paint.Align.LEFT);

        topOffset = DensityUtils.dp2px(20.0f);
        leftPadding = DensityUtils.dp2px(16.0f);
    }

    /**
     * Position 0 always starts a section; otherwise two neighbours start a new one only when their
     * ids differ.
     */
    private boolean isSectionStart(int position) {
        if (position == 0)
            return true;
        return sectionCallback.getSectionId(position - 1) == sectionCallback.getSectionId(position) ? false : true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        Log.i("SectionDecoration", "getItemOffsets：" + position);

        // A negative section id leaves outRect as the base class set it.
        if (sectionCallback.getSectionId(position) < 0) {
            return;
        }

        // Only section starts get the 20dp gap that the title is drawn in; other items get no top
        // offset.
        if (position != 0 && !isSectionStart(position)) {
            outRect.top = 0;
        } else {
            //计算item之间的间隔空隙
            outRect.top = topOffset;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // The title is inset 16dp beyond the RecyclerView's own left padding.
        final int paddingLeft = parent.getPaddingLeft() + leftPadding;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (sectionCallback.getSectionId(position) < 0) {
                continue;
            }

            String categoryId = sectionCallback.getSectionTitle(position).toUpperCase();

            // The child's top is used as the text baseline, so the title sits in the gap reserved
            // above it by getItemOffsets.
            if (position == 0 || isSectionStart(position)) {
                //top：偏移量
                c.drawText(categoryId, paddingLeft, child.getTop(), textPaint);
            }
        }

    }

    //标题回调
    public interface SectionCallback {
        //组id
        long getSectionId(int position);

        //组标题
        String getSectionTitle(int position);
    }
}
