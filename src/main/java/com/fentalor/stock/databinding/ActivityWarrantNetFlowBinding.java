/*
 * Binds the activity_warrant_net_flow layout. Its children include an app bar, a coordinator and a
 * collapsing toolbar from the Material and AndroidX libraries, plus a net flow view, a recycler
 * view and an included title row. inflate creates the root and passes it to bind, which resolves
 * nine children by id in field order, wraps the included row in its own binding, and builds the
 * binding through the private constructor. The first id not found stops the lookups and is
 * reported by name in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.WarrantNetFlowLayout;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWarrantNetFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as the app's WarrantNetFlowLayout and found under layout_net_flow, an id whose word
   * order differs from the field name.
   */
  @NonNull
  public final WarrantNetFlowLayout netFlowLayout;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Holds a LayoutNetFlowTitleBinding built from the included row's root, not the row's View
   * itself.
   */
  @NonNull
  public final LayoutNetFlowTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityWarrantNetFlowBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull WarrantNetFlowLayout netFlowLayout, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutNetFlowTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.netFlowLayout = netFlowLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantNetFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent only after inflation with attachment
   * off, so bind always receives the layout root. parent must not be null in that case.
   */
  @NonNull
  public static ActivityWarrantNetFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warrant_net_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantNetFlowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so only that id is reported. For example, with coordinator
    // absent, app_bar has already passed and the later ids such as layout_net_flow are never
    // checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_net_flow;
      WarrantNetFlowLayout netFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (netFlowLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Built right after its root is found and before refresh_layout is looked up. id still names
      // recycler_view_title during this call, and whatever LayoutNetFlowTitleBinding.bind throws
      // leaves without passing through the missing-id report.
      LayoutNetFlowTitleBinding binding_recyclerViewTitle = LayoutNetFlowTitleBinding.bind(recyclerViewTitle);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // titleBar is resolved from tb_title.
      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All nine lookups have passed by this point. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityWarrantNetFlowBinding((LinearLayout) rootView, appBar, coordinator,
          netFlowLayout, recyclerView, binding_recyclerViewTitle, refreshLayout, stateLayout,
          titleBar, toolbarLayout);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
