/*
 * A WebView subclass that sets up web settings, its two clients, a download handler and a
 * JavaScript bridge in init, and forwards page events and page-requested UI or native actions to
 * an OnYXWebViewListener supplied by the host activity. Every URL load, whether from the page or
 * from host code, first passes through loadWithScheme, which sends URLs matching a
 * resource-defined prefix list to the system instead of the page. A file-chooser request stores
 * the page's callback in mUploadMessage. The camera, album or generic picker flows later answer it
 * through receiveChooserValue or receiveChooserValueMultiple, which clear it again. Fullscreen
 * media views are attached to the activity's content container and removed by onHideCustomView or
 * onBackPress. init must run before any page loads, because the clients call the listener and
 * activity it sets.
 */
package com.yx.basic.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import theme.ThemeManager;

import com.yx.basic.R;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.faceid.FaceIDCard;
import com.yx.basic.common.faceid.FaceIDFactory;
import com.yx.basic.common.faceid.FaceMegLive;
import com.yx.basic.common.ratels.Ratels;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class YXWebView extends WebView {

	private static final String TAG = "YXWebView";
    /**
     * Pending file-chooser callback from the page. It is set in onShowFileChooser and reset to
     * null once answered, so the result listeners test it for null to ignore late or repeated
     * results.
     */
    protected ValueCallback<Uri[]> mUploadMessage;
    /**
     * Host activity, used to start intents and show dialogs. It is taken from the constructor's
     * context when that is a BaseActivity, and init overwrites it.
     */
    private BaseActivity mActivity;
    private OnYXWebViewListener mOnYXWebViewListener;
    /**
     * Load-state flags. Both are reset in onPageStarted; mIsWebFinished is set in onPageFinished
     * and mIsWebError in onReceivedError. They are set independently, so after a failed load both
     * may be true.
     */
    protected boolean mIsWebFinished = false;
    protected boolean mIsWebError = false;
    /**
     * Source of the face-ID helpers returned by getFaceIDCard and getFaceMegLive. setFaceIDFactory
     * replaces it and releases the previous one.
     */
    protected FaceIDFactory mFaceIDFactory;
    /**
     * Filled from the scheme_match string array on the first loadWithScheme call, then reused for
     * every later URL.
     */
    private ArrayList<String> schemes = new ArrayList<>();

    /**
     * Callbacks the host implements. The view forwards page lifecycle events, title and chrome
     * changes, and native features the page requests through the bridge.
     */
    public interface OnYXWebViewListener {

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);

        void setTitle(String title);

        void setTitlebarButton(JSTitleBarButton button);

        void setTitleBarVisible(boolean visible);

        /**
         * Consulted only after every built-in scheme rule has declined the URL. Returning true
         * stops the WebView from loading it; false falls back to the default WebViewClient
         * decision.
         */
        boolean shouldOverrideUrlLoading(YXWebView view, String url);

        /**
         * Reached only through the string-URL intercept overload, after Ratels has declined the
         * request. A non-null response is served instead of loading the URL from the network.
         */
        WebResourceResponse shouldInterceptRequest(WebView view, String url);

        void enablePullRefresh(boolean canPullRefresh);

        void setScreenOrientation(int orientation);

        boolean isAlive();

        void goBack();

        void sendWxPayRequest(String payReq, OnWxPayCompleteListener listener);

        void setCloseBtnVisible(boolean visible);

        void startNfcRecognizePassport(String documentNumber, String dateOfBirth, String dateOfExpiry, OnNfcRecognizeCompleteListener listener);

        void startJumio(String apiSecret, String apiToken, String callBackUrl, OnNfcRecognizeCompleteListener listener);

        /**
         * Called when the page accepts images in multi-select mode and the user chooses the album.
         * The pending chooser callback is left for the host to answer, for example through
         * receiveChooserValueMultiple.
         */
        void onMultiPickPhoto();

        void closeWebView();
    }

    protected JSActionBridge mJSActionBridge;
    /**
     * User agent the WebView had before init appended getUserAgentInfo to it.
     */
    private String mDefaultUserAgent;

    /**
     * Each constructor passes the context through getFixedContext to the superclass but keeps the
     * original context as mActivity. On older API levels the fixed context is a different Context
     * object and is not a BaseActivity.
     */
    public YXWebView(Context context) {
        super(getFixedContext(context));
        if(context instanceof BaseActivity){
            mActivity = (BaseActivity) context;
        }
    }

    public YXWebView(Context context, @Nullable AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        if(context instanceof BaseActivity){
            mActivity = (BaseActivity) context;
        }
    }

    public YXWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        if(context instanceof BaseActivity){
            mActivity = (BaseActivity) context;
        }
    }

    /**
     * API 23 以下使用一个新的 Configuration 重新创建 Context，其余版本直接使用传入的 Context。
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return context;
        return context.createConfigurationContext(new Configuration());
    }

    /**
     * Binds the activity, the listener and the content container used for fullscreen video, then
     * installs settings, both clients, the download handler, the extended user agent and the
     * bridge. It must run before any load, and a second call installs fresh clients and a new
     * bridge under the same name.
     */
    public void init(BaseActivity activity, OnYXWebViewListener listener) {
        this.mActivity = activity;
        // android.R.id.content is the activity's root content container. Fullscreen custom views
        // are added to it and removed from it.
        mViewGroup = activity.findViewById(android.R.id.content);
        this.mOnYXWebViewListener = listener;
        WebSettings webSettings = getSettings();
        webSettings.setSavePassword(false);
        // 启用支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持数据库
        webSettings.setDatabaseEnabled(true);
        //支持存储
        webSettings.setDomStorageEnabled(true);
        //允许定位
        webSettings.setGeolocationEnabled(true);
        // Points web databases at an app-private directory named database under the application
        // context.
        webSettings.setDatabasePath(getContext().getApplicationContext()
                        .getDir("database", Context.MODE_PRIVATE).getPath());
        // 不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        // Compatibility mode lets an HTTPS page load some plain-HTTP subresources, such as images,
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // LOAD_DEFAULT follows normal HTTP cache rules, while LOAD_NO_CACHE always fetches from
        // the network. The global setting is read once, here.
        if(GlobalSettingManager.get().isWebViewCacheEnable()) {
            YXLog.v(TAG, "WebView Cache Enalbe!");
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            YXLog.v(TAG, "WebView Cache Disable!");
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // 启用H5调试
        if (!Global.isReleaseBuildMode() || Global.isLogOpen()) {
            // Remote debugging is turned on for non-release builds, or for release builds with
            // logging enabled. The flag is static and applies to every WebView in the process, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // File URLs may not read other file or network origins, even though file access itself is
        // allowed above.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Media on the page may start playing without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                YXLog.d(TAG, "onPageStarted: " + url);
                mIsWebFinished = false;
                mIsWebError = false;
                mOnYXWebViewListener.onPageStarted(YXWebView.this, url,
                        favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                YXLog.d(TAG, "onPageFinished: " + url);
                mIsWebFinished = true;
                mOnYXWebViewListener.onPageFinished(YXWebView.this, url);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mIsWebError = true;
                YXLog.e(TAG, "error " + errorCode + " msg:" + description + " url:"
                        + failingUrl);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if(mActivity != null && !mActivity.isFinishing()){
                    mSslHandler = handler;
                    if(mSslDialog == null) {
                        mSslDialog = new AlertDialog.Builder(mActivity).setView(R.layout.dialog_alert).setOnKeyListener((dialog, keyCode, event) -> {
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    mSslHandler.cancel();
                                    dialog.dismiss();
                                    return true;
                                }
                            }
                            return false;
                        }).setOnCancelListener(dialog -> mSslHandler.cancel()).create();
                        // show() comes before findViewById because an AlertDialog inflates its
                        // content, including the custom layout, only when it is first shown.
                        // Looking up the text views earlier would return null.
                        mSslDialog.show();
                        TextView tv_content = mSslDialog.findViewById(R.id.tv_content);
                        tv_content.setText(R.string.basic_web_ssl_error);
                        TextView btn_continue = mSslDialog.findViewById(R.id.tv_three);
                        btn_continue.setText(R.string.basic_continue);
                        btn_continue.setOnClickListener(v -> {
                            mSslHandler.cancel();
                            mSslDialog.dismiss();
                        });
                        TextView btn_cancel = mSslDialog.findViewById(R.id.tv_two);
                        btn_cancel.setText(R.string.basic_cancel);
                        btn_cancel.setOnClickListener(v -> {
                            mSslHandler.cancel();
                            mSslDialog.dismiss();
                        });
                    }else if(!mSslDialog.isShowing()){
                        mSslDialog.show();
                    }
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                YXLog.v(TAG, "url "+url);
                if (mOnYXWebViewListener != null) {
                    return mOnYXWebViewListener.shouldInterceptRequest(view, url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Map<String, String> headers = request.getRequestHeaders();
                headers.put("Referer","*.broker.example");
                WebResourceResponse response = Ratels.shouldInterceptRequest(request);

                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        YXLog.e(TAG,"call tel failed!",e);
                    }
                    return true;
                } else if (SingleManager.getGotoNativeTools() != null && SingleManager.getGotoNativeTools().checkScheme(url)) {
                    SingleManager.getGotoNativeTools().startActivity(getContext(),url);
                    return true;
                } else if (url.startsWith("weixin://")) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        YXLog.e(TAG,"call weixin failed!",e);
                    }
                    return true;
                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        YXLog.e(TAG,"call alipay failed!",e);
                    }
                    return true;
                } else if (loadWithScheme(url)) {
                    return true;
                } else {
                    //动态拦截加载地址执行指定的方法
                    return mOnYXWebViewListener.shouldOverrideUrlLoading(
                            YXWebView.this, url)
                            || super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                YXLog.d("JSLog", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                new AlertDialog.Builder(mActivity)
                        .setTitle(" ")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                        .setCancelable(false)
                        .create()
                        .show();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mOnYXWebViewListener.onProgressChanged(YXWebView.this, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String url = view.getUrl();
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                    mOnYXWebViewListener.onReceivedTitle(YXWebView.this,"");
                } else {
                    Uri uri = Uri.parse(url);
                    if (url.endsWith(title)
                            || (Check.isNotEmpty(uri.getHost()) && title.contains(uri.getHost()))) {
                        mOnYXWebViewListener.onReceivedTitle(YXWebView.this,"");
                    } else{
                        mOnYXWebViewListener.onReceivedTitle(YXWebView.this,title);
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                view.setBackgroundColor(Color.BLACK);
                mViewGroup.addView(view);
                mCustomView = view;
                mCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCustomView == null) {
                    return;
                }
                mViewGroup.removeView(mCustomView);
                mCustomView = null;
                mCallback.onCustomViewHidden();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                YXLog.i(TAG, "onShowFileChooser 5.0++版本 fileChooserParams = " + fileChooserParams);
                YXLog.i(TAG,"isCapture: " + fileChooserParams.isCaptureEnabled());
                mUploadMessage = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes == null || acceptTypes.length <= 0) {
                    chooserFile();
                    return true;
                }
                for (int i = 0 ; i < acceptTypes.length; i++){
                    YXLog.v(TAG,"acceptTypes: " + acceptTypes[i]);
                }
                String acceptType = acceptTypes[0];
                if (acceptType != null && acceptType.contains("image/*")) {
                    showMediaFileChooserMenuDialog(false, fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE, mOnYXWebViewListener);
                } else if (acceptType != null && acceptType.contains("video/*")) {
                    showMediaFileChooserMenuDialog(true, fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE, mOnYXWebViewListener);
                } else {
                    chooserFile();
                }

                return true;
            }

        });
        // Downloads are not fetched by the WebView. The URL is handed to whatever app handles
        // ACTION_VIEW, and a toast is shown when no app can be started.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    SingleManager.getTipTools().toast("Not support!");
                }

            }
        });
        // Captures the stock user agent before the app details are appended, so
        // getDefaultUserAgent still returns the unmodified string.
        mDefaultUserAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(mDefaultUserAgent + " " + getUserAgentInfo(mActivity));

        // The bridge is exposed to page scripts under the name JSActionBridge. It receives this
        // view and is released in destroy.
        mJSActionBridge = new JSActionBridge(this);
        addJavascriptInterface(mJSActionBridge, "JSActionBridge");
    }

    public BaseActivity getActivity() {
    	return mActivity;
    }

    /**
     * Returns false when no listener is set; otherwise it returns whatever the host reports.
     */
    public boolean isAlive() {
        if (mOnYXWebViewListener != null) {
            return mOnYXWebViewListener.isAlive();
        }
        return false;
    }

    /**
     * This wrapper and the other listener wrappers below do nothing until init has set a listener.
     */
    public void setTitleBarButton(JSTitleBarButton button) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.setTitlebarButton(button);
        }
    }

    /**
     * Hands back navigation to the host instead of calling WebView.goBack directly.
     */
    public void goHistoryBack() {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.goBack();
        }
    }

    public void setCloseBtnVisible(boolean visible) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.setCloseBtnVisible(visible);
        }
    }

    /**
     * 是否页面加载完毕
     */
    public boolean isWebFinished() {
        return mIsWebFinished;
    }

    /**
     * 页面是否加载错误
     */
    public boolean isWebError() {
        return mIsWebError;
    }

    @Override
    public void destroy() {
        getSettings().setBuiltInZoomControls(true);
        removeAllViews();
        destroyDrawingCache();
        if(mJSActionBridge != null) {
            mJSActionBridge.release();
        }
        if(mSslDialog != null) {
            if (mSslDialog.isShowing()) {
                mSslDialog.dismiss();
            }
            mSslDialog = null;
        }
        super.destroy();
    }

    public void setScreenOrientation(int orientation) {
        if(mOnYXWebViewListener!=null) {
            mOnYXWebViewListener.setScreenOrientation(orientation);
        }
    }

    /**
     * Returns true when no fullscreen view is open, meaning back was not consumed here. Otherwise
     * it removes the fullscreen view, tells the WebView it is hidden and returns false.
     */
    public boolean onBackPress() {
        if(mCustomView == null) {
            return true;
        }
        mViewGroup.removeView(mCustomView);
        mCustomView = null;
        mCallback.onCustomViewHidden();
        return false;
    }

    public void enablePullRefresh(boolean canPullRefresh) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.enablePullRefresh(canPullRefresh);
        }
    }

    /**
     * Fullscreen state set by onShowCustomView. A non-null mCustomView means a view is attached to
     * mViewGroup, and mCallback must be notified when that view is removed.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCallback;
    /**
     * Content container captured in init. It must be set before the page shows any fullscreen
     * view.
     */
    private ViewGroup mViewGroup;


    /**
     * Builds space-separated key/value tokens, such as "appVersion/<name> model/<device>", which
     * are appended to the default user agent. Page code can read app, device, network, channel,
     * account, environment, language and theme details from them. Null fund accounts become empty
     * values.
     */
    public String getUserAgentInfo(Activity context) {
        StringBuilder sb = new StringBuilder(200);

        String fundAccount = SingleManager.getUserInfo().getFundAccount();
        String cryptoFundAccount = SingleManager.getUserInfo().getCryptoFundAccount();

        sb.append("appVersion/").append(AppUtils.getVersionName(context))
                .append(" softwareVersion/").append(AppUtils.getSystemSDKInt())
                .append(" platform/sampleapp-android")
                .append(" model/").append(Build.MODEL)
                .append(" appId/").append(context.getPackageName())
                .append(" nt/").append(NetUtil.getNetWorkType(context))
                .append(" systemVersion/").append(AppUtils.getSystemVersion())
                .append(" sp/").append(NetUtil.getTelecomOperator(context))
                .append(" channelId/").append(Global.getChannel())
                .append(" inviteChannelId/").append(SingleManager.getSchemeRecord().getChannel())
                .append(" tn/").append(SingleManager.getUserInfo().getPhoneNumber())
                .append(" environment/").append(AppConnEnvMgr.getCurrEnvValue())
                .append(" appType/").append(Global.getAppType())
                .append(" langType/").append(Global.getAppLangType())
                .append(" fundAccount/").append(fundAccount == null ? "" : fundAccount)
                .append(" cryptoFundAccount/").append(cryptoFundAccount == null ? "" : cryptoFundAccount);
        // The device id token is added only once the stored privacy-agreement flag is true. The
        // user agent is built once in init, so a later agreement does not change it for this view.
        if (SharedPrefsUtils.getTools().getBoolean("key_user_privacy_agreement_agree")) {
            sb.append(" uuid/").append(AppUtils.getDeviceId(context));
        }
        // Normal theme mode reports the "white" skin token, and any other mode reports "black".
        boolean isWhite = ThemeManager.getInstance().isNormalMode();
        String skinType = isWhite ? "white" : "black";
        sb.append(" skinType/").append(skinType);
        sb.append(" stockColorType/").append(SingleManager.getUserInfo().getLineColorHk());
        return sb.toString();
    }
    /**
     * Opens a system chooser over any openable file type. The result listener answers the pending
     * callback with the picked Uri, or with an empty result when the user cancels or no data
     * returns. It ignores results delivered to a different activity or after the callback has
     * already been answered.
     */
    private void chooserFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        getActivity().startActivityForResult(Intent.createChooser(intent, "File Chooser"), (activity, requestCode, resultCode, data) -> {
            YXLog.i(TAG, "filechooser file data = " + data);
            if(mUploadMessage != null && activity == getActivity()) {
                Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
                receiveChooserValue(uri);
            }
        });
    }

    /**
     * Answers the page with zero or one Uri and then clears mUploadMessage. mUploadMessage must be
     * non-null when this runs. An empty array reports that nothing was chosen.
     */
    public void receiveChooserValue(Uri data) {
        YXLog.i(TAG, "filechooser receive chooser value = " + data);
        if (data != null) {
            mUploadMessage.onReceiveValue(new Uri[]{data});
        } else {
            mUploadMessage.onReceiveValue(new Uri[]{});
        }
        mUploadMessage = null;
    }

    /**
     * Multi-item counterpart of receiveChooserValue. A null array is reported as an empty one, and
     * mUploadMessage is cleared afterwards.
     */
    public void receiveChooserValueMultiple(Uri[] dataMultiple) {
        if(dataMultiple != null) {
            mUploadMessage.onReceiveValue(dataMultiple);
        } else {
            mUploadMessage.onReceiveValue(new Uri[]{});
        }
        mUploadMessage = null;
    }

    /**
     * The dialog is shared across SSL errors. mSslHandler holds the handler of the most recent
     * error, so the dialog's listeners act on the current request.
     */
    private AlertDialog mSslDialog;
    private SslErrorHandler mSslHandler;

    /**
     * Finds the first prefix in the list that the URL starts with, starts an ACTION_VIEW intent
     * for it and returns true. It returns false, with no side effects, when no prefix matches. A
     * start failure is only logged, and the true result still keeps the URL out of the page.
     */
    private boolean loadWithScheme(String url) {
        //scheme列表为空时从系统资源中读取
        if(schemes.isEmpty()){
            schemes.addAll(Arrays.asList(getContext().getResources().getStringArray(R.array.scheme_match)));
        }
        for (String scheme: schemes) {
            if(url.startsWith(scheme)){
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }catch (Exception e){
                    YXLog.e(TAG,"call scheme failed!",e);
                }
                return true;
            }
        }
        return false;
    }

    // 匹配到外部scheme时交给系统处理，否则正常加载
    @Override
    public void loadUrl(@NonNull String url) {
        if (!loadWithScheme(url)) {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        if (!loadWithScheme(url)) {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    /**
     * Tries a media-store ACTION_PICK first and falls back to a GET_CONTENT chooser of the same
     * media type when no app handles the pick. Both paths share one listener, which answers with
     * the single picked Uri or an empty result.
     */
    private void pickPhotoOrVideo(boolean isVideo) {
        OnActivityResultListener ablumListener = (activity, requestCode, resultCode, data) -> {
            YXLog.i(TAG, "filechooser ablum data = " + data);
            if(mUploadMessage != null && activity == getActivity()) {
                Uri imageUri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
                receiveChooserValue(imageUri);
            }
        };
        try {
            Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
            if(isVideo) {
                innerIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            }else{
                innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            mActivity.startActivityForResult(innerIntent, ablumListener);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if(isVideo) {
            	intent.setType("video/*");
            }else{
            	intent.setType("image/*");
            }
            mActivity.startActivityForResult(Intent.createChooser(intent, null), ablumListener);
        }
    }

    /**
     * Bottom menu with three rows. Row 0 captures a new photo or video into a fresh cache file,
     * row 1 picks from the album (multi-select images go to the host), and row 2 cancels. Paths
     * that neither start an activity nor hand off to the host answer the pending callback with
     * null so the page is not left waiting. Cancelling the dialog does the same.
     */
    private void showMediaFileChooserMenuDialog(boolean isVideo, boolean hasMulti, final OnYXWebViewListener onYXWebViewListener) {
        Dialog photoDialog = SingleManager.getTipTools().showBottomList(mActivity, null,
                new String[] { mActivity.getString(R.string.basic_use_camera_shoot), mActivity.getString(R.string.basic_choose_from_album), mActivity.getString(R.string.basic_cancel)},
                new int[]{UIUtil.dip2px(1),UIUtil.dip2px(10)},
                (dialog,view,which,data)-> {
                    if (which == 0) {
                        try {
                            if(isVideo) {
                                // Any existing file at the new cache path is deleted first, so
                                // exists() after capture shows that the camera wrote a new file.
                                File takeVideoPath = new File(FileUtils.makeFilePath(Global.NATIVE_CAMERA_CACHE, ".mp4"));
                                if (takeVideoPath.exists()) {
                                    takeVideoPath.delete();
                                }
                                YXLog.i(TAG,"takeVideoPath = " + takeVideoPath.getAbsolutePath());
                                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                takeVideoIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                // Per MediaStore, a quality value of 1 requests high-quality
                                // video.
                                takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                takeVideoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Uri contentUri = FileProvider.getUriForFile(this.mActivity,
                                            mActivity.getApplicationInfo().packageName + ".provider", takeVideoPath);
                                    takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                                } else {
                                    takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takeVideoPath));
                                }
                                mActivity.startActivityForResult(takeVideoIntent, (activity, requestCode, resultCode, intent) -> {
                                    YXLog.i(TAG,"filechooser camera resultCode = " + resultCode + "  data = " + intent);
                                    if(mUploadMessage != null && activity == getActivity()){
                                        // Success is judged by whether the output file exists, not
                                        // by the returned intent, which may be null when
                                        // EXTRA_OUTPUT is set. The page receives a file Uri of the
                                        // cache file.
                                        Uri data1 = resultCode == Activity.RESULT_OK && takeVideoPath.exists() ? Uri.fromFile(takeVideoPath) : null;
                                        receiveChooserValue(data1);
                                    }
                                });
                            } else {
                                File takePhotoPath = new File(FileUtils.makeFilePath(Global.NATIVE_CAMERA_CACHE, ".jpg"));
                                if (takePhotoPath.exists()) {
                                    takePhotoPath.delete();
                                }
                                YXLog.i(TAG,"takePhotoPath = " + takePhotoPath.getAbsolutePath());
                                mActivity.startActivityForResult(AppUtils.buildImageCaptureIntent(mActivity, takePhotoPath), (activity, requestCode, resultCode, intent) -> {
                                    YXLog.i(TAG, "filechooser camera resultCode = " + resultCode + "  data = " + intent);
                                    if (mUploadMessage != null && activity == getActivity()) {
                                        Uri data1 = resultCode == Activity.RESULT_OK && takePhotoPath.exists() ? Uri.fromFile(takePhotoPath) : null;
                                        receiveChooserValue(data1);
                                    }
                                });
                            }
                        } catch (SecurityException e) {
                            YXLog.e(TAG, "相机打开失败, 没有权限" + e.toString());
                            receiveChooserValue(null);
                            showCameraPermissionsSetDialog();
                        } catch (Exception e) {
                            receiveChooserValue(null);
                            SingleManager.getTipTools().toast(mActivity.getString(R.string.basic_camera_open_fail));
                            YXLog.e(TAG, "相机打开失败：" + e.toString());
                        }
                    } else if(which == 1) {
                        // Multi-select goes to the host only for images. Videos always use the
                        // single-pick flow.
                        if(hasMulti && !isVideo) {
                            onYXWebViewListener.onMultiPickPhoto();
                        }else{
                            pickPhotoOrVideo(isVideo);
                        }
                    } else if(which == 2) {
                        receiveChooserValue(null);
                    }
                });
        photoDialog.setCancelable(true);
        // Cancelling the menu, by back or an outside tap, answers the page with no file so its
        // input does not stay pending.
        photoDialog.setOnCancelListener((dialog)-> receiveChooserValue(null));
    }

    /**
     * Offers a shortcut to this app's system details page, addressed with a package: Uri, where
     * the camera permission can be granted. The cancel option carries no action.
     */
    protected void showCameraPermissionsSetDialog() {
        final BaseActivity activity =mActivity;
        SingleManager.getTipTools().showMessage(activity, mActivity.getString(R.string.basic_app_miss_permissions),
                mActivity.getString(R.string.basic_miss_camera_permissions_please_agree_permissions),
                mActivity.getString(R.string.basic_go_set),
                () -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",
                            mActivity.getPackageName(), null);
                    intent.setData(uri);
                    mActivity.startActivity(intent);
                },
                mActivity.getString(R.string.basic_cancel),null,true);
    }

    public FaceIDCard getFaceIDCard(){
        return mFaceIDFactory != null ? mFaceIDFactory.getFaceIDCard() : null;
    }

    public FaceMegLive getFaceMegLive(){
        return mFaceIDFactory != null ? mFaceIDFactory.getFaceMegLive() : null;
    }

    /**
     * Releases the previous factory before replacing it. Passing null releases the current factory
     * and leaves none.
     */
    public void setFaceIDFactory(FaceIDFactory faceIDFactory){
        if(mFaceIDFactory != null) {
            mFaceIDFactory.release();
        }
        this.mFaceIDFactory = faceIDFactory;
    }

    public interface OnWxPayCompleteListener {
        void onSuccess();
        void onFail(int errorCode, String errorMsg);
    }

    public void sendWxPayRequest(String payReq, OnWxPayCompleteListener listener) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.sendWxPayRequest(payReq, listener);
        }
    }

    /**
     * One result callback shared by the passport NFC read and the startJumio flow.
     */
    public interface OnNfcRecognizeCompleteListener {
        void onSuccess(String result);
        void onFail(String errorMsg);
    }

    public void startNfcRecognizePassport(String passport, String birthday, String validTime, OnNfcRecognizeCompleteListener listener) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.startNfcRecognizePassport(passport, birthday, validTime, listener);
        }
    }

    public void startJumio(String apiSecret, String apiToken, String callBackUrl, OnNfcRecognizeCompleteListener listener) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.startJumio(apiSecret, apiToken, callBackUrl, listener);
        }
    }

    public JSActionBridge getJSActionBridge() {
        return mJSActionBridge;
    }

    public String getDefaultUserAgent() {
        return mDefaultUserAgent;
    }

    public void setDefaultUserAgent(String defaultUserAgent) {
        this.mDefaultUserAgent = defaultUserAgent;
    }

    /**
     * Deletes two named databases from the activity's database directory, logging any failure. It
     * then removes the webviewCache folder under Global.CACHE_DIR if that folder exists. It does
     * not call WebView.clearCache.
     */
    public void clearWebViewCache() {
        try {
            mActivity.deleteDatabase("webview.db");
            mActivity.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            YXLog.e(TAG,e);
        }
        // 清空WebView缓存
        File file = new File(Global.CACHE_DIR + "/webviewCache");
        YXLog.v(TAG, "webviewCacheDir path=" + file.getAbsolutePath());
        if (file.exists()) {
            FileUtils.deleteAllFile(file);
        }
    }

    @Override
    public void stopLoading() {
        try {
            super.stopLoading();
        } catch (Throwable e) {
            YXLog.v(TAG,e.getMessage());
        }
    }

    /**
     * Lets the host check or answer the pending chooser callback, for example after
     * onMultiPickPhoto.
     */
    public ValueCallback<Uri[]> getUploadMessage() {
        return mUploadMessage;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        mIsScrollX = clampedX;
    }

    private boolean mIsScrollX = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsScrollX = false;
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                requestDisallowInterceptTouchEvent(!mIsScrollX);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            default:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Lets the page, through the bridge, set the host's title text. It does nothing until a
     * listener is set.
     */
    public void setTitle(String title) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.setTitle(title);
        }
    }

    public void setTitleBarVisible(boolean show) {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.setTitleBarVisible(show);
        }
    }

    public void closeWebView() {
        if(mOnYXWebViewListener != null) {
            mOnYXWebViewListener.closeWebView();
        }
    }

}
