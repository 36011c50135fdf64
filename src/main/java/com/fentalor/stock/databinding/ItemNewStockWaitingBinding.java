/*
 * Binds the views of the item_new_stock_waiting layout, a LinearLayout root with ten required text
 * views, two of which are AutoSizeTextView. inflate creates the tree and hands its root to bind.
 * bind finds each child by id in declaration order, continues only while each one is found, and
 * builds the final holder at the end. No field aliases the root, so callers reach it only through
 * getRoot.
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
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemNewStockWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView greyFlagText;

  @NonNull
  public final TextView issuePriceText;

  /**
   * This field and newStockStopTimeText are AutoSizeTextView, and the other eight text fields are
   * plain TextView. Each field type must match the layout's view for bind's casts to succeed.
   */
  @NonNull
  public final AutoSizeTextView newStockPriceLimitedText;

  @NonNull
  public final AutoSizeTextView newStockStopTimeText;

  @NonNull
  public final TextView newStockTimeLimitedText;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView stockSubscribeStatusText;

  @NonNull
  public final TextView subscribeFinancingRatioText;

  @NonNull
  public final TextView ecmLabelText;

  /**
   * Only bind calls this constructor, after all ten lookups have succeeded, so no argument is
   * null.
   */
  private ItemNewStockWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView greyFlagText, @NonNull TextView issuePriceText,
      @NonNull AutoSizeTextView newStockPriceLimitedText,
      @NonNull AutoSizeTextView newStockStopTimeText,
      @NonNull TextView newStockTimeLimitedText, @NonNull TextView stockCodeText,
      @NonNull TextView stockNameText, @NonNull TextView stockSubscribeStatusText,
      @NonNull TextView subscribeFinancingRatioText, @NonNull TextView ecmLabelText) {
    this.rootView = rootView;
    this.greyFlagText = greyFlagText;
    this.issuePriceText = issuePriceText;
    this.newStockPriceLimitedText = newStockPriceLimitedText;
    this.newStockStopTimeText = newStockStopTimeText;
    this.newStockTimeLimitedText = newStockTimeLimitedText;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
    this.stockSubscribeStatusText = stockSubscribeStatusText;
    this.subscribeFinancingRatioText = subscribeFinancingRatioText;
    this.ecmLabelText = ecmLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewStockWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is inflated detached. Its XML layout_* attributes do not
    // become layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStockWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches the view. Any attachment that is asked for is the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_stock_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewStockWaitingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ten lookups run from grey_flag_tv to tv_ecm_label. The first one that returns null ends the
    // block and leaves id set to that lookup.
    missingId: {
      id = R.id.grey_flag_tv;
      TextView greyFlagText = ViewBindings.findChildViewById(rootView, id);
      if (greyFlagText == null) {
        break missingId;
      }

      id = R.id.issue_price_tv;
      TextView issuePriceText = ViewBindings.findChildViewById(rootView, id);
      if (issuePriceText == null) {
        break missingId;
      }

      id = R.id.new_stock_price_limited_tv;
      AutoSizeTextView newStockPriceLimitedText = ViewBindings.findChildViewById(rootView, id);
      if (newStockPriceLimitedText == null) {
        break missingId;
      }

      id = R.id.new_stock_stop_time_tv;
      AutoSizeTextView newStockStopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (newStockStopTimeText == null) {
        break missingId;
      }

      id = R.id.new_stock_time_limited_tv;
      TextView newStockTimeLimitedText = ViewBindings.findChildViewById(rootView, id);
      if (newStockTimeLimitedText == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      // stock_name_tv is a plain TextView in this layout, while the subscribe-record layout
      // declares it as AutoSizeTextView. Each binding must use its own layout's type.
      id = R.id.stock_name_tv;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.stock_subscribe_status_tv;
      TextView stockSubscribeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (stockSubscribeStatusText == null) {
        break missingId;
      }

      id = R.id.subscribe_financing_ratio_tv;
      TextView subscribeFinancingRatioText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeFinancingRatioText == null) {
        break missingId;
      }

      id = R.id.tv_ecm_label;
      TextView ecmLabelText = ViewBindings.findChildViewById(rootView, id);
      if (ecmLabelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root that is not a
      // LinearLayout fails at this point with ClassCastException.
      return new ItemNewStockWaitingBinding((LinearLayout) rootView, greyFlagText,
          issuePriceText, newStockPriceLimitedText, newStockStopTimeText, newStockTimeLimitedText,
          stockCodeText, stockNameText, stockSubscribeStatusText, subscribeFinancingRatioText,
          ecmLabelText);
    }
    // id is the last one assigned, which is the lookup that failed. For example, if tv_ecm_label
    // is absent and all the others are present, the message gives tv_ecm_label's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
