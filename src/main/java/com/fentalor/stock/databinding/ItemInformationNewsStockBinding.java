/*
 * Gives typed access to the item_information_news_stock layout: a like image, a price text, a
 * price-change text and a stock-name text, under a ConstraintLayout root. inflate creates the
 * views unattached, adds them to the parent only when asked and passes the root to bind. bind
 * finds the four children by id in a fixed order and builds the binding only when all are present,
 * otherwise throwing with the first absent id's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemInformationNewsStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceChangeTv;

  @NonNull
  public final TextView stockNameTv;

  private ItemInformationNewsStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView likeIv, @NonNull TextView priceTv, @NonNull TextView priceChangeTv,
      @NonNull TextView stockNameTv) {
    this.rootView = rootView;
    this.likeIv = likeIv;
    this.priceTv = priceTv;
    this.priceChangeTv = priceChangeTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationNewsStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationNewsStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only lends layout parameters; a caller passing attachToParent false
    // must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.item_information_news_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationNewsStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so the break leaves id on the first view not found.
    // With check_box_like and text_price present but text_price_change absent, the message names
    // text_price_change and text_stock_name is not searched.
    missingId: {
      // The view under check_box_like is exposed as an ImageView, so whatever view that id marks
      // in the layout must be an ImageView or a subclass of it, or this cast throws.
      id = R.id.check_box_like;
      ImageView likeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.text_price_change;
      TextView priceChangeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceChangeTv == null) {
        break missingId;
      }

      id = R.id.text_stock_name;
      TextView stockNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException after
      // all four lookups succeed.
      return new ItemInformationNewsStockBinding((ConstraintLayout) rootView, likeIv, priceTv,
          priceChangeTv, stockNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
