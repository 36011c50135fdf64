/*
 * A skinnable check box whose label and hint go through a per-instance TextLanguageHelper. The
 * constructors funnel into one that first lets the superclass finish, then builds the helper and
 * applies the XML attributes to it. Setters with a language code delegate to the helper. Those
 * without one give this view to LanguageUtil. The resource-id variants look the string up first
 * and reuse the text path. applyLge has the helper restore from tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.google.android.material.R;
import com.brirotix.support.skin.widget.SkinCompatCheckBox;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class SupportCheckBox extends SkinCompatCheckBox implements LanguageAware {
    /**
     * Created in the three-argument constructor and never replaced; all setters and applyLge
     * dereference it.
     */
    private TextLanguageHelper mTextHelper;

    public SupportCheckBox(Context context) {
        this(context, null);
    }

    public SupportCheckBox(Context context, AttributeSet attrs) {
        // The default style comes from the material checkboxStyle theme attribute.
        this(context, attrs, R.attr.checkboxStyle);
    }

    public SupportCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextHelper = TextLanguageHelper.create(this);
        // Runs after the helper exists, with the same defStyleAttr the superclass used, so
        // attributes resolve from one style chain.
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
        // The id is turned into a string before delegating, so an unknown id throws
        // Resources.NotFoundException here.
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

    public void setText(String text) {
        // Takes String, so it is an overload and not an override of
        // TextView.setText(CharSequence); CharSequence calls skip the helper.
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
