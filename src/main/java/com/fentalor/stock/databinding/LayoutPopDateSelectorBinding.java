/*
 * Binds the date-selector pop-up, whose root LinearLayout is exposed both as the root and as
 * containLayout, alongside one RecyclerView looked up by ID. The inflate methods create the view
 * and hand it to bind, which builds the binding or throws when the list is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind passes the same object as both rootView and containLayout.
   */
  private LayoutPopDateSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params; attaching with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_pop_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopDateSelectorBinding bind(@NonNull View rootView) {
    // No lookup is made for containLayout: the root itself is used, so a root that is not a
    // LinearLayout fails here with ClassCastException before the list is searched.
    LinearLayout containLayout = (LinearLayout) rootView;

    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // Only one child is required, so the missing-ID message can only name recycler_view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutPopDateSelectorBinding((LinearLayout) rootView, containLayout, recyclerView);
  }
}
