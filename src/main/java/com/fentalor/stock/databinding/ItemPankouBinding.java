/*
 * Gives typed access to a layout whose root is a PankouInfoView, with no child views bound. Both
 * inflate overloads create the tree and pass it to bind. bind rejects null and casts the root,
 * throwing ClassCastException if the root is another type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.PankouInfoView;

public final class ItemPankouBinding implements ViewBinding {
  @NonNull
  private final PankouInfoView rootView;

  private ItemPankouBinding(@NonNull PankouInfoView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public PankouInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pankou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouBinding bind(@NonNull View rootView) {
    // The null check is explicit because casting null succeeds and would otherwise produce a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPankouBinding((PankouInfoView) rootView);
  }
}
