/*
 * Reads each response body as JSON after the request runs and reacts to two business codes. For
 * 300101, when the user is logged in and isNotCheckToken is false, the request thread sets a flag.
 * A UI-thread task then marks the application token illegal, posts a TokenIllegalEvent, clears
 * user info and opens the main_optstocks page, and the request throws TokenIllegalException
 * instead of returning. For 107005 on a URL under HttpDomainPath.getJyDomainUrl, the message is
 * shown in a single dialog on the main thread. Any other code, or a body that fails to parse,
 * returns the response untouched.
 */
package com.yx.basic.model.http.engine.interceptor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import okhttp3.Response;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.bean.TokenIllegalEvent;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.exception.TokenIllegalException;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;
import okio.Buffer;

/**
 * 描述：拦截token非法的异常
 */
public class TokenInterceptor implements Interceptor {
    /**
     * Set by the 300101 handler on the request thread and read after parsing, so the request that
     * received the response is the one that throws.
     */
    private volatile boolean mIsTokenIllegal;
    private final static String TAG = "TokenInterceptor";
    /**
     * Starts from the top activity when one exists. Otherwise it uses the application context,
     * which needs FLAG_ACTIVITY_NEW_TASK because it is not an Activity. A null intent opens
     * nothing.
     */
    private void gotoLogin() {
        Intent intent = SingleManager.getGotoNativeTools().createGotoIntent(BaseApplication.get(),
                SingleManager.getGotoNativeTools().createUrl("main_optstocks"));
        if (BaseApplication.getTopActivity() != null && intent != null) {
            BaseApplication.getTopActivity().startActivity(intent);
        } else if (intent != null) {
            BaseApplication.get().startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Dialog currently shown by showMRerrorDialog, or null once dismissed.
     */
    private Dialog mMRDialog;

    /**
     * Synchronized and checked against mMRDialog, so repeated 107005 responses show at most one
     * dialog; does nothing when there is no top activity.
     */
    private synchronized void showMRerrorDialog(String msg) {
        if (BaseApplication.getTopActivity() == null) {
            return;
        }
        if (mMRDialog != null && mMRDialog.isShowing()) {
            return;
        }
        mMRDialog = SingleManager.getTipTools().showMessage(BaseApplication.getTopActivity(), "", msg,
                null, null, null, null, false);
        // Clearing the reference on dismiss lets the next error show a new dialog.
        mMRDialog.setOnDismissListener(dialog -> mMRDialog = null);

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response proceed = chain.proceed(originalRequest);
        try {
            ResponseBody responseBody = proceed.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Buffers the whole body and reads a clone of the buffer, so the body stays
                // unconsumed for callers downstream.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                BaseResponse response = SingleManager.getGson().fromJson(buffer.clone().readString(StandardCharsets.UTF_8), BaseResponse.class);
                if (response.getCode() == 300101) {
                    UserInfo currentUser = SingleManager.getUserInfo();
                    // Checked here on the request thread so this call can throw. The UI task
                    // checks again because the user state may change before it runs.
                    if (currentUser.isLogin() && !currentUser.isNotCheckToken()) {
                        mIsTokenIllegal = true;
                    }
                    SingleManager.getHandlerTools().postToUi(() -> {
                        UserInfo userInfo = SingleManager.getUserInfo();
                        if (userInfo.isLogin() && !userInfo.isNotCheckToken()) {
                            BaseApplication.get().setTokenIllegal(true);
                            //通知token非法
                            SingleManager.getRxBus().post(new TokenIllegalEvent());
                            userInfo.clearUserInfo();
                            gotoLogin();
                        }
                    });
                } else if (response.getCode() == 107005) {
                    String domainUrl = HttpDomainPath.getJyDomainUrl();
                    String url = chain.request().url().toString();
                    // Only URLs containing the domain URL trigger the dialog; a 107005 from other
                    // URLs passes through silently.
                    if (url.contains(domainUrl)) {
                        Single.just(response.getMsg())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((t) -> showMRerrorDialog(t));
                    }
                }
            }
        } catch (Exception e) {
            // A non-JSON body, or one Gson turns into null, fails on getCode and is only logged;
            // the response is still returned.
            YXLog.e(TAG,e);
        }
        // The flag is reset before throwing, so a later request through this interceptor does not
        // throw because of this response.
        if (mIsTokenIllegal) {
            mIsTokenIllegal = false;
            SingleManager.getTipTools().toast(BaseApplication.get().getString(R.string.basic_illegal_token));
            throw new TokenIllegalException();
        }
        return proceed;
    }
}
