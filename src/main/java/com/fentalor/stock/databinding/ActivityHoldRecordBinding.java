/*
 * Binds the activity_hold_record layout: a root LinearLayout with a flyco SlidingTabLayout, a
 * title bar and a ScrollViewPager. Inflation and lookup are split, so bind can also wrap a tree
 * inflated elsewhere. Either way, a missing child ends in an exception rather than a null field.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;

public final class ActivityHoldRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tab strip type comes from com.flyco.tablayout, not from the app's own views package.
   */
  @NonNull
  public final SlidingTabLayout newsTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Private; bind is its only caller.
   */
  private ActivityHoldRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout newsTab, @NonNull TitleBar titleBar,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.newsTab = newsTab;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. A true attachToParent adds the root to parent
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_hold_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoldRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.news_tab;
      SlidingTabLayout newsTab = ViewBindings.findChildViewById(rootView, id);
      if (newsTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Builds the binding only when all three lookups succeeded; the root must be a LinearLayout
      // for the cast.
      return new ActivityHoldRecordBinding((LinearLayout) rootView, newsTab, titleBar, viewPager);
    }
    // The resource name is looked up only on failure, so it costs nothing on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
