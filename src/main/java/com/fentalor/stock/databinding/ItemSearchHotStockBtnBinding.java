/*
 * Wraps the item_search_hot_stock_btn layout, a LinearLayout root with one ImageView, in a binding
 * that exposes that icon as orientationIcon. Either inflate overload ends in bind, which resolves
 * the icon by R.id.iv_orientation and throws, naming the resource, if it is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSearchHotStockBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orientationIcon;

  private ItemSearchHotStockBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orientationIcon) {
    this.rootView = rootView;
    this.orientationIcon = orientationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotStockBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotStockBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hot_stock_btn, parent, false);
    // attachToParent true needs a non-null parent. The view is added with addView after inflation,
    // not by the inflater itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotStockBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_orientation;
      ImageView orientationIcon = ViewBindings.findChildViewById(rootView, id);
      if (orientationIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type makes this
      // throw ClassCastException.
      return new ItemSearchHotStockBtnBinding((LinearLayout) rootView, orientationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
