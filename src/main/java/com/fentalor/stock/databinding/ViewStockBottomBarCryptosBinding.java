/*
 * Binds the seven views of the view_stock_bottom_bar_cryptos layout to typed final fields: six
 * text views and one frame layout. The constructor is private, so an instance comes only from bind
 * or inflate. inflate fills a caller's parent with the layout and then binds that parent, so the
 * parent becomes the root. bind can also wrap an existing view that holds these ids.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockBottomBarCryptosBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the caller's parent and not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView stockLikeTv;

  @NonNull
  public final AppCompatTextView stockNoticeTv;

  @NonNull
  public final AppCompatTextView stockOptionTv;

  @NonNull
  public final AppCompatTextView stockShareTv;

  /**
   * Declared as a plain TextView, unlike its AppCompatTextView siblings, so only TextView methods
   * are reachable without a cast.
   */
  @NonNull
  public final TextView stockTradeTv;

  @NonNull
  public final FrameLayout stockTradeView;

  @NonNull
  public final AppCompatTextView stockWarrantTv;

  private ViewStockBottomBarCryptosBinding(@NonNull View rootView,
      @NonNull AppCompatTextView stockLikeTv, @NonNull AppCompatTextView stockNoticeTv,
      @NonNull AppCompatTextView stockOptionTv, @NonNull AppCompatTextView stockShareTv,
      @NonNull TextView stockTradeTv, @NonNull FrameLayout stockTradeView,
      @NonNull AppCompatTextView stockWarrantTv) {
    this.rootView = rootView;
    this.stockLikeTv = stockLikeTv;
    this.stockNoticeTv = stockNoticeTv;
    this.stockOptionTv = stockOptionTv;
    this.stockShareTv = stockShareTv;
    this.stockTradeTv = stockTradeTv;
    this.stockTradeView = stockTradeView;
    this.stockWarrantTv = stockWarrantTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBottomBarCryptosBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if stock_trade_tv is absent, stock_trade_view is never searched and the message
    // names stock_trade_tv.
    missingId: {
      id = R.id.stock_like_tv;
      AppCompatTextView stockLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLikeTv == null) {
        break missingId;
      }

      id = R.id.stock_notice_tv;
      AppCompatTextView stockNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNoticeTv == null) {
        break missingId;
      }

      id = R.id.stock_option_tv;
      AppCompatTextView stockOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (stockOptionTv == null) {
        break missingId;
      }

      id = R.id.stock_share_tv;
      AppCompatTextView stockShareTv = ViewBindings.findChildViewById(rootView, id);
      if (stockShareTv == null) {
        break missingId;
      }

      id = R.id.stock_trade_tv;
      TextView stockTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeTv == null) {
        break missingId;
      }

      id = R.id.stock_trade_view;
      FrameLayout stockTradeView = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeView == null) {
        break missingId;
      }

      id = R.id.stock_warrant_tv;
      AppCompatTextView stockWarrantTv = ViewBindings.findChildViewById(rootView, id);
      if (stockWarrantTv == null) {
        break missingId;
      }

      return new ViewStockBottomBarCryptosBinding(rootView, stockLikeTv, stockNoticeTv,
          stockOptionTv, stockShareTv, stockTradeTv, stockTradeView, stockWarrantTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStockBottomBarCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the content to parent, which is
    // why parent, not the returned view, is passed to bind.
    inflater.inflate(R.layout.view_stock_bottom_bar_cryptos, parent);
    return bind(parent);
  }
}
