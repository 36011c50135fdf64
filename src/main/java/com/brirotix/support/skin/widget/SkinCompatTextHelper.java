package com.brirotix.support.skin.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skinhelper.SkinResourceHelper;
import theme.ThemeManager;

/**
 * Keeps the resource ids of a text view's text and hint colours so they can be read again from the
 * current skin.
 */
class SkinCompatTextHelper {
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint};

    private final TextView view;
    private int textColorResId;
    private int textColorHintResId;

    SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            textColorResId = SkinResourceHelper.resolveResourceId(a.getResourceId(0, 0));
            textColorHintResId = SkinResourceHelper.resolveResourceId(a.getResourceId(1, 0));
        } finally {
            a.recycle();
        }
        if (!ThemeManager.getInstance().isNormalMode()) {
            applySkin();
        }
    }

    void applySkin() {
        if (textColorResId != 0) {
            view.setTextColor(ThemeManager.getColorStateList(view.getContext(), textColorResId));
        }
        if (textColorHintResId != 0) {
            view.setHintTextColor(ThemeManager.getColorStateList(view.getContext(), textColorHintResId));
        }
    }
}
