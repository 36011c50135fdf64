package com.brirotix.support.skin.widget;

import android.content.res.ColorStateList;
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
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textAppearance};

    private final TextView view;
    private int textColorResId;
    private int textColorHintResId;
    private int textAppearanceResId;
    private ColorStateList themeTextColors;

    SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            textColorResId = SkinResourceHelper.resolveResourceId(a.getResourceId(0, 0));
            textColorHintResId = SkinResourceHelper.resolveResourceId(a.getResourceId(1, 0));
            textAppearanceResId = a.hasValue(0) ? 0 : a.getResourceId(2, 0);
        } finally {
            a.recycle();
        }
        themeTextColors = view.getTextColors();
        if (!ThemeManager.getInstance().isNormalMode()) {
            applySkin();
        }
    }

    void applySkin() {
        if (textColorResId != 0) {
            view.setTextColor(ThemeManager.getColorStateList(view.getContext(), textColorResId));
        } else if (textAppearanceResId != 0 && view.getTextColors() == themeTextColors) {
            // The theme's text colour, no code having set another: read again in the theme's mode.
            TypedArray a = view.getContext().obtainStyledAttributes(textAppearanceResId, new int[]{android.R.attr.textColor});
            ColorStateList colors = a.getColorStateList(0);
            a.recycle();
            if (colors != null) {
                view.setTextColor(colors);
                themeTextColors = colors;
            }
        }
        if (textColorHintResId != 0) {
            view.setHintTextColor(ThemeManager.getColorStateList(view.getContext(), textColorHintResId));
        }
    }
}
