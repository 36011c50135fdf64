/*
 * A list row that inflates a title and a check image into itself, takes its title from an XML
 * attribute and shows the image only while checked.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;

/**
 * 通用的 选择列表
 */
public class CommonCheckboxItem extends LinearLayout {

    private TextView mTitleTv;
    private ImageView mCheckboxIv;
    private String mTitle;
    private boolean mIsChecked;

    public CommonCheckboxItem(Context context) {
        this(context, null);
    }

    public CommonCheckboxItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCheckboxItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title is read before inflating because initViews applies it to the text view right
        // away.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonCheckboxItem);
        mTitle = array.getString(R.styleable.CommonCheckboxItem_checkbox_item_title);
        array.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.checkbox_item, this);

        mTitleTv = findViewById(R.id.title_tv);
        mCheckboxIv = findViewById(R.id.checkbox_iv);

        mTitleTv.setText(mTitle);
    }

    public TextView getTitleTv() {
        return mTitleTv;
    }

    @Override
    public void setBackgroundColor(int color) {
       // Colors the inflated inner layout rather than this view, so the row's own background is
       // not changed.
       findViewById(R.id.checkbox_layout).setBackgroundColor(color);
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
        if (checked) {
            mCheckboxIv.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the title does not shift when
            // the row is toggled.
            mCheckboxIv.setVisibility(INVISIBLE);
        }
    }
}
