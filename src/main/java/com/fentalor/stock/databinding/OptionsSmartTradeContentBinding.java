/*
 * A typed holder for the views of the options_smart_trade_content layout, so callers use fields
 * instead of repeated findViewById calls. Both inflate overloads end in bind, and bind is the only
 * place that calls the private constructor. bind looks up every required child by id and hands
 * each included sub-layout to that layout's own binding class. The result is either a fully
 * populated instance, where every field is set once and never changes, or a NullPointerException
 * that names the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fentalor.stock.module.trade.views.HoldSelectView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

/**
 * All references are resolved once, inside bind. A caller that keeps an instance holds views from
 * one inflated hierarchy only. If the layout is inflated again, a new instance is needed.
 */
public final class OptionsSmartTradeContentBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view, and getRoot returns it. It is private because callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references as one unit.
   * Toggling this field shows or hides them together, without touching each view.
   */
  @NonNull
  public final Group amountGroup;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountUnitTitle;

  @NonNull
  public final TextView buySellCountTv;

  /**
   * This is the second Group in the layout, and it works the same way as amountGroup.
   */
  @NonNull
  public final Group buySellGroup;

  @NonNull
  public final TextView contractSizeTv;

  @NonNull
  public final TextView deadlineDateTv;

  @NonNull
  public final TextView deadlineTitleTv;

  /**
   * directionBuyRb, directionRg and directionSellRb are looked up by their own ids. bind does not
   * check how they are nested, so the group relationship comes only from the layout.
   */
  @NonNull
  public final RadioButton directionBuyRb;

  @NonNull
  public final RadioGroup directionRg;

  @NonNull
  public final RadioButton directionSellRb;

  @NonNull
  public final TextView directionTitle;

  @NonNull
  public final TextView expiryDateTv;

  /**
   * This field is not a View but the binding of an included layout. Its inner views are reached as
   * gridTradingEntrustPrice.<field>, and its root through that binding's own getRoot.
   */
  @NonNull
  public final GridTradingBuySellPriceInputBinding gridTradingEntrustPrice;

  /**
   * This is another included-layout binding, built the same way as gridTradingEntrustPrice.
   */
  @NonNull
  public final LayoutGridTradingInputBinding gridTradingLayout;

  /**
   * This is the third grid-trading sub-binding. All three are bound even when the screen never
   * shows the grid-trading views.
   */
  @NonNull
  public final GridTradingMoreSettingBinding gridTradingMoreSettings;

  /**
   * This is a custom view class from the app. bind casts the found view to it without checking, so
   * the layout must declare this exact type under hold_select_view.
   */
  @NonNull
  public final HoldSelectView holdSelectView;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final ConstraintLayout orderDirectionLayout;

  @NonNull
  public final TextView orderTypeTv;

  /**
   * This binds an included price layout with a type of its own. It is separate from the
   * TradeInputBinding fields below.
   */
  @NonNull
  public final TradeOptionPriceInputBinding priceInput;

  /**
   * quantityInput, trackingTriggerPriceInput and triggerConditionInput share the TradeInputBinding
   * type. Each one wraps a different included root, so changing one does not affect the others.
   */
  @NonNull
  public final TradeInputBinding quantityInput;

  @NonNull
  public final TextView quotes2ChangeTv;

  @NonNull
  public final TextView quotes2MarginTv;

  @NonNull
  public final TextView quotes2PriceTv;

  @NonNull
  public final TextView quotes2RocTv;

  @NonNull
  public final TextView quotes2StatusTv;

  @NonNull
  public final TextView quotesChangeTv;

  @NonNull
  public final TextView quotesPriceTv;

  @NonNull
  public final TextView quotesRocTv;

  @NonNull
  public final TextView smartTradeTipTv;

  /**
   * The layout must declare this id as AutoSizeAppCompatTextView. The generic lookup returns it
   * already cast to that type.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockNameTv;

  @NonNull
  public final TextView stockTitleTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final ConstraintLayout trackingAssetsLayout;

  @NonNull
  public final TextView trackingAssetsTitle;

  @NonNull
  public final AutoSizeAppCompatTextView trackingAssetsTv;

  /**
   * This is the second of the three TradeInputBinding fields. Its root is the view with id
   * tracking_trigger_price_input.
   */
  @NonNull
  public final TradeInputBinding trackingTriggerPriceInput;

  /**
   * This is the third TradeInputBinding. Its root comes from the id trigger_Condition_input, whose
   * spelling has a capital C and must match the layout exactly.
   */
  @NonNull
  public final TradeInputBinding triggerConditionInput;

  @NonNull
  public final ConstraintLayout triggerConditionLayout;

  @NonNull
  public final TextView triggerConditionTitle;

  @NonNull
  public final TextView triggerConditionTradeTitle;

  /**
   * triggerPriceMoneyRb and triggerPricePercentRb are the two choice buttons stored next to
   * triggerPriceTypeRg. As with the direction buttons, bind only checks that each one exists.
   */
  @NonNull
  public final RadioButton triggerPriceMoneyRb;

  @NonNull
  public final RadioButton triggerPricePercentRb;

  @NonNull
  public final TextView triggerPriceTipTv;

  @NonNull
  public final ConstraintLayout triggerPriceTypeLayout;

  @NonNull
  public final RadioGroup triggerPriceTypeRg;

  @NonNull
  public final TextView triggerPriceTypeTitle;

  @NonNull
  public final TextView typeTitleTv;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument against null. It only stores the arguments and does no lookups of its own.
   */
  private OptionsSmartTradeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group amountGroup, @NonNull TextView amountTitleTv, @NonNull TextView amountTv,
      @NonNull TextView amountUnitTitle, @NonNull TextView buySellCountTv,
      @NonNull Group buySellGroup, @NonNull TextView contractSizeTv,
      @NonNull TextView deadlineDateTv, @NonNull TextView deadlineTitleTv,
      @NonNull RadioButton directionBuyRb, @NonNull RadioGroup directionRg,
      @NonNull RadioButton directionSellRb, @NonNull TextView directionTitle,
      @NonNull TextView expiryDateTv,
      @NonNull GridTradingBuySellPriceInputBinding gridTradingEntrustPrice,
      @NonNull LayoutGridTradingInputBinding gridTradingLayout,
      @NonNull GridTradingMoreSettingBinding gridTradingMoreSettings,
      @NonNull HoldSelectView holdSelectView, @NonNull TextView marginTv,
      @NonNull ConstraintLayout orderDirectionLayout, @NonNull TextView orderTypeTv,
      @NonNull TradeOptionPriceInputBinding priceInput, @NonNull TradeInputBinding quantityInput,
      @NonNull TextView quotes2ChangeTv, @NonNull TextView quotes2MarginTv,
      @NonNull TextView quotes2PriceTv, @NonNull TextView quotes2RocTv,
      @NonNull TextView quotes2StatusTv, @NonNull TextView quotesChangeTv,
      @NonNull TextView quotesPriceTv, @NonNull TextView quotesRocTv,
      @NonNull TextView smartTradeTipTv, @NonNull AutoSizeAppCompatTextView stockNameTv,
      @NonNull TextView stockTitleTv, @NonNull TextView submitTv,
      @NonNull ConstraintLayout trackingAssetsLayout, @NonNull TextView trackingAssetsTitle,
      @NonNull AutoSizeAppCompatTextView trackingAssetsTv,
      @NonNull TradeInputBinding trackingTriggerPriceInput,
      @NonNull TradeInputBinding triggerConditionInput,
      @NonNull ConstraintLayout triggerConditionLayout, @NonNull TextView triggerConditionTitle,
      @NonNull TextView triggerConditionTradeTitle, @NonNull RadioButton triggerPriceMoneyRb,
      @NonNull RadioButton triggerPricePercentRb, @NonNull TextView triggerPriceTipTv,
      @NonNull ConstraintLayout triggerPriceTypeLayout, @NonNull RadioGroup triggerPriceTypeRg,
      @NonNull TextView triggerPriceTypeTitle, @NonNull TextView typeTitleTv) {
    // The root is stored as given, and bind has already cast it to ConstraintLayout.
    this.rootView = rootView;
    this.amountGroup = amountGroup;
    this.amountTitleTv = amountTitleTv;
    this.amountTv = amountTv;
    this.amountUnitTitle = amountUnitTitle;
    this.buySellCountTv = buySellCountTv;
    this.buySellGroup = buySellGroup;
    this.contractSizeTv = contractSizeTv;
    this.deadlineDateTv = deadlineDateTv;
    this.deadlineTitleTv = deadlineTitleTv;
    this.directionBuyRb = directionBuyRb;
    this.directionRg = directionRg;
    this.directionSellRb = directionSellRb;
    this.directionTitle = directionTitle;
    this.expiryDateTv = expiryDateTv;
    // Sub-bindings are stored as built objects, not as raw Views. Their inner views were resolved
    // before this constructor ran.
    this.gridTradingEntrustPrice = gridTradingEntrustPrice;
    this.gridTradingLayout = gridTradingLayout;
    this.gridTradingMoreSettings = gridTradingMoreSettings;
    this.holdSelectView = holdSelectView;
    this.marginTv = marginTv;
    this.orderDirectionLayout = orderDirectionLayout;
    this.orderTypeTv = orderTypeTv;
    this.priceInput = priceInput;
    this.quantityInput = quantityInput;
    this.quotes2ChangeTv = quotes2ChangeTv;
    this.quotes2MarginTv = quotes2MarginTv;
    this.quotes2PriceTv = quotes2PriceTv;
    this.quotes2RocTv = quotes2RocTv;
    this.quotes2StatusTv = quotes2StatusTv;
    this.quotesChangeTv = quotesChangeTv;
    this.quotesPriceTv = quotesPriceTv;
    this.quotesRocTv = quotesRocTv;
    this.smartTradeTipTv = smartTradeTipTv;
    this.stockNameTv = stockNameTv;
    this.stockTitleTv = stockTitleTv;
    this.submitTv = submitTv;
    this.trackingAssetsLayout = trackingAssetsLayout;
    this.trackingAssetsTitle = trackingAssetsTitle;
    this.trackingAssetsTv = trackingAssetsTv;
    this.trackingTriggerPriceInput = trackingTriggerPriceInput;
    this.triggerConditionInput = triggerConditionInput;
    this.triggerConditionLayout = triggerConditionLayout;
    this.triggerConditionTitle = triggerConditionTitle;
    this.triggerConditionTradeTitle = triggerConditionTradeTitle;
    this.triggerPriceMoneyRb = triggerPriceMoneyRb;
    this.triggerPricePercentRb = triggerPricePercentRb;
    this.triggerPriceTipTv = triggerPriceTipTv;
    this.triggerPriceTypeLayout = triggerPriceTypeLayout;
    this.triggerPriceTypeRg = triggerPriceTypeRg;
    this.triggerPriceTypeTitle = triggerPriceTypeTitle;
    this.typeTitleTv = typeTitleTv;
  }

  /**
   * This is the ViewBinding contract method. The returned root is what a fragment or activity
   * passes to setContentView or returns as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the shortest entry point. It passes a null parent and false for attachToParent, so the
   * layout is inflated standalone and never added to any group.
   */
  @NonNull
  public static OptionsSmartTradeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload inflates, optionally attaches, and then binds. A true attachToParent requires a
   * non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static OptionsSmartTradeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here, even when attaching is wanted. With a parent,
    // layout params are still built from the parent's type. Attachment then happens explicitly
    // below, so root stays the inflated layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.options_smart_trade_content, parent, false);
    // The view is added only after inflation, and before bind runs. Failing lookups in bind
    // therefore leave an already attached view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw here if the layout file lacks a required id. inflate does not catch
    // that exception.
    return bind(root);
  }

  /**
   * This method can also bind a view that was inflated elsewhere, such as by a fragment or a
   * custom inflater. rootView must be a ConstraintLayout that contains every id below, or this
   * throws.
   */
  @NonNull
  public static OptionsSmartTradeContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is used as an early exit. Any failed lookup breaks out of it, skipping the
    // return, and falls through to the throw that follows the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if quantity_input is absent, id equals R.id.quantity_input when control reaches
      // the throw.
      id = R.id.amount_group;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when nothing matches, which triggers the break.
      Group amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.amount_title_tv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_unit_title;
      TextView amountUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountUnitTitle == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv;
      TextView buySellCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv == null) {
        break missingId;
      }

      id = R.id.buy_sell_group;
      Group buySellGroup = ViewBindings.findChildViewById(rootView, id);
      if (buySellGroup == null) {
        break missingId;
      }

      id = R.id.contract_size_tv;
      TextView contractSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (contractSizeTv == null) {
        break missingId;
      }

      id = R.id.deadline_date_tv;
      TextView deadlineDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineDateTv == null) {
        break missingId;
      }

      id = R.id.deadline_title_tv;
      TextView deadlineTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTitleTv == null) {
        break missingId;
      }

      id = R.id.direction_buy_rb;
      RadioButton directionBuyRb = ViewBindings.findChildViewById(rootView, id);
      if (directionBuyRb == null) {
        break missingId;
      }

      id = R.id.direction_rg;
      RadioGroup directionRg = ViewBindings.findChildViewById(rootView, id);
      if (directionRg == null) {
        break missingId;
      }

      id = R.id.direction_sell_rb;
      RadioButton directionSellRb = ViewBindings.findChildViewById(rootView, id);
      if (directionSellRb == null) {
        break missingId;
      }

      id = R.id.direction_title;
      TextView directionTitle = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      // For an included layout, the lookup is typed as plain View. The included root may be any
      // view class, and the nested binding does its own casting.
      id = R.id.grid_trading_entrust_price;
      View gridTradingEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (gridTradingEntrustPrice == null) {
        break missingId;
      }
      // The nested binding is built at once, before the next lookup. Any failure inside that
      // nested bind propagates from there and not from this method's throw.
      GridTradingBuySellPriceInputBinding binding_gridTradingEntrustPrice = GridTradingBuySellPriceInputBinding.bind(gridTradingEntrustPrice);

      id = R.id.grid_trading_layout;
      View gridTradingLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridTradingLayout == null) {
        break missingId;
      }
      LayoutGridTradingInputBinding binding_gridTradingLayout = LayoutGridTradingInputBinding.bind(gridTradingLayout);

      id = R.id.grid_trading_more_settings;
      View gridTradingMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (gridTradingMoreSettings == null) {
        break missingId;
      }
      GridTradingMoreSettingBinding binding_gridTradingMoreSettings = GridTradingMoreSettingBinding.bind(gridTradingMoreSettings);

      // A wrong view type under this id would fail as a ClassCastException from the generic
      // lookup, not as the missing-view error.
      id = R.id.hold_select_view;
      HoldSelectView holdSelectView = ViewBindings.findChildViewById(rootView, id);
      if (holdSelectView == null) {
        break missingId;
      }

      id = R.id.margin_tv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.order_direction_layout;
      ConstraintLayout orderDirectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDirectionLayout == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      // price_input is bound with TradeOptionPriceInputBinding and not TradeInputBinding. The
      // included layout's views must match that class's fields.
      id = R.id.price_input;
      View priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }
      TradeOptionPriceInputBinding binding_priceInput = TradeOptionPriceInputBinding.bind(priceInput);

      // quantity_input and the two trigger inputs each go through a separate
      // TradeInputBinding.bind call. This gives three independent sub-bindings of the same type.
      id = R.id.quantity_input;
      View quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }
      TradeInputBinding binding_quantityInput = TradeInputBinding.bind(quantityInput);

      id = R.id.quotes2_change_tv;
      TextView quotes2ChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (quotes2ChangeTv == null) {
        break missingId;
      }

      id = R.id.quotes2_margin_tv;
      TextView quotes2MarginTv = ViewBindings.findChildViewById(rootView, id);
      if (quotes2MarginTv == null) {
        break missingId;
      }

      id = R.id.quotes2_price_tv;
      TextView quotes2PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (quotes2PriceTv == null) {
        break missingId;
      }

      id = R.id.quotes2_roc_tv;
      TextView quotes2RocTv = ViewBindings.findChildViewById(rootView, id);
      if (quotes2RocTv == null) {
        break missingId;
      }

      id = R.id.quotes2_status_tv;
      TextView quotes2StatusTv = ViewBindings.findChildViewById(rootView, id);
      if (quotes2StatusTv == null) {
        break missingId;
      }

      id = R.id.quotes_change_tv;
      TextView quotesChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (quotesChangeTv == null) {
        break missingId;
      }

      id = R.id.quotes_price_tv;
      TextView quotesPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (quotesPriceTv == null) {
        break missingId;
      }

      id = R.id.quotes_roc_tv;
      TextView quotesRocTv = ViewBindings.findChildViewById(rootView, id);
      if (quotesRocTv == null) {
        break missingId;
      }

      id = R.id.smart_trade_tip_tv;
      TextView smartTradeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (smartTradeTipTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      AutoSizeAppCompatTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_title_tv;
      TextView stockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tracking_assets_layout;
      ConstraintLayout trackingAssetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingAssetsLayout == null) {
        break missingId;
      }

      id = R.id.tracking_assets_title;
      TextView trackingAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingAssetsTitle == null) {
        break missingId;
      }

      id = R.id.tracking_assets_tv;
      AutoSizeAppCompatTextView trackingAssetsTv = ViewBindings.findChildViewById(rootView, id);
      if (trackingAssetsTv == null) {
        break missingId;
      }

      // This is the second TradeInputBinding lookup. It follows the same find, null-check, bind
      // steps as quantity_input.
      id = R.id.tracking_trigger_price_input;
      View trackingTriggerPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingTriggerPriceInput == null) {
        break missingId;
      }
      TradeInputBinding binding_trackingTriggerPriceInput = TradeInputBinding.bind(trackingTriggerPriceInput);

      // The resource id here is trigger_Condition_input, with a capital C. The layout must use
      // that exact name, or this lookup returns null and bind reports it as missing.
      id = R.id.trigger_Condition_input;
      View triggerConditionInput = ViewBindings.findChildViewById(rootView, id);
      if (triggerConditionInput == null) {
        break missingId;
      }
      TradeInputBinding binding_triggerConditionInput = TradeInputBinding.bind(triggerConditionInput);

      // The lookups follow the field order. When several ids are missing, only the first one in
      // this sequence is reported.
      id = R.id.trigger_condition_layout;
      ConstraintLayout triggerConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerConditionLayout == null) {
        break missingId;
      }

      id = R.id.trigger_condition_title;
      TextView triggerConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerConditionTitle == null) {
        break missingId;
      }

      id = R.id.trigger_condition_trade_title;
      TextView triggerConditionTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerConditionTradeTitle == null) {
        break missingId;
      }

      id = R.id.trigger_price_money_rb;
      RadioButton triggerPriceMoneyRb = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceMoneyRb == null) {
        break missingId;
      }

      id = R.id.trigger_price_percent_rb;
      RadioButton triggerPricePercentRb = ViewBindings.findChildViewById(rootView, id);
      if (triggerPricePercentRb == null) {
        break missingId;
      }

      id = R.id.trigger_price_tip_tv;
      TextView triggerPriceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTipTv == null) {
        break missingId;
      }

      id = R.id.trigger_price_type_layout;
      ConstraintLayout triggerPriceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTypeLayout == null) {
        break missingId;
      }

      id = R.id.trigger_price_type_rg;
      RadioGroup triggerPriceTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTypeRg == null) {
        break missingId;
      }

      id = R.id.trigger_price_type_title;
      TextView triggerPriceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTypeTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every id in the list was found.
      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A root of another
      // type that contains all the ids fails here with a ClassCastException, not the missing-view
      // error.
      return new OptionsSmartTradeContentBinding((ConstraintLayout) rootView, amountGroup,
          amountTitleTv, amountTv, amountUnitTitle, buySellCountTv, buySellGroup, contractSizeTv,
          deadlineDateTv, deadlineTitleTv, directionBuyRb, directionRg, directionSellRb,
          directionTitle, expiryDateTv, binding_gridTradingEntrustPrice, binding_gridTradingLayout,
          binding_gridTradingMoreSettings, holdSelectView, marginTv, orderDirectionLayout,
          orderTypeTv, binding_priceInput, binding_quantityInput, quotes2ChangeTv, quotes2MarginTv,
          quotes2PriceTv, quotes2RocTv, quotes2StatusTv, quotesChangeTv, quotesPriceTv, quotesRocTv,
          smartTradeTipTv, stockNameTv, stockTitleTv, submitTv, trackingAssetsLayout,
          trackingAssetsTitle, trackingAssetsTv, binding_trackingTriggerPriceInput,
          binding_triggerConditionInput, triggerConditionLayout, triggerConditionTitle,
          triggerConditionTradeTitle, triggerPriceMoneyRb, triggerPricePercentRb,
          triggerPriceTipTv, triggerPriceTypeLayout, triggerPriceTypeRg, triggerPriceTypeTitle,
          typeTitleTv);
    }
    // This line is reached only by a break. getResourceName returns the package:type/entry form,
    // so a missing quantity_input yields "com.fentalor.stock:id/quantity_input".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that a bad layout fails immediately at bind time.
    // Without it, the problem would only appear as a null field on first use. The message carries
    // the full resource name, so the missing view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
