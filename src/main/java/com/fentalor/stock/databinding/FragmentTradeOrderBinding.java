/*
 * Gives callers typed, non-null references to the views of the fragment_trade_order layout, whose
 * root is a LinearLayout. inflate creates the layout and passes its root to bind. bind looks up
 * the app bar, scroll view, included trade order view, tab layout, collapsing toolbar and view
 * pager by id, in that order. It wraps the included view in an IncludeTradeOrderBinding before
 * building the instance. If any lookup fails, bind throws, naming that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentTradeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under id layout_scroll, not under a name matching this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding for the included view with id layout_trade_order, made by
   * IncludeTradeOrderBinding.bind during bind.
   */
  @NonNull
  public final IncludeTradeOrderBinding tradeOrderLayout;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * Private, so the only instances are those bind builds once all six views are found.
   */
  private FragmentTradeOrderBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView scrollView, @NonNull IncludeTradeOrderBinding tradeOrderLayout,
      @NonNull YxSlidingTabLayout tabLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.tradeOrderLayout = tradeOrderLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attach stays false so root is the inflated view and not
    // the parent. When attachToParent is true, the root is added by hand, so the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_trade_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup and left there on a break, so the exception names the first
    // missing view in lookup order. For example, with app_bar present but layout_scroll absent, it
    // reports package:id/layout_scroll.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_trade_order;
      View layoutTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeOrder == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so this bind has already run even if
      // a later lookup such as tab_layout then fails and throws.
      IncludeTradeOrderBinding binding_tradeOrderLayout = IncludeTradeOrderBinding.bind(layoutTradeOrder);

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentTradeOrderBinding((LinearLayout) rootView, appBar, scrollView,
          binding_tradeOrderLayout, tabLayout, toolbarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
