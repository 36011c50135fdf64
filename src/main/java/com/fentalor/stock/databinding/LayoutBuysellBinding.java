/*
 * Binds the layout_buysell layout: a LinearLayout root holding two RecyclerViews and a TextView.
 * The inflate overloads create the tree and hand it to bind. bind resolves the three children by
 * id and throws on the first one that is absent. Otherwise it builds the binding, and it can also
 * wrap a tree inflated elsewhere.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutBuysellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView buyRecyclerView;

  @NonNull
  public final TextView buysellNumberTv;

  @NonNull
  public final RecyclerView sellRecyclerView;

  private LayoutBuysellBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView buyRecyclerView, @NonNull TextView buysellNumberTv,
      @NonNull RecyclerView sellRecyclerView) {
    this.rootView = rootView;
    this.buyRecyclerView = buyRecyclerView;
    this.buysellNumberTv = buysellNumberTv;
    this.sellRecyclerView = sellRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuysellBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuysellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so a null parent is harmless unless
    // attaching is requested.
    View root = inflater.inflate(R.layout.layout_buysell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuysellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in the order buy list, count text, sell list. Whatever id is held when the block
    // is left is the one named in the exception.
    missingId: {
      id = R.id.buy_recycler_view;
      RecyclerView buyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buyRecyclerView == null) {
        break missingId;
      }

      id = R.id.buysell_number_tv;
      TextView buysellNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (buysellNumberTv == null) {
        break missingId;
      }

      id = R.id.sell_recycler_view;
      RecyclerView sellRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sellRecyclerView == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout. Otherwise the cast throws after all
      // three children were found.
      return new LayoutBuysellBinding((LinearLayout) rootView, buyRecyclerView, buysellNumberTv,
          sellRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
