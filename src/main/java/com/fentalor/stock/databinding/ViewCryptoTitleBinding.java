/*
 * Fills a caller-supplied ViewGroup with the view_crypto_title layout and exposes eleven of its
 * children, among them ImageViews, text views, a ViewFlipper and a ViewStub. inflate adds the
 * layout into parent and then binds parent itself, so getRoot returns that container. bind looks
 * up every child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. A built instance therefore has every field set.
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

public final class ViewCryptoTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView aiImage;

  @NonNull
  public final ImageView quoteCryptosImage;

  @NonNull
  public final ImageView stockBackImage;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final ViewFlipper stockFlipper;

  @NonNull
  public final MarqueeTextView stockNameView;

  /**
   * Holds the ViewStub found at bind time. Inflating a ViewStub replaces it in its parent, so
   * after inflation this field points to a detached stub. The inflated view must then be reached
   * through the value that inflate returns.
   */
  @NonNull
  public final ViewStub stockPriceViewStub;

  @NonNull
  public final ImageView stockSearchImage;

  @NonNull
  public final ImageView stockShareImage;

  @NonNull
  public final AutoSizeAppCompatTextView stockStatusText;

  @NonNull
  public final TextView marketText;

  private ViewCryptoTitleBinding(@NonNull View rootView, @NonNull ImageView aiImage,
      @NonNull ImageView quoteCryptosImage, @NonNull ImageView stockBackImage,
      @NonNull TextView stockCodeText, @NonNull ViewFlipper stockFlipper,
      @NonNull MarqueeTextView stockNameView, @NonNull ViewStub stockPriceViewStub,
      @NonNull ImageView stockSearchImage, @NonNull ImageView stockShareImage,
      @NonNull AutoSizeAppCompatTextView stockStatusText, @NonNull TextView marketText) {
    this.rootView = rootView;
    this.aiImage = aiImage;
    this.quoteCryptosImage = quoteCryptosImage;
    this.stockBackImage = stockBackImage;
    this.stockCodeText = stockCodeText;
    this.stockFlipper = stockFlipper;
    this.stockNameView = stockNameView;
    this.stockPriceViewStub = stockPriceViewStub;
    this.stockSearchImage = stockSearchImage;
    this.stockShareImage = stockShareImage;
    this.stockStatusText = stockStatusText;
    this.marketText = marketText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCryptoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent. Its result is
    // ignored, and parent is bound instead.
    inflater.inflate(R.layout.view_crypto_title, parent);
    return bind(parent);
  }

  /**
   * Works on any tree that holds these ids. Each found view is assigned to its declared type, so a
   * view of another class under an id fails with ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public static ViewCryptoTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.aiView;
      ImageView aiImage = ViewBindings.findChildViewById(rootView, id);
      if (aiImage == null) {
        break missingId;
      }

      id = R.id.quote_cryptos_iv;
      ImageView quoteCryptosImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteCryptosImage == null) {
        break missingId;
      }

      id = R.id.stock_back_iv;
      ImageView stockBackImage = ViewBindings.findChildViewById(rootView, id);
      if (stockBackImage == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.stock_flipper;
      ViewFlipper stockFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stockFlipper == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      MarqueeTextView stockNameView = ViewBindings.findChildViewById(rootView, id);
      if (stockNameView == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs, because inflating a ViewStub removes it
      // from its parent.
      id = R.id.stock_price_view_stub;
      ViewStub stockPriceViewStub = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceViewStub == null) {
        break missingId;
      }

      id = R.id.stock_search_iv;
      ImageView stockSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (stockSearchImage == null) {
        break missingId;
      }

      // stock_share_tv is bound as an ImageView, so the view under that id must be an ImageView or
      // a subclass of it.
      id = R.id.stock_share_tv;
      ImageView stockShareImage = ViewBindings.findChildViewById(rootView, id);
      if (stockShareImage == null) {
        break missingId;
      }

      id = R.id.stock_status_tv;
      AutoSizeAppCompatTextView stockStatusText = ViewBindings.findChildViewById(rootView, id);
      if (stockStatusText == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      return new ViewCryptoTitleBinding(rootView, aiImage, quoteCryptosImage, stockBackImage,
          stockCodeText, stockFlipper, stockNameView, stockPriceViewStub, stockSearchImage,
          stockShareImage, stockStatusText, marketText);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
