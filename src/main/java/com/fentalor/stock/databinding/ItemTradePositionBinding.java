/*
 * Holds typed references for the item_trade_position layout: a LinearLayout root and one TextView,
 * tv_trade_position. Callers either inflate through one of the overloads or bind an existing row.
 * bind checks that the text view exists and that the root is a LinearLayout before building the
 * binding.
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

public final class ItemTradePositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTradePosition;

  private ItemTradePositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTradePosition) {
    this.rootView = rootView;
    this.tvTradePosition = tvTradePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; with attachToParent true, the row is added through
   * parent.addView, so parent must not be null in that case.
   */
  @NonNull
  public static ItemTradePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradePositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_trade_position;
      TextView tvTradePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePosition == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException, after the lookup has
      // already succeeded.
      return new ItemTradePositionBinding((LinearLayout) rootView, tvTradePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
