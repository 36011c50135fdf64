/*
 * Gives typed, non-null handles to a LinearLayout root, its sliding tab strip and its ViewPager,
 * inflated from the fragment_opt_stock_edit_container layout. The root is exposed twice, through
 * getRoot() and as contentLayout, and both refer to the same object. bind requires both children
 * and throws naming the first one it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentPriveRaEditContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentPriveRaEditContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriveRaEditContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriveRaEditContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is fragment_opt_stock_edit_container. Parent only supplies layout params
    // here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_opt_stock_edit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriveRaEditContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The cast to LinearLayout runs before any lookup, so a root of another type fails with
      // ClassCastException ahead of the missing-ID check.
      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentPriveRaEditContainerBinding((LinearLayout) rootView, contentLayout,
          tabLayout, viewpager);
    }
    // Reached only through a break, when id holds the tab_layout or viewpager ID, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
