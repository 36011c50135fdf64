/*
 * Binds a layout whose root is itself the quote module's KInfoView, with no child lookups. The
 * inflate overloads build R.layout.item_kline_info and pass the root to bind. bind checks it for
 * null and casts it, so getRoot and infoView return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.KInfoView;

public final class ItemKlineInfoBinding implements ViewBinding {
  @NonNull
  private final KInfoView rootView;

  /**
   * The same object as rootView, exposed under the layout's view name.
   */
  @NonNull
  public final KInfoView infoView;

  private ItemKlineInfoBinding(@NonNull KInfoView rootView, @NonNull KInfoView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public KInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kline_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineInfoBinding bind(@NonNull View rootView) {
    // An explicit check, because no child lookup runs here that would otherwise report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a quote-module KInfoView, or this cast throws a ClassCastException.
    KInfoView infoView = (KInfoView) rootView;

    return new ItemKlineInfoBinding((KInfoView) rootView, infoView);
  }
}
