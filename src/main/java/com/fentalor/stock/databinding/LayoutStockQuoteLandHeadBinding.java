/*
 * Gives typed access to the fifteen id-bearing child views of the layout_stock_quote_land_head
 * resource, whose root must be a LinearLayout. Both inflate overloads end in bind, and bind
 * resolves every required id before the private constructor stores the references, so a binding
 * exists only when all fifteen views were found. Every field is final, so a binding is a fixed
 * index into one view tree.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutStockQuoteLandHeadBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout only after all fifteen lookups
   * succeed; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView labelLastTv;

  @NonNull
  public final TextView labelTopTv;

  @NonNull
  public final LinearLayout layoutGreyMarket;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView tChgRate;

  @NonNull
  public final TextView tClose;

  @NonNull
  public final TextView tHigh;

  @NonNull
  public final TextView tLow;

  @NonNull
  public final TextView tOpen;

  @NonNull
  public final TextView tvGreyMarket;

  @NonNull
  public final TextView tvStatus;

  /**
   * The lookup in bind is assigned straight to this type, so a view under tv_stock_name of another
   * class throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvStockName;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutStockQuoteLandHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView changeTv, @NonNull TextView labelLastTv,
      @NonNull TextView labelTopTv, @NonNull LinearLayout layoutGreyMarket,
      @NonNull TextView nowTv, @NonNull TextView tChgRate, @NonNull TextView tClose,
      @NonNull TextView tHigh, @NonNull TextView tLow, @NonNull TextView tOpen,
      @NonNull TextView tvGreyMarket, @NonNull TextView tvStatus,
      @NonNull AutoSizeAppCompatTextView tvStockName, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.changeTv = changeTv;
    this.labelLastTv = labelLastTv;
    this.labelTopTv = labelTopTv;
    this.layoutGreyMarket = layoutGreyMarket;
    this.nowTv = nowTv;
    this.tChgRate = tChgRate;
    this.tClose = tClose;
    this.tHigh = tHigh;
    this.tLow = tLow;
    this.tOpen = tOpen;
    this.tvGreyMarket = tvGreyMarket;
    this.tvStatus = tvStatus;
    this.tvStockName = tvStockName;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static LayoutStockQuoteLandHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuoteLandHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root rather than parent, which
    // bind needs; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_stock_quote_land_head, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all fifteen ids; nothing is cached, so two calls on one root
   * give two bindings over the same views.
   */
  @NonNull
  public static LayoutStockQuoteLandHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leads to the exception below.
    int id;
    // Every failed lookup breaks here with id still holding the id just tried: if amount_tv is
    // found but change_tv is not, id equals R.id.change_tv at the break and the message names
    // change_tv.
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

      id = R.id.label_last_tv;
      TextView labelLastTv = ViewBindings.findChildViewById(rootView, id);
      if (labelLastTv == null) {
        break missingId;
      }

      id = R.id.label_top_tv;
      TextView labelTopTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTopTv == null) {
        break missingId;
      }

      id = R.id.layout_grey_market;
      LinearLayout layoutGreyMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreyMarket == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.t_chg_rate;
      TextView tChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tChgRate == null) {
        break missingId;
      }

      id = R.id.t_close;
      TextView tClose = ViewBindings.findChildViewById(rootView, id);
      if (tClose == null) {
        break missingId;
      }

      id = R.id.t_high;
      TextView tHigh = ViewBindings.findChildViewById(rootView, id);
      if (tHigh == null) {
        break missingId;
      }

      id = R.id.t_low;
      TextView tLow = ViewBindings.findChildViewById(rootView, id);
      if (tLow == null) {
        break missingId;
      }

      id = R.id.t_open;
      TextView tOpen = ViewBindings.findChildViewById(rootView, id);
      if (tOpen == null) {
        break missingId;
      }

      id = R.id.tv_grey_market;
      TextView tvGreyMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvGreyMarket == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeAppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      return new LayoutStockQuoteLandHeadBinding((LinearLayout) rootView, amountTv, changeTv,
          labelLastTv, labelTopTv, layoutGreyMarket, nowTv, tChgRate, tClose, tHigh, tLow, tOpen,
          tvGreyMarket, tvStatus, tvStockName, volumeTv);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
