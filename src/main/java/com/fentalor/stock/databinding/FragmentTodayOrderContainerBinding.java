/*
 * Binds the fragment_today_order_container layout, a LinearLayout root holding a FrameLayout and a
 * tab element. The tab element is wrapped in its own LayoutTodayOrderTabBinding rather than
 * exposed as a view. bind finds both children, delegates the tab subtree to that nested binding's
 * bind, and stores the result.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentTodayOrderContainerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * A nested binding rather than a view, so the tab's own views are reached through layoutTab's
   * fields.
   */
  @NonNull
  public final LayoutTodayOrderTabBinding layoutTab;

  private FragmentTodayOrderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull LayoutTodayOrderTabBinding layoutTab) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.layoutTab = layoutTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayOrderContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayOrderContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind then resolves.
    View root = inflater.inflate(R.layout.fragment_today_order_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayOrderContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      // Fetched as a plain View because its children are resolved by the nested binding, not here.
      View layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, bypassing
      // the message built below.
      LayoutTodayOrderTabBinding binding_layoutTab = LayoutTodayOrderTabBinding.bind(layoutTab);

      return new FragmentTodayOrderContainerBinding((LinearLayout) rootView, fragmentLayout,
          binding_layoutTab);
    }
    // Reached only from the two null checks, with id set to either fragmentLayout or layoutTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
