/*
 * Gives typed access to the five child views of the item_cryptos layout, one StockIconView and
 * four TextViews, under a ConstraintLayout root. inflate builds the layout, attaches it only when
 * asked, and passes the root to bind. bind looks each id up in a fixed order and throws on the
 * first one missing; otherwise it stores every view in a final field.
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
import com.fentalor.stock.views.StockIconView;

public final class ItemCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * StockIconView is this project's own view class. The layout must declare that class for
   * iv_icon, because the lookup result is cast to it on assignment.
   */
  @NonNull
  public final StockIconView ivIcon;

  @NonNull
  public final TextView tvCryptosMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  private ItemCryptosBinding(@NonNull ConstraintLayout rootView, @NonNull StockIconView ivIcon,
      @NonNull TextView tvCryptosMarket, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRoc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCryptosMarket = tvCryptosMarket;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params. The root is attached by addView below, and
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The lookups go iv_icon, tv_cryptos_market, tv_name, tv_price, tv_roc, so a layout missing
    // both tv_name and tv_roc is reported as missing tv_name.
    missingId: {
      id = R.id.iv_icon;
      StockIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cryptos_market;
      TextView tvCryptosMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptosMarket == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all five children were
      // found.
      return new ItemCryptosBinding((ConstraintLayout) rootView, ivIcon, tvCryptosMarket, tvName,
          tvPrice, tvRoc);
    }
    // id holds the failing lookup's id, which getResourceName expands to a full name such as
    // package:id/tv_price for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
