/*
 * Fills a caller-supplied ViewGroup with the view_cryptos_cross layout and exposes its
 * StockKInfoView and time TextView. inflate attaches the layout's views to parent and binds parent
 * itself, so getRoot returns that container. bind throws a NullPointerException naming the first
 * of the two ids it cannot find.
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
import com.fentalor.stock.cryptos.StockKInfoView;

public final class ViewCryptosCrossBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StockKInfoView kInfoView;

  @NonNull
  public final TextView timeText;

  private ViewCryptosCrossBinding(@NonNull View rootView, @NonNull StockKInfoView kInfoView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.kInfoView = kInfoView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCryptosCrossBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this call attaches and returns parent. That result is dropped, and
    // parent is bound directly.
    inflater.inflate(R.layout.view_cryptos_cross, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCryptosCrossBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.k_info_view;
      StockKInfoView kInfoView = ViewBindings.findChildViewById(rootView, id);
      if (kInfoView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ViewCryptosCrossBinding(rootView, kInfoView, timeText);
    }
    // id still holds k_info_view or tv_time, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
