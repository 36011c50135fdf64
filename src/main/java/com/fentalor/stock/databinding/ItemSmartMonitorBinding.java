/*
 * Binds item_smart_monitor, a RelativeLayout row, to eight public fields: five TextViews for date,
 * description, stock change, stock name and time, a nested LinearLayout, and two plain Views.
 * inflate builds the view tree and passes its root to bind. bind resolves the eight children one
 * id at a time and constructs the binding only after all are found. The first id that resolves to
 * nothing ends the lookups and is reported by resource name in a NullPointerException, so a
 * returned binding holds no null fields.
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

public final class ItemSmartMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView describe;

  /**
   * line and roundness are typed as plain View, so only View methods can be used on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View roundness;

  @NonNull
  public final TextView stockChange;

  /**
   * Found by R.id.mStockLayout. The stock name and change TextViews are looked up from rootView by
   * their own ids, not from this layout.
   */
  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView time;

  /**
   * Eight views in the parameter list, five of them TextViews. The order must match the call in
   * bind, since swapping two TextView arguments compiles yet binds the wrong views.
   */
  private ItemSmartMonitorBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView describe, @NonNull View line, @NonNull View roundness,
      @NonNull TextView stockChange, @NonNull LinearLayout stockLayout,
      @NonNull TextView stockNameText, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.describe = describe;
    this.line = line;
    this.roundness = roundness;
    this.stockChange = stockChange;
    this.stockLayout = stockLayout;
    this.stockNameText = stockNameText;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Trace with mRoundness absent: mDate, mDescribe and mLine resolve, mRoundness returns null,
    // and the break leaves id equal to R.id.mRoundness. The four later ids are never looked up.
    missingId: {
      id = R.id.mDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mDescribe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.mLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRoundness;
      View roundness = ViewBindings.findChildViewById(rootView, id);
      if (roundness == null) {
        break missingId;
      }

      id = R.id.mStockChgTv;
      // The field name stockChange differs from the id mStockChgTv, so trace this view from the
      // layout by its id, not by the field name.
      TextView stockChange = ViewBindings.findChildViewById(rootView, id);
      if (stockChange == null) {
        break missingId;
      }

      id = R.id.mStockLayout;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.mStockNameTv;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and a different root type fails here with
      // ClassCastException after all eight lookups have succeeded.
      return new ItemSmartMonitorBinding((RelativeLayout) rootView, date, describe, line, roundness,
          stockChange, stockLayout, stockNameText, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
