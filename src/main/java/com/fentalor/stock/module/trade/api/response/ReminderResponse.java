/*
 * Gson fills the single tipText field from whichever of the listed sceneType keys appears in the
 * response JSON, so every scene shares one getter. When one object carries several of those keys,
 * Gson keeps the value of the last one it reads.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReminderResponse {
    /**
     * Scene codes whose numbers match the suffixes of the JSON keys that tipText accepts.
     */
    public static final int SCENE_TYPE_14 = 14;
    public static final int SCENE_TYPE_19 = 19;
    public static final int SCENE_TYPE_22 = 22;
    public static final int SCENE_TYPE_23 = 23;
    public static final int SCENE_TYPE_28 = 28;
    public static final int SCENE_TYPE_29 = 29;
    public static final int SCENE_TYPE_30 = 30;
    public static final int SCENE_TYPE_31 = 31;
    public static final int SCENE_TYPE_32 = 32;
    public static final int SCENE_TYPE_33 = 33;
    public static final int SCENE_TYPE_34 = 34;
    public static final int SCENE_TYPE_39 = 39;
    public static final int SCENE_TYPE_40 = 40;

    /**
     * value names the primary key and alternate lists the other keys that map to the same field.
     */
    @SerializedName(value = "sceneType14", alternate = {"sceneType19", "sceneType22", "sceneType23",
            "sceneType28", "sceneType29","sceneType30", "sceneType31", "sceneType32", "sceneType33",
            "sceneType34", "sceneType39", "sceneType40"})
    private String tipText;

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
