/*
 * Holds typed references to the views of the item_condition_order layout, so callers can reach
 * each child without looking up ids again. A binding comes from inflate, which builds the layout
 * and hands its root to bind, or straight from bind when a root view already exists. bind looks up
 * twenty-six child views in a fixed order and stops at the first one it cannot find. It turns that
 * view's id into a readable name for the exception. Only when every view is found does it call the
 * private constructor, which stores each reference in a final field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.ConditionalHorizontalLayout;

public final class ItemConditionOrderBinding implements ViewBinding {
  /**
   * The root passed to bind, which getRoot returns. It is the same object as rootLayout, because
   * bind uses the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references in the
   * layout rather than holding them as children.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it always equals rootView and
   * is a second handle on the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConditionalHorizontalLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutStopSurplusLoss;

  @NonNull
  public final LinearLayout layoutTrigger;

  @NonNull
  public final TextView tvConditionType;

  @NonNull
  public final AutoSizeAppCompatTextView tvEdit;

  @NonNull
  public final TextView tvEntrustQty;

  @NonNull
  public final TextView tvEntrustSide;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExpireDateType;

  @NonNull
  public final AutoSizeAppCompatTextView tvQuote;

  @NonNull
  public final AutoSizeAppCompatTextView tvReorder;

  @NonNull
  public final AutoSizeAppCompatTextView tvRevoke;

  @NonNull
  public final TextView tvSettingDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStopLossSell;

  @NonNull
  public final TextView tvStopLossSellTitle;

  @NonNull
  public final TextView tvStopSurplusSell;

  @NonNull
  public final TextView tvStopSurplusSellTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  @NonNull
  public final TextView tvTriggerPriceLeft;

  @NonNull
  public final TextView tvTriggerPriceRight;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever left null. The argument order must match the call in bind: most parameters share the type
   * TextView, so a swap would still compile and silently bind the wrong views.
   */
  private ItemConditionOrderBinding(@NonNull LinearLayout rootView, @NonNull Group groupPrice,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout rootLayout,
      @NonNull ConditionalHorizontalLayout layoutOptions,
      @NonNull LinearLayout layoutStopSurplusLoss, @NonNull LinearLayout layoutTrigger,
      @NonNull TextView tvConditionType, @NonNull AutoSizeAppCompatTextView tvEdit,
      @NonNull TextView tvEntrustQty, @NonNull TextView tvEntrustSide,
      @NonNull TextView tvExpireDate, @NonNull TextView tvExpireDateType,
      @NonNull AutoSizeAppCompatTextView tvQuote, @NonNull AutoSizeAppCompatTextView tvReorder,
      @NonNull AutoSizeAppCompatTextView tvRevoke, @NonNull TextView tvSettingDate,
      @NonNull TextView tvStatus, @NonNull TextView tvStockName, @NonNull TextView tvStopLossSell,
      @NonNull TextView tvStopLossSellTitle, @NonNull TextView tvStopSurplusSell,
      @NonNull TextView tvStopSurplusSellTitle, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceTitle, @NonNull TextView tvTriggerPriceLeft,
      @NonNull TextView tvTriggerPriceRight, @NonNull View vDivider) {
    this.rootView = rootView;
    this.groupPrice = groupPrice;
    this.layoutContent = layoutContent;
    this.rootLayout = rootLayout;
    this.layoutOptions = layoutOptions;
    this.layoutStopSurplusLoss = layoutStopSurplusLoss;
    this.layoutTrigger = layoutTrigger;
    this.tvConditionType = tvConditionType;
    this.tvEdit = tvEdit;
    this.tvEntrustQty = tvEntrustQty;
    this.tvEntrustSide = tvEntrustSide;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateType = tvExpireDateType;
    this.tvQuote = tvQuote;
    this.tvReorder = tvReorder;
    this.tvRevoke = tvRevoke;
    this.tvSettingDate = tvSettingDate;
    this.tvStatus = tvStatus;
    this.tvStockName = tvStockName;
    this.tvStopLossSell = tvStopLossSell;
    this.tvStopLossSellTitle = tvStopLossSellTitle;
    this.tvStopSurplusSell = tvStopSurplusSell;
    this.tvStopSurplusSellTitle = tvStopSurplusSellTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvTriggerPriceLeft = tvTriggerPriceLeft;
    this.tvTriggerPriceRight = tvTriggerPriceRight;
    this.vDivider = vDivider;
  }

  /**
   * Returns the LinearLayout root, which is the view a caller places in its own view hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no layout params from a
   * container and the root is attached nowhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent for the root's
    // layout attributes, while leaving the attach to the step below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_condition_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child view is missing, bind throws even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemConditionOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in a fixed order, and only the first missing id is reported. For example, if
    // both tv_edit and v_divider are absent, the exception names tv_edit and v_divider is never
    // searched for.
    missingId: {
      id = R.id.group_price;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the check below turns that null into a break.
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root itself becomes rootLayout with no id lookup. This cast throws ClassCastException
      // if the root is not a LinearLayout, but only after the first two lookups have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_options;
      ConditionalHorizontalLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layout_stop_surplus_loss;
      LinearLayout layoutStopSurplusLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopSurplusLoss == null) {
        break missingId;
      }

      id = R.id.layout_trigger;
      LinearLayout layoutTrigger = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrigger == null) {
        break missingId;
      }

      id = R.id.tv_condition_type;
      TextView tvConditionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionType == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // The lookup's result is cast on assignment, so the layout must declare
      // AutoSizeAppCompatTextView for tv_edit, and likewise for tv_quote, tv_reorder and
      // tv_revoke. Any other view class throws ClassCastException here.
      AutoSizeAppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_entrust_qty;
      TextView tvEntrustQty = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustQty == null) {
        break missingId;
      }

      id = R.id.tv_entrust_side;
      TextView tvEntrustSide = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustSide == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_type;
      TextView tvExpireDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateType == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      AutoSizeAppCompatTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_reorder;
      AutoSizeAppCompatTextView tvReorder = ViewBindings.findChildViewById(rootView, id);
      if (tvReorder == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      AutoSizeAppCompatTextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_setting_date;
      TextView tvSettingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_sell;
      TextView tvStopLossSell = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossSell == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_sell_title;
      TextView tvStopLossSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_surplus_sell;
      TextView tvStopSurplusSell = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSurplusSell == null) {
        break missingId;
      }

      id = R.id.tv_stop_surplus_sell_title;
      TextView tvStopSurplusSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSurplusSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_title;
      TextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price_left;
      TextView tvTriggerPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price_right;
      TextView tvTriggerPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPriceRight == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view. The same root is passed twice, once
      // as rootView and once as rootLayout.
      return new ItemConditionOrderBinding((LinearLayout) rootView, groupPrice, layoutContent,
          rootLayout, layoutOptions, layoutStopSurplusLoss, layoutTrigger, tvConditionType, tvEdit,
          tvEntrustQty, tvEntrustSide, tvExpireDate, tvExpireDateType, tvQuote, tvReorder, tvRevoke,
          tvSettingDate, tvStatus, tvStockName, tvStopLossSell, tvStopLossSellTitle,
          tvStopSurplusSell, tvStopSurplusSellTitle, tvTotalPrice, tvTotalPriceTitle,
          tvTriggerPriceLeft, tvTriggerPriceRight, vDivider);
    }
    // Runs only after a break, when id still holds the id of the failing lookup. getResourceName
    // turns it into the full name in the form package:id/entry, so a missing tv_status yields a
    // message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate are not forced to handle it.
    // Binding succeeds only while the layout keeps every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
