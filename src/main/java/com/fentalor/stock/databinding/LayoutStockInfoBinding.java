/*
 * Binds a layout whose ConstraintLayout root holds six text views, among them tvPrice, tvChange,
 * tvRoc and tvStockName. inflate builds the tree and hands its root to bind. bind looks up the six
 * children in a fixed order and stops at the first one missing, reporting only that one. When all
 * six are found, it returns a holder whose fields point at them.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutStockInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AutoSizeAppCompatTextView tvStockName;

  private LayoutStockInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvChange, @NonNull TextView tvDelay,
      @NonNull TextView tvPrice, @NonNull TextView tvRoc, @NonNull TextView tvStockCode,
      @NonNull AutoSizeAppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvChange = tvChange;
    this.tvDelay = tvDelay;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to make layout params. Attaching is done separately below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_stock_info, parent, false);
    // A true attachToParent needs a non-null parent. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // A root of any class other than ConstraintLayout fails here with ClassCastException, before
      // the children are searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The lookup order sets which id is reported. If tv_price and tv_roc were both absent, the
      // block breaks at tv_price, and tv_roc is never checked.
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      // The found view is cast to AutoSizeAppCompatTextView when assigned, so a view of another
      // class with this id fails with ClassCastException.
      AutoSizeAppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      return new LayoutStockInfoBinding((ConstraintLayout) rootView, rootLayout, tvChange, tvDelay,
          tvPrice, tvRoc, tvStockCode, tvStockName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing id
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
