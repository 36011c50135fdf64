/*
 * Binds the thirteen required views of the cryptocurrency title bar, five of them ViewStubs.
 * inflate attaches the layout to a given parent and binds against that parent. bind checks each id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. It
 * reuses several ids of the stock title layout. It has no AI icon, night stub or odd-lot stub,
 * requires an extra view_right, and expects a plain TextView for the status.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MarqueeTextView;

public final class ViewStockTitleCryptosBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final ViewStub dailyMarginStub;

  @NonNull
  public final ViewStub hsgtStub;

  @NonNull
  public final ViewStub marginStub;

  @NonNull
  public final ViewStub shortSelfStub;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final ViewFlipper stockFlipper;

  /**
   * This MarqueeTextView comes from the cryptos package, so the view under stock_name_tv must be
   * that class, not the one used by the stock title binding.
   */
  @NonNull
  public final MarqueeTextView stockName;

  /**
   * A stub found only before it is inflated. Afterwards its replacement is not reachable through
   * this field.
   */
  @NonNull
  public final ViewStub stockPriceStub;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView stockStatus;

  /**
   * Typed as a plain View, so any widget class under view_right satisfies the lookup.
   */
  @NonNull
  public final View rightView;

  /**
   * Private, so bind is the only creator and passes every view only after checking it.
   */
  private ViewStockTitleCryptosBinding(@NonNull View rootView,
      @NonNull ViewStub dailyMarginStub, @NonNull ViewStub hsgtStub, @NonNull ViewStub marginStub,
      @NonNull ViewStub shortSelfStub, @NonNull ImageView backIcon, @NonNull TextView stockCode,
      @NonNull ViewFlipper stockFlipper, @NonNull MarqueeTextView stockName,
      @NonNull ViewStub stockPriceStub, @NonNull ImageView searchIcon,
      @NonNull ImageView shareIcon, @NonNull TextView stockStatus, @NonNull View rightView) {
    this.rootView = rootView;
    this.dailyMarginStub = dailyMarginStub;
    this.hsgtStub = hsgtStub;
    this.marginStub = marginStub;
    this.shortSelfStub = shortSelfStub;
    this.backIcon = backIcon;
    this.stockCode = stockCode;
    this.stockFlipper = stockFlipper;
    this.stockName = stockName;
    this.stockPriceStub = stockPriceStub;
    this.searchIcon = searchIcon;
    this.shareIcon = shareIcon;
    this.stockStatus = stockStatus;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockTitleCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, so getRoot returns parent, not a new root view.
    inflater.inflate(R.layout.view_stock_title_cryptos, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockTitleCryptosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure message can name it.
    int id;
    // All lookups run inside this labeled block. A failure breaks out to the shared throw, and
    // success returns from inside the block.
    missingId: {
      id = R.id.daily_margin_view_stub;
      // findChildViewById searches beneath rootView, not rootView itself, and casts to ViewStub.
      // The view under this id must be an uninflated stub, since an inflated one has left the
      // hierarchy.
      ViewStub dailyMarginStub = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginStub == null) {
        break missingId;
      }

      id = R.id.hsgt_view_stub;
      ViewStub hsgtStub = ViewBindings.findChildViewById(rootView, id);
      if (hsgtStub == null) {
        break missingId;
      }

      id = R.id.margin_view_stub;
      ViewStub marginStub = ViewBindings.findChildViewById(rootView, id);
      if (marginStub == null) {
        break missingId;
      }

      id = R.id.short_self_view_stub;
      ViewStub shortSelfStub = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfStub == null) {
        break missingId;
      }

      id = R.id.stock_back_iv;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.stock_flipper;
      ViewFlipper stockFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stockFlipper == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      MarqueeTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stock_price_view_stub;
      ViewStub stockPriceStub = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceStub == null) {
        break missingId;
      }

      id = R.id.stock_search_iv;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.stock_share_tv;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.stock_status_tv;
      // A plain TextView is enough here. Any TextView subclass under stock_status_tv passes the
      // cast.
      TextView stockStatus = ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      id = R.id.view_right;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views.
      return new ViewStockTitleCryptosBinding(rootView, dailyMarginStub, hsgtStub, marginStub,
          shortSelfStub, backIcon, stockCode, stockFlipper, stockName, stockPriceStub, searchIcon,
          shareIcon, stockStatus, rightView);
    }
    // id names the first lookup that failed, so the exception names the missing resource exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
