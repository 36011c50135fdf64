/*
 * Compound label/value view for the K-line info strip. It inflates its layout into itself and
 * finds the two text views. It then applies the title and value from XML attributes, replacing an
 * empty value with a placeholder string; the setters later replace both.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.fentalor.stock.R;

public class KInfoView extends RelativeLayout {

    private TextView mKeyTv, mValueTv;
    private String mTitle, mValue;

    public KInfoView(Context context) {
        this(context, null);
    }

    public KInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because initView looks up children that only exist once the
        // layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_info_k_cryptos, this, true);
        initView();
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Views built in code pass null attrs here and keep the layout's own text.
        if (attrs == null) {
            return;
        }
        // Reads the PankouInfoView styleable, so the same XML attributes work for this view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PankouInfoView);
        mTitle = typedArray.getString(R.styleable.PankouInfoView_pankou_title);
        mValue = typedArray.getString(R.styleable.PankouInfoView_pankou_value);
        if (TextUtils.isEmpty(mValue)) {
            mValue = getResources().getString(R.string.stock_value_default);
        }
        typedArray.recycle();
        mKeyTv.setText(mTitle);
        mValueTv.setText(mValue);
    }

    private void initView() {
        mKeyTv = (TextView) findViewById(R.id.tv_key);
        mValueTv = (TextView) findViewById(R.id.tv_value);
    }


    public void setColor(@ColorInt int color) {
        mValueTv.setTextColor(color);
    }

    public void setTitle(String title) {
        mKeyTv.setText(title);
        this.mTitle = title;
    }

    public void setValue(String value) {
        mValueTv.setText(value);
        this.mValue = value;
    }
}
