/*
 * Holds direct references to the views of the item_waiting_list layout, so callers can set text
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each of the seven child views by id and builds the holder only once all of them
 * are present. The root must be a LinearLayout or the cast in bind fails. Once built, the object
 * only hands out the stored views and keeps no other state.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemWaitingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mListTimeKeyTv;

  @NonNull
  public final TextView mListTimeValueTv;

  @NonNull
  public final TextView mRateKeyTv;

  @NonNull
  public final TextView mRateValueTv;

  @NonNull
  public final TextView mStatusNameTv;

  @NonNull
  public final TextView mStockNameTv;

  @NonNull
  public final RelativeLayout rlStockBase;

  private ItemWaitingListBinding(@NonNull LinearLayout rootView, @NonNull TextView mListTimeKeyTv,
      @NonNull TextView mListTimeValueTv, @NonNull TextView mRateKeyTv,
      @NonNull TextView mRateValueTv, @NonNull TextView mStatusNameTv,
      @NonNull TextView mStockNameTv, @NonNull RelativeLayout rlStockBase) {
    this.rootView = rootView;
    this.mListTimeKeyTv = mListTimeKeyTv;
    this.mListTimeValueTv = mListTimeValueTv;
    this.mRateKeyTv = mRateKeyTv;
    this.mRateValueTv = mRateValueTv;
    this.mStatusNameTv = mStatusNameTv;
    this.mStockNameTv = mStockNameTv;
    this.rlStockBase = rlStockBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout's root params are not resolved against any parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params and the explicit addView below does the attaching. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_waiting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitingListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one in this
    // order is reported. For example, if mRateKeyTv and rl_stock_base are both absent, id holds
    // R.id.mRateKeyTv when the block is left.
    missingId: {
      id = R.id.mListTimeKeyTv;
      TextView mListTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mListTimeKeyTv == null) {
        break missingId;
      }

      id = R.id.mListTimeValueTv;
      TextView mListTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mListTimeValueTv == null) {
        break missingId;
      }

      id = R.id.mRateKeyTv;
      TextView mRateKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mRateKeyTv == null) {
        break missingId;
      }

      id = R.id.mRateValueTv;
      TextView mRateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mRateValueTv == null) {
        break missingId;
      }

      id = R.id.mStatusNameTv;
      TextView mStatusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusNameTv == null) {
        break missingId;
      }

      id = R.id.mStockNameTv;
      TextView mStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mStockNameTv == null) {
        break missingId;
      }

      id = R.id.rl_stock_base;
      RelativeLayout rlStockBase = ViewBindings.findChildViewById(rootView, id);
      if (rlStockBase == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout. Another root type throws
      // ClassCastException here rather than the missing-id error.
      return new ItemWaitingListBinding((LinearLayout) rootView, mListTimeKeyTv, mListTimeValueTv,
          mRateKeyTv, mRateValueTv, mStatusNameTv, mStockNameTv, rlStockBase);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
