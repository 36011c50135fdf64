package com.fentalor.stock.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.brirotix.support.skin.widget.SkinCompatEditText;

/**
 * Edit text whose font size depends on content: the smaller hint size while empty, the larger size
 * once text is entered.
 */
public class TradeEditText extends SkinCompatEditText {
    /**
     * Sizes are in sp, because setTextSize(float) uses scaled pixels.
     */
    public static final int TEXT_SIZE = 22;
    public static final int HINT_TEXT_SIZE = 14;

    public TradeEditText(Context context) {
        super(context);
    }

    /**
     * Only the XML constructor installs the watcher; the other two constructors keep a fixed text
     * size.
     */
    public TradeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so clearing the field returns it to hint size.
                if (TextUtils.isEmpty(editable)) {
                    setTextSize(HINT_TEXT_SIZE);
                } else {
                    setTextSize(TEXT_SIZE);
                }
            }
        });
        // Starts at hint size because the field is assumed empty when created.
        setTextSize(HINT_TEXT_SIZE);
    }

    public TradeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
