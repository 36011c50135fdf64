/*
 * Wraps a LinearLayout-rooted list item from R.layout.item_fund_flow_list whose one required child
 * is a FundFlowItemView. The inflate overloads create the tree and forward it to bind. bind looks
 * up the child under id mFundFlowItemView and returns an instance holding the root and the child.
 * If the child is absent, it throws a NullPointerException naming that id.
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

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.FundFlowItemView;

public final class ItemFundFlowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FundFlowItemView fundFlowItemView;

  private ItemFundFlowListBinding(@NonNull LinearLayout rootView,
      @NonNull FundFlowItemView fundFlowItemView) {
    this.rootView = rootView;
    this.fundFlowItemView = fundFlowItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this fails with NullPointerException at
    // addView, after inflation has already happened.
    View root = inflater.inflate(R.layout.item_fund_flow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundFlowListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mFundFlowItemView;
      FundFlowItemView fundFlowItemView = ViewBindings.findChildViewById(rootView, id);
      if (fundFlowItemView == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported ahead
      // of a wrong root type.
      return new ItemFundFlowListBinding((LinearLayout) rootView, fundFlowItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
