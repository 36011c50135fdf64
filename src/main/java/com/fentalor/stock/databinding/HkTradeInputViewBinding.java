/*
 * Wraps the views of the hk_trade_input_view layout: a LinearLayout root holding one TradeEditText
 * and two TextViews. Both inflate methods build the tree from that layout and pass its root to
 * bind. bind finds each child by id under the root. It then either stores all three in final
 * fields, which callers read directly along with getRoot, or throws naming the first id it could
 * not find.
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
import com.fentalor.stock.views.TradeEditText;

public final class HkTradeInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeEditText edit;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  private HkTradeInputViewBinding(@NonNull LinearLayout rootView, @NonNull TradeEditText edit,
      @NonNull TextView titleTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.edit = edit;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkTradeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkTradeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only supplies layout params, and
    // the addView below does the attaching, so with attachToParent true a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.hk_trade_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkTradeInputViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id for the message
    // below; with both title_tv and unit_tv absent, only title_tv is named because it is checked
    // first.
    missingId: {
      id = R.id.edit;
      TradeEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      return new HkTradeInputViewBinding((LinearLayout) rootView, edit, titleTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
