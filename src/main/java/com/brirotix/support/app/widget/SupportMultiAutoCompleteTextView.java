/*
 * A skinnable multi-token auto-complete field whose text and hint pass through a per-view
 * TextLanguageHelper. The constructors funnel into the three-argument one, which builds the helper
 * once the superclass is constructed and lets it read the XML attributes. Setters with a language
 * code go to the helper. Those without one hand this view to LanguageUtil. Id-based setters
 * resolve the resource and reuse the string setters. applyLge restores content from the helper's
 * tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.google.android.material.R;
import com.brirotix.support.skin.widget.SkinCompatMultiAutoCompleteTextView;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class SupportMultiAutoCompleteTextView extends SkinCompatMultiAutoCompleteTextView implements LanguageAware {
    /**
     * Created once per view in the full constructor; applyLge and all setters rely on it being
     * present.
     */
    private TextLanguageHelper mTextHelper;

    public SupportMultiAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public SupportMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Uses the same material autoCompleteTextViewStyle default as the single auto-complete
        // field.
        this(context, attrs, R.attr.autoCompleteTextViewStyle);
    }

    public SupportMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextHelper = TextLanguageHelper.create(this);
        // Called after the helper exists, passing the defStyleAttr that super received so both
        // read one style chain.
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
        // The string is resolved before delegating, so an unknown id throws
        // Resources.NotFoundException here.
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

    public void setText(String text) {
        // Overloads rather than overrides TextView.setText(CharSequence); a CharSequence argument
        // never reaches the helper.
        mTextHelper.setText(text);
    }

    public void setTextWithLanguage(String text, String... params) {
        // With no params, Java supplies an empty array, not null.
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
