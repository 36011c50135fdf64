/*
 * Binds the fragment_rank_turnover layout: a ConstraintLayout root holding a LandTitleContainer, a
 * RecyclerView and six TextViews. Its views and lookup order match the flows binding, except that
 * it has no update-time label. inflate builds the layout and forwards the root to bind, which
 * resolves all eight children before constructing the binding, so no public field is ever null. A
 * missing child raises a NullPointerException naming its id.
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

public final class FragmentRankTurnoverBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout rather than as a plain View.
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

  /**
   * Private; the only caller is bind, which passes views it has already checked are non-null.
   */
  private FragmentRankTurnoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandTitleContainer container, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleName, @NonNull TextView titleStockAmount,
      @NonNull TextView titleStockCount, @NonNull TextView titleStockRate,
      @NonNull TextView tvDateFilter, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleName = titleName;
    this.titleStockAmount = titleStockAmount;
    this.titleStockCount = titleStockCount;
    this.titleStockRate = titleStockRate;
    this.tvDateFilter = tvDateFilter;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTurnoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout params, then adds the root itself when attachToParent is
   * true. That case needs a non-null parent, or addView throws.
   */
  @NonNull
  public static FragmentRankTurnoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_turnover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTurnoverBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id holding the id just tried, so the error path below can
    // name it. Lookups are alphabetical by id, so with container and tv_empty both missing,
    // container is the one reported.
    missingId: {
      id = R.id.container;
      // The assignment casts to LandTitleContainer; a view of another type here throws
      // ClassCastException instead of being treated as missing.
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

      // Last lookup; reaching the constructor call means all eight ids resolved.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast is deferred until every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentRankTurnoverBinding((ConstraintLayout) rootView, container, recyclerView,
          titleName, titleStockAmount, titleStockCount, titleStockRate, tvDateFilter, tvEmpty);
    }
    // Converts the failing id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
