/*
 * Gives typed, non-null handles to a layout's sliding tab strip, notice text and ViewPager. Both
 * inflate overloads end in bind, which can also be called on an existing view tree. bind finds
 * every required child first and builds the object only when all are present; otherwise it throws,
 * naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentOptIntradayStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final ViewPager viewpager;

  private FragmentOptIntradayStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull YxSlidingTabLayout tabLayout, @NonNull TextView tvNotice,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvNotice = tvNotice;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptIntradayStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptIntradayStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and attaching is done by hand in
    // the next step. Because of that, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_opt_intraday_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptIntradayStockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID it sought. For example, if
    // tabLayout is found but tvNotice is not, id is R.id.tvNotice when the error is built.
    missingId: {
      id = R.id.tabLayout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentOptIntradayStockBinding((ConstraintLayout) rootView, tabLayout, tvNotice,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
