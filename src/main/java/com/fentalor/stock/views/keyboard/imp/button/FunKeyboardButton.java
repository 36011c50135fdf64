/*
 * Provides the base for function keys: a FrameLayout holding an integer key code and at most one
 * centered child, either an icon or a text label. Every setter returns the button so calls can be
 * chained. Subclasses override the setters to return their own type.
 */
package com.fentalor.stock.views.keyboard.imp.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

public class FunKeyboardButton extends FrameLayout {
    private int mCode;
    /**
     * One set of WRAP_CONTENT, centered params is reused for every child added by setIcon or
     * setLabel.
     */
    protected FrameLayout.LayoutParams mLayoutParams;

    public FunKeyboardButton(Context context, int code, View.OnClickListener onClickListener) {
        super(context);
        mCode = code;
        mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.CENTER;
        setBackgroundResource(R.drawable.selector_keyboard_num_fun_btn_bg);
        // The tag holds the button itself, so any code with the view can reach it and its code.
        setTag(this);
        // With a null listener, no click listener is attached, and touch handling is left to the
        // subclass.
        if (onClickListener != null) {
            setOnClickListener(onClickListener);
        }
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Takes a resource id, unlike the Drawable-based setBackgroundRes below.
     */
    public FunKeyboardButton setBackground(int resid) {
        setBackgroundResource(resid);
        return this;
    }

    public FunKeyboardButton setBackgroundRes(Drawable bg) {
        setBackground(bg);
        return this;
    }

    /**
     * Changes only what getCode reports; the shown label is not updated.
     */
    public void setCode(int code) {
        mCode = code;
    }

    public FunKeyboardButton setIcon(Drawable drawable) {
        // Removing the old child first makes an icon and a label replace each other rather than
        // stack.
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        addView(imageView, mLayoutParams);
        return this;
    }

    public FunKeyboardButton setLabel(CharSequence text, int size, @ColorInt int color, ColorStateList colors) {
        removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // A non-null ColorStateList wins, and the plain color is used only when it is null.
        if (colors != null) {
            textView.setTextColor(colors);
        } else {
            textView.setTextColor(color);
        }
        // The size is in sp, so it scales with the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        addView(textView, mLayoutParams);
        return this;
    }

    public FunKeyboardButton setLabel(CharSequence text, ColorStateList colors)
    {
        // Defaults to 19 sp and the dialog text color, and colors, if given, still overrides that
        // color.
        return setLabel(text, 19, ResourceUtils.getColor(R.color.dialogTextColor), colors);
    }

    public FunKeyboardButton setLabel(CharSequence text) {
        return setLabel(text, 19, ResourceUtils.getColor(R.color.dialogTextColor), null);
    }
}
