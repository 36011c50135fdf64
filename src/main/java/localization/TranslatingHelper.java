package localization;

import i18n.lang.CacheManager;

public abstract class TranslatingHelper extends ViewHelperBase {

    /**
     * Returns null if s is null or has no pipe.
     * Meaning text scheme is not observed.
     * Used by subclasses.
     *
     * @see CacheManager#getStringForLanguage(String, String, String, String...)
     */
    protected String translate(String s, String lge, String... args) {
        if (s == null) return null;
        // The pipe is escaped because split takes a regex; "a|b" splits into "a" and "b".
        String[] l = s.split("\\" + "|");

        // Only the first two parts are used; "a|b|c" ignores "c".
        if (l.length > 1) {
            return CacheManager
                    .requireInstance()
                    .getStringForLanguage(
                            lge, l[0], l[1], args
                    );
        }
        return null;
    }

}
