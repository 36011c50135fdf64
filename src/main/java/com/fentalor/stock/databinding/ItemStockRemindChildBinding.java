/*
 * Binds the item_stock_remind_child layout, a ConstraintLayout root with four condition TextViews
 * and one ImageView. inflate creates the view tree, optionally adds it to a parent and delegates
 * to bind. bind looks up the five children in declaration order and either constructs the binding
 * or throws, naming the first missing id.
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

public final class ItemStockRemindChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionFrequencyTv;

  @NonNull
  public final TextView conditionNameTv;

  @NonNull
  public final TextView conditionStatusTv;

  @NonNull
  public final TextView conditionValueTv;

  @NonNull
  public final ImageView warningOptionIv;

  private ItemStockRemindChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionFrequencyTv, @NonNull TextView conditionNameTv,
      @NonNull TextView conditionStatusTv, @NonNull TextView conditionValueTv,
      @NonNull ImageView warningOptionIv) {
    this.rootView = rootView;
    this.conditionFrequencyTv = conditionFrequencyTv;
    this.conditionNameTv = conditionNameTv;
    this.conditionStatusTv = conditionStatusTv;
    this.conditionValueTv = conditionValueTv;
    this.warningOptionIv = warningOptionIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockRemindChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockRemindChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent; bind needs that root to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_stock_remind_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockRemindChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and lands on
    // the exception code, with id still holding the id that failed.
    missingId: {
      id = R.id.condition_frequency_tv;
      TextView conditionFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionFrequencyTv == null) {
        break missingId;
      }

      id = R.id.condition_name_tv;
      TextView conditionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionNameTv == null) {
        break missingId;
      }

      id = R.id.condition_status_tv;
      TextView conditionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionStatusTv == null) {
        break missingId;
      }

      id = R.id.condition_value_tv;
      TextView conditionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueTv == null) {
        break missingId;
      }

      id = R.id.warning_option_iv;
      ImageView warningOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (warningOptionIv == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type can surface as ClassCastException.
      return new ItemStockRemindChildBinding((ConstraintLayout) rootView, conditionFrequencyTv,
          conditionNameTv, conditionStatusTv, conditionValueTv, warningOptionIv);
    }
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
