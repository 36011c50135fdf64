/*
 * Binds the fifteen required views of the stock title bar, seven of which are ViewStubs that can
 * be inflated later. inflate attaches the layout to the given parent and binds against that
 * parent. bind walks the ids in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. An inflated ViewStub removes itself from the hierarchy, so bind finds these
 * stubs only while they are still uninflated. The stub fields keep referring to the stub objects,
 * not to the views that replace them.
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
import com.fentalor.stock.module.quote.view.MarqueeTextView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ViewStockTitleBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final ImageView aiIcon;

  /**
   * Holds the ViewStub itself. Calling inflate on it returns the new view, which this field does
   * not track, and a second inflate on the same stub throws because the stub no longer has a
   * parent.
   */
  @NonNull
  public final ViewStub dailyMarginStub;

  @NonNull
  public final ViewStub hsgtStub;

  @NonNull
  public final ViewStub marginStub;

  @NonNull
  public final ViewStub nightStub;

  @NonNull
  public final ViewStub oddLotStub;

  @NonNull
  public final ViewStub shortSelfStub;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView stockCode;

  /**
   * A ViewFlipper shows one child at a time, so the views it holds share the same place in the
   * title bar.
   */
  @NonNull
  public final ViewFlipper stockFlipper;

  @NonNull
  public final MarqueeTextView stockName;

  @NonNull
  public final ViewStub stockPriceStub;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Looked up under stock_share_tv but typed as ImageView. The view under that id must be an
   * ImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView shareIcon;

  /**
   * Requires the project's AutoSizeAppCompatTextView under stock_status_tv, not just any TextView.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockStatus;

  private ViewStockTitleBinding(@NonNull View rootView, @NonNull ImageView aiIcon,
      @NonNull ViewStub dailyMarginStub, @NonNull ViewStub hsgtStub, @NonNull ViewStub marginStub,
      @NonNull ViewStub nightStub, @NonNull ViewStub oddLotStub, @NonNull ViewStub shortSelfStub,
      @NonNull ImageView backIcon, @NonNull TextView stockCode, @NonNull ViewFlipper stockFlipper,
      @NonNull MarqueeTextView stockName, @NonNull ViewStub stockPriceStub,
      @NonNull ImageView searchIcon, @NonNull ImageView shareIcon,
      @NonNull AutoSizeAppCompatTextView stockStatus) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.dailyMarginStub = dailyMarginStub;
    this.hsgtStub = hsgtStub;
    this.marginStub = marginStub;
    this.nightStub = nightStub;
    this.oddLotStub = oddLotStub;
    this.shortSelfStub = shortSelfStub;
    this.backIcon = backIcon;
    this.stockCode = stockCode;
    this.stockFlipper = stockFlipper;
    this.stockName = stockName;
    this.stockPriceStub = stockPriceStub;
    this.searchIcon = searchIcon;
    this.shareIcon = shareIcon;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, and parent is the root that bind and getRoot use.
    inflater.inflate(R.layout.view_stock_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure message can name it.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.aiView;
      ImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.daily_margin_view_stub;
      // A stub that has already been inflated is no longer in the hierarchy, so binding again
      // after that stops here with the missing-id exception.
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

      id = R.id.night_view_stub;
      ViewStub nightStub = ViewBindings.findChildViewById(rootView, id);
      if (nightStub == null) {
        break missingId;
      }

      id = R.id.odd_lot_view_stub;
      ViewStub oddLotStub = ViewBindings.findChildViewById(rootView, id);
      if (oddLotStub == null) {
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
      // MarqueeTextView here comes from the quote.view package. A different class under
      // stock_name_tv fails the cast.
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
      AutoSizeAppCompatTextView stockStatus = ViewBindings.findChildViewById(rootView, id);
      if (stockStatus == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded.
      return new ViewStockTitleBinding(rootView, aiIcon, dailyMarginStub, hsgtStub, marginStub,
          nightStub, oddLotStub, shortSelfStub, backIcon, stockCode, stockFlipper, stockName,
          stockPriceStub, searchIcon, shareIcon, stockStatus);
    }
    // Turns the numeric id back into its resource name for the message. getResourceName throws
    // instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
