/*
 * Builds and shows the app's dialogs, bottom sheets, loading overlays and toasts through static
 * helpers. Most helpers inflate a YXDialog from a layout, look up its views, and wire click
 * listeners that dismiss the dialog and then invoke a caller-supplied listener or Kotlin function.
 * The confirm-style helpers funnel through showConfirmDialog into showFullDialog, which maps
 * title, content and confirm-button text onto the YXDialog builder. Toast helpers check whether
 * they run on the main thread and post to the UI handler otherwise. The account-switch dialogs
 * share the loading overlay through showLoading and dismissLoading and write the switched account
 * back into the shared user info.
 */
package com.fentalor.stock.utils.tip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.ItemKey;
import com.fentalor.stock.bean.StringPair;
import com.fentalor.stock.module.config.dialog.DomainSwitchBottomDialog;
import com.fentalor.stock.module.user.OnlineServiceActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.OpenAccountActivity;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.dialog.YXDialog;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.tencent.captcha.sdk.RetCode;
import com.tencent.captcha.sdk.TencentCaptcha;
import com.tencent.captcha.sdk.TencentCaptchaCallback;
import com.tencent.captcha.sdk.TencentCaptchaConfig;
import com.tencent.captcha.sdk.TencentCaptchaParam;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import khy.ToastHelper;

import app.trade.OrderDialogs;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import app.feature.FeatureGate;

/**
 * Holds only static helpers; each one builds its own dialog, so no state is kept between calls
 * here.
 */
public abstract class Tip {

  /** ListDialog */
  public static MaterialDialog showListDialog(
      Activity activity,
      CharSequence title,
      CharSequence[] items,
      MaterialDialog.ListCallback listener) {
    // Delegates to the bottom MaterialDialog with a null divider-height array, so every row gets
    // the 1 dp default divider; this returns null when the activity is null or finishing.
    return showBottomMaterialDialog(activity, title, items, null, listener);
  }

  /** QuoteColorDialog */
  public static YXDialog showQuoteColorDialog(
      Activity activity,
      CharSequence[] texts,
      CharSequence selectedTxt,
      boolean hideDivider,
      int gravity,
      int offset,
      MaterialDialog.ListCallback listener) {
    // The vertical margin is a fraction of the window height: an offset of 200 px on a 2000 px
    // screen gives 0.1. The texts array must hold at least two entries, read as texts[0] and
    // texts[1].
    YXDialog yxDialog =
        YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.quote_color_dialog)
            .setGravity(gravity)
            .setVerticalMargin(offset * 1.0f / UIUtil.getWindowScreenHeight(activity))
            .setCancelable(true)
            .create();
    TextView item1Tv = yxDialog.findViewById(R.id.item1_tv);
    TextView item2Tv = yxDialog.findViewById(R.id.item2_tv);
    item1Tv.setText(texts[0]);
    item2Tv.setText(texts[1]);

    int item1Icon = 0;
    int item2Icon = 0;
    // Comparing the view's text with selectedTxt marks at most one of the two rows as the current
    // choice; if selectedTxt matches neither, both rows get the dimmed color and the alpha icon.
    if (item1Tv.getText().equals(selectedTxt)) {
      // 选中时 颜色变
      item1Tv.setTextColor(ResourceUtils.getColor(R.color.textColorPrimary));
      item1Icon = R.drawable.ic_green_red;
    } else {
      // 未选中时 颜色变
      item1Tv.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
      item1Icon = R.drawable.ic_green_red_alpha;
    }

    if (item2Tv.getText().equals(selectedTxt)) {
      // 选中时 颜色变
      item2Tv.setTextColor(ResourceUtils.getColor(R.color.textColorPrimary));
      item2Icon = R.drawable.ic_red_green;
    } else {
      // 未选中时 颜色变
      item2Tv.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
      item2Icon = R.drawable.ic_red_green_alpha;
    }

    // Despite its name, hideDivider decides here whether the two color icons appear: true attaches
    // 16 by 20 dp drawables, false clears every compound drawable.
    if (hideDivider) {
      Drawable drawable = activity.getDrawable(item1Icon);
      Drawable drawableRed = activity.getDrawable(item2Icon);
      // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
      // first; a null drawable is passed through unchanged.
      if (drawable != null) drawable.setBounds(0, 0, UIUtil.dip2px(16), UIUtil.dip2px(20));
      if (drawableRed != null) drawableRed.setBounds(0, 0, UIUtil.dip2px(16), UIUtil.dip2px(20));
      // 使用setCompoundDrawables为TextView设置图标
      item1Tv.setCompoundDrawables(drawable, null, null, null);
      item2Tv.setCompoundDrawables(drawableRed, null, null, null);
    } else {
      item1Tv.setCompoundDrawables(null, null, null, null);
      item2Tv.setCompoundDrawables(null, null, null, null);
    }

    yxDialog
        .findViewById(R.id.item1_layout)
        .setOnClickListener(
            v -> {
              if (listener != null) {
                // The first row reports position 2 and the second row position 1, so listeners
                // must branch on these values rather than on visual order; the dialog argument is
                // null.
                listener.onSelection(null, item1Tv, 2, item1Tv.getText());
              }
              yxDialog.dismiss();
            });
    yxDialog
        .findViewById(R.id.item2_layout)
        .setOnClickListener(
            v -> {
              if (listener != null) {
                listener.onSelection(null, item2Tv, 1, item2Tv.getText());
              }
              yxDialog.dismiss();
            });
    yxDialog.show();
    return yxDialog;
  }

  /** MaterialDialog */
  public static MaterialDialog showMaterialDialogRes(
      Activity activity, int resId, boolean cancel, boolean uniqueInstance) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }
    // uniqueInstance becomes the builder's cancelable setting, while cancel is passed as
    // customView's second argument; the dialog is shown before it is returned.
    return createMaterialDialogBuilder(activity, uniqueInstance)
        .customView(resId, cancel)
        .show();
  }

  /**
   * Plain list dialog using the default builder, which is cancelable; each tap goes straight to
   * onItemClicked through itemsCallback. Returns null when the activity is null or finishing.
   */
  public static MaterialDialog showMaterialListDialog(
      Activity activity,
      CharSequence title,
      MaterialDialog.ListCallback onItemClicked,
      CharSequence... items) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }
    return createDefaultMaterialDialog(activity)
        .title(title)
        .items(items)
        .itemsCallback(onItemClicked)
        .show();
  }

  /**
   * The order account callback runs only from the confirm button, after the dialog is dismissed;
   * orderAccountClicked must be non-null because it is invoked without a check.
   */
  public static void showCancelAllOrderDialog(Activity activity, Function0 orderAccountClicked) {
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_cancel_all_order).create();
    View cancelTv = yxDialog.findViewById(R.id.tv_cancel);
    View confirmTv = yxDialog.findViewById(R.id.tv_confirm);
    cancelTv.setOnClickListener(view -> yxDialog.dismiss());
    confirmTv.setOnClickListener(
        view -> {
          yxDialog.dismiss();
          orderAccountClicked.invoke();
        });
    yxDialog.show();
  }

  /**
   * Bottom-anchored list of lock-time choices in milliseconds. The caller's list is sorted in
   * place before binding, so callers see it reordered.
   */
  public static void showLockTimeList(
      Activity activity, int lockTime, List<Integer> lockTimeArray, Function callback) {
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_lock_time_setting).create();
    yxDialog.getWindow().getAttributes().windowAnimations = R.style.bottom_dialog_anim_style;
    yxDialog.getWindow().setGravity(Gravity.BOTTOM);
    View cancelTv = yxDialog.findViewById(R.id.tv_cancel);
    RecyclerView rvRight = yxDialog.findViewById(R.id.rv);
    rvRight.setLayoutManager(new LinearLayoutManager(activity));
    // Sorting ascending puts the zero entry, when present, first, ahead of the five-minute entry.
    Collections.sort(lockTimeArray);
    SlimAdapter.create()
        .register(
            R.layout.item_lock_time,
            Integer.class,
            (lockTim, injector) -> {
              // lockTime is boxed for the comparison, so the highlighted row is the one whose
              // millisecond value matches exactly.
              boolean checked = lockTim.equals(lockTime);
              // A positive value is shown in whole minutes: 300000 / 1000 / 60 = 5 gives "5
              // minutes"; zero or a negative value shows the every-time label instead.
              String timeStr =
                  lockTim > 0
                      ? String.format(
                          "%s %s",
                          lockTim / 1000 / 60, ResourceUtils.getString(R.string.minutes))
                      : ResourceUtils.getString(R.string.every_time);
              injector.text(R.id.tv_time, timeStr);
              injector.textColor(
                  R.id.tv_time,
                  ResourceUtils.getColor(
                      checked ? R.color.colorPrimary : R.color.dark_third_text_color));
              injector.clicked(
                  R.id.tv_time,
                  v -> {
                    // The selected millisecond value is handed back through callback.apply before
                    // the sheet closes.
                    callback.apply(lockTim);
                    yxDialog.dismiss();
                  });
            })
        .attachTo(rvRight)
        .updateData(lockTimeArray);
    cancelTv.setOnClickListener(v -> yxDialog.dismiss());

    yxDialog.show();
  }

  /** PopMessage */
  public static YXDialog showPopMessageRes(
      Activity activity, int imageRes, ConfirmListener confirmListener) {
    // Image pop with no close callback; it inherits the 300 dp width and non-backable behavior of
    // showPopMessage.
    return showPopMessage(activity, imageRes, confirmListener, null);
  }

  /**
   * Fixes the width at 300 dp converted to pixels and disables back-press and outside-touch cancel
   * by passing false.
   */
  public static YXDialog showPopMessage(
      Activity activity,
      int imageRes,
      ConfirmListener confirmListener,
      CancelListener cancelListener) {
    return showImagePopDialog(
        activity, imageRes, UIUtil.dip2px(300), confirmListener, cancelListener, false);
  }

  /**
   * Shows an image dialog whose image acts as the confirm button and whose close icon acts as
   * cancel. Returns null when the activity is null or finishing.
   */
  public static YXDialog showImagePopDialog(
      Activity activity,
      int imageRes,
      int width,
      ConfirmListener confirmListener,
      CancelListener cancelListener,
      boolean isBackable) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }
    YXDialog yxDialog =
        YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.layout_pop_message)
            .setCancelable(isBackable)
            .create();
    ImageView iv = (ImageView) yxDialog.getView(R.id.image);
    // The image is loaded from a resource id through GlideUtil; the 10 is passed as-is to that
    // helper.
    GlideUtil.loadResourceWithFallback(activity, imageRes, 10, iv);
    // throttleFirst drops taps within 500 ms of the first one, so a quick double tap fires
    // onConfirm once and dismisses once.
    RxViewClicks.clicks(iv)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(
            new NextObserver<Unit>() {
              @Override
              public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                if (confirmListener != null) {
                  confirmListener.onConfirm();
                }
                yxDialog.dismiss();
              }
            });
    yxDialog
        .getView(R.id.ic_close)
        .setOnClickListener(
            v -> {
              if (cancelListener != null) {
                cancelListener.onCancel();
              }
              yxDialog.dismiss();
            });
    // Cancelability is applied again on the dialog itself, covering both the back key and outside
    // touches with the same isBackable flag.
    yxDialog.setCancelable(isBackable);
    yxDialog.setCanceledOnTouchOutside(isBackable);
    yxDialog.getWindow().getAttributes().width = width;
    // The image height follows the width at a 1.2 ratio: a 900 px width gives a 1080 px image; the
    // window height then wraps this content.
    iv.getLayoutParams().height = (int) (width * 1.2);
    yxDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    yxDialog.show();
    return yxDialog;
  }

  /** The captcha page's URL when a run points it elsewhere (unset: the captcha service's own page). */
  public static final String KEY_CAPTCHA_PAGE = "KEY_CAPTCHA_PAGE";

  /** Captcha */
  public static void showCaptchaIfNeeded(
      Activity activity,
      Function2 callback,
      Function0 onErrorCallback) {
    // When the picture-login feature is off, no dialog is shown and callback runs at once,
    // synchronously, with two empty strings in place of the ticket and random string.
    if (!FeatureGate.isEnabled(Feature.SETTING_LOGIN_PICTURE)) {
      callback.invoke("", "");
      return;
    }
    showCaptcha(activity, callback, onErrorCallback);
  }

  /** showCaptcha 验证码 */
  public static void showCaptcha(
      Activity activity,
      Function2 callback,
      Function0 onErrorCallback) {
    // Hosts the captcha SDK's web page in a full-screen YXDialog; both callback arguments are
    // delivered as the ticket and random string on success.
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_captcha).create();
    WindowManager.LayoutParams attributes = yxDialog.getWindow().getAttributes();
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
    attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
    // Stopping the SDK on every dismiss ends the captcha session whether the dialog closes from a
    // result, an exception or a user cancel.
    yxDialog.setOnDismissListener(
        new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            TencentCaptcha.stop();
          }
        });
    WebView webView = yxDialog.findViewById(R.id.tcaptchaWebview);
    // A transparent web view lets the dialog's own background show behind the captcha page.
    webView.setBackgroundColor(Color.TRANSPARENT);
    // The privacy-policy hook returns true unconditionally, and the device-info provider supplies
    // the Android ID read through AppUtils.
    TencentCaptchaConfig config =
        new TencentCaptchaConfig.Builder(
                activity.getApplicationContext(),
                new TencentCaptchaConfig.ITencentCaptchaPrivacyPolicy() {
                  @Override
                  public boolean userAgreement() {
                    return true;
                  }
                },
                new TencentCaptchaConfig.ICaptchaDeviceInfoProvider() {
                  @Override
                  public String getAndroidId() {
                    return AppUtils.getAndroidId(activity);
                  }
                })
            .build();
    TencentCaptcha.init(config);

    TencentCaptchaParam.Builder builder =
        new TencentCaptchaParam.Builder()
            .setWebView(webView)
            .setWebViewURL(SharedPrefsUtils.getTools().getString(KEY_CAPTCHA_PAGE))
            .setCaptchaAppid("YOUR_CAPTCHA_APP_ID");
    TencentCaptcha.start(
        new TencentCaptchaCallback() {
          @Override
          public void finish(RetCode retCode, JSONObject result) {
            try {
              // The dialog is dismissed before the result is parsed, so its dismiss listener stops
              // the SDK before any callback runs.
              yxDialog.dismiss();
              if (retCode.getCode() == 0) {
                int ret = result.getInt("ret");
                String ticket = result.getString("ticket");
                String randStr = result.getString("randstr");
                // Success requires both a non-empty ticket and ret equal to 0; either failing
                // routes to onErrorCallback instead of callback.
                if (!ticket.isEmpty() && ret == 0) {
                  // 根据 ticket 和 randstr 进行其他业务处理
                  if (callback != null) {
                    callback.invoke(ticket, randStr);
                  }
                } else {
                  if (onErrorCallback != null) {
                    onErrorCallback.invoke();
                  }
                }
              }
            } catch (JSONException e) {
              if (onErrorCallback != null) {
                onErrorCallback.invoke();
              }
            }
          }

          @Override
          public void exception(Throwable throwable) {
            yxDialog.dismiss();
            onErrorCallback.invoke();
          }
        },
        builder.build());
    // The dialog is shown after start has been called on the SDK with the built parameters.
    yxDialog.show();
  }

  /** bindInvite 邀请码录入 */
  public static void showInviteCodeDialog(Activity activity, ConfirmListener confirmListener) {
    // Bottom-anchored, full-width sheet for entering an invite code and binding it to the current
    // user's uuid.
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_invite_code_input).create();
    WindowManager.LayoutParams attributes = yxDialog.getWindow().getAttributes();
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
    attributes.gravity = Gravity.BOTTOM;
    yxDialog.getWindow().setAttributes(attributes);
    AuthInputView authInputView = yxDialog.findViewById(R.id.et_invite_code);
    View confirmTv = yxDialog.findViewById(R.id.bt_confirm);
    TextView alertTv = yxDialog.findViewById(R.id.tv_invite_code_msg);
    View pasteTv = yxDialog.findViewById(R.id.tv_paste);
    authInputView.getClearIv().setAlpha(0f);
    authInputView.findViewById(R.id.label_clear_iv).setAlpha(0f);
    // Confirm starts disabled and is re-enabled by the text watcher only while the input is
    // non-empty.
    confirmTv.setEnabled(false);
    UserLoader userLoad = new UserLoader();
    authInputView.setAfterTextChangeListener(
        editable -> {
          // Any edit clears a previous server error: the alert text is hidden and the error border
          // is reset.
          confirmTv.setEnabled(!TextUtils.isEmpty(editable.toString()));
          alertTv.setVisibility(View.GONE);
          authInputView.resetBorder();
        });
    pasteTv.setOnClickListener(
        view -> {
          // Pasting replaces the whole input with the clipboard text and moves the cursor to its
          // end, for example to index 6 for a six-character code.
          String clipBoardStr = Utils.getClipboardText(activity).toString();
          authInputView.getEditText().setText(clipBoardStr);
          authInputView.getEditText().setSelection(clipBoardStr.length());
        });
    confirmTv.setOnClickListener(
        v -> {
          String inviterCode = authInputView.getInputString();
          // The binding request runs under a loading overlay; the code sent is the input string as
          // returned by getInputString.
          userLoad
              .bindingInviteRelation(
                  inviterCode, String.valueOf(SingleManager.getUserInfo().getUuid()))
              .compose(new WithLoading<>(activity))
              .subscribe(
                  response -> {
                    if (response.isSuccess()) {
                      // On success the invite code is stored on the shared user info before
                      // confirmListener runs, so the listener can read it; confirmListener must be
                      // non-null.
                      SingleManager.getUserInfo().setParentInvitationCode(inviterCode);
                      confirmListener.onConfirm();
                      yxDialog.dismiss();
                    } else {
                      // On failure the dialog stays open with an error border and the server
                      // message, so the user can correct the code and retry.
                      authInputView.showErrorBorder();
                      alertTv.setVisibility(View.VISIBLE);
                      alertTv.setText(response.getMsg());
                    }
                  });
        });
    yxDialog.show();
    // Posting with zero delay runs focus and keyboard requests after show() has been processed on
    // the main thread, once the edit text belongs to a visible window.
    authInputView
        .getEditText()
        .postDelayed(
            () -> {
              authInputView.getEditText().setFocusable(true);
              authInputView.getEditText().setFocusableInTouchMode(true);
              authInputView.getEditText().requestFocus();
              InputMethodManager imm =
                  (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.showSoftInput(
                  authInputView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            },
            0);
  }

  /**
   * Static explanation dialog whose only wired button dismisses it.
   */
  public static void showDailyMarginMoneyDesc(Activity activity) {
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_daily_margin_money_desc).create();
    yxDialog
        .findViewById(R.id.tv_confirm)
        .setOnClickListener(
            v -> {
              yxDialog.dismiss();
            });
    yxDialog.show();
  }

  /** ActivateDialog */
  public static YXDialog showActivateDialog(
      Activity activity,
      String content,
      ConfirmListener confirmListener,
      CancelListener cancelListener) {
    // Cancelable dialog with two actions: activate maps to confirmListener and re-activate maps to
    // cancelListener; both dismiss first and both listeners may be null.
    YXDialog yxDialog =
        YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.dialog_activate)
            .setCancelable(true)
            .create();
    TextView contentTv = (TextView) yxDialog.getView(R.id.tv_content);
    View activateTv = (TextView) yxDialog.getView(R.id.tv_activate);
    View reActivateTv = (TextView) yxDialog.getView(R.id.tv_re_activate);
    contentTv.setText(content);
    activateTv.setOnClickListener(
        v -> {
          yxDialog.dismiss();
          if (confirmListener != null) {
            confirmListener.onConfirm();
          }
        });
    reActivateTv.setOnClickListener(
        v -> {
          yxDialog.dismiss();
          if (cancelListener != null) {
            cancelListener.onCancel();
          }
        });
    yxDialog.show();
    return yxDialog;
  }

  /** showLockTimeDialog */
  public static void showLockTimeDialogWithOff(
      Activity activity, int lockTime, Function callback) {
    // Same presets as showLockTimeDialog plus a leading 0, which the list renders with the
    // every-time label.
    List<Integer> lockTimeArray = new ArrayList<>();
    lockTimeArray.add(0);
    lockTimeArray.add(1000 * 60 * 5);
    lockTimeArray.add(1000 * 60 * 10);
    lockTimeArray.add(1000 * 60 * 20);
    lockTimeArray.add(1000 * 60 * 30);
    lockTimeArray.add(1000 * 60 * 60);
    showLockTimeList(activity, lockTime, lockTimeArray, callback);
  }

  /**
   * Five presets in milliseconds, from 5 minutes (300000) to 60 minutes (3600000).
   */
  public static void showLockTimeDialog(Activity activity, int lockTime, Function callback) {
    List<Integer> lockTimeArray = new ArrayList<>();
    lockTimeArray.add(1000 * 60 * 5);
    lockTimeArray.add(1000 * 60 * 10);
    lockTimeArray.add(1000 * 60 * 20);
    lockTimeArray.add(1000 * 60 * 30);
    lockTimeArray.add(1000 * 60 * 60);
    showLockTimeList(activity, lockTime, lockTimeArray, callback);
  }

  /** showGoOpenAccountDialog */
  public static void showGoOpenAccountDialog(
      Activity activity, String title, String message, ConfirmListener confirmListener) {
    // Generic open-account prompt: cancel only dismisses, confirm dismisses and then calls
    // confirmListener, which must be non-null.
    final YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_go_to_open_account).create();
    TextView titleTv = yxDialog.findViewById(R.id.tv_title);
    TextView messageTv = yxDialog.findViewById(R.id.tv_message);
    View cancelTv = yxDialog.findViewById(R.id.tv_cancel);
    View confirmTv = yxDialog.findViewById(R.id.tv_confirm);
    titleTv.setText(title);
    messageTv.setText(message);
    cancelTv.setOnClickListener(view -> yxDialog.dismiss());
    confirmTv.setOnClickListener(
        view -> {
          yxDialog.dismiss();
          confirmListener.onConfirm();
        });
    yxDialog.show();
  }

  /** 短线主账户弹窗 */
  public static void showIntradayOpenDialog(
      Activity activity, ConfirmListener confirmListener) {
    // Fills the open-account prompt with the intraday trading title and message strings.
    showGoOpenAccountDialog(
        activity,
        ResourceUtils.getString(R.string.you_have_yet_to_open_intraday_trading),
        ResourceUtils.getString(R.string.not_daily_short_open_account_message),
        confirmListener);
  }

  /** 美股期权开户弹窗 */
  public static void showOptionsOpenDialog(
      Activity activity, ConfirmListener confirmListener) {
    // Fills the open-account prompt with the option-account title and message strings.
    showGoOpenAccountDialog(
        activity,
        ResourceUtils.getString(R.string.you_have_yet_to_open_the_u_s_stock_options),
        ResourceUtils.getString(R.string.not_us_option_account_message),
        confirmListener);
  }

  /** 美股做空开户弹窗 */
  public static void showShortSellingOpenDialog(
      Activity activity, ConfirmListener confirmListener) {
    // Fills the open-account prompt with the short-selling title and message strings.
    showGoOpenAccountDialog(
        activity,
        ResourceUtils.getString(R.string.you_have_yet_to_open_the_u_s_stock_short_selling),
        ResourceUtils.getString(R.string.not_us_short_open_account_message),
        confirmListener);
  }

  /**
   * Shows a YXDialog that displays the caller's adapter over spanCount columns. Returns null when
   * the activity is null or finishing.
   */
  public static YXDialog showAdapterDialog(
      Activity activity,
      String title,
      RecyclerView.Adapter adapter,
      int spanCount,
      int gravity,
      boolean hideDivider,
      int margin) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }

    // The pixel margin becomes a fraction of the window height, computed in double: 150 px on a
    // 1500 px screen gives 0.1.
    return YXDialog.newBuilder(activity)
        .setTitle(title)
        .setAdapter(adapter)
        .setSpanCount(spanCount)
        .setGravity(gravity)
        .setVerticalMargin((float) (margin * 1.0 / UIUtil.getWindowScreenHeight(activity)))
        .setHideDivider(hideDivider)
        .show();
  }

  /**
   * Same adapter dialog with no vertical margin.
   */
  public static YXDialog showAdapterDialogDefault(
      Activity activity,
      String title,
      RecyclerView.Adapter adapter,
      int spanCount,
      int gravity,
      boolean hideDivider) {
    return showAdapterDialog(activity, title, adapter, spanCount, gravity, hideDivider, 0);
  }

  /** LoadingDialog. */
  public static void showLoading(Activity activity) {
    // Cancelable loading overlay with the default config's timeout and timeout callback.
    showLoadingWithConfig(activity, new LoadingDialog.DefaultLoadingConfig(), true);
  }

  /**
   * The config is attached and its timeout posted only when both the config and the created dialog
   * are non-null; with a null config the overlay has no timeout from here.
   */
  public static LoadingDialog showLoadingWithConfig(
      Activity activity, LoadingDialog.LoadingConfig loadingConfig, boolean cancelable) {
    LoadingDialog loadingDialog = createLoadingDialog(activity, cancelable);
    if (loadingConfig != null && loadingDialog != null) {
      loadingConfig.attach(activity);
      loadingDialog.postTimeout(loadingConfig.getTimeout(), loadingConfig.getCallback());
    }

    return loadingDialog;
  }

  /**
   * Non-cancelable loading overlay with a custom message; the whole config is handed to
   * postWithConfig rather than only its timeout.
   */
  public static LoadingDialog showLoadingWithCallback(
      Activity activity,
      CharSequence message,
      LoadingDialog.LoadingConfig loadingConfig) {
    LoadingDialog loadingDialog = LoadingDialog.show(activity, message, false);
    if (loadingConfig != null) {
      loadingConfig.attach(activity);
      loadingDialog.postWithConfig(loadingConfig);
    }

    return loadingDialog;
  }

  /**
   * Uses the shared waiting string as the message; cancelable decides whether the user can dismiss
   * the overlay.
   */
  public static LoadingDialog createLoadingDialog(Activity activity, boolean cancelable) {
    return LoadingDialog.show(activity, activity.getString(R.string.waitting), cancelable);
  }

  /**
   * Dismisses whichever loading overlay LoadingDialog tracks as current, so it needs no dialog
   * reference and pairs with any showLoading call above.
   */
  public static void dismissLoading() {
    LoadingDialog.dismissCurrent();
  }

  /** ConfirmDialog */
  public static YXDialog showConfirmNoTitle(
      Activity activity,
      CharSequence content,
      ConfirmListener confirmListener,
      String negativeText) {
    // Positional arguments: empty title, content, then negativeText in the confirm-button slot,
    // empty cancel text, no cancel listener, not cancelable.
    return showConfirmDialog(
        activity,
        "",
        content,
        negativeText,
        confirmListener,
        "",
        null,
        false);
  }

  /**
   * Resolves the message resource through the activity, then shows a titleless single-button
   * confirm.
   */
  public static YXDialog showConfirmRes(
      Activity activity, int messageRes, ConfirmListener confirmListener) {
    return showSimpleConfirm(
        activity, "", activity.getString(messageRes), confirmListener);
  }

  /**
   * Titleless single-button confirm around the given text.
   */
  public static YXDialog showConfirmMessage(
      Activity activity, CharSequence tips, ConfirmListener confirmListener) {
    return showSimpleConfirm(activity, "", tips, confirmListener);
  }

  /**
   * Title, content and a custom confirm label, with no cancel button because the cancel text is
   * empty.
   */
  public static YXDialog showConfirmWithMessage(
      Activity activity,
      CharSequence message,
      CharSequence tips,
      ConfirmListener confirmListener,
      CharSequence confirmText) {
    return showConfirmDialog(
        activity, message, tips, confirmText, confirmListener, "", null, true);
  }

  /**
   * Single confirm button with the standard label, cancelable, with the content aligned by
   * gravity.
   */
  public static YXDialog showConfirmWithGravity(
      Activity activity,
      CharSequence message,
      CharSequence tips,
      ConfirmListener confirmListener,
      int gravity) {
    return showFullDialog(
        activity, message, tips, ResourceUtils.getString(R.string.confirm), confirmListener,
        "", null, 0, true, gravity);
  }

  /**
   * Titleless two-button dialog; the cancel button appears only when negativeText is non-empty,
   * since showFullDialog attaches the cancel listener only then.
   */
  public static YXDialog showConfirmCancelDialog(
      Activity activity,
      CharSequence tips,
      CharSequence confirmText,
      ConfirmListener confirmListener,
      CharSequence negativeText,
      CancelListener cancelListener) {
    return showFullDialog(
        activity, "", tips, confirmText, confirmListener,
        negativeText, cancelListener, 0, true, Gravity.CENTER);
  }

  public static YXDialog showConfirmWithCancel(
      Activity activity,
      CharSequence message,
      CharSequence tips,
      ConfirmListener confirmListener,
      CancelListener cancelListener) {
    // The cancel label is set only when a cancel listener exists; with a null listener the text is
    // null and the dialog shows confirm alone.
    return showConfirmDialog(
        activity,
        message,
        tips,
        ResourceUtils.getString(R.string.confirm),
        confirmListener,
        cancelListener != null ? ResourceUtils.getString(R.string.cancel) : null,
        cancelListener,
        true);
  }

  /**
   * showConfirmWithCancel with an empty title.
   */
  public static YXDialog showConfirmWithCancelNoTitle(
      Activity activity,
      CharSequence tips,
      ConfirmListener confirmListener,
      CancelListener cancelListener) {
    return showConfirmWithCancel(activity, "", tips, confirmListener, cancelListener);
  }

  /** ConfirmDialog cancelable */
  public static YXDialog showConfirmDialog(
      Activity activity,
      CharSequence message,
      CharSequence hint,
      CharSequence tips,
      ConfirmListener confirmListener,
      CharSequence negativeText,
      CancelListener cancelListener,
      boolean cancelable) {
    // Argument mapping into showFullDialog: message is the title, hint the content, tips the
    // confirm-button text; no logo and centered content.
    return showFullDialog(
        activity, message, hint, tips, confirmListener,
        negativeText, cancelListener, 0, cancelable, Gravity.CENTER);
  }

  /**
   * Risk disclosure dialog that needs an explicit read-confirmation before accept; it cannot be
   * cancelled by back or outside touch because createDialog is given false.
   */
  public static void showGreyTradeRiskDialog(
      Activity activity,
      Function0 callback) {
    // createDialog already shows the dialog, so the window width and listeners below are applied
    // to a visible dialog.
    YXDialog yxDialog = createDialog(activity, R.layout.grey_trade_risk_dialog, false);
    if (yxDialog == null) {
      return;
    }
    Window window = yxDialog.getWindow();
    if (window == null) {
      return;
    }
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // Width is the screen width minus 32 dp on each side: on a 1080 px screen at density 3 this
    // gives 1080 - 192 = 888 px.
    layoutParams.width =
        UIUtil.getWindowScreenWidth(BaseApplication.get()) - UIUtil.dip2px(32) * 2;
    window.setAttributes(layoutParams);
    TextView descTv = yxDialog.findViewById(R.id.desc_tv);
    // The scrolling movement method lets a long disclosure scroll inside the text view itself.
    descTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    String appName = ResourceUtils.getString(R.string.app_name);
    descTv.setText(
        ResourceUtils.getFormattedString(R.string.grey_mkt_risk_disclosures_tip_pattern, appName));
    yxDialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> yxDialog.dismiss());
    TextView confirmTv = yxDialog.findViewById(R.id.confirm_btn);
    confirmTv.setOnClickListener(
        v -> {
          UserLoader userLoader = new UserLoader();
          // Accepting reports the risk status to the server under a loading overlay;
          // ExtendSubscriber receives the dialog and callback and handles the response.
          userLoader.updateGreyRiskStatus()
              .compose(new WithLoading<>(activity))
              .subscribe(new ExtendSubscriber(yxDialog, callback));
        });
    CheckBox cb = yxDialog.findViewById(R.id.read_tip_cb);
    // Tapping the label toggles the checkbox, which in turn drives the confirm button's enabled
    // state below.
    yxDialog.findViewById(R.id.checkbox_tv).setOnClickListener(v -> cb.setChecked(!cb.isChecked()));
    cb.setOnCheckedChangeListener((buttonView, isChecked) -> confirmTv.setEnabled(isChecked));
  }

  /** QuickOrderDialog */
  public static void showQuickOrderDialog(
      Activity activity,
      String message,
      String tradeSide,
      Function0 confirmCallback,
      Function0 cancelCallback) {
    // Order double-check dialog that cannot be dismissed by back or outside touch, so one of its
    // two buttons must be used.
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_quick_order).create();
    yxDialog.setCancelable(false);
    yxDialog.setCanceledOnTouchOutside(false);
    TextView messageTv = yxDialog.findViewById(R.id.tv_price_message);
    View checkedLl = yxDialog.findViewById(R.id.layout_checked);
    View checkBox = yxDialog.findViewById(R.id.iv_checked);
    View cancelTv = yxDialog.findViewById(R.id.tv_cancel);
    TextView confirmTv = yxDialog.findViewById(R.id.tv_confirm);
    // tradeSide is matched case-insensitively: B uses buy styling and text, S or Y use sell
    // styling; any other value keeps the layout defaults.
    if ("B".equalsIgnoreCase(tradeSide)) {
      confirmTv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_buy_color_6dp));
      confirmTv.setText(R.string.confirm_buy);
    }

    if ("S".equalsIgnoreCase(tradeSide) || "Y".equalsIgnoreCase(tradeSide)) {
      confirmTv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_sell_color_6dp));
      confirmTv.setText(R.string.confirm_sell);
    }

    messageTv.setText(ResourceUtils.getFormattedString(R.string.quick_order_check_tip, message));
    // Selected means the double check is off, so the box starts as the negation of the stored
    // preference.
    checkBox.setSelected(!OrderDialogs.isQuickOrderDoubleCheck());

    checkedLl.setOnClickListener(v -> checkBox.setSelected(!checkBox.isSelected()));
    cancelTv.setOnClickListener(
        v -> {
          yxDialog.dismiss();
          cancelCallback.invoke();
        });
    confirmTv.setOnClickListener(
        v -> {
          // Order matters: the dialog closes, the order callback runs, and only then is the
          // preference saved as the negation of the box; cancelling saves nothing.
          yxDialog.dismiss();
          confirmCallback.invoke();
          OrderDialogs.setQuickOrderDoubleCheck(!checkBox.isSelected());
        });
    yxDialog.show();
  }

  /** CancelOrderDialog */
  public static void showCancelOrderDialog(Activity activity, Function callback) {
    // The callback receives whether the check mark is selected when confirm is tapped; cancel
    // invokes nothing.
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_cancel_order).create();
    View cancelTv = yxDialog.findViewById(R.id.tv_cancel);
    View confirmTv = yxDialog.findViewById(R.id.tv_confirm);
    View ivCheck = yxDialog.findViewById(R.id.iv_check);
    View content = yxDialog.findViewById(R.id.tv_content);
    ivCheck.setOnClickListener(v -> v.setSelected(!v.isSelected()));
    // Tapping the content text reuses the check mark's click listener, so both toggle the same
    // selected state.
    content.setOnClickListener(v -> ivCheck.performClick());
    cancelTv.setOnClickListener(v -> yxDialog.dismiss());
    confirmTv.setOnClickListener(
        v -> {
          yxDialog.dismiss();
          callback.apply(ivCheck.isSelected());
        });
    yxDialog.show();
  }

  /** DialogCustomerService */
  public static YXDialog showCustomerServiceDialog(Activity activity) {
    // Builds a bottom sheet of contact options from the organization info but does not show it;
    // the caller must call show() on the returned dialog.
    YXDialog yxDialog =
        YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.dialog_fund_service)
            .setGravity(Gravity.BOTTOM)
            .create();
    TradeConfigManager configManager = TradeConfigManager.INSTANCE;
    String onlineSrvStr =
        configManager.getOrganizationInfo().getOnlineServiceUrl();
    String email = configManager.getOrganizationInfo().getCsEmail();
    String tel = configManager.getOrganizationInfo().getCsTel();
    List<String> telArr = configManager.getOrganizationInfo().getCsTelArr();

    // Rows are added in a fixed order: online service (type 2), phone numbers (type 1), then email
    // (type 3); blank entries are skipped.
    List<ItemKey> itemList = new ArrayList<>();
    if (!TextUtils.isEmpty(onlineSrvStr)) {
      itemList.add(
          new ItemKey(
              2,
              ResourceUtils.getString(R.string.online_service),
              onlineSrvStr));
    }

    // A non-empty phone list takes precedence over the single phone field, which is used only when
    // the list is null or empty.
    if (telArr != null && !telArr.isEmpty()) {
      // 如果只有一个电话号码就不显示序号
      boolean showNumb = telArr.size() > 1;
      String numb = "";
      int i = 1;
      // With three numbers the labels gain suffixes 1, 2 and 3; with one number numb stays empty
      // and the label is unchanged.
      for (String s : telArr) {
        if (showNumb) {
          numb = String.valueOf(i);
          i++;
        }
        itemList.add(
            new ItemKey(
                1, ResourceUtils.getString(R.string.service_phone) + numb, s));
      }
    } else if (!TextUtils.isEmpty(tel)) {
      itemList.add(
          new ItemKey(1, ResourceUtils.getString(R.string.service_phone), tel));
    }

    if (!TextUtils.isEmpty(email)) {
      itemList.add(
          new ItemKey(
              3, ResourceUtils.getString(R.string.service_email), email));
    }

    RecyclerView recyclerView = yxDialog.findViewById(R.id.recycler_view);

    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // item分割线
    recyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(activity).color(
                ResourceUtils.getColor(R.color.dividerColor))
            .build());

    SlimAdapter.create()
        .register(
            R.layout.item_cs,
            ItemKey.class,
            new SlimInjector<ItemKey>() {
              @Override
              public void onInject(ItemKey item, IViewInjector viewInjector) {
                // Online-service rows show only the text line, filled from getId; other rows show
                // getId as the title and getLabel as the text.
                if (item.getType() == 2) {
                  viewInjector.gone(R.id.title_tv);
                  viewInjector.text(R.id.text_tv, item.getId());
                } else {
                  viewInjector.visible(R.id.title_tv);
                  viewInjector.text(R.id.title_tv, item.getId());
                  viewInjector.text(R.id.text_tv, item.getLabel());
                }

                viewInjector
                    .itemView()
                    .setOnClickListener(
                        v -> {
                          if (item.getType() == 2) {
                            String url = item.getLabel();
                            if (!TextUtils.isEmpty(url)) {
                              String key =
                                  TradeConfigManager.INSTANCE
                                      .getOrganizationInfo()
                                      .getImUserKey();
                              // 在线客服是h5链接
                              if (url.contains(".udesk")
                                  && !TextUtils.isEmpty(key)) {
                                OnlineServiceActivity.start2(
                                    activity, url, key);
                              } else if (url.contains("weixin")) {
                                StockUiUtils.openExplorer(activity, url);
                              } else {
                                CommonWebViewActivity.start(activity, "", url);
                              }
                            }

                          } else if (item.getType() == 1) {
                            // Phone rows cast the activity to FragmentActivity, so this dialog
                            // must be built from one.
                            AppUtils.callPhone(
                                (FragmentActivity) activity, item.getLabel());
                          } else if (item.getType() == 3) {
                            // Email rows copy the address to the clipboard as plain text and
                            // confirm with a short toast.
                            ClipboardManager cmb =
                                (ClipboardManager)
                                    activity.getSystemService(
                                        Context.CLIPBOARD_SERVICE);
                            ClipData clip =
                                ClipData.newPlainText(null, item.getLabel());
                            cmb.setPrimaryClip(clip);
                            showShortToastRes(R.string.copied_clipboard);
                          }
                          // Every row tap ends by dismissing the sheet, including an online row
                          // whose URL is empty.
                          yxDialog.dismiss();
                        });
              }
            })
        .attachTo(recyclerView)
        .updateData(itemList);
    yxDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> yxDialog.dismiss());

    return yxDialog;
  }

  /** DomainSwitchDialog */
  public static void showDomainSwitchDialog(BaseActivity activity) {
    // The domain picker is a fragment dialog added with a null tag to the activity's support
    // fragment manager.
    DomainSwitchBottomDialog dialog = new DomainSwitchBottomDialog();
    dialog.show(activity.getSupportFragmentManager(), null);
  }

  /** SwitchAccount */
  public static YXDialog showSwitchAccountDialog(
      Activity activity, boolean isCrypto, Function callback) {
    // Routes to the crypto account list when isCrypto is true, otherwise to the trade account
    // list; both return the shown dialog.
    if (isCrypto) {
      return showCryptoAccountDialog(activity, callback);
    }
    return showTradeAccountDialog(activity, callback);
  }

  /**
   * Bottom sheet listing the user's crypto accounts; choosing one other than the current account
   * starts a switch through switchCryptoAccount.
   */
  public static YXDialog showCryptoAccountDialog(Activity activity, Function callback) {
    YXDialog yxDialog =
        YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.dialog_switch_trade_account)
            .create();
    WindowManager.LayoutParams lp = yxDialog.getWindow().getAttributes();
    lp.windowAnimations = R.style.bottom_dialog_anim_style;
    // A dim of 0.3 keeps the screen behind the sheet partly visible.
    lp.dimAmount = 0.3f;
    yxDialog.getWindow().setGravity(Gravity.BOTTOM);
    UserInfo userInfo = SingleManager.getUserInfo();
    View cancelTv = yxDialog.findViewById(R.id.tv_cancel);
    RecyclerView rvRight = yxDialog.findViewById(R.id.rv);

    rvRight.setLayoutManager(new LinearLayoutManager(activity));

    // The list is copied so the adapter does not hold the user info's own collection.
    List<LoginResponse.FundAccount> cryptosFundAccountArray = new ArrayList<>(userInfo.getAvailableCryptosFundAccountList());
    // Wraps the switch call so each row only needs the chosen account number.
    Function1 switchCryptoAccount =
        (fundAccount) -> switchCryptoAccount(activity, yxDialog, callback, (String) fundAccount);
    SlimAdapter.create()
        .register(
            R.layout.item_switch_cryptos_account,
            LoginResponse.FundAccount.class,
            (fundAccountBean, injector) ->
                bindCryptoAccountItem(switchCryptoAccount, fundAccountBean, injector))
        .attachTo(rvRight)
        .updateData(cryptosFundAccountArray);
    cancelTv.setOnClickListener(v -> yxDialog.dismiss());
    yxDialog.show();
    return yxDialog;
  }

  /**
   * Bottom sheet listing the user's trade accounts; rows either switch account, prompt for a
   * password first, or open the margin-account flow.
   */
  public static YXDialog showTradeAccountDialog(Activity activity, Function callback) {
    YXDialog yxDialog =
        YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.dialog_switch_trade_account)
            .create();
    WindowManager.LayoutParams lp = yxDialog.getWindow().getAttributes();
    lp.windowAnimations = R.style.bottom_dialog_anim_style;
    lp.dimAmount = 0.3f;
    yxDialog.getWindow().setGravity(Gravity.BOTTOM);
    UserInfo userInfo = SingleManager.getUserInfo();
    View cancelTv = yxDialog.findViewById(R.id.tv_cancel);
    RecyclerView rvRight = yxDialog.findViewById(R.id.rv);
    rvRight.setLayoutManager(new LinearLayoutManager(activity));

    List<LoginResponse.FundAccount> fundAccounts =
        new ArrayList<>(userInfo.getAvailableFundAccountList());

    // 支持港股日内融且尚未开通的用户，追加一张待开通的港股账户卡片
    if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.ORDER_DAYMARGIN_HK)
        && !userInfo.isOpenedHKDailyMarginAccount()) {
      // The placeholder row is marked by an empty fund account, which bindTradeAccountItem reads
      // as an account still to be opened.
      LoginResponse.FundAccount fundAccount = new LoginResponse.FundAccount();
      fundAccount.setFundAccount("");
      fundAccount.setAssetProp("M");
      fundAccount.setAccountBusinessType("700");
      fundAccounts.add(fundAccount);
    }

    // The second argument carries the encrypted password, or an empty string when no password is
    // needed.
    Function2 switchAccount = (fa, assetProp) ->
        switchTradeAccount3(activity, yxDialog, callback, (String) fa, (String) assetProp);
    SlimAdapter.create()
        .register(
            R.layout.item_switch_trade_account,
            LoginResponse.FundAccount.class,
            (fundAccountBean, injector) ->
                bindTradeAccountItem(activity, switchAccount, fundAccountBean, injector))
        .attachTo(rvRight)
        .updateData(fundAccounts);
    cancelTv.setOnClickListener(v -> yxDialog.dismiss());
    yxDialog.show();
    return yxDialog;
  }

  /**
   * Callback for a dialog's cancel or secondary action; the helpers above check it for null before
   * calling, except where noted.
   */
  public interface CancelListener {

    void onCancel();
  }

  /**
   * Callback for a dialog's confirm or primary action.
   */
  public interface ConfirmListener {

    void onConfirm();
  }

  /**
   * Single-button confirm with the standard label; the empty cancel text means no cancel button,
   * and the dialog is cancelable.
   */
  public static YXDialog showSimpleConfirm(
      Activity activity,
      CharSequence message,
      CharSequence tips,
      ConfirmListener confirmListener) {
    return showConfirmDialog(
        activity,
        message,
        tips,
        ResourceUtils.getString(R.string.confirm),
        confirmListener,
        "",
        null,
        true);
  }

  /**
   * Two-button prompt leading to security-code setup; cancel has no listener and only closes the
   * dialog.
   */
  public static void showSecurityCodeTip(Activity activity, ConfirmListener confirmListener) {
    Tip.showConfirmDialog(
        activity,
        ResourceUtils.getString(R.string.tips),
        ResourceUtils.getString(R.string.settings_security_code_tip),
        ResourceUtils.getString(R.string.go_set),
        confirmListener,
        ResourceUtils.getString(R.string.cancel),
        null,
        true);
  }

  /**
   * Resolves the string through the application context, so it works without an activity.
   */
  public static void showShortToastRes(int id) {
    showShortToast(BaseApplication.get().getString(id));
  }

  /**
   * Short toast through the thread-aware path without the immediate flag.
   */
  public static void showShortToast(String message) {
    showToastMessage(message, false);
  }

  /**
   * Long toast whose text comes from ResourceUtils rather than the application context.
   */
  public static void showLongToastRes(int id) {
    showToastMessage(ResourceUtils.getString(id), true);
  }

  /**
   * Long toast through the thread-aware path.
   */
  public static void showLongToast(String message) {
    showToastMessage(message, true);
  }

  /**
   * Input dialog prefilled with content; canNull is forwarded as the allow-spaces setting and
   * tipMessage as the builder's tip message. Returns null when the activity is null or finishing.
   */
  public static YXDialog showCustomDialog(
      Activity activity,
      String title,
      String content,
      String hintTx,
      String tips,
      int maxLength,
      YXDialog.OnInputListener inputListener,
      ConfirmListener confirmListener,
      CancelListener cancelListener,
      boolean canNull,
      String tipMessage) {

    if (activity == null || activity.isFinishing()) {
      return null;
    }

    return YXDialog.newBuilder(activity)
        .setTitle(title)
        .setHint(hintTx)
        .setTips(tips)
        .setInputText(content)
        .setInputMode(true)
        .setMaxLength(maxLength)
        .setAllowSpaces(canNull)
        .setTipMessage(tipMessage)
        .setConfirmListener(
            () -> {
              // Null listeners are wrapped in no-op lambdas, so YXDialog always receives a
              // callback object.
              if (confirmListener != null) {
                confirmListener.onConfirm();
              }
            })
        .setCancelListener(
            () -> {
              if (cancelListener != null) {
                cancelListener.onCancel();
              }
            })
        .setInputListener(inputListener)
        .show();
  }

  /**
   * Input dialog without a prefilled subtitle: null is passed where showCustomDialogWithPositive
   * expects subTitle.
   */
  public static YXDialog showCustomDialogNoSubtitle(
      Activity activity,
      String title,
      String hint,
      int maxLength,
      YXDialog.OnInputListener textInputWatcher,
      ConfirmListener confirmListener,
      String positiveTx,
      CancelListener cancelListener) {

    return showCustomDialogWithPositive(
        activity,
        title,
        null,
        hint,
        maxLength,
        textInputWatcher,
        confirmListener,
        positiveTx,
        cancelListener);
  }

  /**
   * subTitle is used as the initial input text, and positiveTx replaces the confirm-button label.
   */
  public static YXDialog showCustomDialogWithPositive(
      Activity activity,
      String title,
      String subTitle,
      String hint,
      int maxLength,
      YXDialog.OnInputListener textInputWatcher,
      ConfirmListener confirmListener,
      String positiveTx,
      CancelListener cancelListener) {

    if (activity == null || activity.isFinishing()) {
      return null;
    }

    return YXDialog.newBuilder(activity)
        .setTitle(title)
        .setHint(hint)
        .setInputText(subTitle)
        .setInputMode(true)
        .setMaxLength(maxLength)
        .setConfirmListener(
            () -> {
              if (confirmListener != null) {
                confirmListener.onConfirm();
              }
            })
        .setConfirmText(positiveTx)
        .setCancelListener(
            () -> {
              if (cancelListener != null) {
                cancelListener.onCancel();
              }
            })
        .setInputListener(textInputWatcher)
        .show();
  }

  /**
   * Short message through the path that ignores null or empty text.
   */
  public static void showShortMessageRes(int id) {
    showShortMessage(BaseApplication.get().getString(id));
  }

  /**
   * Routes to showMessage, which skips null or empty messages.
   */
  public static void showShortMessage(String message) {
    showMessage(message, false);
  }

  /**
   * Returns quietly for a null activity because the resource is resolved through it.
   */
  public static void showTipsRes(Activity activity, int messageRes) {
    if (activity == null) {
      return;
    }
    showTips(activity, activity.getString(messageRes));
  }

  /**
   * Single-button dialog with the tips title and no confirm listener, so confirming only closes
   * it.
   */
  public static YXDialog showTips(Activity activity, CharSequence tips) {
    return showSimpleConfirm(
        activity, ResourceUtils.getString(R.string.tips), tips, null);
  }

  /**
   * Tips-titled confirm that runs confirmListener when the button is tapped.
   */
  public static YXDialog showTipDialog(
      Activity activity, CharSequence tips, ConfirmListener confirmListener) {
    return showSimpleConfirm(
        activity, ResourceUtils.getString(R.string.tips), tips, confirmListener);
  }

  /**
   * Two-button dialog with a title and no body text, cancelable.
   */
  public static YXDialog showConfirmWithTitle(
      Activity activity,
      CharSequence message,
      CharSequence confirmText,
      ConfirmListener confirmListener,
      CharSequence negativeText,
      CancelListener cancelListener) {
    return showConfirmDialog(
        activity, message, "", confirmText, confirmListener, negativeText, cancelListener, true);
  }

  /**
   * Resolves the string through the application context and routes to showMessage.
   */
  public static void showMessageRes(int id, boolean longShow) {
    showMessage(BaseApplication.get().getString(id), longShow);
  }

  /**
   * Forwards without the immediate flag to the empty-checking, thread-aware display path.
   */
  public static void showMessage(String message, boolean longShow) {
    showMessageOnThread(message, longShow, false);
  }

  /**
   * Default builder: cancelable and with the shared dialog colors.
   */
  protected static MaterialDialog.Builder createDefaultMaterialDialog(Activity activity) {
    return createMaterialDialogBuilder(activity, true);
  }

  /**
   * Applies the light theme and the app's dialog colors to every MaterialDialog built here;
   * uniqueInstance is passed on as the cancelable setting.
   */
  protected static MaterialDialog.Builder createMaterialDialogBuilder(
      Activity activity, boolean uniqueInstance) {
    return new MaterialDialog.Builder(activity)
        .theme(Theme.LIGHT)
        .cancelable(uniqueInstance)
        .backgroundColorRes(R.color.dialogBackground)
        .positiveColorRes(R.color.dialogOkBtnTextColor)
        .negativeColorRes(R.color.dialogCancelBtnTextColor)
        .titleColorRes(R.color.dialogTextColor)
        .contentColorRes(R.color.dialogTextColor)
        .widgetColorRes(R.color.dialogWidgetColor);
  }

  // 底部消息弹框
  public static YXDialog showBottomTelDialog(
      Activity context, List<StringPair> stringArray, String bottomText,
      MaterialDialog.ListCallback listener) {

    // Returns null when the context activity is null or finishing.
    if (context == null || context.isFinishing()) {
      return null;
    }

    final YXDialog yxDialog =
        YXDialog.newBuilder(context)
            .setLayoutRes(R.layout.bottom_tel_dialog)
            .setCancelable(true)
            .create();
    // Full width, bottom gravity and the bottom-sheet animation make this dialog slide up from the
    // screen edge.
    WindowManager.LayoutParams lp = yxDialog.getWindow().getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // 添加动画
    lp.windowAnimations = R.style.bottom_dialog_anim_style;
    yxDialog.getWindow().setGravity(Gravity.BOTTOM);
    BaseApplication.get().getResources();
    RecyclerView rvRight = (RecyclerView) yxDialog.getView(R.id.recycler_view);
    rvRight.setLayoutManager(new LinearLayoutManager(context));
    SlimAdapter.create()
        .register(
            R.layout.bottom_dialog_item,
            new SlimInjector<StringPair>() {
              @Override
              public void onInject(StringPair pair, IViewInjector injector) {
                // 最后一个不显示分割线
                if (injector.getItemPosition() == stringArray.size() - 1) {
                  injector.gone(R.id.divider_view);
                } else {
                  injector.visible(R.id.divider_view);
                }

                injector.text(R.id.text_tv, pair.getFirst());
                TextView hintTv = (TextView) injector.findViewById(R.id.hint_tv);
                // The hint line is shown only when the pair's second value is non-empty.
                if (!TextUtils.isEmpty(pair.getSecond())) {
                  hintTv.setVisibility(View.VISIBLE);
                  hintTv.setText(pair.getSecond());
                } else {
                  hintTv.setVisibility(View.GONE);
                }
                injector
                    .itemView()
                    .setOnClickListener(
                        v -> {
                          if (listener != null) {
                            // The listener receives the row view, its adapter position and the
                            // pair's second value as the text, not the first.
                            listener.onSelection(
                                null,
                                injector.itemView(),
                                injector.getItemPosition(),
                                pair.getSecond());
                          }
                          yxDialog.dismiss();
                        });
              }
            })
        .attachTo(rvRight)
        .updateData(stringArray);
    yxDialog.show();
    return yxDialog;
  }

  /**
   * Bottom list sheet; the title and its divider appear only when showTitle is true.
   */
  public static YXDialog showBottomListDialog(
      Activity activity,
      final List<String> itemsList,
      MaterialDialog.ListCallback listener,
      boolean showTitle,
      CharSequence title) {

    final YXDialog yxDialog =
        YXDialog.newBuilder(activity)
            .setLayoutRes(R.layout.bottom_image_dialog)
            .create();
    yxDialog.getWindow().getAttributes().windowAnimations = R.style.bottom_dialog_anim_style;
    yxDialog.getWindow().setGravity(Gravity.BOTTOM);
    if (showTitle) {
      TextView titleTv = (TextView) yxDialog.getView(R.id.tittle_tv);
      titleTv.setText(title);
      titleTv.setVisibility(View.VISIBLE);
      View dividerView = yxDialog.getView(R.id.divider_view);
      dividerView.setVisibility(View.VISIBLE);
    }

    RecyclerView recyclerView = (RecyclerView) yxDialog.getView(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));

    SlimAdapter.create()
        .register(
            R.layout.dialog_item,
            new SlimInjector<String>() {
              @Override
              public void onInject(String model, IViewInjector injector) {
                injector.text(R.id.text_tv, model);
                // The last row's divider is made INVISIBLE rather than GONE, so every row keeps
                // the same height.
                if (injector.getItemPosition() == itemsList.size() - 1) {
                  injector.invisible(R.id.divider_view);
                } else {
                  injector.visible(R.id.divider_view);
                }
                injector.clicked(
                    R.id.item_view,
                    v -> {
                      if (listener != null) {
                        // Both the dialog and view arguments are null; the listener gets the
                        // adapter position and the item string.
                        listener.onSelection(
                            null,
                            null,
                            injector.getItemPosition(),
                            model);
                      }
                      yxDialog.dismiss();
                    });
              }
            })
        .attachTo(recyclerView)
        .updateData(itemsList);

    yxDialog.show();
    return yxDialog;
  }

  /**
   * Bottom-anchored, full-width MaterialDialog list with centered title and items. Returns null
   * when the activity is null or finishing.
   */
  public static MaterialDialog showBottomMaterialDialog(
      Activity activity,
      CharSequence title,
      CharSequence[] items,
      int[] dividerHeight,
      MaterialDialog.ListCallback listener) {

    if (activity == null || activity.isFinishing()) {
      return null;
    }

    MaterialDialog dialog =
        createDefaultMaterialDialog(activity)
            .title(title)
            .titleGravity(GravityEnum.CENTER)
            .items(items)
            .itemsGravity(GravityEnum.CENTER)
            .itemsCallback(listener)
            .dividerColorRes(R.color.dividerColor)
            .build();
    // The content view gets 8 dp of top and bottom padding and a 14 sp secondary text color; its
    // background uses the divider color.
    dialog
        .getContentView()
        .setPadding(
            0,
            UIUtil.dip2px(8),
            0,
            UIUtil.dip2px(8));
    dialog
        .getContentView()
        .setTextColor(activity.getResources().getColor(R.color.dialogTextColorSecondary));
    dialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    dialog
        .getContentView()
        .setBackgroundColor(
            activity.getResources().getColor(R.color.dialogDividerColor));
    // A supplied dividerHeight array goes to CommonItemDivider as-is; without it each divider is 1
    // dp.
    dialog
        .getRecyclerView()
        .addItemDecoration(
            dividerHeight != null
                ? new CommonItemDivider(
                    activity,
                    1,
                    dividerHeight,
                    activity
                        .getResources()
                        .getColor(R.color.dialogDividerColor))
                : new CommonItemDivider(
                    activity,
                    1,
                    UIUtil.dip2px(1),
                    activity
                        .getResources()
                        .getColor(R.color.dialogDividerColor)));
    // Removing the recycler padding lets the dividers run edge to edge.
    dialog.getRecyclerView().setPadding(0, 0, 0, 0);

    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // 添加动画
    lp.windowAnimations = R.style.bottom_dialog_anim_style;

    dialog.getWindow().setGravity(Gravity.BOTTOM);
    dialog.show();
    return dialog;
  }

  /**
   * Same as showFullDialog plus control of the button divider through hideDivider.
   */
  public static YXDialog showFullDialogWithClose(
      final Activity activity,
      final CharSequence message,
      final CharSequence hint,
      final CharSequence tips,
      final ConfirmListener confirmListener,
      final CharSequence negativeText,
      final CancelListener cancelListener,
      int imgR,
      boolean cancelable,
      int gravity,
      boolean hideDivider) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }

    YXDialog.Builder builder =
        YXDialog.newBuilder(activity)
            .setTitle(message)
            .setContent(hint)
            .setConfirmText(tips)
            .setHideDivider(hideDivider)
            .setConfirmListener(
                () -> {
                  if (confirmListener != null) {
                    confirmListener.onConfirm();
                  }
                })
            .setCancelText(negativeText)
            .setLogoResId(imgR)
            .setCancelable(cancelable)
            .setContentGravity(gravity);
    // The cancel listener is attached only when cancel text is present, so a null or empty
    // negativeText yields no cancel action.
    if (!TextUtils.isEmpty(negativeText)) {
      builder.setCancelListener(
          () -> {
            if (cancelListener != null) {
              cancelListener.onCancel();
            }
          });
    }
    return builder.show();
  }

  /**
   * Core of the confirm family: title, content, confirm label, optional logo resource,
   * cancelability and content gravity. Returns null when the activity is null or finishing.
   */
  public static YXDialog showFullDialog(
      Activity activity,
      final CharSequence message,
      final CharSequence hint,
      final CharSequence tips,
      ConfirmListener confirmListener,
      CharSequence negativeText,
      CancelListener cancelListener,
      int imgR,
      boolean cancelable,
      int gravity) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }

    YXDialog.Builder builder =
        YXDialog.newBuilder(activity)
            .setTitle(message)
            .setContent(hint)
            .setConfirmText(tips)
            .setConfirmListener(
                () -> {
                  if (confirmListener != null) {
                    confirmListener.onConfirm();
                  }
                })
            .setCancelText(negativeText)
            .setLogoResId(imgR)
            .setCancelable(cancelable)
            .setContentGravity(gravity);

    // With an empty negativeText the cancel listener is never registered, even if cancelListener
    // is non-null.
    if (!TextUtils.isEmpty(negativeText)) {
      builder.setCancelListener(
          () -> {
            if (cancelListener != null) {
              cancelListener.onCancel();
            }
          });
    }
    return builder.show();
  }

  /**
   * Shows a dialog for a raw layout and returns it; showed is passed as the cancelable flag, not
   * as a visibility switch.
   */
  public static YXDialog createDialog(
      Activity activity, int resId, boolean showed) {
    if (activity == null || activity.isFinishing()) {
      return null;
    }

    return YXDialog.newBuilder(activity).setLayoutRes(resId).setCancelable(showed).show();
  }

  /**
   * On the main thread the toast is shown at once; elsewhere it is posted to the UI handler, since
   * toasts are shown from the main thread.
   */
  public static void showToastFromAnyThread(
      String message, boolean longShow, boolean immediate) {
    if (AppUtils.isMainThread()) {
      ToastHelper.show(BaseApplication.get(), message, longShow, immediate, 0, 0);
    } else {
      SingleManager.getHandlerTools()
          .postToUi(() -> showToastOnUi(message, longShow, immediate));
    }
  }

  /**
   * Posted target of showMessageOnThread; it passes 1 as the fifth ToastHelper argument, like that
   * method's main-thread branch.
   */
  private static void showToastNow(String message, boolean longShow, boolean immediate) {
    ToastHelper.show(BaseApplication.get(), message, longShow, immediate, 1, 0);
  }

  /**
   * Posted target of showToastFromAnyThread; it passes 0 as the fifth ToastHelper argument, like
   * that method's main-thread branch.
   */
  private static void showToastOnUi(String message, boolean longShow, boolean immediate) {
    ToastHelper.show(BaseApplication.get(), message, longShow, immediate, 0, 0);
  }

  /**
   * Differs from showToastFromAnyThread by skipping null or empty messages and by the fifth
   * ToastHelper argument.
   */
  public static void showMessageOnThread(String message, boolean longShow, boolean immediate) {
    if (message == null || message.isEmpty()) {
      return;
    }

    if (AppUtils.isMainThread()) {
      ToastHelper.show(BaseApplication.get(), message, longShow, immediate, 1, 0);
    } else {
      SingleManager.getHandlerTools()
          .postToUi(() -> showToastNow(message, longShow, immediate));
    }
  }

  /**
   * Every toast helper above funnels through here with the immediate flag off.
   */
  public static void showToastMessage(String message, boolean longShow) {
    showToastFromAnyThread(message, longShow, false);
  }

  /**
   * Switches the trade account on the server under the loading overlay; returns null to satisfy
   * the Unit-returning Function2 wrapper.
   */
  private static Unit switchTradeAccount3(
      Activity activity,
      final YXDialog yxDialog,
      Function callback,
      String fundAccount, String assetProp) {
    showLoading(activity);
    new UserLoader()
        .switchTradeAccount(fundAccount, assetProp)
        .subscribe(
            response -> {
              // On success the returned data replaces the stored user info; on failure the server
              // message is shown as a short toast.
              if (response.isSuccess()) {
                SingleManager.getUserInfo().saveUserInfo(response.getData());
              } else {
                showShortMessage(response.getMsg());
              }
              // The overlay and the sheet both close, and the callback gets the success flag
              // whether or not the switch worked.
              dismissLoading();
              yxDialog.dismiss();
              callback.apply(response.isSuccess());
            },
            throwable -> {
              dismissLoading();
              callback.apply(false);
            });
    return null;
  }

  /**
   * Crypto counterpart of switchTradeAccount3, with the same success, failure and error handling.
   */
  private static Unit switchCryptoAccount(
      Activity activity, final YXDialog yxDialog, Function callback, String fundAccount) {
    showLoading(activity);
    new UserLoader()
        .switchCryptosAccount(fundAccount)
        .subscribe(
            response -> {
              if (response.isSuccess()) {
                SingleManager.getUserInfo().saveUserInfo(response.getData());
              } else {
                showShortMessage(response.getMsg());
              }

              dismissLoading();
              yxDialog.dismiss();
              callback.apply(response.isSuccess());
            },
            throwable -> {
              dismissLoading();
              callback.apply(false);
            });
    return null;
  }

  /**
   * Binds one trade-account row: label, account number in parentheses, checked mark, open button
   * and dormant tag.
   */
  private static void bindTradeAccountItem(
      Activity activity, Function2 switchAccount, LoginResponse.FundAccount bean,
      IViewInjector injector) {
    String fundAccount = UserUtil.getAccountLabel(bean);
    String fundAccountX = "("+bean.getFundAccount() + ")";
    String label = UserUtil.getAccountShortLabel(bean);
    boolean checked =
        TextUtils.equals(
            bean.getFundAccount(),
            SingleManager.getUserInfo().getFundAccount());
    // An empty account number marks the placeholder row added by showTradeAccountDialog.
    boolean isOpen = bean.getFundAccount().isEmpty();
    boolean isDormant =
        "D".equalsIgnoreCase(bean.getFundAccountStatus());
    // The placeholder shows no number rather than an empty "()".
    fundAccountX = bean.getFundAccount().isEmpty() ? "" : fundAccountX;
    boolean showLabel = !TextUtils.isEmpty(label);
    injector.text(R.id.tv_fund_account, fundAccount);
    injector.text(R.id.tv_number, fundAccountX);
    injector.text(R.id.tv_label, label);
    // The check mark requires both the current account and a real account; INVISIBLE keeps the
    // row's layout stable.
    injector.visibility(
        R.id.iv_checked, (checked && !isOpen) ? View.VISIBLE : View.INVISIBLE);
    injector.visibility(R.id.tv_label, showLabel ? View.VISIBLE : View.INVISIBLE);
    injector.visibility(R.id.bt_open, isOpen ? View.VISIBLE : View.INVISIBLE);
    // A fund account status of D, case-insensitive, shows the dormant tag.
    injector.visibility(R.id.tv_dormant_label, isDormant ? View.VISIBLE : View.INVISIBLE);
    injector.itemView().setSelected(checked);
    injector.clicked(R.id.item_root, v -> {
      // Tapping the current account does nothing.
      if (checked) {
        return;
      }
      if (isOpen) {
        // A placeholder row opens the margin-account flow only for daily-margin accounts; other
        // placeholders ignore the tap.
        if (bean.isDailyMargin()) {
          OpenAccountActivity.startMarginAccount(activity);
        }
        return;
      }
      // Accounts flagged by isAuthStatus switch with an empty password; others first ask for the
      // fund password.
      if (bean.isAuthStatus()) {
        switchAccount.invoke(bean.getFundAccount(), "");
      } else {
        UserUtil.createSwitchAccountPwdDialog(activity, bean.getFundAccount(),
                fundAccountPwd -> {
                  // The typed password is RSA-encrypted before it is sent with the switch request.
                  switchAccount.invoke(bean.getFundAccount(),
                          EncryptUtils.encryptRsa((String) fundAccountPwd));
                  return null;
                });
      }
    });
  }

  /**
   * Binds one crypto-account row; checked compares against the user's current crypto account
   * rather than the trade account.
   */
  private static void bindCryptoAccountItem(
      Function1 switchCryptoAccount,
      LoginResponse.FundAccount bean,
      IViewInjector injector) {
    String fundAccount = UserUtil.getAccountLabel(bean);
    String fundAccountX = "("+bean.getFundAccount()+")";
    boolean checked =
        TextUtils.equals(
            bean.getFundAccount(),
            SingleManager.getUserInfo().getCryptoFundAccount());
    injector.text(R.id.tv_fund_account, fundAccount);
    injector.text(R.id.tv_number, fundAccountX);
    injector.visibility(
        R.id.iv_checked, checked ? View.VISIBLE : View.INVISIBLE);
    injector.itemView().setSelected(checked);
    injector.clicked(R.id.container, v -> {
      // Tapping the current crypto account does nothing; any other row starts the switch.
      if (checked) {
        return;
      }
      switchCryptoAccount.invoke(bean.getFundAccount());
    });
  }

  /**
   * Tip dialog with two buttons.
   */
  public static void showFunPwdLoginTip(
      Activity activity, String tipMsg, ConfirmListener confirmListener) {
    YXDialog yxDialog =
        YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_fun_pwd_login_tip).create();
    TextView contentTv = yxDialog.findViewById(R.id.tv_content);
    View cancelTv = yxDialog.findViewById(R.id.tv_service);
    View confirmTv = yxDialog.findViewById(R.id.tv_confirm);
    contentTv.setText(tipMsg);
    // The view held in cancelTv, tv_service, is the one that dismisses and runs confirmListener,
    // which must be non-null; tv_confirm only dismisses.
    cancelTv.setOnClickListener(
        v -> {
          yxDialog.dismiss();
          confirmListener.onConfirm();
        });
    confirmTv.setOnClickListener(v -> yxDialog.dismiss());
    yxDialog.show();
  }
}
