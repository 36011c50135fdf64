/*
 * Binds the condition_order_confirm_item layout to typed fields so callers reach its thirteen
 * child views without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind resolves every child by ID before the constructor runs, so a finished binding holds a
 * non-null reference in each field. A layout lacking any of them produces a NullPointerException
 * naming the first absent ID instead of a binding. The root must be a LinearLayout, because bind
 * casts it before handing it to the constructor.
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

public final class ConditionOrderConfirmItemBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforeDeadlineTv;

  @NonNull
  public final TextView deadlineTimeTv;

  @NonNull
  public final TextView dialogBrokerNameTv;

  @NonNull
  public final TextView dialogEntrustCountTv;

  @NonNull
  public final TextView dialogEntrustPriceTv;

  @NonNull
  public final TextView dialogOrderMoney;

  @NonNull
  public final TextView dialogOrderTypeTv;

  @NonNull
  public final TextView dialogStockNameTv;

  @NonNull
  public final TextView dialogTriggerConditionTv;

  @NonNull
  public final LinearLayout layoutGreyBroker;

  @NonNull
  public final TextView marginCountTv;

  @NonNull
  public final TextView marginMoneyTv;

  @NonNull
  public final LinearLayout orderPriceLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ConditionOrderConfirmItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beforeDeadlineTv, @NonNull TextView deadlineTimeTv,
      @NonNull TextView dialogBrokerNameTv, @NonNull TextView dialogEntrustCountTv,
      @NonNull TextView dialogEntrustPriceTv, @NonNull TextView dialogOrderMoney,
      @NonNull TextView dialogOrderTypeTv, @NonNull TextView dialogStockNameTv,
      @NonNull TextView dialogTriggerConditionTv, @NonNull LinearLayout layoutGreyBroker,
      @NonNull TextView marginCountTv, @NonNull TextView marginMoneyTv,
      @NonNull LinearLayout orderPriceLayout) {
    this.rootView = rootView;
    this.beforeDeadlineTv = beforeDeadlineTv;
    this.deadlineTimeTv = deadlineTimeTv;
    this.dialogBrokerNameTv = dialogBrokerNameTv;
    this.dialogEntrustCountTv = dialogEntrustCountTv;
    this.dialogEntrustPriceTv = dialogEntrustPriceTv;
    this.dialogOrderMoney = dialogOrderMoney;
    this.dialogOrderTypeTv = dialogOrderTypeTv;
    this.dialogStockNameTv = dialogStockNameTv;
    this.dialogTriggerConditionTv = dialogTriggerConditionTv;
    this.layoutGreyBroker = layoutGreyBroker;
    this.marginCountTv = marginCountTv;
    this.marginMoneyTv = marginMoneyTv;
    this.orderPriceLayout = orderPriceLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ConditionOrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new view is added to it with
   * addView.
   */
  @NonNull
  public static ConditionOrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams and the
    // returned view is the layout's own root rather than parent; attachment is done by hand just
    // below.
    View root = inflater.inflate(R.layout.condition_order_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only once the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Each lookup stores its resource ID in id before searching, so after a break id holds exactly
   * the ID that failed; lookups run in field order and stop at the first miss. For example, if
   * dialog_broker_name_tv is absent, the first two lookups succeed, id stays at
   * R.id.dialog_broker_name_tv and the exception message ends with that resource's name.
   */
  @NonNull
  public static ConditionOrderConfirmItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.before_deadline_tv;
      TextView beforeDeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (beforeDeadlineTv == null) {
        break missingId;
      }

      id = R.id.deadline_time_tv;
      TextView deadlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTimeTv == null) {
        break missingId;
      }

      id = R.id.dialog_broker_name_tv;
      TextView dialogBrokerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBrokerNameTv == null) {
        break missingId;
      }

      id = R.id.dialog_entrust_count_tv;
      TextView dialogEntrustCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogEntrustCountTv == null) {
        break missingId;
      }

      id = R.id.dialog_entrust_price_tv;
      TextView dialogEntrustPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogEntrustPriceTv == null) {
        break missingId;
      }

      id = R.id.dialog_order_money;
      TextView dialogOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderMoney == null) {
        break missingId;
      }

      id = R.id.dialog_order_type_tv;
      TextView dialogOrderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderTypeTv == null) {
        break missingId;
      }

      id = R.id.dialog_stock_name_tv;
      TextView dialogStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogStockNameTv == null) {
        break missingId;
      }

      id = R.id.dialog_trigger_condition_tv;
      TextView dialogTriggerConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTriggerConditionTv == null) {
        break missingId;
      }

      id = R.id.layout_grey_broker;
      LinearLayout layoutGreyBroker = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreyBroker == null) {
        break missingId;
      }

      id = R.id.margin_count_tv;
      TextView marginCountTv = ViewBindings.findChildViewById(rootView, id);
      if (marginCountTv == null) {
        break missingId;
      }

      id = R.id.margin_money_tv;
      TextView marginMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (marginMoneyTv == null) {
        break missingId;
      }

      id = R.id.order_price_layout;
      LinearLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ConditionOrderConfirmItemBinding((LinearLayout) rootView, beforeDeadlineTv,
          deadlineTimeTv, dialogBrokerNameTv, dialogEntrustCountTv, dialogEntrustPriceTv,
          dialogOrderMoney, dialogOrderTypeTv, dialogStockNameTv, dialogTriggerConditionTv,
          layoutGreyBroker, marginCountTv, marginMoneyTv, orderPriceLayout);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
