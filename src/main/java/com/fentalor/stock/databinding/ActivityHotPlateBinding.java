/*
 * Binds the activity_hot_plate layout, exposing a RecyclerView, a SmartRefreshLayout, a
 * StateLayout, a title bar and two text views under a root LinearLayout. inflate turns the layout
 * resource into views and passes the root to bind. bind resolves six ids one by one and stops at
 * the first that is absent, so the constructor sees only non-null views. The fields are final and
 * set once.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHotPlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvTLeadStock;

  @NonNull
  public final TextView tvTRoc;

  /**
   * Arguments arrive in the same order as the lookups in bind. The two TextView parameters could
   * be swapped without a compile error.
   */
  private ActivityHotPlateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateView, @NonNull TitleBar tbTitle, @NonNull TextView tvTLeadStock,
      @NonNull TextView tvTRoc) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tbTitle = tbTitle;
    this.tvTLeadStock = tvTLeadStock;
    this.tvTRoc = tvTRoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below instead of through the inflater, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_hot_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotPlateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.refreshLayout keeps its camelCase spelling, and the field name matches it directly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_t_lead_stock;
      TextView tvTLeadStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTLeadStock == null) {
        break missingId;
      }

      id = R.id.tv_t_roc;
      TextView tvTRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTRoc == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityHotPlateBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          stateView, tbTitle, tvTLeadStock, tvTRoc);
    }
    // Example: if tv_t_roc is absent, five lookups pass, id keeps R.id.tv_t_roc and the message
    // ends in its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
