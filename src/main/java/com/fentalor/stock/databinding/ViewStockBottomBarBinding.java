/*
 * Binds the view_stock_bottom_bar layout to its trade area, a row of buttons, an ETF-fund buy
 * container and a RecyclerView. inflate puts the layout straight into a required parent, and bind
 * then works on that parent, so getRoot returns it. bind looks up six children in order and throws
 * naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

import java.util.Objects;

public final class ViewStockBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout buyEtfFundLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tradeIcon, tradeText and tradeViewLayout come from the stock_trade_iv, stock_trade_tv and
   * stock_trade_view ids, which are looked up one after another in bind.
   */
  @NonNull
  public final ImageView tradeIcon;

  @NonNull
  public final TextView tradeText;

  @NonNull
  public final FrameLayout tradeViewLayout;

  private ViewStockBottomBarBinding(@NonNull View rootView,
      @NonNull FrameLayout buyEtfFundLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView tradeIcon,
      @NonNull TextView tradeText, @NonNull FrameLayout tradeViewLayout) {
    this.rootView = rootView;
    this.buyEtfFundLayout = buyEtfFundLayout;
    this.buttonsLayout = buttonsLayout;
    this.recyclerView = recyclerView;
    this.tradeIcon = tradeIcon;
    this.tradeText = tradeText;
    this.tradeViewLayout = tradeViewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the views are added to it at once. The binding's root is
   * the parent, so removing the bar means removing the inflated children from it, not the root.
   */
  @NonNull
  public static ViewStockBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_stock_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_etf_fund;
      FrameLayout buyEtfFundLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyEtfFundLayout == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is generic, so a view with the recyclerView id that is not a RecyclerView
      // throws ClassCastException here rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stock_trade_iv;
      ImageView tradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeIcon == null) {
        break missingId;
      }

      id = R.id.stock_trade_tv;
      TextView tradeText = ViewBindings.findChildViewById(rootView, id);
      if (tradeText == null) {
        break missingId;
      }

      id = R.id.stock_trade_view;
      FrameLayout tradeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeViewLayout == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, so every field set here is non-null.
      return new ViewStockBottomBarBinding(rootView, buyEtfFundLayout, buttonsLayout, recyclerView,
          tradeIcon, tradeText, tradeViewLayout);
    }
    // With buy_etf_fund checked first, a layout lacking every child reports buy_etf_fund; the
    // remaining ids are reached only if it is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
