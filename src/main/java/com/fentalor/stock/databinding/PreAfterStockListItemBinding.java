/*
 * Holds typed references to the views of one inflated pre_after_stock_list_item layout, so callers
 * read them as fields instead of searching by id. Either inflate overload builds the view tree and
 * passes it to bind, which resolves all seven children and the LinearLayout root once. The
 * constructor is private, so bind is the only way to get an instance, and each field is set there
 * and never reassigned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PreAfterStockListItemBinding implements ViewBinding {
  /**
   * Returned through getRoot, which narrows the ViewBinding return type to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closePriceTv;

  @NonNull
  public final TextView prePriceTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView tvDelay;

  private PreAfterStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closePriceTv, @NonNull TextView prePriceTv, @NonNull TextView rocTv,
      @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv,
      @NonNull TextView stockNameTv, @NonNull TextView tvDelay) {
    this.rootView = rootView;
    this.closePriceTv = closePriceTv;
    this.prePriceTv = prePriceTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.tvDelay = tvDelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreAfterStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAfterStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // always done separately below, so attachToParent set to true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pre_after_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAfterStockListItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_price_tv;
      TextView closePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (closePriceTv == null) {
        break missingId;
      }

      id = R.id.pre_price_tv;
      TextView prePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (prePriceTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new PreAfterStockListItemBinding((LinearLayout) rootView, closePriceTv, prePriceTv,
          rocTv, scrollLayout, stockCodeTv, stockNameTv, tvDelay);
    }
    // Reached only by a break, when id still holds the lookup that returned null. For example, if
    // both pre_price_tv and roc_tv are absent, pre_price_tv is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
