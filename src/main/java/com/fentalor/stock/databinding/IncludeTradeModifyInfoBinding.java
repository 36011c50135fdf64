/*
 * Binds the six TextViews of the include_trade_modify_info layout, whose root is a GridLayout, to
 * final fields. inflate creates the layout and calls bind, which looks up each view by id in
 * order. The binding is built only if all six are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IncludeTradeModifyInfoBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView modifyRangeText;

  @NonNull
  public final TextView modifyRangeUnitText;

  @NonNull
  public final TextView oldCountText;

  @NonNull
  public final TextView oldCountUnitText;

  @NonNull
  public final TextView transCountText;

  @NonNull
  public final TextView transCountUnitText;

  /**
   * Reached only from bind, once all six lookups are non-null.
   */
  private IncludeTradeModifyInfoBinding(@NonNull GridLayout rootView,
      @NonNull TextView modifyRangeText, @NonNull TextView modifyRangeUnitText,
      @NonNull TextView oldCountText, @NonNull TextView oldCountUnitText,
      @NonNull TextView transCountText, @NonNull TextView transCountUnitText) {
    this.rootView = rootView;
    this.modifyRangeText = modifyRangeText;
    this.modifyRangeUnitText = modifyRangeUnitText;
    this.oldCountText = oldCountText;
    this.oldCountUnitText = oldCountUnitText;
    this.transCountText = transCountText;
    this.transCountUnitText = transCountUnitText;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTradeModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTradeModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root, not parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_trade_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTradeModifyInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out here and skips the return, landing on the throw with id still set
    // to the view that failed. For example, if the first two views were found, a missing
    // tv_old_count is the one reported.
    missingId: {
      id = R.id.tv_modify_range;
      TextView modifyRangeText = ViewBindings.findChildViewById(rootView, id);
      if (modifyRangeText == null) {
        break missingId;
      }

      id = R.id.tv_modify_range_unit;
      TextView modifyRangeUnitText = ViewBindings.findChildViewById(rootView, id);
      if (modifyRangeUnitText == null) {
        break missingId;
      }

      id = R.id.tv_old_count;
      TextView oldCountText = ViewBindings.findChildViewById(rootView, id);
      if (oldCountText == null) {
        break missingId;
      }

      id = R.id.tv_old_count_unit;
      TextView oldCountUnitText = ViewBindings.findChildViewById(rootView, id);
      if (oldCountUnitText == null) {
        break missingId;
      }

      id = R.id.tv_trans_count;
      TextView transCountText = ViewBindings.findChildViewById(rootView, id);
      if (transCountText == null) {
        break missingId;
      }

      id = R.id.tv_trans_count_unit;
      TextView transCountUnitText = ViewBindings.findChildViewById(rootView, id);
      if (transCountUnitText == null) {
        break missingId;
      }

      // The cast means bind must receive a GridLayout root that holds all six ids; any other root
      // class throws a ClassCastException.
      return new IncludeTradeModifyInfoBinding((GridLayout) rootView, modifyRangeText,
          modifyRangeUnitText, oldCountText, oldCountUnitText, transCountText, transCountUnitText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
