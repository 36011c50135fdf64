/*
 * Binds R.layout.close_order_confrim_dialog, whose LinearLayout root holds two TextView buttons, a
 * close ImageView and a title TextView, all required. inflate builds the tree without a parent
 * unless one is given and hands it to bind. bind fills every field or throws, naming the first id
 * not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CloseOrderConfrimDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBuyBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView titleTv;

  private CloseOrderConfrimDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBuyBtn, @NonNull ImageView closeIv, @NonNull TextView confirmBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBuyBtn = cancelBuyBtn;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseOrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseOrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, the root is added here with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.close_order_confrim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseOrderConfrimDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cancel_buy_btn, close_iv, confirm_btn, title_tv, and id tracks
      // the current one. When both close_iv and title_tv are absent, only close_iv is reported.
      id = R.id.cancel_buy_btn;
      TextView cancelBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBuyBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // title_tv is also an id in the checkbox item layout. Lookups stay beneath this root, so
      // only this layout's view is found.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CloseOrderConfrimDialogBinding((LinearLayout) rootView, cancelBuyBtn, closeIv,
          confirmBtn, titleTv);
    }
    // Reached only by break; converts the last id tried into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
