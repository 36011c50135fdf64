/*
 * Wraps layout_simple_grid_filter_pop, a FrameLayout root with a FullGridView and two text views.
 * inflate creates the tree, and bind resolves the three children by ID in a fixed order. bind
 * fails on the first child that is absent and otherwise passes all three to the private
 * constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.FullGridView;

public final class LayoutSimpleGridFilterPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.layout_grid_view. None of this class's field names match their IDs, so look up
   * the ID in bind before editing the layout.
   */
  @NonNull
  public final FullGridView gridView;

  /**
   * Bound from R.id.tv_confirm.
   */
  @NonNull
  public final TextView confirmTv;

  /**
   * Bound from R.id.tv_reset.
   */
  @NonNull
  public final TextView resetTv;

  private LayoutSimpleGridFilterPopBinding(@NonNull FrameLayout rootView,
      @NonNull FullGridView gridView, @NonNull TextView confirmTv, @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.confirmTv = confirmTv;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleGridFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleGridFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_grid_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleGridFilterPopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Lookup order decides the error. If tv_confirm and tv_reset are both missing, id holds
    // R.id.tv_confirm at the break, so only that name is reported.
    missingId: {
      id = R.id.layout_grid_view;
      FullGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new LayoutSimpleGridFilterPopBinding((FrameLayout) rootView, gridView, confirmTv,
          resetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
