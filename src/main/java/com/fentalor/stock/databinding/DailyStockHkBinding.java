/*
 * Binds a layout with a ConstraintLayout root holding an included sub-layout, a line view, a
 * RecyclerView and three text views. bind looks up each id in order. The included view is wrapped
 * in its own LayoutStockIndexBinding, so its children are reached through indexLayout rather than
 * through fields here. inflate creates the tree detached, adds it to a parent only on request,
 * then binds the inflated root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DailyStockHkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with id include_index; the field name does not follow that id.
   */
  @NonNull
  public final LayoutStockIndexBinding indexLayout;

  /**
   * Found by id line and typed as plain View, so any view class there is accepted.
   */
  @NonNull
  public final View lineView;

  /**
   * Only located here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  private DailyStockHkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStockIndexBinding indexLayout, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.indexLayout = indexLayout;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.tvSubTitle = tvSubTitle;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyStockHkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyStockHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for addView so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.daily_stock_hk, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyStockHkBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.include_index;
      View includeIndex = ViewBindings.findChildViewById(rootView, id);
      if (includeIndex == null) {
        break missingId;
      }
      // Runs after the null check above and before the remaining lookups, so anything it throws
      // for the included layout surfaces before a missing line or recycler_view is reported.
      LayoutStockIndexBinding indexLayout = LayoutStockIndexBinding.bind(includeIndex);

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens last, after all six children are found.
      return new DailyStockHkBinding((ConstraintLayout) rootView, indexLayout, lineView,
          recyclerView, tvSubTitle, tvSwitch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
