/*
 * A compound view that inflates a title, two value texts and an "about" icon into itself. Every
 * constructor chains to the three-argument one, which calls initView, so the child references
 * exist before any setter runs. The setters return this so calls can be chained.
 */
package com.fentalor.stock.module.trade.hold.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.yx.basic.utils.UIUtil;

public class GridItem extends ConstraintLayout {
    private ImageView mAbout;
    private TextView mTitle;
    private AutoSizeAppCompatTextView mValue1;
    private TextView mValue2;

    /**
     * The layout is inflated with this view as its root, so its children are attached directly,
     * and the casts here rely on the types declared for those ids in the layout.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.layout_hold_grid_item, this);
        this.mTitle = (TextView) findViewById(R.id.tv_title);
        AutoSizeAppCompatTextView autoSizeAppCompatTextView = (AutoSizeAppCompatTextView) findViewById(R.id.tv_value_one);
        this.mValue1 = autoSizeAppCompatTextView;
        // The auto-size text is capped at 16sp, converted to pixels, and shows "--" until
        // setValue1 is called.
        autoSizeAppCompatTextView.setMMaxSize(UIUtil.sp2px(16.0f));
        this.mValue1.setText("--");
        this.mValue2 = (TextView) findViewById(R.id.tv_value_two);
        this.mAbout = (ImageView) findViewById(R.id.iv_about);
    }

    public GridItem(Context context) {
        this(context, null);
    }

    /**
     * Returns the auto-size view itself, so callers can change properties that no setter here
     * covers.
     */
    public AutoSizeAppCompatTextView getValue1() {
        return this.mValue1;
    }

    public GridItem setAboutClick(View.OnClickListener onClickListener) {
        this.mAbout.setOnClickListener(onClickListener);
        return this;
    }

    public GridItem setAboutVisibility(int i) {
        this.mAbout.setVisibility(i);
        return this;
    }

    /**
     * Only the about icon and the second value follow the enabled state; the title and the first
     * value keep their own state.
     */
    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        this.mAbout.setEnabled(z);
        this.mValue2.setEnabled(z);
    }

    public GridItem setTitle(String str) {
        this.mTitle.setText(str);
        return this;
    }

    public GridItem setValue1(String str) {
        this.mValue1.setText(str);
        return this;
    }

    public GridItem setValue1Color(int i) {
        this.mValue1.setTextColor(i);
        return this;
    }

    public GridItem setValue2(String str) {
        this.mValue2.setText(str);
        return this;
    }

    public GridItem setValue2Click(View.OnClickListener onClickListener) {
        this.mValue2.setOnClickListener(onClickListener);
        return this;
    }

    public GridItem setValue2Color(int i) {
        this.mValue2.setTextColor(i);
        return this;
    }

    public GridItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * This overload takes a string resource id, which TextView resolves, unlike the String
     * overload.
     */
    public GridItem setTitle(int i) {
        this.mTitle.setText(i);
        return this;
    }

    /**
     * The style attribute goes to ConstraintLayout before initView runs; the shorter constructors
     * pass 0 and a null attribute set.
     */
    public GridItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }
}
