/*
 * Gives typed access to the four children of the best_price_tip_dialog layout under a LinearLayout
 * root: three TextViews and a CheckBox. inflate builds the tree and delegates to bind. bind checks
 * each child in a fixed order and returns an instance only when all four are present; otherwise it
 * throws, naming the first absent id. The private constructor means every instance comes from bind
 * with all fields non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BestPriceTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bestPriceTipTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final CheckBox notTipLaterCb;

  private BestPriceTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bestPriceTipTv, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull CheckBox notTipLaterCb) {
    this.rootView = rootView;
    this.bestPriceTipTv = bestPriceTipTv;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.notTipLaterCb = notTipLaterCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestPriceTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestPriceTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the LinearLayout root; a non-null parent only
    // lends layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.best_price_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestPriceTipDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order tip text, cancel, confirm, checkbox. Example: if both confirm_tv
    // and not_tip_later_cb are missing, the block exits at confirm_tv, so only that id is
    // reported.
    missingId: {
      id = R.id.best_price_tip_tv;
      TextView bestPriceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceTipTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.not_tip_later_cb;
      // If the view with this id is not a CheckBox, the cast implied by the generic lookup throws
      // ClassCastException instead of the missing-view error.
      CheckBox notTipLaterCb = ViewBindings.findChildViewById(rootView, id);
      if (notTipLaterCb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BestPriceTipDialogBinding((LinearLayout) rootView, bestPriceTipTv, cancelTv,
          confirmTv, notTipLaterCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
