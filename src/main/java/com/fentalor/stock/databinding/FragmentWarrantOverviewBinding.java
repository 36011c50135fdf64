/*
 * Binds the fragment_warrant_overview layout, whose root is itself a SmartRefreshLayout, to typed
 * references. inflate builds the tree and passes the root to bind. bind finds five custom section
 * views and one included layout by id, wrapping the included one in LayoutFunctionEntrenceBinding.
 * The refreshLayout field is the root itself, so getRoot and refreshLayout return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.IndexDetailLayout;
import com.fentalor.stock.module.quote.market.view.OutstandingDistributionView;
import com.fentalor.stock.module.quote.market.view.WarrantFlowView;
import com.fentalor.stock.module.quote.market.view.WarrantOverviewLayout;
import com.fentalor.stock.module.quote.market.view.WarrantSelectedLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWarrantOverviewBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; both are assigned from the one cast of the root in bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final WarrantFlowView layoutFlow;

  /**
   * Nested binding for the included function-entry layout; its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutFunctionEntrenceBinding layoutFunctionEntrence;

  @NonNull
  public final IndexDetailLayout layoutIndexDetail;

  @NonNull
  public final OutstandingDistributionView layoutOutstanding;

  @NonNull
  public final WarrantOverviewLayout layoutWarrantOverview;

  @NonNull
  public final WarrantSelectedLayout layoutWarrantSelected;

  /**
   * Not looked up by id: bind fills it by casting the root, so the root view needs no id of its
   * own.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; only bind creates instances, after every required child has been found.
   */
  private FragmentWarrantOverviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull WarrantFlowView layoutFlow,
      @NonNull LayoutFunctionEntrenceBinding layoutFunctionEntrence,
      @NonNull IndexDetailLayout layoutIndexDetail,
      @NonNull OutstandingDistributionView layoutOutstanding,
      @NonNull WarrantOverviewLayout layoutWarrantOverview,
      @NonNull WarrantSelectedLayout layoutWarrantSelected,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutFlow = layoutFlow;
    this.layoutFunctionEntrence = layoutFunctionEntrence;
    this.layoutIndexDetail = layoutIndexDetail;
    this.layoutOutstanding = layoutOutstanding;
    this.layoutWarrantOverview = layoutWarrantOverview;
    this.layoutWarrantSelected = layoutWarrantSelected;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only its own layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout params for that container without adding the
    // view. The manual addView then needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warrant_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks here with id set to that lookup, and control jumps past the return to
    // the throw.
    missingId: {
      id = R.id.layout_flow;
      WarrantFlowView layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.layout_function_entrence;
      // Fetched as a plain View because the included layout is represented by its own binding
      // class.
      View layoutFunctionEntrence = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctionEntrence == null) {
        break missingId;
      }
      // Bound immediately, before the remaining lookups, so its failures come before theirs.
      LayoutFunctionEntrenceBinding binding_layoutFunctionEntrence = LayoutFunctionEntrenceBinding.bind(layoutFunctionEntrence);

      id = R.id.layout_index_detail;
      IndexDetailLayout layoutIndexDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndexDetail == null) {
        break missingId;
      }

      id = R.id.layout_outstanding;
      OutstandingDistributionView layoutOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutstanding == null) {
        break missingId;
      }

      id = R.id.layout_warrant_overview;
      WarrantOverviewLayout layoutWarrantOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantOverview == null) {
        break missingId;
      }

      id = R.id.layout_warrant_selected;
      WarrantSelectedLayout layoutWarrantSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a SmartRefreshLayout; the same cast
      // is repeated for the constructor's root argument.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentWarrantOverviewBinding((SmartRefreshLayout) rootView, layoutFlow,
          binding_layoutFunctionEntrence, layoutIndexDetail, layoutOutstanding,
          layoutWarrantOverview, layoutWarrantSelected, refreshLayout);
    }
    // getResourceName maps the id kept from the failed lookup to its name. For example, a missing
    // layout_outstanding is reported by that name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
