/*
 * Exercises CacheManager's language switching against JSON files named language-e, language-t and
 * language-s written into the app's files dir. Before each test, the static singletons of
 * CacheManager, LanguageFileStore and LanguageSettings are nulled by reflection, so getInstance
 * builds new ones on this test's application. A key joins a group and an entry with '|'. A missing
 * entry comes back as that key, and {0} is filled from the extra arguments.
 */
package i18n.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.locale.LanguageSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Switching the language swaps the strings, tells the app, and a missing entry shows its key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    private Application app;

    @Before
    public void freshSingletons() throws Exception {
        // The language singletons outlive a test; each test starts them on its own application.
        for (Class<?> c : new Class<?>[]{CacheManager.class, LanguageFileStore.class, LanguageSettings.class}) {
            // LanguageSettings keeps its singleton in a field named holder and the other two in
            // instance; if a field is renamed, getDeclaredField throws and every test fails in
            // setup.
            Field f = c.getDeclaredField(c == LanguageSettings.class ? "holder" : "instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void switchingToEnglishTranslatesAndNotifies() throws Exception {
        CacheManager cache = CacheManager.getInstance(app);
        // The file is written after getInstance but before setLanguage, and the switch still picks
        // its strings up.
        write("language-e.json", "{\"trade\":{\"buy\":\"Buy {0}\"}}");
        AtomicBoolean notified = new AtomicBoolean();
        // The observer is registered before the switch so its notification is caught.
        cache.addObserver((o, arg) -> notified.set(true));

        cache.setLanguage("en_US");

        assertEquals("Buy 700", cache.getString("trade", "buy", "700"));
        assertEquals("Buy 700", cache.resolveKey("trade|buy", "700"));
        // The file has no sell entry, so the key trade|sell itself comes back.
        assertEquals("trade|sell", cache.getString("trade", "sell"));
        // A text without '|' is returned unchanged.
        assertEquals("plain text", cache.resolveKey("plain text"));
        assertEquals("en_US", LanguageSettings.getLanguageType());
        assertTrue(notified.get());
        // The latest broadcast carries the new language under language_type.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("en_US", sent.get(sent.size() - 1).getStringExtra("language_type"));
    }

    @Test
    public void aLanguageOtherThanTheCurrentOneIsReadFromItsOwnFile() throws Exception {
        CacheManager cache = CacheManager.getInstance(app);
        write("language-t.json", "{\"trade\":{\"buy\":\"買入\"}}");

        // getStringForLanguage reads zh_HK's file without switching, while plain getString still
        // returns the key.
        assertEquals("買入", cache.getStringForLanguage("zh_HK", "trade", "buy"));
        assertEquals("trade|buy", cache.getString("trade", "buy"));
    }

    @Test
    public void anUpdateToALongerVersionCodeCopiesTheLanguageFilesAgain() throws Exception {
        LanguageSettings.init(app);
        LanguageSettings.markCopyLanguageFinished();
        // Copying is marked finished and a long update code is stored. After that, the stale file
        // written to the files dir is not used, and the entry falls back to its key.
        LanguageSettings.setLanguageUpdate("999999999");
        write("language-s.json", "{\"trade\":{\"buy\":\"stale\"}}");

        assertEquals("trade|buy", CacheManager.getInstance(app).getString("trade", "buy"));
    }

    /**
     * Writes UTF-8 JSON straight into the files dir, where these tests expect CacheManager to find
     * the language files.
     */
    private void write(String name, String json) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), name))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
