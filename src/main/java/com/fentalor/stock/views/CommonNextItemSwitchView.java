/*
 * A settings row with an optional icon, a title, a switch and a divider. It inflates a layout and
 * then applies XML attributes to the inflated views. The switch's state and listener are exposed
 * directly, and the divider's visibility goes through this class's own 0/1 values.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.brirotix.support.app.widget.SupportTextView;

public class CommonNextItemSwitchView extends LinearLayout {

    /**
     * Inside this class these shadow View.VISIBLE and View.GONE. They match the attribute values 0
     * and 1, not View's constants.
     */
    public static final int VISIBLE = 0;
    public static final int GONE = 1;

    private ImageView mIconIv;
    private SupportTextView mTitleTv;
    private SwitchCompat mSwitchCompat;
    private View mDividerView;

    private int mDividerVisibility = VISIBLE;

    public CommonNextItemSwitchView(Context context) {
        this(context, null);
    }

    public CommonNextItemSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNextItemSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be inflated first because initAttrs writes straight into them.
        initViews(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonNextItemSwitchView);

        mDividerVisibility = array.getInt(R.styleable.CommonNextItemSwitchView_switch_item_divider_visibility, VISIBLE);
        Drawable icon = array.getDrawable(R.styleable.CommonNextItemSwitchView_switch_item_icon);
        // Read as a plain color int; the default is resolved from the dividerColor resource.
        int dividerColor = array.getInt(R.styleable.CommonNextItemSwitchView_switch_item_divider_color, ResourceUtils.getColorInt(context, R.color.dividerColor));

        // Without an icon attribute, the icon keeps the visibility it has in the inflated layout.
        if (icon != null) {
            mIconIv.setVisibility(View.VISIBLE);
            mIconIv.setImageDrawable(icon);
        }
        mTitleTv.setText(array.getString(R.styleable.CommonNextItemSwitchView_switch_item_title));
        // Set before any listener can be registered, so no change callback fires during
        // construction.
        mSwitchCompat.setChecked(array.getBoolean(R.styleable.CommonNextItemSwitchView_switch_item_checked,false));
        mDividerView.setBackgroundColor(dividerColor);
        showOrHideDivider();
        array.recycle();
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.common_next_item_switch, this);

        mIconIv = findViewById(R.id.icon_iv);
        mTitleTv = findViewById(R.id.title_tv);
        mSwitchCompat = findViewById(R.id.switch_compat);
        mDividerView = findViewById(R.id.divider_view);
    }

    public ImageView getIcon() {
        return mIconIv;
    }

    public boolean isChecked() {
        return mSwitchCompat.isChecked();
    }

    public void setDividerVisibility(int visibility) {
        mDividerVisibility = visibility;
        showOrHideDivider();
    }

    public void setPaddingH(int padding) {
        // Only horizontal padding is set; the container's vertical padding becomes 0.
        findViewById(R.id.container).setPadding(padding,0,padding,0);
    }

    public void setPaddingH(int left, int right) {
        findViewById(R.id.container).setPadding(left,0,right,0);
    }

    private void showOrHideDivider() {
        // Any value other than 0, including View.GONE's 8, hides the divider.
        if (mDividerVisibility == VISIBLE) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }
    }

    public void setSwitchChecked(boolean checked) {
        // The switch notifies its registered listener when this changes its state.
        mSwitchCompat.setChecked(checked);
    }

    public void setSwitchCheckedListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mSwitchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

}
