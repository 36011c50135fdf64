/*
 * Binds the share_tip_layout layout and exposes two text views, the logo image and the code image
 * found under iv_qr_code. The root ConstraintLayout is available both through getRoot() and as
 * container. inflate builds the view tree and passes its root to bind, and bind can also take a
 * root inflated elsewhere. Instances are created only inside bind, which checks every required
 * child before calling the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ShareTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ipoTv;

  /**
   * Looked up under the id iv_qr_code, not under mQrCode as in the other share bindings in this
   * package.
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView logoShare;

  @NonNull
  public final TextView openAccountTv;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The argument order must match the call in bind. Because ivQrCode and logoShare share a type,
   * swapping them would still compile but would bind the wrong views.
   */
  private ShareTipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ipoTv,
      @NonNull ImageView ivQrCode, @NonNull ImageView logoShare, @NonNull TextView openAccountTv,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ipoTv = ipoTv;
    this.qrCode = ivQrCode;
    this.logoShare = logoShare;
    this.openAccountTv = openAccountTv;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent decides whether addView
    // then adds the root to it.
    View root = inflater.inflate(R.layout.share_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTipLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ipo_tv;
      TextView ipoTv = ViewBindings.findChildViewById(rootView, id);
      if (ipoTv == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.logo_share;
      ImageView logoShare = ViewBindings.findChildViewById(rootView, id);
      if (logoShare == null) {
        break missingId;
      }

      id = R.id.open_account_tv;
      TextView openAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (openAccountTv == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a missing child is reported before a wrong root
      // type is detected.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ShareTipLayoutBinding((ConstraintLayout) rootView, ipoTv, ivQrCode, logoShare,
          openAccountTv, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
