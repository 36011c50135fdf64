/*
 * A skinnable checked text view whose text and hint are set through a TextLanguageHelper held per
 * view. Every constructor ends in the three-argument one, which wraps the view in the helper after
 * super completes and hands it the XML attributes. Language-coded setters call the helper
 * directly. Uncoded ones give this view to LanguageUtil. Resource-id setters resolve their string
 * and fall through to the string forms. applyLge restores helper content from tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.google.android.material.R;
import com.brirotix.support.skin.widget.SkinCompatCheckedTextView;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class SupportCheckedTextView extends SkinCompatCheckedTextView implements LanguageAware {
    /**
     * One helper per view, assigned in the full constructor; it must be non-null before applyLge
     * or any setter is called.
     */
    private TextLanguageHelper mTextHelper;

    public SupportCheckedTextView(Context context) {
        this(context, null);
    }

    public SupportCheckedTextView(Context context, AttributeSet attrs) {
        // Chains with the material checkedTextViewStyle theme attribute as the default style.
        this(context, attrs, R.attr.checkedTextViewStyle);
    }

    public SupportCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextHelper = TextLanguageHelper.create(this);
        // Comes after the helper is created and reuses the defStyleAttr given to super, so both
        // read the same style.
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
        // Looks the string up eagerly; an unknown id throws Resources.NotFoundException before the
        // helper is reached.
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

    public void setText(String text) {
        // An overload on String, separate from TextView.setText(CharSequence); only calls with a
        // static String type go through the helper.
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
