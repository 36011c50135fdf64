/*
 * Defines integer codes that tell an H5 page jump apart from a native in-app jump.
 */
package com.yx.basic.model.http.api.user.response;

public final class AdvertisementDataKt {
    /**
     * H5页面
     */
    public static final int JUMP_H5 = 1;
    /**
     * 本地应用跳转
     */
    public static final int JUMP_APP_NATIVE = 2;
}
