/*
 * Binds fragment_constituent_stock, whose root is a StateLayout containing a FrameLayout, a
 * RecyclerView and two SkinCompatTextView fields for price and change. inflate builds the tree and
 * calls bind. bind looks up iv_toland, recycler_view, tv_chg and tv_price in that order and throws
 * on the first one missing. The stateLayout field is the root reached by a cast, so it and getRoot
 * return the same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentConstituentStockBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout ivToland;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SkinCompatTextView tvChg;

  @NonNull
  public final SkinCompatTextView tvPrice;

  private FragmentConstituentStockBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout ivToland, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull SkinCompatTextView tvChg,
      @NonNull SkinCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivToland = ivToland;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvChg = tvChg;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstituentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstituentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_constituent_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstituentStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_toland;
      FrameLayout ivToland = ViewBindings.findChildViewById(rootView, id);
      if (ivToland == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens after recycler_view is found and before tv_chg is looked up; it leaves id
      // unchanged, and it throws ClassCastException if the root is not a StateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tv_chg;
      SkinCompatTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      SkinCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new FragmentConstituentStockBinding((StateLayout) rootView, ivToland, recyclerView,
          stateLayout, tvChg, tvPrice);
    }
    // Example: if tv_price is absent, the first three lookups succeed and the break arrives with
    // id equal to R.id.tv_price, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
