/*
 * Static helpers that drive the signed-in user's session: profile refresh, setting and verifying
 * the trade password (with a 2FA layout, a plain layout and a biometric path), captcha requests,
 * login completion with settings and client choice, logout and guest login, and fund account
 * labels. Almost every method reads or writes the shared UserInfo from SingleManager, and the
 * trade flows also write the RSA-encrypted 2FA password and an unlock time into SecureManager. A
 * typical trade flow runs in this order: a dialog collects the digits, the password is encrypted,
 * a UserLoader observable is chained with flatMap to a follow-up request, and the observer updates
 * UserInfo before calling the TradePwdCallback. Callers get outcomes through callback interfaces,
 * never through return values. The only static state is one boolean that keeps a second BMP quote
 * token request from starting while one is outstanding.
 */
package com.fentalor.stock.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.TradePwdIdentifyActivity;
import com.fentalor.stock.module.user.login.LoginAction;
import com.fentalor.stock.module.user.login.LoginUser;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.dialog.YXDialog;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.yx.basic.Organization;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.bean.KeyValue;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.strategy.StrategyLoader;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.request.CaptchaRequestBody;
import com.yx.basic.model.http.api.user.request.GuestRequestBody;
import com.yx.basic.model.http.api.user.request.SetTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.SwitchClientIdReq;
import com.yx.basic.model.http.api.user.request.UserConfigRequest;
import com.yx.basic.model.http.api.user.response.AdvertisingPopResponse;
import com.yx.basic.model.http.api.user.response.BMPTokenResp;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.GuestLoginResponse;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.PublicIPResponse;
import com.yx.basic.model.http.api.user.response.QuoteCouponResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;

import callback.ConfirmClickCallback;
import app.feature.FeatureGate;
import observer.ResponseObserver;
import app.message.MessageHandler;
import src.GotoRouter;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用户相关的工具类
 **/
public abstract class UserUtil {

  /**
   * Guard for requestBmpQuoteToken: true means a request may start. It is cleared just before the
   * request and set back in doFinally, so a call made while a request is outstanding returns at
   * once.
   */
  private static boolean bmpQuoteRequested = true;
  /**
   * Both conditions must hold: more than one crypto fund account and the VA_SWITCH_ACCOUNT gate
   * enabled. Two accounts with the gate off gives false.
   */
  public static boolean hasMultipleCryptoAccounts() {
    UserInfo user = SingleManager.getUserInfo();
    return user.getAvailableCryptosFundAccountList().size() > 1 &&
        FeatureGate.isEnabled(Feature.VA_SWITCH_ACCOUNT);
  }

  /**
   * Forwards to showTradeFailedTip, which reports the failure to the callback before showing the
   * dialog.
   */
  static void handleTradeFailure(Activity activity, BaseResponse response, TradePwdCallback callback) {
    showTradeFailedTip(activity, response, callback);
  }

  /**
   * Fire-and-forget refresh. A guest returns without a request, and a non-success response leaves
   * the stored info untouched.
   */
  public static void refreshUserInfo() {
    UserInfo userInfo = SingleManager.getUserInfo();
    if (!userInfo.isLogin()) {
      return;
    }
    new UserLoader().getUserInfoAggregation()
            .subscribe(new ResponseObserver<BaseResponse>() {
              @Override public void onNext(BaseResponse reponse) {
                if (reponse.isSuccess()) {
                  // Only a successful aggregation response overwrites the cached profile; its data
                  // is cast straight to UserInfoResponse.
                  userInfo.saveUserInfo((UserInfoResponse) reponse.getData());
                }
              }
            });
  }

  /**
   * Same request as refreshUserInfo, but with a loading indicator and bound to the activity's
   * lifecycle. The callback may be null. It gets onSucceeded only after the profile is saved, the
   * server code and message on a non-success response, and the fixed code 500 with the throwable's
   * message on a transport error.
   */
  public static void fetchUserInfo(BaseActivity activity, UserInfoCallback callback) {
    new UserLoader().getUserInfoAggregation()
            .compose(new WithLoading<>(activity))
            .compose(activity.bindToLifecycle())
            .subscribe(new ResponseObserver<BaseResponse>() {
              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                if (callback != null) {
                  callback.onFailed(500, throwable.getMessage());
                }
              }

              @Override
              public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                  SingleManager.getUserInfo().saveUserInfo((UserInfoResponse) response.getData());
                  if (callback != null) {
                    callback.onSucceeded();
                  }
                  return;
                }
                if (callback != null) {
                  callback.onFailed(response.getCode(), response.getMsg());
                }
              }
            });
  }

  /**
   * Both flags are false, so this always builds the two-step dialog and never routes to the
   * identity page; the success path goes through the trade-login 2FA flow.
   */
  public static YXDialog showSetTradePwdDialog(Activity activity, TradePwdCallback callback) {
    return createSetTradePwdDialog(activity,false, false, callback);
  }

  /**
   * Returns null in two cases: when needIdentify is set and SETTING_PASSWORD_ID_VERIFICATION is
   * supported (the identity activity is launched instead), and when Tip.createDialog yields no
   * dialog. Callers must handle a null result. isLogin later picks which follow-up request runs
   * once the password is set.
   */
  public static YXDialog createSetTradePwdDialog(Activity activity, boolean isLogin, boolean needIdentify, TradePwdCallback callback) {
    final boolean showIdentity = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_PASSWORD_ID_VERIFICATION);
    if(needIdentify && showIdentity){
      TradePwdIdentifyActivity.launch(activity,true);
      return null;
    }
    YXDialog dialog = Tip.createDialog(activity, R.layout.dialog_set_trade_pwd_2fa, false);
    if (dialog == null){
      return null;
    }
    // The attribute object is changed in place: bottom slide animation, full width and
    // wrap-content height, anchored to the bottom edge.
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.windowAnimations = R.style.bottom_dialog_anim_style;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    TextView titleView = (TextView) dialog.findViewById(R.id.title_tv);
    ImageView cancelView = (ImageView) dialog.findViewById(R.id.close_iv);
    // Closing counts as a cancel: the dialog is dismissed, then the callback, if any, gets
    // onFailed(-1, "").
    cancelView.setOnClickListener(v -> onCancelClickWithDismiss(dialog, callback, v));
    GridPasswordView inputView = dialog.findViewById(R.id.grid_password_view);
    inputView.setFocusBg(R.drawable.dialog_password_focus_bg);
    inputView.setNormalBg(R.drawable.dialog_password_normal_bg);
    inputView.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
      // Entry state lives in this listener, so each dialog instance starts again at the first
      // entry; a reopened dialog never sees an earlier attempt.
      private boolean isFirstInput = true;
      private String firstPassword;

      @Override public void onPasswordChanged(String psw) {

      }

      // Needs two complete entries. The first is kept and the title switches to the confirm
      // prompt. The second is compared with it: for example "123456" then "123457" dismisses the
      // dialog and offers to start over, while a matching entry dismisses it and sends the first
      // value to setTradePassword2.
      @Override public void onPasswordComplete(String psw) {

        if (isFirstInput) {
          isFirstInput = false;
          firstPassword = psw;
          titleView.setText(R.string.confirm_trade_password);
          inputView.clearPassword();
          return;
        }
        if (!TextUtils.equals(firstPassword, psw)) {
          dialog.dismiss();
            // Choosing to retry builds a new dialog with the same flags, so the entry state starts
            // empty again.
            Tip.showConfirmNoTitle(activity, ResourceUtils.getString(R.string.twise_password_no_match),
                () -> openSetPasswordDialog(activity, callback), ResourceUtils.getString(R.string.trade_pwd_input_again));
          return;
        }
        dialog.dismiss();
        setTradePassword2(activity, firstPassword, isLogin, callback);
      }

      // Reopens through createSetTradePwdDialog with the captured isLogin and needIdentify, so the
      // retry takes the same path as the first attempt.
      private void openSetPasswordDialog(Activity activity, TradePwdCallback callback) {
        createSetTradePwdDialog(activity, isLogin, needIdentify, callback);
      }
    });
    // The focus request is queued on the view with a 100 ms delay rather than made while the
    // dialog is still being built.
    inputView.postDelayed(() -> inputView.forceInputViewGetFocus(), 100);

    return dialog;
  }

  /**
   * needIdentify is true, so when the ID-verification feature is on this launches the identity
   * page and returns null.
   */
  public static YXDialog createSetTradePwdDialogWithIdentify(Activity activity, TradePwdCallback callback) {
    return createSetTradePwdDialog(activity,false,true, callback);
  }

  /**
   * Dismisses before reporting. The -1 code with an empty message is the same pair the other close
   * handlers in this class send.
   */
  private static void onCancelClickWithDismiss(YXDialog dialog, TradePwdCallback callback, View v) {
    dialog.dismiss();
    if (callback!=null){
      callback.onFailed(-1,"");
    }
  }

  /**
   * Plain pass-through kept for package callers; isLogin is carried unchanged into the request.
   */
  static void setTradePassword2(Activity activity, String pwd, boolean isLogin, TradePwdCallback callback) {
    setTradePwdRequest(activity, pwd, isLogin, callback);
  }

  /**
   * Only the RSA-encrypted password goes into the set-password body. The plain value is passed on
   * because each follow-up step encrypts it again, both for the next request and for storage in
   * SecureManager.
   */
  private static void setTradePwdRequest(
      Activity activity, String pwd, boolean isLogin, TradePwdCallback callback) {
    UserLoader loader = new UserLoader();

    SetTradePwdRequestBody body = new SetTradePwdRequestBody();
    body.setAppTraderPwd(EncryptUtils.encryptRsa(pwd));
    // The loading indicator wraps only the set-password request, since it is composed before the
    // flatMap that the chosen flow adds.
    Observable o =
        loader.setTradePwd2FA(body)
            .compose(new WithLoading<>(activity));
    // isLogin true chains to a trade-token request and ends in onSuccessResponse; false chains to
    // a 2FA trade login and ends in onSuccess.
    if (isLogin){
      subscribeTradeTokenFlow(o, pwd, callback);
    }else {
      subscribeTradeLogin2FaFlow(o, pwd, callback);
    }
  }

  /**
   * Two requests in sequence: set password, then fetch a trade token. A failed first step is
   * reported inside onTradeTokenResponse, and the chain then emits nothing, so this observer never
   * reports that failure a second time.
   */
  private static void subscribeTradeTokenFlow(
      Observable observable, String tradePwd, TradePwdCallback callback) {
    observable
        .flatMap(response -> onTradeTokenResponse(tradePwd, callback, (BaseResponse) response))
        .subscribe(
            new ResponseObserver<BaseResponse>() {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                  callback.onFailed(-1, e.getMessage());
                }
              }

              @Override
              public void onNext(BaseResponse response) {
                super.onNext(response);
                // On success, three updates happen before the callback: the encrypted password is
                // stored, the unlock time is marked, and trade login is flagged true. The full
                // response then goes to onSuccessResponse.
                if (response.isSuccess()) {
                  SecureManager.instance.saveTradePassword2fa(EncryptUtils.encryptRsa(tradePwd));
                  SecureManager.instance.markTradeUnlockTime();
                  SingleManager.getUserInfo().setTradeLogin(true);
                  if (callback != null) {
                    callback.onSuccessResponse(response);
                  }
                } else {
                  if (callback != null) {
                    callback.onFailed(response.getCode(), response.getMsg());
                  }
                }
              }
            });
  }

  /**
   * A successful set-password response marks the user as having a trade password before the token
   * request starts, so that flag stays true even if the token request later fails. A failed
   * response is reported, may toast, and returns Observable.never(), so the downstream observer
   * gets neither onNext nor onError.
   */
  private static ObservableSource onTradeTokenResponse(
      String tradePwd, TradePwdCallback callback, BaseResponse response) {
    if (response.isSuccess()) {
      SingleManager.getUserInfo().setTradePassword(true);
      return new UserLoader().getTradeToken(EncryptUtils.encryptRsa(tradePwd));
    }
    if (callback != null) {
      callback.onFailed(response.getCode(), response.getMsg());
    }
    // A toast is shown when there is no callback at all, or when the callback's shouldShowErrorTip
    // returns true.
    if (callback == null || callback.shouldShowErrorTip()) {
      Tip.showShortToast(response.getMsg());
    }
    return Observable.never();
  }

  /**
   * Same two-step shape as the token flow, but the second request is a 2FA trade login and success
   * calls onSuccess with no response.
   */
  private static void subscribeTradeLogin2FaFlow(
      Observable observable, String tradePwd, TradePwdCallback callback) {
    observable
        .flatMap(response -> onTradeLogin2FaResponse(tradePwd, callback, (BaseResponse) response))
        .subscribe(
            new ResponseObserver<BaseResponse>() {
              @Override
              public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                  // Matches the token flow's success updates, so later biometric unlocks can reuse
                  // the stored encrypted password.
                  SecureManager.instance.saveTradePassword2fa(EncryptUtils.encryptRsa(tradePwd));
                  SecureManager.instance.markTradeUnlockTime();
                  SingleManager.getUserInfo().setTradeLogin(true);
                  if (callback != null) {
                    callback.onSuccess();
                  }
                } else {
                  if (callback != null) {
                    callback.onFailed(response.getCode(), response.getMsg());
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                  callback.onFailed(-1,e.getMessage());
                }
              }
            });
  }

  /**
   * Mirrors onTradeTokenResponse: set the has-password flag and switch to tradeLogin2FA on
   * success; otherwise report, optionally toast, and stop with never().
   */
  private static ObservableSource onTradeLogin2FaResponse(
      String tradePwd, TradePwdCallback callback, BaseResponse response) {
    if (response.isSuccess()) {
      SingleManager.getUserInfo().setTradePassword(true);
      return new UserLoader().tradeLogin2FA(EncryptUtils.encryptRsa(tradePwd));
    }
    if (callback != null) {
      callback.onFailed(response.getCode(), response.getMsg());
    }
    if (callback == null || callback.shouldShowErrorTip()) {
      Tip.showShortToast(response.getMsg());
    }
    return Observable.never();
  }

  /**
   * 是否需要交易解锁校验
   */
  public static boolean needsTradeAuth() {
    // Guests and users without a bound fund account never need the check, so both cases return
    // false before any feature lookup.
    UserInfo userInfo = SingleManager.getUserInfo();

    if (!userInfo.isLogin()) {
      return false;
    }
    if (!userInfo.isHasBindFundAccount()) {
      return false;
    }

    // With SETTING_2FA only authStatus counts. Without it, an authMode of "client" in any letter
    // case is enough: authStatus false with authMode "CLIENT" gives true.
    boolean is2FA = SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA);
    boolean tradeCheck = false;


    if (is2FA) {
      tradeCheck = userInfo.isAuthStatus();
    } else {
      tradeCheck = userInfo.isAuthStatus() ||
              "client".equalsIgnoreCase(userInfo.getAuthMode());
    }

    return tradeCheck;
  }

  /**
   * 是否可下单就绪
   */
  public static boolean isTradeAccountReady() {
    UserInfo userInfo = SingleManager.getUserInfo();

    // These checks are needed even though needsTradeAuth repeats them. For a guest, needsTradeAuth
    // returns false, and its negation alone would report the account as ready.
    if (!userInfo.isLogin()) {
      return false;
    }
    if (!userInfo.isHasBindFundAccount()) {
      return false;
    }

    // For a logged-in, bound user the result is simply the inverse of needsTradeAuth.
    return !needsTradeAuth();  // 无需校验时视为已解锁
  }

  /**
   * 是否支持人脸/指纹解锁
   */
  public static boolean isBiometricUnlockEnabled() {
    // Needs both features (an AND check) plus SecureManager's default biometric availability.
    // startBiometricOrTradePwd uses an OR of the same two features instead.
    boolean hasPermission = SingleManager.getFeatureStrategy()
        .isSupportFeaturesAnd(Feature.ORDER_FACEFINGERPRINT, Feature.SETTING_2FA);
    return hasPermission &&  SecureManager.instance.isBiometricUsableDefault();
  }

  /**
   * Always uses the 2FA grid dialog, whatever the SETTING_2FA flag says.
   */
  static YXDialog createTradePwdDialog(FragmentActivity activity, boolean isLogin,TradePwdCallback callback) {
    return createTwoFaTradePwdDialog(activity, isLogin, callback);
  }

  /**
   * With SETTING_2FA this delegates to the grid dialog. Otherwise it builds a text-field dialog
   * whose confirm button sends the password; the loader is created once and shared by each confirm
   * tap.
   */
  public static YXDialog createTradePwdLoginDialog(FragmentActivity activity, boolean isLogin, TradePwdCallback callback) {
    if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA)){
      return createTwoFaTradePwdDialog(activity, isLogin, callback);
    }

    UserLoader loader = new UserLoader();
    YXDialog dialog = Tip.createDialog(activity, R.layout.dialog_trade_pwd_login, false);
    if (dialog == null){
      return null;
    }
    TextView cancelTv = dialog.findViewById(R.id.tv_cancel);
    TextView okTv = dialog.findViewById(R.id.tv_confirm);
    DialogAuthInputView inputView = dialog.findViewById(R.id.password_et);
    cancelTv.setOnClickListener(v -> onCancelClick(callback, dialog, v));
    // The lambda captures isLogin, so each confirm picks between verifying the trade password and
    // performing a trade login.
    okTv.setOnClickListener(v -> onTradePwdConfirm(inputView, dialog, activity, isLogin, loader, callback, v));
    // Focus is requested 100 ms later through the view's queue, as in the other password dialogs.
    inputView.postDelayed(inputView::forceInputViewGetFocus, 100);

    return dialog;
  }

  /**
   * Reports before dismissing, the reverse order of onCancelClickWithDismiss, so the callback runs
   * while the dialog is still showing.
   */
  private static void onCancelClick(TradePwdCallback callback, YXDialog dialog, View v) {
    if (callback != null) {
      callback.onFailed(-1,"");
    }
    dialog.dismiss();
  }

  /**
   * An empty field is ignored and the dialog stays open. Otherwise the dialog is dismissed,
   * loading is shown, and the encrypted password goes to verifyTradePassword when isLogin is true,
   * or to tradeLogin when it is false. TradeLoginObserver receives the plain password and the
   * flag.
   */
  private static void onTradePwdConfirm(DialogAuthInputView inputView, YXDialog dialog, FragmentActivity activity, boolean isLogin, UserLoader loader, TradePwdCallback callback, View v) {
      String pwd = inputView.getInputString();
      if (TextUtils.isEmpty(pwd)) {
          return;
      }
      dialog.dismiss();
      Tip.showLoading(activity);
      Observable o = null;
      String encryPwd = EncryptUtils.encryptRsa(pwd);
      if (isLogin) {
          o = loader.verifyTradePassword(encryPwd);
      } else {
          o = loader.tradeLogin(encryPwd);
      }
      o.subscribe(new TradeLoginObserver(pwd, isLogin, callback, activity));
  }

  /**
   * Builds the 2FA grid dialog; TwoFactorPasswordListener handles a completed entry using isLogin,
   * the shared loader and the callback. The biometric and forgot-password links are shown only
   * when a non-null callback returns true from the matching hook. Their click handlers are
   * attached even when the links are hidden.
   */
  private static YXDialog createTwoFaTradePwdDialog(FragmentActivity activity, boolean isLogin, TradePwdCallback callback) {
    UserLoader loader = new UserLoader();
    YXDialog dialog = Tip.createDialog(activity, R.layout.dialog_trade_pwd_2fa_login, false);
    if (dialog == null){
      return null;
    }
    View closeIv = dialog.findViewById(R.id.close_iv);
    closeIv.setOnClickListener(v -> onCloseClick(callback, dialog, v));
    GridPasswordView inputView = (GridPasswordView) dialog.findViewById(R.id.grid_password_view);
    inputView.setFocusBg(R.drawable.dialog_password_focus_bg);
    inputView.setNormalBg(R.drawable.dialog_password_normal_bg);
    inputView.postDelayed(() -> inputView.forceInputViewGetFocus(), 100);
    inputView.setOnPasswordChangedListener(new TwoFactorPasswordListener(
            dialog,
            activity,
            isLogin,
            loader,
            callback));

    View bioUnlockView = dialog.findViewById(R.id.tvBioUnlock);
    // Read once, when the dialog is built; a callback whose answer changes later does not update
    // the link.
    boolean isBioUnlocdVisi = callback != null && callback.isBioUnlockVisible();
    bioUnlockView.setVisibility(isBioUnlocdVisi ? View.VISIBLE : View.GONE);
    // The dialog is handed to onBioUnlock, so the callback decides whether to dismiss it before
    // the biometric prompt.
    bioUnlockView.setOnClickListener(v -> onBioUnlockClick(callback, dialog, v));
    boolean isForgetVisible = callback != null && callback.isForgetPasswordVisible();

    View forgetPwdView = dialog.findViewById(R.id.tvForgetPassword);
    forgetPwdView.setVisibility(isForgetVisible ? View.VISIBLE : View.GONE);
    // Opens the identity page without the setting step and leaves this dialog open.
    forgetPwdView.setOnClickListener(v -> onForgetPasswordClick(activity, v));

    return dialog;
  }



  /**
   * Reports cancellation with -1 and an empty message, then dismisses.
   */
  private static void onCloseClick(TradePwdCallback callback, YXDialog dialog, View v) {
    if (callback != null) {
      callback.onFailed(-1, "");
    }
    dialog.dismiss();
  }

  /**
   * With SETTING_2FA the dialog offers retry and find-password; without it, retry alone. The
   * optional cancel listener is bound as a method reference only when non-null. A dialog cancel
   * (not a button press) reports the original response through onFailed.
   */
  public static void showTradePwdErrorDialog(
      Activity activity, BaseResponse response, TradePwdCallback callback, Tip.CancelListener cancelListener) {
    Dialog dialog = null;
    if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA)) {
      dialog = Tip.showConfirmWithTitle(activity,response.getMsg(),
          ResourceUtils.getString(R.string.trade_pwd_input_again),cancelListener!=null?cancelListener::onCancel:null,
          ResourceUtils.getString(R.string.find_password), () -> onForgetPwdFailed(activity, callback, response));

    } else {
      dialog = Tip.showSimpleConfirm(activity,response.getMsg(),
          ResourceUtils.getString(R.string.trade_pwd_input_again),cancelListener!=null?cancelListener::onCancel:null);

    }
    // Tip may return no dialog; in that case no cancel hook is attached and the callback hears
    // nothing from this method.
    if (dialog==null){
      return;
    }
    dialog.setOnCancelListener(di->{
      if (callback!=null){
        callback.onFailed(response.getCode(),response.getMsg());
      }
    });
  }

  /**
   * The callback learns of the failure first, before any dialog appears. With SETTING_2FA the two
   * buttons lead to the identity page and customer service; without it, a single button leads to
   * customer service.
   */
  public static void showTradeErrorDialog(
      Activity activity, BaseResponse response, TradePwdCallback callback) {
    if (callback != null) {
      callback.onFailed(response.getCode(), response.getMsg());
    }
    if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA)) {
      Tip.showConfirmWithTitle(activity,
          response.getMsg(),
        ResourceUtils.getString(R.string.find_password), () -> gotoTradePwdIdentify(activity),
        ResourceUtils.getString(R.string.contact_broker),
          () -> showBrokerTipForActivity(activity));
    } else {
      Tip.showSimpleConfirm(activity,
              response.getMsg(),
        ResourceUtils.getString(R.string.contact_broker),
              () -> showBrokerTipFromNotice(activity));
    }
  }

  /**
   * Launches the identity activity in the variant that skips the password-setting step.
   */
  private static void gotoTradePwdIdentify(Activity activity) {
    TradePwdIdentifyActivity.launchWithoutSetting(activity);
  }

  /**
   * The four broker and customer-service helpers in this block do the same thing: build the
   * customer-service dialog and show it at once.
   */
  private static void showBrokerTipFromNotice(Activity activity) {
    Tip.showCustomerServiceDialog(activity).show();
  }

  public static void showBrokerTipForActivity(Activity activity) {
    Tip.showCustomerServiceDialog(activity).show();
  }

  public static void showCustomerService(BaseActivity activity) {
    Tip.showCustomerServiceDialog(activity).show();
  }

  /**
   * Reports the failure, then shows a dialog whose first button only closes it and whose second
   * opens customer service.
   */
  private static void showTradeFailedTip(Activity activity, BaseResponse response, TradePwdCallback callback) {
    if (callback != null) {
      callback.onFailed(response.getCode(), response.getMsg());
    }
    Tip.showConfirmWithTitle(activity,response.getMsg(),
      ResourceUtils.getString(R.string.determine),null,
      ResourceUtils.getString(R.string.contact_broker),
        () -> showBrokerTipCopy(activity));
  }

  private static void showBrokerTipCopy(Activity activity) {
    Tip.showCustomerServiceDialog(activity).show();
  }

  /**
   * Reuses the set-password layout but retitles it and hides the tip line for a single entry. The
   * width is the screen width minus 15 dp on each side: if dip2px(15) returns 45, a
   * 1080-pixel-wide screen gives 990. Completion is handled by TradePasswordInputListener.
   */
  public static YXDialog createInputTradePwdDialog(Activity activity, TradePwdCallback callback) {
    UserLoader loader = new UserLoader();
    YXDialog dialog = Tip.createDialog(activity, R.layout.dialog_set_trade_pwd_2fa, false);
    if(dialog == null){
      return null;
    }
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.width =  UIUtil.getWindowScreenWidth(activity) - UIUtil.dip2px(15) * 2;
    // Unlike createSetTradePwdDialog, this writes the changed attributes back with setAttributes.
    dialog.getWindow().setAttributes(params);
    TextView titleView = (TextView) dialog.findViewById(R.id.title_tv);
    TextView tipView = (TextView) dialog.findViewById(R.id.tip_tv);
    ImageView closeIv = (ImageView) dialog.findViewById(R.id.close_iv);
    titleView.setText(R.string.input_trade_password);
    tipView.setVisibility(View.GONE);
    closeIv.setOnClickListener(v -> onDialogCancel(callback, dialog, v));
    GridPasswordView inputView = (GridPasswordView) dialog.findViewById(R.id.grid_password_view);
    inputView.setFocusBg(R.drawable.dialog_password_focus_bg);
    inputView.setNormalBg(R.drawable.dialog_password_normal_bg);
    inputView.setOnPasswordChangedListener(
        new TradePasswordInputListener(dialog, loader, activity, callback));
    inputView.postDelayed(() -> {
      inputView.forceInputViewGetFocus();
    }, 100);
    return dialog;
  }

  /**
   * Another cancel path: onFailed(-1, "") first, then dismiss.
   */
  private static void onDialogCancel(TradePwdCallback callback, YXDialog dialog, View v) {
    if (callback != null) {
      callback.onFailed(-1,"");
    }
    dialog.dismiss();
  }

  /**
   * Opens the identity page, then reports the original failed response, so the caller sees the
   * failure code rather than a cancel.
   */
  private static void onForgetPwdFailed(Activity activity,TradePwdCallback callback,BaseResponse response) {
    TradePwdIdentifyActivity.launchWithoutSetting(activity);
    if (callback!=null){
      callback.onFailed(response.getCode(),response.getMsg());
    }
  }


  private static void onForgetPasswordClick(FragmentActivity activity, View v) {
    TradePwdIdentifyActivity.launchWithoutSetting(activity);
  }

  /**
   * Does nothing without a callback; with one, the dialog itself is passed along.
   */
  private static void onBioUnlockClick(TradePwdCallback callback, YXDialog dialog, View v) {
    if (callback!=null){
      callback.onBioUnlock(dialog);
    }
  }

  /**
   * 刷新用户信息与行情权限
   * @param showLoading  是否显示加载窗
   */
  public static void refreshUserInfoAndQuote(final Activity activity, final boolean showLoading, LifecycleTransformer observableTransformer, final Consumer callback) {
    // Loading is shown only on request. Both callback paths dismiss it under the same flag, so it
    // stays balanced.
    if (showLoading) {
      Tip.showLoading(activity);
    }
    // The profile request is followed by a quote-permission reset. The lifecycle transformer is
    // applied after the flatMap, so it covers both requests. The raw callback receives either the
    // QuoteHttpResponse or the Throwable, and callers must check which one they got.
    new UserLoader()
        .getUserInfoAggregation(showLoading)
        .flatMap((Function<BaseResponse, ObservableSource<QuoteHttpResponse>>) response -> refreshUserPermission(response))
        .compose(observableTransformer)
        .subscribe(new ResponseObserver<QuoteHttpResponse>(){
            @Override
            public void onNext(QuoteHttpResponse baseResponse) {
              if (showLoading) {
                Tip.dismissLoading();
              }
              if(callback != null){
                callback.accept(baseResponse);
              }
            }

            @Override
            public void onError(Throwable throwable) {
              super.onError(throwable);
              if (showLoading) {
                Tip.dismissLoading();
              }
              if(callback != null){
                callback.accept(throwable);
              }
            }
        });
  }

  /**
   * A success saves the profile and switches to resetQuoteAuth. A failure becomes an error
   * carrying a fixed message, so the subscriber's onError runs and the loading indicator is
   * dismissed.
   */
  private static ObservableSource refreshUserPermission(BaseResponse response) {
    if (response.isSuccess()) {
      SingleManager.getUserInfo().saveUserInfo((UserInfoResponse) response.getData());
      return QuoteModelHelper.getQuoteHttpLoader().resetQuoteAuth();
    }
    return Observable.error(new Exception("刷新用户权限失败"));
  }

  public static boolean shouldShowOpenAccountPop() {
    // Guests, pro users and users who already opened an account return false without touching the
    // stored record.
    if (!SingleManager.getUserInfo().isLogin() || SingleManager.getUserInfo().isProUser()|| SingleManager.getUserInfo().isOpenedAccount()) {
      return false;
    }
    // 读取开户弹窗记录
    long lastCloseTime = SettingsPrefs.getSettingsPrefs().getLong("key_open_account_pop_"+SingleManager.getUserInfo().getUuid(),0);

    // The per-user stored value is a small state machine. 0 or absent: store 1 and do not show. 1:
    // store the current time and show. A timestamp: show once more after more than three days,
    // then store -1. -1: never show again.
    if (lastCloseTime==-1){
      return false;
    }
    if (lastCloseTime == 0){
      SettingsPrefs.getSettingsPrefs().saveLong("key_open_account_pop_"+SingleManager.getUserInfo().getUuid(),1L);
      return false;
    }
    Runnable r = () -> showOpenAccountGuide();
    // The first real showing happens on the second eligible call. The popup is posted 2000 ms
    // later, and true means a popup has been scheduled.
    if (lastCloseTime == 1){
      SettingsPrefs.getSettingsPrefs().saveLong("key_open_account_pop_"+SingleManager.getUserInfo().getUuid(),System.currentTimeMillis());
      SingleManager.getHandlerTools().postDelayToUi(r, 2000);
      return true;
    }
    long interval = System.currentTimeMillis() - lastCloseTime;
    // Integer division drops the remainder, and 1000*60*60*24 = 86,400,000 still fits in an int. A
    // gap of 3.9 days gives 3, which does not pass the check below; the second popup needs at
    // least four whole days.
    long days = interval / (1000 * 60 * 60 * 24);
    // 超过3天再次弹出
    if (days > 3){
      // Storing -1 before posting means a repeat call cannot schedule a second copy.
      SettingsPrefs.getSettingsPrefs().saveLong("key_open_account_pop_"+SingleManager.getUserInfo().getUuid(),-1L);
      SingleManager.getHandlerTools().postDelayToUi(r, 2000);
      return true;
    }

    return false;
  }
  // 开户引导弹窗
  private static void showOpenAccountGuide() {
    // The top activity is looked up when the delayed runnable runs, not when it was scheduled.
    Tip.showPopMessageRes(BaseApplication.getTopActivity(),R.drawable.bg_open_account_guide, () -> gotoMainTrade());
  }

  private static void gotoMainTrade() {
    // Opens the main trade screen through the goto-URL router, with the top activity as context.
    GotoRouter.openGotoUrl(BaseApplication.getTopActivity(),"fentaLor-goto://main_trade");
  }

  /**
   * An OR check: either more than one available fund account or the HK day-margin feature is
   * enough. hasMultipleCryptoAccounts requires both of its conditions.
   */
  public static boolean hasMultipleOrDayMarginAccount() {
    UserInfo user = SingleManager.getUserInfo();
    return user.getAvailableFundAccountList().size() > 1  ||
        SingleManager.getFeatureStrategy().isSupportFeature(Feature.ORDER_DAYMARGIN_HK);
  }



  /**
   * The cast requires a FragmentActivity and throws ClassCastException for any other Activity.
   * isLogin is false, so the plain dialog's confirm performs a trade login.
   */
  public static YXDialog showTradePwdLoginDialog(Activity activity, TradePwdCallback callback) {
    return createTradePwdLoginDialog((FragmentActivity) activity, false, callback);
  }

  // 客户不少于2个时才显示
  public static void showClientSelectDialog(
          Activity activity,
          List<LoginResponse.Client> clients,
          ClientSelectCallback clientSelectCallback) {
    // With null or a single client, nothing is shown and the callback is never called.
    if (clients == null || clients.size() < 2) {
      return;
    }
    // Non-cancelable, so the only way out is the confirm button and the callback it triggers.
    YXDialog dialog = YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.bottom_client_dialog)
            .setCancelable(false).create();
    // The window attributes are adjusted only when a window exists: bottom slide animation, 0.3
    // dim and bottom gravity.
    Window window = dialog.getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.windowAnimations = R.style.bottom_dialog_anim_style;
      params.dimAmount = 0.3f;
      window.setGravity(Gravity.BOTTOM);
    }
    View closeView = dialog.getView(R.id.login_btn);
    RecyclerView recyclerView = (RecyclerView) dialog.getView(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    SlimAdapter adapter = SlimAdapter.create();
    adapter.register(
            R.layout.bottom_dialog_client_item,
            new SlimInjector<LoginResponse.Client>() {
              @Override
              public void onInject(LoginResponse.Client data, IViewInjector injector) {
                injector.text(R.id.text_tv,data.getClientId());
                injector.text(R.id.text_tv_desc,data.getClientName());

                // Selection is kept on the Client objects themselves, so the highlight and the
                // confirm lookup read the same flag.
                injector.itemView().setSelected(data.isSelect());
                injector
                        .itemView()
                        .setOnClickListener(v -> {
                          // Single choice: all clients are cleared, the tapped one is marked, and
                          // the whole list is redrawn. The confirm button is also enabled here.
                          for (LoginResponse.Client client : clients) {
                            client.setSelect(false);
                          }
                          closeView.setEnabled(true);
                          data.setSelect(true);
                          adapter.notifyDataSetChanged();
                        });
              }
            }).attachTo(recyclerView);
    adapter.updateData(clients);

    // Picks the first client marked as selected, or null if none is. The dialog is not dismissed
    // here; the callback gets it and decides.
    closeView.setOnClickListener(v -> {
      LoginResponse.Client selectedClient = null;
      for (LoginResponse.Client c : clients) {
        if (c.isSelect()) {
          selectedClient = c;
          break;
        }
      }
      if (clientSelectCallback != null) {
        clientSelectCallback.onClientSelected(dialog, selectedClient);
      }

    });
    dialog.show();
  }

  public static void startBiometricOrTradePwd(FragmentActivity activity, TradePwdCallback callback) {
    // The biometric path needs either feature, default biometric availability and the trade
    // biometric switch turned on. Every other combination falls back to the password dialog.
    IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
    if (featureStrategy.isSupportFeaturesOr(Feature.ORDER_FACEFINGERPRINT, Feature.SETTING_2FA)
        && SecureManager.instance.isBiometricUsableDefault()) {

      if (SecureManager.instance.isTradeBiometricLockOn()){
        showBiometricDialog(activity,callback);
      }else {
        showTradePwdLoginDialog(activity,callback);
      }
    }else {
      showTradePwdLoginDialog(activity,callback);
    }
  }

  private static void showBiometricDialog(FragmentActivity activity, TradePwdCallback callback) {
    // With no biometrics enrolled, a tip is shown first; confirming it opens the password dialog.
    if (SecureManager.instance.isNoneEnrolledDefault()) {
      Tip.showTipDialog(activity, ResourceUtils.getString(R.string.fail_to_get_system_touch_or_face),
              () -> reopenTradePwdLoginDialog(activity,callback));
      return;
    }

    // A successful prompt continues to the stored-password 2FA login; an error goes to
    // handleBiometricError with its code and message.
    SecureManager.showBiometricPrompt(
            activity,
        1,
        1,
        () -> verifyTradePwdByBiometric(activity, callback),
                (code, msg) -> handleBiometricError(activity, callback, code, msg));
  }

  private static void reopenTradePwdLoginDialog(FragmentActivity activity, TradePwdCallback callback) {
    showTradePwdLoginDialog(activity, callback);
  }

  private static kotlin.Unit handleBiometricError(FragmentActivity activity, TradePwdCallback callback, Integer code, String msg) {
    // Code -12 turns off the trade biometric switch and leads back to the password dialog through
    // a confirm. Codes -11, 5, 10 and 13 are ignored. Any other code shows its message and reopens
    // the password dialog at once. null is returned as the Unit result.
    if (code == -12){
      SecureManager.instance.setTradeBiometricLockSwitch(false);
      Tip.showSimpleConfirm(activity,
              ResourceUtils.getString(R.string.tips_title),
              ResourceUtils.getString(R.string.face_touch_id_have_change_tips_1),
              () -> reopenTradePwdLoginDialogOnFace(activity,callback));
    }else if(code == -11 || code == 5
            || code == 10 || code == 13){
      // 不做处理
    }else {
      Tip.showShortMessage(msg);
      showTradePwdLoginDialog(activity, callback);
    }
    return null;
  }

  private static void reopenTradePwdLoginDialogOnFace(FragmentActivity activity, TradePwdCallback callback) {
    showTradePwdLoginDialog(activity, callback);
  }

  private static kotlin.Unit verifyTradePwdByBiometric(FragmentActivity activity, TradePwdCallback callback) {
    // The value stored with saveTradePassword2fa in the flows above was already encrypted, so it
    // is sent to tradeLogin2FA without encrypting again.
    tradeLogin2FaWithCallback(activity, SecureManager.instance.getTradePassword2fa(),
        (isSuccess, code, msg) -> onBiometricResult(callback,activity, isSuccess, code, msg));
    return null;
  }

  private static kotlin.Unit onBiometricResult(TradePwdCallback callback,
      FragmentActivity activity, Boolean isSuccess, Integer errCode, String errMsg) {
    // The Boolean and Integer arguments are unboxed in these comparisons.
    if (isSuccess) {
      callback.onSuccess();
    } else {
      // For codes 600003, 600007 and 50002, both biometric switches are turned off and the stored
      // password is set to an empty string, so the biometric path is not offered again until it is
      // re-enabled. The user is then sent back to the password dialog.
      if (errCode == 600003 || errCode == 600007 || errCode == 50002) {
        SecureManager.instance.setTradeBiometricLockSwitch(false);
        SecureManager.instance.setAccountBiometricLockSwitch(false);
        SecureManager.instance.saveTradePassword2fa("");

        Tip.showTipDialog(activity, ResourceUtils.getString(R.string.biometric_unlocking_for_transactions_has_expired),
                () -> reopenTradePwdLoginDialogAgain(activity, callback));
      } else {
        Tip.showShortMessage(errMsg);
      }
    }
    return null;
  }

  private static void reopenTradePwdLoginDialogAgain(FragmentActivity activity, TradePwdCallback callback) {
    showTradePwdLoginDialog(activity,callback);
  }

  /**
   * Unlike the set-password flows, this stores no password; it only marks the unlock time and the
   * trade-login flag on success.
   */
  private static void tradeLogin2FaWithCallback(Activity activity, String pwd, ConfirmClickCallback confirmClickCallback) {
    new UserLoader()
        .tradeLogin2FA(pwd)
        .compose(new WithLoading<>(activity))
        .subscribe(response -> onTradeLogin2FaResult(confirmClickCallback,(BaseResponse) response),
            error -> onNetworkError(confirmClickCallback,error));
  }

  private static void onTradeLogin2FaResult(
      ConfirmClickCallback confirmClickCallback, BaseResponse response) {
    // State is updated before the result is passed on, so the callback already sees trade login as
    // true.
    if (response.isSuccess()) {
      SecureManager.instance.markTradeUnlockTime();
      SingleManager.getUserInfo().setTradeLogin(true);
    }
    confirmClickCallback.onResult(
        response.isSuccess(), response.getCode(), response.getMsg());
  }

  private static void onNetworkError(
      ConfirmClickCallback confirmClickCallback, Throwable error) {
    // Any transport error becomes (false, -1, localized network message); the throwable's own
    // message is not passed on.
    confirmClickCallback.onResult(
      false, -1, ResourceUtils.getString(R.string.network_error_try_again));
  }


  /**
   * Valid means both a success code and non-null data; queryPublicIp uses it as a filter.
   */
  private static boolean isResponseValid(BaseResponse response) {
    return response.isSuccess() && response.getData() != null;
  }

  private static boolean isGuestLoginSuccess(BaseResponse response) {
    // Same test as isResponseValid, but failures are logged with their code and message before
    // false is returned.
    if (!response.isSuccess() || response.getData() == null) {
      YXLog.e("UserUtil", "游客登陆失败，code=" + response.getCode() + "  msg=" + response.getMsg());
    }
    return response.isSuccess() && response.getData() != null;
  }

  public static void guestLoginIfNeeded() {
    // A non-zero stored x-uid means a guest id already exists, so no request is sent.
    if (SingleManager.getUserInfo().getXUid() != 0L) {
      return;
    }
    // The filter drops failed or empty responses, so onNext only receives data that can be cast to
    // GuestLoginResponse.
    new UserLoader().guestLogin(new GuestRequestBody())
            .filter(response -> isGuestLoginSuccess((BaseResponse) response))
            .subscribe(new ResponseObserver<BaseResponse>() {
              @Override
              public void onNext(BaseResponse response) {
                long uuid = ((GuestLoginResponse) response.getData()).getUuid();
                SharedPrefsUtils.getTools().saveLong("key_user_x_uid", uuid);
                UserInfo userInfo = SingleManager.getUserInfo();
                // The uuid is always saved to preferences, but copied into UserInfo only for a
                // visitor, so a signed-in user's uuid is left alone.
                if (userInfo.isVisitor()) {
                  userInfo.setUuid(uuid);
                }
                MessageHandler.getInstance().refreshBadges();
                YXLog.d("UserUtil", "游客登陆成功, uuid=" + uuid);
              }

              // Overrides ResponseObserver's error handling without calling super, so guest login
              // errors stay silent.
              @Override
              public void onError(Throwable e) {
              }
            });
  }

  public static void checkUnusedQuoteCoupon(final String stockCode, Activity activity, boolean isLoading, Consumer<Boolean> callback) {
    // This early path calls the callback without a null check, so callers must pass one whenever
    // stockCode may be empty.
    if (TextUtils.isEmpty(stockCode)) {
      callback.accept(false);
      return;
    }
    // Falls back to the top activity. The loading indicator is added only when an activity is
    // found and isLoading is set.
    if (activity == null) {
      activity = BaseApplication.getTopActivity();
    }
    Observable o = new UserLoader().getUnusedQuoteCoupon(StockAccountUtils.getMarketId(stockCode));
    if (activity != null && isLoading) o = o.compose(new WithLoading<>(activity));
    o.subscribe(new NextObserver<BaseResponse<QuoteCouponResponse>>() {
              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                if(callback != null){
                  callback.accept(false);
                }
              }
      @Override
      public void onNext(BaseResponse<QuoteCouponResponse> response) {
        super.onNext(response);
        // True only for a successful response with data whose hasQuoteCoupon is true; every other
        // outcome, errors included, gives false.
        if (response.isSuccess() && response.getData() != null && response.getData().hasQuoteCoupon()) {
          if(callback != null){
            callback.accept(true);
          }
        }else {
          if(callback != null){
            callback.accept(false);
          }
        }
      }
    });
  }

  // 处理刷新token
  public static Observable createTokenRefreshObservable() {
    // Emits true only for a logged-in user, else an error. Then refreshToken runs and the response
    // is mapped: false for a refreshed token, true for code 300101 (after the session is cleared),
    // and an exception carrying the server message for any other failure.
    return Observable.create(emitter -> checkLoginEmit(emitter))
        .flatMap(b -> refreshTokenSource((Boolean) b))
        .map(response -> parseTokenResponse((BaseResponse) response));
  }

  private static void checkLoginEmit(ObservableEmitter emitter) {
    if (!SingleManager.getUserInfo().isLogin()) {
      emitter.onError(new RuntimeException("用户未登录"));
      return;
    }
    emitter.onNext(SingleManager.getUserInfo().isLogin());
  }

  /**
   * The emitted Boolean is ignored; it only triggers the request.
   */
  private static ObservableSource refreshTokenSource(Boolean b) {
    return new UserLoader().refreshToken();
  }

  private static Boolean parseTokenResponse(BaseResponse response) {
    // The token and expiration are stored and change listeners notified before refreshUserInfo
    // starts, so that refresh runs after the new token is in place.
    if (response.isSuccess()) {
      String token = ((LoginResponse) response.getData()).getToken();
      long expiration = ((LoginResponse) response.getData()).getExpiration();
      UserInfo userInfo = SingleManager.getUserInfo();
      userInfo.setToken(token);
      userInfo.setExpiration(expiration);
      userInfo.notifyChange();
      refreshUserInfo();
      return false;
    }
      if (response.getCode() == 300101) {
      SingleManager.getUserInfo().clearUserInfo();
      return true;
    }
    throw new RuntimeException(response.getMsg());
  }

  public static void sendCaptchaForPhone(
          String areaCode,
          String phone,
          int type,
          CountDownTimer countDownTimer,
          BaseActivity activity,
          View view,boolean isProUser) {
    // Empty ticket and random string select the plain captcha endpoint in sendCaptchaWithTicket.
    sendCaptchaWithTicket(areaCode, phone, type, countDownTimer, activity, view, isProUser,"","");
  }

  /**
   * @param isProUser 是否是新平台用户
   */
  public static void sendCaptchaWithTicket(
      String areaCode,
      String phone,
      int type,
      CountDownTimer captcha,
      BaseActivity activity,
      View view,
      boolean isProUser,String ticket,String randStr) {
    // The phone number is RSA-encrypted, the area code is not, and userType is 1 for pro users and
    // 0 otherwise.
    UserLoader loader = new UserLoader();
    CaptchaRequestBody body = new CaptchaRequestBody();
    body.setAreaCode(areaCode);
    body.setType(type);
    body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
    body.setUserType(isProUser ? 1 : 0);
    Observable o = null;
    // A null or empty ticket uses getCaptcha; otherwise the ticket and random string are added and
    // getCaptchaWithTicket is used.
    if(null == ticket || ticket.isEmpty()){
      o =loader.getCaptcha(body);
    }else {
      // 带验证票据的请求
      body.setTicket(ticket);
      body.setRandStr(randStr);
      o = loader.getCaptchaWithTicket(body);
    }
    // Lifecycle binding comes before the loading transformer, so the loading wrapper sits outside
    // the lifecycle-bound stream.
    o
        .compose(activity.bindToLifecycle())
        .compose(new WithLoading<>(activity))
        .subscribe(
            new ResponseObserver<BaseResponse<CaptchaResponse>>() {
              @Override
              public void onNext(BaseResponse<CaptchaResponse> response) {
                // The countdown starts on success. The trigger view is never re-enabled on this
                // path, only on the failure and error paths below.
                if (response.isSuccess()) {
                  if (captcha != null) {
                    captcha.start();
                  }
                  CaptchaResponse data = response.getData();
                  // Outside release builds, a captcha echoed by the server is posted on the RxBus
                  // when the "key_fill_captcha" preference (default true) allows it.
                  if (!Global.isReleaseBuildMode()
                      && data != null&& !TextUtils.isEmpty(data.getCaptcha())
                      && SettingsPrefs.getSettingsPrefs().getBoolean("key_fill_captcha", true)) {
                    SingleManager.getRxBus().post(data);
                  }
                } else {
                  if (response.getCode() == 300302){ // 该错误码仍开始倒计时
                    if (captcha != null) {
                      captcha.start();
                    }
                    Tip.showShortToast(response.getMsg());
                  }else {
                    Tip.showShortToast(response.getMsg());
                    if (view != null) {
                      view.setEnabled(true);
                    }
                  }
                }
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                // Transport errors only re-enable the view; ResponseObserver's own onError runs
                // first.
                if (view != null) {
                  view.setEnabled(true);
                }
              }
            });
  }
  /**
   * No request body: only the captcha type is sent, and the session token is used in its place.
   * Responses are handled exactly as in sendCaptchaWithTicket.
   */
  public static void sendCaptchaWithToken(
          int type,
          CountDownTimer captcha,
          BaseActivity activity,
          View view) {
    UserLoader loader = new UserLoader();
    loader
            .getCaptchaWithToken(type)
            .compose(activity.bindToLifecycle())
            .compose(new WithLoading<>(activity))
            .subscribe(
                    new ResponseObserver<BaseResponse<CaptchaResponse>>() {
                      @Override
                      public void onNext(BaseResponse<CaptchaResponse> response) {
                        if (response.isSuccess()) {
                          if (captcha != null) {
                            captcha.start();
                          }
                          CaptchaResponse data = response.getData();
                          if (!Global.isReleaseBuildMode()
                                  && data != null&& !TextUtils.isEmpty(data.getCaptcha())
                                  && SettingsPrefs.getSettingsPrefs().getBoolean("key_fill_captcha", true)) {
                            SingleManager.getRxBus().post(data);
                          }
                        } else {
                          if (response.getCode() == 300302){ // 该错误码仍开始倒计时
                            if (captcha != null) {
                              captcha.start();
                            }
                            Tip.showShortToast(response.getMsg());
                          }else {
                            Tip.showShortToast(response.getMsg());
                            if (view != null) {
                              view.setEnabled(true);
                            }
                          }
                        }
                      }

                      @Override
                      public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                          view.setEnabled(true);
                        }
                      }
                    });
  }
  /**
   * Unlike the phone number, the email is sent without encryption. Success, the 300302 branch and
   * error handling match the phone captcha methods.
   */
  public static void sendEmailCaptcha(
          String email, int type, CountDownTimer captcha, BaseActivity activity, View view) {
    UserLoader loader = new UserLoader();
    CaptchaRequestBody body = new CaptchaRequestBody();
    body.setType(type);
    body.setEmail(email);

    loader
            .getEmailCaptcha(body)
            .compose(activity.bindToLifecycle())
            .compose(new WithLoading<>(activity))
            .subscribe(
                    new ResponseObserver<BaseResponse<CaptchaResponse>>() {
                      @Override
                      public void onNext(BaseResponse<CaptchaResponse> response) {
                        if (response.isSuccess()) {
                          if (captcha != null) {
                            captcha.start();
                          }
                          CaptchaResponse data = response.getData();
                          if (!Global.isReleaseBuildMode()
                                  && data != null
                                  && !TextUtils.isEmpty(data.getCaptcha())
                                  && SettingsPrefs.getSettingsPrefs()
                                  .getBoolean("key_fill_captcha", true)) {
                            SingleManager.getRxBus().post(data);
                          }
                        } else {
                          if (response.getCode() == 300302) { // 该错误码仍开始倒计时
                            if (captcha != null) {
                              captcha.start();
                            }
                            Tip.showShortToast(response.getMsg());
                          } else {
                            Tip.showShortToast(response.getMsg());
                            if (view != null) {
                              view.setEnabled(true);
                            }
                          }
                        }
                      }

                      @Override
                      public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                          view.setEnabled(true);
                        }
                      }
                    });
  }
  /**
   * Same as sendEmailCaptcha, but the body also carries clientId and the request goes to the
   * selected-email endpoint.
   */
  public static void sendSelectedEmailCaptcha(
          String clientId,
          String email,

          int type,
          CountDownTimer captcha,
          BaseActivity activity,
          View view) {
    UserLoader loader = new UserLoader();
    CaptchaRequestBody body = new CaptchaRequestBody();
    body.setClientId(clientId);
    body.setType(type);
    body.setEmail(email);

    loader
            .getSelectedEmailCaptcha(body)
            .compose(activity.bindToLifecycle())
            .compose(new WithLoading<>(activity))
            .subscribe(
                    new ResponseObserver<BaseResponse<CaptchaResponse>>() {
                      @Override
                      public void onNext(BaseResponse<CaptchaResponse> response) {
                        if (response.isSuccess()) {
                          if (captcha != null) {
                            captcha.start();
                          }
                          CaptchaResponse data = response.getData();
                          if (!Global.isReleaseBuildMode()
                                  && data != null
                                  && !TextUtils.isEmpty(data.getCaptcha())
                                  && SettingsPrefs.getSettingsPrefs()
                                  .getBoolean("key_fill_captcha", true)) {
                            SingleManager.getRxBus().post(data);
                          }
                        } else {
                          if (response.getCode() == 300302) { // 该错误码仍开始倒计时
                            if (captcha != null) {
                              captcha.start();
                            }
                            Tip.showShortToast(response.getMsg());
                          } else {
                            Tip.showShortToast(response.getMsg());
                            if (view != null) {
                              view.setEnabled(true);
                            }
                          }
                        }
                      }

                      @Override
                      public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                          view.setEnabled(true);
                        }
                      }
                    });
  }











  public static YXDialog showFundAllocatePwdDialog(
    FragmentActivity activity, final String fundAccount,TradePwdCallback callback) {
    // With SETTING_2FA the grid dialog is used with isLogin true, and fundAccount is not used at
    // all on that path.
    if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA)){
      return createTwoFaTradePwdDialog(activity,true,callback);
    }

    UserLoader loader = new UserLoader();
    YXDialog dialog = Tip.createDialog(activity, R.layout.dialog_fund_allocate_trade_password_input, false);
    // A null fundAccount returns null before any views are set up.
    if(dialog == null || fundAccount == null){
      return null;
    }
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.windowAnimations = R.style.bottom_dialog_anim_style;
    // Bottom sheet: slide animation, 0.3 dim, full width, bottom gravity.
    params.dimAmount = 0.3f;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    TextView titleView = dialog.findViewById(R.id.title_tv);
    ImageView closeView = dialog.findViewById(R.id.iv_close);
    TextView submitBtn = dialog.findViewById(R.id.submit_btn);
    TextView tvInputTip = dialog.findViewById(R.id.tv_input_tip);
    DialogAuthInputView inputView = (DialogAuthInputView) dialog.findViewById(R.id.password_et);
    // The tip text is formatted with the fund account, then the account number inside it is
    // linkified in the primary color.
    String tipStr = ResourceUtils.getFormattedString(R.string.fund_allocate_trade_psw_input_pattern, fundAccount);
    tvInputTip.setText(tipStr);
    ViewExtensionsKt.linkifyText(tvInputTip, fundAccount, ResourceUtils.getColor(R.color.colorPrimary), false,null);
    if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SETTING_2FA)) {
      titleView.setText(R.string.input_trade_password);
      inputView.setHintText(R.string.input_trade_password);
    } else {
      titleView.setText(R.string.please_enter_the_securities_account_password);
      inputView.setHintText(R.string.please_enter_the_securities_account_password);
    }
    closeView.setOnClickListener(v -> onDialogDismissFailed(dialog,callback, v));
    // Confirm sends the encrypted password with the fund account to verifyFundAccountWithPsw;
    // LoginResultObserver reports to the callback.
    submitBtn.setOnClickListener(v -> onFundAccountPwdConfirm(inputView, dialog, activity, loader, fundAccount,callback, v));

    inputView.postDelayed(inputView::forceInputViewGetFocus, 100);
    return dialog;
  }

  /**
   * onFailed(-1, "") is sent before the dismiss.
   */
  private static void onDialogDismissFailed(YXDialog dialog,TradePwdCallback callback, View v) {
    if (callback!=null){
      callback.onFailed(-1,"");
    }
    dialog.dismiss();
  }

  private static void onFundAccountPwdConfirm(DialogAuthInputView inputView, YXDialog dialog, FragmentActivity activity, UserLoader loader, String fundAccount, TradePwdCallback callback, View v) {
    // An empty field is ignored and the dialog stays open; otherwise it is dismissed and loading
    // shown before the request.
    String pwd = inputView.getInputString();
    if (TextUtils.isEmpty(pwd)) {
      return;
    }
    dialog.dismiss();
    Tip.showLoading(activity);
    String encryPwd = EncryptUtils.encryptRsa(pwd);
    Observable o = loader.verifyFundAccountWithPsw(fundAccount, encryPwd);
    o.subscribe(new LoginResultObserver(callback));
  }

  /** 未设置交易密码时弹窗 */
  public static YXDialog showNoTradePwdDialog(
          final Activity activity, Tip.ConfirmListener confirmListener) {
    // The negative button runs an empty action, so it only closes the dialog.
    return Tip.showConfirmWithTitle(activity,
            ResourceUtils.getString(R.string.no_trade_password),
            ResourceUtils.getString(R.string.yes),
            confirmListener,
            ResourceUtils.getString(R.string.no),
            () -> {});
  }

  public static void logoutWithoutCallback() {
    // No loading indicator and no completion callback.
    logout3(false,null);
  }

  public static void logoutToLogin(Context context) {
    // Only a logged-in user is logged out. The server call's result and errors are ignored, and
    // local data is cleared right away without waiting for it.
    if (SingleManager.getUserInfo().isLogin()) {
      new UserLoader().logout().subscribe(response -> {}, throwable -> {});
      SingleManager.getUserInfo().clearUserInfo();
      // The login screen opens only when a context is given.
      if (context != null) {
        LoginActivity.start(context);
      }
    }
  }

  public static void tradeLogout() {
    UserInfo userInfo = SingleManager.getUserInfo();
    // Only sent for a logged-in user with an opened account; the response is ignored.
    if (userInfo.isOpenedAccount() && userInfo.isLogin()) {
      new UserLoader().tradeLogout().subscribe(new NextObserver<BaseResponse>() {
        @Override
        public void onNext(BaseResponse response) {
        }
      });
    }
  }

  public static void logoutAndGuestLogin(
          BaseActivity activity, Tip.ConfirmListener callback, boolean needLoading) {
    UserLoader loader = new UserLoader();
    // zip waits for both the logout and the guest login. If either fails, onError clears the
    // session and still calls onConfirm, so the caller always gets one confirmation.
    Observable.zip(
            loader.logout(),
            loader.guestLogin(new GuestRequestBody()),
            (response1, response2) -> zipResponses((BaseResponse) response1, (BaseResponse) response2))
            .compose(
                    new WithLoading<>(
                            activity,
                            needLoading ? ResourceUtils.getString(R.string.logouting) : null))
            .compose(activity.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new ResponseObserver<Pair>() {

                      @Override
                      public void onError(Throwable throwable) {
                        super.onError(throwable);
                        SingleManager.getUserInfo().clearUserInfo();
                        if (callback != null) {
                          callback.onConfirm();
                        }
                      }

                      @Override
                      public void onNext(Pair response) {
                        onResponse(response);
                      }

                      public void onResponse(Pair presponse) {
                        // The session is cleared before the guest uuid is applied, so the
                        // isVisitor check below runs against the cleared state.
                        SingleManager.getUserInfo().clearUserInfo();
                        BaseResponse response2 = (BaseResponse) presponse.second;
                        if (response2.isSuccess() && response2.getData() != null) {
                          long uuid = ((GuestLoginResponse) response2.getData()).getUuid();
                          SharedPrefsUtils.getTools().saveLong("key_user_x_uid", uuid);
                          UserInfo userInfo = SingleManager.getUserInfo();
                          if (userInfo.isVisitor()) {
                            userInfo.setUuid(uuid);
                          }
                          MessageHandler.getInstance().refreshBadges();
                          YXLog.d("UserUtil", "游客登陆成功, uuid=" + uuid);
                        } else {
                          YXLog.e(
                                  "UserUtil", "游客登陆失败，code=" + response2.getCode() + "  msg=" + response2.getMsg());
                        }
                        if (callback != null) {
                          callback.onConfirm();
                        }
                      }
                    });
  }

  /**
   * first holds the logout response and second the guest login response; onResponse reads only
   * second.
   */
  private static Pair zipResponses(BaseResponse resonse, BaseResponse response2) {
    return new Pair(resonse, response2);
  }
  public static void logout3(boolean needLoading, kotlin.jvm.functions.Function0 callback) {
    // Local data is cleared before the server request, so the session ends even if the request
    // fails.
    SingleManager.getUserInfo().clearUserInfo();
    Observable o = new UserLoader().logout();
    Activity topActivity = BaseApplication.getTopActivity();
      // Loading is shown only on request and only on a top activity that is neither destroyed nor
      // finishing.
      if (needLoading && topActivity != null && !topActivity.isDestroyed() && !topActivity.isFinishing()){
      o=o.compose(new WithLoading<>(BaseApplication.getTopActivity()));
    }
    // The callback runs on success or error alike, and may be null.
    o.subscribe(new NextObserver<BaseResponse>() {
      @Override
      public void onNext(BaseResponse response) {
        if (callback != null) {
          callback.invoke();
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if (callback != null) {
          callback.invoke();
        }
      }
    });
  }

  public static void runAfterEnvCheck(BaseActivity activity, kotlin.jvm.functions.Function0 callback) {
    // After an environment change, all trade configs are reloaded, then MainActivity is restarted,
    // then the callback runs. Otherwise the callback runs at once.
    if (GlobalSettingManager.isChangedEnv()){
      TradeConfigManager.INSTANCE.requestAllConfigs(() -> startMainActivity(activity, callback));
    }else {
      callback.invoke();
    }
  }

  private static void startMainActivity(BaseActivity activity, kotlin.jvm.functions.Function0 callback) {
    Intent intent = new Intent(activity, MainActivity.class);
    // CLEAR_TOP with NEW_TASK brings MainActivity to the front and clears the activities above it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
    callback.invoke();
  }

  public static void onLoginResponse(
          BaseActivity activity,
          boolean markLogin,
          boolean checkLoginPwd,
          BaseResponse response,
          kotlin.jvm.functions.Function0 onLoginPwdMissing,
          kotlin.jvm.functions.Function0 onSuccess) {
    // Settings are reconciled first; handleLoginSuccess only runs after handleLoginSettings calls
    // its consumer, which on a settings mismatch waits for the user's choice.
    handleLoginSettings(
            activity,
            (LoginResponse) response.getData(),
            (Consumer<Object>)
                    response1 ->
                            handleLoginSuccess(checkLoginPwd,response, markLogin, activity, onSuccess, onLoginPwdMissing, (LoginResponse) response1));
  }

  private static void handleLoginSuccess(boolean checkLoginPwd,BaseResponse baseResponse, boolean markLogin, BaseActivity activity, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function0 onLoginPwdMissing, LoginResponse response1) {
    // When the check is requested and no login password is set, only onLoginPwdMissing runs; no
    // toast and no onSuccess.
    if (!SingleManager.getUserInfo().isSetLoginPwd() && checkLoginPwd) {
      if (onLoginPwdMissing != null) {
        onLoginPwdMissing.invoke();
      }
    } else {
      List<LoginResponse.Client> clients = ((LoginResponse) baseResponse.getData()).getUserClientInfolist();
      // Client selection happens only for markLogin with more than one client. onSuccess runs only
      // when the selection consumer receives true, and it must not be null.
      if (clients != null && clients.size() > 1 && markLogin) {
        selectClientForLogin(
                activity,
                ((LoginResponse) baseResponse.getData()).getClientId(),
            clients,
                (Consumer<Boolean>)
                    b -> {
                      if (b != null && b) {
                        Tip.showShortToast(ResourceUtils.getString(R.string.login_success));
                        onSuccess.invoke();
                      }
                    });
      } else {
        Tip.showShortToast(ResourceUtils.getString(R.string.login_success));
        onSuccess.invoke();
      }
    }
  }


  public static void onLoginResponseWithRetry(
          BaseActivity activity,
          boolean markLogin,
          boolean checkLoginPwd,
          BaseResponse response1,
          kotlin.jvm.functions.Function0 onLoginPwdMissing) {
    // On success, the environment check runs and then the activity finishes with RESULT_OK.
    onLoginResponse(
            activity,
            markLogin,
            checkLoginPwd,
            response1,
            onLoginPwdMissing,
            () -> finishAfterEnvCheck(activity));
  }

  private static kotlin.Unit finishAfterEnvCheck(final BaseActivity activity) {
    // null is returned as the Unit result; finishing happens later, once runAfterEnvCheck calls
    // back.
    runAfterEnvCheck(activity, () -> finishWithResultOk(activity));
    return null;
  }

  private static kotlin.Unit finishWithResultOk(BaseActivity activity) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
    return null;
  }


  public static void handleLoginSettings(
          final BaseActivity activity, final LoginResponse loginInfo, final Consumer callback) {
    // When the local settings match the account's, login completes at once.
    boolean isMatch = SingleManager.getUserInfo().compareSetting(loginInfo);
    if (isMatch) {
      SingleManager.getUserManager().login(loginInfo);
      saveLoginInfo(loginInfo);
      callback.accept(loginInfo);
    } else {
        // On a mismatch, a non-cancelable choice appears. The local option pushes local settings
        // to the server before calling back; the account option logs in with the account as it is.
        Tip.showConfirmWithTitle(activity,
                ResourceUtils.getString(R.string.settings_unmatch_message),
                ResourceUtils.getString(R.string.settings_unmatch_local),
                () -> modifyUserConfigAndLogin(loginInfo,activity,callback),
                ResourceUtils.getString(R.string.settings_unmatch_account),
                () -> loginAndNotify(loginInfo,callback))
                .setCancelable(false);
    }
  }

  private static void loginAndNotify(LoginResponse loginInfo, Consumer callback) {
    SingleManager.getUserManager().login(loginInfo);
    saveLoginInfo(loginInfo);
    callback.accept(loginInfo);
  }

  private static void modifyUserConfigAndLogin(LoginResponse loginInfo, BaseActivity activity, Consumer callback) {
    // The settings sent are read from UserInfo after login(loginInfo, true) has run, so whatever
    // that call leaves there is what the server receives. LoginResponseObserver calls the consumer
    // with loginInfo.
    SingleManager.getUserManager().login(loginInfo, true);
    UserConfigRequest req = new UserConfigRequest();
    req.setLanguageHk(SingleManager.getUserInfo().getLanguageHk());
    req.setLineColorHk(SingleManager.getUserInfo().getLineColorHk());
    req.setQuoteChartHk(SingleManager.getUserInfo().getChartType());
    new UserLoader()
            .modifyUserConfig(req)
            .compose(activity.bindToLifecycle())
            .compose(new WithLoading<>(activity))
            .subscribe(new LoginResponseObserver(callback,loginInfo));
  }

  public static void selectClientForLogin(
          final Activity activity,
          final String accountId,
          final List<LoginResponse.Client> clients,
          final Consumer consumer) {
    // With fewer than two clients there is nothing to pick, so the consumer gets true at once.
    if (clients == null || clients.size() < 2) {
      consumer.accept(true);
      return;
    }
    showClientSelectDialog(
      activity,
        clients,
        (dialog, client) -> switchClientIfNeeded(accountId,consumer,activity,dialog,client));
  }

  private static void switchClientIfNeeded(final String accountId,final Consumer consumer,Activity activity,YXDialog dialog,LoginResponse.Client client) {
    // No selection: nothing happens and the dialog stays open for another try.
    if (client == null) {
      return;
    }
    // accountId must be non-null. Picking the current client reports true without a request and
    // without dismissing the dialog; a different client is switched on the server, and
    // SaveUserInfoObserver gets the dialog and the consumer.
    if (accountId.equals(client.getClientId())) {
      consumer.accept(true);
      return;
    }
    new UserLoader()
            .switchClientId(
                    new SwitchClientIdReq(client.getClientId(), client.getClientName()))
            .compose(new WithLoading<>(activity))
            .subscribe(new SaveUserInfoObserver(dialog,consumer));
  }
  private static void saveLoginInfo(LoginResponse loginInfo) {
    if (loginInfo == null) {
      return;
    }
    // The account typed at login is preferred; the client id is used only when it is empty.
    String account =
      !TextUtils.isEmpty(loginInfo.getLoginInputAccount())
          ? loginInfo.getLoginInputAccount()
          : loginInfo.getClientId();

    LoginAction.saveLoginUser(
      new LoginUser(
        loginInfo.getLoginMode(),
        loginInfo.getAreaCode(),
        loginInfo.getPhoneNumber(),
        account));
  }

  public static String getHistoryAreaCode() {
    // Three organization app types default to area code 86 and all others to 852; a stored history
    // value wins over either default.
    boolean useMainlandCode = Global.getAppType() == Organization.FUCE.getAppType()
        || Global.getAppType() == Organization.BETA.getAppType()
        || Global.getAppType() == Organization.YUANYU.getAppType();
    return useMainlandCode
        ? SettingsPrefs.getSettingsPrefs().getString("key_user_history_area_code", "86")
        : SettingsPrefs.getSettingsPrefs().getString("key_user_history_area_code", "852");
  }

  public static boolean jumpOpenAccountIfNeeded(Context context) {
    // Returns true only when it has opened the web page, with openAccount=1 added to the apply
    // URL.
    if (!SingleManager.getUserInfo().isJumpOpenAccount()) {
      return false;
    }
    CommonWebViewActivity.start(context, "",
        HttpDomainPath.buildWebUrl("/webapp/open-account-hk/apply.html#/", KeyValue.create("openAccount", "1")));
    return true;
  }

  public static void mergeSubscribeStrategy(String strategyIds) {
    // Empty ids and the literal "0" are skipped; failures are only logged.
    if (!TextUtils.isEmpty(strategyIds) && !"0".equals(strategyIds)) {
      new StrategyLoader().mergeSubscribeStrategy(strategyIds)
          .subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
              super.onNext(response);
              if (!response.isSuccess()) {
                YXLog.e("UserUtil", response.getMsg());
              }
            }
          });
    }
  }

  public static void updatePermissionNotification(NotificationBar bar, boolean show) {
    NotificationBar.MarqueeItem marqueeData;
    // Showing builds one item of type 3 with click-close and click-result set to 0 and at most two
    // lines. Hiding clears the bar's list first.
    if (show) {
      marqueeData = new NotificationBar.MarqueeItem();
      marqueeData.setContent(ResourceUtils.getString(R.string.permission_out_tip));
      marqueeData.setType(3);
      MessageStrategy strategy = new MessageStrategy();
      strategy.setClickClose(0);
      strategy.setClickResult(0);
      strategy.setMaxLine(2);
      marqueeData.setStrategy(strategy);
    } else {
      bar.clearMarqueeList();
      marqueeData = null;
    }
    List<NotificationBar.MarqueeItem> list = new ArrayList<>();
    if (marqueeData != null) {
      list.add(marqueeData);
    }
    // The list holds one item or none, so show=true shows the marquee and show=false dismisses it.
    if (!list.isEmpty()) {
      bar.setMarqueeDataList(list);
      bar.showMarqueeNotification();
    } else {
      bar.dismissMarqueeNotification();
    }
  }

  public static YXDialog showAdvertisingDialog(Activity activity, AdvertisingPopResponse response) {
    // A null or empty list returns null before any dialog is created.
    if (response.getList() == null || response.getList().isEmpty()) {
      return null;
    }
    YXDialog dialog = Tip.createDialog(activity, R.layout.dialog_advertising, true);
    if (dialog == null) {
      return null;
    }
    // Zero horizontal margin and full width so the image spans the screen.
    if (dialog.getWindow() != null) {
      WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
      params.horizontalMargin = 0f;
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      dialog.getWindow().setAttributes(params);
    }
    ImageView advertView = (ImageView) dialog.findViewById(R.id.iv_advert);
    View closeView = dialog.findViewById(R.id.iv_advert_close);
    // Only the first entry is shown; the rest of the list is ignored.
    AdvertisingPopResponse.Data data = response.getList().get(0);
    GlideUtil.loadUrlWithPlaceholder(activity, data.getImageUrl(), R.drawable.icon_advert_place_holder, advertView);
    closeView.setOnClickListener(v -> dialog.dismiss());
    advertView.setOnClickListener(v -> onAdvertClick(activity, data, dialog, v));
    // This builder shows the dialog itself before returning it.
    dialog.show();
    return dialog;
  }

  private static void onAdvertClick(Activity activity, AdvertisingPopResponse.Data data, YXDialog dialog, View v) {
    // The jump runs first, then the dialog is dismissed.
    StockUiUtils.jumpWithCheck(activity, data.getJumpType(), data.getJumpUrl());
    dialog.dismiss();
  }

  public static void requestBmpQuoteToken() {
    // Only for guests, with BMP_QUOTE_HK on, no stored quota info and no request outstanding.
    if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.BMP_QUOTE_HK)) {
      return;
    }
    if (SingleManager.getUserInfo().isLogin()) {
      return;
    }
    if (!TextUtils.isEmpty(SingleManager.getUserInfo().getUserQuotaInfo())) {
      return;
    }
    if (!bmpQuoteRequested) {
      return;
    }
    bmpQuoteRequested = false;
    // Failed responses are filtered out. doFinally sets the guard back when the request ends,
    // whatever the outcome.
    new UserLoader().queryBMPQuoteToken()
        .filter(BaseResponse::isSuccess)
        .doFinally(() -> resetBmpQuoteRequest())
        .subscribe(new ResponseObserver<BaseResponse>() {
          @Override
          public void onNext(BaseResponse response) {
            // Checked again because the user may have logged in while the request was running; a
            // signed-in user's quota info is not overwritten.
            if (!SingleManager.getUserInfo().isLogin()) {
              SingleManager.getUserInfo().setUserQuotaInfo(((BMPTokenResp) response.getData()).getUserQuotaInfo());
            }
          }
        });
  }

  private static void resetBmpQuoteRequest() {
    bmpQuoteRequested = true;
  }

  public static String getAccountLabel(LoginResponse.FundAccount fundAccount) {
    // The first match wins, in this order: business types 302, 600, 700, then margin, then crypto,
    // else cash. An account that has type 700 and is also margin gets the daily-margin label.
    if (fundAccount.containBusinessType("302")) {
      return ResourceUtils.getString(R.string.account_type_us_option);
    }
    if(fundAccount.containBusinessType("600")){
      return ResourceUtils.getFormattedString(R.string.fund_allot_short_sell, ResourceUtils.getString(R.string.us_account));
    }
    if(fundAccount.containBusinessType("700")){
      return ResourceUtils.getString( R.string.account_type_daily_margin);
    }
    if (fundAccount.isMargin()) {
      return ResourceUtils.getString( R.string.account_type_margin);
    }
    if (fundAccount.isCrypto()){
      return ResourceUtils.getString(R.string.virtual_asset_account);
    }
    return ResourceUtils.getString( R.string.account_type_cash);
  }
  public static String getAccountShortLabel(LoginResponse.FundAccount fundAccount) {
    // The same order with shorter labels, except that daily margin is tested with isDailyMargin
    // instead of business type 700, and crypto returns "B".
    if (fundAccount.containBusinessType("302")) {
      return ResourceUtils.getString( R.string.option_account_label);
    }
    if (fundAccount.containBusinessType("600")) {
      return ResourceUtils.getString( R.string.stock_label_short_self);
    }
    if (fundAccount.isDailyMargin()) {
      return ResourceUtils.getString( R.string.daily_margin_account_label);
    }
    if (fundAccount.isMargin()) {
      return ResourceUtils.getString( R.string.margin_account_label);
    }
    if (fundAccount.isCrypto()){
      return "B";
    }
    return ResourceUtils.getString( R.string.cash_account_label);
  }

  public static String getCurrentFundAccountLabel() {
    // Both current-account helpers look up the active fund account id in the status list.
    return getFundAccountLabel(SingleManager.getUserInfo().getFundAccount());
  }
  public static String getCurrentFundAccountShortLabel() {
    return getFundAccountShortLabel(SingleManager.getUserInfo().getFundAccount());
  }
  public static String getFundAccountLabel(String accountId) {
    // Linear search by fund account id; a null list or no match gives an empty string.
    List<LoginResponse.FundAccount> fundAccounts =
        SingleManager.getUserInfo().getAccountStatusInfoList();

    if (fundAccounts == null) {
      return "";
    }
    for (LoginResponse.FundAccount fa : fundAccounts) {
      if (Objects.equals(fa.getFundAccount(), accountId)) {
        return getAccountLabel(fa);
      }
    }
    return "";
  }

  public static String getFundAccountShortLabel(String accountId) {
    // Same search as getFundAccountLabel, returning the short label; empty string when nothing
    // matches.
    List<LoginResponse.FundAccount> fundAccounts =
        SingleManager.getUserInfo().getAccountStatusInfoList();
    if (fundAccounts == null) {
      return "";
    }
    for (LoginResponse.FundAccount fa : fundAccounts) {
      if (Objects.equals(fa.getFundAccount(), accountId)) {
        return getAccountShortLabel(fa);
      }
    }
    return "";
  }

  public static void queryPublicIp() {
    int appType = Global.getAppType();
    // Only two organization app types query the IP. Invalid responses are filtered out, an empty
    // IP is not saved, and errors are silent.
    if (appType == Organization.FUCHANG.getAppType() || appType == Organization.FUCHANG_HS.getAppType()) {
      new UserLoader().queryPublicIP().filter(response -> isResponseValid((BaseResponse) response))
              .subscribe(new ResponseObserver<BaseResponse<PublicIPResponse>>() {
                @Override public void onNext(BaseResponse<PublicIPResponse> baseResponse) {
                  super.onNext(baseResponse);
                  if (!TextUtils.isEmpty(baseResponse.getData().getIp())){
                    SharedPrefsUtils.getTools().saveString("key_public_network_ip",baseResponse.getData().getIp());
                  }
                }

                @Override public void onError(Throwable e) {
                }
              });
    }
  }






  public static YXDialog createSwitchAccountPwdDialog(Activity activity, String currentAccount, Function function) {
    // Null when Tip yields no dialog; otherwise a bottom sheet showing the current account and a
    // password field.
    YXDialog dialog = Tip.createDialog(activity, R.layout.dialog_switch_trade_account_password_input, false);
    if (dialog == null){
      return null;
    }
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.windowAnimations = R.style.bottom_dialog_anim_style;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    View cancelView = dialog.findViewById(R.id.iv_close);
    View submitView = dialog.findViewById(R.id.submit_btn);
    TextView tvCurrentAccount = (TextView) dialog.findViewById(R.id.tv_account);
    DialogAuthInputView inputView = dialog.findViewById(R.id.password_et);
    // Submit is enabled exactly while the field holds at least one character.
    inputView.setAfterTextChangeListener(editable -> updateSubmitEnabled(submitView, editable));
    tvCurrentAccount.setText(currentAccount);
    cancelView.setOnClickListener(v -> dismissDialog(dialog, v));
    submitView.setOnClickListener(v -> onInputConfirm(inputView, dialog, function, v));
    inputView.postDelayed(() -> inputView.forceInputViewGetFocus(), 100);

    return dialog;
  }

  private static void updateSubmitEnabled(View view, Editable s) {
    // Enabled for any non-empty text, for example length 1.
    view.setEnabled(s.length() > 0);
  }

  private static void onInputConfirm(DialogAuthInputView inputView, YXDialog dialog, Function function, View v) {
    // Empty input is ignored. Otherwise the dialog is dismissed and the password is passed to the
    // Function; its return value is discarded, and anything it throws is rethrown wrapped in
    // RuntimeException.
    String pwdString = inputView.getInputString();
    if (TextUtils.isEmpty(pwdString)){
      return;
    }
    dialog.dismiss();
    try {
      function.apply(pwdString);
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }

  private static void dismissDialog(YXDialog dialog, View v) {
    dialog.dismiss();
  }
  public interface ClientSelectCallback {
    /**
     * client may be null when nothing was selected; the dialog is passed so the implementer can
     * dismiss it.
     */
    void onClientSelected(YXDialog dialog, LoginResponse.Client client);
  }

  /** Each hook defaults to UserCallbackUtils; implementers override the ones they need. */
  public interface TradePwdCallback {
    /**
     * Consulted in the set-password flows to decide whether a failed response also shows a toast.
     */
    default boolean shouldShowErrorTip() { return UserCallbackUtils.canProceed(this); }

    default void onSuccess() { UserCallbackUtils.onStart(this); }

    /**
     * Read once, when the 2FA dialog is built, to decide whether the biometric link is visible.
     */
    default boolean isBioUnlockVisible() { return UserCallbackUtils.isLoginRequired(this); }

    default void onBioUnlock(YXDialog dialog) { UserCallbackUtils.onDialogShow(this, dialog); }

    /**
     * Also read once at build time, for the forgot-password link.
     */
    default boolean isForgetPasswordVisible() { return UserCallbackUtils.canRetry(this); }

    /**
     * User cancels arrive as (-1, ""), transport errors as -1 with the throwable's message, and
     * server failures with the server's own code.
     */
    default void onFailed(int code, String msg) { UserCallbackUtils.onError(this, code, msg); }
    /** 返回成功的响应 */
    default void onSuccessResponse(BaseResponse response) { UserCallbackUtils.onResponse(this, response); }
  }

  /**
   * Used by fetchUserInfo: onFailed gets the server code for a failed response and 500 for a
   * transport error.
   */
  public interface UserInfoCallback {
    void onSucceeded();

    void onFailed(int code, String message);
  }

}
