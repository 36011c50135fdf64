/*
 * Wraps one row of the adr_list_item layout: a ConstraintLayout root holding two LinearLayouts and
 * ten text views. The inflate overloads create the row and pass it to bind. bind resolves the
 * twelve children in a fixed order and stops at the first absent one. Only when all twelve are
 * found does it build the instance through the private constructor, so every public field of a
 * returned binding is non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class AdrListItemBinding implements ViewBinding {
  /**
   * Unlike the public child fields, the root stays private and is reached through getRoot, typed
   * as ConstraintLayout so no cast is needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView tvAdrPrice;

  @NonNull
  public final TextView tvAdrRoc;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvHkStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelativePrice;

  @NonNull
  public final TextView tvRelativeRoc;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockRoc;

  @NonNull
  public final LinearLayout vCode;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private AdrListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout scrollLayout, @NonNull TextView tvAdrPrice, @NonNull TextView tvAdrRoc,
      @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvHkStock,
      @NonNull TextView tvName, @NonNull TextView tvRelativePrice, @NonNull TextView tvRelativeRoc,
      @NonNull TextView tvStockPrice, @NonNull TextView tvStockRoc, @NonNull LinearLayout vCode) {
    this.rootView = rootView;
    this.scrollLayout = scrollLayout;
    this.tvAdrPrice = tvAdrPrice;
    this.tvAdrRoc = tvAdrRoc;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvHkStock = tvHkStock;
    this.tvName = tvName;
    this.tvRelativePrice = tvRelativePrice;
    this.tvRelativeRoc = tvRelativeRoc;
    this.tvStockPrice = tvStockPrice;
    this.tvStockRoc = tvStockRoc;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the row's root are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root and not parent. Attachment
    // happens by hand below, which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adr_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdrListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each check breaks out of this labeled block with id set to the view just sought, skipping
    // the return. For example, if both tv_code and v_code are missing, the fourth lookup, tv_code,
    // ends the pass and v_code is never tried.
    missingId: {
      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_adr_price;
      TextView tvAdrPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdrPrice == null) {
        break missingId;
      }

      id = R.id.tv_adr_roc;
      TextView tvAdrRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdrRoc == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_hk_stock;
      TextView tvHkStock = ViewBindings.findChildViewById(rootView, id);
      if (tvHkStock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relative_price;
      TextView tvRelativePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativePrice == null) {
        break missingId;
      }

      id = R.id.tv_relative_roc;
      TextView tvRelativeRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView tvStockRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRoc == null) {
        break missingId;
      }

      id = R.id.v_code;
      LinearLayout vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      // Casting requires bind to receive a ConstraintLayout root; another root type throws
      // ClassCastException even when all twelve children exist.
      return new AdrListItemBinding((ConstraintLayout) rootView, scrollLayout, tvAdrPrice,
          tvAdrRoc, tvCode, tvDelay, tvHkStock, tvName, tvRelativePrice, tvRelativeRoc,
          tvStockPrice, tvStockRoc, vCode);
    }
    // Resolves the last attempted ID to its package:type/entry name so the message shows, for
    // example, id/tv_code instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
