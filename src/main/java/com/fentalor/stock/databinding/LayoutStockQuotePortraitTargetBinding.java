/*
 * Binds the layout_stock_quote_portrait_target resource, whose root is itself a MyRadioGroup, to
 * typed references for nine RadioButtons found under it. Both inflate overloads hand the inflated
 * root to bind, which casts it, looks up each button id in a fixed order and builds the binding
 * only when all nine are present. The group field and getRoot both return that root, and every
 * field is final after construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;

public final class LayoutStockQuotePortraitTargetBinding implements ViewBinding {
  @NonNull
  private final MyRadioGroup rootView;

  /**
   * Same object as rootView; the root is the group, so no id lookup is done for it.
   */
  @NonNull
  public final MyRadioGroup group;

  @NonNull
  public final RadioButton tArbr;

  @NonNull
  public final RadioButton tCr;

  @NonNull
  public final RadioButton tDma;

  @NonNull
  public final RadioButton tEmv;

  @NonNull
  public final RadioButton tKdj;

  @NonNull
  public final RadioButton tMacd;

  @NonNull
  public final RadioButton tRsi;

  @NonNull
  public final RadioButton tWr;

  @NonNull
  public final RadioButton volumeRb;

  /**
   * Private so instances come only from bind, after every lookup has returned a view.
   */
  private LayoutStockQuotePortraitTargetBinding(@NonNull MyRadioGroup rootView,
      @NonNull MyRadioGroup group, @NonNull RadioButton tArbr, @NonNull RadioButton tCr,
      @NonNull RadioButton tDma, @NonNull RadioButton tEmv, @NonNull RadioButton tKdj,
      @NonNull RadioButton tMacd, @NonNull RadioButton tRsi, @NonNull RadioButton tWr,
      @NonNull RadioButton volumeRb) {
    this.rootView = rootView;
    this.group = group;
    this.tArbr = tArbr;
    this.tCr = tCr;
    this.tDma = tDma;
    this.tEmv = tEmv;
    this.tKdj = tKdj;
    this.tMacd = tMacd;
    this.tRsi = tRsi;
    this.tWr = tWr;
    this.volumeRb = volumeRb;
  }

  @Override
  @NonNull
  public MyRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockQuotePortraitTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuotePortraitTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the new root rather than parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_stock_quote_portrait_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockQuotePortraitTargetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leads to the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MyRadioGroup throws
      // ClassCastException before any id is checked; no break can occur before id is first set,
      // which the use of id after the block relies on.
      MyRadioGroup group = (MyRadioGroup) rootView;

      // Lookups run in this order, so if both t_cr and t_wr are missing, id holds R.id.t_cr at the
      // break and only t_cr is named.
      id = R.id.t_arbr;
      RadioButton tArbr = ViewBindings.findChildViewById(rootView, id);
      if (tArbr == null) {
        break missingId;
      }

      id = R.id.t_cr;
      RadioButton tCr = ViewBindings.findChildViewById(rootView, id);
      if (tCr == null) {
        break missingId;
      }

      id = R.id.t_dma;
      RadioButton tDma = ViewBindings.findChildViewById(rootView, id);
      if (tDma == null) {
        break missingId;
      }

      id = R.id.t_emv;
      RadioButton tEmv = ViewBindings.findChildViewById(rootView, id);
      if (tEmv == null) {
        break missingId;
      }

      id = R.id.t_kdj;
      RadioButton tKdj = ViewBindings.findChildViewById(rootView, id);
      if (tKdj == null) {
        break missingId;
      }

      id = R.id.t_macd;
      RadioButton tMacd = ViewBindings.findChildViewById(rootView, id);
      if (tMacd == null) {
        break missingId;
      }

      id = R.id.t_rsi;
      RadioButton tRsi = ViewBindings.findChildViewById(rootView, id);
      if (tRsi == null) {
        break missingId;
      }

      id = R.id.t_wr;
      RadioButton tWr = ViewBindings.findChildViewById(rootView, id);
      if (tWr == null) {
        break missingId;
      }

      id = R.id.volume_rb;
      RadioButton volumeRb = ViewBindings.findChildViewById(rootView, id);
      if (volumeRb == null) {
        break missingId;
      }

      return new LayoutStockQuotePortraitTargetBinding((MyRadioGroup) rootView, group, tArbr, tCr,
          tDma, tEmv, tKdj, tMacd, tRsi, tWr, volumeRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
