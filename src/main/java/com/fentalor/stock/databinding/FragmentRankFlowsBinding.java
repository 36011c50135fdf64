/*
 * Holds typed references to the views of the fragment_rank_flows layout so callers avoid repeated
 * lookups. Callers get an instance from either inflate overload, which builds the layout and hands
 * its root to bind, or from bind directly on a root inflated elsewhere. bind resolves all nine
 * child views and only then calls the private constructor, so a returned binding never has a null
 * view field. If any view is absent, bind throws instead of returning a partial binding.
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
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;

public final class FragmentRankFlowsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandTitleContainer container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleStockAmount;

  @NonNull
  public final TextView titleStockCount;

  @NonNull
  public final TextView titleStockRate;

  @NonNull
  public final TextView tvDateFilter;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so every instance comes out of bind, which has already checked that each argument was
   * found.
   */
  private FragmentRankFlowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandTitleContainer container, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleName, @NonNull TextView titleStockAmount,
      @NonNull TextView titleStockCount, @NonNull TextView titleStockRate,
      @NonNull TextView tvDateFilter, @NonNull TextView tvEmpty, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleName = titleName;
    this.titleStockAmount = titleStockAmount;
    this.titleStockCount = titleStockCount;
    this.titleStockRate = titleStockRate;
    this.tvDateFilter = tvDateFilter;
    this.tvEmpty = tvEmpty;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankFlowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the parent can supply layout params, then adds
   * the root itself when asked. attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentRankFlowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_flows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankFlowsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the constructor and falls through to the error path. Lookups run in alphabetical id
    // order, so when several views are missing, the one reported is the first in that order.
    missingId: {
      id = R.id.container;
      // The assignment casts to the declared view type, so a view under this id that has another
      // type throws ClassCastException rather than counting as missing.
      LandTitleContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_stock_amount;
      TextView titleStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleStockAmount == null) {
        break missingId;
      }

      id = R.id.title_stock_count;
      TextView titleStockCount = ViewBindings.findChildViewById(rootView, id);
      if (titleStockCount == null) {
        break missingId;
      }

      id = R.id.title_stock_rate;
      TextView titleStockRate = ViewBindings.findChildViewById(rootView, id);
      if (titleStockRate == null) {
        break missingId;
      }

      id = R.id.tv_date_filter;
      TextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_upgdate_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentRankFlowsBinding((ConstraintLayout) rootView, container, recyclerView,
          titleName, titleStockAmount, titleStockCount, titleStockRate, tvDateFilter, tvEmpty,
          tvUpdateTime);
    }
    // Turns the failing id into its full resource name in package:id/entry form. For example, if
    // recycler_view is absent, id still holds R.id.recycler_view and the message ends with
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
