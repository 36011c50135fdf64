/*
 * Binds dialog_trade_pwd_login: a LinearLayout root with a DialogAuthInputView password field, a
 * title, and confirm and cancel texts. inflate builds the tree and passes its root to bind. bind
 * looks up the four children in order and either builds the instance or throws, naming the first
 * id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;

public final class DialogTradePwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the same R.id.password_et constant as the switch-account password binding. Each
   * lookup searches only the tree passed to bind, so the two layouts do not clash.
   */
  @NonNull
  public final DialogAuthInputView passwordEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogTradePwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull DialogAuthInputView passwordEt, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.passwordEt = passwordEt;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradePwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradePwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching is done afterward
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_trade_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradePwdLoginBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one that failed and names it in the exception.
    int id;
    missingId: {
      id = R.id.password_et;
      DialogAuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all four
      // children were found.
      return new DialogTradePwdLoginBinding((LinearLayout) rootView, passwordEt, titleTv, tvCancel,
          tvConfirm);
    }
    // For example, if title_tv is missing, password_et has already been found, id holds
    // R.id.title_tv, and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
