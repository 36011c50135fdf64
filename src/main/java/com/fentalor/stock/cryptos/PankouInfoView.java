/*
 * A vertical key/value view. It inflates view_info_pankou into itself, finds the key and value
 * text views, and applies the title and value from XML attributes. An empty value falls back to a
 * placeholder string. The setters cache the last title, value and icon and skip the view update
 * when the new one is equal. In edit mode the constructor returns before inflating, so both text
 * views stay null there.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

import java.util.Objects;

public class PankouInfoView extends LinearLayout {
    private TextView mKeyTv;

    private TextView mValueTv;

    private String mTitle;

    private String mValue;

    private int mIconId = -1;

    public PankouInfoView(Context context) {
        this(context, null);
    }

    public PankouInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation is set before inflating. Subclasses can override setOrientation and
        // inflateLayout to change the arrangement.
        setOrientation();
        if (isInEditMode()) {
            return;
        }
        // The order matters: the layout must be inflated before findViewById, and initAttrs writes
        // to the views found by initView.
        inflateLayout();
        initView();
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.PankouInfoView);
        mTitle = typedArray.getString(R.styleable.PankouInfoView_pankou_title);
        mValue = typedArray.getString(R.styleable.PankouInfoView_pankou_value);
        // A missing or empty value attribute falls back to stock_value_default.
        mValue = TextUtils.isEmpty(mValue) ? getResources().getString(R.string.stock_value_default)
                : mValue;

        typedArray.recycle();
        mKeyTv.setText(mTitle);
        mValueTv.setText(mValue);
    }

    private void initView() {
        mKeyTv = findViewById(R.id.tv_key);
        mValueTv = findViewById(R.id.tv_value);
    }

    public TextView getKeyTv() {
        return mKeyTv;
    }

    public TextView getValueTv() {
        return mValueTv;
    }

    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_info_pankou, this, true);
    }

    public void setColor(@ColorInt int color) {
        mValueTv.setTextColor(color);
    }

    public void setContentGravity(int horizontalGravity) {

    }

    public void setIcon(int iconId) {
        // Repeating the current id returns early so the drawable is not reloaded. -1 clears all
        // compound drawables, and any other id is placed to the right of the key text.
        if (mIconId == iconId) {
            return;
        }
        mIconId = iconId;
        if (iconId == -1) {
            mKeyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable =
                    ResourceUtils.getDrawable(getContext(), iconId);
            mKeyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    protected void setOrientation() {
        setOrientation(VERTICAL);
    }

    public void setTitle(String title) {
        // Objects.equals also matches two nulls. The cached title includes one set from XML, so
        // repeating it does nothing.
        if (Objects.equals(title, mTitle)) {
            return;
        }
        mKeyTv.setText(title);
        mTitle = title;
    }

    public void setValue(String value) {
        if (Objects.equals(value, mValue)) {
            return;
        }
        mValueTv.setText(value);
        mValue = value;
    }
}
