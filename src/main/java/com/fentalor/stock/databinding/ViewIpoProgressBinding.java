/*
 * Binds a RelativeLayout detail area and a PurchaseProgressBar, a custom view from the quote
 * module, inside a caller's parent. inflate attaches the layout's views into the non-null parent
 * and then binds against the parent, so getRoot returns the parent. bind looks up
 * ipo_detail_layout first and then purchase_progress_bar, and it throws with the resource name of
 * the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;

public final class ViewIpoProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Read from R.id.ipo_detail_layout; the field name drops the ipo prefix.
   */
  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * The found view is cast to PurchaseProgressBar when it is assigned, so a view with this id but
   * a different class causes a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final PurchaseProgressBar purchaseProgressBar;

  private ViewIpoProgressBinding(@NonNull View rootView, @NonNull RelativeLayout detailLayout,
      @NonNull PurchaseProgressBar purchaseProgressBar) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.purchaseProgressBar = purchaseProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIpoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ipo_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIpoProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The detail layout is checked first, so if both views are missing the message names
    // ipo_detail_layout.
    missingId: {
      id = R.id.ipo_detail_layout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.purchase_progress_bar;
      PurchaseProgressBar purchaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressBar == null) {
        break missingId;
      }

      return new ViewIpoProgressBinding(rootView, detailLayout, purchaseProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is reached only after a break, when id holds the resource id whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
