/*
 * Builds a row with a key label, two value labels and a logo image by inflating
 * R.layout.gap_layout into this skinnable RelativeLayout. Each constructor passes its AttributeSet
 * to initView, which reads the GapLayout XML attributes (text, color resource ids, sizes,
 * visibility, margins) and applies them to the children. Color resource ids are kept in fields so
 * applySkin can resolve them again after a skin change. After construction, the setters change one
 * child at a time, and the getters hand out the children for direct changes.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;
import com.brirotix.support.skin.widget.SkinCompatRelativeLayout;

public class GapLayout extends SkinCompatRelativeLayout {
    private TextView mKeyTv, mValue1Tv, mValue2Tv;
    private ImageView mLogoIv;
    /**
     * These hold color resource ids, not resolved color ints, so they can be looked up again under
     * the current skin.
     */
    private int mKeyColor, mValue1Color, mValue2Color;

    public GapLayout(Context context) {
        super(context);
        // With no AttributeSet, initView takes its values from the defaults it passes to each
        // TypedArray read.
        initView(context, null);
    }

    public GapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public GapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children here and returns this, so
        // the lookups below search this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.gap_layout, this);
        mKeyTv = view.findViewById(R.id.gap_key);
        mValue1Tv = view.findViewById(R.id.gap_value1);
        mValue2Tv = view.findViewById(R.id.gap_value2);
        mLogoIv = view.findViewById(R.id.gap_layout_oval_logo);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GapLayout);
        String keyStr, value1Str, value2Str;
        boolean logoIvIsVisible, value1TvIsVisible, value2TvIsVisible;
        float keyTextSize, value1TextSize, value2TextSize, value1RightMargin, value2EndMargin, logoStartMargin, keyStartMargin;
        // The finally block recycles the TypedArray even if a read throws; every value is first
        // copied into a local or field.
        try {
            keyStr = a.getString(R.styleable.GapLayout_keyText);
            value1Str = a.getString(R.styleable.GapLayout_value1Text);
            value2Str = a.getString(R.styleable.GapLayout_value2Text);
            mKeyColor = a.getResourceId(R.styleable.GapLayout_keyTextColor, R.color.textColorSecondary);
            mValue1Color = a.getResourceId(R.styleable.GapLayout_value1TextColor, R.color.textColorSecondary);
            mValue2Color = a.getResourceId(R.styleable.GapLayout_value2TextColor, R.color.textColorSecondary);
            logoIvIsVisible = a.getBoolean(R.styleable.GapLayout_logoImageVisibility, false);
            value1TvIsVisible = a.getBoolean(R.styleable.GapLayout_value1TvVisibility, false);
            value2TvIsVisible = a.getBoolean(R.styleable.GapLayout_value2TvVisibility, false);
            // Each size defaults to the size its inflated TextView already has, so an unset
            // attribute leaves the size from gap_layout unchanged.
            keyTextSize = a.getDimension(R.styleable.GapLayout_keyTextSize, mKeyTv.getTextSize());
            value1TextSize = a.getDimension(R.styleable.GapLayout_value1TextSize, mValue1Tv.getTextSize());
            value2TextSize = a.getDimension(R.styleable.GapLayout_value2TextSize, mValue2Tv.getTextSize());
            value1RightMargin = a.getDimension(R.styleable.GapLayout_value1RightMargin, getResources().getDimension(R.dimen.dp_22));
            // Unlike the other margin defaults, this one is 3dp converted at runtime by UIUtil
            // rather than read from a dimension resource.
            value2EndMargin = a.getDimension(R.styleable.GapLayout_value2EndMargin, UIUtil.dip2px(3.0F));
            logoStartMargin = a.getDimension(R.styleable.GapLayout_logoStartMargin, getResources().getDimension(R.dimen.common_margin));
            keyStartMargin = a.getDimension(R.styleable.GapLayout_keyStartMargin, getResources().getDimension(R.dimen.dp_18));

        } finally {
            a.recycle();
        }

        // The sizes are raw pixel values from getDimension, and they go straight to each
        // TextView's Paint.
        mKeyTv.getPaint().setTextSize(keyTextSize);
        mValue1Tv.getPaint().setTextSize(value1TextSize);
        mValue2Tv.getPaint().setTextSize(value2TextSize);

        mKeyTv.setTextColor(ResourceUtils.getColor(mKeyColor));
        mValue1Tv.setTextColor(ResourceUtils.getColor(mValue1Color));
        mValue2Tv.setTextColor(ResourceUtils.getColor(mValue2Color));
        // An empty or missing text attribute keeps whatever text the layout XML gave the view.
        if (!TextUtils.isEmpty(keyStr)) mKeyTv.setText(keyStr);
        if (!TextUtils.isEmpty(value1Str)) mValue1Tv.setText(value1Str);
        if (!TextUtils.isEmpty(value2Str)) mValue2Tv.setText(value2Str);
        // A hidden logo is INVISIBLE, so it still takes its space; hidden value labels below are
        // GONE and free theirs.
        if (logoIvIsVisible) {
            mLogoIv.setVisibility(View.VISIBLE);
        } else {
            mLogoIv.setVisibility(View.INVISIBLE);
        }
        if (value1TvIsVisible) {
            mValue1Tv.setVisibility(View.VISIBLE);
        } else {
            mValue1Tv.setVisibility(View.GONE);
        }
        if (value2TvIsVisible) {
            mValue2Tv.setVisibility(View.VISIBLE);
        } else {
            mValue2Tv.setVisibility(View.GONE);
        }

        // The cast needs each child's parent to be a RelativeLayout. The float margins are
        // truncated, so for example 22.7px becomes 22.
        RelativeLayout.LayoutParams value1Params = (LayoutParams) mValue1Tv.getLayoutParams();
        // value1RightMargin is applied as an end margin, which is the right side only in
        // left-to-right layouts.
        value1Params.setMarginEnd((int) value1RightMargin);
        mValue1Tv.setLayoutParams(value1Params);

        RelativeLayout.LayoutParams value2Params = (LayoutParams) mValue2Tv.getLayoutParams();
        value2Params.setMarginEnd((int) value2EndMargin);
        mValue2Tv.setLayoutParams(value2Params);

        RelativeLayout.LayoutParams logoParams = (LayoutParams) mLogoIv.getLayoutParams();
        logoParams.setMarginStart((int) logoStartMargin);
        mLogoIv.setLayoutParams(logoParams);

        RelativeLayout.LayoutParams keyParams = (LayoutParams) mKeyTv.getLayoutParams();
        keyParams.setMarginStart((int) keyStartMargin);
        mKeyTv.setLayoutParams(keyParams);
    }

    /**
     * Re-resolves the stored color ids after the base class applies a skin; text colors set later
     * through the setters are stored too and resolved again here.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        mKeyTv.setTextColor(ResourceUtils.getColor(mKeyColor));
        mValue1Tv.setTextColor(ResourceUtils.getColor(mValue1Color));
        mValue2Tv.setTextColor(ResourceUtils.getColor(mValue2Color));
    }

    /**
     * Returns the child itself, so callers can change it directly, around the stored color ids.
     */
    public TextView getmKeyTv() {
        return mKeyTv;
    }

    public ImageView getmLogoIv() {
        return mLogoIv;
    }

    public TextView getmValue1Tv() {
        return mValue1Tv;
    }

    public TextView getmValue2Tv() {
        return mValue2Tv;
    }

    public void setKey(String str) {
        mKeyTv.setText(str);
    }

    /**
     * Takes a color resource id, not a packed color int.
     */
    public void setKeyTextColor(int resId) {
        mKeyColor = resId;
        mKeyTv.setTextColor(ResourceUtils.getColor(resId));
    }

    /**
     * Takes a dimension resource id; its pixel value goes straight to the Paint, like the sizes in
     * initView.
     */
    public void setKeyTextSize(int resId) {
        mKeyTv.getPaint().setTextSize(getResources().getDimension(resId));
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setLogoIvVisibility(int visibility) {
        mLogoIv.setVisibility(visibility);
    }

    public void setValue1(String str) {
        mValue1Tv.setText(str);
    }

    public void setValue1TvTextColor(int resId) {
        mValue1Color = resId;
        mValue1Tv.setTextColor(ResourceUtils.getColor(resId));
    }

    public void setValue1TvTextSize(int resId) {
        mValue1Tv.getPaint().setTextSize(getResources().getDimension(resId));
    }

    public void setValue2(String str) {
        mValue2Tv.setText(str);
    }

    public void setValue2TvTextColor(int resId) {
        mValue2Color = resId;
        mValue2Tv.setTextColor(getResources().getColor(resId));
    }

    public void setValue2TvTextSize(int resId) {
        mValue2Tv.getPaint().setTextSize(getResources().getDimension(resId));
    }

    public void setValue2TvVisibility(int visibility) {
        mValue2Tv.setVisibility(visibility);
    }

    /**
     * Acts on mValue1Tv, the first value label.
     */
    public void setValuelTvVisibility(int visibility) {
        mValue1Tv.setVisibility(visibility);
    }
}
