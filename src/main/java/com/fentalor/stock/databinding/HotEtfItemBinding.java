/*
 * Holds the views of the hot_etf_item layout: a ConstraintLayout root, exposed also as rootLayout,
 * and four TextViews found by id. inflate builds the tree and passes its root to bind. bind checks
 * the four ids in order and either builds the binding or throws a NullPointerException naming the
 * first one missing.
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

public final class HotEtfItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot(); bind takes it by cast, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvEtfName;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockRoc;

  private HotEtfItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvEtfName,
      @NonNull TextView tvStockName, @NonNull TextView tvStockPrice,
      @NonNull TextView tvStockRoc) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvEtfName = tvEtfName;
    this.tvStockName = tvStockName;
    this.tvStockPrice = tvStockPrice;
    this.tvStockRoc = tvStockRoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotEtfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotEtfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the addView below does any attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hot_etf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotEtfItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all four TextViews exist. id is still unset here, which is
      // allowed because the throw is reached only through a break, and every break follows an
      // assignment.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_etf_name;
      TextView tvEtfName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfName == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView tvStockRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRoc == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object as
      // rootLayout.
      return new HotEtfItemBinding((ConstraintLayout) rootView, rootLayout, tvEtfName, tvStockName,
          tvStockPrice, tvStockRoc);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
