/*
 * Holds direct references to the views of the option-chain fragment layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands the
 * resulting root to bind. bind can also be called on a root inflated elsewhere; it finds each
 * required child by id and passes them all to the private constructor. A missing child makes bind
 * throw before any instance exists, so every field is non-null on a returned binding. The fields
 * are final, so inflating the layout again needs a fresh binding.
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

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.fentalor.stock.views.svscroll.CVRecyclerView;
import com.fentalor.stock.views.svscroll.CVScrollLayout;
import com.fentalor.stock.views.svscroll.CVScrollView;

public final class FragmentOptionChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CVScrollView leftScrollView;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView optionPutTitle;

  @NonNull
  public final TextView optionStrikePrice;

  @NonNull
  public final StateLayout optionTState;

  @NonNull
  public final CVRecyclerView recyclerView;

  @NonNull
  public final CVScrollView rightScrollView;

  @NonNull
  public final CVScrollLayout scrollLayout;

  /**
   * Stores the views exactly as given. leftScrollView and rightScrollView share a type, as do the
   * two TextViews and the two plain line Views, so swapping arguments in bind would still compile
   * and bind the wrong view.
   */
  private FragmentOptionChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CVScrollView leftScrollView, @NonNull View lineCenter, @NonNull View lineTop,
      @NonNull TextView optionPutTitle, @NonNull TextView optionStrikePrice,
      @NonNull StateLayout optionTState, @NonNull CVRecyclerView recyclerView,
      @NonNull CVScrollView rightScrollView, @NonNull CVScrollLayout scrollLayout) {
    this.rootView = rootView;
    this.leftScrollView = leftScrollView;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
    this.optionPutTitle = optionPutTitle;
    this.optionStrikePrice = optionStrikePrice;
    this.optionTState = optionTState;
    this.recyclerView = recyclerView;
    this.rightScrollView = rightScrollView;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent from which to build layout parameters, and
   * the caller must attach the root itself.
   */
  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters for the root. When attachToParent is true the root is then added by addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionChainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.left_scroll_view;
      CVScrollView leftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollView == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.option_put_title;
      TextView optionPutTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionPutTitle == null) {
        break missingId;
      }

      id = R.id.option_strike_price;
      TextView optionStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (optionStrikePrice == null) {
        break missingId;
      }

      id = R.id.option_t_state;
      StateLayout optionTState = ViewBindings.findChildViewById(rootView, id);
      if (optionTState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CVRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_scroll_view;
      CVScrollView rightScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      CVScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, rather than the missing-view exception.
      return new FragmentOptionChainBinding((ConstraintLayout) rootView, leftScrollView, lineCenter,
          lineTop, optionPutTitle, optionStrikePrice, optionTState, recyclerView, rightScrollView,
          scrollLayout);
    }
    // Reached only through a break, so only the first absent view in the lookup order above is
    // named. For example, if both line_top and scroll_layout are absent, the message names
    // line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
