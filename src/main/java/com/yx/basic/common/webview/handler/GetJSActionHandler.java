/*
 * Answers JavaScript "get" requests from a hybrid web page by action name, and sends each outcome
 * back through notifySuccessToJs or notifyErrorToJs from the base handler. handlerAction is the
 * only entry point. Simple queries (user info, NFC state, connection environment, site domains,
 * notification permission) are answered inline. Image or file picking, face liveness checks,
 * request signing and watch-group lookups go to private helpers. The picking helpers show a bottom
 * sheet, start a system activity for a result, then run an RxJava chain that compresses images
 * where needed, Base64-encodes the file and clears the native camera cache directory. Replies go
 * back under the action name that was received, and an empty error message marks a user
 * cancellation.
 */
package com.yx.basic.common.webview.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.zaldavex.safety.Safety;
import com.yx.basic.DomainManager;
import com.yx.basic.R;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.SystemAPI;
import com.yx.basic.common.exception.UserCancelException;
import com.yx.basic.common.faceid.FaceMegLive;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.common.ui.TipTools;
import com.yx.basic.common.webview.JSActionUtil;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.FileUtils;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Declares no fields of its own; mWebView, mIsRestored and TAG are used here but declared outside
 * this class, through BaseJSActionHandler.
 */
public class GetJSActionHandler extends BaseJSActionHandler {

    @Keep
    public GetJSActionHandler(YXWebView webView) {
        super(webView);
    }


    @Override
    public void handlerAction(String action, String param) {

        switch (action) {
            // All four picking actions share one helper, which chooses its buttons and the shape
            // of its result from the action.
            case "get_image_or_file_from_camera_or_album_or_filemanager":
            case "get_image_from_camera_or_album":
            case "get_idcard_image_side_front":
            case "get_idcard_image_side_back":
                getImageOrFile(action, param);
                break;
            case "get_is_support_file_upload":
                // The reply is always support=true; the catch only covers a failure while building
                // the JSON.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("support", true);
                    notifySuccessToJs(action, jsonObject.toString());
                } catch (Exception e) {
                    notifyErrorToJs(action, e.toString());
                }
                break;
            case "get_http_sign":
                getHttpSign(action, param);
                break;
            case "get_user_info":
                notifySuccessToJs(action, JSActionUtil.getUserInfoJson());
                break;
            case "get_nfc_recognition_availability":
                // The status code is mapped below: 1 means supported and enabled, 2 means
                // supported but switched off, and any other value reports neither.
                int nfcStatus = Utils.getNfcStatus(mWebView.getActivity());
                JsonObject obj = new JsonObject();
                boolean support;
                boolean enable;
                if (nfcStatus == 1) {
                    support = true;
                    enable = true;
                } else if (nfcStatus == 2) {
                    support = true;
                    enable = false;
                } else {
                    support = false;
                    enable = false;
                }
                // This reply uses Gson's JsonObject rather than org.json, so notifySuccessToJs is
                // called with both kinds. For example, status 2 yields
                // {"support":true,"enable":false}.
                obj.addProperty("support", support);
                obj.addProperty("enable", enable);
                notifySuccessToJs(action, obj);
                break;
            case "get_meglive_data":
                getMegLiveData(action, param);
                break;
            case "get_passive_meglive_data":
                getPassiveMegLiveData(action, param);
                break;
            case "get_app_connect_environment":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", AppConnEnvMgr.getCurrEnvValue());
                    notifySuccessToJs(action, jsonObject);
                } catch (Exception e) {
                    notifyErrorToJs(action, e.toString());
                }
            break;
            case "get_site_config": {
                try {
                    // The page's own parameter object is sent back with the two domain fields
                    // added, so any tradeDomain or h5Domain the page sent is overwritten. A param
                    // that is not JSON object text throws, and the page gets an error reply.
                    JSONObject jsonObject = new JSONObject(param);
                    jsonObject.put("tradeDomain", DomainManager.INSTANCE.getBrokerJyDomain());
                    jsonObject.put("h5Domain", DomainManager.INSTANCE.getWebDomain());
                    notifySuccessToJs(action, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyErrorToJs(action, e.toString());
                }
            }
            break;
            case "get_notification_status": {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The status is sent as the string "true" or "false", not as a JSON boolean.
                    jsonObject.put("status", String.valueOf(
                            AppUtils.isNotificationsEnabled(mWebView.getActivity())));
                    notifySuccessToJs(action, jsonObject);
                } catch (Exception e) {
                    notifyErrorToJs(action, e.toString());
                }
            }
            break;
            case "get_subscribed_stock": {
                getPriveRaByGid(action, param);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Looks up the stocks of one group by the groupId field and replies with a JSON array of
     * {stockMarket, stockCode, type1, type2, type3} objects. A missing groupId becomes -1, which
     * is passed to getStocks unchanged.
     */
    private void getPriveRaByGid(String action, String param) {
        YXLog.d(TAG, action + " : " + param);
        try {
            JSONObject jsonObject = new JSONObject(param);
            int gid = jsonObject.optInt("groupId", -1);
            // Observable.just evaluates getStocks right here on the calling thread, before
            // RxSchedulers.io_main is applied; only the mapping and delivery run under those
            // schedulers.
            Observable.just(SingleManager.getPriveRaManager().getStocks(gid))
                    .map(stocks -> {
                        JSONArray jsonArray = new JSONArray();
                        for (Stock stock : stocks) {
                            JSONObject stockJson = new JSONObject();
                            stockJson.put("stockMarket", stock.getMarket());
                            stockJson.put("stockCode", stock.getCode());
                            stockJson.put("type1", stock.getType1());
                            stockJson.put("type2", stock.getType2());
                            stockJson.put("type3", stock.getType3());
                            jsonArray.put(stockJson);
                        }
                        return jsonArray;
                    })
                    .compose(RxSchedulers.io_main())
                    .subscribe(jsonArray -> {
                                notifySuccessToJs(action, jsonArray);
                            },
                            throwable -> {
                                YXLog.e(TAG, throwable);
                            });

        } catch (Exception e) {
            YXLog.e(TAG, e);
            notifyErrorToJs(action, e.getMessage());
        }
    }

    /**
     * Starts an active liveness check with the name, ID number and token from the page, under a
     * loading indicator, and replies with its result. If the web view has no face helper, it
     * replies with the not-supported message at once.
     */
    private void getMegLiveData(String action, String param) {
        if (mWebView.getFaceMegLive() == null) {
            notifyErrorToJs(action, mWebView.getActivity().getString(R.string.basic_page_not_support_feature));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            String userName = jsonObject.optString("idcard_name");
            String userNum = jsonObject.optString("idcard_number");
            String bizToken = jsonObject.optString("biz_token");
            // optString yields the text "null" when the page sends a JSON null, so that text, in
            // any letter case, becomes a real null. A missing key gives an empty string, which is
            // passed on unchanged.
            if ("null".equalsIgnoreCase(bizToken)) {
                bizToken = null;
            }
            mWebView.getFaceMegLive().startActiveDetect(userName, userNum, bizToken)
                    .compose(new WithLoading<>(mWebView.getActivity()))
                    .subscribe(result -> {
                                // Uses the literal action name; handlerAction routes only
                                // "get_meglive_data" here, so it equals action.
                                notifySuccessToJs("get_meglive_data", result);
                            },
                            error -> {
                                // HTTP failures with an error body are reported as "http response
                                // code=<code> error=<body>". For example, a 400 with body
                                // {"msg":"x"} gives http response code=400 error={"msg":"x"}.
                                // Without a response or body, the exception's own message is used.
                                if (error instanceof HttpException) {
                                    HttpException exception = (HttpException) error;
                                    String msg;
                                    if (exception.response() != null && exception.response().errorBody() != null) {
                                        msg = "http response code=" + exception.response().code() + " error=" + exception.response().errorBody().string();
                                    } else {
                                        msg = exception.getMessage();
                                    }
                                    notifyErrorToJs("get_meglive_data", msg);
                                    // Debug builds also show the same message as a toast, when a
                                    // TipTools instance exists.
                                    if (Global.isDebugBuildMode()) {
                                        TipTools tipTools = SingleManager.getTipTools();
                                        if (tipTools != null) {
                                            tipTools.toast(msg);
                                        }
                                    }
                                } else if (error instanceof UserCancelException) {
                                    // A user cancellation replies with an empty message, the same
                                    // convention as the picking flows.
                                    notifyErrorToJs(action, "");
                                } else if (error instanceof FaceMegLive.MegLiveException) {
                                    FaceMegLive.MegLiveException exception = (FaceMegLive.MegLiveException) error;
                                    // Liveness errors pass on their own code and message through
                                    // the three-argument notifyErrorToJs.
                                    notifyErrorToJs(action, exception.mErrorCode, exception.mErrorMessage);
                                } else {
                                    notifyErrorToJs(action, error.getMessage());
                                }
                            });
        } catch (Exception e) {
            // Only synchronous failures land here, such as param that is not JSON or a throw from
            // startActiveDetect itself; errors in the stream go to the handler above.
            notifyErrorToJs(action, e.toString());
        }
    }

    /**
     * Passive variant of the check. Instead of a name and ID number it sends an optional reference
     * image and the token, with the same not-supported check and the same mapping of errors.
     */
    private void getPassiveMegLiveData(String action, String param) {
        if (mWebView.getFaceMegLive() == null) {
            notifyErrorToJs(action, mWebView.getActivity().getString(R.string.basic_page_not_support_feature));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            String image_ref = jsonObject.optString("image_ref1");
            String bizToken = jsonObject.optString("biz_token");
            if ("null".equalsIgnoreCase(bizToken)) {
                bizToken = null;
            }
            // image_ref1 is decoded from Base64 into bytes, and an empty or missing value sends
            // null instead. Malformed Base64 makes Base64.decode throw IllegalArgumentException,
            // which the outer catch reports.
            mWebView.getFaceMegLive().startPassiveDetect(
                    TextUtils.isEmpty(image_ref) ? null : Base64.decode(image_ref, Base64.NO_WRAP),
                    bizToken).compose(new WithLoading<>(mWebView.getActivity()))
                    .subscribe(result -> {
                                notifySuccessToJs(action, result);
                            },
                            error -> {
                                if (error instanceof HttpException) {
                                    HttpException exception = (HttpException) error;
                                    String msg;
                                    if (exception.response() != null && exception.response().errorBody() != null) {
                                        // Unlike the active check, double quotes and line breaks
                                        // are removed from the body, so {"msg":"x"} becomes
                                        // {msg:x}.
                                        msg = "http response code=" + exception.response().code() + " error="
                                                + exception.response().errorBody().string()
                                                .replaceAll("\"", "")
                                                .replaceAll("\n", "");
                                    } else {
                                        msg = exception.getMessage();
                                    }
                                    notifyErrorToJs(action, msg);
                                    if (Global.isDebugBuildMode()) {
                                        TipTools tipTools = SingleManager.getTipTools();
                                        if (tipTools != null) {
                                            tipTools.toast(msg);
                                        }
                                    }
                                } else if (error instanceof UserCancelException) {
                                    notifyErrorToJs(action, "");
                                } else if (error instanceof FaceMegLive.MegLiveException) {
                                    FaceMegLive.MegLiveException exception = (FaceMegLive.MegLiveException) error;
                                    notifyErrorToJs(action, exception.mErrorCode, exception.mErrorMessage);
                                } else {
                                    notifyErrorToJs(action, error.getMessage());
                                }
                            });
        } catch (Exception e) {
            notifyErrorToJs(action, e.toString());
        }
    }


    /**
     * Signs a request for the page from twelve required fields and replies {"xToken":
     * <signature>}. getLong, getInt and getString throw when a key is missing or cannot be
     * converted, so one absent field is enough to turn the whole call into an error reply carrying
     * the exception text.
     */
    private void getHttpSign(String action, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            long timeStamp = jsonObject.getLong("timeStamp");
            long xUid = jsonObject.getLong("xUid");
            String userToken = jsonObject.getString("userToken");
            int langType = jsonObject.getInt("langType");
            int appType = jsonObject.getInt("appType");
            String version = jsonObject.getString("version");
            String transId = jsonObject.getString("transId");
            long requestId = jsonObject.getLong("requestId");
            String devType = jsonObject.getString("devType");
            String devId = jsonObject.getString("devId");
            String devInfo = jsonObject.getString("devInfo");
            String netType = jsonObject.getString("netType");


            // The arguments follow the signer's parameter order, not the order of parsing above,
            // and the debug-build flag goes in with the activity. Any upper-case letters in the
            // returned signature are lowercased before it is sent.
            String sign = Safety.signHttpRequest(mWebView.getActivity(), Global.isDebugBuildMode(), appType,
                            langType, xUid, userToken, version, devType, devId, devInfo, netType, transId, requestId, timeStamp)
                    .toLowerCase();

            JSONObject result = new JSONObject();
            result.put("xToken", sign);
            notifySuccessToJs(action, result);

        } catch (Exception e) {
            notifyErrorToJs(action, e.toString());
        }
    }

    /**
     * 选择文件、相册或拍照获取文件
     */
    private void getImageOrFile(String action, String param) {
        // These resource labels also identify the buttons: the click callback below compares the
        // tapped name against them.
        String takePhotoText = mWebView.getActivity().getString(R.string.basic_take_pic);
        String fromAblumText = mWebView.getActivity().getString(R.string.basic_ablum_upload);
        String fromFileText = mWebView.getActivity().getString(R.string.basic_from_folder);
        String cancelText = mWebView.getActivity().getString(R.string.basic_cancel);

        final String[] buttons;
        // The file-manager action gets a fourth button, while the other three actions offer only
        // camera and album. Any other action returns without showing a sheet or replying.
        switch (action) {
            case "get_image_or_file_from_camera_or_album_or_filemanager":
                buttons = new String[]{takePhotoText, fromAblumText, fromFileText, cancelText};
                break;
            case "get_image_from_camera_or_album":
            case "get_idcard_image_side_front":
            case "get_idcard_image_side_back":
                buttons = new String[]{takePhotoText, fromAblumText, cancelText};
                break;
            default:
                return;
        }

        // One divider per gap between buttons. Every gap is 1dp except the last, before Cancel,
        // which is 10dp. Four buttons give [1dp, 1dp, 10dp]; three give [1dp, 10dp], because
        // Arrays.fill then covers only index 0.
        int[] divider = new int[buttons.length - 1];
        Arrays.fill(divider, 0, divider.length - 1, UIUtil.dip2px(1));
        divider[divider.length - 1] = UIUtil.dip2px(10);

        // Without a TipTools instance no sheet is shown, and the page gets no reply.
        TipTools tipTools = SingleManager.getTipTools();
        if (tipTools == null) {
            return;
        }
        // The title is optional: a missing key or bad param is logged, and the sheet is shown with
        // a null title.
        String title = null;
        try {
            JSONObject jsonObject = new JSONObject(param);
            title = jsonObject.getString("title");
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        // Only the file-manager action asks for the hybrid result, an object with fileName and
        // fileData; the other actions receive the bare Base64 string.
        Dialog dialog = tipTools.showBottomList(mWebView.getActivity(),
                title,
                buttons, divider, (dialog13, view, position, name) -> {
                    if (TextUtils.equals(name, takePhotoText)) {
                        takePhoto(action, TextUtils.equals(action, "get_image_or_file_from_camera_or_album_or_filemanager"));
                    } else if (TextUtils.equals(name, fromAblumText)) {
                        selectFromAblum(action, TextUtils.equals(action, "get_image_or_file_from_camera_or_album_or_filemanager"));
                    } else if (TextUtils.equals(name, fromFileText)) {
                        selectFromFile(action);
                    } else if (TextUtils.equals(name, cancelText)) {
                        notifyErrorToJs(action, ""); // 用户点击取消按钮时返回空错误
                    }
                });
        if (dialog != null) {
            // Closing the sheet with back also replies with an empty error, so the page sees a
            // cancellation the same way either way. The listener is set only when showBottomList
            // returned a dialog.
            dialog.setOnCancelListener(dialog1 -> notifyErrorToJs(action, "")); // 用户点击BACK按钮时返回空错误
        }
    }


    /**
     * 打开系统相机拍摄照片
     */
    private void takePhoto(String action, boolean isHybridApp) {
        // The camera starts inside Observable.create, on the thread that subscribes (here the
        // sheet's click callback), and the emitter is completed later from the activity-result
        // callback.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    // Any earlier file at this path is deleted first, so its existence after
                    // RESULT_OK shows the camera wrote a new photo.
                    File takePhotoPath = new File(FileUtils.makeFilePath(Global.NATIVE_CAMERA_CACHE, ".jpg"));
                    if (takePhotoPath.exists()) {
                        takePhotoPath.delete();
                    }
                    YXLog.i(TAG, "takePhotoPath = " + takePhotoPath.getAbsolutePath());
                    mWebView.getActivity().startActivityForResult(AppUtils.buildImageCaptureIntent(mWebView.getActivity(), takePhotoPath),
                            (activity, requestCode, resultCode, data) -> {
                                // refreshActivity is given the activity that delivered the result,
                                // and its return value is stored in mIsRestored before
                                // mWebView.getActivity() is used for the strings below.
                                mIsRestored = refreshActivity(activity);
                                YXLog.i(TAG, "camera result = " + takePhotoPath.getAbsolutePath());
                                if (resultCode == Activity.RESULT_OK) {
                                    if (takePhotoPath.exists()) {
                                        emitter.onNext(takePhotoPath);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new RuntimeException(mWebView.getActivity()
                                                .getString(R.string.basic_get_pic_failed)));
                                    }
                                } else {
                                    // Any partial file is removed. RESULT_CANCELED becomes a user
                                    // cancellation, and any other code a generic failure.
                                    takePhotoPath.delete();
                                    if (resultCode == Activity.RESULT_CANCELED) {
                                        emitter.onError(new UserCancelException(mWebView.getActivity().getString(R.string.basic_user_canceled_action)));
                                    } else {
                                        emitter.onError(new RuntimeException(mWebView.getActivity().getString(R.string.basic_get_pic_failed)));
                                    }
                                }
                            });
                })
                .observeOn(Schedulers.computation())
                .flatMap(file -> {
                    if (!file.exists()) {
                        throw new RuntimeException(mWebView.getActivity().getString(R.string.basic_get_pic_failed));
                    }
                    YXLog.v(TAG, "压缩前 imageFile size:" + file.length());
                    // scaleImage is asked to fit the image within 2097152 bytes (2 × 1024 × 1024)
                    // and emits a path. The existence check that follows catches a scaling that
                    // produced no file.
                    return ImageUtils.scaleImage(file.getAbsolutePath(), 2097152L); // 2 MB
                })
                .map(absolutePath -> {
                    File scaledFile = new File(absolutePath);
                    if (!scaledFile.exists()) {
                        throw new RuntimeException(mWebView.getActivity().getString(R.string.basic_pic_scaling_failed));
                    }
                    YXLog.v(TAG, "压缩后 imageFile size:" + scaledFile.length());
                    return scaledFile;
                })
                .map(Utils::fileToBase64)
                .doFinally(() -> {
                    FileUtils.clearDirectory(Global.NATIVE_CAMERA_CACHE);
                })
                .subscribe(encoded -> {
                            if (isHybridApp) {
                                JSONObject ret = new JSONObject();
                                ret.put("fileName", "");
                                ret.put("fileData", encoded);
                                notifySuccessToJs(action, ret);
                            } else {
                                notifySuccessToJs(action, encoded);
                            }
                        },
                        throwable -> {
                            // A cancellation maps to an empty error; other failures pass their
                            // message, such as the get-picture or scaling failure text.
                            if (throwable instanceof UserCancelException) {
                                notifyErrorToJs(action, "");
                            } else {
                                notifyErrorToJs(action, throwable.getMessage());
                            }
                        });
    }


    /**
     * Picks one gallery image, refuses it if it is over 10 MB, then compresses and encodes it the
     * same way as takePhoto, with the same result shapes.
     */
    private void selectFromAblum(String action, boolean isHybridApp) {
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    // The listener is built first so that both launch paths below share it.
                    OnActivityResultListener listener = (activity, requestCode, resultCode, data) -> {
                        mIsRestored = refreshActivity(activity);
                        if (resultCode == Activity.RESULT_OK) {
                            YXLog.i(TAG, "ablum image uri = " + data.getData());
                            // getFilesFormIntent turns the result intent into local files and
                            // reports back through onSuccess or onFailed.
                            SystemAPI.getFilesFormIntent(mWebView.getActivity(), data, new ImageUtils.OnSaveImagesListener() {
                                @Override
                                public void onFailed(String error) {
                                    emitter.onError(new RuntimeException(mWebView.getActivity()
                                            .getString(R.string.basic_get_pic_failed)));
                                }

                                @Override
                                public void onSuccess(List<File> files) {
                                    // Only the first returned file is used.
                                    File imageFile = files.get(0);
                                    YXLog.i(TAG, "ablum image filePath = " + imageFile.getAbsolutePath());
                                    // 10485760 is 10 × 1024 × 1024. Larger picks are refused
                                    // before any compression, with a toast that shows the same
                                    // text as the error reply.
                                    if (imageFile.length() > 10485760L) { // 10 MB
                                        TipTools tipTools = SingleManager.getTipTools();
                                        if (tipTools != null) {
                                            tipTools.toast(mWebView.getActivity()
                                                    .getString(R.string.basic_ablum_select_pic_too_large));
                                        }
                                        emitter.onError(new RuntimeException(mWebView.getActivity()
                                                .getString(R.string.basic_ablum_select_pic_too_large)));
                                    } else {
                                        emitter.onNext(imageFile);
                                        emitter.onComplete();
                                    }
                                }
                            });
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            emitter.onError(new UserCancelException(mWebView.getActivity().getString(
                                    R.string.basic_user_canceled_action)));
                        }
                    };
                    try {
                        // The gallery picker is tried first. If no activity handles ACTION_PICK, a
                        // chooser for any openable image content is shown instead, with the same
                        // listener.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        mWebView.getActivity().startActivityForResult(intent, listener);
                    } catch (ActivityNotFoundException e) {
                        Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                        intent1.addCategory(Intent.CATEGORY_OPENABLE);
                        intent1.setType("image/*");
                        mWebView.getActivity().startActivityForResult(Intent.createChooser(intent1, null), listener);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .flatMap(imageFile -> {
                    if (!imageFile.exists()) {
                        throw new RuntimeException(mWebView.getActivity().getString(R.string.basic_ablum_select_failed));
                    }
                    YXLog.v(TAG, "压缩前 imageFile size:" + imageFile.length());
                    return ImageUtils.scaleImage(imageFile.getAbsolutePath(), 2097152L); // 2 MB
                })
                .map(absolutePath -> {
                    File scaledFile = new File(absolutePath);
                    if (!scaledFile.exists()) {
                        throw new RuntimeException(mWebView.getActivity().getString(R.string.basic_pic_scaling_failed));
                    }
                    YXLog.v(TAG, "压缩后 imageFile size:" + scaledFile.length());
                    return scaledFile;
                })
                .map(Utils::fileToBase64)
                .doFinally(() -> {
                    FileUtils.clearDirectory(Global.NATIVE_CAMERA_CACHE);
                })
                .subscribe(encoded -> {
                            if (isHybridApp) {
                                JSONObject ret = new JSONObject();
                                ret.put("fileName", "");
                                ret.put("fileData", encoded);
                                notifySuccessToJs(action, ret);
                            } else {
                                notifySuccessToJs(action, encoded);
                            }
                        },
                        throwable -> {
                            if (throwable instanceof UserCancelException) {
                                notifyErrorToJs(action, "");
                            } else {
                                notifyErrorToJs(action, throwable.getMessage());
                            }
                        });
    }

    /**
     * Lets the user pick one openable file of any type, refuses it if it is over 10 MB, and
     * replies with an object holding its name and Base64 content. Unlike the image paths, nothing
     * is compressed.
     */
    private void selectFromFile(String action) {
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        mWebView.getActivity().startActivityForResult(Intent.createChooser(intent, null),
                                (activity, requestCode, resultCode, data) -> {
                                    mIsRestored = refreshActivity(activity);
                                    if (resultCode == Activity.RESULT_OK) {
                                        SystemAPI.getFilesFormIntent(mWebView.getActivity(), data, new ImageUtils.OnSaveImagesListener() {
                                            @Override
                                            public void onFailed(String error) {
                                                emitter.onError(new RuntimeException(mWebView.getActivity()
                                                        .getString(R.string.basic_get_file_failed)));
                                            }

                                            @Override
                                            public void onSuccess(List<File> files) {

                                                // Existence is checked before size, and a missing
                                                // file gets its own message.
                                                File file = files.get(0);
                                                if (file.exists()) {
                                                    if (file.length() > 10485760L) { // 10 MB
                                                        emitter.onError(new RuntimeException(mWebView.getActivity()
                                                                .getString(R.string.basic_file_select_pic_too_large)));
                                                    } else {
                                                        emitter.onNext(file);
                                                        emitter.onComplete();
                                                    }
                                                } else {
                                                    emitter.onError(new RuntimeException(mWebView.getActivity()
                                                            .getString(R.string.basic_file_no_exist)));
                                                }
                                            }
                                        });
                                    } else if (resultCode == Activity.RESULT_CANCELED) {
                                        emitter.onError(new UserCancelException(mWebView.getActivity()
                                                .getString(R.string.basic_user_canceled_action)));
                                    }
                                });
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the chooser, the page gets this fixed text as the
                        // error.
                        emitter.onError(new RuntimeException("没有文件管理器 =_=!"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .map(imageFile -> {
                    String encoded = Utils.fileToBase64(imageFile);
                    // fileName is the name of the local file returned by getFilesFormIntent.
                    String filename = imageFile.getName();
                    JSONObject ret = new JSONObject();
                    ret.put("fileName", filename);
                    ret.put("fileData", encoded);
                    return ret;
                })
                .doFinally(() -> {
                    FileUtils.clearDirectory(Global.NATIVE_CAMERA_CACHE);
                })
                .subscribe(ret ->
                                notifySuccessToJs(action, ret),
                        throwable -> {
                            if (throwable instanceof UserCancelException) {
                                notifyErrorToJs(action, "");
                            } else {
                                notifyErrorToJs(action, throwable.getMessage());
                            }
                        });
    }

}
