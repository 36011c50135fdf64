/*
 * Binds a ConstraintLayout item to a check ImageView, two TextViews and a divider View, all found
 * under the root by id. inflate builds the tree, and bind resolves the four children in order.
 * bind throws NullPointerException with the resource name of the first missing child, so a
 * returned binding never holds a null field.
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

public final class ItemPhotoToStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView stockIdText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final View divider;

  private ItemPhotoToStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImage, @NonNull TextView stockIdText,
      @NonNull TextView stockNameText, @NonNull View divider) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.stockIdText = stockIdText;
    this.stockNameText = stockNameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoToStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoToStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_to_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoToStockBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, and a null result breaks out with that id. For example,
    // if the check image and stock id are found but the stock name is missing, the stock name id
    // is reported. Once one lookup fails, later children are not searched.
    missingId: {
      id = R.id.iv_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.tv_stock_id;
      TextView stockIdText = ViewBindings.findChildViewById(rootView, id);
      if (stockIdText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // The divider is typed only as View, so a view of any type with that id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast happens last, after all four children were found.
      return new ItemPhotoToStockBinding((ConstraintLayout) rootView, checkImage, stockIdText,
          stockNameText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
