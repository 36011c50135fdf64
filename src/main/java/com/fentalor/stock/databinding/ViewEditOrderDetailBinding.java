/*
 * Gives direct typed access to the thirteen views of the order-edit detail layout, so screens can
 * fill in amounts, prices, times and the failure reason without their own lookups. inflate adds
 * the layout's views straight into a caller-supplied parent and then binds against that parent.
 * bind looks up each required child by resource id in a fixed order and builds the binding only
 * when all of them are present. The first absent view ends the lookup with an exception that names
 * it. Every field is final and set once, in the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewEditOrderDetailBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout, because inflate
   * passes the parent itself to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * Field names do not match the ids they are read from: editLayout comes from R.id.layout_edit
   * and failLayout from R.id.layout_fail, so search by id when editing the layout.
   */
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final TextView titleEntrustAmount2;

  @NonNull
  public final TextView titleEntrustPrice2;

  @NonNull
  public final TextView titleEntrustSumNew;

  @NonNull
  public final TextView titleOrderEdit;

  @NonNull
  public final TextView titleOrderType;

  @NonNull
  public final TextView tvEntrustAmount2;

  @NonNull
  public final TextView tvEntrustPrice2;

  @NonNull
  public final TextView tvEntrustSumNew;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvOrderEditTime;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after every lookup returned a non-null view.
   */
  private ViewEditOrderDetailBinding(@NonNull View rootView, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout failLayout, @NonNull TextView titleEntrustAmount2,
      @NonNull TextView titleEntrustPrice2, @NonNull TextView titleEntrustSumNew,
      @NonNull TextView titleOrderEdit, @NonNull TextView titleOrderType,
      @NonNull TextView tvEntrustAmount2, @NonNull TextView tvEntrustPrice2,
      @NonNull TextView tvEntrustSumNew, @NonNull TextView tvFailReason,
      @NonNull TextView tvOrderEditTime, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.failLayout = failLayout;
    this.titleEntrustAmount2 = titleEntrustAmount2;
    this.titleEntrustPrice2 = titleEntrustPrice2;
    this.titleEntrustSumNew = titleEntrustSumNew;
    this.titleOrderEdit = titleOrderEdit;
    this.titleOrderType = titleOrderType;
    this.tvEntrustAmount2 = tvEntrustAmount2;
    this.tvEntrustPrice2 = tvEntrustPrice2;
    this.tvEntrustSumNew = tvEntrustSumNew;
    this.tvFailReason = tvFailReason;
    this.tvOrderEditTime = tvOrderEditTime;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", before any
    // inflation happens; the parent is required because the layout's views are attached directly
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent and returns it; the result is dropped
    // because bind is handed the same parent.
    inflater.inflate(R.layout.view_edit_order_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found,
    // and success returns from inside, so the code after the block runs only on failure. For
    // example, if layout_edit and layout_fail are found but title_entrust_amount_2 is not, id
    // equals R.id.title_entrust_amount_2 at the break, and the message names that id.
    missingId: {
      id = R.id.layout_edit;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.title_entrust_amount_2;
      TextView titleEntrustAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustAmount2 == null) {
        break missingId;
      }

      id = R.id.title_entrust_price_2;
      TextView titleEntrustPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustPrice2 == null) {
        break missingId;
      }

      id = R.id.title_entrust_sum_new;
      TextView titleEntrustSumNew = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustSumNew == null) {
        break missingId;
      }

      id = R.id.title_order_edit;
      TextView titleOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderEdit == null) {
        break missingId;
      }

      id = R.id.title_order_type;
      TextView titleOrderType = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderType == null) {
        break missingId;
      }

      id = R.id.tv_entrust_amount_2;
      TextView tvEntrustAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_entrust_price_2;
      TextView tvEntrustPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_entrust_sum_new;
      TextView tvEntrustSumNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustSumNew == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_order_edit_time;
      TextView tvOrderEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEditTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the argument order must match the
      // constructor's parameter order, since several adjacent parameters share the TextView type
      // and a swap would still compile.
      return new ViewEditOrderDetailBinding(rootView, editLayout, failLayout, titleEntrustAmount2,
          titleEntrustPrice2, titleEntrustSumNew, titleOrderEdit, titleOrderType,
          tvEntrustAmount2, tvEntrustPrice2, tvEntrustSumNew, tvFailReason, tvOrderEditTime,
          tvOrderType);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // reads like "Missing required view with ID: com.fentalor.stock:id/tv_fail_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
