/*
 * Shows a title/value pair inflated from view_info_k and filled from the PankouInfoView attribute
 * set. initView must run before initAttrs, because initAttrs writes into the text views it finds.
 * The setters write both the text view and the cached string.
 */
package com.fentalor.stock.module.quote.stockquote.views;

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
    private TextView mKeyTv;
    private TextView mValueTv;

    private String mTitle;
    private String mValue;

    public KInfoView(Context context) {
        this(context, null);
    }

    public KInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_info_k, this, true);
        initView();
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes, the text views keep whatever the inflated layout sets.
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

    public void setColor(@ColorInt int color) {
        // Only the value text is recolored; the title keeps its layout color.
        mValueTv.setTextColor(color);
    }

    public void setTitle(String title) {
        mKeyTv.setText(title);
        mTitle = title;
    }

    public void setValue(String title) {
        mValueTv.setText(title);
        mValue = title;
    }
}
