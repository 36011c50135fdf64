/*
 * Resolves the child views and three included sections of include_trade_order into one object.
 * inflate inflates the layout unattached, adds it to the parent on request and passes the root to
 * bind. bind looks up each child by id in a fixed order inside one labeled block, then binds the
 * included sections through their own binding classes. It calls the private constructor only when
 * every lookup succeeds; otherwise it throws, naming the first id that was missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeCountInputView;
import com.fentalor.stock.views.TradeInputViewV3;

/**
 * Holds the views of include_trade_order, the order form that the trade order fragments include
 * (price, quantity and amount inputs, order type, validity, condition and smart-order rows, buy and
 * sell buttons). The quantity, max-info and modify-info parts are bound through their own bindings.
 */
public final class IncludeTradeOrderBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed root to LinearLayout only after all children
   * and sections are found, so a wrong root type shows up as ClassCastException rather than as the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven TradeInputViewV3 fields come from price_input, trigger_price_input,
   * smart_trigger_price_input, smart_entrust_price_input, stop_loss_price_input,
   * stop_surplus_price_input and trailing_price_input. They are the first seven lookups in bind,
   * so a missing price_input is reported before anything else.
   */
  @NonNull
  public final TradeInputViewV3 priceInput;

  @NonNull
  public final TradeInputViewV3 triggerPriceInput;

  @NonNull
  public final TradeInputViewV3 smartTriggerPriceInput;

  @NonNull
  public final TradeInputViewV3 smartEntrustPriceInput;

  @NonNull
  public final TradeInputViewV3 stopLossPriceInput;

  @NonNull
  public final TradeInputViewV3 stopSurplusPriceInput;

  @NonNull
  public final TradeInputViewV3 trailingPriceInput;

  /**
   * countInput and moneyTypeInput share the TradeCountInputView type and are told apart only by
   * their ids, count_input and money_type_input.
   */
  @NonNull
  public final TradeCountInputView countInput;

  @NonNull
  public final TradeCountInputView moneyTypeInput;

  /**
   * Bound from trade_type_group. The two radio buttons that follow are looked up from rootView by
   * their own ids, not through this group, so the binding does not depend on where they sit in the
   * hierarchy.
   */
  @NonNull
  public final RadioGroup tradeTypeGroup;

  /**
   * Comes from trade_type_unit_radio; tradeTypeMoneyRadio comes from trade_type_money_radio.
   */
  @NonNull
  public final RadioButton tradeTypeUnitRadio;

  @NonNull
  public final RadioButton tradeTypeMoneyRadio;

  /**
   * Same pattern as tradeTypeGroup: the group and the price and ratio buttons are three separate
   * lookups by id.
   */
  @NonNull
  public final RadioGroup smartTriggerPriceTypeGroup;

  @NonNull
  public final RadioButton smartTriggerPriceRadio;

  @NonNull
  public final RadioButton smartTriggerRatioRadio;

  /**
   * Bound from rg_allow. Unlike the other two groups, no radio buttons for it are bound here.
   */
  @NonNull
  public final RadioGroup rgAllow;

  /**
   * cbCurrentPrice and cbTriggerCondition come from cb_current_price and cb_trigger_condition.
   */
  @NonNull
  public final CheckBox cbCurrentPrice;

  @NonNull
  public final CheckBox cbTriggerCondition;

  /**
   * Field name and id differ here: this comes from cb_amo, so that is the id to look for in the
   * layout.
   */
  @NonNull
  public final CheckBox amoCheckBox;

  /**
   * Comes from btn_buy, and sellButton comes from btn_sell. Both are typed TextView, which a
   * Button in the layout would also satisfy.
   */
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView sellButton;

  /**
   * orderType, subOrderType and orderTypeTitle come from order_type, sub_order_type and
   * order_type_title. A TableRow from tr_sub_order_type is bound separately as trSubOrderType.
   */
  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView subOrderType;

  @NonNull
  public final TextView orderTypeTitle;

  /**
   * The three expiry text views come from expiry_date, expiry_date_title and expiry_date_type. The
   * TableRow trExpireDate comes from tr_expire_date, spelled expire rather than expiry.
   */
  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView expiryDateTitle;

  @NonNull
  public final TextView expiryDateType;

  /**
   * preAfterTitle and tvModifyPreAfter are TextViews; the LinearLayout from layout_pre_after is
   * bound separately as layoutPreAfter.
   */
  @NonNull
  public final TextView preAfterTitle;

  @NonNull
  public final TextView tvModifyPreAfter;

  @NonNull
  public final TextView tvSmartTriggerPriceTip;

  @NonNull
  public final TextView tvOverPriceTip;

  /**
   * priceCheckTip has no tv prefix in either field or id (price_check_tip). Its TableRow is
   * trPriceCheckTip, from tr_price_check_tip.
   */
  @NonNull
  public final TextView priceCheckTip;

  @NonNull
  public final TextView tvCountCheckTip;

  @NonNull
  public final TextView tvEstimatedQty;

  @NonNull
  public final TextView tvEstimatedAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * totalTitle and totalUnitTitle are bound from total_title and total_unit_title.
   */
  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalUnitTitle;

  @NonNull
  public final TextView tvMarginAmount;

  @NonNull
  public final TextView tvMarketPrice;

  /**
   * Comes from tv_iceberg_qty; the LinearLayout layoutIceberg is a separate lookup.
   */
  @NonNull
  public final TextView tvIcebergQty;

  @NonNull
  public final TextView tvNightPlateTimeTip;

  @NonNull
  public final TextView tvSmartOrderLicenseTip;

  @NonNull
  public final TextView tvUsOptionQuantityTip;

  /**
   * smartEntrustPriceType is a TextView from smart_entrust_price_type, while the smart trigger
   * choice is a RadioGroup. The two smart price inputs are among the TradeInputViewV3 fields
   * above.
   */
  @NonNull
  public final TextView smartEntrustPriceType;

  @NonNull
  public final TextView smartTypeTitle;

  @NonNull
  public final TextView smartTypeTitleUnit;

  @NonNull
  public final TextView smartTriggerTypeTitle;

  /**
   * moneyTypeUnit pairs by name with moneyTypeInput and trMoneyType, but all three are independent
   * lookups by id.
   */
  @NonNull
  public final TextView moneyTypeUnit;

  @NonNull
  public final TextView priceTypeTitle;

  @NonNull
  public final TextView quantityUnit;

  /**
   * The four currency labels come from price_currency_type, trigger_price_currency_type,
   * stop_loss_currency_type and stop_surplus_price_currency_type. The stop-loss id drops the word
   * price that the others keep.
   */
  @NonNull
  public final TextView priceCurrencyType;

  @NonNull
  public final TextView triggerPriceCurrencyType;

  @NonNull
  public final TextView stopLossCurrencyType;

  @NonNull
  public final TextView stopSurplusPriceCurrencyType;

  @NonNull
  public final TextView dailyMarginInitMoney;

  /**
   * dailyMarginRatio comes from daily_margin_ratio, and trDailyMarginRatio from
   * tr_daily_margin_ratio. The money description and both unit labels have their own daily_margin_
   * ids.
   */
  @NonNull
  public final TextView dailyMarginRatio;

  @NonNull
  public final TextView dailyMarginTotalMoney;

  @NonNull
  public final TextView dailyMarginMoneyDesc;

  @NonNull
  public final TextView dailyMarginInitMoneyUnit;

  @NonNull
  public final TextView dailyMarginInitTotalMoneyUnit;

  /**
   * Last TextView in bind's lookup order, from trade_position; the LinearLayout fields are looked
   * up after it.
   */
  @NonNull
  public final TextView tradePosition;

  /**
   * The eleven LinearLayout fields come from ids of matching snake_case names, from
   * layout_pre_after through price_title_layout.
   */
  @NonNull
  public final LinearLayout layoutPreAfter;

  @NonNull
  public final LinearLayout layoutIceberg;

  @NonNull
  public final LinearLayout layoutSmart;

  @NonNull
  public final LinearLayout layoutStopLossPrice;

  @NonNull
  public final LinearLayout layoutStopSurplusPrice;

  @NonNull
  public final LinearLayout layoutTriggerPrice;

  @NonNull
  public final LinearLayout layoutTrailingPrice;

  @NonNull
  public final LinearLayout layoutEtPrice;

  @NonNull
  public final LinearLayout layoutDailyMarginAmount;

  @NonNull
  public final LinearLayout stopSurplusPriceTitleLayout;

  @NonNull
  public final LinearLayout priceTitleLayout;

  /**
   * The only FrameLayout child bound, from layout_unlock.
   */
  @NonNull
  public final FrameLayout layoutUnlock;

  /**
   * The nine TableRow fields follow; each comes from the tr_ id matching its name.
   */
  @NonNull
  public final TableRow trPriceCheckTip;

  @NonNull
  public final TableRow trSubOrderType;

  @NonNull
  public final TableRow trTotalPriceOrUnit;

  @NonNull
  public final TableRow trTradeType;

  @NonNull
  public final TableRow trSmartTriggerPriceType;

  @NonNull
  public final TableRow trMoneyType;

  @NonNull
  public final TableRow trUnitType;

  @NonNull
  public final TableRow trDailyMarginRatio;

  @NonNull
  public final TableRow trExpireDate;

  /**
   * The last three fields are bindings, not views. bind finds each included section by the id on
   * its root and passes that view to the section's own bind, so the section's children are reached
   * through these objects.
   */
  @NonNull
  public final IncludeTradeOrderQuantityBinding orderQuantity;

  @NonNull
  public final IncludeTradeMaxInfoBinding tradeMaxInfo;

  @NonNull
  public final IncludeTradeModifyInfoBinding modifyInfo;

  /**
   * Private, so bind is the only way to build one. bind passes the views in the same order in
   * which the fields are declared.
   */
  private IncludeTradeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TradeInputViewV3 priceInput,
      @NonNull TradeInputViewV3 triggerPriceInput,
      @NonNull TradeInputViewV3 smartTriggerPriceInput,
      @NonNull TradeInputViewV3 smartEntrustPriceInput,
      @NonNull TradeInputViewV3 stopLossPriceInput,
      @NonNull TradeInputViewV3 stopSurplusPriceInput,
      @NonNull TradeInputViewV3 trailingPriceInput,
      @NonNull TradeCountInputView countInput,
      @NonNull TradeCountInputView moneyTypeInput,
      @NonNull RadioGroup tradeTypeGroup,
      @NonNull RadioButton tradeTypeUnitRadio,
      @NonNull RadioButton tradeTypeMoneyRadio,
      @NonNull RadioGroup smartTriggerPriceTypeGroup,
      @NonNull RadioButton smartTriggerPriceRadio,
      @NonNull RadioButton smartTriggerRatioRadio,
      @NonNull RadioGroup rgAllow,
      @NonNull CheckBox cbCurrentPrice,
      @NonNull CheckBox cbTriggerCondition,
      @NonNull CheckBox amoCheckBox,
      @NonNull TextView buyButton,
      @NonNull TextView sellButton,
      @NonNull TextView orderType,
      @NonNull TextView subOrderType,
      @NonNull TextView orderTypeTitle,
      @NonNull TextView expiryDate,
      @NonNull TextView expiryDateTitle,
      @NonNull TextView expiryDateType,
      @NonNull TextView preAfterTitle,
      @NonNull TextView tvModifyPreAfter,
      @NonNull TextView tvSmartTriggerPriceTip,
      @NonNull TextView tvOverPriceTip,
      @NonNull TextView priceCheckTip,
      @NonNull TextView tvCountCheckTip,
      @NonNull TextView tvEstimatedQty,
      @NonNull TextView tvEstimatedAmount,
      @NonNull TextView tvOrderAmount,
      @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalCount,
      @NonNull TextView totalTitle,
      @NonNull TextView totalUnitTitle,
      @NonNull TextView tvMarginAmount,
      @NonNull TextView tvMarketPrice,
      @NonNull TextView tvIcebergQty,
      @NonNull TextView tvNightPlateTimeTip,
      @NonNull TextView tvSmartOrderLicenseTip,
      @NonNull TextView tvUsOptionQuantityTip,
      @NonNull TextView smartEntrustPriceType,
      @NonNull TextView smartTypeTitle,
      @NonNull TextView smartTypeTitleUnit,
      @NonNull TextView smartTriggerTypeTitle,
      @NonNull TextView moneyTypeUnit,
      @NonNull TextView priceTypeTitle,
      @NonNull TextView quantityUnit,
      @NonNull TextView priceCurrencyType,
      @NonNull TextView triggerPriceCurrencyType,
      @NonNull TextView stopLossCurrencyType,
      @NonNull TextView stopSurplusPriceCurrencyType,
      @NonNull TextView dailyMarginInitMoney,
      @NonNull TextView dailyMarginRatio,
      @NonNull TextView dailyMarginTotalMoney,
      @NonNull TextView dailyMarginMoneyDesc,
      @NonNull TextView dailyMarginInitMoneyUnit,
      @NonNull TextView dailyMarginInitTotalMoneyUnit,
      @NonNull TextView tradePosition,
      @NonNull LinearLayout layoutPreAfter,
      @NonNull LinearLayout layoutIceberg,
      @NonNull LinearLayout layoutSmart,
      @NonNull LinearLayout layoutStopLossPrice,
      @NonNull LinearLayout layoutStopSurplusPrice,
      @NonNull LinearLayout layoutTriggerPrice,
      @NonNull LinearLayout layoutTrailingPrice,
      @NonNull LinearLayout layoutEtPrice,
      @NonNull LinearLayout layoutDailyMarginAmount,
      @NonNull LinearLayout stopSurplusPriceTitleLayout,
      @NonNull LinearLayout priceTitleLayout,
      @NonNull FrameLayout layoutUnlock,
      @NonNull TableRow trPriceCheckTip,
      @NonNull TableRow trSubOrderType,
      @NonNull TableRow trTotalPriceOrUnit,
      @NonNull TableRow trTradeType,
      @NonNull TableRow trSmartTriggerPriceType,
      @NonNull TableRow trMoneyType,
      @NonNull TableRow trUnitType,
      @NonNull TableRow trDailyMarginRatio,
      @NonNull TableRow trExpireDate,
      @NonNull IncludeTradeOrderQuantityBinding orderQuantity,
      @NonNull IncludeTradeMaxInfoBinding tradeMaxInfo,
      @NonNull IncludeTradeModifyInfoBinding modifyInfo) {
    // Plain assignments in declaration order. Nothing here checks the views, because bind has
    // already refused any null lookup.
    this.rootView = rootView;
    this.priceInput = priceInput;
    this.triggerPriceInput = triggerPriceInput;
    this.smartTriggerPriceInput = smartTriggerPriceInput;
    this.smartEntrustPriceInput = smartEntrustPriceInput;
    this.stopLossPriceInput = stopLossPriceInput;
    this.stopSurplusPriceInput = stopSurplusPriceInput;
    this.trailingPriceInput = trailingPriceInput;
    this.countInput = countInput;
    this.moneyTypeInput = moneyTypeInput;
    this.tradeTypeGroup = tradeTypeGroup;
    this.tradeTypeUnitRadio = tradeTypeUnitRadio;
    this.tradeTypeMoneyRadio = tradeTypeMoneyRadio;
    this.smartTriggerPriceTypeGroup = smartTriggerPriceTypeGroup;
    this.smartTriggerPriceRadio = smartTriggerPriceRadio;
    this.smartTriggerRatioRadio = smartTriggerRatioRadio;
    this.rgAllow = rgAllow;
    this.cbCurrentPrice = cbCurrentPrice;
    this.cbTriggerCondition = cbTriggerCondition;
    this.amoCheckBox = amoCheckBox;
    this.buyButton = buyButton;
    this.sellButton = sellButton;
    this.orderType = orderType;
    this.subOrderType = subOrderType;
    this.orderTypeTitle = orderTypeTitle;
    this.expiryDate = expiryDate;
    this.expiryDateTitle = expiryDateTitle;
    this.expiryDateType = expiryDateType;
    this.preAfterTitle = preAfterTitle;
    this.tvModifyPreAfter = tvModifyPreAfter;
    this.tvSmartTriggerPriceTip = tvSmartTriggerPriceTip;
    this.tvOverPriceTip = tvOverPriceTip;
    this.priceCheckTip = priceCheckTip;
    this.tvCountCheckTip = tvCountCheckTip;
    this.tvEstimatedQty = tvEstimatedQty;
    this.tvEstimatedAmount = tvEstimatedAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalCount = tvTotalCount;
    this.totalTitle = totalTitle;
    this.totalUnitTitle = totalUnitTitle;
    this.tvMarginAmount = tvMarginAmount;
    this.tvMarketPrice = tvMarketPrice;
    this.tvIcebergQty = tvIcebergQty;
    this.tvNightPlateTimeTip = tvNightPlateTimeTip;
    this.tvSmartOrderLicenseTip = tvSmartOrderLicenseTip;
    this.tvUsOptionQuantityTip = tvUsOptionQuantityTip;
    this.smartEntrustPriceType = smartEntrustPriceType;
    this.smartTypeTitle = smartTypeTitle;
    this.smartTypeTitleUnit = smartTypeTitleUnit;
    this.smartTriggerTypeTitle = smartTriggerTypeTitle;
    this.moneyTypeUnit = moneyTypeUnit;
    this.priceTypeTitle = priceTypeTitle;
    this.quantityUnit = quantityUnit;
    this.priceCurrencyType = priceCurrencyType;
    this.triggerPriceCurrencyType = triggerPriceCurrencyType;
    this.stopLossCurrencyType = stopLossCurrencyType;
    this.stopSurplusPriceCurrencyType = stopSurplusPriceCurrencyType;
    this.dailyMarginInitMoney = dailyMarginInitMoney;
    this.dailyMarginRatio = dailyMarginRatio;
    this.dailyMarginTotalMoney = dailyMarginTotalMoney;
    this.dailyMarginMoneyDesc = dailyMarginMoneyDesc;
    this.dailyMarginInitMoneyUnit = dailyMarginInitMoneyUnit;
    this.dailyMarginInitTotalMoneyUnit = dailyMarginInitTotalMoneyUnit;
    this.tradePosition = tradePosition;
    this.layoutPreAfter = layoutPreAfter;
    this.layoutIceberg = layoutIceberg;
    this.layoutSmart = layoutSmart;
    this.layoutStopLossPrice = layoutStopLossPrice;
    this.layoutStopSurplusPrice = layoutStopSurplusPrice;
    this.layoutTriggerPrice = layoutTriggerPrice;
    this.layoutTrailingPrice = layoutTrailingPrice;
    this.layoutEtPrice = layoutEtPrice;
    this.layoutDailyMarginAmount = layoutDailyMarginAmount;
    this.stopSurplusPriceTitleLayout = stopSurplusPriceTitleLayout;
    this.priceTitleLayout = priceTitleLayout;
    this.layoutUnlock = layoutUnlock;
    this.trPriceCheckTip = trPriceCheckTip;
    this.trSubOrderType = trSubOrderType;
    this.trTotalPriceOrUnit = trTotalPriceOrUnit;
    this.trTradeType = trTradeType;
    this.trSmartTriggerPriceType = trSmartTriggerPriceType;
    this.trMoneyType = trMoneyType;
    this.trUnitType = trUnitType;
    this.trDailyMarginRatio = trDailyMarginRatio;
    this.trExpireDate = trExpireDate;
    this.orderQuantity = orderQuantity;
    this.tradeMaxInfo = tradeMaxInfo;
    this.modifyInfo = modifyInfo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup from which to build layout params for the
   * root.
   */
  @NonNull
  public static IncludeTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the addView branch never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // but inflate then returns the layout root itself, which bind needs; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.include_trade_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases. When attachToParent is true, the parent
    // already holds the view even if bind then throws.
    return bind(root);
  }

  /**
   * Lookup order matters only for error reporting: lookups run top to bottom and the first null
   * one ends the search, so one failure hides any later ones.
   */
  @NonNull
  public static IncludeTradeOrderBinding bind(@NonNull View rootView) {
    // Set before every lookup and read after the block, so it names the lookup that broke out.
    int id;
    // The labeled block lets each failed check jump straight to the throw with break, skipping the
    // remaining lookups and the constructor.
    missingId: {
      // Lookups search the views below rootView, so the root's own id never matches.
      id = R.id.price_input;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of the wrong type under this id throws ClassCastException instead of reaching the
      // missing-view path.
      TradeInputViewV3 priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.trigger_price_input;
      TradeInputViewV3 triggerPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceInput == null) {
        break missingId;
      }

      id = R.id.smart_trigger_price_input;
      TradeInputViewV3 smartTriggerPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (smartTriggerPriceInput == null) {
        break missingId;
      }

      id = R.id.smart_entrust_price_input;
      TradeInputViewV3 smartEntrustPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (smartEntrustPriceInput == null) {
        break missingId;
      }

      id = R.id.stop_loss_price_input;
      TradeInputViewV3 stopLossPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPriceInput == null) {
        break missingId;
      }

      id = R.id.stop_surplus_price_input;
      TradeInputViewV3 stopSurplusPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (stopSurplusPriceInput == null) {
        break missingId;
      }

      id = R.id.trailing_price_input;
      TradeInputViewV3 trailingPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (trailingPriceInput == null) {
        break missingId;
      }

      id = R.id.count_input;
      TradeCountInputView countInput = ViewBindings.findChildViewById(rootView, id);
      if (countInput == null) {
        break missingId;
      }

      id = R.id.money_type_input;
      TradeCountInputView moneyTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyTypeInput == null) {
        break missingId;
      }

      id = R.id.trade_type_group;
      RadioGroup tradeTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeGroup == null) {
        break missingId;
      }

      id = R.id.trade_type_unit_radio;
      RadioButton tradeTypeUnitRadio = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeUnitRadio == null) {
        break missingId;
      }

      id = R.id.trade_type_money_radio;
      RadioButton tradeTypeMoneyRadio = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeMoneyRadio == null) {
        break missingId;
      }

      id = R.id.smart_trigger_price_type_group;
      RadioGroup smartTriggerPriceTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (smartTriggerPriceTypeGroup == null) {
        break missingId;
      }

      id = R.id.smart_trigger_price_radio;
      RadioButton smartTriggerPriceRadio = ViewBindings.findChildViewById(rootView, id);
      if (smartTriggerPriceRadio == null) {
        break missingId;
      }

      id = R.id.smart_trigger_ratio_radio;
      RadioButton smartTriggerRatioRadio = ViewBindings.findChildViewById(rootView, id);
      if (smartTriggerRatioRadio == null) {
        break missingId;
      }

      id = R.id.rg_allow;
      RadioGroup rgAllow = ViewBindings.findChildViewById(rootView, id);
      if (rgAllow == null) {
        break missingId;
      }

      id = R.id.cb_current_price;
      CheckBox cbCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbCurrentPrice == null) {
        break missingId;
      }

      id = R.id.cb_trigger_condition;
      CheckBox cbTriggerCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTriggerCondition == null) {
        break missingId;
      }

      id = R.id.cb_amo;
      CheckBox amoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (amoCheckBox == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      TextView sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.sub_order_type;
      TextView subOrderType = ViewBindings.findChildViewById(rootView, id);
      if (subOrderType == null) {
        break missingId;
      }

      id = R.id.order_type_title;
      TextView orderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiry_date_title;
      TextView expiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTitle == null) {
        break missingId;
      }

      id = R.id.expiry_date_type;
      TextView expiryDateType = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateType == null) {
        break missingId;
      }

      id = R.id.pre_after_title;
      TextView preAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (preAfterTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify_pre_after;
      TextView tvModifyPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPreAfter == null) {
        break missingId;
      }

      id = R.id.tv_smart_trigger_price_tip;
      TextView tvSmartTriggerPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTriggerPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_over_price_tip;
      TextView tvOverPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverPriceTip == null) {
        break missingId;
      }

      id = R.id.price_check_tip;
      TextView priceCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (priceCheckTip == null) {
        break missingId;
      }

      id = R.id.tv_count_check_tip;
      TextView tvCountCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCheckTip == null) {
        break missingId;
      }

      id = R.id.tv_estimated_qty;
      TextView tvEstimatedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedQty == null) {
        break missingId;
      }

      id = R.id.tv_estimated_amount;
      TextView tvEstimatedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_estimated_qty;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.total_unit_title;
      TextView totalUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_margin_amount;
      TextView tvMarginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginAmount == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_iceberg_qty;
      TextView tvIcebergQty = ViewBindings.findChildViewById(rootView, id);
      if (tvIcebergQty == null) {
        break missingId;
      }

      id = R.id.tv_night_plate_time_tip;
      TextView tvNightPlateTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightPlateTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_smart_order_license_tip;
      TextView tvSmartOrderLicenseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartOrderLicenseTip == null) {
        break missingId;
      }

      id = R.id.tv_us_option_quantity_tip;
      TextView tvUsOptionQuantityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsOptionQuantityTip == null) {
        break missingId;
      }

      id = R.id.smart_entrust_price_type;
      TextView smartEntrustPriceType = ViewBindings.findChildViewById(rootView, id);
      if (smartEntrustPriceType == null) {
        break missingId;
      }

      id = R.id.smart_type_title;
      TextView smartTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartTypeTitle == null) {
        break missingId;
      }

      id = R.id.smart_type_title_unit;
      TextView smartTypeTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (smartTypeTitleUnit == null) {
        break missingId;
      }

      id = R.id.smart_trigger_type_title;
      TextView smartTriggerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartTriggerTypeTitle == null) {
        break missingId;
      }

      id = R.id.money_type_unit;
      TextView moneyTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (moneyTypeUnit == null) {
        break missingId;
      }

      id = R.id.price_type_title;
      TextView priceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTitle == null) {
        break missingId;
      }

      id = R.id.quantity_unit;
      TextView quantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (quantityUnit == null) {
        break missingId;
      }

      id = R.id.price_currency_type;
      TextView priceCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyType == null) {
        break missingId;
      }

      id = R.id.trigger_price_currency_type;
      TextView triggerPriceCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceCurrencyType == null) {
        break missingId;
      }

      id = R.id.stop_loss_currency_type;
      TextView stopLossCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (stopLossCurrencyType == null) {
        break missingId;
      }

      id = R.id.stop_surplus_price_currency_type;
      TextView stopSurplusPriceCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (stopSurplusPriceCurrencyType == null) {
        break missingId;
      }

      id = R.id.tv_margin_amount;
      TextView dailyMarginInitMoney = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginInitMoney == null) {
        break missingId;
      }

      id = R.id.daily_margin_ratio;
      TextView dailyMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginRatio == null) {
        break missingId;
      }

      id = R.id.tv_estimated_amount;
      TextView dailyMarginTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginTotalMoney == null) {
        break missingId;
      }

      id = R.id.daily_margin_money_desc;
      TextView dailyMarginMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginMoneyDesc == null) {
        break missingId;
      }

      id = R.id.daily_margin_init_money_unit;
      TextView dailyMarginInitMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginInitMoneyUnit == null) {
        break missingId;
      }

      id = R.id.daily_margin_init_total_money_unit;
      TextView dailyMarginInitTotalMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginInitTotalMoneyUnit == null) {
        break missingId;
      }

      id = R.id.trade_position;
      TextView tradePosition = ViewBindings.findChildViewById(rootView, id);
      if (tradePosition == null) {
        break missingId;
      }

      id = R.id.layout_pre_after;
      LinearLayout layoutPreAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreAfter == null) {
        break missingId;
      }

      id = R.id.layout_iceberg;
      LinearLayout layoutIceberg = ViewBindings.findChildViewById(rootView, id);
      if (layoutIceberg == null) {
        break missingId;
      }

      id = R.id.layout_smart;
      LinearLayout layoutSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmart == null) {
        break missingId;
      }

      id = R.id.layout_stop_loss_price;
      LinearLayout layoutStopLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopLossPrice == null) {
        break missingId;
      }

      id = R.id.layout_stop_surplus_price;
      LinearLayout layoutStopSurplusPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopSurplusPrice == null) {
        break missingId;
      }

      id = R.id.layout_trigger_price;
      LinearLayout layoutTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerPrice == null) {
        break missingId;
      }

      id = R.id.layout_trailing_price;
      LinearLayout layoutTrailingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailingPrice == null) {
        break missingId;
      }

      id = R.id.layout_et_price;
      LinearLayout layoutEtPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtPrice == null) {
        break missingId;
      }

      id = R.id.layout_daily_margin_amount;
      LinearLayout layoutDailyMarginAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyMarginAmount == null) {
        break missingId;
      }

      id = R.id.stop_surplus_price_title_layout;
      LinearLayout stopSurplusPriceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopSurplusPriceTitleLayout == null) {
        break missingId;
      }

      id = R.id.price_title_layout;
      LinearLayout priceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleLayout == null) {
        break missingId;
      }

      // The only lookup typed FrameLayout.
      id = R.id.layout_unlock;
      FrameLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.tr_price_check_tip;
      TableRow trPriceCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (trPriceCheckTip == null) {
        break missingId;
      }

      id = R.id.tr_sub_order_type;
      TableRow trSubOrderType = ViewBindings.findChildViewById(rootView, id);
      if (trSubOrderType == null) {
        break missingId;
      }

      id = R.id.tr_total_price_or_unit;
      TableRow trTotalPriceOrUnit = ViewBindings.findChildViewById(rootView, id);
      if (trTotalPriceOrUnit == null) {
        break missingId;
      }

      id = R.id.tr_trade_type;
      TableRow trTradeType = ViewBindings.findChildViewById(rootView, id);
      if (trTradeType == null) {
        break missingId;
      }

      id = R.id.tr_smart_trigger_price_type;
      TableRow trSmartTriggerPriceType = ViewBindings.findChildViewById(rootView, id);
      if (trSmartTriggerPriceType == null) {
        break missingId;
      }

      id = R.id.tr_money_type;
      TableRow trMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (trMoneyType == null) {
        break missingId;
      }

      id = R.id.tr_unit_type;
      TableRow trUnitType = ViewBindings.findChildViewById(rootView, id);
      if (trUnitType == null) {
        break missingId;
      }

      id = R.id.tr_daily_margin_ratio;
      TableRow trDailyMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (trDailyMarginRatio == null) {
        break missingId;
      }

      // Last plain view lookup; the three that follow resolve included sections.
      id = R.id.tr_expire_date;
      TableRow trExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (trExpireDate == null) {
        break missingId;
      }

      // An include tag's id replaces the id on the included layout's root, so this finds that
      // root. It is taken as a plain View and handed whole to the section's binding.
      id = R.id.layout_order_quantity;
      View orderQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantityView == null) {
        break missingId;
      }
      // Any exception from the section's own bind propagates out of this bind unchanged, and this
      // object is then never built.
      IncludeTradeOrderQuantityBinding orderQuantity = IncludeTradeOrderQuantityBinding.bind(orderQuantityView);

      id = R.id.layout_trade_max_info;
      View tradeMaxInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tradeMaxInfoView == null) {
        break missingId;
      }
      // Bound after the quantity section, so a layout missing both sections reports
      // layout_order_quantity.
      IncludeTradeMaxInfoBinding tradeMaxInfo = IncludeTradeMaxInfoBinding.bind(tradeMaxInfoView);

      id = R.id.layout_modify_info;
      View modifyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (modifyInfoView == null) {
        break missingId;
      }
      // Last lookup; like the other two, its section binding is built before the constructor call.
      IncludeTradeModifyInfoBinding modifyInfo = IncludeTradeModifyInfoBinding.bind(modifyInfoView);

      // Reached only when every lookup above returned a view. The argument list must keep the
      // constructor's parameter order, since the compiler cannot catch two views of the same type
      // being swapped.
      return new IncludeTradeOrderBinding((LinearLayout) rootView, priceInput, triggerPriceInput, smartTriggerPriceInput, smartEntrustPriceInput, stopLossPriceInput, stopSurplusPriceInput, trailingPriceInput, countInput, moneyTypeInput, tradeTypeGroup, tradeTypeUnitRadio, tradeTypeMoneyRadio, smartTriggerPriceTypeGroup, smartTriggerPriceRadio, smartTriggerRatioRadio, rgAllow, cbCurrentPrice, cbTriggerCondition, amoCheckBox, buyButton, sellButton, orderType, subOrderType, orderTypeTitle, expiryDate, expiryDateTitle, expiryDateType, preAfterTitle, tvModifyPreAfter, tvSmartTriggerPriceTip, tvOverPriceTip, priceCheckTip, tvCountCheckTip, tvEstimatedQty, tvEstimatedAmount, tvOrderAmount, tvTotalPrice, tvTotalCount, totalTitle, totalUnitTitle, tvMarginAmount, tvMarketPrice, tvIcebergQty, tvNightPlateTimeTip, tvSmartOrderLicenseTip, tvUsOptionQuantityTip, smartEntrustPriceType, smartTypeTitle, smartTypeTitleUnit, smartTriggerTypeTitle, moneyTypeUnit, priceTypeTitle, quantityUnit, priceCurrencyType, triggerPriceCurrencyType, stopLossCurrencyType, stopSurplusPriceCurrencyType, dailyMarginInitMoney, dailyMarginRatio, dailyMarginTotalMoney, dailyMarginMoneyDesc, dailyMarginInitMoneyUnit, dailyMarginInitTotalMoneyUnit, tradePosition, layoutPreAfter, layoutIceberg, layoutSmart, layoutStopLossPrice, layoutStopSurplusPrice, layoutTriggerPrice, layoutTrailingPrice, layoutEtPrice, layoutDailyMarginAmount, stopSurplusPriceTitleLayout, priceTitleLayout, layoutUnlock, trPriceCheckTip, trSubOrderType, trTotalPriceOrUnit, trTradeType, trSmartTriggerPriceType, trMoneyType, trUnitType, trDailyMarginRatio, trExpireDate, orderQuantity, tradeMaxInfo, modifyInfo);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so the caller learns of one missing id
    // per attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
