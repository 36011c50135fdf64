/*
 * Binds a layout that is inflated directly into a given parent and holds a HandicapView and a
 * TextView. Unlike the other bindings here, inflate takes a required parent, attaches the inflated
 * content to it, and binds the parent itself, so getRoot returns that parent rather than a new
 * view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;

public final class LayoutCryptosCrossLandBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever view was passed to bind, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HandicapView klineHandicapView;

  @NonNull
  public final TextView tvTime;

  private LayoutCryptosCrossLandBinding(@NonNull View rootView,
      @NonNull HandicapView klineHandicapView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.klineHandicapView = klineHandicapView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptosCrossLandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check fails fast before inflating
    // into a container that does not exist.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_cryptos_cross_land, parent);
    // Binding the parent rather than a separate root works because the inflated children now sit
    // under parent, where the lookups find them.
    return bind(parent);
  }

  @NonNull
  public static LayoutCryptosCrossLandBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.kline_handicap_view;
      HandicapView klineHandicapView = ViewBindings.findChildViewById(rootView, id);
      if (klineHandicapView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutCryptosCrossLandBinding(rootView, klineHandicapView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
