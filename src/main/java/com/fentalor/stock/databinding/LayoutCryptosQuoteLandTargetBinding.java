/*
 * Binds the layout_cryptos_quote_land_target layout to typed view references. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind looks up every
 * required child by ID in a fixed order and hands them all to the private constructor. The
 * resulting object only holds those references, set once, plus the LinearLayout root returned by
 * getRoot.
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

public final class LayoutCryptosQuoteLandTargetBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot returns the concrete class. bind obtains it
   * by casting the view it was given, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton adjustBackward;

  @NonNull
  public final RadioButton adjustForward;

  @NonNull
  public final RadioButton adjustNone;

  @NonNull
  public final RadioButton arbr;

  @NonNull
  public final CheckBox boll;

  @NonNull
  public final View chipDivider;

  @NonNull
  public final CheckBox chip;

  @NonNull
  public final RadioButton cr;

  @NonNull
  public final RadioButton dma;

  @NonNull
  public final CheckBox ema;

  @NonNull
  public final RadioButton emv;

  @NonNull
  public final RadioButton kdj;

  @NonNull
  public final CheckBox ma;

  @NonNull
  public final RadioButton macd;

  @NonNull
  public final MyRadioGroup radioGroup2;

  @NonNull
  public final MyRadioGroup radioGroup3;

  @NonNull
  public final MyRadioGroup radioGroupAdjust;

  @NonNull
  public final RadioButton rsi;

  @NonNull
  public final CheckBox sar;

  @NonNull
  public final RadioButton zaldavexChannel;

  @NonNull
  public final RadioButton volumeRadio;

  @NonNull
  public final RadioButton wr;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order here differs from the lookup order in bind, so when a view is
   * added, arguments have to be matched by name rather than by position.
   */
  private LayoutCryptosQuoteLandTargetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton adjustBackward, @NonNull RadioButton adjustForward,
      @NonNull RadioButton adjustNone, @NonNull RadioButton arbr, @NonNull CheckBox boll,
      @NonNull View chipDivider, @NonNull CheckBox chip, @NonNull RadioButton cr,
      @NonNull RadioButton dma, @NonNull CheckBox ema, @NonNull RadioButton emv,
      @NonNull RadioButton kdj, @NonNull CheckBox ma, @NonNull RadioButton macd,
      @NonNull MyRadioGroup radioGroup2, @NonNull MyRadioGroup radioGroup3,
      @NonNull MyRadioGroup radioGroupAdjust, @NonNull RadioButton rsi, @NonNull CheckBox sar,
      @NonNull RadioButton zaldavexChannel, @NonNull RadioButton volumeRadio,
      @NonNull RadioButton wr) {
    this.rootView = rootView;
    this.adjustBackward = adjustBackward;
    this.adjustForward = adjustForward;
    this.adjustNone = adjustNone;
    this.arbr = arbr;
    this.boll = boll;
    this.chipDivider = chipDivider;
    this.chip = chip;
    this.cr = cr;
    this.dma = dma;
    this.ema = ema;
    this.emv = emv;
    this.kdj = kdj;
    this.ma = ma;
    this.macd = macd;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioGroupAdjust = radioGroupAdjust;
    this.rsi = rsi;
    this.sar = sar;
    this.zaldavexChannel = zaldavexChannel;
    this.volumeRadio = volumeRadio;
    this.wr = wr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptosQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptosQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching is left to addView below. A non-null parent
    // still lets the inflater build layout parameters for the root from that parent.
    View root = inflater.inflate(R.layout.layout_cryptos_quote_land_target, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if an ID is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCryptosQuoteLandTargetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten just before each lookup, so after a break
    // it still holds the ID whose lookup returned null.
    int id;
    // Every path through this block either breaks on a null lookup or returns at the end. Code
    // after the block therefore runs only when a required view is absent.
    missingId: {
      id = R.id.chip_divider;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      View chipDivider = ViewBindings.findChildViewById(rootView, id);
      if (chipDivider == null) {
        break missingId;
      }

      // Lookups stop at the first null in this order. If both rg2 and t_wr were absent, only rg2
      // would be reported.
      id = R.id.rg2;
      MyRadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.rg3;
      MyRadioGroup radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      MyRadioGroup radioGroupAdjust = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAdjust == null) {
        break missingId;
      }

      id = R.id.t_adjust_backward;
      RadioButton adjustBackward = ViewBindings.findChildViewById(rootView, id);
      if (adjustBackward == null) {
        break missingId;
      }

      id = R.id.t_adjust_forward;
      RadioButton adjustForward = ViewBindings.findChildViewById(rootView, id);
      if (adjustForward == null) {
        break missingId;
      }

      id = R.id.t_adjust_none;
      RadioButton adjustNone = ViewBindings.findChildViewById(rootView, id);
      if (adjustNone == null) {
        break missingId;
      }

      id = R.id.t_arbr;
      RadioButton arbr = ViewBindings.findChildViewById(rootView, id);
      if (arbr == null) {
        break missingId;
      }

      id = R.id.t_boll;
      CheckBox boll = ViewBindings.findChildViewById(rootView, id);
      if (boll == null) {
        break missingId;
      }

      id = R.id.t_chip;
      CheckBox chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.t_cr;
      RadioButton cr = ViewBindings.findChildViewById(rootView, id);
      if (cr == null) {
        break missingId;
      }

      id = R.id.t_dma;
      RadioButton dma = ViewBindings.findChildViewById(rootView, id);
      if (dma == null) {
        break missingId;
      }

      id = R.id.t_ema;
      CheckBox ema = ViewBindings.findChildViewById(rootView, id);
      if (ema == null) {
        break missingId;
      }

      id = R.id.t_emv;
      RadioButton emv = ViewBindings.findChildViewById(rootView, id);
      if (emv == null) {
        break missingId;
      }

      id = R.id.t_kdj;
      RadioButton kdj = ViewBindings.findChildViewById(rootView, id);
      if (kdj == null) {
        break missingId;
      }

      id = R.id.t_ma;
      CheckBox ma = ViewBindings.findChildViewById(rootView, id);
      if (ma == null) {
        break missingId;
      }

      id = R.id.t_macd;
      RadioButton macd = ViewBindings.findChildViewById(rootView, id);
      if (macd == null) {
        break missingId;
      }

      id = R.id.t_rsi;
      RadioButton rsi = ViewBindings.findChildViewById(rootView, id);
      if (rsi == null) {
        break missingId;
      }

      id = R.id.t_sar;
      CheckBox sar = ViewBindings.findChildViewById(rootView, id);
      if (sar == null) {
        break missingId;
      }

      id = R.id.t_zaldavex_channel;
      RadioButton zaldavexChannel = ViewBindings.findChildViewById(rootView, id);
      if (zaldavexChannel == null) {
        break missingId;
      }

      id = R.id.t_wr;
      RadioButton wr = ViewBindings.findChildViewById(rootView, id);
      if (wr == null) {
        break missingId;
      }

      id = R.id.volume_rb;
      RadioButton volumeRadio = ViewBindings.findChildViewById(rootView, id);
      if (volumeRadio == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a missing ID is
      // reported before a wrong root type would be.
      return new LayoutCryptosQuoteLandTargetBinding((LinearLayout) rootView, adjustBackward,
          adjustForward, adjustNone, arbr, boll, chipDivider, chip, cr, dma, ema, emv, kdj, ma,
          macd, radioGroup2, radioGroup3, radioGroupAdjust, rsi, sar, zaldavexChannel, volumeRadio,
          wr);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
