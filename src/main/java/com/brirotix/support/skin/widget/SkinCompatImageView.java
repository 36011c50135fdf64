/*
 * Keeps the resource id of its image, taken from android:src or setImageResource, and applySkin
 * reloads that id through ThemeManager along with the background from BackgroundTintHelper.
 * Setting a drawable or URI clears the id, so applySkin leaves such images alone.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import skinhelper.SkinResourceHelper;
import skin.Skinnable;
import theme.ThemeManager;
import tint.BackgroundTintHelper;

/**
 * AppCompatImageView whose background and image follow the current skin.
 */
public class SkinCompatImageView extends AppCompatImageView implements Skinnable {
    private BackgroundTintHelper mBackgroundTintHelper;
    private int mSrcResId;

    public SkinCompatImageView(Context context) {
        this(context, null);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new BackgroundTintHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        // Read after the superclass constructor, whose own loading of src may go through
        // setImageDrawable and reset the field to 0; no src gives 0.
        mSrcResId = SkinResourceHelper.resolveResourceId(a.getResourceId(0, 0));
        a.recycle();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Null while the superclass constructor runs.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setBackgroundResId(resId);
        }
    }

    /**
     * An image set in code (a bitmap, a loaded picture) is kept on a skin change.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mSrcResId = 0;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mSrcResId = 0;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Assigned after the super call, which may route through setImageDrawable and clear the
        // field.
        mSrcResId = SkinResourceHelper.resolveResourceId(resId);
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        // Copied first because setImageDrawable below clears mSrcResId; restoring it afterwards
        // lets the next skin change reload the same id.
        int srcResId = mSrcResId;
        if (srcResId != 0) {
            setImageDrawable(ThemeManager.getDrawable(getContext(), srcResId));
            mSrcResId = srcResId;
        }
    }
}
