/*
 * Text view that folds text longer than three lines down to three and switches between folded and
 * full text on each click. setData shows the text unrestricted and waits for a layout pass. The
 * first pass with a nonzero line count records the full line count, unregisters the listener and
 * calls toggle once, which folds the text. Text of three lines or fewer is never folded.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.yx.basic.utils.log.YXLog;

public class ExpandableTextview extends AppCompatTextView
        implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

    public static final String TAG = "ExpandableTextview";

    private StateChangeListener mStateChangeListener;

    private int mRealLineCount;

    public static final int STATE_DEFAULT = 0;

    public static final int STATE_EXPAND = 1;// 展开状态

    public static final int STATE_COLLAPSE = 2; // 折叠状态

    public static final int LINE_COUNT_DEFAULT = 3;//默认状态显示行数

    public interface StateChangeListener {
    }

    public ExpandableTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    @Override
    public void onGlobalLayout() {
        // Read while max lines is unlimited, so this is the full line count. Zero means the text
        // has not been laid out yet, so the listener stays registered for the next pass.
        mRealLineCount = getLineCount();
        YXLog.d(TAG, "实际行数=" + mRealLineCount);
        if (mRealLineCount == 0) {
            return;
        }

        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        toggle();
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
    }

    public void setData(String text) {
        // Clearing any earlier fold before measuring keeps the count from being capped at three.
        setMaxLines(Integer.MAX_VALUE);
        setText(text);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void toggle() {
        if (mRealLineCount < LINE_COUNT_DEFAULT + 1) {
            YXLog.d(TAG, "三行以内不做处理");
            doStateCallBack(STATE_DEFAULT);
            return;
        }
        // Exactly three max lines means folded. Any other value, including the unlimited one set
        // by setData, counts as expanded, so the next toggle folds.
        if (getMaxLines() == LINE_COUNT_DEFAULT) {
            YXLog.d(TAG, "折叠-->展开");
            setMaxLines(Integer.MAX_VALUE);//设置成 Integer.MAX_VALUE
            setMinLines(0);
            doStateCallBack(STATE_EXPAND);
        } else {
            YXLog.d(TAG, "展开-->折叠");
            setMaxLines(LINE_COUNT_DEFAULT);
            doStateCallBack(STATE_COLLAPSE);
        }
    }

    private void doStateCallBack(int state) {
    }
}
