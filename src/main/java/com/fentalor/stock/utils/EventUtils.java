/*
 * Static dispatch point taking a user-info callback, an error code and a message.
 */
package com.fentalor.stock.utils;

public abstract class EventUtils {

    public static void dispatch(UserUtil.UserInfoCallback key, int err, String errMsg) {
    }
}
