/*
 * Wraps the index-detail layout's views in typed fields so callers need no repeated ID lookups.
 * inflate adds the layout's views into a required parent and then passes that parent to bind. bind
 * resolves sixteen child views by ID in a fixed order and hands them to the private constructor.
 * Only bind creates instances, so every field of a binding refers to a found view, and a missing
 * ID ends in an exception rather than a partly filled binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutIndexDetailBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final TextView titleHigh;

  @NonNull
  public final TextView titleLow;

  @NonNull
  public final TextView titleOpen;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPartStock;

  /**
   * Declared with a project view type; if the layout puts another class under tv_price, bind fails
   * with a ClassCastException rather than a missing-ID error.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView vFall;

  @NonNull
  public final TextView vFlat;

  @NonNull
  public final TextView vRise;

  /**
   * Private so bind is the only way to build one; it stores arguments unchecked because bind has
   * already rejected nulls.
   */
  private LayoutIndexDetailBinding(@NonNull View rootView, @NonNull Guideline lineCenter,
      @NonNull TextView titleHigh, @NonNull TextView titleLow, @NonNull TextView titleOpen,
      @NonNull TextView tvChange, @NonNull TextView tvDelay, @NonNull TextView tvHigh,
      @NonNull TextView tvLow, @NonNull TextView tvOpen, @NonNull TextView tvPartStock,
      @NonNull AutoSizeAppCompatTextView tvPrice, @NonNull TextView tvRoc,
      @NonNull TextView tvStockName, @NonNull TextView vFall, @NonNull TextView vFlat,
      @NonNull TextView vRise) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.titleHigh = titleHigh;
    this.titleLow = titleLow;
    this.titleOpen = titleOpen;
    this.tvChange = tvChange;
    this.tvDelay = tvDelay;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvOpen = tvOpen;
    this.tvPartStock = tvPartStock;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvStockName = tvStockName;
    this.vFall = vFall;
    this.vFlat = vFlat;
    this.vRise = vRise;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When built by inflate this is the parent, so code treating it as this layout's own top view
    // would act on the whole parent and any other children it holds.
    return rootView;
  }

  @NonNull
  public static LayoutIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are attached straight into it and then looked up
    // from it; this check fails early with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so calling this twice on one
    // parent adds a second set.
    inflater.inflate(R.layout.layout_index_detail, parent);
    // bind uses parent, which is also what an attaching inflate call returns.
    return bind(parent);
  }

  @NonNull
  public static LayoutIndexDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing ID; e.g. with title_low and tv_roc both absent, only title_low is reported.
    missingId: {
      id = R.id.line_center;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title_high;
      TextView titleHigh = ViewBindings.findChildViewById(rootView, id);
      if (titleHigh == null) {
        break missingId;
      }

      id = R.id.title_low;
      TextView titleLow = ViewBindings.findChildViewById(rootView, id);
      if (titleLow == null) {
        break missingId;
      }

      id = R.id.title_open;
      TextView titleOpen = ViewBindings.findChildViewById(rootView, id);
      if (titleOpen == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_part_stock;
      TextView tvPartStock = ViewBindings.findChildViewById(rootView, id);
      if (tvPartStock == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoSizeAppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.v_fall;
      TextView vFall = ViewBindings.findChildViewById(rootView, id);
      if (vFall == null) {
        break missingId;
      }

      id = R.id.v_flat;
      TextView vFlat = ViewBindings.findChildViewById(rootView, id);
      if (vFlat == null) {
        break missingId;
      }

      id = R.id.v_rise;
      TextView vRise = ViewBindings.findChildViewById(rootView, id);
      if (vRise == null) {
        break missingId;
      }

      return new LayoutIndexDetailBinding(rootView, lineCenter, titleHigh, titleLow, titleOpen,
          tvChange, tvDelay, tvHigh, tvLow, tvOpen, tvPartStock, tvPrice, tvRoc, tvStockName, vFall,
          vFlat, vRise);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message;
    // callers see the failure as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
