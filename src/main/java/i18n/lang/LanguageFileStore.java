/*
 * Keeps five language dictionaries. Each one is loaded lazily from a JSON file in the app's files
 * directory, and those files are copied from the app assets. init builds the single instance once.
 * Its constructor deletes and re-copies the files when needed, records success in
 * LanguageSettings, and then loads the current language. Once a map is filled it is kept in memory
 * and served from there, even if the files are later deleted. getInstance throws until init has
 * run.
 */
package i18n.lang;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.BuildConfig;
import app.locale.LanguageSettings;

public class LanguageFileStore {
    /**
     * Each map goes from group name to a map of code to text, and is filled at most once by
     * loadLanguageMap.
     */
    private Map simplifiedStrings = new HashMap<String, Map>();
    private Map traditionalStrings = new HashMap<String, Map>();
    private Map englishStrings = new HashMap<String, Map>();
    private Map thaiStrings = new HashMap<String, Map>();
    private Map malayStrings = new HashMap<String, Map>();
    private Context context;
    /**
     * Set on any copy failure and never cleared, so the recorded version is not updated and the
     * copy is retried on the next construction.
     */
    private boolean copyFailed;
    private static volatile LanguageFileStore instance;

    public LanguageFileStore(Context context) {
        this.context = context;
        // Copies the files again on first run, or when the numeric build version is greater than
        // the one recorded. The versions are compared by length first and then as strings.
        if (!LanguageSettings.isCopyLanguageFinished() || compareVersions(getVersionNumber(), LanguageSettings.getLanguageUpdate()) > 0) {
            // Old copies are removed first. A file whose copy then fails stays absent and reads as
            // an empty string.
            deleteLanguageFiles();
            copyAllAssets();
            if (!copyFailed) {
                LanguageSettings.markCopyLanguageFinished();
                LanguageSettings.setLanguageUpdate(getVersionNumber());
            }
        }
        String languageType = LanguageSettings.getLanguageTypeOrDefault();
        // Loads the current language map eagerly; the returned map is not kept here.
        selectLanguageMap(languageType);
    }

    private void deleteLanguageFiles() {
        deleteFile("language-s.json");
        deleteFile("language-t.json");
        deleteFile("language-e.json");
        deleteFile("language-thai.json");
        deleteFile("language-ms.json");
    }

    /**
     * Overwrites any existing file in the files directory. A copy failure is printed and
     * recorded, so the copy is tried again on the next start.
     */
    private void copyAssetFile(String filename) {
        String app_data_dir = context.getFilesDir().toString();
        String save_path = app_data_dir + File.separator + filename;
        try (InputStream istream = context.getAssets().open(filename);
             FileOutputStream ostream = new FileOutputStream(new File(save_path))) {
            int len = 0;
            byte[] buf = new byte[1024];
            while ((len = istream.read(buf)) != -1) {
                ostream.write(buf, 0, len);
            }
            ostream.flush();
        } catch (Exception e1) {
            e1.printStackTrace();
            copyFailed = true;
        }
    }

    /**
     * Orders digit strings numerically when neither has leading zeros. For "100" versus "99", the
     * lengths differ, giving 3 - 2 = 1, which is greater. For "120" versus "119", the lengths are
     * equal and the string comparison is positive.
     */
    private static int compareVersions(String a, String b) {
        if (a.length() != b.length()) {
            return a.length() - b.length();
        }
        return a.compareTo(b);
    }

    /**
     * A map that is not empty is left untouched, which makes this the cache. A missing file yields
     * "", which makes the JSONObject constructor throw a JSONException; that is printed, and the
     * map stays empty, so the load is tried again on the next request. A group already present is
     * reused, and later codes overwrite earlier ones.
     */
    private void loadLanguageMap(Map dict, String filename) {
        if (!dict.isEmpty()) {
            return;
        }
        String jsonString = readFileText(filename);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                Object obj_key = iterator.next();
                String group_name = (String) obj_key;
                Map section = null;
                if (dict.get(group_name) == null) {
                    section = new HashMap<String, String>();
                    dict.put(group_name, section);
                } else {
                    section = (Map) dict.get(group_name);
                }
                JSONObject section_data = jsonObject.optJSONObject(group_name);
                Iterator section_iterator = section_data.keys();
                while (section_iterator.hasNext()) {
                    Object obj_section = section_iterator.next();
                    String code = (String) obj_section;
                    // optString stores every value as a string.
                    String text = section_data.optString(code);
                    section.put(code, text);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static LanguageFileStore getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new RuntimeException("must first call init method");
        }
    }

    /**
     * Only the four listed codes pick their own maps; any other code gets the simplified map. A
     * null language_type throws a NullPointerException from the string switch, and no branch
     * returns null.
     */
    private Map selectLanguageMap(String language_type) {
        switch (language_type) {
            case "th-rTH":
                loadLanguageMap(thaiStrings, "language-thai.json");
                return thaiStrings;
            case "en_US":
                loadLanguageMap(englishStrings, "language-e.json");
                return englishStrings;
            case "ms_MY":
                loadLanguageMap(malayStrings, "language-ms.json");
                return malayStrings;
            case "zh_HK":
                loadLanguageMap(traditionalStrings, "language-t.json");
                return traditionalStrings;
            default:
                loadLanguageMap(simplifiedStrings, "language-s.json");
                return simplifiedStrings;
        }
    }

    private void deleteFile(String filename) {
        String app_data_dir = context.getFilesDir().toString();
        String file_save_path = app_data_dir + File.separator + filename;
        File file = new File(file_save_path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns "" when the file is missing or reading fails. The buffer is sized by available() and
     * filled by a single read call.
     */
    private String readFileText(String filename) {
        String app_data_dir = context.getFilesDir().toString();
        String file_save_path = app_data_dir + File.separator + filename;
        File file = new File(file_save_path);
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                int length = fis.available();
                byte[] buffer = new byte[length];
                fis.read(buffer);

                String res = new String(buffer, StandardCharsets.UTF_8);

                fis.close();
                return res;

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Uses double-checked locking on the volatile field. Construction does file I/O on the calling
     * thread, and a context passed after the first call is ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (LanguageFileStore.class) {
                if (instance == null) {
                    instance = new LanguageFileStore(context);
                }
            }
        }
    }

    private void copyAllAssets() {
        copyAssetFile("language-s.json");
        copyAssetFile("language-t.json");
        copyAssetFile("language-e.json");
        copyAssetFile("language-thai.json");
        copyAssetFile("language-ms.json");
    }

    private String getVersionNumber() {
        // Strips everything but digits, so the result is a digit string that compareVersions
        // orders as a number.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(String.valueOf(BuildConfig.VERSION_CODE));
        return m.replaceAll("");
    }

    public Map getLanguageMap(String language_type) {
        return selectLanguageMap(language_type);
    }

    public Map getCurrentMap() {
        return getLanguageMap(LanguageSettings.getLanguageTypeOrDefault());
    }

    /**
     * With the recorded version at "0", the next construction's check copies again for any build
     * version that compares greater than "0". Maps already in memory remain.
     */
    public void resetLanguages() {
        deleteLanguageFiles();
        LanguageSettings.setLanguageUpdate("0");
    }

    /**
     * Persists the language type before loading its map.
     */
    public Map switchLanguage(String language_type) {
        LanguageSettings.setLanguageType(language_type);
        return getLanguageMap(language_type);
    }
}
