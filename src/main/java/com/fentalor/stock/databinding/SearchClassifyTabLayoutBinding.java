/*
 * Binds the search_classify_tab_layout layout, whose root view is itself a SearchTabLayout, so no
 * child lookup is needed. The inflate overloads create the root and bind only checks and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.SearchTabLayout;

public final class SearchClassifyTabLayoutBinding implements ViewBinding {
  @NonNull
  private final SearchTabLayout rootView;

  /**
   * Same object as rootView, since the layout's root is the tab layout.
   */
  @NonNull
  public final SearchTabLayout tabLayout;

  private SearchClassifyTabLayoutBinding(@NonNull SearchTabLayout rootView,
      @NonNull SearchTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SearchTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchClassifyTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchClassifyTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_classify_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchClassifyTabLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so this check makes a null argument
    // fail at once with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SearchTabLayout.
    SearchTabLayout tabLayout = (SearchTabLayout) rootView;

    return new SearchClassifyTabLayoutBinding((SearchTabLayout) rootView, tabLayout);
  }
}
