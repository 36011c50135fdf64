/*
 * Binds the pankou-traditional layout's dot LinearLayout and RecyclerView to typed fields. inflate
 * attaches the layout to a caller's parent and then binds that parent. bind finds both children by
 * ID or throws, naming the first one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Both child fields are final and non-null once built, because the private constructor is called
 * only after both lookups succeed.
 */
public final class ViewStockPankouTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewStockPankouTraditionalBinding(@NonNull View rootView,
      @NonNull LinearLayout dotLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockPankouTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation because the annotation alone does not enforce it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_pankou_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockPankouTraditionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handicap_dot;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ViewStockPankouTraditionalBinding(rootView, dotLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
