/*
 * Binds the activity_stock_quote_land_target layout, a LinearLayout-rooted tree holding three
 * RadioGroup containers and eleven RadioButton options, and exposes each one as a final field.
 * Callers can create the tree through either inflate overload or attach to an existing tree with
 * bind. Every path ends in bind, which resolves the fourteen ids one by one and throws on the
 * first that is absent. This class does not record which button belongs to which group and sets no
 * checked state or listeners; it only supplies references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Immutable after construction. Every field is final and set once, in the private constructor.
 */
public final class ActivityStockQuoteLandTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final RadioGroup rg3;

  @NonNull
  public final RadioGroup rgAdjust;

  /**
   * Like every field here, it is found by id anywhere beneath the root, so it is found whichever
   * RadioGroup the layout nests it in.
   */
  @NonNull
  public final RadioButton tAdjustBackward;

  @NonNull
  public final RadioButton tAdjustForward;

  @NonNull
  public final RadioButton tAdjustNone;

  @NonNull
  public final RadioButton tBoll;

  @NonNull
  public final RadioButton tEma;

  @NonNull
  public final RadioButton tKdj;

  @NonNull
  public final RadioButton tMa;

  @NonNull
  public final RadioButton tMacd;

  @NonNull
  public final RadioButton tRsi;

  @NonNull
  public final RadioButton tSar;

  /**
   * Looked up last, so it is reported missing only when all thirteen earlier ids were found.
   */
  @NonNull
  public final RadioButton volumeTv;

  private ActivityStockQuoteLandTargetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rg2, @NonNull RadioGroup rg3, @NonNull RadioGroup rgAdjust,
      @NonNull RadioButton tAdjustBackward, @NonNull RadioButton tAdjustForward,
      @NonNull RadioButton tAdjustNone, @NonNull RadioButton tBoll, @NonNull RadioButton tEma,
      @NonNull RadioButton tKdj, @NonNull RadioButton tMa, @NonNull RadioButton tMacd,
      @NonNull RadioButton tRsi, @NonNull RadioButton tSar, @NonNull RadioButton volumeTv) {
    this.rootView = rootView;
    this.rg2 = rg2;
    this.rg3 = rg3;
    this.rgAdjust = rgAdjust;
    this.tAdjustBackward = tAdjustBackward;
    this.tAdjustForward = tAdjustForward;
    this.tAdjustNone = tAdjustNone;
    this.tBoll = tBoll;
    this.tEma = tEma;
    this.tKdj = tKdj;
    this.tMa = tMa;
    this.tMacd = tMacd;
    this.tRsi = tRsi;
    this.tSar = tSar;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets layout params come from it without attaching. The
    // explicit addView below performs the attach, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_stock_quote_land_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as that tree contains all fourteen ids
   * and its root is a LinearLayout.
   */
  @NonNull
  public static ActivityStockQuoteLandTargetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rg2;
      RadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.rg3;
      RadioGroup rg3 = ViewBindings.findChildViewById(rootView, id);
      if (rg3 == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      RadioGroup rgAdjust = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.t_boll;
      RadioButton tBoll = ViewBindings.findChildViewById(rootView, id);
      if (tBoll == null) {
        break missingId;
      }

      id = R.id.t_ema;
      RadioButton tEma = ViewBindings.findChildViewById(rootView, id);
      if (tEma == null) {
        break missingId;
      }

      id = R.id.t_kdj;
      RadioButton tKdj = ViewBindings.findChildViewById(rootView, id);
      if (tKdj == null) {
        break missingId;
      }

      id = R.id.t_ma;
      RadioButton tMa = ViewBindings.findChildViewById(rootView, id);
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
      RadioButton tSar = ViewBindings.findChildViewById(rootView, id);
      if (tSar == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      RadioButton volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed, so a wrong root type fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityStockQuoteLandTargetBinding((LinearLayout) rootView, rg2, rg3, rgAdjust,
          tAdjustBackward, tAdjustForward, tAdjustNone, tBoll, tEma, tKdj, tMa, tMacd, tRsi, tSar,
          volumeTv);
    }
    // If t_ema is absent while rg2 through t_boll are present, id is R.id.t_ema here, and
    // getResourceName turns it into a full name ending in id/t_ema for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
