/*
 * Numeric text field that accepts only a non-negative decimal of up to five integer digits and
 * three decimals, by checking each edit against a pattern with an input filter. Text set through
 * the language-aware setters is delegated to LanguageUtil.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.brirotix.support.app.widget.SupportEditText;

import language.LanguageUtil;

import java.util.Locale;

public class NumberInputView extends SupportEditText {
    public NumberInputView(Context context) {
        super(context);
        init();
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public String mRegex;

    private void init() {
        int maxDigitCount = 3;
        // The integer part is 0 or 1 to 5 digits not starting with 0, optionally followed by a
        // point and up to maxDigitCount decimals: "12345.678" and "3." match, "012" and "1.2345"
        // do not.
        mRegex = String.format(Locale.CHINA, "^(([1-9]\\d{0,4})|0)(\\.\\d{0,%d})?$",
                maxDigitCount);

        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // The filter sees a proposed replacement of dest[dstart, dend) with source, so it
            // builds the full resulting text to test.
            String newText = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
            boolean valid = TextUtils.isEmpty(newText) || newText.matches(mRegex);
            if (!valid) {
                // A rejected insertion is dropped by returning an empty replacement. For a
                // rejected deletion from longer text, e.g. removing "1" from "1000", which would
                // leave "000", the first removed character is put back.
                if (!TextUtils.isEmpty(source) || dest.length() <= 1) {
                    return "";
                }
                // 删除后不合法时，恢复被删除的第一个字符
                return dest.subSequence(dstart, dstart + 1);
            }
            // Null accepts the edit unchanged.
            return null;
        };
        setFilters(new InputFilter[]{
                filter
        });
    }

    /**
     * These four overrides pass the text or resource id with its format arguments to LanguageUtil
     * on this view.
     */
    @Override
    public void setTextWithLanguageId(@StringRes int resid, String... data) {
        LanguageUtil.setTextWithLanguageId(this, resid, data);
    }

    @Override
    public void setTextWithLanguage(String text, String... data) {
        LanguageUtil.setTextWithLanguage(this, text, data);
    }

    @Override
    public void setHintTextWithLanguageId(@StringRes int resid, String... data) {
        LanguageUtil.setHintTextWithLanguageId(this, resid, data);
    }

    @Override
    public void setHintTextWithLanguage(String hintText, String... data) {
        LanguageUtil.setHintTextWithLanguage(this, hintText, data);
    }
}
