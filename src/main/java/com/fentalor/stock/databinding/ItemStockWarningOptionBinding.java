/*
 * Binds the item_stock_warning_option layout, whose root is a SwipeMenuLayout holding a
 * ConstraintLayout content area, a Switch, an ImageView and four TextViews. inflate builds the
 * tree and delegates to bind. bind checks the seven children in order and then casts the root, so
 * the root must be a SwipeMenuLayout or a subclass of it. Callers reach the widgets through the
 * public final fields and the root through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SwipeMenuLayout;

public final class ItemStockWarningOptionBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot returns that type without callers having to cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView conditionDeleteTv;

  @NonNull
  public final TextView conditionFrequencyTv;

  @NonNull
  public final TextView conditionNameTv;

  /**
   * This is the platform android.widget.Switch. The layout element must be assignable to it, or
   * the lookup assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch conditionSwitch;

  @NonNull
  public final TextView conditionValueTv;

  /**
   * A ConstraintLayout child found by id, separate from the SwipeMenuLayout root.
   */
  @NonNull
  public final ConstraintLayout warningOptionContent;

  @NonNull
  public final ImageView warningOptionIv;

  private ItemStockWarningOptionBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView conditionDeleteTv, @NonNull TextView conditionFrequencyTv,
      @NonNull TextView conditionNameTv, @NonNull Switch conditionSwitch,
      @NonNull TextView conditionValueTv, @NonNull ConstraintLayout warningOptionContent,
      @NonNull ImageView warningOptionIv) {
    this.rootView = rootView;
    this.conditionDeleteTv = conditionDeleteTv;
    this.conditionFrequencyTv = conditionFrequencyTv;
    this.conditionNameTv = conditionNameTv;
    this.conditionSwitch = conditionSwitch;
    this.conditionValueTv = conditionValueTv;
    this.warningOptionContent = warningOptionContent;
    this.warningOptionIv = warningOptionIv;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockWarningOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockWarningOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts to
    // SwipeMenuLayout; with true it would return parent instead.
    View root = inflater.inflate(R.layout.item_stock_warning_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockWarningOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so when several ids are missing, the
      // error names condition_delete_tv first if it is among them.
      id = R.id.condition_delete_tv;
      TextView conditionDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionDeleteTv == null) {
        break missingId;
      }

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

      id = R.id.condition_switch;
      Switch conditionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (conditionSwitch == null) {
        break missingId;
      }

      id = R.id.condition_value_tv;
      TextView conditionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueTv == null) {
        break missingId;
      }

      id = R.id.warning_option_content;
      ConstraintLayout warningOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (warningOptionContent == null) {
        break missingId;
      }

      id = R.id.warning_option_iv;
      ImageView warningOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (warningOptionIv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root of any type other than
      // SwipeMenuLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ItemStockWarningOptionBinding((SwipeMenuLayout) rootView, conditionDeleteTv,
          conditionFrequencyTv, conditionNameTv, conditionSwitch, conditionValueTv,
          warningOptionContent, warningOptionIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
