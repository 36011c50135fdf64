/*
 * Row view holding two label and value pairs, left and right, inflated from layout_handicap_row.
 * Each setter writes one text view and ignores null, so passing null for one side updates only the
 * other side and keeps its old text.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;

public class HandicapRowView extends FrameLayout {

    private TextView mLabelLeftText;
    private TextView mValueLeftText;
    private TextView mLabelRightText;
    private TextView mValueRightText;

    public HandicapRowView(@NonNull Context context) {
        this(context, null);
    }

    public HandicapRowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandicapRowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniAttrs(context);
    }

    private void iniAttrs(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_handicap_row, this);
        mLabelLeftText = findViewById(R.id.label_left_tv);
        mValueLeftText = findViewById(R.id.value_left_tv);
        mLabelRightText = findViewById(R.id.label_right_tv);
        mValueRightText = findViewById(R.id.value_right_tv);
    }

    /**
     * Either side may be null and is then left unchanged; the pair setters below work the same
     * way.
     */
    public void setLabel(String labelLeft, String labelRight) {
        setLabelLeftText(labelLeft);
        setLabelRightText(labelRight);
    }

    public void setLabelLeftText(String label) {
        if (label == null) {
            return;
        }
        mLabelLeftText.setText(label);
    }

    public void setLabelRightText(String label) {
        if (label == null) {
            return;
        }
        mLabelRightText.setText(label);
    }

    /**
     * For example, setValue(null, "12") updates only the right value.
     */
    public void setValue(String valueLeft, String valueRight) {
        setValueLeftText(valueLeft);
        setValueRightText(valueRight);
    }

    public void setValueLeftText(String value) {
        if (value == null) {
            return;
        }
        mValueLeftText.setText(value);
    }

    public void setValueRightText(String value) {
        if (value == null) {
            return;
        }
        mValueRightText.setText(value);
    }

    /**
     * Returns a fixed 2, the number of label and value pairs that each row lays out.
     */
    public static int getItemCount() {
        return 2;
    }
}
