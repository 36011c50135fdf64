/*
 * Holds typed references to the three required child views of the
 * activity_new_stock_subscribe_record layout: a tab strip, a title bar and a view pager. The
 * inflate overloads inflate that layout and then call bind. bind finds the three IDs in order and
 * builds the instance, or throws a NullPointerException naming the first one it did not find.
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

public final class ActivityNewStockSubscribeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the library SlidingTabLayout, so the view under news_tab must be of
   * that type.
   */
  @NonNull
  public final SlidingTabLayout newsTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityNewStockSubscribeRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. A null parent with attachToParent set to true fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_new_stock_subscribe_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStockSubscribeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id holds the last ID tried. For example, if news_tab is found but title_bar is not, the
    // exception names title_bar and view_pager is never searched.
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

      // Runs only after all three views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityNewStockSubscribeRecordBinding((LinearLayout) rootView, newsTab, titleBar,
          viewPager);
    }
    // Only a break leads here; the failing ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
