/*
 * Binds a LinearLayout-rooted view that combines one UnderlyingItemView with two
 * DerivativeItemView children, one for a rising trend and one for a falling trend, to typed
 * fields. inflate builds the tree from its layout resource and optionally attaches it before
 * calling bind. bind searches the three ids in order and returns the binding, or throws naming the
 * first id not found. Field names drop the leading m of the layout ids; for example,
 * R.id.mTrendFallView feeds trendFallView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.DerivativeItemView;
import com.fentalor.stock.module.quote.market.view.UnderlyingItemView;

public final class UnderlyingDerivativeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DerivativeItemView trendFallView;

  @NonNull
  public final DerivativeItemView trendRiseView;

  @NonNull
  public final UnderlyingItemView underlyingItemView;

  /**
   * Private, so instances come only from bind, once all three children have been found.
   */
  private UnderlyingDerivativeViewBinding(@NonNull LinearLayout rootView,
      @NonNull DerivativeItemView trendFallView, @NonNull DerivativeItemView trendRiseView,
      @NonNull UnderlyingItemView underlyingItemView) {
    this.rootView = rootView;
    this.trendFallView = trendFallView;
    this.trendRiseView = trendRiseView;
    this.underlyingItemView = underlyingItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlyingDerivativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderlyingDerivativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the add to it happens below, under
    // attachToParent.
    View root = inflater.inflate(R.layout.underlying_derivative_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlyingDerivativeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookup order is fall, rise, then underlying; if only mUnderlyingItemView is missing, both
    // derivative views are found first and id ends at mUnderlyingItemView.
    missingId: {
      id = R.id.mTrendFallView;
      DerivativeItemView trendFallView = ViewBindings.findChildViewById(rootView, id);
      if (trendFallView == null) {
        break missingId;
      }

      id = R.id.mTrendRiseView;
      DerivativeItemView trendRiseView = ViewBindings.findChildViewById(rootView, id);
      if (trendRiseView == null) {
        break missingId;
      }

      id = R.id.mUnderlyingItemView;
      UnderlyingItemView underlyingItemView = ViewBindings.findChildViewById(rootView, id);
      if (underlyingItemView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a non-LinearLayout root fails here
      // with ClassCastException rather than the missing-view error.
      return new UnderlyingDerivativeViewBinding((LinearLayout) rootView, trendFallView,
          trendRiseView, underlyingItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
