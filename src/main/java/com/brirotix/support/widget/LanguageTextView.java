/*
 * Makes an AppCompat text view whose text and hint can be set from translation keys as well as
 * from plain strings. Calls that carry a language value go to one TextLanguageHelper built in the
 * constructor, and so do applyLge and the String setters. Overloads without a language value pass
 * the view itself to LanguageUtil instead. The language-typed resource-id variants turn the id
 * into a string and then reuse the key method.
 */
package com.brirotix.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class LanguageTextView extends AppCompatTextView implements LanguageAware {
    /**
     * This is assigned only after super returns. If a method here were reached from the superclass
     * constructor, it would find this null and throw a NullPointerException.
     */
    private TextLanguageHelper mTextHelper;

    public LanguageTextView(Context context) {
        this(context, null);
    }

    public LanguageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LanguageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before applyStyle and before any setter, since every override below goes
        // through it.
        mTextHelper = TextLanguageHelper.create(this);
        mTextHelper.applyStyle(attrs, defStyleAttr);
    }

    @Override
    public void applyLge() {
        mTextHelper.restoreFromTags();
    }

    /**
     * This is an overload of the base setText(CharSequence), not an override, so only a
     * String-typed argument reaches the helper.
     */
    public void setText(String text) {
        mTextHelper.setText(text);
    }

    public void setHint(String hint) {
        mTextHelper.setHint(hint);
    }

    @Override
    public void setTextWithLanguage(String key, String lge, String... params) {
        mTextHelper.setTranslatedText(key, lge, params);
    }

    @Override
    public void setTextWithLanguageId(int keyResId, String lge, String... params) {
        // getString throws Resources.NotFoundException for an unknown id, and the resolved text is
        // used as the key.
        setTextWithLanguage(getContext().getString(keyResId), lge, params);
    }

    /**
     * Overload without a language type, handled by LanguageUtil rather than the helper.
     */
    public void setTextWithLanguage(String key, String... params) {
        LanguageUtil.setTextWithLanguage(this, key, params);
    }

    public void setTextWithLanguageId(@StringRes int keyResid, String... params) {
        // This passes the raw id on to LanguageUtil rather than resolving it here.
        LanguageUtil.setTextWithLanguageId(this, keyResid, params);
    }

    @Override
    public void setHintTextWithLanguage(String key, String lge, String... params) {
        mTextHelper.setTranslatedHint(key, lge, params);
    }

    @Override
    public void setHintTextWithLanguageId(int keyResId, String lge, String... params) {
        setHintTextWithLanguage(getContext().getString(keyResId), lge, params);
    }

    public void setHintTextWithLanguage(String key, String... params) {
        LanguageUtil.setHintTextWithLanguage(this, key, params);
    }

    public void setHintTextWithLanguageId(@StringRes int keyResId, String... params) {
        LanguageUtil.setHintTextWithLanguageId(this, keyResId, params);
    }
}
