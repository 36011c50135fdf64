/*
 * Makes a RecyclerView's background follow the skin through a BackgroundTintHelper that reads the
 * XML attributes and is reapplied on each applySkin.
 */
package com.fentalor.stock.views.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import tint.BackgroundTintHelper;

import skin.Skinnable;

public class SkinRecyclerView extends RecyclerView implements Skinnable {

    private BackgroundTintHelper mBackgroundTintHelper;

    public SkinRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SkinRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview no helper is created, which leaves the field null, so
        // applySkin does nothing there.
        if (!isInEditMode()) {
            mBackgroundTintHelper = new BackgroundTintHelper(this);
            mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        }
    }

    @Override
    public void applySkin() {
        if(mBackgroundTintHelper!=null){
            mBackgroundTintHelper.applySkin();
        }
    }
}
