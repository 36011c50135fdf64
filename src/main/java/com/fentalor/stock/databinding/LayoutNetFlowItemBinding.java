/*
 * Holds typed references to the views of the layout_net_flow_item layout, whose root is a
 * LinearLayout containing two further LinearLayouts and ten text views. inflate always creates a
 * fresh root without attaching it, adds it to the parent only on request, and binds it; bind can
 * also be called on a root built elsewhere. The twelve lookups run in a fixed order, and the first
 * absent id is named in a NullPointerException. Otherwise the root is cast to LinearLayout, and
 * every field is set once and is never null.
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

public final class LayoutNetFlowItemBinding implements ViewBinding {
  /**
   * The same object that bind received, typed as LinearLayout after the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id laout_stock; code that refers to this view must use that exact spelling.
   */
  @NonNull
  public final LinearLayout laoutStock;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvPosLong;

  @NonNull
  public final TextView tvPosShort;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTypeBear;

  @NonNull
  public final TextView tvTypeBull;

  @NonNull
  public final TextView tvTypeCall;

  @NonNull
  public final TextView tvTypePut;

  /**
   * Private, so instances come only from bind after all twelve lookups have succeeded.
   */
  private LayoutNetFlowItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout laoutStock,
      @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView tvDelay, @NonNull TextView tvPosLong,
      @NonNull TextView tvPosShort, @NonNull TextView tvSelected, @NonNull TextView tvTypeBear,
      @NonNull TextView tvTypeBull, @NonNull TextView tvTypeCall, @NonNull TextView tvTypePut) {
    this.rootView = rootView;
    this.laoutStock = laoutStock;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.tvDelay = tvDelay;
    this.tvPosLong = tvPosLong;
    this.tvPosShort = tvPosShort;
    this.tvSelected = tvSelected;
    this.tvTypeBear = tvTypeBear;
    this.tvTypeBull = tvTypeBull;
    this.tvTypeCall = tvTypeCall;
    this.tvTypePut = tvTypePut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the item root itself, which bind needs; the parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.layout_net_flow_item, parent, false);
    if (attachToParent) {
      // Adding the root to parent after inflation means the returned root is the same whether or
      // not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetFlowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order of the checks decides which id is reported. If stock_code_tv and tv_type_put are
    // both absent, the message names stock_code_tv.
    missingId: {
      id = R.id.laout_stock;
      LinearLayout laoutStock = ViewBindings.findChildViewById(rootView, id);
      if (laoutStock == null) {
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

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_pos_long;
      TextView tvPosLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLong == null) {
        break missingId;
      }

      id = R.id.tv_pos_short;
      TextView tvPosShort = ViewBindings.findChildViewById(rootView, id);
      if (tvPosShort == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_type_bear;
      TextView tvTypeBear = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBear == null) {
        break missingId;
      }

      id = R.id.tv_type_bull;
      TextView tvTypeBull = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBull == null) {
        break missingId;
      }

      id = R.id.tv_type_call;
      TextView tvTypeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCall == null) {
        break missingId;
      }

      id = R.id.tv_type_put;
      TextView tvTypePut = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePut == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new LayoutNetFlowItemBinding((LinearLayout) rootView, laoutStock, scrollLayout,
          stockCodeTv, stockNameTv, tvDelay, tvPosLong, tvPosShort, tvSelected, tvTypeBear,
          tvTypeBull, tvTypeCall, tvTypePut);
    }
    // id still holds the id whose lookup failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
