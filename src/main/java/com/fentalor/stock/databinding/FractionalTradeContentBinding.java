/*
 * Holds typed references to the views of the fractional_trade_content layout that bind looks up by
 * ID, so callers use final fields instead of repeated ID lookups. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated tree to bind. Both
 * paths end in bind, which finds each required child, wraps the three included input subtrees in
 * TradeInputBinding, and passes everything to the private constructor. Each instance is immutable
 * once built, and getRoot returns the top-level ConstraintLayout for placing on screen.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing this
 * concrete layout. The constructor is private, so instances come only from bind, and every field
 * has been checked non-null before an instance exists.
 */
public final class FractionalTradeContentBinding implements ViewBinding {
  /**
   * Kept private because callers reach it through getRoot. It is typed ConstraintLayout because
   * bind casts the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the subtree found under R.id.amount_input instead of holding the raw View, so callers
   * reach its inner views through TradeInputBinding's own fields. priceInput and quantityInput
   * follow the same pattern.
   */
  @NonNull
  public final TradeInputBinding amountInput;

  @NonNull
  public final RadioButton amountRb;

  @NonNull
  public final TextView amountSubTitle;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView amountTv;

  /**
   * The four title views and the four value views after them are numbered 1 to 4, and each is
   * bound to its own ID. No array is provided, so code that fills them by index must map each
   * index to a field itself.
   */
  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle1;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle2;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle3;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle4;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv1;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv2;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv3;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv4;

  @NonNull
  public final TextView buyTv;

  /**
   * A Guideline draws nothing and serves only as an anchor for constraints. Moving it through this
   * reference shifts every view constrained to it.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final Guideline centerLine2;

  @NonNull
  public final TextView marginRatioTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TradeInputBinding priceInput;

  @NonNull
  public final TextView priceTipTv;

  @NonNull
  public final TradeInputBinding quantityInput;

  @NonNull
  public final TextView quotesChangeTv;

  @NonNull
  public final TextView quotesPriceTv;

  @NonNull
  public final TextView quotesRocTv;

  @NonNull
  public final ImageView referQuoteIv;

  @NonNull
  public final TextView sellTv;

  @NonNull
  public final RadioButton sharesRb;

  @NonNull
  public final TextView stockCodeTv;

  /**
   * A nested layout. Views inside it are still found by bind, because each lookup searches the
   * whole tree below the root and not only its direct children.
   */
  @NonNull
  public final ConstraintLayout stockNameCodeLayout;

  @NonNull
  public final AutoSizeAppCompatTextView stockNameTv;

  @NonNull
  public final TextView stockTitleTv;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so showing or hiding tradeTip changes all of those views at once.
   */
  @NonNull
  public final Group tradeTip;

  @NonNull
  public final ImageView tradeTipIv;

  @NonNull
  public final TextView tradeTipTv;

  @NonNull
  public final ConstraintLayout tradeTypeLayout;

  @NonNull
  public final RadioGroup tradeTypeRg;

  @NonNull
  public final TextView tradeTypeTitle;

  @NonNull
  public final TextView tradeTypeTv;

  @NonNull
  public final TextView tradingStatusTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView typeTitleTv;

  @NonNull
  public final TextView unlockTradeTv;

  @NonNull
  public final TextView upgradeMarginTv;

  /**
   * Stores each argument unchanged and does no lookups or checks of its own. The non-null promise
   * on the fields therefore rests entirely on bind, the only caller.
   */
  private FractionalTradeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TradeInputBinding amountInput, @NonNull RadioButton amountRb,
      @NonNull TextView amountSubTitle, @NonNull TextView amountTitleTv, @NonNull TextView amountTv,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle1,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle2,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle3,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle4,
      @NonNull AutoSizeAppCompatTextView buySellCountTv1,
      @NonNull AutoSizeAppCompatTextView buySellCountTv2,
      @NonNull AutoSizeAppCompatTextView buySellCountTv3,
      @NonNull AutoSizeAppCompatTextView buySellCountTv4, @NonNull TextView buyTv,
      @NonNull Guideline centerLine, @NonNull Guideline centerLine2,
      @NonNull TextView marginRatioTv, @NonNull TextView orderTypeTv,
      @NonNull TradeInputBinding priceInput, @NonNull TextView priceTipTv,
      @NonNull TradeInputBinding quantityInput, @NonNull TextView quotesChangeTv,
      @NonNull TextView quotesPriceTv, @NonNull TextView quotesRocTv,
      @NonNull ImageView referQuoteIv, @NonNull TextView sellTv, @NonNull RadioButton sharesRb,
      @NonNull TextView stockCodeTv, @NonNull ConstraintLayout stockNameCodeLayout,
      @NonNull AutoSizeAppCompatTextView stockNameTv, @NonNull TextView stockTitleTv,
      @NonNull Group tradeTip, @NonNull ImageView tradeTipIv, @NonNull TextView tradeTipTv,
      @NonNull ConstraintLayout tradeTypeLayout, @NonNull RadioGroup tradeTypeRg,
      @NonNull TextView tradeTypeTitle, @NonNull TextView tradeTypeTv,
      @NonNull TextView tradingStatusTv, @NonNull TextView tvDelay, @NonNull TextView typeTitleTv,
      @NonNull TextView unlockTradeTv, @NonNull TextView upgradeMarginTv) {
    // Every field is final, so each one is written exactly once here and cannot be swapped for
    // another view later.
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.amountRb = amountRb;
    this.amountSubTitle = amountSubTitle;
    this.amountTitleTv = amountTitleTv;
    this.amountTv = amountTv;
    this.buySellCountTitle1 = buySellCountTitle1;
    this.buySellCountTitle2 = buySellCountTitle2;
    this.buySellCountTitle3 = buySellCountTitle3;
    this.buySellCountTitle4 = buySellCountTitle4;
    this.buySellCountTv1 = buySellCountTv1;
    this.buySellCountTv2 = buySellCountTv2;
    this.buySellCountTv3 = buySellCountTv3;
    this.buySellCountTv4 = buySellCountTv4;
    this.buyTv = buyTv;
    this.centerLine = centerLine;
    this.centerLine2 = centerLine2;
    this.marginRatioTv = marginRatioTv;
    this.orderTypeTv = orderTypeTv;
    this.priceInput = priceInput;
    this.priceTipTv = priceTipTv;
    this.quantityInput = quantityInput;
    this.quotesChangeTv = quotesChangeTv;
    this.quotesPriceTv = quotesPriceTv;
    this.quotesRocTv = quotesRocTv;
    this.referQuoteIv = referQuoteIv;
    this.sellTv = sellTv;
    this.sharesRb = sharesRb;
    this.stockCodeTv = stockCodeTv;
    this.stockNameCodeLayout = stockNameCodeLayout;
    this.stockNameTv = stockNameTv;
    this.stockTitleTv = stockTitleTv;
    this.tradeTip = tradeTip;
    this.tradeTipIv = tradeTipIv;
    this.tradeTipTv = tradeTipTv;
    this.tradeTypeLayout = tradeTypeLayout;
    this.tradeTypeRg = tradeTypeRg;
    this.tradeTypeTitle = tradeTypeTitle;
    this.tradeTypeTv = tradeTypeTv;
    this.tradingStatusTv = tradingStatusTv;
    this.tvDelay = tvDelay;
    this.typeTitleTv = typeTitleTv;
    this.unlockTradeTv = unlockTradeTv;
    this.upgradeMarginTv = upgradeMarginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the one bind received and cast.
    return rootView;
  }

  @NonNull
  public static FractionalTradeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from its XML attributes at inflation
    // time. The caller supplies them when it attaches the view, for example through setContentView
    // or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FractionalTradeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. That way the inflater
    // returns the layout's own root instead of the parent, and bind receives the ConstraintLayout
    // it casts to. Passing parent still lets the inflater build layout parameters from the XML for
    // that container type.
    View root = inflater.inflate(R.layout.fractional_trade_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FractionalTradeContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing aborts with its ID.
    int id;
    // Uses a labelled block instead of early returns. Each failed check jumps past the return to
    // the single throw below, and id still holds the ID that was being looked up. The checks run
    // in alphabetical order of ID name, so if both amount_rb and tv_delay are missing, only
    // amount_rb is reported.
    missingId: {
      id = R.id.amount_input;
      // findChildViewById returns null when no view below rootView carries the ID. That null is
      // what each check in this block tests.
      View amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      // The included layout is bound immediately after its own lookup, before any later views are
      // checked. Whatever TradeInputBinding.bind does about its own inner views happens at this
      // point in the sequence.
      TradeInputBinding binding_amountInput = TradeInputBinding.bind(amountInput);

      id = R.id.amount_rb;
      // The result type is inferred from the variable. A view that has this ID but is not a
      // RadioButton fails with ClassCastException rather than taking the missing-view path.
      RadioButton amountRb = ViewBindings.findChildViewById(rootView, id);
      if (amountRb == null) {
        break missingId;
      }

      id = R.id.amount_sub_title;
      TextView amountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountSubTitle == null) {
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

      id = R.id.buy_sell_count_title1;
      AutoSizeAppCompatTextView buySellCountTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle1 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_title2;
      AutoSizeAppCompatTextView buySellCountTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle2 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_title3;
      AutoSizeAppCompatTextView buySellCountTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle3 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_title4;
      AutoSizeAppCompatTextView buySellCountTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle4 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv1;
      AutoSizeAppCompatTextView buySellCountTv1 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv1 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv2;
      AutoSizeAppCompatTextView buySellCountTv2 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv2 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv3;
      AutoSizeAppCompatTextView buySellCountTv3 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv3 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv4;
      AutoSizeAppCompatTextView buySellCountTv4 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv4 == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_line2;
      Guideline centerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine2 == null) {
        break missingId;
      }

      id = R.id.margin_ratio_tv;
      TextView marginRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioTv == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.price_input;
      // Found as a plain View, because the typed access to its contents comes from the
      // TradeInputBinding built on the next lines.
      View priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }
      TradeInputBinding binding_priceInput = TradeInputBinding.bind(priceInput);

      id = R.id.price_tip_tv;
      TextView priceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTipTv == null) {
        break missingId;
      }

      id = R.id.quantity_input;
      View quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }
      // The third and last included input. All three wrappers exist before any of the remaining
      // plain views are looked up.
      TradeInputBinding binding_quantityInput = TradeInputBinding.bind(quantityInput);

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

      id = R.id.refer_quote_iv;
      ImageView referQuoteIv = ViewBindings.findChildViewById(rootView, id);
      if (referQuoteIv == null) {
        break missingId;
      }

      id = R.id.sell_tv;
      TextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.shares_rb;
      RadioButton sharesRb = ViewBindings.findChildViewById(rootView, id);
      if (sharesRb == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_code_layout;
      ConstraintLayout stockNameCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockNameCodeLayout == null) {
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

      id = R.id.trade_tip;
      // A Group is found like any other child, because it is itself a View placed inside the
      // ConstraintLayout.
      Group tradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeTip == null) {
        break missingId;
      }

      id = R.id.trade_tip_iv;
      ImageView tradeTipIv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTipIv == null) {
        break missingId;
      }

      id = R.id.trade_tip_tv;
      TextView tradeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTipTv == null) {
        break missingId;
      }

      id = R.id.trade_type_layout;
      ConstraintLayout tradeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeLayout == null) {
        break missingId;
      }

      id = R.id.trade_type_rg;
      RadioGroup tradeTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeRg == null) {
        break missingId;
      }

      id = R.id.trade_type_title;
      TextView tradeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTitle == null) {
        break missingId;
      }

      id = R.id.trade_type_tv;
      TextView tradeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTv == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      id = R.id.unlock_trade_tv;
      TextView unlockTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockTradeTv == null) {
        break missingId;
      }

      id = R.id.upgrade_margin_tv;
      TextView upgradeMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMarginTv == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups above. A root that is not a ConstraintLayout
      // fails here with ClassCastException, but only after every child was found. The arguments
      // must follow the constructor's parameter order exactly, and the three input slots take the
      // TradeInputBinding wrappers, not the raw views.
      return new FractionalTradeContentBinding((ConstraintLayout) rootView, binding_amountInput,
          amountRb, amountSubTitle, amountTitleTv, amountTv, buySellCountTitle1, buySellCountTitle2,
          buySellCountTitle3, buySellCountTitle4, buySellCountTv1, buySellCountTv2, buySellCountTv3,
          buySellCountTv4, buyTv, centerLine, centerLine2, marginRatioTv, orderTypeTv,
          binding_priceInput, priceTipTv, binding_quantityInput, quotesChangeTv, quotesPriceTv,
          quotesRocTv, referQuoteIv, sellTv, sharesRb, stockCodeTv, stockNameCodeLayout,
          stockNameTv, stockTitleTv, tradeTip, tradeTipIv, tradeTipTv, tradeTypeLayout, tradeTypeRg,
          tradeTypeTitle, tradeTypeTv, tradingStatusTv, tvDelay, typeTitleTv, unlockTradeTv,
          upgradeMarginTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form, so a missing amount_tv gives a message ending in id/amount_tv after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an inflation or resource exception. A caller that
    // wants to recover from a layout lacking one of these IDs has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
