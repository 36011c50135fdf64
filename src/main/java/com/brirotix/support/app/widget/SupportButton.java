/*
 * A skinnable button whose label and hint are set through a TextLanguageHelper owned by each
 * instance. Construction chains to the three-argument form, which builds the helper once the
 * superclass is ready and lets it read the XML attributes. Calls that carry a language code go to
 * the helper. Calls without one hand this view to LanguageUtil. Id-based calls resolve the
 * resource and reuse the string path. applyLge triggers the helper's restore from tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.google.android.material.R;
import com.brirotix.support.skin.widget.SkinCompatButton;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class SupportButton extends SkinCompatButton implements LanguageAware {
    /**
     * Set once per button in the full constructor; applyLge and all text or hint setters depend on
     * it.
     */
    private TextLanguageHelper mTextHelper;

    public SupportButton(Context context) {
        this(context, null);
    }

    public SupportButton(Context context, AttributeSet attrs) {
        // Defaults to the material buttonStyle theme attribute when no explicit style attribute is
        // given.
        this(context, attrs, R.attr.buttonStyle);
    }

    public SupportButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextHelper = TextLanguageHelper.create(this);
        // Must follow helper creation and uses the same defStyleAttr passed to super, so both read
        // one style chain.
        mTextHelper.applyStyle(attrs, defStyleAttr);
    }

    @Override
    public void applyLge() {
        mTextHelper.restoreFromTags();
    }

    /**
     * Overloads rather than overrides the platform CharSequence setter; a CharSequence argument
     * bypasses the helper.
     */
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
        // When no params are given, Java passes an empty array, not null.
        LanguageUtil.setHintTextWithLanguageId(this, resId, params);
    }

    @Override
    public void setHintTextWithLanguageId(@StringRes int resId, String lge, String... params) {
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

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
