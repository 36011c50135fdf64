/*
 * Builds one settings row from an inflated layout: an optional icon, a title, a message, an arrow,
 * a copy button and a remark. The constructor inflates the children first, then applies the XML
 * attributes to them. Getters and setters give callers access to these child views.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public class ProfileEditView extends LinearLayout{

    private SupportTextView mTitleTv;
    private SupportTextView mMessageTV;
    private ImageView mIconIv;
    private ImageView mArrowIv;
    private TextView remarkTv;

    public ProfileEditView(Context context) {
        this(context,null);
    }

    public ProfileEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initViews must run before initAttrs, because initAttrs writes into the child views that
        // inflation creates.
        initViews(context);

        initAttrs(context,attrs);

    }

    /**
     * Set in initViews; showCopyView toggles it and getCopyView exposes it.
     */
    private View copyIv;

    private void initViews(Context context) {
        inflate(context, R.layout.profile_edit_view, this);
        mIconIv = findViewById(R.id.icon_iv);
        mTitleTv = findViewById(R.id.title_tv);
        mMessageTV = findViewById(R.id.message_tv);
        mArrowIv = findViewById(R.id.arrow_iv);
        copyIv = findViewById(R.id.copy_iv);
        remarkTv = findViewById(R.id.remark_tv);
    }

    private void initAttrs(Context context,AttributeSet attrs) {
        TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.ProfileEditView);

        int profileIcon = ty.getResourceId(R.styleable.ProfileEditView_profile_icon, 0);

        boolean showCopy = ty.getBoolean(R.styleable.ProfileEditView_profile_showCopy, false);

        // The icon is made visible only when an icon resource is given; with 0 it keeps the
        // visibility set in the layout.
        if (profileIcon != 0) {
            mIconIv.setVisibility(VISIBLE);
            mIconIv.setImageResource(profileIcon);
        }

        // A missing title or message attribute gives null, which leaves the text view empty.
        mTitleTv.setText(ty.getString(R.styleable.ProfileEditView_profile_title));

        mMessageTV.setText(ty.getString(R.styleable.ProfileEditView_profile_message));

        // The copy button is hidden unless profile_showCopy is true.
        showCopyView(showCopy);

        ty.recycle();
    }

    public View getCopyView(){
        return copyIv;
    }

    public ImageView getIcon() {
        return mIconIv;
    }

    public TextView getMessageTV() {
        return mMessageTV;
    }

    public TextView getRemarkView(){
        return remarkTv;
    }

    public View getRightIcon() {
        return mArrowIv;
    }

    public void setMessage(String msg) {
        mMessageTV.setText(msg);
    }

    public void setMessageTextColor(int color) {
        mMessageTV.setTextColor(color);
    }

    public void setRemark(String remark){
        remarkTv.setText(remark);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden copy button takes no space in the row.
     */
    public void showCopyView(boolean show){
        copyIv.setVisibility(show?VISIBLE:GONE);
    }
}
