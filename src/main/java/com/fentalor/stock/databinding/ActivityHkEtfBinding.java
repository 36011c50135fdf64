/*
 * Binds the activity_hk_etf layout, whose root is a ConstraintLayout holding a sliding tab strip,
 * a title bar and a ViewPager. inflate builds the views and bind looks each one up under the root.
 * The fields are set together once and never change afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityHkEtfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YxSlidingTabLayout slidingLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All three children are stored as found; this class does not connect the tab strip to the
   * pager.
   */
  private ActivityHkEtfBinding(@NonNull ConstraintLayout rootView,
      @NonNull YxSlidingTabLayout slidingLayout, @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingLayout = slidingLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHkEtfBinding inflate(@NonNull LayoutInflater inflater) {
    // On this path the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHkEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hk_etf, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; addView runs only after inflation has finished without attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHkEtfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.sliding_layout;
      YxSlidingTabLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ActivityHkEtfBinding((ConstraintLayout) rootView, slidingLayout, titleBar,
          viewPager);
    }
    // Reached after a break. For example, an absent view_pager leaves id as R.id.view_pager, and
    // its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
