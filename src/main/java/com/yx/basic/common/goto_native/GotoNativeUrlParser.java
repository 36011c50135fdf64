/*
 * Splits a goto URL into its base part (everything before the first '?') and a map of decoded
 * query parameters. The map is built once, in the private constructor, and then read through
 * getParameter. Instances are created only through fromURL.
 */
package com.yx.basic.common.goto_native;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class GotoNativeUrlParser {
    private String mUrl;

    private String mBaseUrl;

    private Map<String, String> mParams;

    private GotoNativeUrlParser(String url) {
        mUrl = url;
        String[] split = url.split("\\?", 2);
        mBaseUrl = split[0];
        String paramsStr = split.length > 1 ? split[1] : null;
        if (!TextUtils.isEmpty(paramsStr)) {
            // Drops the fragment. Continuing the example, the map becomes a→"1" and b→"c d".
            paramsStr = paramsStr.split("#")[0];
            String[] params = paramsStr.split("&");
            // The map exists only when there is a non-empty query, so getParameter returns null
            // for URLs without one.
            mParams = new HashMap<>();
            String[] kvallys;
            try {
                for (String param : params) {
                    kvallys = param.split("=");
                    // A pair is kept only if it splits into exactly two parts. So "k=", "k" and
                    // "k=a=b" are all skipped. Only values are URL-decoded; keys are stored as
                    // written.
                    if (kvallys != null && kvallys.length == 2) {
                        mParams.put(kvallys[0], URLDecoder.decode(kvallys[1], "utf-8"));
                    }
                }
            } catch (Throwable e) {
                // A decoding failure ends the loop, so pairs after the failing one are not added,
                // but pairs already stored remain.
                e.toString();
            }
        }

    }

    public static GotoNativeUrlParser fromURL(String url) {
        return new GotoNativeUrlParser(url);
    }

    public String getParameter(String parameter) {
        if (mParams != null) {
            return mParams.get(parameter);
        }
        return null;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getUrl() {
        return mUrl;
    }
}
