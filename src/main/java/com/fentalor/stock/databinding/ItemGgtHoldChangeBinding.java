/*
 * Binds a ConstraintLayout row from R.layout.item_ggt_hold_change with four TextViews:
 * ggtChangeAmount, ggtChangeVolume, ggtHoldRatio and holdingDate. The inflate overloads produce
 * the view tree and hand it to bind. bind looks up the four ids in order and builds the instance,
 * or throws a NullPointerException naming the first id not found. Callers fill the TextViews
 * through the public fields and use getRoot to place the row.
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

public final class ItemGgtHoldChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ggtChangeAmount;

  @NonNull
  public final TextView ggtChangeVolume;

  @NonNull
  public final TextView ggtHoldRatio;

  @NonNull
  public final TextView holdingDate;

  private ItemGgtHoldChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ggtChangeAmount, @NonNull TextView ggtChangeVolume,
      @NonNull TextView ggtHoldRatio, @NonNull TextView holdingDate) {
    this.rootView = rootView;
    this.ggtChangeAmount = ggtChangeAmount;
    this.ggtChangeVolume = ggtChangeVolume;
    this.ggtHoldRatio = ggtHoldRatio;
    this.holdingDate = holdingDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGgtHoldChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGgtHoldChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps attachment under the caller's
    // flag. If the flag is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_ggt_hold_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGgtHoldChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id left at the failing lookup. If ggt_hold_ratio is
    // missing, amount and volume have already been found, holding_date is never searched, and the
    // message names ggt_hold_ratio.
    missingId: {
      id = R.id.ggt_change_amount;
      TextView ggtChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (ggtChangeAmount == null) {
        break missingId;
      }

      id = R.id.ggt_change_volume;
      TextView ggtChangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (ggtChangeVolume == null) {
        break missingId;
      }

      id = R.id.ggt_hold_ratio;
      TextView ggtHoldRatio = ViewBindings.findChildViewById(rootView, id);
      if (ggtHoldRatio == null) {
        break missingId;
      }

      id = R.id.holding_date;
      TextView holdingDate = ViewBindings.findChildViewById(rootView, id);
      if (holdingDate == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type shows up as ClassCastException
      // after all four children are found.
      return new ItemGgtHoldChangeBinding((ConstraintLayout) rootView, ggtChangeAmount,
          ggtChangeVolume, ggtHoldRatio, holdingDate);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
