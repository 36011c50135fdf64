/*
 * Binds the pankou layout's StockBasicView, arrow image and GridLayout to typed fields. inflate
 * attaches the layout to a caller's parent and passes that parent to bind. bind looks up the three
 * children by ID and either builds the binding or throws, naming the first ID it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicView;

public final class ViewStockPankouBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StockBasicView basicView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * The parameter order (arrow, grid, basic view) differs from the field order, and bind passes
   * its arguments in parameter order, so any reordering must change both together.
   */
  private ViewStockPankouBinding(@NonNull View rootView, @NonNull ImageView arrowImage,
      @NonNull GridLayout gridLayout, @NonNull StockBasicView basicView) {
    this.rootView = rootView;
    this.basicView = basicView;
    this.arrowImage = arrowImage;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockPankouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_pankou, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockPankouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pankou_arrow_iv;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.pankou_grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.stock_basic_view;
      // findChildViewById returns a generic type, so a view with this ID that is not a
      // StockBasicView fails with a ClassCastException rather than the missing-view error.
      StockBasicView basicView = ViewBindings.findChildViewById(rootView, id);
      if (basicView == null) {
        break missingId;
      }

      return new ViewStockPankouBinding(rootView, arrowImage, gridLayout, basicView);
    }
    // Reached only after a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
