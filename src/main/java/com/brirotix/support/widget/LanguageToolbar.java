/*
 * Makes an AppCompat toolbar that takes the same language-aware text and hint calls as the text
 * widgets, mapping text to the title and hint to the subtitle. Calls that carry a language value
 * go to one ToolbarLanguageHelper built in the constructor, and so do applyLge and the String
 * setters. Overloads without a language value pass the toolbar itself to LanguageUtil. The
 * language-typed resource-id variants turn the id into a string and then reuse the key method.
 */
package com.brirotix.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import language.LanguageAware;
import language.LanguageUtil;

import localization.ToolbarLanguageHelper;

public class LanguageToolbar extends Toolbar  implements LanguageAware {
    /**
     * This is assigned only after super returns. If a method here were reached from the superclass
     * constructor, it would find this null and throw a NullPointerException.
     */
    private ToolbarLanguageHelper mToolHelper;
    public LanguageToolbar(Context context) {
        this(context, null);
    }

    public LanguageToolbar(Context context, AttributeSet attrs) {
        // Passes the toolbar style attribute as the default style for the toolbar.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public LanguageToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before applyStyle and before any setter, since every override below goes
        // through it.
        mToolHelper = ToolbarLanguageHelper.create(this);
        mToolHelper.applyStyle(attrs, defStyleAttr);
    }

    @Override
    public void applyLge() {
        mToolHelper.restoreFromTags();
    }
    /**
     * Toolbar has no setText of its own, so this sends the string to the helper as the title.
     * setHint below sends its string as the subtitle.
     */
    public void setText(String text) {
        mToolHelper.setTitle(text);
    }

    public void setHint(String hint) {
        mToolHelper.setSubtitle(hint);
    }

    @Override
    public void setTextWithLanguage(String key, String lge, String... params) {
        mToolHelper.setTranslatedTitle(key, lge, params);
    }

    @Override
    public void setTextWithLanguageId(int keyResId, String lge, String... params) {
        // getString throws Resources.NotFoundException for an unknown id, and the resolved text
        // becomes the title key.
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
        mToolHelper.setTranslatedSubtitle(key, lge, params);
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
