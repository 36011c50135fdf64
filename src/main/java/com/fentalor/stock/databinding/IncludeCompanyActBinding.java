/*
 * Holds typed references to a LinearLayout-rooted section with an activity area, an order-trade
 * area, a divider and several text views, some of them SkinCompatTextView. inflate creates the
 * section detached, optionally adds it to a parent, then calls bind. bind looks up nine child ids
 * in order and throws an exception naming the first missing one; rootLayout is not looked up,
 * because it is the root view itself.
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

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class IncludeCompanyActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutAct;

  /**
   * Same object as the private rootView, exposed as a public field; it needs no lookup and so can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutOrderTrade;

  @NonNull
  public final SkinCompatTextView tvAct1;

  @NonNull
  public final SkinCompatTextView tvAct2;

  @NonNull
  public final SkinCompatTextView tvActCount;

  @NonNull
  public final SkinCompatTextView tvOrderCount;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderTitle;

  private IncludeCompanyActBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layoutAct, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout layoutOrderTrade, @NonNull SkinCompatTextView tvAct1,
      @NonNull SkinCompatTextView tvAct2, @NonNull SkinCompatTextView tvActCount,
      @NonNull SkinCompatTextView tvOrderCount, @NonNull TextView tvOrderDesc,
      @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutAct = layoutAct;
    this.rootLayout = rootLayout;
    this.layoutOrderTrade = layoutOrderTrade;
    this.tvAct1 = tvAct1;
    this.tvAct2 = tvAct2;
    this.tvActCount = tvActCount;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompanyActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCompanyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root; parent, when given, only supplies
    // layout parameters unless attachToParent adds the view afterwards, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_company_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCompanyActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_act;
      LinearLayout layoutAct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAct == null) {
        break missingId;
      }

      // The root is cast here instead of searched for, so id is not updated for it. A root that is
      // not a LinearLayout throws ClassCastException at this point, before layout_order_trade and
      // the later ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_order_trade;
      LinearLayout layoutOrderTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTrade == null) {
        break missingId;
      }

      id = R.id.tv_act1;
      SkinCompatTextView tvAct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAct1 == null) {
        break missingId;
      }

      id = R.id.tv_act2;
      SkinCompatTextView tvAct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAct2 == null) {
        break missingId;
      }

      id = R.id.tv_act_count;
      SkinCompatTextView tvActCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      SkinCompatTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same instance, so getRoot() and rootLayout always
      // refer to one view.
      return new IncludeCompanyActBinding((LinearLayout) rootView, divider, layoutAct, rootLayout,
          layoutOrderTrade, tvAct1, tvAct2, tvActCount, tvOrderCount, tvOrderDesc, tvOrderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
