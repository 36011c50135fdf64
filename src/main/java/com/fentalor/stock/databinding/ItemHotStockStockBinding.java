/*
 * Binds the item_hot_stock_stock layout, whose root is a SqureFrameLayout holding a code text view
 * and a name text view. inflate builds the tree unattached, adds it to the parent when asked and
 * passes it to bind. bind resolves the two text views by id and throws if either is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.SqureFrameLayout;

public final class ItemHotStockStockBinding implements ViewBinding {
  @NonNull
  private final SqureFrameLayout rootView;

  @NonNull
  public final SqureFrameLayout frameView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView nameTv;

  private ItemHotStockStockBinding(@NonNull SqureFrameLayout rootView,
      @NonNull SqureFrameLayout frameView, @NonNull TextView codeTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.codeTv = codeTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public SqureFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotStockStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotStockStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_stock_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotStockStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // frameView is the root itself rather than a child, so it needs no lookup and cannot be
      // missing; frameView and getRoot() return the same object. A root of any other type fails
      // this cast before any lookup runs.
      SqureFrameLayout frameView = (SqureFrameLayout) rootView;

      // Order only affects the error: tv_code is checked first, so when both ids are absent the
      // message names tv_code.
      id = R.id.tv_code;
      TextView codeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemHotStockStockBinding((SqureFrameLayout) rootView, frameView, codeTv, nameTv);
    }
    // id holds whichever lookup failed last, because each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
