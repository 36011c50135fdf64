package com.yx.basic.utils;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance.
 */
public class GsonUtils {

    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }
}
