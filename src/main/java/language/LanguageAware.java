package language;

import androidx.annotation.StringRes;

/**
 * A view whose text and hint come from language keys ("group|code") and can be shown again in
 * another language.
 */
public interface LanguageAware {

    /**
     * Shows the stored keys again, e.g. after the language changed.
     */
    void applyLge();

    void setTextWithLanguage(String text, String lge, String... params);

    void setTextWithLanguageId(@StringRes int resId, String lge, String... params);

    void setHintTextWithLanguage(String text, String lge, String... params);

    void setHintTextWithLanguageId(@StringRes int resId, String lge, String... params);
}
