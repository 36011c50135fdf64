package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentalor.stock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quicksidebar.QuickSideBarListener;

/**
 * Vertical letter index: draws the letters one per row and, while a finger is on it, tells the
 * listener which letter is under the finger and where that row sits, and shows or hides the tip.
 */
public class QuickSideBarView extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>(Arrays.asList(DEFAULT_LETTERS));
    private QuickSideBarListener listener;
    private int choose = -1;
    private int textColor;
    private int textColorChoose;
    private float textSize;
    private float textSizeChoose;
    private float itemHeight;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textColor = 0xFF888888;
        textColorChoose = 0xFF333333;
        textSize = 12 * density;
        textSizeChoose = 14 * density;
        itemHeight = 18 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuickSideBarView);
            textColor = a.getColor(R.styleable.QuickSideBarView_sidebarTextColor, textColor);
            textColorChoose = a.getColor(R.styleable.QuickSideBarView_sidebarTextColorChoose, textColorChoose);
            textSize = a.getDimension(R.styleable.QuickSideBarView_sidebarTextSize, textSize);
            textSizeChoose = a.getDimension(R.styleable.QuickSideBarView_sidebarTextSizeChoose, textSizeChoose);
            itemHeight = a.getDimension(R.styleable.QuickSideBarView_sidebarItemHeight, itemHeight);
            setBackgroundColor(a.getColor(R.styleable.QuickSideBarView_sidebarBackgroundColor, 0));
            a.recycle();
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters == null ? new ArrayList<>() : letters;
        choose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(QuickSideBarListener listener) {
        this.listener = listener;
    }

    // The letters are centred as a block in the view's height.
    private float top() {
        return (getHeight() - itemHeight * letters.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = top();
        for (int i = 0; i < letters.size(); i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? textColorChoose : textColor);
            paint.setTextSize(chosen ? textSizeChoose : textSize);
            paint.setFakeBoldText(chosen);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = top + itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int index = (int) Math.floor((event.getY() - top()) / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.setTipsVisible(false);
                }
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index), index, top() + itemHeight * index);
                    }
                    invalidate();
                }
                if (listener != null) {
                    listener.setTipsVisible(true);
                }
                break;
        }
        return true;
    }
}
