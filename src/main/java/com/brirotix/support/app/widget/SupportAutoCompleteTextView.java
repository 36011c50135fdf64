/*
 * A skinnable auto-complete text field whose text and hint are set through a per-view
 * TextLanguageHelper. The constructors chain down to one that wraps the view in the helper after
 * the superclass is built and feeds it the XML attributes. Setters that take a language code go
 * straight to the helper. The forms without one pass this view to LanguageUtil, and the
 * resource-id forms resolve a string first. applyLge asks the helper to restore content from its
 * tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.google.android.material.R;
import com.brirotix.support.skin.widget.SkinCompatAutoCompleteTextView;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class SupportAutoCompleteTextView extends SkinCompatAutoCompleteTextView implements LanguageAware {
    /**
     * Assigned once in the three-argument constructor; every setter and applyLge reads it, so it
     * must be set before any of them runs.
     */
    private TextLanguageHelper mTextHelper;

    public SupportAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public SupportAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Uses the material autoCompleteTextViewStyle theme attribute as the default style when
        // inflating from XML.
        this(context, attrs, R.attr.autoCompleteTextViewStyle);
    }

    public SupportAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is created only after super returns, and applyStyle reads attrs against the
        // same defStyleAttr the superclass was given.
        mTextHelper = TextLanguageHelper.create(this);
        mTextHelper.applyStyle(attrs, defStyleAttr);
    }

    @Override
    public void applyLge() {
        mTextHelper.restoreFromTags();
    }

    public void setHint(String hint) {
        mTextHelper.setHint(hint);
    }

    public void setHintTextWithLanguage(String text, String... params) {
        LanguageUtil.setHintTextWithLanguage(this, text, params);
    }

    @Override
    public void setHintTextWithLanguage(String text, String lge, String... params) {
        mTextHelper.setTranslatedHint(text, lge, params);
    }

    public void setHintTextWithLanguageId(@StringRes int resId, String... params) {
        LanguageUtil.setHintTextWithLanguageId(this, resId, params);
    }

    @Override
    public void setHintTextWithLanguageId(@StringRes int resId, String lge, String... params) {
        // getString runs right away and throws Resources.NotFoundException for an unknown id; the
        // resolved string then goes through the text overload.
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

    /**
     * This overload takes a String and does not override TextView.setText(CharSequence), so only
     * calls whose argument is statically a String reach the helper.
     */
    public void setText(String text) {
        mTextHelper.setText(text);
    }

    public void setTextWithLanguage(String text, String... params) {
        LanguageUtil.setTextWithLanguage(this, text, params);
    }

    @Override
    public void setTextWithLanguage(String text, String lge, String... params) {
        mTextHelper.setTranslatedText(text, lge, params);
    }

    public void setTextWithLanguageId(@StringRes int resId, String... params) {
        LanguageUtil.setTextWithLanguageId(this, resId, params);
    }

    @Override
    public void setTextWithLanguageId(@StringRes int resId, String lge, String... params) {
        setTextWithLanguage(getContext().getString(resId), lge, params);
    }
}
