package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * The current skin and the resources it selects. The night skin ("night.skin") reads resources as
 * in the system's night mode, so res/values-night and the other -night folders hold its colours
 * and drawables; the default skin ("" or "white.skin") reads them as they are.
 */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private static final String NIGHT_SKIN = "night.skin";

    private volatile String skinName = "";
    private Context nightBase;
    private Context nightContext;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /**
     * True for the day skin, false while the night skin is loaded.
     */
    public boolean isNormalMode() {
        return !NIGHT_SKIN.equals(skinName);
    }

    public String getCurrentSkin() {
        return skinName;
    }

    public void setSkinName(String name) {
        skinName = name == null ? "" : name;
        // Screens read their resources in the skin's mode: new ones start in it; open ones handling
        // uiMode (all but SchemeActivity) keep their views, their resources switched to it.
        AppCompatDelegate.setDefaultNightMode(isNormalMode() ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }

    /**
     * The context whose resources are the current skin's.
     */
    public synchronized Context getSkinContext(Context context) {
        if (isNormalMode()) {
            return context;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (nightContext == null || nightBase != app) {
            Configuration config = new Configuration(app.getResources().getConfiguration());
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
            nightContext = app.createConfigurationContext(config);
            nightBase = app;
        }
        return nightContext;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(INSTANCE.getSkinContext(context), resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(INSTANCE.getSkinContext(context), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(INSTANCE.getSkinContext(context), resId);
    }
}
