/*
 * Holds one title-bar button that Gson builds from web content, and decides whether that button
 * can be shown. isValid accepts only the left or right position, then checks the data each type
 * needs. A text or hide button always passes. An icon button needs one of five named icons. A
 * custom_icon button needs Base64 data that decodes to a bitmap. isValid calls
 * getCustomIconDrawable for that check, so a custom icon is decoded again each time either method
 * runs.
 */
package com.yx.basic.common.webview.handler.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.yx.basic.utils.log.YXLog;

import com.google.gson.annotations.SerializedName;

/**
 * Describes one title-bar button sent from web content; fields are filled by name from the keys
 * given in the @SerializedName annotations.
 */
public class JSTitleBarButton {

    private static final String TAG = "JSTitleBarButton";

    /**
     * Only 1 (left) and 2 (right) pass isValid. If the key is absent the field stays 0, which
     * isValid rejects.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("type")
    private String type; //icon/custom_icon/text/hide
    /**
     * Base64-encoded image bytes. getCustomIconDrawable reads them only when type is custom_icon.
     */
    @SerializedName("custom_icon")
    private String customIcon;
    /**
     * isValid checks this name only when type is icon, and it must equal one of the ICON_*
     * constants.
     */
    @SerializedName("icon")
    private String icon;
    @SerializedName("text")
    private String text;
    /**
     * Stored and returned as is; isValid does not look at it.
     */
    @SerializedName("clickCallback")
    private String clickCallback;

    public static final String TYPE_ICON = "icon";
    public static final String TYPE_CUSTOM_ICON = "custom_icon";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_HIDE = "hide";//隐藏
    public static final String ICON_SEARCH = "search";
    public static final String ICON_MESSAGE = "message";
    public static final String ICON_SETTING = "setting";
    public static final String ICON_SERVICE = "service";
    public static final String ICON_MORE = "more";

    public static final int POSITION_LEFT = 1;
    public static final int POSITION_RIGHT = 2;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomIcon(String customIcon) {
        this.customIcon = customIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getPosition() {
        return position;
    }

    public String getCustomIcon() {
        return customIcon;
    }

    /**
     * Returns null when the type is not custom_icon or the data is empty. It also returns null
     * when the bytes do not form an image, because decodeByteArray then gives null. Malformed
     * Base64 makes decode throw; that is logged here and null is returned. Each call decodes again
     * and builds a new drawable.
     */
    public Drawable getCustomIconDrawable() {
        if (TYPE_CUSTOM_ICON.equals(type) && !TextUtils.isEmpty(customIcon)) {
            try {
                byte[] bytes = Base64.decode(customIcon, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                return bitmap == null ? null : new BitmapDrawable(bitmap);
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getClickCallback() {
        return clickCallback;
    }

    /**
     * Example: position 2, type "icon", icon "more" gives true. The same button with icon "share"
     * gives false. Position 3 gives false for any type.
     */
    public boolean isValid() {
        if (position == POSITION_LEFT || position == POSITION_RIGHT) {
            if (TextUtils.isEmpty(type)) {
                return false;
            }
            switch (type) {
                case TYPE_TEXT:
                case TYPE_HIDE:
                    return true;
                case TYPE_ICON:
                    return !TextUtils.isEmpty(icon) &&
                        (icon.equals(ICON_MESSAGE) ||
                            icon.equals(ICON_SEARCH) ||
                            icon.equals(ICON_SERVICE) ||
                            icon.equals(ICON_SETTING) ||
                            icon.equals(ICON_MORE));
                case TYPE_CUSTOM_ICON:
                    // The whole image is decoded just to prove that it can be decoded.
                    return getCustomIconDrawable() != null;
                default:
                    break;
            }
        }
        return false;
    }

    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }
}
