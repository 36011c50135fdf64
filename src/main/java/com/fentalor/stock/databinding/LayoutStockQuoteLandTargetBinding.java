/*
 * Gives typed access to the twenty-two id-bearing child views of the
 * layout_stock_quote_land_target resource, whose root must be a LinearLayout: one plain View,
 * three MyRadioGroup instances, thirteen RadioButtons and five CheckBoxes. inflate builds the tree
 * and passes its root to bind; bind looks up each id in a fixed order and calls the private
 * constructor only once every lookup has returned a view. The fields are final and set once, so a
 * binding keeps no mutable state of its own.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;

public final class LayoutStockQuoteLandTargetBinding implements ViewBinding {
  /**
   * Same object passed to bind; it is cast to LinearLayout only in the final return, so a root of
   * another class with all children present fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under chip_divider; every other field
   * narrows the type, and a found view of another class throws ClassCastException on assignment.
   */
  @NonNull
  public final View chipDivider;

  /**
   * Each of the three MyRadioGroup fields is held alongside the buttons, not instead of them: bind
   * finds every button by id under the root, wherever in the tree it sits.
   */
  @NonNull
  public final MyRadioGroup rg2;

  @NonNull
  public final MyRadioGroup rg3;

  @NonNull
  public final MyRadioGroup rgAdjust;

  @NonNull
  public final RadioButton tAdjustBackward;

  @NonNull
  public final RadioButton tAdjustForward;

  @NonNull
  public final RadioButton tAdjustNone;

  @NonNull
  public final RadioButton tArbr;

  @NonNull
  public final CheckBox tBoll;

  @NonNull
  public final CheckBox tChip;

  @NonNull
  public final RadioButton tCr;

  @NonNull
  public final RadioButton tDma;

  @NonNull
  public final CheckBox tEma;

  @NonNull
  public final RadioButton tEmv;

  @NonNull
  public final RadioButton tKdj;

  @NonNull
  public final CheckBox tMa;

  @NonNull
  public final RadioButton tMacd;

  @NonNull
  public final RadioButton tRsi;

  @NonNull
  public final CheckBox tSar;

  @NonNull
  public final RadioButton tZaldavexChannel;

  @NonNull
  public final RadioButton tWr;

  @NonNull
  public final RadioButton volumeRb;

  /**
   * Private so only bind can build an instance, after it has found all twenty-two children; the
   * constructor only stores the references.
   */
  private LayoutStockQuoteLandTargetBinding(@NonNull LinearLayout rootView,
      @NonNull View chipDivider, @NonNull MyRadioGroup rg2, @NonNull MyRadioGroup rg3,
      @NonNull MyRadioGroup rgAdjust, @NonNull RadioButton tAdjustBackward,
      @NonNull RadioButton tAdjustForward, @NonNull RadioButton tAdjustNone,
      @NonNull RadioButton tArbr, @NonNull CheckBox tBoll, @NonNull CheckBox tChip,
      @NonNull RadioButton tCr, @NonNull RadioButton tDma, @NonNull CheckBox tEma,
      @NonNull RadioButton tEmv, @NonNull RadioButton tKdj, @NonNull CheckBox tMa,
      @NonNull RadioButton tMacd, @NonNull RadioButton tRsi, @NonNull CheckBox tSar,
      @NonNull RadioButton tZaldavexChannel, @NonNull RadioButton tWr,
      @NonNull RadioButton volumeRb) {
    this.rootView = rootView;
    this.chipDivider = chipDivider;
    this.rg2 = rg2;
    this.rg3 = rg3;
    this.rgAdjust = rgAdjust;
    this.tAdjustBackward = tAdjustBackward;
    this.tAdjustForward = tAdjustForward;
    this.tAdjustNone = tAdjustNone;
    this.tArbr = tArbr;
    this.tBoll = tBoll;
    this.tChip = tChip;
    this.tCr = tCr;
    this.tDma = tDma;
    this.tEma = tEma;
    this.tEmv = tEmv;
    this.tKdj = tKdj;
    this.tMa = tMa;
    this.tMacd = tMacd;
    this.tRsi = tRsi;
    this.tSar = tSar;
    this.tZaldavexChannel = tZaldavexChannel;
    this.tWr = tWr;
    this.volumeRb = volumeRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params and is not
   * attached; the caller must add getRoot() to a container.
   */
  @NonNull
  public static LayoutStockQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the new root itself, which bind
    // expects; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_stock_quote_land_target, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all twenty-two ids, not only one made by inflate; each
   * call does fresh lookups and returns a new binding.
   */
  @NonNull
  public static LayoutStockQuoteLandTargetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leads to the exception below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id for the
    // message: if rg_adjust is missing, the earlier chip_divider, rg2 and rg3 lookups have passed
    // and the message names rg_adjust.
    missingId: {
      // chip_divider is tried first, so when several ids are absent the message names the earliest
      // in this order, which runs down to volume_rb.
      id = R.id.chip_divider;
      View chipDivider = ViewBindings.findChildViewById(rootView, id);
      if (chipDivider == null) {
        break missingId;
      }

      id = R.id.rg2;
      MyRadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.rg3;
      MyRadioGroup rg3 = ViewBindings.findChildViewById(rootView, id);
      if (rg3 == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      MyRadioGroup rgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rgAdjust == null) {
        break missingId;
      }

      id = R.id.t_adjust_backward;
      RadioButton tAdjustBackward = ViewBindings.findChildViewById(rootView, id);
      if (tAdjustBackward == null) {
        break missingId;
      }

      id = R.id.t_adjust_forward;
      RadioButton tAdjustForward = ViewBindings.findChildViewById(rootView, id);
      if (tAdjustForward == null) {
        break missingId;
      }

      id = R.id.t_adjust_none;
      RadioButton tAdjustNone = ViewBindings.findChildViewById(rootView, id);
      if (tAdjustNone == null) {
        break missingId;
      }

      id = R.id.t_arbr;
      RadioButton tArbr = ViewBindings.findChildViewById(rootView, id);
      if (tArbr == null) {
        break missingId;
      }

      id = R.id.t_boll;
      CheckBox tBoll = ViewBindings.findChildViewById(rootView, id);
      if (tBoll == null) {
        break missingId;
      }

      id = R.id.t_chip;
      CheckBox tChip = ViewBindings.findChildViewById(rootView, id);
      if (tChip == null) {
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

      id = R.id.t_ema;
      CheckBox tEma = ViewBindings.findChildViewById(rootView, id);
      if (tEma == null) {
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

      id = R.id.t_ma;
      CheckBox tMa = ViewBindings.findChildViewById(rootView, id);
      if (tMa == null) {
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

      id = R.id.t_sar;
      CheckBox tSar = ViewBindings.findChildViewById(rootView, id);
      if (tSar == null) {
        break missingId;
      }

      id = R.id.t_zaldavex_channel;
      RadioButton tZaldavexChannel = ViewBindings.findChildViewById(rootView, id);
      if (tZaldavexChannel == null) {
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

      return new LayoutStockQuoteLandTargetBinding((LinearLayout) rootView, chipDivider, rg2, rg3,
          rgAdjust, tAdjustBackward, tAdjustForward, tAdjustNone, tArbr, tBoll, tChip, tCr, tDma,
          tEma, tEmv, tKdj, tMa, tMacd, tRsi, tSar, tZaldavexChannel, tWr, volumeRb);
    }
    // getResourceName maps the integer id back to its package:type/entry name so the message names
    // the view as the layout resource does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
