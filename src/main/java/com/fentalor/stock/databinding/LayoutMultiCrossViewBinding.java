/*
 * Holds typed references to the views of the layout_multi_cross_view layout: three numbered sets
 * of stock name, price, change and roc text views with their labels, plus a date-time text and a
 * constraint Group. inflate adds the layout's views straight into a parent supplied by the caller
 * and then passes that parent to bind, so the parent itself becomes the root. bind looks up each
 * required id under the root in a fixed order. The binding is built only when every lookup
 * succeeds; otherwise the first absent id is named in a NullPointerException. Once built, every
 * field is final and non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutMultiCrossViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the parent that received the layout's
   * children rather than a view created from the layout, so it is typed only as View.
   */
  @NonNull
  private final View rootView;

  /**
   * Filled from the id group_other. Unlike the other fields, its name does not follow its id.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvChange3;

  @NonNull
  public final TextView tvChangeLabel1;

  @NonNull
  public final TextView tvChangeLabel2;

  @NonNull
  public final TextView tvChangeLabel3;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPriceLabel1;

  @NonNull
  public final TextView tvPriceLabel2;

  @NonNull
  public final TextView tvPriceLabel3;

  @NonNull
  public final TextView tvRoc1;

  @NonNull
  public final TextView tvRoc2;

  @NonNull
  public final TextView tvRoc3;

  @NonNull
  public final TextView tvRocLabel1;

  @NonNull
  public final TextView tvRocLabel2;

  @NonNull
  public final TextView tvRocLabel3;

  @NonNull
  public final TextView tvStockName1;

  @NonNull
  public final TextView tvStockName2;

  @NonNull
  public final TextView tvStockName3;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private LayoutMultiCrossViewBinding(@NonNull View rootView, @NonNull Group group,
      @NonNull TextView tvChange1, @NonNull TextView tvChange2, @NonNull TextView tvChange3,
      @NonNull TextView tvChangeLabel1, @NonNull TextView tvChangeLabel2,
      @NonNull TextView tvChangeLabel3, @NonNull TextView tvDateTime, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPriceLabel1,
      @NonNull TextView tvPriceLabel2, @NonNull TextView tvPriceLabel3, @NonNull TextView tvRoc1,
      @NonNull TextView tvRoc2, @NonNull TextView tvRoc3, @NonNull TextView tvRocLabel1,
      @NonNull TextView tvRocLabel2, @NonNull TextView tvRocLabel3,
      @NonNull TextView tvStockName1, @NonNull TextView tvStockName2,
      @NonNull TextView tvStockName3) {
    this.rootView = rootView;
    this.group = group;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvChange3 = tvChange3;
    this.tvChangeLabel1 = tvChangeLabel1;
    this.tvChangeLabel2 = tvChangeLabel2;
    this.tvChangeLabel3 = tvChangeLabel3;
    this.tvDateTime = tvDateTime;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPriceLabel1 = tvPriceLabel1;
    this.tvPriceLabel2 = tvPriceLabel2;
    this.tvPriceLabel3 = tvPriceLabel3;
    this.tvRoc1 = tvRoc1;
    this.tvRoc2 = tvRoc2;
    this.tvRoc3 = tvRoc3;
    this.tvRocLabel1 = tvRocLabel1;
    this.tvRocLabel2 = tvRocLabel2;
    this.tvRocLabel3 = tvRocLabel3;
    this.tvStockName1 = tvStockName1;
    this.tvStockName2 = tvStockName2;
    this.tvStockName3 = tvStockName3;
  }

  /**
   * Returns the root given to bind; when the binding came from inflate, that is the caller's
   * parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views are added into it rather than into a container
   * of their own, so there is no attachToParent choice here.
   */
  @NonNull
  public static LayoutMultiCrossViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check stops a null parent with a NullPointerException named parent before any
    // inflation happens; the @NonNull annotation alone does not block a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. They become children of parent, so the return value, which would be parent itself,
    // is not needed.
    inflater.inflate(R.layout.layout_multi_cross_view, parent);
    // The lookups in bind then search under parent, which now holds the views just added.
    return bind(parent);
  }

  /**
   * Can also be called on a view that already holds this layout's views; rootView must have all 23
   * ids beneath it.
   */
  @NonNull
  public static LayoutMultiCrossViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order of the checks decides which id is reported. For example, if tv_price_2 and
    // tv_roc_1 are both absent, id holds tv_price_2 when the block is left, because it is checked
    // first, so only that name appears in the message.
    missingId: {
      id = R.id.group_other;
      // The view found for this id is assigned to a Group variable. If the id belongs to a view of
      // another class, this assignment fails with a ClassCastException rather than reaching the
      // missing-id message.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_change_1;
      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tv_change_2;
      TextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_change_3;
      TextView tvChange3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange3 == null) {
        break missingId;
      }

      id = R.id.tv_change_label_1;
      TextView tvChangeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_change_label_2;
      TextView tvChangeLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_change_label_3;
      TextView tvChangeLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price_label_1;
      TextView tvPriceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_price_label_2;
      TextView tvPriceLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_price_label_3;
      TextView tvPriceLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_roc_1;
      TextView tvRoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc1 == null) {
        break missingId;
      }

      id = R.id.tv_roc_2;
      TextView tvRoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc2 == null) {
        break missingId;
      }

      id = R.id.tv_roc_3;
      TextView tvRoc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc3 == null) {
        break missingId;
      }

      id = R.id.tv_roc_label_1;
      TextView tvRocLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRocLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_roc_label_2;
      TextView tvRocLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRocLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_roc_label_3;
      TextView tvRocLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRocLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_1;
      TextView tvStockName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_2;
      TextView tvStockName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_3;
      TextView tvStockName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName3 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The argument order must match the
      // constructor's parameters: many of them share the TextView type, so a swap would still
      // compile.
      return new LayoutMultiCrossViewBinding(rootView, group, tvChange1, tvChange2, tvChange3,
          tvChangeLabel1, tvChangeLabel2, tvChangeLabel3, tvDateTime, tvPrice1, tvPrice2, tvPrice3,
          tvPriceLabel1, tvPriceLabel2, tvPriceLabel3, tvRoc1, tvRoc2, tvRoc3, tvRocLabel1,
          tvRocLabel2, tvRocLabel3, tvStockName1, tvStockName2, tvStockName3);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
