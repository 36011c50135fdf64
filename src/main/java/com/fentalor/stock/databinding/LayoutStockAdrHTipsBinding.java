/*
 * Wraps the layout_stock_adr_h_tips layout. It keeps typed references to the layout's
 * ConstraintLayout root and four TextViews, so callers can fill them without their own lookups.
 * Both inflate overloads end in bind, which also accepts a root inflated elsewhere. Bind resolves
 * every child before building the object, so a finished binding holds no null view.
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

public final class LayoutStockAdrHTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeRateView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView timeView;

  /**
   * Same object as rootView: bind casts the root once for both fields, so this is not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private LayoutStockAdrHTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeRateView, @NonNull TextView nameView, @NonNull TextView priceView,
      @NonNull TextView timeView, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.changeRateView = changeRateView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.timeView = timeView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAdrHTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockAdrHTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the inflater can build layout params from it without
    // attaching. Attaching happens below only on request, and attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.layout_stock_adr_h_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockAdrHTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id is set before each lookup, so on break it names the missing view. For example, with
    // tv_adr_h_name absent, the later IDs go unchecked and the message names tv_adr_h_name.
    missingId: {
      id = R.id.tv_adr_h_change_rate;
      TextView changeRateView = ViewBindings.findChildViewById(rootView, id);
      if (changeRateView == null) {
        break missingId;
      }

      id = R.id.tv_adr_h_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_adr_h_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_adr_h_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new LayoutStockAdrHTipsBinding((ConstraintLayout) rootView, changeRateView, nameView,
          priceView, timeView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
