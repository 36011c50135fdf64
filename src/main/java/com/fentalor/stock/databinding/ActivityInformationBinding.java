/*
 * Binds the activity_information layout, whose root is a LinearLayout, to six typed child views: a
 * SlidingTabLayout, a NotificationBar, three TextViews and a ViewPager. Both inflate overloads end
 * in bind, which can also be called on a view inflated elsewhere. bind fetches the children in a
 * fixed order and stops at the first one missing, so an instance exists only when all six were
 * found.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout newsTab;

  @NonNull
  public final NotificationBar noticeBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightLeft;

  @NonNull
  public final ViewPager viewPager;

  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout newsTab, @NonNull NotificationBar noticeBar,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRightLeft,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.newsTab = newsTab;
    this.noticeBar = noticeBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightLeft = tvRightLeft;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root view is left without
   * layout params from a parent.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater builds layout params from the
    // parent but leaves the view detached. addView below attaches it only on request, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both news_tab and view_pager are absent, id
      // still holds news_tab when the block is left, so the message names only that one.
      id = R.id.news_tab;
      SlidingTabLayout newsTab = ViewBindings.findChildViewById(rootView, id);
      if (newsTab == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_left;
      TextView tvRightLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLeft == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityInformationBinding((LinearLayout) rootView, newsTab, noticeBar, tvLeft,
          tvRight, tvRightLeft, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
