/*
 * Flips a text field between masked and visible password input and swaps the eye icon to match,
 * keeping the caret where it was.
 */
package com.fentalor.stock.utils;

import android.graphics.Typeface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentalor.stock.R;

/**
 * 密码显示切换工具类
 * 用于处理密码框的明文/密文切换
 */
public abstract class PasswordToggleUtils {
    
    public static void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // Read before setInputType, which can move the cursor, so it can be put back at the end.
        int selection = editText.getSelectionStart();
        int inputType = editText.getInputType();

        // Only these two exact text-password values toggle; any other input type, such as one with
        // extra flags, leaves the field and icon as they are, though the typeface and selection
        // are still reapplied.
        if (inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            imageView.setImageResource(R.drawable.pwd_see);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else if (inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            imageView.setImageResource(R.drawable.pwd_hide);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }

        // Each password type sets the field monospace again; it keeps the default face.
        editText.setTypeface(Typeface.DEFAULT);
        editText.setSelection(selection);
    }
}
