/*
 * Handles the general command actions from web pages. Each command name selects one branch of
 * handlerAction, which reads its JSON parameters, acts on the YXWebView, the page's activity or
 * app-wide managers from SingleManager, and records success or an error message. Most branches
 * fall through to one shared notice at the end. The watchlist and user-info commands return early
 * and report themselves, the latter after a network call. Unknown commands match no case and are
 * answered as success. A static extension hook, with a proxy back to this handler, lets other code
 * serve the OTP command.
 */
package com.yx.basic.common.webview.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.R;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NetworkObserver;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.bean.JSTitleBarButton;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandJSActionHandler extends BaseJSActionHandler {
    /**
     * Handed to the extension hook so it can reach the activity and the notify methods without
     * using the handler's protected members.
     */
    private CommandJSActionHandlerProxy proxy = new CommandJSActionHandlerProxy(this);

    /**
     * constructor
     */
    @Keep
    public CommandJSActionHandler(YXWebView webView) {
        super(webView);
    }


    /**
     * handlerAction, 根据命令进行相应处理, 子类可覆盖
     *
     * @param actionEvent     command命令的key
     * @param paramsJsonValue 参数
     */
    @Override
    public void handlerAction(final String actionEvent, String paramsJsonValue) {
        // On failure, each branch clears isSuccess and sets errorMessage. For exceptions the
        // message is e.getMessage(), which can be null; the base class then sends no error
        // callback.
        boolean isSuccess = true;
        String errorMessage = "";

        switch (actionEvent) {
            case "command_set_screen_orientation":
                try {
                    JSONObject object = new JSONObject(paramsJsonValue);
                    // getInt throws if orientation is missing or not numeric, and that exception's
                    // message becomes the error. The value is passed to the web view as it is.
                    int orientation = object.getInt("orientation");
                    mWebView.setScreenOrientation(orientation);
                } catch (Exception e) {
                    isSuccess = false;
                    YXLog.e(TAG, e);
                    errorMessage = e.getMessage();
                }
                break;

            case "command_set_title":
                try {
                    JSONObject object = new JSONObject(paramsJsonValue);
                    String title = object.getString("title");
                    mWebView.setTitle(title);
                } catch (Exception e) {
                    isSuccess = false;
                    YXLog.e(TAG, e);
                    errorMessage = e.getMessage();
                }
                break;

            case "command_enable_pull_refresh":
                try {
                    JSONObject object = new JSONObject(paramsJsonValue);
                    // getBoolean accepts a JSON boolean or the strings "true"/"false"; anything
                    // else fails the command.
                    boolean enable = object.getBoolean("enable");
                    mWebView.enablePullRefresh(enable);
                } catch (Exception e) {
                    isSuccess = false;
                    YXLog.e(TAG, e);
                    errorMessage = e.getMessage();
                }
                break;

            case "command_set_titlebar_button":
                try {
                    // Parsed with the shared Gson instance. A button that fails isValid() is
                    // rejected with a fixed message, while a parse exception uses its own message.
                    JSTitleBarButton button = SingleManager.getGson().fromJson(paramsJsonValue, JSTitleBarButton.class);
                    if (button.isValid()) {
                        mWebView.setTitleBarButton(button);
                    } else {
                        isSuccess = false;
                        errorMessage = "params is invalid!";
                    }
                } catch (Exception e) {
                    isSuccess = false;
                    YXLog.e(TAG, e);
                    errorMessage = e.getMessage();
                }
                break;

            case "command_add_optional_stock":
                // The watchlist commands return instead of breaking, because each helper sends its
                // own success or coded error, and the shared notice below would answer a second
                // time.
                addPriveRa(actionEvent, paramsJsonValue);
                return;

            case "command_remove_optional_stock":
                removePriveRa(actionEvent, paramsJsonValue);
                return;

            case "command_check_optional_stock":
                checkPriveRa(actionEvent, paramsJsonValue);
                return;

            case "command_go_back":
                // These view commands leave isSuccess true, so they answer success once the call
                // returns.
                mWebView.goHistoryBack();
                break;

            case "command_show_titlebar":
                mWebView.setTitleBarVisible(true);
                break;

            case "command_hide_titlebar":
                mWebView.setTitleBarVisible(false);
                break;

            case "command_refresh_user_info": {
                // Returns before the shared notice. refreshUserInfo answers when the request
                // finishes, or sends nothing if the user is not logged in.
                refreshUserInfo(actionEvent);
            }
            return;

            case "command_token_failure":
                // User data is cleared and the token flag set before the main_optstocks page opens
                // on the top activity. The command then reports success.
                SingleManager.getUserInfo().clearUserInfo();
                SingleManager.getTipTools().toast(BaseApplication.get().getString(R.string.basic_illegal_token));
                BaseApplication.get().setTokenIllegal(true);
                SingleManager.getGotoNativeTools().startActivity(BaseApplication.getTopActivity(), SingleManager.getGotoNativeTools().createUrl("main_optstocks"));
                break;

            case "command_copy_to_pasteboard":
                try {
                    JSONObject object = new JSONObject(paramsJsonValue);
                    String content = object.getString("content");
                    // Empty content is refused with a fixed message. A missing key throws, and the
                    // exception message is used instead. The clip label is null.
                    if (!TextUtils.isEmpty(content)) {
                        ClipboardManager clipboard = (ClipboardManager) mWebView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, content);
                        clipboard.setPrimaryClip(clip);
                    } else {
                        isSuccess = false;
                        errorMessage = "content is empty!";
                    }
                } catch (Exception e) {
                    isSuccess = false;
                    errorMessage = e.getMessage();
                }
                break;

            case "command_open_notification":
                AppUtils.gotoNotificationSetting(mWebView.getActivity());
                break;


            case "command_otp_verify":
                // The extension receives the proxy for its own replies, but the break still leads
                // to the shared success notice as soon as onAction returns.
                handlerExt.onAction(actionEvent, paramsJsonValue, proxy);
                break;

            case "command_nfc_settings":
                try {
                    Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    // resolveActivity guards devices without an NFC settings screen, where
                    // startActivity would throw. Such devices get a fixed error.
                    if (intent.resolveActivity(mWebView.getActivity().getPackageManager()) != null) {
                        mWebView.getActivity().startActivity(intent);
                    } else {
                        isSuccess = false;
                        errorMessage = "Not support NFC settings";
                        YXLog.e(TAG, errorMessage);
                    }
                } catch (Exception e) {
                    isSuccess = false;
                    errorMessage = e.getMessage();
                }
                break;

            case "command_close_webview":
                mWebView.closeWebView();           // cmd 关闭webview.
                break;
        }

        // Success data is the plain string "success". Error data is the message string, not the
        // code/message object used by the watchlist helpers.
        if (isSuccess) {
            this.notifySuccessToJs(actionEvent, "success");
        } else {
            this.notifyErrorToJs(actionEvent, errorMessage);
        }
    }

    /**
     * Shared by all instances. The OTP command calls it directly, so it has to be assigned before
     * that command arrives.
     */
    public static CommandJSActionHandlerExt handlerExt;

    /**
     * Subclasses get the raw event and JSON parameters and reply through the proxy under the same
     * event key.
     */
    public static abstract class CommandJSActionHandlerExt {

        protected abstract void onAction(String actionEvent, String paramsJsonValue, CommandJSActionHandlerProxy proxy);
    }

    /**
     * Exposes only the activity and the notify methods of one handler. It reads mWebView on each
     * call, so it follows a web view swapped in by refreshActivity.
     */
    public static final class CommandJSActionHandlerProxy {
        private final CommandJSActionHandler handler;

        CommandJSActionHandlerProxy(CommandJSActionHandler handler) {
            this.handler = handler;
        }

        public BaseActivity getActivity() {
            return handler.mWebView.getActivity();
        }

        public void notifyErrorToJs(String actionEvent, Object errorDataObject){
            handler.notifyErrorToJs(actionEvent, errorDataObject);
        }

        public void notifySuccessToJs(String actionEvent, String successData){
            handler.notifySuccessToJs(actionEvent, successData);
        }

        public void notifyErrorToJs(String actionEvent, int errorCode, String errorMessage){
            handler.notifyErrorToJs(actionEvent, errorCode, errorMessage);
        }
    }

    /**
     * When logged out, nothing is sent to JS. Otherwise user info is fetched and, if the response
     * succeeds, saved. In every outcome the event is answered through the success callback: with
     * "success", with the server message, or with the throwable's message.
     */
    private void refreshUserInfo(final String actionEvent) {
        if (!SingleManager.getUserInfo().isLogin()) {
            YXLog.w(TAG, "未登录不能刷新用户信息");
            return;
        }
        // Each override calls super first, keeping NetworkObserver's default handling, before
        // replying to JS.
        new UserLoader().getUserInfoAggregation().subscribe(new NetworkObserver<BaseResponse<UserInfoResponse>>("") {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                YXLog.e(CommandJSActionHandler.this.TAG, "刷新用户信息失败: " + throwable.getMessage());
                CommandJSActionHandler.this.notifySuccessToJs(actionEvent, throwable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<UserInfoResponse> baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    // The fresh user info is saved before JS is answered.
                    SingleManager.getUserInfo().saveUserInfo(baseResponse.getData());
                    CommandJSActionHandler.this.notifySuccessToJs(actionEvent, "success");
                } else {
                    YXLog.e(CommandJSActionHandler.this.TAG, "刷新用户信息失败：errorCode=" + baseResponse.getCode() + ", error msg=" + baseResponse.getMsg());
                    CommandJSActionHandler.this.notifySuccessToJs(actionEvent, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Requires stockMarket and stockCode; a missing one throws and is answered with the exception
     * text. Coded errors are -2 when the stock is already present and -3 when the list is full.
     */
    private void addPriveRa(final String actionEvent, final String paramsJsonValue) {
        try {
            JSONObject object = new JSONObject(paramsJsonValue);
            Stock stock = Stock.newStock(object.getString("stockMarket"), object.getString("stockCode"));
            // optInt yields 0 for absent or non-numeric type fields, so only market and code are
            // mandatory.
            stock.setType1(object.optInt("type1"));
            stock.setType2(object.optInt("type2"));
            stock.setType3(object.optInt("type3"));
            PriveRaManager manager = SingleManager.getPriveRaManager();
            // The duplicate check comes before the capacity check, so adding a stock that is
            // already present to a full list reports -2, not -3.
            if (manager.isPriveRa(stock)) {
                notifyErrorToJs(actionEvent, -2, "股票已经在自选列表");
                return;
            }
            if (manager.optStockisFull()) {
                notifyErrorToJs(actionEvent, -3, "自选股数量达上线");
                return;
            }
            manager.addStock(0, stock);

            notifySuccessToJs(actionEvent, "success");
        } catch (JSONException e) {
            notifyErrorToJs(actionEvent, e.toString());
        }
    }

    private void removePriveRa(final String actionEvent, final String paramsJsonValue) {
        try {
            JSONObject object = new JSONObject(paramsJsonValue);
            Stock stock = Stock.newStock(object.getString("stockMarket"), object.getString("stockCode"));
            PriveRaManager manager = SingleManager.getPriveRaManager();
            // Removing a stock that is not in the list is an error (-2) rather than a silent
            // success.
            if (manager.isPriveRa(stock)) {
                manager.removeStock(0, stock);
                notifySuccessToJs(actionEvent, "success");
            } else {
                notifyErrorToJs(actionEvent, -2, "股票不在自选列表");
            }
        } catch (JSONException e) {
            notifyErrorToJs(actionEvent, e.toString());
        }
    }

    private void checkPriveRa(final String actionEvent, final String paramsJsonValue) {
        try {
            JSONObject object = new JSONObject(paramsJsonValue);
            Stock stock = Stock.newStock(object.getString("stockMarket"), object.getString("stockCode"));
            PriveRaManager manager = SingleManager.getPriveRaManager();
            // The answer is an object such as {"isPriveRa":"true"}; the flag is sent as a string,
            // not a JSON boolean.
            JSONObject obj = new JSONObject();
            try {
                obj.put("isPriveRa", String.valueOf(manager.isPriveRa(stock)));
                notifySuccessToJs(actionEvent, obj);
            } catch (JSONException e) {
                YXLog.i(TAG, e.toString());
                notifyErrorToJs(actionEvent, e.getLocalizedMessage());
            }
        } catch (JSONException e) {
            notifyErrorToJs(actionEvent, e.toString());
        }
    }
}
