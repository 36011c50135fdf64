/*
 * A settings row with an optional icon, a title, a message, an arrow and a divider, inflated into
 * itself and configured from XML attributes. It keeps the message color's resource id and the
 * color list it set from that id. applySkin uses them to re-read the resource on a skin change,
 * but leaves alone a color set since through setMessageTextColor or getMessageTv.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.brirotix.support.app.widget.SupportTextView;

import skin.Skinnable;

/**
 * 通用的 选择列表
 */
public class CommonNextItemView extends LinearLayout implements Skinnable {

    /**
     * Attribute values for divider and arrow visibility, 0 to show and 1 to hide; in this class
     * they shadow View.VISIBLE and View.GONE.
     */
    public static final int VISIBLE = 0;
    public static final int GONE = 1;

    private ImageView mIconIv;
    private SupportTextView mTitleTv;
    private SupportTextView mMessageTv;
    private ImageView mArrowIv;
    private View mDividerView;
    private int mDividerVisibility = VISIBLE;
    private int mArrowVisibility = VISIBLE;
    private int mMessageTextColorResId;
    private ColorStateList mMessageTextColors;

    public CommonNextItemView(Context context) {
        this(context, null);
    }

    public CommonNextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation comes first because initAttrs writes into the inflated views.
        initViews(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonNextItemView);

        // The current fields serve as defaults, so the divider and the arrow show unless the
        // attribute says otherwise.
        mDividerVisibility = array.getInt(R.styleable.CommonNextItemView_divider_visibility, mDividerVisibility);
        mArrowVisibility = array.getInt(R.styleable.CommonNextItemView_arrow_visibility, mArrowVisibility);
        Drawable icon = array.getDrawable(R.styleable.CommonNextItemView_item_icon);
        if (icon != null) {
            mIconIv.setVisibility(View.VISIBLE);
            mIconIv.setImageDrawable(icon);
        }
        mTitleTv.setText(array.getString(R.styleable.CommonNextItemView_item_title));
        mMessageTv.setText(array.getString(R.styleable.CommonNextItemView_item_message));

        if (mDividerVisibility == VISIBLE) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }

        if (mArrowVisibility == VISIBLE) {
            mArrowIv.setVisibility(View.VISIBLE);
        } else {
            mArrowIv.setVisibility(View.GONE);
        }

        // Kept as a resource id, not a color, so applySkin can resolve it again later.
        int messageTextColor = array.getResourceId(R.styleable.CommonNextItemView_item_message_text_color, R.color.textColorDefault);
        // The default is 16dp converted to pixels. The size is then applied in pixels, so it is
        // not scaled a second time.
        int messageTextSize = array.getDimensionPixelSize(R.styleable.CommonNextItemView_item_message_text_size, DensityUtils.dp2px(getContext(), 16));

        // In the layout editor the color comes from the plain resources instead of ResourceUtils.
        mMessageTv.setTextColor(isInEditMode()
                ? getResources().getColor(messageTextColor)
                : ResourceUtils.getColor(messageTextColor));
        mMessageTextColorResId = messageTextColor;
        // A snapshot of the color list just set; applySkin compares against this exact object.
        mMessageTextColors = mMessageTv.getTextColors();
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);

        array.recycle();
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.common_next_item, this);

        mIconIv = findViewById(R.id.icon_iv);
        mTitleTv = findViewById(R.id.title_tv);
        mMessageTv = findViewById(R.id.message_tv);
        mArrowIv = findViewById(R.id.arrow_iv);
        mDividerView = findViewById(R.id.divider_view);
    }

    /**
     * The message colour of the attributes, unless code has set another, read again from the skin.
     */
    @Override
    public void applySkin() {
        // A reference comparison. After the color is resolved again the snapshot is refreshed, so
        // the next skin change still matches.
        if (mMessageTv.getTextColors() == mMessageTextColors) {
            mMessageTv.setTextColor(ResourceUtils.getColor(mMessageTextColorResId));
            mMessageTextColors = mMessageTv.getTextColors();
        }
    }

    public ImageView getIcon() {
        return mIconIv;
    }

    public TextView getMessageTv() {
        return mMessageTv;
    }

    public View getRightIcon() {
        return mArrowIv;
    }

    /**
     * Unlike the attribute, this passes the value straight to View.setVisibility. It therefore
     * takes View's constants, not this class's 0 and 1, and it does not update mDividerVisibility.
     */
    public void setDividerVisibility(int visibility) {
        mDividerView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setMessage(String message) {
        mMessageTv.setText(message);
    }

    public void setMessageTextColor(int color) {
        // A color set here replaces the list that applySkin checks against its snapshot.
        mMessageTv.setTextColor(color);
    }
}
