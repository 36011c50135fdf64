/*
 * Binds the item_tick_cryptos layout: a LinearLayout root with a direction ImageView, an
 * AutoSizeAppCompatTextView for tv_count and AppCompatTextViews for tv_name and tv_price. Callers
 * either inflate, which creates the tree and hands it to bind, or call bind on a view they already
 * have. Both paths end in bind, which resolves the four children in a fixed order. Only a fully
 * resolved tree yields an instance, and otherwise bind throws, so every public field is non-null
 * for the life of the object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemTickCryptosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView directionView;

  /**
   * Declared with the auto-size subclass, so the layout's tv_count view must be that class; a
   * plain text view there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView countView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView priceView;

  private ItemTickCryptosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView directionView, @NonNull AutoSizeAppCompatTextView countView,
      @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView priceView) {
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
  public static ItemTickCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tick_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickCryptosBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // The lookup order iv_direction, tv_count, tv_name, tv_price decides which id is reported
      // when several are absent.
      id = R.id.iv_direction;
      ImageView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AutoSizeAppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new ItemTickCryptosBinding((LinearLayout) rootView, directionView, countView, nameView,
          priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
