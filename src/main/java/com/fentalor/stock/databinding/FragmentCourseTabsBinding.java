/*
 * Binds the fragment_course_tabs layout, a StateLayout root holding a sliding tab strip and a
 * ViewPager. Either inflate overload ends in bind. bind finds the tab layout and then the pager by
 * id, and exposes the root twice, through getRoot and through the stateLayout field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentCourseTabsBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final YxSlidingTabLayout slidingTabLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCourseTabsBinding(@NonNull StateLayout rootView,
      @NonNull YxSlidingTabLayout slidingTabLayout, @NonNull StateLayout stateLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.stateLayout = stateLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here because attachToRoot is false. Adding it to parent
    // happens only afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTabsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    // id holds the id being looked up, so on a break it names the absent view. For example, if
    // sliding_tab_layout is found but viewPager is not, the message names viewPager.
    missingId: {
      id = R.id.sliding_tab_layout;
      YxSlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // The root doubles as stateLayout. This cast throws ClassCastException if the root is not a
      // StateLayout, and it runs before the viewPager lookup.
      final StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCourseTabsBinding((StateLayout) rootView, slidingTabLayout, stateLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
