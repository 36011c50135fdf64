/*
 * Binds the fragment_stock_rank_list layout, whose root is a custom StateLayout holding a refresh
 * layout, a custom recycler view, an included title row and a small group of ETF-related views.
 * inflate builds the tree and hands it to bind. bind resolves each child by id in order, wraps the
 * title include in its own binding, and only then constructs the binding, throwing on the first
 * missing view. The root is stored twice: as rootView for getRoot and as the public stateLayout
 * field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockRankListBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView imageAboutEtf;

  @NonNull
  public final FrameLayout ivSwitch;

  @NonNull
  public final LinearLayout layoutAboutEtf;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Nested binding for the included title row, so its children are reached through this object.
   */
  @NonNull
  public final LayoutStocksRankTitlePortBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView textMarketEtf;

  private FragmentStockRankListBinding(@NonNull StateLayout rootView,
      @NonNull ImageView imageAboutEtf, @NonNull FrameLayout ivSwitch,
      @NonNull LinearLayout layoutAboutEtf, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksRankTitlePortBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView textMarketEtf) {
    this.rootView = rootView;
    this.imageAboutEtf = imageAboutEtf;
    this.ivSwitch = ivSwitch;
    this.layoutAboutEtf = layoutAboutEtf;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.textMarketEtf = textMarketEtf;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.fragment_stock_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockRankListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set to that view so the exception can name it;
    // later views are not checked.
    missingId: {
      id = R.id.image_about_etf;
      ImageView imageAboutEtf = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutEtf == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      FrameLayout ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_about_etf;
      LinearLayout layoutAboutEtf = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutEtf == null) {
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
      // The include is bound as soon as it is found, before refresh_layout and the rest are looked
      // up.
      LayoutStocksRankTitlePortBinding recyclerViewTitleBinding = LayoutStocksRankTitlePortBinding.bind(recyclerViewTitle);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken by casting the root, since findChildViewById never matches the root itself; a root
      // that is not a StateLayout throws ClassCastException here, before text_market_etf is looked
      // up.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.text_market_etf;
      TextView textMarketEtf = ViewBindings.findChildViewById(rootView, id);
      if (textMarketEtf == null) {
        break missingId;
      }

      return new FragmentStockRankListBinding((StateLayout) rootView, imageAboutEtf, ivSwitch,
          layoutAboutEtf, recyclerView, recyclerViewTitleBinding, refreshLayout, stateLayout,
          textMarketEtf);
    }
    // getResourceName gives the full resource name, so the message shows a readable id instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
