/*
 * Fixed-answer hooks around a UserUtil.TradePwdCallback: no method reads its callback, the four
 * void hooks do nothing, isLoginRequired always returns false, and canRetry and canProceed always
 * return true, so callers relying on them never see a login gate or a block.
 */
package com.fentalor.stock.utils;

import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.model.http.engine.base.BaseResponse;

public abstract class UserCallbackUtils {
    
    public static boolean isLoginRequired(UserUtil.TradePwdCallback callback) {
        return false;
    }
    
    public static void onStart(UserUtil.TradePwdCallback callback) {
    }
    
    public static void onError(UserUtil.TradePwdCallback callback, int errCode, String msg) {
    }
    
    public static void onResponse(UserUtil.TradePwdCallback callback, BaseResponse t) {
    }
    
    public static void onDialogShow(UserUtil.TradePwdCallback callback, YXDialog dialog) {
    }
    
    public static boolean canRetry(UserUtil.TradePwdCallback callback) {
        return true;
    }
    
    public static boolean canProceed(UserUtil.TradePwdCallback callback) {
        return true;
    }
}
