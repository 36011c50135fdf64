/*
 * Binds the fragment_recommend_main layout, rooted in a FrameLayout, to a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and a NewsTypeSelectionView. The inflate overloads build the
 * layout and pass the root to bind. bind resolves all four children in alphabetical id order
 * before constructing the binding, and throws naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.NewsTypeSelectionView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecommendMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mNewsRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final NewsTypeSelectionView stickyLangSelectionView;

  /**
   * Private, so instances exist only through bind, with all four children already confirmed
   * present.
   */
  private FragmentRecommendMainBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mNewsRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull NewsTypeSelectionView stickyLangSelectionView) {
    this.rootView = rootView;
    this.mNewsRecyclerView = mNewsRecyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stickyLangSelectionView = stickyLangSelectionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching so layout params come from it, then adds the root
   * manually when asked. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentRecommendMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Breaking out leaves id on the lookup that failed. The ids mix camelCase and snake_case
    // names, and the order follows the raw names: mNewsRecyclerView, refreshLayout, state_layout,
    // sticky_lang_selection_view.
    missingId: {
      id = R.id.mNewsRecyclerView;
      RecyclerView mNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.sticky_lang_selection_view;
      // The assignment casts to NewsTypeSelectionView, so a view of another class under this id
      // throws ClassCastException rather than reaching the missing-view error.
      NewsTypeSelectionView stickyLangSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (stickyLangSelectionView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups pass; another root type throws
      // ClassCastException here.
      return new FragmentRecommendMainBinding((FrameLayout) rootView, mNewsRecyclerView,
          refreshLayout, stateLayout, stickyLangSelectionView);
    }
    // Builds the message from the failing id's package:id/entry name. For example, with
    // state_layout absent, the message ends with id/state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
