/*
 * A skinnable text view whose text and hint go through a per-instance TextLanguageHelper. The
 * constructors chain to the three-argument one, which wraps the view in the helper once super is
 * done and applies the XML attributes. Setters with a language code delegate to the helper. Those
 * without one pass this view to LanguageUtil. The resource-id variants resolve a string and follow
 * the string path. applyLge restores content from tags.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;

import com.brirotix.support.skin.widget.SkinCompatTextView;

import language.LanguageAware;
import language.LanguageUtil;
import localization.TextLanguageHelper;

public class SupportTextView extends SkinCompatTextView implements LanguageAware {
    /**
     * Created once in the full constructor; applyLge and all setters dereference it.
     */
    private TextLanguageHelper mTextHelper;

    public SupportTextView(Context context) {
        this(context, null);
    }

    public SupportTextView(Context context, AttributeSet attrs) {
        // Unlike the sibling widgets, this uses the platform android.R.attr.textViewStyle as its
        // default style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SupportTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextHelper = TextLanguageHelper.create(this);
        // Runs after the helper exists, using the same defStyleAttr given to super.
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
        // Resolves the id eagerly, so an unknown id throws Resources.NotFoundException here.
        setHintTextWithLanguage(getContext().getString(resId), lge, params);
    }

    public void setText(String text) {
        // Overloads TextView.setText(CharSequence) instead of overriding it; only calls whose
        // argument is statically a String are routed to the helper.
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
