/*
 * Builds a letter key as a centered 22 sp TextView that remembers the letter it was created with.
 * upperCase and lowerCase redraw the text from that stored letter, and getWord reads back whatever
 * is shown, so it follows the current case.
 */
package com.fentalor.stock.views.keyboard.imp.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.fentalor.stock.R;

public class TextKeyboardButton extends AppCompatTextView {
    /**
     * Set only in the constructor, so repeated case changes never lose the letter: "a" becomes
     * "A", then "a" again.
     */
    private String mWord;

    public TextKeyboardButton(Context context, String oriLetter, View.OnClickListener onClickListener) {
        super(context);
        setText(oriLetter);
        mWord = oriLetter;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        setTextColor(context.getResources().getColor(R.color.dialogTextColor));
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.selector_keyboard_num_btn__bg);
        // The listener is attached even when null, unlike in FunKeyboardButton.
        setOnClickListener(onClickListener);
        setTag(this);
    }

    /**
     * Returns the displayed text, not mWord; after upperCase on "q" it gives "Q".
     */
    public String getWord() {
        return getText().toString();
    }

    public void lowerCase() {
        setText(mWord.toLowerCase());
    }

    public TextKeyboardButton setBackgroundRes(Drawable drawable) {
        setBackground(drawable);
        return this;
    }

    public TextKeyboardButton setLabelColor(@ColorInt int color) {
        super.setTextColor(color);
        return this;
    }

    public TextKeyboardButton setLabelSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public void upperCase() {
        setText(mWord.toUpperCase());
    }
}
