/*
 * Binds a layout whose root is the cryptos package's KInfoView, a different class from the quote
 * module's view of the same simple name. The inflate overloads build
 * R.layout.item_kline_info_cryptos and pass the root to bind. bind null-checks and casts it, so
 * getRoot and infoView return one object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.KInfoView;

public final class ItemKlineInfoCryptosBinding implements ViewBinding {
  @NonNull
  private final KInfoView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final KInfoView infoView;

  private ItemKlineInfoCryptosBinding(@NonNull KInfoView rootView, @NonNull KInfoView infoView) {
    this.rootView = rootView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public KInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineInfoCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineInfoCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kline_info_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineInfoCryptosBinding bind(@NonNull View rootView) {
    // Guards the cast below, since bind does no child lookup that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be the cryptos KInfoView; a quote-module KInfoView here throws a
    // ClassCastException.
    KInfoView infoView = (KInfoView) rootView;

    return new ItemKlineInfoCryptosBinding((KInfoView) rootView, infoView);
  }
}
