/*
 * Binds the item_stock_news_header layout: a RelativeLayout root with a header text view and a
 * more image. inflate creates the tree and optionally attaches it. bind then fetches both children
 * and constructs the binding, throwing with the missing id if either is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView more;

  private ItemStockNewsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull ImageView more) {
    this.rootView = rootView;
    this.header = header;
    this.more = more;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the returned view is the inflated RelativeLayout
    // that bind casts; attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.item_stock_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNewsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header_tv;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // Reached only when header_tv was found, so if both are missing, header_tv is the id
      // reported.
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type surfaces only when
      // both children exist.
      return new ItemStockNewsHeaderBinding((RelativeLayout) rootView, header, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
