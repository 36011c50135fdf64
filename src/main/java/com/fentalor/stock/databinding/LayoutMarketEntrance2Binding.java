/*
 * Binds a layout whose root is itself a SkinRecyclerView and exposes that view twice, through
 * getRoot and through recyclerView. bind performs no lookups, only a null check and casts, so it
 * succeeds for any SkinRecyclerView passed in.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class LayoutMarketEntrance2Binding implements ViewBinding {
  @NonNull private final SkinRecyclerView rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull public final SkinRecyclerView recyclerView;

  private LayoutMarketEntrance2Binding(@NonNull SkinRecyclerView rootView,
      @NonNull SkinRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SkinRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketEntrance2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketEntrance2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so inflate returns the recycler view that bind
    // expects to cast.
    View root = inflater.inflate(R.layout.layout_market_entrance2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketEntrance2Binding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the non-null annotation is not enforced when the method is
    // called.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root element is the recycler view; a root of another
    // type fails here with a ClassCastException.
    SkinRecyclerView recyclerView = (SkinRecyclerView) rootView;

    return new LayoutMarketEntrance2Binding((SkinRecyclerView) rootView, recyclerView);
  }
}
