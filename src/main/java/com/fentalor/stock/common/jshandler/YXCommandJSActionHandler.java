/*
 * Bridges commands sent from a web page in the app's WebView to native Android features, and
 * reports each outcome back to the page under the command's name. handlerAction switches on that
 * name. Simple commands set a success flag or error text and share one reply at the end. Commands
 * that finish later return early and reply from their own helpers, dialog callbacks, activity
 * results or Rx observers. Shared state is the trade-password dialog, the share board and the
 * pending set-password callback; lifecycle observers dismiss the two dialogs when the hosting
 * activity is destroyed, and unknown commands go to the parent handler.
 */
package com.fentalor.stock.common.jshandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle4.android.ActivityEvent;

import app.message.MessageHandler;

import app.share.ShareBoardListener;
import app.share.ShareDialog;
import app.share.ShareFactory;
import app.share.ShareItem;
import app.share.ShareLink;

import com.google.gson.JsonObject;
import com.fentalor.stock.R;
import com.fentalor.stock.module.share.base.ShareBaseDialogFragment;
import com.fentalor.stock.module.share.base.ShareSnapshotDialogFragment;
import com.fentalor.stock.module.user.BindPhoneActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NetworkObserver;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.webview.JSActionUtil;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.CommandJSActionHandler;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native side of the WebView's command channel. It extends the base command handler with
 * app-specific commands and passes any other command name up to it.
 */
public class YXCommandJSActionHandler extends CommandJSActionHandler {
    /**
     * Callback for the set-trade-password dialog opened from the no-password path. Each
     * setTradePassword call replaces it, and clearPending can overwrite or clear it.
     */
    private JsCommandCallback mPendingCallback;

    @Keep
    public YXCommandJSActionHandler(YXWebView baseWebView) {
        super(baseWebView);
    }

    /**
     * Reply contract: a case that breaks reaches the shared tail and gets "success" or errorMsg,
     * while a case that returns must reply itself or not at all. For example,
     * "command_nfc_recognize_passport" breaks with isSuccess still false, so the page receives the
     * error "Not support.". An unknown name reaches default and is handled by the parent.
     */
    @Override
    public void handlerAction(final String actionType, String paramsJsonValue) {
        boolean isSuccess = false;
        String errorMsg = "";
        switch (actionType) {
            case "command_ask_stock_success":
                // Marks the hosting activity's result OK and returns without any reply to the
                // page.
                mWebView.getActivity().setResult(Activity.RESULT_OK);
                return;
            case "command_nfc_recognize_passport":
                // No success flag is set, so the tail reports this text as an error.
                errorMsg = "Not support.";
                break;
            case "command_contact_service":
                UserUtil.showBrokerTipForActivity(mWebView.getActivity());
                isSuccess = true;
                break;
            case "command_trade_login":
                // Returns early: handleTradeLogin replies from its dialog callbacks, or not at all
                // when it bails out.
                handleTradeLogin(actionType, paramsJsonValue);
                return;
            case "command_share":
                share(actionType, paramsJsonValue);
                return;
            case "command_app_open_explorer":
                try {
                    // getString throws when "url" is missing, so only a parse or missing-key
                    // failure produces a reply; a successful open sends nothing back.
                    JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    String url = jsonObject.getString("url");
                    StockUiUtils.openExplorer(mWebView.getActivity(), url);
                } catch (JSONException e) {
                    notifyErrorToJs(actionType, e.getMessage());
                }
                return;
            case "command_screenshot_share_save":
                shareWebViewSnapshot(actionType);
                return;
            case "command_save_picture":
                savePicture(actionType, paramsJsonValue);
                return;
            case "command_command_upload_firebase_event":
                // Acknowledged with "success" without doing any other work.
                isSuccess = true;
                break;
            case "command_upload_elk_log":
                // uploadElkLog catches its own exceptions, so the page always gets "success" for
                // this command.
                uploadElkLog(actionType, paramsJsonValue);
                isSuccess = true;
                break;
            case "command_all_msg_read":
                YXLog.d(TAG, paramsJsonValue);
                try {
                    final JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    // "read" defaults to true, so a missing key clears the badges; only an
                    // explicit false marks all as unread.
                    final boolean isALl = jsonObject.optBoolean("read", true);
                    if (isALl) {
                        MessageHandler.getInstance().clearBadges();
                    } else {
                        MessageHandler.getInstance().markAllUnread();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                    isSuccess = true;
                }
                break;
            case "command_confirm_us_quote_statement":
                try {
                    UserInfo userInfo = SingleManager.getUserInfo();
                    JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    // Any status other than "confirm" counts as declining. A missing "status"
                    // throws into the catch, which still reports success.
                    final String status = jsonObject.getString("status");
                    if ("confirm".equals(status)) {
                        // ORs in the value 2 and keeps the other bits: an extend status of 1
                        // becomes 3, and 2 stays 2.
                        userInfo.setExtendStatus(userInfo.getExtendStatus() | 2);
                        UserLoader userLoader = new UserLoader();
                        // The tail replies "success" right away. Closing the page waits for this
                        // asynchronous user-info refresh and happens only if its response
                        // succeeds.
                        userLoader.getUserInfoAggregation()
                                .subscribe(new NetworkObserver<BaseResponse>("") {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        YXLog.e(TAG, "刷新用户信息失败: " + e.getMessage());
                                    }

                                    @Override
                                    public void onNext(BaseResponse response) {
                                        super.onNext(response);
                                        if (response.isSuccess()) {
                                            SingleManager.getUserInfo().saveUserInfo((UserInfoResponse) response.getData());
                                            // 请务必状态设置成功，再关闭WebView
                                            mWebView.getActivity().setResult(Activity.RESULT_OK);
                                            mWebView.closeWebView();
                                        } else {
                                            // On a failed response the page stays open and the
                                            // error is only logged.
                                            YXLog.e(TAG, "刷新用户信息失败：errorCode=" + response.getCode() + ", error msg=" + response.getMsg());
                                        }
                                    }
                                });
                    } else {
                        // Overwrites the whole status with 1024 rather than setting a bit, then
                        // closes the WebView and triggers back navigation on the activity.
                        userInfo.setExtendStatus(1024);
                        mWebView.closeWebView();
                        mWebView.getActivity().onBackPressed();
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    YXLog.e(TAG, e);
                    isSuccess = true;
                }
                break;
            case "command_open_notification":
                AppUtils.gotoNotificationSetting(mWebView.getActivity());
                isSuccess = true;
                break;
            case "get_public_network_ip":
                // Sends the stored public IP, or an empty string when nothing is saved under
                // "key_public_network_ip".
                notifySuccessToJs(actionType, SharedPrefsUtils.getTools().getString("key_public_network_ip", ""));
                isSuccess = true;
                break;
            case "command_goto_beerich":
                // Hands off to StockUiUtils.launchBerich and returns without replying to the page.
                StockUiUtils.launchBerich(mWebView.getActivity());
                return;
            case "command_refresh_data":
                try {
                    JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    String pageCode = jsonObject.getString("refresh_page");
                    // Only the "ask_stock_list" page code sets an OK result for the caller. Other
                    // codes are accepted silently, and a missing key triggers the error reply.
                    if ("ask_stock_list".equals(pageCode)) {
                        mWebView.getActivity().setResult(Activity.RESULT_OK);
                    }
                } catch (JSONException e) {
                    notifyErrorToJs(actionType, e.getMessage());
                }
                return;
            case "command_close_webview":
                isSuccess = true;
                // Sets the OK result before closing the WebView; the tail then replies "success".
                mWebView.getActivity().setResult(Activity.RESULT_OK);
                mWebView.closeWebView();
                break;
            case "command_user_login":
                // A logged-in user gets the user-info JSON at once. Otherwise the login screen
                // opens and the reply comes from onLoginResult.
                if (SingleManager.getUserInfo().isLogin()) {
                    notifySuccessToJs(actionType, JSActionUtil.getUserInfoJson());
                } else {
                    startLoginForResult(actionType);
                }
                return;
            case "command_is_support_google_pay": {
                JsonObject result = new JsonObject();
                // The reply is a JSON object such as {"supportGooglePay":true}, which is true
                // whenever StockUiUtils.isFeatureOff returns false.
                boolean isSupport = !StockUiUtils.isFeatureOff();
                result.addProperty("supportGooglePay", isSupport);
                notifySuccessToJs(actionType, result.toString());
                return;
            }
            case "command_bind_mobile_phone":
                bindPhone(actionType);
                return;
            case "command_logout_user_account":
                // Logs out without waiting for a callback; the tail reports success immediately.
                UserUtil.logoutWithoutCallback();
                isSuccess = true;
                break;
            case "command_open_system_settings":
                mWebView.getActivity().startActivity(new Intent(Settings.ACTION_SETTINGS));
                isSuccess = true;
                break;
            case "command_jumio_recognize":
                try {
                    JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    // All three keys are required, and a missing one throws into the catch and is
                    // reported as an error. Otherwise the Jumio listener relays the payload or
                    // error text later.
                    String apiSecret = jsonObject.getString("apiSecret");
                    String apiToken = jsonObject.getString("apiToken");
                    String callBackUrl = jsonObject.getString("callBackUrl");
                    mWebView.startJumio(apiSecret, apiToken, callBackUrl, new YXWebView.OnNfcRecognizeCompleteListener() {
                        @Override
                        public void onSuccess(String payload) {
                            notifySuccessToJs(actionType, payload);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            notifyErrorToJs(actionType, errorMsg);
                        }
                    });
                } catch (Exception e) {
                    notifyErrorToJs(actionType, e.getMessage());
                }
                return;
            case "command_copy_to_pasteboard":
                try {
                    JSONObject jsonObject = new JSONObject(paramsJsonValue);
                    String content = jsonObject.getString("content");
                    // An empty string is refused with "content is empty!". A missing key or any
                    // other failure reports the exception's toString as the error.
                    if (!TextUtils.isEmpty(content)) {
                        ClipboardManager cmb = (ClipboardManager) mWebView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip has a null label and holds the text as plain text.
                        ClipData clipData = ClipData.newPlainText(null, content);
                        cmb.setPrimaryClip(clipData);
                        isSuccess = true;
                    } else {
                        errorMsg = "content is empty!";
                    }
                } catch (Exception e) {
                    errorMsg = e.toString();
                }
                break;
            case "command_refresh_user_token":
                // The reply comes from refreshUserToken, after the token refresh or a login.
                refreshUserToken(actionType, paramsJsonValue);
                return;
            default:
                // Unrecognised names are handled by the parent handler, which owns the reply.
                super.handlerAction(actionType, paramsJsonValue);
                return;
        }
        if (isSuccess) {
            notifySuccessToJs(actionType, "success");
        } else {
            notifyErrorToJs(actionType, errorMsg);
        }
    }

    /**
     * Checks the trade password before the page may trade, bailing out with no reply while a
     * dialog is already showing or the activity is null or finishing. "needToken" (default false,
     * and left false on parse errors) picks the variant. With a trade password set, true opens the
     * input dialog, whose success response is serialized with Gson and returned; false opens the
     * login dialog, which replies "success". Without a password the user is offered to set one.
     * Every callback that replies also clears the dialog field, so the showing-dialog guard does
     * not block later calls.
     */
    private void handleTradeLogin(final String callbackId, String paramValue) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (mWebView.getActivity() == null || mWebView.getActivity().isFinishing()) {
            return;
        }
        boolean needReturnToken = false;
        try {
            JSONObject jsonObject = new JSONObject(paramValue);
            needReturnToken = jsonObject.optBoolean("needToken");
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        if (SingleManager.getUserInfo().isTradePassword()) {
            if (needReturnToken) {
                dialog = UserUtil.createInputTradePwdDialog(mWebView.getActivity(), new UserUtil.TradePwdCallback() {
                    @Override
                    public void onSuccess() {
                        UserCallbackUtils.onStart(this);
                    }

                    @Override
                    public boolean isForgetPasswordVisible() {
                        return UserCallbackUtils.canRetry(this);
                    }

                    @Override
                    public boolean shouldShowErrorTip() {
                        return UserCallbackUtils.canProceed(this);
                    }

                    @Override
                    public void onBioUnlock(YXDialog dialog) {
                        UserCallbackUtils.onDialogShow(this, dialog);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        notifyErrorToJs(callbackId, errorCode, errorMsg);
                        dialog = null;
                    }

                    @Override
                    public boolean isBioUnlockVisible() {
                        return UserCallbackUtils.isLoginRequired(this);
                    }

                    @Override
                    public void onSuccessResponse(BaseResponse response) {
                        //返回一个token
                        String data = SingleManager.getGson().toJson(response.getData());
                        // The Gson-serialized response data is logged and then sent to the page as
                        // the token reply.
                        YXLog.e(TAG, data);
                        notifySuccessToJs(callbackId, data);
                        dialog = null;
                    }
                });
            } else {
                dialog = UserUtil.showTradePwdLoginDialog(mWebView.getActivity(), new UserUtil.TradePwdCallback() {
                    @Override
                    public void onSuccess() {
                        notifySuccessToJs(callbackId, "success");
                        dialog = null;
                    }

                    @Override
                    public boolean isForgetPasswordVisible() {
                        return UserCallbackUtils.canRetry(this);
                    }

                    @Override
                    public boolean shouldShowErrorTip() {
                        return UserCallbackUtils.canProceed(this);
                    }

                    @Override
                    public void onBioUnlock(YXDialog dialog) {
                        UserCallbackUtils.onDialogShow(this, dialog);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        notifyErrorToJs(callbackId, errorCode, errorMsg);
                        dialog = null;
                    }

                    @Override
                    public boolean isBioUnlockVisible() {
                        return UserCallbackUtils.isLoginRequired(this);
                    }

                    @Override
                    public void onSuccessResponse(BaseResponse response) {
                        UserCallbackUtils.onResponse(this, response);
                    }
                });
            }
        } else {
            // Copied into an effectively final local so the lambda can capture it; needReturnToken
            // is reassigned above and cannot be captured.
            final boolean needToken = needReturnToken;
            dialog = UserUtil.showNoTradePwdDialog(mWebView.getActivity(), () -> setTradePassword(needToken, callbackId));
        }
        if (mWebView.getActivity() != null) {
            // Registers a destroy observer that dismisses a still-showing trade dialog, drops the
            // reference and then unregisters itself. One observer is added for each call that gets
            // this far.
            mWebView.getActivity().getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onActivityDestroy() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    mWebView.getActivity().getLifecycle().removeObserver(this);
                }
            });
        }
    }

    /**
     * Refreshes the user token when the page names the current user. Both "userId" and "userToken"
     * must be present, and the id must equal the current uid as a decimal string, so uid 42
     * matches only "42". The refresh observable stops at the activity's DESTROY event. On emission
     * the page gets the user-info JSON if the user is still logged in, or is sent through login.
     */
    private void refreshUserToken(final String callbackId, String paramValue) {
        try {
            JSONObject jsonObject = new JSONObject(paramValue);
            final String userId = jsonObject.getString("userId");
            // userToken must be present, its value is not used
            jsonObject.getString("userToken");
            if (String.valueOf(SingleManager.getUserInfo().getXUid()).equals(userId)) {
                UserUtil.createTokenRefreshObservable()
                        .compose(mWebView.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new NextObserver() {
                            @Override
                            public void onNext(Object o) {
                                // The emitted value is cast to Boolean, but onRefreshed decides
                                // from the login state, not from that value.
                                onRefreshed((Boolean) o);
                            }

                            public void onRefreshed(Boolean isRefreshed) {
                                if (SingleManager.getUserInfo().isLogin()) {
                                    notifySuccessToJs(callbackId, JSActionUtil.getUserInfoJson());
                                } else {
                                    startLoginForResult(callbackId);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                notifyErrorToJs(callbackId, "刷新失败，" + error.toString());
                            }
                        });
            } else {
                notifyErrorToJs(callbackId, "userId不正确!");
            }
        } catch (JSONException e) {
            YXLog.e(TAG, e);
            notifyErrorToJs(callbackId, "paramsJsonValue invalid! error=" + e.toString());
        } catch (Exception e) {
            YXLog.e(TAG, e);
            notifyErrorToJs(callbackId, "刷新失败! error=" + e.toString());
        }
    }

    /**
     * Stores a new JsCommandCallback for this command and hands it to the set-password dialog, so
     * the dialog reports its result through that object. needReturnToken is passed on unchanged.
     */
    private void setTradePassword(boolean needReturnToken, String callbackId) {
        mPendingCallback = new JsCommandCallback(this, callbackId);
        UserUtil.createSetTradePwdDialog(mWebView.getActivity(), needReturnToken, true, mPendingCallback);
    }

    /** Sets (null: clears) the trade-password callback whose result the page still waits for. */
    static void clearPending(YXCommandJSActionHandler handler, JsCommandCallback callback) {
        handler.mPendingCallback = callback;
    }

    /**
     * Opens LoginActivity through the activity's result API. The lambda carries callbackId so
     * onLoginResult answers the right command.
     */
    private void startLoginForResult(String callbackId) {
        mWebView.getActivity().startActivityForResult(new Intent(mWebView.getActivity(), LoginActivity.class), (activity, requestCode, resultCode, data) -> onLoginResult(callbackId, activity, requestCode, resultCode, data));
    }

    /**
     * Reads the login state instead of resultCode, so a user who is logged in is reported as
     * success whatever code the login screen returned. refreshActivity runs first on the returned
     * activity.
     */
    private void onLoginResult(String callbackId, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        refreshActivity(activity);
        if (SingleManager.getUserInfo().isLogin()) {
            notifySuccessToJs(callbackId, JSActionUtil.getUserInfoJson());
        } else {
            notifyErrorToJs(callbackId, "user login failed!");
        }
    }

    /**
     * Success is judged by a non-empty phone number on the current user, not by the activity
     * result; the reply is the user-info JSON.
     */
    private void onBindPhoneResult(String callbackId, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        refreshActivity(activity);
        if (!TextUtils.isEmpty(SingleManager.getUserInfo().getPhoneNumber())) {
            notifySuccessToJs(callbackId, JSActionUtil.getUserInfoJson());
        } else {
            notifyErrorToJs(callbackId, "绑定失败");
        }
    }

    /**
     * There are three outcomes. A user who is not logged in gets an error at once, and an existing
     * phone number gets the user-info JSON at once. Otherwise BindPhoneActivity opens and
     * onBindPhoneResult replies.
     */
    private void bindPhone(String actionType) {
        if (SingleManager.getUserInfo().isLogin()) {
            if (!TextUtils.isEmpty(SingleManager.getUserInfo().getPhoneNumber())) {
                notifySuccessToJs(actionType, JSActionUtil.getUserInfoJson());
            } else {
                mWebView.getActivity().startActivityForResult(new Intent(mWebView.getActivity(), BindPhoneActivity.class), (activity, requestCode, resultCode, data) -> onBindPhoneResult(actionType, activity, requestCode, resultCode, data));
            }
        } else {
            notifyErrorToJs(actionType, "用户未登录，不能绑定手机号！");
        }
    }

    /**
     * Shares a link or an image from page parameters. optString yields an empty string for absent
     * keys, so a missing "overseaPageUrl" falls back to "pageUrl" and a missing "shareType" means
     * "freedom". With no "imageData", a ShareLink is built and shown in the share board (freedom)
     * or the system text chooser (more), with no reply to the page; any other type does nothing.
     * With image data, the bitmap goes to shareBitmap or an error is sent. Exceptions are only
     * logged.
     */
    private void share(final String actionType, String paramValue) {
        try {
            JSONObject json = new JSONObject(paramValue);

            String title = json.optString("title");
            String description = json.optString("description");
            String pageUrl = json.optString("pageUrl");
            String overseaPageUrl = json.optString("overseaPageUrl");
            if (TextUtils.isEmpty(overseaPageUrl)) {
                overseaPageUrl = pageUrl;
            }
            String thumbUrl = json.optString("thumbUrl");
            String shareType = json.optString("shareType", "freedom");

            String shortUrl = json.optString("shortUrl");
            String imageData = json.optString("imageData");
            json.optString("sceneKey");

            //无图片
            if (TextUtils.isEmpty(imageData)) {
                ShareLink shareLink = new ShareLink();
                shareLink.setContent(description);
                shareLink.setTitle(title);
                shareLink.setMiniProgramLink(thumbUrl);
                shareLink.setWebLink(pageUrl);
                shareLink.setDefaultLink(overseaPageUrl);
                shareLink.setAppLink(shortUrl);

                switch (shareType) {
                    case "freedom":
                        boolean isDialogBgNone = json.optBoolean("isDialogBgNone");
                        showShareDialog(mWebView.getActivity(), shareLink, isDialogBgNone);
                        break;
                    case "more":
                        shareText(mWebView.getActivity(), shareLink);
                        break;
                }
            } else {
                // A null bitmap means the base64 data could not be decoded, and this is reported
                // as an error.
                Bitmap bitmap = Utils.base64ToBitmap(imageData);
                if (bitmap != null) {
                    switch (shareType) {
                        case "more":
                        case "freedom":
                            shareBitmap(actionType, shareType, bitmap);
                            break;
                        default:
                            notifyErrorToJs(actionType, "该渠道不支持分享图片");
                            break;
                    }
                } else {
                    notifyErrorToJs(actionType, "base64 decode failed");
                }
            }

            YXLog.v(TAG, "share " + paramValue);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }


    /**
     * "freedom" shows the in-app snapshot share dialog. Any other type is written to a file and
     * passed to system sharing through a one-item Observable, which emits synchronously on the
     * subscribing thread.
     */
    private void shareBitmap(String callbackId, String shareType, Bitmap bitmap) {
        if ("freedom".equals(shareType)) {
            shareSnapshot(callbackId, mWebView.getActivity(), bitmap);
        } else {
            Observable.just(bitmap)
                    .subscribe(bitmap1 -> saveAndShareImage(bitmap, shareType, bitmap1));
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to a fixed name under Global.APP_DIR, so each share
     * overwrites the previous image; Global.init runs with the application context before APP_DIR
     * is read. "sms" goes to the messaging app and anything else to the chooser. A write failure
     * shows a share-failed toast and sends no reply to the page.
     */
    private void saveAndShareImage(Bitmap bitmap, String shareType, Bitmap bitmap1) {
        Global.init(mWebView.getActivity().getApplicationContext());
        File file = new File(Global.APP_DIR + "share_image.jpg");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            if ("sms".equals(shareType)) {
                shareImageToSms(mWebView.getActivity(), file);
            } else {
                shareImageByIntent(mWebView.getActivity(), file);
            }
        } catch (Exception e) {
            YXLog.e(TAG, " 分享图片写入错误", e);
            Tip.showShortToast(ColorUtils2.getString(R.string.share_fail));
        }
    }

    /**
     * Starts the chooser only if some activity can handle the inner image-send intent; if none
     * can, nothing is shown.
     */
    private void shareImageByIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getUriForFile(file, context));
        intent.putExtra(Intent.EXTRA_TEXT, ColorUtils2.getString(R.string.share_image_tips));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent chooser = Intent.createChooser(intent, context.getResources().getString(R.string.share));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * Targets only the com.android.mms package. When that package cannot handle the send,
     * resolveActivity returns null and the share is skipped without notice.
     */
    private void shareImageToSms(Context context, File file) {
        Uri uri = FileUtils.getUriForFile(file, context);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.putExtra(Intent.EXTRA_TEXT, ColorUtils2.getString(R.string.share_image_tips));
        sendIntent.setType("image/*");
        sendIntent.setPackage("com.android.mms");

        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(sendIntent);
        }
    }

    /**
     * Registers the bitmap with the snapshot tools before showing the snapshot dialog. Success,
     * cancel and error each send a localized message, with cancel and error reported as errors.
     */
    private void shareSnapshot(final String callbackId, Context context, Bitmap bitmap) {
        ShareBaseDialogFragment dialogFragment = new ShareSnapshotDialogFragment();
        SingleManager.getSnapshotTools().setSnapshot(bitmap);
        dialogFragment.setListener(new ShareBaseDialogFragment.ShareDialogCallback() {
            @Override
            public void onSuccess() {
                notifySuccessToJs(callbackId, mWebView.getActivity().getString(R.string.share_success));
            }

            @Override
            public void onCancel() {
                notifyErrorToJs(callbackId, mWebView.getActivity().getString(R.string.share_cancel));
            }

            @Override
            public void onError() {
                notifyErrorToJs(callbackId, mWebView.getActivity().getString(R.string.share_fail));
            }
        });
        dialogFragment.showIn(context);
    }

    /**
     * Captures the WebView itself. If snapshotWebView reports failure, the page receives a
     * snapshot-failed error and no dialog is shown; otherwise the callbacks reply as in
     * shareSnapshot.
     */
    private void shareWebViewSnapshot(final String callbackId) {
        if (SingleManager.getSnapshotTools().snapshotWebView(mWebView)) {
            ShareBaseDialogFragment dialogFragment = new ShareSnapshotDialogFragment();
            dialogFragment.setListener(new ShareBaseDialogFragment.ShareDialogCallback() {
                @Override
                public void onSuccess() {
                    notifySuccessToJs(callbackId, mWebView.getActivity().getString(R.string.share_success));
                }

                @Override
                public void onCancel() {
                    notifyErrorToJs(callbackId, mWebView.getActivity().getString(R.string.share_cancel));
                }

                @Override
                public void onError() {
                    notifyErrorToJs(callbackId, mWebView.getActivity().getString(R.string.share_fail));
                }
            });
            dialogFragment.showIn(mWebView.getActivity());
        } else {
            notifyErrorToJs(callbackId, mWebView.getActivity().getString(R.string.snapshot_fail));
        }
    }


    /**
     * Decodes "pictureData" and saves it under a timestamped name: at 1234 ms the file is
     * 1234_web_save.jpg. Success is reported once savePictureToLocal returns, since it yields
     * nothing to check. A missing key or bad JSON gives a parse error, while other exceptions are
     * not caught here.
     */
    private void savePicture(final String actionType, String paramsJsonValue) {
        try {
            JSONObject jsonObject = new JSONObject(paramsJsonValue);
            String pictureData = jsonObject.getString("pictureData");
            Bitmap bitmap = Utils.base64ToBitmap(pictureData);
            if (bitmap != null) {
                String fileName = System.currentTimeMillis() + "_web_save.jpg";
                ImageUtils.savePictureToLocal(mWebView.getActivity(), bitmap, fileName);
                notifySuccessToJs(actionType, "success");
            } else {
                notifyErrorToJs(actionType, "base64 decode failed");
            }
        } catch (JSONException e) {
            YXLog.e(TAG, e);
            notifyErrorToJs(actionType, "json 解析出错");
        }
    }


    /**
     * Sends shareLink.getShareText() as plain text through the system chooser in a new task.
     */
    private void shareText(Context context, ShareLink shareLink) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.putExtra(Intent.EXTRA_TEXT, shareLink.getShareText());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
    }

    /**
     * The share board currently or last shown. It is kept so a new showShareDialog call can
     * dismiss the old one and the destroy observer can close it.
     */
    private ShareDialog shareDialog;

    /**
     * Replaces any visible share board with a new one offering copy-link and more, anchored at the
     * bottom centre of the WebView's parent. Item clicks are handled by their type string; other
     * types are ignored, and cancel does nothing.
     */
    private void showShareDialog(Activity activity, ShareLink shareLink, boolean isDialogBgNone) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        shareDialog = new ShareFactory
                .ShareBuilder(activity, 4)
                .addCopyLink(2)
                .addMore(2)
                .setRatio(9f / 2f)
                .setClickListener(new ShareBoardListener() {
                    @Override
                    public void onShare(ShareItem item) {
                        String shareType = item.getShareType();
                        switch (shareType) {
                            case "copy link":
                                shareLink.copyLink(activity);
                                break;
                            case "more":
                                shareText(activity, shareLink);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .build()
                .createDialog(isDialogBgNone);
        shareDialog.showAtLocation(((View) mWebView.getParent()), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        if (mWebView.getActivity() == null) {
            return;
        }
        boolean hasRegister = false;
        // A Boolean tag on the WebView records that the destroy observer is registered, so
        // repeated shares add it at most once per WebView; the tag is set before the observer is
        // added.
        Object data = mWebView.getTag(R.id.common_view_id);
        if (data instanceof Boolean) {
            hasRegister = (boolean) data;
        }
        if (!hasRegister) {
            mWebView.setTag(R.id.common_view_id, true);
            mWebView.getActivity().getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onActivityDestroy() {
                    // Reads the field at destroy time, so it dismisses whichever share board is
                    // latest, not the one shown when the observer was added.
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                    mWebView.getActivity().getLifecycle().removeObserver(this);
                }
            });
        }
    }

    /**
     * Trade-password dialog shared by handleTradeLogin, its callbacks and its destroy observer;
     * while it is non-null and showing, new trade-login requests are ignored.
     */
    private Dialog dialog;

    /**
     * Parses the page's JSON into an ElkLog with Gson, stamps the platform, network type, language
     * and user uid on it, and stores it through ElkLogDao. When getSystemVersion returns "13" and
     * SDK_INT is 33, the platform string reads "Android 13, API Level 33". Failures are only
     * logged, so handlerAction still reports success.
     */
    private void uploadElkLog(String callbackId, String paramsJsonValue) {
        try {
            ElkLog elkLog = SingleManager.getGson().fromJson(paramsJsonValue, ElkLog.class);
            final String osParams = "Android " + AppUtils.getSystemVersion() + ", API Level " + Build.VERSION.SDK_INT;
            elkLog.setPlatform_version(osParams);
            elkLog.setNet_type(NetUtil.getNetWorkType(BaseApplication.get()));
            elkLog.setLang_type(Global.getAppLangType());
            // The uid is stored as its decimal string, the same form refreshUserToken compares
            // against.
            String uuId = String.valueOf(SingleManager.getUserInfo().getXUid());
            elkLog.setUuid(uuId);
            ElkLogDao.insert(elkLog);

        } catch (Exception e) {
            YXLog.e(TAG, e);
            String errorMsg = "H5反馈log失败，";
            errorMsg = errorMsg + "error message: " + e.getMessage();
            YXLog.e(TAG, errorMsg);
        }
    }
}
