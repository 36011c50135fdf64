/*
 * Binds layout_view_cross_crypto, whose only view is its CryptoCrossSuspendPortLayout root.
 * inflate creates the tree unattached and adds it to the parent when asked. bind checks for null
 * and casts the root, so cryptoCrossLayout and getRoot return the same instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout;

public final class LayoutViewCrossCryptoBinding implements ViewBinding {
  @NonNull
  private final CryptoCrossSuspendPortLayout rootView;

  @NonNull
  public final CryptoCrossSuspendPortLayout cryptoCrossLayout;

  private LayoutViewCrossCryptoBinding(@NonNull CryptoCrossSuspendPortLayout rootView,
      @NonNull CryptoCrossSuspendPortLayout cryptoCrossLayout) {
    this.rootView = rootView;
    this.cryptoCrossLayout = cryptoCrossLayout;
  }

  @Override
  @NonNull
  public CryptoCrossSuspendPortLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewCrossCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewCrossCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so a true attachToParent adds the view exactly once, in the step
    // below; a null parent with true throws there.
    View root = inflater.inflate(R.layout.layout_view_cross_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewCrossCryptoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a CryptoCrossSuspendPortLayout, this cast throws
    // ClassCastException before any binding exists.
    CryptoCrossSuspendPortLayout cryptoCrossLayout = (CryptoCrossSuspendPortLayout) rootView;

    return new LayoutViewCrossCryptoBinding((CryptoCrossSuspendPortLayout) rootView,
         cryptoCrossLayout);
  }
}
