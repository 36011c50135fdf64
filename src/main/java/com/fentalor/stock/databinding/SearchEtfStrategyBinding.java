/*
 * Binds the search_etf_strategy layout, a FrameLayout root that must contain an
 * AutoMeasureHeightViewPager with the id view_pager. The inflate overloads create the view and
 * hand it to bind. bind fails with a NullPointerException naming view_pager when that child is
 * absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.AutoMeasureHeightViewPager;

public final class SearchEtfStrategyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom pager class: bind assigns findChildViewById's generic result to this type,
   * so a view of another class under view_pager throws ClassCastException there.
   */
  @NonNull
  public final AutoMeasureHeightViewPager viewPager;

  private SearchEtfStrategyBinding(@NonNull FrameLayout rootView,
      @NonNull AutoMeasureHeightViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEtfStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEtfStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when asked, so bind gets this layout's root and not the parent an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.search_etf_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEtfStrategyBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.view_pager;
      AutoMeasureHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after view_pager is found; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new SearchEtfStrategyBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
