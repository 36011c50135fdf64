/*
 * Binds dialog_switch_trade_account_password_input: a FrameLayout root with a close image, a
 * DialogAuthInputView password field, a submit button, and title and account texts. inflate builds
 * the tree and passes its root to bind. bind looks up the five children in order and builds the
 * instance once all are found; otherwise it throws, naming the first id that was missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;

public final class DialogSwitchTradeAccountPasswordInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id iv_close, while the field name puts the words the other way round, so search
   * the layout for the id rather than the field name.
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * The view under password_et must be a DialogAuthInputView or a subclass. findChildViewById's
   * return type is inferred from the assignment, so any other class throws ClassCastException
   * there.
   */
  @NonNull
  public final DialogAuthInputView passwordEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAccount;

  private DialogSwitchTradeAccountPasswordInputBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull DialogAuthInputView passwordEt,
      @NonNull Button submitBtn, @NonNull TextView titleTv, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.passwordEt = passwordEt;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchTradeAccountPasswordInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchTradeAccountPasswordInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_switch_trade_account_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchTradeAccountPasswordInputBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one that failed and names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.password_et;
      DialogAuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after every child lookup has already
      // succeeded.
      return new DialogSwitchTradeAccountPasswordInputBinding((FrameLayout) rootView, closeIv,
          passwordEt, submitBtn, titleTv, tvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
