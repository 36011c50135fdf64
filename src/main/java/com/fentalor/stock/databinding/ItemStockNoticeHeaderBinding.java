/*
 * Binds the item_stock_notice_header layout, a RelativeLayout root with one drop-down text view.
 * Even with a single child, bind uses the labelled block, so a missing tv_drop_down raises the
 * same named NullPointerException as the larger bindings.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNoticeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dropDown;

  private ItemStockNoticeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dropDown) {
    this.rootView = rootView;
    this.dropDown = dropDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters at this step; the view is added to it
    // afterwards if attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_notice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNoticeHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_drop_down;
      // tv_drop_down is also looked up by ItemStockNoticeTitleBinding; the search covers only this
      // root's children, so sharing the id is harmless.
      TextView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a root of another type with the child
      // present throws ClassCastException here.
      return new ItemStockNoticeHeaderBinding((RelativeLayout) rootView, dropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
