/*
 * A titled group of four selectable text items whose background drawable and title can come from
 * XML attributes or from setters. The one- and two-argument constructors chain into the
 * three-argument one. That constructor reads the styled attributes before calling initView,
 * because initView applies mItemBackGroundResId and mTitle. setSelectPosition highlights one item
 * by index and resets the rest.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

public class HoldSelectView extends LinearLayout implements View.OnClickListener {

    /**
     * Fixed at four slots, filled in initView in the order all_tv, hold_21_tv, hold_31_tv,
     * hold_41_tv; selection indexes follow this order.
     */
    private TextView[] mTextViews = new TextView[4];

    private ItemClickListener onItemClickListener;

    private TextView mTitleTv;

    private String mTitle;

    /**
     * -1 means no custom background was given, so the layout's own backgrounds stay.
     */
    private int mItemBackGroundResId;

    public HoldSelectView(Context context) {
        this(context, null);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hold_select_view, this, true);


        mTextViews[0] = findViewById(R.id.all_tv);
        mTextViews[1] = findViewById(R.id.hold_21_tv);
        mTextViews[2] = findViewById(R.id.hold_31_tv);
        mTextViews[3] = findViewById(R.id.hold_41_tv);


        // Skipped when the attribute is absent, leaving each item's layout background as is.
        if (mItemBackGroundResId != -1) {
            mTextViews[0].setBackgroundResource(mItemBackGroundResId);
            mTextViews[1].setBackgroundResource(mItemBackGroundResId);
            mTextViews[2].setBackgroundResource(mItemBackGroundResId);
            mTextViews[3].setBackgroundResource(mItemBackGroundResId);
        }


        mTextViews[0].setOnClickListener(this);
        mTextViews[1].setOnClickListener(this);
        mTextViews[2].setOnClickListener(this);
        mTextViews[3].setOnClickListener(this);

        mTitleTv = findViewById(R.id.title_tv);
        // A missing or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
    }

    public HoldSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoldSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HoldSelectView);
        mTitle = ta.getString(R.styleable.HoldSelectView_hold_select_title);
        // -1 is the default so initView can tell that the attribute was not set.
        mItemBackGroundResId = ta.getResourceId(R.styleable.HoldSelectView_item_bg_drawable, -1);
        // The TypedArray is recycled once both values are copied into fields.
        ta.recycle();

        initView(context);
    }

    public void setOnItemClickListener(ItemClickListener l) {
    }


    /**
     * Applies the drawable to all four items at once. This relies on initView having filled the
     * array, which every constructor does.
     */
    public void setItemBackGroundResId(@DrawableRes int resId) {
        this.mItemBackGroundResId = resId;
        mTextViews[0].setBackgroundResource(mItemBackGroundResId);
        mTextViews[1].setBackgroundResource(mItemBackGroundResId);
        mTextViews[2].setBackgroundResource(mItemBackGroundResId);
        mTextViews[3].setBackgroundResource(mItemBackGroundResId);
    }

    /**
     * The matching index gets selected state and white text; every other item gets dark default
     * text. A position outside 0..3, such as -1, leaves all four unselected.
     */
    public void setSelectPosition(int position){
        for (int i = 0; i < mTextViews.length;i++){
            if (i == position) {
                mTextViews[i].setSelected(true);
                mTextViews[i].setTextColor(ResourceUtils.getColor(R.color.white));
            }else {
                mTextViews[i].setSelected(false);
                mTextViews[i].setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Unlike the XML title, this sets the text even when the title is empty or null.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        mTitleTv.setText(title);
    }

    public interface ItemClickListener {

    }

}
