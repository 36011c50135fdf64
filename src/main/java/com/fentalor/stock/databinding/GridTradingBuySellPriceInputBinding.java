/*
 * Binds the grid_trading_buy_sell_price_input layout, whose root is a ConstraintLayout, to four
 * TextView children for buy and sell titles and types. The inflate overloads create the layout and
 * pass its root to bind. bind resolves the four children by id and throws on the first one
 * missing, so a returned instance holds only non-null views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class GridTradingBuySellPriceInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gridBuyPriceTitleTv;

  @NonNull
  public final TextView gridBuyPriceTypeTv;

  @NonNull
  public final TextView gridSellPriceTitleTv;

  @NonNull
  public final TextView gridSellPriceTypeTv;

  private GridTradingBuySellPriceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gridBuyPriceTitleTv, @NonNull TextView gridBuyPriceTypeTv,
      @NonNull TextView gridSellPriceTitleTv, @NonNull TextView gridSellPriceTypeTv) {
    this.rootView = rootView;
    this.gridBuyPriceTitleTv = gridBuyPriceTitleTv;
    this.gridBuyPriceTypeTv = gridBuyPriceTypeTv;
    this.gridSellPriceTitleTv = gridSellPriceTitleTv;
    this.gridSellPriceTypeTv = gridSellPriceTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTradingBuySellPriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTradingBuySellPriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind to check. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.grid_trading_buy_sell_price_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTradingBuySellPriceInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // A break leaves the block with the failing id still set. For example, if only
    // grid_sell_price_type_tv is missing, three lookups succeed and the exception names that last
    // id.
    missingId: {
      id = R.id.grid_buy_price_title_tv;
      TextView gridBuyPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridBuyPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_buy_price_type_tv;
      TextView gridBuyPriceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (gridBuyPriceTypeTv == null) {
        break missingId;
      }

      id = R.id.grid_sell_price_title_tv;
      TextView gridSellPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridSellPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_sell_price_type_tv;
      TextView gridSellPriceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (gridSellPriceTypeTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. A root of any other type throws ClassCastException
      // here, even though all four children were found.
      return new GridTradingBuySellPriceInputBinding((ConstraintLayout) rootView, gridBuyPriceTitleTv,
          gridBuyPriceTypeTv, gridSellPriceTitleTv, gridSellPriceTypeTv);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
