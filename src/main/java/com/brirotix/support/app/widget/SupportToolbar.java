/*
 * An AppCompat toolbar whose title and subtitle are set through the same text and hint API the
 * text widgets use, backed by a ToolbarLanguageHelper. The three-argument constructor wraps the
 * toolbar in that helper after super completes and applies the XML attributes. Text calls map to
 * the title and hint calls map to the subtitle. Uncoded calls pass this toolbar to LanguageUtil,
 * and id calls resolve their string first. applyLge restores both from tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import language.LanguageAware;
import language.LanguageUtil;

import localization.ToolbarLanguageHelper;

public class SupportToolbar extends Toolbar implements LanguageAware {
    /**
     * Created once per toolbar in the full constructor; all title, subtitle and applyLge calls go
     * through it.
     */
    private ToolbarLanguageHelper mToolHelper;

    public SupportToolbar(Context context) {
        this(context, null);
    }

    public SupportToolbar(Context context, @Nullable AttributeSet attrs) {
        // Defaults to the AppCompat toolbarStyle attribute.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public SupportToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mToolHelper = ToolbarLanguageHelper.create(this);
        // Called after the helper exists, with the defStyleAttr that super received, so both read
        // one style chain.
        mToolHelper.applyStyle(attrs, defStyleAttr);
    }

    @Override
    public void applyLge() {
        mToolHelper.restoreFromTags();
    }

    public void setHint(String hint) {
        // Maps the hint onto the subtitle, which keeps the LanguageAware hint methods usable on a
        // toolbar.
        mToolHelper.setSubtitle(hint);
    }

    public void setHintTextWithLanguage(String text, String... params) {
        LanguageUtil.setHintTextWithLanguage(this, text, params);
    }

    @Override
    public void setHintTextWithLanguage(String text, String lge, String... params) {
        mToolHelper.setTranslatedSubtitle(text, lge, params);
    }

    public void setHintTextWithLanguageId(@StringRes int resId, String... params) {
        LanguageUtil.setHintTextWithLanguageId(this, resId, params);
    }

    @Override
    public void setHintTextWithLanguageId(@StringRes int resId, String lge, String... params) {
        // getString runs first and throws Resources.NotFoundException for an unknown id; the
        // string then goes to the subtitle path.
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

    public void setText(String text) {
        // Text maps onto the title, set by the helper rather than by Toolbar.setTitle directly.
        mToolHelper.setTitle(text);
    }

    public void setTextWithLanguage(String text, String... params) {
        LanguageUtil.setTextWithLanguage(this, text, params);
    }

    @Override
    public void setTextWithLanguage(String text, String lge, String... params) {
        mToolHelper.setTranslatedTitle(text, lge, params);
    }

    public void setTextWithLanguageId(@StringRes int resId, String... params) {
        LanguageUtil.setTextWithLanguageId(this, resId, params);
    }

    @Override
    public void setTextWithLanguageId(@StringRes int resId, String lge, String... params) {
        setTextWithLanguage(getContext().getString(resId), lge, params);
    }
}
