/*
 * Binds a layout whose LinearLayout root holds a spacer view and a RecyclerView for stock labels.
 * inflate builds the tree unattached and passes its root to bind. bind casts the root, then finds
 * space and stock_labels_rv in that order. It returns the holder, or throws naming the first id it
 * could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockQuoteLabelsExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View space;

  @NonNull
  public final RecyclerView stockLabelsRv;

  private LayoutStockQuoteLabelsExpandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull View space, @NonNull RecyclerView stockLabelsRv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.space = space;
    this.stockLabelsRv = stockLabelsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockQuoteLabelsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockQuoteLabelsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params. The root is attached only by the check
    // below, so bind sees this layout's root.
    View root = inflater.inflate(R.layout.layout_stock_quote_labels_expand, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockQuoteLabelsExpandBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails with ClassCastException before either child is
      // searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.space;
      // space is typed as View, so any view class carrying this id satisfies the lookup.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.stock_labels_rv;
      // A view with id stock_labels_rv that is not a RecyclerView fails here with
      // ClassCastException.
      RecyclerView stockLabelsRv = ViewBindings.findChildViewById(rootView, id);
      if (stockLabelsRv == null) {
        break missingId;
      }

      return new LayoutStockQuoteLabelsExpandBinding((LinearLayout) rootView, rootLayout, space,
          stockLabelsRv);
    }
    // Example: if space exists but stock_labels_rv does not, id still holds stock_labels_rv, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
