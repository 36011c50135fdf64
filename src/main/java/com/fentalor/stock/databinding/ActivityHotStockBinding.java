/*
 * Binds the activity_hot_stock layout, whose root is a ConstraintLayout holding a StateLayout, a
 * RecyclerView, an AppCompatTextView and two plain TextViews. inflate builds the tree and hands
 * the root to bind, which finds the five children in order and throws on the first one that is
 * absent. Once built, a binding holds final references to the root and all five children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityHotStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed as AppCompatTextView, so the assignment in bind fails with ClassCastException if the
   * view at tv_add is not one.
   */
  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind creates the only instances, after all five views have been found.
   */
  private ActivityHotStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateLayout layoutState, @NonNull RecyclerView listView,
      @NonNull AppCompatTextView tvAdd, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutState = layoutState;
    this.listView = listView;
    this.tvAdd = tvAdd;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_stock, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent asks for it, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a LinearLayout root would fail here.
      return new ActivityHotStockBinding((ConstraintLayout) rootView, layoutState, listView, tvAdd,
          tvSkip, tvTitle);
    }
    // Example: a layout without tv_skip passes the first three lookups, leaves id as R.id.tv_skip
    // and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
