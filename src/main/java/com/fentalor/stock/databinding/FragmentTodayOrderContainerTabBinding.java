/*
 * Binds the fragment_today_order_container_tab layout, a LinearLayout root holding a
 * YxSlidingTabLayout and a ScrollViewPager, into an object exposing both. inflate creates the tree
 * and passes its root to bind. bind looks up tabLayout and then viewPager, and constructs the
 * binding only if both are found.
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

import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentTodayOrderContainerTabBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  private FragmentTodayOrderContainerTabBinding(@NonNull LinearLayout rootView,
      @NonNull YxSlidingTabLayout tabLayout, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayOrderContainerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayOrderContainerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching, if requested,
    // happens just after.
    View root = inflater.inflate(R.layout.fragment_today_order_container_tab, parent, false);
    // parent is dereferenced when attaching, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayOrderContainerTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out here and skips the constructor, leaving id on the missing child.
    missingId: {
      id = R.id.tabLayout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentTodayOrderContainerTabBinding((LinearLayout) rootView, tabLayout,
          viewPager);
    }
    // Example: if tabLayout is found but viewPager is not, id is R.id.viewPager and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
