/*
 * Gives typed access to the trade_position_layout views: two text views found by id, plus the
 * LinearLayout root, which is also exposed as rootContainer. Inflation leads to bind, which builds
 * the binding only when both lookups succeed.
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

public final class TradePositionLayoutBinding implements ViewBinding {
  /**
   * Same object as rootContainer; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropDownText;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tradePositionText;

  private TradePositionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropDownText, @NonNull LinearLayout rootContainer,
      @NonNull TextView tradePositionText) {
    this.rootView = rootView;
    this.dropDownText = dropDownText;
    this.rootContainer = rootContainer;
    this.tradePositionText = tradePositionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradePositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflating, so attachToParent set to true needs a
   * non-null parent.
   */
  @NonNull
  public static TradePositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout from trade_position_layout; a root of another type fails with
   * ClassCastException at the cast.
   */
  @NonNull
  public static TradePositionLayoutBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // If drop_down_position is absent, the block exits at once with that id and trade_position_tv
    // is never checked.
    missingId: {
      id = R.id.drop_down_position;
      TextView dropDownText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownText == null) {
        break missingId;
      }

      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.trade_position_tv;
      TextView tradePositionText = ViewBindings.findChildViewById(rootView, id);
      if (tradePositionText == null) {
        break missingId;
      }

      return new TradePositionLayoutBinding((LinearLayout) rootView, dropDownText, rootContainer,
          tradePositionText);
    }
    // Converts the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
