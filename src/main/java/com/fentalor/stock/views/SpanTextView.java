/*
 * A TextView that styles ranges of its text through chained setters, each of which wraps a span
 * and hands it to updateSpan. While the text is empty, spans are queued as SpanInfo records.
 * Otherwise they are set straight on the shared mSpanBuilder, and the builder is pushed back
 * through setText. setText copies plain text into the builder, applies queued spans whose ranges
 * fit, clears the queue and shows the builder. Spans requested before any text arrives therefore
 * take effect on the first setText with non-empty text.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.basic.utils.Check;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class SpanTextView extends SkinCompatTextView {

    /**
     * A copy of the shown text plus the spans applied so far, shared by every setter.
     */
    private SpannableStringBuilder mSpanBuilder;
    /**
     * Spans requested while the builder was empty, waiting for text to attach to.
     */
    private List<SpanInfo> mSpanList;


    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TextView's constructor already calls setText, which may have created a builder; it is
        // replaced here and reseeded from getText(), so text set in the layout can be styled right
        // away.
        mSpanBuilder = new SpannableStringBuilder();
        mSpanList = new ArrayList<>();
        CharSequence charSequence = getText();
        if (charSequence != null) {
            mSpanBuilder.append(charSequence);
        }
    }

    ////////////////////////////////
    //////////////公开方法//////////
    //////////////////////////

    /**
     * 设置背景色
     */
    public SpanTextView setSpanBackgroundColor(@ColorInt int color,
                                               int start,
                                               int end) {
        updateSpan(new BackgroundColorSpan(color), start, end);
        return this;
    }

    /**
     * 设置文字点击事件
     */
    public SpanTextView setSpanClick(OnSpanClickListener listener,
                                     int start,
                                     int end) {
        updateSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
        }, start, end);
        return this;
    }

    /**
     * 设置图片
     */
    public SpanTextView setSpanImage(@DrawableRes int resId,
                                     int start,
                                     int end) {
        // ImageSpan draws the drawable in place of the characters between start and end.
        updateSpan(new ImageSpan(getContext(), resId), start, end);
        return this;
    }

    /**
     * 设置删除线
     */
    public SpanTextView setSpanStrikethrough(int start,
                                             int end) {
        updateSpan(new StrikethroughSpan(), start, end);
        return this;
    }

    /**
     * 设置文本文字颜色
     */
    public SpanTextView setSpanTextColor(@ColorInt int color,
                                         int start,
                                         int end) {
        updateSpan(new ForegroundColorSpan(color), start, end);
        return this;
    }

    /**
     * 设置文本文字大小
     */
    public SpanTextView setSpanTextSize(int size,
                                        int start,
                                        int end) {
        // The true flag makes size a dip value, so 14 renders as 14dp scaled by the screen
        // density.
        updateSpan(new AbsoluteSizeSpan(size, true), start, end);
        return this;
    }

    /**
     * 设置文本文字样式
     */
    public SpanTextView setSpanTextStyle(Typeface typeface,
                                         int start,
                                         int end) {
        // Only the typeface's style bits, bold and italic, are kept; its font family is not
        // applied.
        updateSpan(new StyleSpan(typeface.getStyle()), start, end);
        return this;
    }

    /**
     * 设置下划线
     */
    public SpanTextView setSpanUnderline(int start,
                                         int end) {
        updateSpan(new UnderlineSpan(), start, end);
        return this;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The builder is null only while the superclass constructor runs, before this class's
        // constructor body assigns it.
        if (mSpanBuilder != null) {
            // A SpannableStringBuilder argument is treated as the builder itself, as updateSpan
            // passes it, and is not copied in. Any other non-null text replaces the builder's
            // content, and the old spans go with it.
            if (!(text instanceof SpannableStringBuilder)
                    && text != null) {
                mSpanBuilder.clear();
                mSpanBuilder.append(text);
            }
        } else {
            mSpanBuilder = new SpannableStringBuilder();
        }
        // Queued spans are applied only once there is text to hold them; with an empty queue, the
        // argument is shown exactly as given.
        if (Check.isNotEmpty(mSpanList)
                && Check.isNotEmpty(mSpanBuilder)) {
            for (SpanInfo info : mSpanList) {
                // Ranges that run past the text or are reversed are skipped and then lost when the
                // queue is cleared: start 2 and end 8 on five characters is dropped.
                if (info.start > mSpanBuilder.length() ||
                        info.end > mSpanBuilder.length()) {
                    continue;
                }
                if (info.start > info.end) {
                    continue;
                }
                mSpanBuilder.setSpan(info.style, info.start, info.end, 33);
            }
            // Clearing means each queued span is applied at most once.
            mSpanList.clear();
            super.setText(mSpanBuilder, type);
        } else {
            super.setText(text, type);
        }
    }
////////////////////////////////
    //////////////私有方法//////////
    //////////////////////////

    /**
     * 更新Span
     */
    private void updateSpan(CharacterStyle style, int start, int end) {
        // An empty builder cannot hold a span, so the span is queued with its range unchecked; a
        // range beyond existing text would make setSpan throw IndexOutOfBoundsException.
        if (mSpanBuilder.length() == 0) {
            mSpanList.add(new SpanInfo(style, start, end));
        } else {
            mSpanBuilder.setSpan(style, start, end, 33);
            // Passing the builder itself keeps its spans, because setText does not copy a
            // SpannableStringBuilder argument.
            setText(mSpanBuilder);
        }
    }

////////////////////////////////
    //////////////内部内容///////
    //////////////////////////

    /**
     * 设置监听
     */
    public interface OnSpanClickListener{
    }

    /**
     * A pending span and its range, held until the builder has text.
     */
    class SpanInfo {
        CharacterStyle style;
        int start;
        int end;


        public SpanInfo(CharacterStyle style, int start, int end) {
            this.style = style;
            this.start = start;
            this.end = end;
        }
    }
}
