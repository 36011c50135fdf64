/*
 * Checks that LanguageUtil passes the key, the current LanguageSettings language and the
 * parameters through to a LanguageAware view. RecordingView stores one string for each call, so a
 * single field shows which setter ran and with what. The language is changed between the two
 * calls, which shows it is read at each call.
 */
package language;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.locale.LanguageSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Keyed text and hints are set in the language the user chose. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageUtilTest {

    @Test
    public void textAndHintTakeTheChosenLanguage() {
        LanguageSettings.init(RuntimeEnvironment.getApplication());
        LanguageSettings.setLanguageType("en_US");
        RecordingView view = new RecordingView();

        // The key and the parameter go through untranslated, and the view receives en_US as lge.
        LanguageUtil.setTextWithLanguage(view, "home|title", "1");
        assertEquals("text home|title en_US 1", view.last);

        // Changing the setting is enough: the next call passes zh_HK.
        LanguageSettings.setLanguageType("zh_HK");
        LanguageUtil.setHintTextWithLanguage(view, "home|hint");
        assertEquals("hint home|hint zh_HK", view.last);
    }

    private static class RecordingView implements LanguageAware {
        String last;

        @Override
        public void applyLge() {
        }

        @Override
        public void setTextWithLanguage(String text, String lge, String... params) {
            // Only the first parameter is recorded, and nothing is added when the array is empty.
            last = "text " + text + " " + lge + (params.length > 0 ? " " + params[0] : "");
        }

        @Override
        public void setTextWithLanguageId(int resId, String lge, String... params) {
        }

        @Override
        public void setHintTextWithLanguage(String text, String lge, String... params) {
            // Hint parameters are not recorded; the hint call here passes none.
            last = "hint " + text + " " + lge;
        }

        @Override
        public void setHintTextWithLanguageId(int resId, String lge, String... params) {
        }
    }
}
