/*
 * Binds R.layout.include_selling_ratio to typed fields: the inflate methods build the tree and
 * call bind, which finds nine required children by ID and passes them to the private constructor.
 * bind works on any tree with a ConstraintLayout root and those IDs. After construction, nothing
 * in the class changes.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.module.quote.view.economic.adapter.SellingRatioCrossView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class IncludeSellingRatioBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkinCompatTextView legendPrice;

  @NonNull
  public final SkinCompatTextView legendRatio;

  @NonNull
  public final SkinCompatTextView legendVolume;

  @NonNull
  public final EconomicView sellingRatioChart;

  /**
   * Declared as SellingRatioCrossView, so the view with ID selling_ratio_cross must be that class
   * or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final SellingRatioCrossView sellingRatioCross;

  @NonNull
  public final StateLayout sellingRatioState;

  @NonNull
  public final SkinCompatTextView sellingRatioTitle;

  @NonNull
  public final SkinCompatTextView tvPrice;

  @NonNull
  public final SkinCompatTextView tvRatio;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private IncludeSellingRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView legendPrice, @NonNull SkinCompatTextView legendRatio,
      @NonNull SkinCompatTextView legendVolume, @NonNull EconomicView sellingRatioChart,
      @NonNull SellingRatioCrossView sellingRatioCross, @NonNull StateLayout sellingRatioState,
      @NonNull SkinCompatTextView sellingRatioTitle, @NonNull SkinCompatTextView tvPrice,
      @NonNull SkinCompatTextView tvRatio) {
    this.rootView = rootView;
    this.legendPrice = legendPrice;
    this.legendRatio = legendRatio;
    this.legendVolume = legendVolume;
    this.sellingRatioChart = sellingRatioChart;
    this.sellingRatioCross = sellingRatioCross;
    this.sellingRatioState = sellingRatioState;
    this.sellingRatioTitle = sellingRatioTitle;
    this.tvPrice = tvPrice;
    this.tvRatio = tvRatio;
  }

  /**
   * Gives back the ConstraintLayout passed to bind, for the caller to place in its hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static IncludeSellingRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attachment happens through addView, which
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static IncludeSellingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_selling_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when an ID is absent, or ClassCastException when a view or the
   * root has the wrong class.
   */
  @NonNull
  public static IncludeSellingRatioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // Lookups run in alphabetical ID order, from legend_price to tv_ratio, so when several are
    // absent, the message names the earliest of them.
    missingId: {
      id = R.id.legend_price;
      SkinCompatTextView legendPrice = ViewBindings.findChildViewById(rootView, id);
      if (legendPrice == null) {
        break missingId;
      }

      id = R.id.legend_ratio;
      SkinCompatTextView legendRatio = ViewBindings.findChildViewById(rootView, id);
      if (legendRatio == null) {
        break missingId;
      }

      id = R.id.legend_volume;
      SkinCompatTextView legendVolume = ViewBindings.findChildViewById(rootView, id);
      if (legendVolume == null) {
        break missingId;
      }

      id = R.id.selling_ratio_chart;
      EconomicView sellingRatioChart = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioChart == null) {
        break missingId;
      }

      id = R.id.selling_ratio_cross;
      // The generic return is cast to SellingRatioCrossView at this assignment.
      SellingRatioCrossView sellingRatioCross = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioCross == null) {
        break missingId;
      }

      id = R.id.selling_ratio_state;
      StateLayout sellingRatioState = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioState == null) {
        break missingId;
      }

      id = R.id.selling_ratio_title;
      SkinCompatTextView sellingRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SkinCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      SkinCompatTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; casting the root here is what ties getRoot's
      // type to ConstraintLayout.
      return new IncludeSellingRatioBinding((ConstraintLayout) rootView, legendPrice, legendRatio,
          legendVolume, sellingRatioChart, sellingRatioCross, sellingRatioState, sellingRatioTitle,
          tvPrice, tvRatio);
    }
    // The numeric ID still held in id becomes a package:type/entry name, for example one ending in
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
