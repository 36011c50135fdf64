/*
 * Binds the item_ete_strategy_label layout: a ConstraintLayout root with a DottedView, two image
 * views and three text views. inflate creates the view tree and calls bind. bind looks up the six
 * children in order and stops at the first missing one with a NullPointerException that names its
 * id. Otherwise it builds an instance whose fields are all non-null, with layout and getRoot both
 * giving the root.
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
import com.fentalor.stock.views.DottedView;

public final class ItemEteStrategyLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Declared as the app's DottedView, so a view of a different class under dash_line makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DottedView dashLine;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivPicked;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoc;

  private ItemEteStrategyLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull DottedView dashLine, @NonNull ImageView ivFlag,
      @NonNull ImageView ivPicked, @NonNull TextView tvCode, @NonNull TextView tvName,
      @NonNull TextView tvRoc) {
    this.rootView = rootView;
    this.layout = layout;
    this.dashLine = dashLine;
    this.ivFlag = ivFlag;
    this.ivPicked = ivPicked;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvRoc = tvRoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEteStrategyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a container and the result is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEteStrategyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ete_strategy_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEteStrategyLabelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById never matches the root, so the root is cast directly and used for both
      // layout and the root field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.dash_line;
      DottedView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView ivPicked = ViewBindings.findChildViewById(rootView, id);
      if (ivPicked == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if tv_code is absent, tv_name and tv_roc are never checked
      // and only tv_code is reported.
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      return new ItemEteStrategyLabelBinding((ConstraintLayout) rootView, layout, dashLine, ivFlag,
          ivPicked, tvCode, tvName, tvRoc);
    }
    // When this line runs, id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
