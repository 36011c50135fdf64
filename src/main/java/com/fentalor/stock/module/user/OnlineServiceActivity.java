/*
 * Opens a web page in the common web-view screen after appending SHA-1-signed query parameters to
 * its URL. createIntent puts the title, the signed URL and the close-button flag into the intent.
 * buildUrl hashes a nonce, a timestamp, the user's id and the caller's parameter string, then
 * appends the language, the signature and those values.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.Sha1Util;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;

/**
 * 在线客服，加载网页
 */
public class OnlineServiceActivity extends CommonWebViewActivity {

    public static void start2(Context context, String url, String params) {
        // Launches with an empty title and no close button.
        context.startActivity(createIntent(context, "", url, params, false));
    }

    public static Intent createIntent(Context context, String title, String url, String params, boolean closeBtnVisible) {
        Intent intent = new Intent(context, OnlineServiceActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", buildUrl(url,params));
        intent.putExtra("key_close_btn_visible", closeBtnVisible);
        return intent;
    }

    /**
     * 根据当前应用语言返回网页的语言参数
     */
    private static String getLanguageParam() {
        // Language type 1 maps to zh-cn and 3 to en-us; every other value falls back to zh-HK.
        if (Global.getAppLangType() == 1) {
            return "&language=zh-cn";
        }else if (Global.getAppLangType() == 3) {
            return "&language=en-us";
        } else {            // 其他默认都当成繁体
            return "&language=zh-HK";
        }
    }

    private static String buildUrl(String raw, String raw2) {
        // A fresh snowflake nonce and the current time make each signed URL different.
        long nonce = SingleManager.getSnowflakeIdTools().nextId();
        long timeStamp = System.currentTimeMillis();
        long guid = SingleManager.getUserInfo().getXUid();
        String fund =SingleManager.getUserInfo().getFundAccount();
        // Example: nonce 5, timestamp 1000, uid 7 and params "a=1" hash
        // "nonce=5&timestamp=1000&web_token=7&a=1".
        String password = "nonce=" + nonce + "&timestamp=" + timeStamp + "&web_token=" + guid + "&" + raw2;
        String signature = Sha1Util.sha1(password);
        String language = getLanguageParam();
        StringBuilder sb = new StringBuilder();
        // Every appended parameter starts with "&", so raw must already carry a query string; raw2
        // itself is not appended, only its signature, and the user id is sent twice, as web_token
        // and c_cf_uuid.
        sb.append(raw)
                .append(language)
                .append("&signature=").append(signature)
                .append("&nonce=").append(nonce)
                .append("&timestamp=").append(timeStamp)
                .append("&web_token=").append(guid)
                .append("&c_cf_uuid=").append(guid);
                // The fund-account parameter is left out entirely when the cached value is empty.
                if (!TextUtils.isEmpty(fund)){
                    sb.append("&c_cf_fundaccount=").append(fund);
                }
        return sb.toString();
    }

}
