/*
 * Binds the dialog_end_order_lock layout under a ConstraintLayout root. It exposes a plain line
 * view, a LinearLayout, three numbered tip texts, a title text and an OK text. Both inflate
 * overloads finish in bind. bind finds all seven children by id before it builds the binding, and
 * it throws a NullPointerException naming the first missing id if any lookup returns null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogEndOrderLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so visibility or background changes work directly, while text or image
   * methods would need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The tip fields are numbered 1 to 3 and each maps to its own id; they are independent views,
   * not an indexed collection.
   */
  @NonNull
  public final TextView lockTip1;

  @NonNull
  public final TextView lockTip2;

  @NonNull
  public final TextView lockTip3;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final TextView tvOk;

  private DialogEndOrderLockBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearLayout, @NonNull TextView lockTip1, @NonNull TextView lockTip2,
      @NonNull TextView lockTip3, @NonNull TextView lockTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.line = line;
    this.linearLayout = linearLayout;
    this.lockTip1 = lockTip1;
    this.lockTip2 = lockTip2;
    this.lockTip3 = lockTip3;
    this.lockTitle = lockTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndOrderLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller, for example
    // a dialog's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndOrderLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false yields parent-derived layout params without adding the
    // view; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_end_order_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndOrderLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups proceed in field-name order and stop at the first null, so with lock_tip2 and
      // tv_ok both absent, only lock_tip2 is reported.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lock_tip1;
      TextView lockTip1 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip1 == null) {
        break missingId;
      }

      id = R.id.lock_tip2;
      TextView lockTip2 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip2 == null) {
        break missingId;
      }

      id = R.id.lock_tip3;
      TextView lockTip3 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip3 == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a ConstraintLayout,
      // after all seven lookups succeeded.
      return new DialogEndOrderLockBinding((ConstraintLayout) rootView, line, linearLayout,
          lockTip1, lockTip2, lockTip3, lockTitle, tvOk);
    }
    // The message carries the full resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
