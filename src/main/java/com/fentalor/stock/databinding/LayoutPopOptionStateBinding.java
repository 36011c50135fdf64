/*
 * Binds the option-state pop-up: a LinearLayout root with two nested layouts, seven
 * SkinCompatTextView status labels, and confirm and dismiss TextViews. inflate builds the view
 * tree from the layout resource and passes it to bind, which looks up all eleven children by ID in
 * a fixed order and stores them in final fields. The first child not found stops the lookup and
 * raises a NullPointerException carrying its resource name, so a returned binding holds every
 * view.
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
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutPopOptionStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containLayout;

  @NonNull
  public final ConstraintLayout statusContainerLayout;

  @NonNull
  public final SkinCompatTextView tvAll;

  @NonNull
  public final SkinCompatTextView tvCancel;

  @NonNull
  public final SkinCompatTextView tvCompleted;

  /**
   * Declared as a plain TextView, unlike the status labels, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final SkinCompatTextView tvFail;

  @NonNull
  public final SkinCompatTextView tvPartRemoved;

  @NonNull
  public final SkinCompatTextView tvPartTraded;

  @NonNull
  public final SkinCompatTextView tvWaitingSubmit;

  /**
   * Arguments follow the same order as the lookups in bind; the constructor is private, so
   * instances exist only after all eleven views were found.
   */
  private LayoutPopOptionStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containLayout, @NonNull ConstraintLayout statusContainerLayout,
      @NonNull SkinCompatTextView tvAll, @NonNull SkinCompatTextView tvCancel,
      @NonNull SkinCompatTextView tvCompleted, @NonNull TextView tvConfirm,
      @NonNull TextView tvDismiss, @NonNull SkinCompatTextView tvFail,
      @NonNull SkinCompatTextView tvPartRemoved, @NonNull SkinCompatTextView tvPartTraded,
      @NonNull SkinCompatTextView tvWaitingSubmit) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.statusContainerLayout = statusContainerLayout;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvCompleted = tvCompleted;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvFail = tvFail;
    this.tvPartRemoved = tvPartRemoved;
    this.tvPartTraded = tvPartTraded;
    this.tvWaitingSubmit = tvWaitingSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopOptionStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopOptionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_option_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopOptionStateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the first missing view; for example,
    // if tv_fail and tv_waiting_submit are both absent, only tv_fail is reported because it is
    // searched first.
    missingId: {
      id = R.id.contain_layout;
      LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.status_container_layout;
      ConstraintLayout statusContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      // findChildViewById returns the view cast to the type of the variable it is assigned to, so
      // a view with this ID that is not a SkinCompatTextView throws ClassCastException rather than
      // being reported as missing.
      SkinCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SkinCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      SkinCompatTextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      SkinCompatTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_part_removed;
      SkinCompatTextView tvPartRemoved = ViewBindings.findChildViewById(rootView, id);
      if (tvPartRemoved == null) {
        break missingId;
      }

      id = R.id.tv_part_traded;
      SkinCompatTextView tvPartTraded = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTraded == null) {
        break missingId;
      }

      id = R.id.tv_waiting_submit;
      SkinCompatTextView tvWaitingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all child lookups have succeeded.
      return new LayoutPopOptionStateBinding((LinearLayout) rootView, containLayout,
          statusContainerLayout, tvAll, tvCancel, tvCompleted, tvConfirm, tvDismiss, tvFail,
          tvPartRemoved, tvPartTraded, tvWaitingSubmit);
    }
    // Resolves the saved ID to its resource name so the message identifies the element, for
    // example a name ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
