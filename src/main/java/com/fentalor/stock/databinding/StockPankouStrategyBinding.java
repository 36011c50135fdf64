/*
 * Binds the single grid of a merged strategy layout. inflate merges the layout's views into the
 * supplied parent and binds against that parent, so the binding's root is the caller's view;
 * inflating twice into one parent adds the views twice.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * View binding for the stock_pankou_strategy layout, whose root is a merge tag: its views are added to the parent.
 */
public final class StockPankouStrategyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridLayout infoGridLayout;

  private StockPankouStrategyBinding(@NonNull View rootView, @NonNull GridLayout infoGridLayout) {
    this.rootView = rootView;
    this.infoGridLayout = infoGridLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPankouStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected early with
    // an exception that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's children become the parent's.
    inflater.inflate(R.layout.stock_pankou_strategy, parent);
    return bind(parent);
  }

  @NonNull
  public static StockPankouStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // info_grid_layout is the only required view; if it is absent, bind throws with that view's
      // resource name in the message.
      id = R.id.info_grid_layout;
      GridLayout infoGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoGridLayout == null) {
        break missingId;
      }

      return new StockPankouStrategyBinding(rootView, infoGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
