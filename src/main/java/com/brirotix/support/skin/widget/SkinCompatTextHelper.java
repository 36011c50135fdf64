package com.brirotix.support.skin.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;

import skinhelper.SkinResourceHelper;
import theme.ThemeManager;

/**
 * Keeps the resource ids of a text view's text and hint colours and of its compound drawables so
 * they can be read again from the current skin.
 */
class SkinCompatTextHelper {
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textAppearance,
            android.R.attr.drawableStart, android.R.attr.drawableTop, android.R.attr.drawableEnd, android.R.attr.drawableBottom};

    private final TextView view;
    private int textColorResId;
    private int textColorHintResId;
    private int textAppearanceResId;
    private ColorStateList themeTextColors;
    private final int[] drawableResIds = new int[4];
    private Drawable[] skinDrawables;

    SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        int drawableIds = 0;
        try {
            textColorResId = SkinResourceHelper.resolveResourceId(a.getResourceId(0, 0));
            textColorHintResId = SkinResourceHelper.resolveResourceId(a.getResourceId(1, 0));
            textAppearanceResId = a.hasValue(0) ? 0 : a.getResourceId(2, 0);
            for (int i = 0; i < drawableResIds.length; i++) {
                drawableResIds[i] = SkinResourceHelper.resolveResourceId(a.getResourceId(3 + i, 0));
                drawableIds |= drawableResIds[i];
            }
        } finally {
            a.recycle();
        }
        themeTextColors = view.getTextColors();
        // Null where the layout gives no drawable: those set in code are left as they are.
        skinDrawables = drawableIds != 0 ? view.getCompoundDrawablesRelative() : null;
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
        if (skinDrawables != null && Arrays.equals(view.getCompoundDrawablesRelative(), skinDrawables)) {
            // The layout's start, top, end and bottom drawables, no code having set others: read again.
            Drawable[] drawables = skinDrawables.clone();
            for (int i = 0; i < drawables.length; i++) {
                if (drawableResIds[i] != 0) {
                    drawables[i] = ThemeManager.getDrawable(view.getContext(), drawableResIds[i]);
                }
            }
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            skinDrawables = view.getCompoundDrawablesRelative();
        }
    }
}
