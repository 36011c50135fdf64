/*
 * A skinnable edit field whose text and hint are routed through a per-instance TextLanguageHelper.
 * Constructors chain to the three-argument one, which lets the superclass finish, then creates the
 * helper and applies the XML attributes. Setters given a language code forward to the helper. The
 * forms without a code pass this view to LanguageUtil. The resource-id forms resolve a string and
 * take the string path. applyLge asks the helper to restore from tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.google.android.material.R;
import com.brirotix.support.skin.widget.SkinCompatEditText;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class SupportEditText extends SkinCompatEditText implements LanguageAware {
    /**
     * Assigned once in the full constructor and used by every setter and by applyLge.
     */
    private TextLanguageHelper mTextHelper;

    public SupportEditText(Context context) {
        this(context, null);
    }

    public SupportEditText(Context context, AttributeSet attrs) {
        // Defaults to the material editTextStyle theme attribute.
        this(context, attrs, R.attr.editTextStyle);
    }

    public SupportEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextHelper = TextLanguageHelper.create(this);
        // Follows helper creation and uses the same defStyleAttr as super, so both resolve the
        // same style.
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
        // getString is called right away, so an unknown id throws Resources.NotFoundException
        // before any delegation.
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

    public void setText(String text) {
        // This overload takes a String, not the CharSequence that EditText's own setter takes, so
        // only calls typed as String reach the helper; others set the text directly.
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
