/*
 * Binds the fragment_warrant layout to typed references rooted at a CoordinatorLayout. inflate
 * builds the tree and hands the root to bind. bind looks up twelve children by id; one of them,
 * recycler_view_title, is an included layout and is wrapped at once in its own
 * LayoutStocksRotationTitleBinding. The result is a single holder with final fields, or an
 * exception naming the first id that could not be found. The root, app bar, collapsing toolbar and
 * refresh layout come from the Material and SmartRefresh libraries. The text views and divider
 * views are SkinCompat widgets.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

public final class FragmentWarrantBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout's root to CoordinatorLayout and throws
   * ClassCastException if it is another type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a view, so callers reach the included title row's children
   * through this object's own fields.
   */
  @NonNull
  public final LayoutStocksRotationTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final SkinCompatTextView tvDuoDate;

  @NonNull
  public final SkinCompatTextView tvIssuer;

  @NonNull
  public final SkinCompatTextView tvMultiFilter;

  @NonNull
  public final SkinCompatTextView tvWarrantType;

  @NonNull
  public final SkinCompatView vLineAd;

  @NonNull
  public final SkinCompatView vLinePop;

  @NonNull
  public final AppBarLayout warrantAppBar;

  /**
   * Private, so every instance is built by bind after all twelve lookups succeed.
   */
  private FragmentWarrantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksRotationTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull SkinCompatTextView tvDuoDate,
      @NonNull SkinCompatTextView tvIssuer, @NonNull SkinCompatTextView tvMultiFilter,
      @NonNull SkinCompatTextView tvWarrantType, @NonNull SkinCompatView vLineAd,
      @NonNull SkinCompatView vLinePop, @NonNull AppBarLayout warrantAppBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.toolbarLayout = toolbarLayout;
    this.tvDuoDate = tvDuoDate;
    this.tvIssuer = tvIssuer;
    this.tvMultiFilter = tvMultiFilter;
    this.tvWarrantType = tvWarrantType;
    this.vLineAd = vLineAd;
    this.vLinePop = vLinePop;
    this.warrantAppBar = warrantAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done manually below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every null check breaks to the throw below with id set to the lookup that failed, so the
    // message names exactly that view.
    missingId: {
      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, because its binding class, not a
      // widget type, is what the field stores.
      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws surfaces ahead of
      // their checks.
      LayoutStocksRotationTitleBinding binding_recyclerViewTitle = LayoutStocksRotationTitleBinding.bind(recyclerViewTitle);

      // This layout uses the id refreshLayout, unlike the m_refreshLayout id in the waiting-list
      // layout. Each binding must match its own layout's ids.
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

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_duo_date;
      SkinCompatTextView tvDuoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuoDate == null) {
        break missingId;
      }

      id = R.id.tv_issuer;
      SkinCompatTextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = R.id.tv_multi_filter;
      SkinCompatTextView tvMultiFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiFilter == null) {
        break missingId;
      }

      id = R.id.tv_warrant_type;
      SkinCompatTextView tvWarrantType = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantType == null) {
        break missingId;
      }

      id = R.id.v_line_ad;
      SkinCompatView vLineAd = ViewBindings.findChildViewById(rootView, id);
      if (vLineAd == null) {
        break missingId;
      }

      id = R.id.v_line_pop;
      SkinCompatView vLinePop = ViewBindings.findChildViewById(rootView, id);
      if (vLinePop == null) {
        break missingId;
      }

      // Last lookup: the AppBarLayout must sit in the tree alongside the CoordinatorLayout root
      // for this to succeed.
      id = R.id.warrant_app_bar;
      AppBarLayout warrantAppBar = ViewBindings.findChildViewById(rootView, id);
      if (warrantAppBar == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded and the nested binding was created.
      return new FragmentWarrantBinding((CoordinatorLayout) rootView, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateView, toolbarLayout, tvDuoDate, tvIssuer,
          tvMultiFilter, tvWarrantType, vLineAd, vLinePop, warrantAppBar);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException text
    // identifies the missing view, e.g. ending in id/v_line_pop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
