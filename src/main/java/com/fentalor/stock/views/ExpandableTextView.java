/*
 * setText stores the caller's text in origText and, once the view has a width, shows buildText's
 * version of it. onSizeChanged rebuilds on a later frame each time the width changes. buildText
 * measures with StaticLayout at the inner width. When origText needs more than maxLinesOnShrink
 * lines, it returns the clipped body with the shrink hint, or the longest body prefix that fits in
 * that many lines with the ellipsis and expand hint. The updating flag marks the view's own
 * setText calls, so they are shown as given and do not overwrite origText.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fentalor.stock.R;

/**
 * Text shrunk to etv_MaxLinesOnShrink lines with an ellipsis and the expand hint, or shown whole
 * with the shrink hint. A tap on a hint toggles between the two, unless a span click listener is
 * set: then the hints, and the touchable span placed in the text, call that listener instead.
 * The last expandClipCount characters of the text (a hint of its own) give way to the hints
 * whenever the text is too long to show whole.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int STATE_SHRINK = 0;
    private static final int STATE_EXPAND = 1;

    private CharSequence origText;
    private int state;
    private int maxLinesOnShrink;
    private String ellipsisHint;
    private String toExpandHint;
    private String toShrinkHint;
    private int toExpandHintColor;
    private int toShrinkHintColor;
    private boolean toExpandHintShow;
    private boolean toShrinkHintShow;
    private boolean enableToggle;
    private int expandClipCount;
    private View.OnClickListener spanClickListener;
    /**
     * True only while the view sets its own built text, so setText passes that text through
     * unchanged.
     */
    private boolean updating;
    /**
     * Width of the last rebuild. A size change that keeps the same width, such as a height change,
     * triggers no rebuild.
     */
    private int laidOutWidth;

    private final ClickableSpan touchableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (spanClickListener != null) {
                spanClickListener.onClick(widget);
            } else if (enableToggle) {
                // Flips between the two states and rebuilds. With toggling disabled and no
                // listener set, taps on the hints do nothing.
                state = state == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
                updateText();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLinesOnShrink = a.getInt(R.styleable.ExpandableTextView_etv_MaxLinesOnShrink, 3);
        ellipsisHint = orEmpty(a.getString(R.styleable.ExpandableTextView_etv_EllipsisHint), "...");
        toExpandHint = orEmpty(a.getString(R.styleable.ExpandableTextView_etv_ToExpandHint), "");
        toShrinkHint = orEmpty(a.getString(R.styleable.ExpandableTextView_etv_ToShrinkHint), "");
        toExpandHintColor = a.getColor(R.styleable.ExpandableTextView_etv_ToExpandHintColor, Color.BLUE);
        toShrinkHintColor = a.getColor(R.styleable.ExpandableTextView_etv_ToShrinkHintColor, Color.BLUE);
        toExpandHintShow = a.getBoolean(R.styleable.ExpandableTextView_etv_ToExpandHintShow, true);
        toShrinkHintShow = a.getBoolean(R.styleable.ExpandableTextView_etv_ToShrinkHintShow, true);
        enableToggle = a.getBoolean(R.styleable.ExpandableTextView_etv_EnableToggle, true);
        // The value is kept as read. Any value other than 1 lays out as shrunk, and a tap on it
        // switches to shrunk.
        state = a.getInt(R.styleable.ExpandableTextView_etv_InitState, STATE_SHRINK);
        a.recycle();
        // LinkMovementMethod is what lets the ClickableSpans in the built text receive taps, and
        // the transparent highlight hides the tap highlight on them.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private static String orEmpty(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /**
     * The span that calls the span click listener, to be set on part of the text.
     */
    public ClickableSpan getTouchableSpan() {
        return touchableSpan;
    }

    public void setSpanClickListener(View.OnClickListener listener) {
        spanClickListener = listener;
    }

    /**
     * Like the other setters here, this changes no shown text by itself; the new value is used at
     * the next setText or width change.
     */
    public void setToExpandHint(String hint) {
        toExpandHint = hint == null ? "" : hint;
    }

    public void setToShrinkHint(String hint) {
        toShrinkHint = hint == null ? "" : hint;
    }

    public void setExpandClipCount(int count) {
        expandClipCount = Math.max(0, count);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            origText = text == null ? "" : text;
            // With no width yet, the text is shown as given, and the first onSizeChanged with a
            // width then rebuilds it.
            if (getWidth() > 0) {
                updating = true;
                super.setText(buildText(getWidth()), type);
                updating = false;
                return;
            }
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != laidOutWidth) {
            laidOutWidth = w;
            // Posting defers the rebuild until after the current layout pass; the rebuild reads
            // getWidth when it runs.
            post(this::updateText);
        }
    }

    private void updateText() {
        updating = true;
        // The one-argument setText reaches the override above with updating set, so the built text
        // is shown as is and origText is kept.
        setText(buildText(getWidth()));
        updating = false;
    }

    private CharSequence buildText(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Text that fits, an unusable width or a line limit of 0 or less is shown whole, with no
        // hints and nothing clipped.
        if (available <= 0 || maxLinesOnShrink <= 0 || lineCount(origText, available) <= maxLinesOnShrink) {
            return origText;
        }
        // With 120 characters and an expandClipCount of 10, the body is characters 0 to 109 in
        // both states. A count above the length gives an empty body.
        CharSequence body = origText.subSequence(0, Math.max(0, origText.length() - expandClipCount));
        if (state == STATE_EXPAND) {
            SpannableStringBuilder expanded = new SpannableStringBuilder(body);
            if (toShrinkHintShow) {
                appendHint(expanded, toShrinkHint, toShrinkHintColor);
            }
            return expanded;
        }
        int end = body.length();
        SpannableStringBuilder shrunk;
        do {
            // Each pass drops one more character from the end of the body, starting with the whole
            // body, and measures a new layout until the ellipsis and hint fit. The loop stops once
            // end reaches 0, so the shortest prefix tried keeps one character even if it still
            // does not fit.
            shrunk = new SpannableStringBuilder(body.subSequence(0, end)).append(ellipsisHint);
            if (toExpandHintShow) {
                appendHint(shrunk, toExpandHint, toExpandHintColor);
            }
            end--;
        } while (end > 0 && lineCount(shrunk, available) > maxLinesOnShrink);
        return shrunk;
    }

    private void appendHint(SpannableStringBuilder builder, String hint, int color) {
        // An empty hint adds no span, so with the default empty hints the shrunk text ends in the
        // ellipsis and offers nothing to tap.
        if (hint.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(hint);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each hint gets its own ClickableSpan that forwards to touchableSpan, so a tap on a hint
        // follows the same listener-or-toggle rule as the shared span.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                touchableSpan.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Uses the view's own paint, line spacing and font padding, so the count follows the view's
     * text settings at the given width.
     */
    private int lineCount(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build()
                .getLineCount();
    }
}
