package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * The current skin and the resources it selects. A skin "night.skin" replaces each resource by the
 * app resource of the same type named with the suffix "_night" where one exists; the default skin
 * ("" or "white.skin") uses the resources as they are.
 */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    private static final String NIGHT_SKIN = "night.skin";
    private static final String SKIN_SUFFIX = ".skin";

    private String skinName = "";
    private final SparseIntArray skinIds = new SparseIntArray();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /**
     * True for the day skin, false while the night skin is loaded.
     */
    public boolean isNormalMode() {
        return !NIGHT_SKIN.equals(skinName);
    }

    public String getSkinName() {
        return skinName;
    }

    public synchronized void setSkinName(String name) {
        skinName = name == null ? "" : name;
        skinIds.clear();
    }

    /**
     * The id of the skin's version of resId, or resId when the skin has none.
     */
    public synchronized int getSkinResId(Context context, int resId) {
        if (isNormalMode() || resId == 0) {
            return resId;
        }
        int cached = skinIds.get(resId, -1);
        if (cached != -1) {
            return cached;
        }
        int skinId = resId;
        try {
            Resources res = context.getResources();
            String suffix = skinName.endsWith(SKIN_SUFFIX)
                    ? skinName.substring(0, skinName.length() - SKIN_SUFFIX.length()) : skinName;
            int found = res.getIdentifier(res.getResourceEntryName(resId) + "_" + suffix,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            if (found != 0) {
                skinId = found;
            }
        } catch (Resources.NotFoundException ignored) {
        }
        skinIds.put(resId, skinId);
        return skinId;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, INSTANCE.getSkinResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, INSTANCE.getSkinResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, INSTANCE.getSkinResId(context, resId));
    }
}
