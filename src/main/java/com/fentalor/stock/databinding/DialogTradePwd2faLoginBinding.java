/*
 * Binds dialog_trade_pwd_2fa_login: a FrameLayout root with a close image, a GridPasswordView, a
 * title, and tvBioUnlock and tvForgetPassword texts. inflate builds the tree and passes its root
 * to bind. bind resolves the five children in order and throws on the first absent one, naming it;
 * otherwise it returns an instance whose fields are all non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.GridPasswordView;

public final class DialogTradePwd2faLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Must be a GridPasswordView or a subclass. A view of a different class under grid_password_view
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final TextView titleTv;

  /**
   * Bound from the camelCase ids tvBioUnlock and tvForgetPassword, while the other three children
   * use snake_case ids. The layout must declare exactly these spellings, or bind throws naming the
   * missing one.
   */
  @NonNull
  public final TextView tvBioUnlock;

  @NonNull
  public final TextView tvForgetPassword;

  private DialogTradePwd2faLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull GridPasswordView gridPasswordView, @NonNull TextView titleTv,
      @NonNull TextView tvBioUnlock, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gridPasswordView = gridPasswordView;
    this.titleTv = titleTv;
    this.tvBioUnlock = tvBioUnlock;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradePwd2faLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradePwd2faLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; passing attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_trade_pwd_2fa_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradePwd2faLoginBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one that failed and names it in the exception.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvBioUnlock;
      TextView tvBioUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBioUnlock == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws after all five lookups have
      // succeeded.
      return new DialogTradePwd2faLoginBinding((FrameLayout) rootView, closeIv, gridPasswordView,
          titleTv, tvBioUnlock, tvForgetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
