/*
 * Saves and reads the skin mode (white, night or follow system) under KEY_SKIN_MODE. When nothing
 * is saved, it falls back to a default that depends on the app type.
 */
package com.yx.basic.utils;

import com.yx.basic.Organization;
import com.yx.basic.common.Global;

public final class SkinUtil {
    public static final int SKIN_MODE_WHITE = 0;
    public static final int SKIN_MODE_NIGHT = 1;
    public static final int SKIN_MODE_FOLLOW_SYS = 2;

    public static final int getDefaultSkinMode(){
        // The night skin is the default only when this build's app type is BETA's; every other
        // type defaults to white.
        if (Global.getAppType() == Organization.BETA.getAppType()){
            return SKIN_MODE_NIGHT;
        } else {
            return SKIN_MODE_WHITE;
        }
    }

    public static final int getSkinMode(){
        // The default applies only when no value has been saved, so a saved mode always wins; for
        // example, a BETA build with a saved 0 gets white.
        return SharedPrefsUtils.getTools().getInteger(SharedPrefsUtils.KEY_SKIN_MODE, getDefaultSkinMode());
    }

    public static final boolean isSkinFollowSystemMode(){
        return getSkinMode() == SKIN_MODE_FOLLOW_SYS;
    }

    public static final boolean isSkinNightMode(){
        return getSkinMode() == SKIN_MODE_NIGHT;
    }

    /**
     * Accepts any int without checking. A value other than 0, 1 or 2 makes both isSkinNightMode
     * and isSkinFollowSystemMode return false.
     */
    public static final void saveSkinMode(int skinMode){
        SharedPrefsUtils.getTools().saveInteger(SharedPrefsUtils.KEY_SKIN_MODE, skinMode);
    }
}
