/*
 * Binds the item_tick_portait layout: a LinearLayout row holding iv_direction as an ImageView and
 * tv_count, tv_name and tv_price as plain TextViews. The two inflate overloads create the row and
 * hand it to bind, the single place where the child views are resolved. bind returns an instance
 * only if all four ids are found under the root, so callers can use every field without null
 * checks.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemTickPortaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView directionView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  private ItemTickPortaitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView directionView, @NonNull TextView countView, @NonNull TextView nameView,
      @NonNull TextView priceView) {
    this.rootView = rootView;
    this.directionView = directionView;
    this.countView = countView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickPortaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers with no parent at hand; the row gets no layout params from a parent until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickPortaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachment is false, so the inflater can build layout params
    // from it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tick_portait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickPortaitBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Fixed lookup order: with tv_count and tv_price both missing, the exception names tv_count.
      id = R.id.iv_direction;
      ImageView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new ItemTickPortaitBinding((LinearLayout) rootView, directionView, countView, nameView,
          priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
