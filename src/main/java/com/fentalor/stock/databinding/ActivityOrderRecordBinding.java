/*
 * Wraps the view tree inflated from R.layout.activity_order_record so callers reach its root
 * LinearLayout and five required children through final fields instead of repeated lookups. Either
 * inflate overload loads the layout and passes the root to bind. bind finds each child by id and
 * only then runs the private constructor, so every field of a returned instance is non-null. bind
 * can also be called alone on a tree that was inflated elsewhere.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backAastockLayout;

  @NonNull
  public final SlidingTabLayout newsTab;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvDateFilter;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backAastockLayout, @NonNull SlidingTabLayout newsTab,
      @NonNull TitleBar tbTitle, @NonNull TextView tvDateFilter, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.backAastockLayout = backAastockLayout;
    this.newsTab = newsTab;
    this.tbTitle = tbTitle;
    this.tvDateFilter = tvDateFilter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only gives the root layout params that
    // match it. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back_aastock_layout;
      LinearLayout backAastockLayout = ViewBindings.findChildViewById(rootView, id);
      if (backAastockLayout == null) {
        break missingId;
      }

      id = R.id.news_tab;
      SlidingTabLayout newsTab = ViewBindings.findChildViewById(rootView, id);
      if (newsTab == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_filter;
      TextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type makes bind
      // throw ClassCastException here, after all five lookups have passed.
      return new ActivityOrderRecordBinding((LinearLayout) rootView, backAastockLayout, newsTab,
          tbTitle, tvDateFilter, viewPager);
    }
    // This is reached only through a break, so id still holds the id that failed. For example, a
    // missing news_tab leaves id at R.id.news_tab, and the message ends with its resource name in
    // package:id/news_tab form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
