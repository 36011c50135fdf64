/*
 * Turns URLs that use the custom goto scheme into Intents and starts them, so web pages can open
 * native screens. createUrl builds such URLs. createGotoIntent parses a URL with
 * GotoNativeUrlParser and hands it to the subclass's parser. startActivity can first send the user
 * through a login screen and then navigate. Subclasses choose which URLs need login, which login
 * Intent to use, and optionally the scheme through getGotoScheme.
 */
package com.yx.basic.common.goto_native;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.bean.KeyValue;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.YXLog;

/**
 * h5页面或js 通过 URL Scheme 跳转到原生页面
 */
 public abstract class GotoNativeTools {
    private static final String TAG = "GotoNativeTools";
    public static final String GOTO_SCHEME_DEFAULT = "fentaLor-goto://";

    public String createUrl(String baseUrl, KeyValue<String, String>... params) {

        StringBuilder url = new StringBuilder(GOTO_SCHEME_DEFAULT + baseUrl);
        if (params != null && params.length > 0) {
            url.append("?");
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    url.append("&");
                }
                url.append(params[i].mKey).append("=").append(params[i].mValue);
            }
        }
        return url.toString();
    }

    /**
     * Builds the target Intent from an already parsed URL. Any exception it throws is caught and
     * logged by createGotoIntent, which then returns null.
     */
    protected abstract Intent parser(Context context, GotoNativeUrlParser gotoNativeUrlParser);

    /**
     * Returns whether navigation was started or deferred. The login detour happens only when
     * needToLogin says so, the user is logged out, the context is a BaseActivity and
     * createLoginIntent gives a non-null Intent. In every other case it navigates directly.
     */
    public boolean startActivity(Context context, String url) {
        Intent intent = createGotoIntent(context, url);
        if(needToLogin(url)){
            if(!SingleManager.getUserInfo().isLogin()){
                if(context instanceof BaseActivity){
                    Intent loginIntent = createLoginIntent(context);
                    // With no login screen configured, the target page is opened anyway, even
                    // though the user is logged out.
                    if(loginIntent == null) {
                        return gotoActivity(context,intent);
                    }
                    // 登录成功后再跳转目标页面
                    ((BaseActivity)context).startActivityForResult(loginIntent, (activity, requestCode, resultCode, data) -> {
                        // The Intent is rebuilt after login, so parser runs again in the logged-in
                        // state. Navigation happens only if login reported RESULT_OK and the user
                        // really is logged in now.
                        if(resultCode == Activity.RESULT_OK
                                && SingleManager.getUserInfo().isLogin()){
                            gotoActivity(context,createGotoIntent(context, url));
                        }
                    });
                    // Reports success as soon as a target Intent exists, even though the actual
                    // navigation waits for the login result.
                    return intent!=null;
                }
            }
        }
        return gotoActivity(context,intent);
    }

    /**
     * Default gives no login screen, so startActivity never defers navigation unless a subclass
     * overrides this.
     */
    public Intent createLoginIntent(Context context) {
        return null;
    }

    /**
     * Prefers the current top activity as the launcher. It returns false only for a null Intent.
     */
    private boolean gotoActivity(Context context,Intent intent){
        if (intent != null) {
            if (BaseApplication.getTopActivity() != null) {
                BaseApplication.getTopActivity().startActivity(intent);
            } else {
                // Starting an activity from a non-Activity context needs a new task, which is why
                // the flag is set only on this fallback path.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Default: no URL requires login. Subclasses override this to turn on the login detour in
     * startActivity.
     */
    public boolean needToLogin(String url){
        return false;
    }

    /**
     * Always compares against the constant scheme, while createGotoIntent uses getGotoScheme,
     * which a subclass may override.
     */
    public boolean checkScheme(String url) {
        if (url != null) {
            return url.startsWith(GOTO_SCHEME_DEFAULT);
        }
        return false;
    }

    /**
     * Returns null for an empty URL, an empty base part, a base that does not start with
     * getGotoScheme(), or a parser failure.
     */
    public Intent createGotoIntent(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        GotoNativeUrlParser urlParser = GotoNativeUrlParser.fromURL(url);
        if (TextUtils.isEmpty(urlParser.getBaseUrl())) {
            return null;
        } else {
            if (urlParser.getBaseUrl().startsWith(getGotoScheme())) {
                try {
                    return parser(context, urlParser);
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                }

            }
        }
        return null;
    }

    public String getGotoScheme(){
        return GOTO_SCHEME_DEFAULT;
    }
}
