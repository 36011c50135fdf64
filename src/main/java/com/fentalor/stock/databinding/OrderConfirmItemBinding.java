/*
 * Wraps the order_confirm_item layout in a typed object that exposes each of its named child views
 * as a final field. Callers either call an inflate method, which builds the layout and passes its
 * root to bind, or call bind on a root they already have. bind looks up every id in a fixed order
 * and calls the private constructor only when all lookups succeed. If any view is missing it
 * throws, so a finished instance never holds a null view. After construction nothing changes, and
 * the fields are just references into the one view tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OrderConfirmItemBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. It is typed
   * LinearLayout because bind casts the root to that class, so the layout's top element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addonOrderTitle;

  /**
   * This is the only container field typed ConstraintLayout; all the other containers are
   * LinearLayout. Changing the element's class in the layout means changing this type, the
   * constructor parameter and the lookup variable in bind together.
   */
  @NonNull
  public final ConstraintLayout addonOrderTitleLayout;

  @NonNull
  public final LinearLayout addonValidDateLayout;

  @NonNull
  public final LinearLayout addonValidTypeLayout;

  @NonNull
  public final LinearLayout allowPreAfterLayout;

  /**
   * Several field names drop the "_tv" ending of their ids. This one is bound to
   * dialog_addon_valid_date_tv, and dialogBrokerName is bound to dialog_broker_name_tv. Search by
   * id, not by field name, when tracing a view back to the layout.
   */
  @NonNull
  public final TextView dialogAddonValidDate;

  @NonNull
  public final TextView dialogAddonValidType;

  @NonNull
  public final TextView dialogAllowPreAfter;

  @NonNull
  public final TextView dialogBrokerName;

  @NonNull
  public final TextView dialogEntrustCount;

  @NonNull
  public final TextView dialogEntrustPrice;

  @NonNull
  public final LinearLayout dialogLayoutSubOrderType;

  @NonNull
  public final TextView dialogOrderMoney;

  /**
   * This field and dialogOrderType are separate views. They are bound to
   * dialog_order_type_title_tv and dialog_order_type_tv respectively.
   */
  @NonNull
  public final TextView dialogOrderTypeTitle;

  @NonNull
  public final TextView dialogOrderType;

  @NonNull
  public final TextView dialogStockName;

  @NonNull
  public final TextView dialogStockType;

  @NonNull
  public final TextView dialogStopLossPrice;

  @NonNull
  public final TextView dialogSubOrderType;

  @NonNull
  public final TextView dialogTakeProfitPrice;

  /**
   * This is a TextView bound to expiry_date_type_tv, even though its name lacks the Tv suffix. Its
   * container-named counterpart, layoutExpiryDateType, is a separate LinearLayout with its own id.
   */
  @NonNull
  public final TextView expiryDateType;

  @NonNull
  public final LinearLayout layoutEntrustAmount;

  @NonNull
  public final LinearLayout layoutExpiryDateType;

  @NonNull
  public final LinearLayout layoutGreyBroker;

  @NonNull
  public final LinearLayout layoutStopLossTriggerPrice;

  @NonNull
  public final LinearLayout layoutStopSurplusTriggerPrice;

  @NonNull
  public final LinearLayout layoutTrailingPrice;

  @NonNull
  public final LinearLayout layoutTriggerCondition;

  @NonNull
  public final LinearLayout layoutTriggerPrice;

  @NonNull
  public final TextView marginCountTv;

  @NonNull
  public final TextView marginMoneyTv;

  @NonNull
  public final LinearLayout marketLayout;

  @NonNull
  public final TextView marketTv;

  @NonNull
  public final LinearLayout orderDailyMarginInitMoneyLayout;

  @NonNull
  public final TextView orderDailyMarginInitMoneyTv;

  @NonNull
  public final LinearLayout orderPriceLayout;

  @NonNull
  public final TextView orderPriceTitleTv;

  @NonNull
  public final LinearLayout stopLossPriceLayout;

  @NonNull
  public final LinearLayout takeProfitPriceLayout;

  @NonNull
  public final LinearLayout tradePositionLayout;

  @NonNull
  public final TextView tradePositionTv;

  @NonNull
  public final TextView tvStopLossEntrustPriceTitle;

  @NonNull
  public final TextView tvStopLossTriggerPrice;

  @NonNull
  public final TextView tvStopSurplusTriggerPrice;

  @NonNull
  public final TextView tvTitlePreAfter;

  @NonNull
  public final TextView tvTrailingPrice;

  @NonNull
  public final TextView tvTriggerCondition;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final LinearLayout validDateLayout;

  @NonNull
  public final TextView validDateTv;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null. Parameters are positional and many share a type. Swapping two TextView
   * arguments in bind's call still compiles but silently binds the wrong views. A new view
   * therefore needs a field, a parameter, an assignment, a lookup and a matching argument
   * position.
   */
  private OrderConfirmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addonOrderTitle,
      @NonNull ConstraintLayout addonOrderTitleLayout,
      @NonNull LinearLayout addonValidDateLayout, @NonNull LinearLayout addonValidTypeLayout,
      @NonNull LinearLayout allowPreAfterLayout, @NonNull TextView dialogAddonValidDate,
      @NonNull TextView dialogAddonValidType, @NonNull TextView dialogAllowPreAfter,
      @NonNull TextView dialogBrokerName, @NonNull TextView dialogEntrustCount,
      @NonNull TextView dialogEntrustPrice, @NonNull LinearLayout dialogLayoutSubOrderType,
      @NonNull TextView dialogOrderMoney, @NonNull TextView dialogOrderTypeTitle,
      @NonNull TextView dialogOrderType, @NonNull TextView dialogStockName,
      @NonNull TextView dialogStockType, @NonNull TextView dialogStopLossPrice,
      @NonNull TextView dialogSubOrderType, @NonNull TextView dialogTakeProfitPrice,
      @NonNull TextView expiryDateType, @NonNull LinearLayout layoutEntrustAmount,
      @NonNull LinearLayout layoutExpiryDateType, @NonNull LinearLayout layoutGreyBroker,
      @NonNull LinearLayout layoutStopLossTriggerPrice,
      @NonNull LinearLayout layoutStopSurplusTriggerPrice,
      @NonNull LinearLayout layoutTrailingPrice, @NonNull LinearLayout layoutTriggerCondition,
      @NonNull LinearLayout layoutTriggerPrice, @NonNull TextView marginCountTv,
      @NonNull TextView marginMoneyTv, @NonNull LinearLayout marketLayout,
      @NonNull TextView marketTv, @NonNull LinearLayout orderDailyMarginInitMoneyLayout,
      @NonNull TextView orderDailyMarginInitMoneyTv, @NonNull LinearLayout orderPriceLayout,
      @NonNull TextView orderPriceTitleTv, @NonNull LinearLayout stopLossPriceLayout,
      @NonNull LinearLayout takeProfitPriceLayout, @NonNull LinearLayout tradePositionLayout,
      @NonNull TextView tradePositionTv, @NonNull TextView tvStopLossEntrustPriceTitle,
      @NonNull TextView tvStopLossTriggerPrice, @NonNull TextView tvStopSurplusTriggerPrice,
      @NonNull TextView tvTitlePreAfter, @NonNull TextView tvTrailingPrice,
      @NonNull TextView tvTriggerCondition, @NonNull TextView tvTriggerPrice,
      @NonNull LinearLayout validDateLayout, @NonNull TextView validDateTv) {
    this.rootView = rootView;
    this.addonOrderTitle = addonOrderTitle;
    this.addonOrderTitleLayout = addonOrderTitleLayout;
    this.addonValidDateLayout = addonValidDateLayout;
    this.addonValidTypeLayout = addonValidTypeLayout;
    this.allowPreAfterLayout = allowPreAfterLayout;
    this.dialogAddonValidDate = dialogAddonValidDate;
    this.dialogAddonValidType = dialogAddonValidType;
    this.dialogAllowPreAfter = dialogAllowPreAfter;
    this.dialogBrokerName = dialogBrokerName;
    this.dialogEntrustCount = dialogEntrustCount;
    this.dialogEntrustPrice = dialogEntrustPrice;
    this.dialogLayoutSubOrderType = dialogLayoutSubOrderType;
    this.dialogOrderMoney = dialogOrderMoney;
    this.dialogOrderTypeTitle = dialogOrderTypeTitle;
    this.dialogOrderType = dialogOrderType;
    this.dialogStockName = dialogStockName;
    this.dialogStockType = dialogStockType;
    this.dialogStopLossPrice = dialogStopLossPrice;
    this.dialogSubOrderType = dialogSubOrderType;
    this.dialogTakeProfitPrice = dialogTakeProfitPrice;
    this.expiryDateType = expiryDateType;
    this.layoutEntrustAmount = layoutEntrustAmount;
    this.layoutExpiryDateType = layoutExpiryDateType;
    this.layoutGreyBroker = layoutGreyBroker;
    this.layoutStopLossTriggerPrice = layoutStopLossTriggerPrice;
    this.layoutStopSurplusTriggerPrice = layoutStopSurplusTriggerPrice;
    this.layoutTrailingPrice = layoutTrailingPrice;
    this.layoutTriggerCondition = layoutTriggerCondition;
    this.layoutTriggerPrice = layoutTriggerPrice;
    this.marginCountTv = marginCountTv;
    this.marginMoneyTv = marginMoneyTv;
    this.marketLayout = marketLayout;
    this.marketTv = marketTv;
    this.orderDailyMarginInitMoneyLayout = orderDailyMarginInitMoneyLayout;
    this.orderDailyMarginInitMoneyTv = orderDailyMarginInitMoneyTv;
    this.orderPriceLayout = orderPriceLayout;
    this.orderPriceTitleTv = orderPriceTitleTv;
    this.stopLossPriceLayout = stopLossPriceLayout;
    this.takeProfitPriceLayout = takeProfitPriceLayout;
    this.tradePositionLayout = tradePositionLayout;
    this.tradePositionTv = tradePositionTv;
    this.tvStopLossEntrustPriceTitle = tvStopLossEntrustPriceTitle;
    this.tvStopLossTriggerPrice = tvStopLossTriggerPrice;
    this.tvStopSurplusTriggerPrice = tvStopSurplusTriggerPrice;
    this.tvTitlePreAfter = tvTitlePreAfter;
    this.tvTrailingPrice = tvTrailingPrice;
    this.tvTriggerCondition = tvTriggerCondition;
    this.tvTriggerPrice = tvTriggerPrice;
    this.validDateLayout = validDateLayout;
    this.validDateTv = validDateTv;
  }

  /**
   * Returns the same root on every call. It narrows ViewBinding's View return type to
   * LinearLayout, so callers can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * returned tree is detached until a caller adds it somewhere.
   */
  @NonNull
  public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is deliberate. With attachToRoot false, LayoutInflater returns the
    // inflated root itself; with true it would return the parent. bind would then search the
    // parent and cast it to LinearLayout. The parent is still supplied so the root's layout
    // parameters are generated from it.
    View root = inflater.inflate(R.layout.order_confirm_item, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this line throws
    // NullPointerException before bind runs. The root is added only after inflation, so it becomes
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so an attached tree is already in the parent when a
    // missing-view failure is thrown.
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, for example one inflated elsewhere or reused in a list. It
   * either returns a fully populated binding or throws; it never returns null or a partial
   * binding.
   */
  @NonNull
  public static OrderConfirmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure path. Every failed check breaks out of it, skipping
    // the return, and execution falls through to the throw below.
    missingId: {
      // Each lookup first stores its id in id. When a later null check breaks out, id still names
      // the view that was missing. For example, if only valid_date_tv is absent, every earlier
      // check passes and id holds R.id.valid_date_tv at the throw.
      id = R.id.addon_order_title;
      TextView addonOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonOrderTitle == null) {
        break missingId;
      }

      id = R.id.addon_order_title_layout;
      // The lookup's result type is taken from the variable it is assigned to. A view with this id
      // but of another class therefore fails with ClassCastException here, rather than yielding
      // null and the missing-view message.
      ConstraintLayout addonOrderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonOrderTitleLayout == null) {
        break missingId;
      }

      id = R.id.addon_valid_date_layout;
      LinearLayout addonValidDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonValidDateLayout == null) {
        break missingId;
      }

      id = R.id.addon_valid_type_layout;
      LinearLayout addonValidTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonValidTypeLayout == null) {
        break missingId;
      }

      id = R.id.allow_pre_after_layout;
      LinearLayout allowPreAfterLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowPreAfterLayout == null) {
        break missingId;
      }

      // Lookup order follows the id order, not the field order used elsewhere. Only the first
      // missing id is reported, even if several are missing.
      id = R.id.dialog_addon_valid_date_tv;
      TextView dialogAddonValidDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddonValidDate == null) {
        break missingId;
      }

      id = R.id.dialog_addon_valid_type_tv;
      TextView dialogAddonValidType = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddonValidType == null) {
        break missingId;
      }

      id = R.id.dialog_allow_pre_after;
      TextView dialogAllowPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllowPreAfter == null) {
        break missingId;
      }

      id = R.id.dialog_broker_name_tv;
      TextView dialogBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBrokerName == null) {
        break missingId;
      }

      id = R.id.dialog_entrust_count_tv;
      TextView dialogEntrustCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogEntrustCount == null) {
        break missingId;
      }

      id = R.id.dialog_entrust_price_tv;
      TextView dialogEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogEntrustPrice == null) {
        break missingId;
      }

      id = R.id.dialog_layout_sub_order_type;
      LinearLayout dialogLayoutSubOrderType = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutSubOrderType == null) {
        break missingId;
      }

      id = R.id.dialog_order_money;
      TextView dialogOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderMoney == null) {
        break missingId;
      }

      id = R.id.dialog_order_type_title_tv;
      TextView dialogOrderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderTypeTitle == null) {
        break missingId;
      }

      id = R.id.dialog_order_type_tv;
      TextView dialogOrderType = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderType == null) {
        break missingId;
      }

      id = R.id.dialog_stock_name_tv;
      TextView dialogStockName = ViewBindings.findChildViewById(rootView, id);
      if (dialogStockName == null) {
        break missingId;
      }

      id = R.id.dialog_stock_type_tv;
      TextView dialogStockType = ViewBindings.findChildViewById(rootView, id);
      if (dialogStockType == null) {
        break missingId;
      }

      id = R.id.dialog_stop_loss_price_tv;
      TextView dialogStopLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopLossPrice == null) {
        break missingId;
      }

      id = R.id.dialog_sub_order_type_tv;
      TextView dialogSubOrderType = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubOrderType == null) {
        break missingId;
      }

      id = R.id.dialog_take_profit_price_tv;
      TextView dialogTakeProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeProfitPrice == null) {
        break missingId;
      }

      id = R.id.expiry_date_type_tv;
      TextView expiryDateType = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateType == null) {
        break missingId;
      }

      id = R.id.layout_entrust_amount;
      LinearLayout layoutEntrustAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrustAmount == null) {
        break missingId;
      }

      id = R.id.layout_expiry_date_type;
      LinearLayout layoutExpiryDateType = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiryDateType == null) {
        break missingId;
      }

      id = R.id.layout_grey_broker;
      LinearLayout layoutGreyBroker = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreyBroker == null) {
        break missingId;
      }

      id = R.id.layout_stop_loss_trigger_price;
      LinearLayout layoutStopLossTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopLossTriggerPrice == null) {
        break missingId;
      }

      id = R.id.layout_stop_surplus_trigger_price;
      LinearLayout layoutStopSurplusTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopSurplusTriggerPrice == null) {
        break missingId;
      }

      id = R.id.layout_trailing_price;
      LinearLayout layoutTrailingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailingPrice == null) {
        break missingId;
      }

      id = R.id.layout_trigger_condition;
      LinearLayout layoutTriggerCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerCondition == null) {
        break missingId;
      }

      id = R.id.layout_trigger_price;
      LinearLayout layoutTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerPrice == null) {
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

      id = R.id.market_layout;
      LinearLayout marketLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketLayout == null) {
        break missingId;
      }

      id = R.id.market_tv;
      TextView marketTv = ViewBindings.findChildViewById(rootView, id);
      if (marketTv == null) {
        break missingId;
      }

      id = R.id.order_daily_margin_init_money_layout;
      LinearLayout orderDailyMarginInitMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDailyMarginInitMoneyLayout == null) {
        break missingId;
      }

      id = R.id.order_daily_margin_init_money_tv;
      TextView orderDailyMarginInitMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDailyMarginInitMoneyTv == null) {
        break missingId;
      }

      id = R.id.order_price_layout;
      LinearLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_price_title_tv;
      TextView orderPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.stop_loss_price_layout;
      LinearLayout stopLossPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPriceLayout == null) {
        break missingId;
      }

      id = R.id.take_profit_price_layout;
      LinearLayout takeProfitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitPriceLayout == null) {
        break missingId;
      }

      id = R.id.trade_position_layout;
      LinearLayout tradePositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradePositionLayout == null) {
        break missingId;
      }

      id = R.id.trade_position_tv;
      TextView tradePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (tradePositionTv == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_entrust_price_title;
      TextView tvStopLossEntrustPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossEntrustPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_trigger_price;
      TextView tvStopLossTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossTriggerPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_surplus_trigger_price;
      TextView tvStopSurplusTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSurplusTriggerPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_pre_after;
      TextView tvTitlePreAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreAfter == null) {
        break missingId;
      }

      id = R.id.tv_trailing_price;
      TextView tvTrailingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingPrice == null) {
        break missingId;
      }

      id = R.id.tv_trigger_condition;
      TextView tvTriggerCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerCondition == null) {
        break missingId;
      }

      id = R.id.tv_trigger_price;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = R.id.valid_date_layout;
      LinearLayout validDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (validDateLayout == null) {
        break missingId;
      }

      id = R.id.valid_date_tv;
      TextView validDateTv = ViewBindings.findChildViewById(rootView, id);
      if (validDateTv == null) {
        break missingId;
      }

      // The root itself is never looked up by id. It is cast directly, so a layout whose top
      // element is not a LinearLayout fails here with ClassCastException after all child lookups
      // have passed.
      return new OrderConfirmItemBinding((LinearLayout) rootView, addonOrderTitle,
          addonOrderTitleLayout, addonValidDateLayout, addonValidTypeLayout, allowPreAfterLayout,
          dialogAddonValidDate, dialogAddonValidType, dialogAllowPreAfter, dialogBrokerName,
          dialogEntrustCount, dialogEntrustPrice, dialogLayoutSubOrderType, dialogOrderMoney,
          dialogOrderTypeTitle, dialogOrderType, dialogStockName, dialogStockType,
          dialogStopLossPrice, dialogSubOrderType, dialogTakeProfitPrice, expiryDateType,
          layoutEntrustAmount, layoutExpiryDateType, layoutGreyBroker, layoutStopLossTriggerPrice,
          layoutStopSurplusTriggerPrice, layoutTrailingPrice, layoutTriggerCondition,
          layoutTriggerPrice, marginCountTv, marginMoneyTv, marketLayout, marketTv,
          orderDailyMarginInitMoneyLayout, orderDailyMarginInitMoneyTv, orderPriceLayout,
          orderPriceTitleTv, stopLossPriceLayout, takeProfitPriceLayout, tradePositionLayout,
          tradePositionTv, tvStopLossEntrustPriceTitle, tvStopLossTriggerPrice,
          tvStopSurplusTriggerPrice, tvTitlePreAfter, tvTrailingPrice, tvTriggerCondition,
          tvTriggerPrice, validDateLayout, validDateTv);
    }
    // The local String reuses the label's name, which Java allows because labels have their own
    // namespace. getResourceName turns the stored integer into a readable name of the form
    // package:id/entry, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate do not have to declare it. A
    // layout that has lost any required id fails at bind time instead of later at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
