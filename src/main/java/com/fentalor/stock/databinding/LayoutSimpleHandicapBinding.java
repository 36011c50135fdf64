/*
 * Wraps layout_simple_handicap, a LinearLayout root holding nineteen named views: three
 * ConstraintLayout containers, three LinearLayout rows, one ImageView and twelve TextViews.
 * inflate builds the tree and hands it to bind. bind resolves all nineteen in alphabetical order
 * of their ID names and returns a binding only when every one is present. A single missing view
 * makes the whole layout unbindable, and the error names only the first absent ID in that order.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutSimpleHandicapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, this is set once by the constructor and never reassigned, so it stays
   * tied to the view tree the binding was built from.
   */
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout chartViewContainer;

  @NonNull
  public final ConstraintLayout handicapContainer;

  /**
   * highestLayout, lowestLayout and volumeLayout are assigned as LinearLayout. If the layout
   * changes any of them to another container type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout highestLayout;

  @NonNull
  public final LinearLayout lowestLayout;

  @NonNull
  public final TextView simpleHighLabel;

  @NonNull
  public final TextView simpleHighestPriceTv;

  @NonNull
  public final TextView simpleLowLabel;

  @NonNull
  public final TextView simpleLowestPriceTv;

  @NonNull
  public final ConstraintLayout simpleQuoteContainer;

  @NonNull
  public final TextView simpleVolumeLabel;

  @NonNull
  public final TextView simpleVolumeTv;

  /**
   * The us-prefixed text views are required like all the others, so a layout version that drops
   * any of them fails in bind rather than leaving the field null.
   */
  @NonNull
  public final TextView usChangeTv;

  @NonNull
  public final TextView usPriceTv;

  @NonNull
  public final TextView usRocTv;

  @NonNull
  public final TextView usSharesType;

  @NonNull
  public final TextView usStateTv;

  @NonNull
  public final TextView usTimeTv;

  @NonNull
  public final LinearLayout volumeLayout;

  /**
   * Parameters come in the same order bind finds the views. Most are TextView, so swapping two of
   * them still compiles and silently binds the wrong view; keep this signature and the call at the
   * end of bind aligned.
   */
  private LayoutSimpleHandicapBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull ConstraintLayout chartViewContainer, @NonNull ConstraintLayout handicapContainer,
      @NonNull LinearLayout highestLayout, @NonNull LinearLayout lowestLayout,
      @NonNull TextView simpleHighLabel, @NonNull TextView simpleHighestPriceTv,
      @NonNull TextView simpleLowLabel, @NonNull TextView simpleLowestPriceTv,
      @NonNull ConstraintLayout simpleQuoteContainer, @NonNull TextView simpleVolumeLabel,
      @NonNull TextView simpleVolumeTv, @NonNull TextView usChangeTv, @NonNull TextView usPriceTv,
      @NonNull TextView usRocTv, @NonNull TextView usSharesType, @NonNull TextView usStateTv,
      @NonNull TextView usTimeTv, @NonNull LinearLayout volumeLayout) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.chartViewContainer = chartViewContainer;
    this.handicapContainer = handicapContainer;
    this.highestLayout = highestLayout;
    this.lowestLayout = lowestLayout;
    this.simpleHighLabel = simpleHighLabel;
    this.simpleHighestPriceTv = simpleHighestPriceTv;
    this.simpleLowLabel = simpleLowLabel;
    this.simpleLowestPriceTv = simpleLowestPriceTv;
    this.simpleQuoteContainer = simpleQuoteContainer;
    this.simpleVolumeLabel = simpleVolumeLabel;
    this.simpleVolumeTv = simpleVolumeTv;
    this.usChangeTv = usChangeTv;
    this.usPriceTv = usPriceTv;
    this.usRocTv = usRocTv;
    this.usSharesType = usSharesType;
    this.usStateTv = usStateTv;
    this.usTimeTv = usTimeTv;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_handicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleHandicapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Each lookup that fails jumps past this block with id holding the ID just tried. For example,
    // if simple_quote_container is missing, the nine lookups before it succeed, id is
    // R.id.simple_quote_container at the break, and the nine lookups after it never run.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.chart_view_container;
      // The generic lookup is cast on assignment, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout chartViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartViewContainer == null) {
        break missingId;
      }

      id = R.id.handicap_container;
      ConstraintLayout handicapContainer = ViewBindings.findChildViewById(rootView, id);
      if (handicapContainer == null) {
        break missingId;
      }

      id = R.id.highest_layout;
      LinearLayout highestLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestLayout == null) {
        break missingId;
      }

      id = R.id.lowest_layout;
      LinearLayout lowestLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowestLayout == null) {
        break missingId;
      }

      id = R.id.simple_high_label;
      TextView simpleHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (simpleHighLabel == null) {
        break missingId;
      }

      id = R.id.simple_highest_price_tv;
      TextView simpleHighestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleHighestPriceTv == null) {
        break missingId;
      }

      id = R.id.simple_low_label;
      TextView simpleLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (simpleLowLabel == null) {
        break missingId;
      }

      id = R.id.simple_lowest_price_tv;
      TextView simpleLowestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleLowestPriceTv == null) {
        break missingId;
      }

      id = R.id.simple_quote_container;
      ConstraintLayout simpleQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (simpleQuoteContainer == null) {
        break missingId;
      }

      id = R.id.simple_volume_label;
      TextView simpleVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (simpleVolumeLabel == null) {
        break missingId;
      }

      id = R.id.simple_volume_tv;
      TextView simpleVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleVolumeTv == null) {
        break missingId;
      }

      id = R.id.us_change_tv;
      TextView usChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (usChangeTv == null) {
        break missingId;
      }

      id = R.id.us_price_tv;
      TextView usPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (usPriceTv == null) {
        break missingId;
      }

      id = R.id.us_roc_tv;
      TextView usRocTv = ViewBindings.findChildViewById(rootView, id);
      if (usRocTv == null) {
        break missingId;
      }

      id = R.id.us_shares_type;
      TextView usSharesType = ViewBindings.findChildViewById(rootView, id);
      if (usSharesType == null) {
        break missingId;
      }

      id = R.id.us_state_tv;
      TextView usStateTv = ViewBindings.findChildViewById(rootView, id);
      if (usStateTv == null) {
        break missingId;
      }

      id = R.id.us_time_tv;
      TextView usTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (usTimeTv == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets anything but a LinearLayout. The
      // argument order must match the constructor's parameter order exactly.
      return new LayoutSimpleHandicapBinding((LinearLayout) rootView, arrowRight, chartViewContainer,
          handicapContainer, highestLayout, lowestLayout, simpleHighLabel, simpleHighestPriceTv,
          simpleLowLabel, simpleLowestPriceTv, simpleQuoteContainer, simpleVolumeLabel,
          simpleVolumeTv, usChangeTv, usPriceTv, usRocTv, usSharesType, usStateTv, usTimeTv,
          volumeLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/simple_quote_container, matching the name in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
