/*
 * Binds layout_news_scrolling, whose root is a NestedScrollView containing a ViewPager with id
 * view_pager. The root is exposed twice, through getRoot and through scrollView, so bind needs
 * only one id lookup.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;

public final class LayoutNewsScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as the root; it comes from a cast, not an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewPager viewPager;

  private LayoutNewsScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; addView does that when attachToParent is true, and
   * it then needs a non-null parent.
   */
  @NonNull
  public static LayoutNewsScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsScrollingBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before any id is checked.
    NestedScrollView scrollView = (NestedScrollView) rootView;

    // With a single lookup, no labeled block is needed, and the missing-id exception is thrown
    // inline.
    int id = R.id.view_pager;
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNewsScrollingBinding((NestedScrollView) rootView, scrollView, viewPager);
  }
}
