/*
 * Binds the price_stall_layout tree: a ConstraintLayout root and twelve required children, namely
 * one EditText, four TextViews, one TradeInputView, one plain View, one RadioGroup, two
 * RadioButtons and two ConstraintLayout Group helpers. The inflate overloads build the tree and
 * hand it to bind, which looks the children up in a fixed order and constructs the binding only
 * when all twelve are found. The private constructor then stores each as a final public field, so
 * callers can change visibility or checked state without id lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeInputView;

public final class PriceStallLayoutBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as ConstraintLayout, the container the two Group fields act within.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText entrustQtyRadioEt;

  @NonNull
  public final TextView entrustQtyTypeTitle;

  @NonNull
  public final TextView entrustQtyTypeTv;

  @NonNull
  public final TradeInputView maxQuantityEt;

  @NonNull
  public final TextView priceStallEntrustQtyTv;

  @NonNull
  public final View priceStallMarginBottom;

  @NonNull
  public final RadioGroup priceStallRg;

  /**
   * Group is a ConstraintLayout helper that has its own id, so it is found and bound like an
   * ordinary child.
   */
  @NonNull
  public final Group priceStallRgGroup;

  @NonNull
  public final TextView priceStallRgTitle;

  @NonNull
  public final Group stallEntrustQtyGroup;

  @NonNull
  public final RadioButton stallEntrustQtyNoRb;

  @NonNull
  public final RadioButton stallEntrustQtyYesRb;

  private PriceStallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText entrustQtyRadioEt, @NonNull TextView entrustQtyTypeTitle,
      @NonNull TextView entrustQtyTypeTv, @NonNull TradeInputView maxQuantityEt,
      @NonNull TextView priceStallEntrustQtyTv, @NonNull View priceStallMarginBottom,
      @NonNull RadioGroup priceStallRg, @NonNull Group priceStallRgGroup,
      @NonNull TextView priceStallRgTitle, @NonNull Group stallEntrustQtyGroup,
      @NonNull RadioButton stallEntrustQtyNoRb, @NonNull RadioButton stallEntrustQtyYesRb) {
    this.rootView = rootView;
    this.entrustQtyRadioEt = entrustQtyRadioEt;
    this.entrustQtyTypeTitle = entrustQtyTypeTitle;
    this.entrustQtyTypeTv = entrustQtyTypeTv;
    this.maxQuantityEt = maxQuantityEt;
    this.priceStallEntrustQtyTv = priceStallEntrustQtyTv;
    this.priceStallMarginBottom = priceStallMarginBottom;
    this.priceStallRg = priceStallRg;
    this.priceStallRgGroup = priceStallRgGroup;
    this.priceStallRgTitle = priceStallRgTitle;
    this.stallEntrustQtyGroup = stallEntrustQtyGroup;
    this.stallEntrustQtyNoRb = stallEntrustQtyNoRb;
    this.stallEntrustQtyYesRb = stallEntrustQtyYesRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceStallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params are derived from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceStallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens only in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.price_stall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceStallLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.entrust_qty_radio_et;
      EditText entrustQtyRadioEt = ViewBindings.findChildViewById(rootView, id);
      if (entrustQtyRadioEt == null) {
        break missingId;
      }

      id = R.id.entrust_qty_type_title;
      TextView entrustQtyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (entrustQtyTypeTitle == null) {
        break missingId;
      }

      id = R.id.entrust_qty_type_tv;
      TextView entrustQtyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (entrustQtyTypeTv == null) {
        break missingId;
      }

      id = R.id.max_quantity_et;
      // findChildViewById returns whatever type the variable declares. A view of another class
      // under this id therefore throws ClassCastException at this assignment, rather than being
      // reported as a missing view.
      TradeInputView maxQuantityEt = ViewBindings.findChildViewById(rootView, id);
      if (maxQuantityEt == null) {
        break missingId;
      }

      id = R.id.price_stall_entrust_qty_tv;
      TextView priceStallEntrustQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (priceStallEntrustQtyTv == null) {
        break missingId;
      }

      id = R.id.price_stall_margin_bottom;
      View priceStallMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (priceStallMarginBottom == null) {
        break missingId;
      }

      id = R.id.price_stall_rg;
      RadioGroup priceStallRg = ViewBindings.findChildViewById(rootView, id);
      if (priceStallRg == null) {
        break missingId;
      }

      id = R.id.price_stall_rg_group;
      // Both Group lookups use the same null check as real views; a layout lacking either helper
      // id fails here.
      Group priceStallRgGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceStallRgGroup == null) {
        break missingId;
      }

      id = R.id.price_stall_rg_title;
      TextView priceStallRgTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceStallRgTitle == null) {
        break missingId;
      }

      id = R.id.stall_entrust_qty_group;
      Group stallEntrustQtyGroup = ViewBindings.findChildViewById(rootView, id);
      if (stallEntrustQtyGroup == null) {
        break missingId;
      }

      id = R.id.stall_entrust_qty_no_rb;
      RadioButton stallEntrustQtyNoRb = ViewBindings.findChildViewById(rootView, id);
      if (stallEntrustQtyNoRb == null) {
        break missingId;
      }

      id = R.id.stall_entrust_qty_yes_rb;
      RadioButton stallEntrustQtyYesRb = ViewBindings.findChildViewById(rootView, id);
      if (stallEntrustQtyYesRb == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must also be a ConstraintLayout
      // or this cast throws.
      return new PriceStallLayoutBinding((ConstraintLayout) rootView, entrustQtyRadioEt,
          entrustQtyTypeTitle, entrustQtyTypeTv, maxQuantityEt, priceStallEntrustQtyTv,
          priceStallMarginBottom, priceStallRg, priceStallRgGroup, priceStallRgTitle,
          stallEntrustQtyGroup, stallEntrustQtyNoRb, stallEntrustQtyYesRb);
    }
    // id holds the last attempted lookup. If only the two radio buttons were absent, the message
    // names stall_entrust_qty_no_rb, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
