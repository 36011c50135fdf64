/*
 * Binds one warrant row layout, rooted in a LinearLayout, to typed fields. Either inflate overload
 * creates the row detached, optionally adds it to a parent and then calls bind; bind can also be
 * used alone on an existing row view. bind resolves fourteen views in a fixed order, thirteen text
 * views plus a nested LinearLayout. It either builds a fully populated binding or throws, naming
 * the first ID it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutInlineWarrantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView priceCeilingTv;

  @NonNull
  public final TextView priceFloorTv;

  @NonNull
  public final TextView rocTv;

  /**
   * Looked up as LinearLayout; a different view class under scroll_layout fails with a
   * ClassCastException in bind rather than a missing-ID error.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView toPriceCeilingTv;

  @NonNull
  public final TextView toPriceFloorTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView volumeTv;

  private LayoutInlineWarrantItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView changeTv, @NonNull TextView expiryDateTv,
      @NonNull TextView nowTv, @NonNull TextView priceCeilingTv, @NonNull TextView priceFloorTv,
      @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView toPriceCeilingTv,
      @NonNull TextView toPriceFloorTv, @NonNull TextView tvDelay, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.changeTv = changeTv;
    this.expiryDateTv = expiryDateTv;
    this.nowTv = nowTv;
    this.priceCeilingTv = priceCeilingTv;
    this.priceFloorTv = priceFloorTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.toPriceCeilingTv = toPriceCeilingTv;
    this.toPriceFloorTv = toPriceFloorTv;
    this.tvDelay = tvDelay;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInlineWarrantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the row's root layout
    // params are not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInlineWarrantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false returns the row's own root, which bind
    // needs; with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_inline_warrant_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInlineWarrantItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: any null result jumps past the constructor call to
    // the error path, and id carries the first of the fourteen IDs, in the listed order, that was
    // not found.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.price_ceiling_tv;
      TextView priceCeilingTv = ViewBindings.findChildViewById(rootView, id);
      if (priceCeilingTv == null) {
        break missingId;
      }

      id = R.id.price_floor_tv;
      TextView priceFloorTv = ViewBindings.findChildViewById(rootView, id);
      if (priceFloorTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.to_price_ceiling_tv;
      TextView toPriceCeilingTv = ViewBindings.findChildViewById(rootView, id);
      if (toPriceCeilingTv == null) {
        break missingId;
      }

      id = R.id.to_price_floor_tv;
      TextView toPriceFloorTv = ViewBindings.findChildViewById(rootView, id);
      if (toPriceFloorTv == null) {
        break missingId;
      }

      // The index-detail binding also looks up tv_delay; each bind searches only under its own
      // root, so the shared constant does not mix the two layouts.
      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      return new LayoutInlineWarrantItemBinding((LinearLayout) rootView, amountTv, changeTv,
          expiryDateTv, nowTv, priceCeilingTv, priceFloorTv, rocTv, scrollLayout, stockCodeTv,
          stockNameTv, toPriceCeilingTv, toPriceFloorTv, tvDelay, volumeTv);
    }
    // For example, a row lacking only volume_tv reaches here with id equal to R.id.volume_tv, and
    // the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
