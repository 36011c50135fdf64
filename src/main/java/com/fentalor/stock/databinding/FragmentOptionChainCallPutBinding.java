/*
 * Binds the call/put option-chain layout, exposing a horizontal title scroller, a top divider, a
 * list, a state container and a strike price label. inflate inflates that layout and passes the
 * root to bind. bind looks up each of the five children by id and builds the instance only if all
 * are found; otherwise it throws, naming the first missing id. The private constructor sets the
 * fields once and they stay final.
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
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentOptionChainCallPutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkHorizontalScrollView titleScrollView;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinkRecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView strikePrice;

  private FragmentOptionChainCallPutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkHorizontalScrollView titleScrollView, @NonNull View lineTop,
      @NonNull LinkRecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView strikePrice) {
    this.rootView = rootView;
    this.titleScrollView = titleScrollView;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.strikePrice = strikePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionChainCallPutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false lets the inflater build layout
   * parameters for the root from the parent without attaching it. Attaching is done by addView
   * only when asked, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentOptionChainCallPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_chain_call_put, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionChainCallPutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id first and breaks out on a null result, so the code after the block
    // always knows which id failed.
    missingId: {
      id = R.id.hvs_title_scrollview;
      LinkHorizontalScrollView titleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollView == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LinkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView strikePrice = ViewBindings.findChildViewById(rootView, id);
      if (strikePrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown after all five lookups have already succeeded.
      return new FragmentOptionChainCallPutBinding((ConstraintLayout) rootView, titleScrollView,
          lineTop, recyclerView, stateLayout, strikePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
