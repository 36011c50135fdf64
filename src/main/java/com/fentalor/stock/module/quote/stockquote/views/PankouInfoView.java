/*
 * Shows a title/value pair inflated from view_info_pankou. The orientation is vertical when
 * Global.getAppLangType() returns 3 and horizontal otherwise. Title, value and icon setters skip
 * the work when the new value equals the cached one. Content gravity can only be changed in the
 * vertical case.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.Global;

import java.util.Objects;

public class PankouInfoView extends LinearLayout {
    private TextView mKeyTv;
    private TextView mValueTv;

    private String mTitle;
    private String mValue;
    /**
     * -1 marks "no icon" and is also the starting value, so setIcon(-1) does nothing on a fresh
     * view.
     */
    private int mIconId = -1;

    public PankouInfoView(Context context) {
        this(context, null);
    }

    public PankouInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Global.getAppLangType() == 3) {
            setOrientation(VERTICAL);
        } else {
            setOrientation(HORIZONTAL);
        }

        // In the layout editor the layout is not inflated, so the text views stay null and the
        // setters are not usable there.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_info_pankou, this, true);
        initView();
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes, mTitle and mValue stay null until a setter runs.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PankouInfoView);

        mTitle = typedArray.getString(R.styleable.PankouInfoView_pankou_title);

        mValue = typedArray.getString(R.styleable.PankouInfoView_pankou_value);
        // A missing or empty pankou_value falls back to the stock_value_default string.
        mValue = TextUtils.isEmpty(mValue) ? getResources().getString(R.string.stock_value_default) : mValue;

        typedArray.recycle();

        mKeyTv.setText(mTitle);
        mValueTv.setText(mValue);

    }

    private void initView() {
        mKeyTv = (TextView) findViewById(R.id.tv_key);
        mValueTv = (TextView) findViewById(R.id.tv_value);

    }

    public TextView getKeyTv() {
        return mKeyTv;
    }

    public TextView getValueTv() {
        return mValueTv;
    }

    public void setColor(@ColorInt int color) {
        mValueTv.setTextColor(color);
    }

    //根据语言 调整 对齐方式
    public void setContentGravity(int gravity) {
        // Only in the vertical case are the container gravity and the value gravity changed, and
        // the value text is also centered vertically. For any other language type, calls do
        // nothing.
        if (Global.getAppLangType() == 3) {
            setGravity(gravity);
            mValueTv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        }
    }

    public void setIcon(int resId) {
        // Repeating the same resource id skips reloading the drawable.
        if (mIconId == resId) {
            return;
        }
        mIconId = resId;
        if (resId == -1) {
            mKeyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable icon = ResourceUtils.getDrawable(getContext(), resId);
            // setCompoundDrawables uses these explicit 12dp by 12dp bounds, and the icon is placed
            // at the end of the title text.
            icon.setBounds(0, 0, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(12.0F));
            mKeyTv.setCompoundDrawables(null, null, icon, null);
        }
    }

    public void setTitle(String title) {
        // Objects.equals treats two nulls as equal, so a null title on a view that has none does
        // nothing.
        if (Objects.equals(title, mTitle)) {
            return;
        }
        mKeyTv.setText(title);
        mTitle = title;
    }

    public void setValue(String title) {
        if (Objects.equals(title, mValue)) {
            return;
        }
        mValueTv.setText(title);
        mValue = title;
    }
}
