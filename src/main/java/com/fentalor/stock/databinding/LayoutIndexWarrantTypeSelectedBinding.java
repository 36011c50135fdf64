/*
 * Gives typed access to the warrant-type selection layout, whose root must be a ConstraintLayout.
 * Both inflate overloads create the layout detached, optionally add it to a parent, and then call
 * bind. bind finds eight required child views by ID and passes them, with the cast root, to the
 * private constructor.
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
import com.fentalor.stock.module.quote.market.view.ItemWarrantTypeSelectedView;

public final class LayoutIndexWarrantTypeSelectedBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives; getRoot returns it with no
   * further check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbAdTipsTv;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottom1;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ItemWarrantTypeSelectedView typeBear;

  @NonNull
  public final ItemWarrantTypeSelectedView typeBull;

  @NonNull
  public final ItemWarrantTypeSelectedView typeCall;

  @NonNull
  public final ItemWarrantTypeSelectedView typePut;

  private LayoutIndexWarrantTypeSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbAdTipsTv, @NonNull View lineBottom, @NonNull View lineBottom1,
      @NonNull View lineTop, @NonNull ItemWarrantTypeSelectedView typeBear,
      @NonNull ItemWarrantTypeSelectedView typeBull, @NonNull ItemWarrantTypeSelectedView typeCall,
      @NonNull ItemWarrantTypeSelectedView typePut) {
    this.rootView = rootView;
    this.cbAdTipsTv = cbAdTipsTv;
    this.lineBottom = lineBottom;
    this.lineBottom1 = lineBottom1;
    this.lineTop = lineTop;
    this.typeBear = typeBear;
    this.typeBull = typeBull;
    this.typeCall = typeCall;
    this.typePut = typePut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexWarrantTypeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexWarrantTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the call returns the new
    // root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_index_warrant_type_selected, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so the
    // two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexWarrantTypeSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break leaves the ID that was not found; e.g. with line_top
    // and type_put both absent, line_top is named because it is searched earlier.
    missingId: {
      id = R.id.cb_ad_tips_tv;
      TextView cbAdTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (cbAdTipsTv == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_bottom1;
      View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.type_bear;
      ItemWarrantTypeSelectedView typeBear = ViewBindings.findChildViewById(rootView, id);
      if (typeBear == null) {
        break missingId;
      }

      id = R.id.type_bull;
      ItemWarrantTypeSelectedView typeBull = ViewBindings.findChildViewById(rootView, id);
      if (typeBull == null) {
        break missingId;
      }

      id = R.id.type_call;
      ItemWarrantTypeSelectedView typeCall = ViewBindings.findChildViewById(rootView, id);
      if (typeCall == null) {
        break missingId;
      }

      id = R.id.type_put;
      ItemWarrantTypeSelectedView typePut = ViewBindings.findChildViewById(rootView, id);
      if (typePut == null) {
        break missingId;
      }

      // The root's type is not checked until this cast: a root of another class passes all eight
      // lookups and then fails with a ClassCastException.
      return new LayoutIndexWarrantTypeSelectedBinding((ConstraintLayout) rootView, cbAdTipsTv,
          lineBottom, lineBottom1, lineTop, typeBear, typeBull, typeCall, typePut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
