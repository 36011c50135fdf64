/*
 * Binds the lock layout, a ConstraintLayout root holding a logo image, a LinearLayout for
 * biometric entry, a name text and a verify-by-password text. inflate creates the tree, optionally
 * attaches it to a parent, and passes it to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one it cannot find. The binding only holds references and
 * sets no text, images or listeners.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Bound as a LinearLayout container, so only the container is reachable through this binding and
   * not its contents.
   */
  @NonNull
  public final LinearLayout layoutBiometric;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerifyByPassword;

  private LayoutLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutBiometric, @NonNull TextView tvName,
      @NonNull TextView tvVerifyByPassword) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutBiometric = layoutBiometric;
    this.tvName = tvName;
    this.tvVerifyByPassword = tvVerifyByPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is attached below when attachToParent is true,
    // and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, which decides which id is reported when several are missing.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_biometric;
      LinearLayout layoutBiometric = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiometric == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_verify_by_password;
      TextView tvVerifyByPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyByPassword == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutLockBinding((ConstraintLayout) rootView, ivLogo, layoutBiometric, tvName,
          tvVerifyByPassword);
    }
    // id holds the first failed id. For example, with tv_name missing, tv_verify_by_password is
    // never looked up and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
