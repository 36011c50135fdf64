/*
 * Binds the search_list_fragment layout, a LinearLayout holding a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and two ViewStubs, to typed fields. The inflate overloads
 * create the tree and pass the root to bind. bind resolves the five children in a fixed order and
 * returns the binding, or throws a NullPointerException naming the first missing id. The stubs are
 * found while still in the tree, so bind must run before either stub is inflated.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SearchListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds the ViewStub itself rather than the view it inflates; once inflated, a ViewStub removes
   * itself from the hierarchy, so this field no longer refers to an attached view.
   */
  @NonNull
  public final ViewStub aiTabStub;

  /**
   * Same as aiTabStub: the stub for the other tab layout, to be inflated by the caller when
   * needed.
   */
  @NonNull
  public final ViewStub tabStub;

  private SearchListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull ViewStub aiTabStub, @NonNull ViewStub tabStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.aiTabStub = aiTabStub;
    this.tabStub = tabStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // An inflated ViewStub is no longer in the tree, so binding a root after a stub was inflated
      // fails here or at view_stub_tab with a NullPointerException.
      id = R.id.viewStubAiTab;
      ViewStub aiTabStub = ViewBindings.findChildViewById(rootView, id);
      if (aiTabStub == null) {
        break missingId;
      }

      id = R.id.view_stub_tab;
      ViewStub tabStub = ViewBindings.findChildViewById(rootView, id);
      if (tabStub == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchListFragmentBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          stateLayout, aiTabStub, tabStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
