/*
 * Binds the item_dlcs_condition layout: a ConstraintLayout root with three required text views,
 * one typed as AppCompatTextView. inflate creates the view tree and calls bind. bind checks each
 * child by id before it builds the instance, and it exposes the root both through getRoot and
 * through layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemDlcsConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root that getRoot returns; bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDlcsType;

  /**
   * Declared as AppCompatTextView, so the view under tv_leverage must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final TextView tvMaturity;

  private ItemDlcsConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvDlcsType,
      @NonNull AppCompatTextView tvLeverage, @NonNull TextView tvMaturity) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDlcsType = tvDlcsType;
    this.tvLeverage = tvLeverage;
    this.tvMaturity = tvMaturity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlcsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlcsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dlcs_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlcsConditionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any child is checked, so a root of the wrong type throws
      // ClassCastException before a missing child can be reported. It is cast rather than looked
      // up because findChildViewById never matches rootView itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_dlcs_type;
      TextView tvDlcsType = ViewBindings.findChildViewById(rootView, id);
      if (tvDlcsType == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_maturity;
      TextView tvMaturity = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturity == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts give the same object as
      // layout.
      return new ItemDlcsConditionBinding((ConstraintLayout) rootView, layout, tvDlcsType,
          tvLeverage, tvMaturity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
