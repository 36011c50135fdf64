/*
 * Wraps the views of the include_us_selling_ratio layout so callers reach them through typed
 * fields instead of repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. Callers that already hold an inflated root can call bind directly. bind finds nine
 * required children by id, checks each for null in a fixed order, and only then builds the
 * instance. Every field is final and set once in the private constructor, so a returned binding
 * always holds a complete set of non-null views.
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
import com.fentalor.stock.module.quote.view.economic.UsSellingEconomicView;
import com.fentalor.stock.module.quote.view.economic.adapter.UsSellingRatioCrossView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class IncludeUsSellingRatioBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with the
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SkinCompatTextView legendPrice;

  @NonNull
  public final SkinCompatTextView legendRatio;

  @NonNull
  public final SkinCompatTextView legendVolume;

  @NonNull
  public final UsSellingEconomicView sellingRatioChart;

  @NonNull
  public final UsSellingRatioCrossView sellingRatioCross;

  @NonNull
  public final StateLayout sellingRatioState;

  @NonNull
  public final SkinCompatTextView sellingRatioTitle;

  @NonNull
  public final SkinCompatTextView tvPrice;

  @NonNull
  public final SkinCompatTextView tvRatio;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private IncludeUsSellingRatioBinding(@NonNull ConstraintLayout root,
      @NonNull SkinCompatTextView legendPrice, @NonNull SkinCompatTextView legendRatio,
      @NonNull SkinCompatTextView legendVolume, @NonNull UsSellingEconomicView sellingRatioChart,
      @NonNull UsSellingRatioCrossView sellingRatioCross, @NonNull StateLayout sellingRatioState,
      @NonNull SkinCompatTextView sellingRatioTitle, @NonNull SkinCompatTextView tvPrice,
      @NonNull SkinCompatTextView tvRatio) {
    this.root = root;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeUsSellingRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is created without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUsSellingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; attaching is done below
    // by addView instead.
    View root = inflater.inflate(R.layout.include_us_selling_ratio, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUsSellingRatioBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each failed lookup breaks out of the labeled block past the constructor call, leaving id set
    // to the id that failed.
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

      // For example, if legend_price, legend_ratio and legend_volume are found but
      // selling_ratio_chart is not, the break here leaves id as R.id.selling_ratio_chart, and the
      // last five views are never looked up.
      id = R.id.selling_ratio_chart;
      UsSellingEconomicView sellingRatioChart = ViewBindings.findChildViewById(rootView, id);
      if (sellingRatioChart == null) {
        break missingId;
      }

      id = R.id.selling_ratio_cross;
      UsSellingRatioCrossView sellingRatioCross = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new IncludeUsSellingRatioBinding((ConstraintLayout) rootView, legendPrice, legendRatio,
          legendVolume, sellingRatioChart, sellingRatioCross, sellingRatioState, sellingRatioTitle,
          tvPrice, tvRatio);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
