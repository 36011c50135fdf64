/*
 * Compound view with a label and a value inflated from layout_handicap_item. Its setters change
 * text, click behaviour, sizes, fonts and layout params. A null text is ignored, so the previous
 * text stays.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

public class HandicapItemView extends FrameLayout {

    private TextView mLabelText;
    private TextView mValueText;

    public HandicapItemView(@NonNull Context context) {
        this(context, null);
    }

    public HandicapItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandicapItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniAttrs(context);
    }

    private void iniAttrs(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_handicap_item, this);
        mLabelText = findViewById(R.id.label_tv);
        mValueText = findViewById(R.id.value_tv);
    }

    public void setLabel(String label) {
        if (label == null) {
            return;
        }
        mLabelText.setText(label);
    }

    public void setLabel(String label, View.OnClickListener listener) {
        setLabel(label, false, listener);
    }

    /**
     * With no listener the label's icons are cleared, but any listener set earlier stays attached.
     * With wholeView the whole item becomes clickable and the label icons are left as they were.
     * Otherwise the label alone shows the notice icon and takes the click.
     */
    public void setLabel(String label, boolean wholeView, View.OnClickListener listener) {
        if (listener == null) {
            mLabelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        else if (wholeView) {
            setOnClickListener(listener);
        }
        else {
            mLabelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.notice_slices, 0);
            mLabelText.setOnClickListener(listener);
        }
        setLabel(label);
    }

    /**
     * The label's parent in the inflated layout must be a LinearLayout for this cast; a new
     * wrap-content params object is used when none is set.
     */
    public void setLabelParas(int width, int height, int gravity) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mLabelText.getLayoutParams();
        if(lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        lp.width = width;
        lp.height = height;

        mLabelText.setLayoutParams(lp);
        mLabelText.setGravity(gravity);
    }

    public void setValue(String value) {
        setValue(value, 0);
    }

    /**
     * A color of 0 keeps the current text color.
     */
    public void setValue(String value, @ColorInt int color) {
        if (value == null) {
            return;
        }
        mValueText.setText(value);

        if(color != 0) {
            mValueText.setTextColor(color);
        }
    }

    /**
     * The font size is in pixels; maxWidth is applied only when it is positive.
     */
    public void setLabel(@ColorInt int color, int fontSize, int maxWidth) {
        mLabelText.setTextColor(color);

        mLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        if(maxWidth > 0) {
            mLabelText.setMaxWidth(maxWidth);
        }
    }

    /**
     * Sets the size in pixels and then turns on uniform auto-size, which shrinks the text in 2px
     * steps from fontSize down to 6sp. The last argument 0 equals TypedValue.COMPLEX_UNIT_PX. A
     * font id of 0 keeps the current typeface.
     */
    public void setValueFont(int fontSize, @FontRes int font) {
        mValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                mValueText, UIUtil.sp2px(6f), fontSize, 2,
                0);


        if(font != 0) {
            mValueText.setTypeface(ResourceUtils.getTypeface(font));
        }


    }
    /**
     * Falls back to match-parent params when none are set; the parent must be a LinearLayout for
     * this cast.
     */
    public void setValueParas(int height, int leftMargin, int gravity) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mValueText.getLayoutParams();
        if(lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        lp.height = height;
        lp.leftMargin = leftMargin;

        mValueText.setLayoutParams(lp);
        mValueText.setGravity(gravity);
    }
}
