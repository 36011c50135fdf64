/*
 * Wraps the layout_cryptos_deal layout, whose root is a CryptosDealView, and exposes no child
 * fields. bind only checks the view for null and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptosDealView;

public final class LayoutCryptosDealBinding implements ViewBinding {
  @NonNull
  private final CryptosDealView rootView;

  private LayoutCryptosDealBinding(@NonNull CryptosDealView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CryptosDealView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptosDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptosDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cryptos_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryptosDealBinding bind(@NonNull View rootView) {
    // Explicit null check with the parameter name, since there are no child lookups here that
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutCryptosDealBinding((CryptosDealView) rootView);
  }
}
