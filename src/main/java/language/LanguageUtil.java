package language;

import androidx.annotation.StringRes;

import app.locale.LanguageSettings;

/**
 * Sets a view's keyed text or hint in the language the user chose (LanguageSettings); an empty
 * choice means the strings currently loaded.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    public static void setTextWithLanguage(LanguageAware view, String text, String... params) {
        view.setTextWithLanguage(text, LanguageSettings.getLanguageType(), params);
    }

    public static void setTextWithLanguageId(LanguageAware view, @StringRes int resId, String... params) {
        view.setTextWithLanguageId(resId, LanguageSettings.getLanguageType(), params);
    }

    public static void setHintTextWithLanguage(LanguageAware view, String text, String... params) {
        view.setHintTextWithLanguage(text, LanguageSettings.getLanguageType(), params);
    }

    public static void setHintTextWithLanguageId(LanguageAware view, @StringRes int resId, String... params) {
        view.setHintTextWithLanguageId(resId, LanguageSettings.getLanguageType(), params);
    }
}
