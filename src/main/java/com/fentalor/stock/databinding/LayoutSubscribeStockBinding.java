/*
 * Binds layout_subscribe_stock, a LinearLayout holding a PurchaseProgressBar and an end-time
 * TextView. inflate inflates the layout and passes the root to bind. bind finds
 * purchase_progress_bar and then tv_subscribe_end_time, throws a NullPointerException naming the
 * first one absent, and otherwise wraps both in a binding with final fields.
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
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;

public final class LayoutSubscribeStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PurchaseProgressBar purchaseProgressBar;

  /**
   * Bound from the id tv_subscribe_end_time, whose word order differs from this field name; the
   * lookup in bind uses that id, not one derived from the field's name.
   */
  @NonNull
  public final TextView subscribeEndTimeTv;

  private LayoutSubscribeStockBinding(@NonNull LinearLayout rootView,
      @NonNull PurchaseProgressBar purchaseProgressBar, @NonNull TextView subscribeEndTimeTv) {
    this.rootView = rootView;
    this.purchaseProgressBar = purchaseProgressBar;
    this.subscribeEndTimeTv = subscribeEndTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent before bind runs, so a bind failure
   * leaves it attached; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static LayoutSubscribeStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subscribe_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeStockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.purchase_progress_bar;
      // The result is cast to PurchaseProgressBar, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      PurchaseProgressBar purchaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_end_time;
      TextView subscribeEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEndTimeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new LayoutSubscribeStockBinding((LinearLayout) rootView, purchaseProgressBar,
          subscribeEndTimeTv);
    }
    // Resolves the id left by the break to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
