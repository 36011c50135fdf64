/*
 * Wraps the single-view layout R.layout.item_ipo_listed_market, whose root is itself a TextView,
 * so the binding exposes that one view twice: as getRoot and as marketText. inflate creates the
 * view and hands it to bind, which wraps it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemIpoListedMarketBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView marketText;

  private ItemIpoListedMarketBinding(@NonNull TextView rootView, @NonNull TextView marketText) {
    this.rootView = rootView;
    this.marketText = marketText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpoListedMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoListedMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ipo_listed_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpoListedMarketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because marketText is rootView itself. A layout whose root is not
    // a TextView throws ClassCastException here, while attachToParent true with a null parent
    // fails earlier, at addView.
    TextView marketText = (TextView) rootView;

    return new ItemIpoListedMarketBinding((TextView) rootView, marketText);
  }
}
